/*
 * Fetches the channel list from a remote HTTP endpoint and turns the JSON reply into Channel
 * objects. loadChannels decodes its endpoint address with CharCodeDecoder, sends it through post
 * with no parameters, and parses the returned array. post returns the raw response text, or null
 * on any failure. Both calls block the calling thread on network I/O.
 */
package com.evmerio.arabtv.api;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.evmerio.arabtv.model.Channel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiHelper {

    /**
     * Sends params as a form-encoded POST body and returns the reply body with line breaks
     * removed, since readLine drops them. Example: {a=1, b="x y"} gives a=1&b=x+y, though HashMap
     * order is not fixed. Any exception, including an error status that makes getInputStream
     * throw, is logged and gives null.
     */
    private static String post(String urlString, HashMap<String, Object> params) {
        BufferedReader reader = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            StringBuilder postData = new StringBuilder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Adds '&' only between pairs, so an empty map writes an empty body.
                if (postData.length() != 0) postData.append('&');
                postData.append(URLEncoder.encode(param.getKey(), "UTF-8"));
                postData.append('=');
                postData.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
            String urlParams = postData.toString();
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(urlParams);
            wr.flush();
            wr.close();
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e("API Helper", "Failed to parse the json for media list", e);
            return null;
        } finally {
            // Closing is best effort; a close failure is ignored so an already-built result is
            // still returned.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }


    public static ArrayList<Channel> loadChannels(Context context) {
        String url = CharCodeDecoder.decode("104*117*118*115*62*52*53*116*109*115*110*122*123*59*113*126*125*64*115*131*132*136*69*120*138*122*124*74*143*128*144*136*144*149*149*82*135*141*135*149*150*142*150*158*90*157*150*159*");
        ArrayList<Channel> channels = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        String jsonData = post(url, params);
        // A null from post yields an empty list rather than an exception.
        if (jsonData != null) {
            try {
                JSONArray jArray = new JSONArray(jsonData);
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    Channel channel = new Channel();
                    // Each element needs id, name, url and country; getInt and getString throw
                    // JSONException when one is missing or has the wrong type.
                    channel.setId(jsonObject.getInt("id"));
                    channel.setName(jsonObject.getString("name"));
                    channel.setUrl(jsonObject.getString("url"));
                    channel.setCountry(jsonObject.getString("country"));
                    channels.add(channel);
                }
            } catch (JSONException e) {
                // A bad element stops the loop, but channels parsed before it are still returned.
                Log.e("log_tag", "Error parsing data " + e.toString());
            }
        }
        return channels;
    }

}
