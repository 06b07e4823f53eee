package com.evmerio.arabtv.api;

public class CharCodeDecoder {

    // Decodes '*'-terminated char codes, each shifted up by its index.
    public static String decode(String s) {
        int i = 0;
        String str = "";
        while (!s.equals("")) {
            String dt = s.substring(0, s.indexOf('*'));
            int c = Integer.parseInt(dt) - i;
            str+= (char)c;
            s = s.substring(s.indexOf('*') + 1);
            i++;
        }
        return str;
    }



}
