/*
 * Shows the TV channels of one country, taken from the launching intent, as a grid. onCreate
 * checks the network and either calls loadChannels or opens the error dialog. loadChannels swaps
 * in a loading layout and starts a ChannelLoaderThread, which fills the shared channels field and
 * sends message 0 to a ChannelLoadHandler created on the calling thread. Unless the screen is
 * finishing, that handler then calls showChannelList, or showErrorDialog when the list is empty.
 * Retry in the dialog re-enters loadChannels, and cancelling it closes the screen.
 */
package com.evmerio.arabtv;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;

import com.evmerio.arabtv.adapters.ChannelAdapter;
import com.evmerio.arabtv.api.NetworkUtils;
import com.evmerio.arabtv.model.Channel;
import com.evmerio.arabtv.model.Country;

import java.util.ArrayList;

public class ChannelActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Package-private because the loader thread replaces it and the handler reads it; when no load
     * has run, the empty list set in onCreate is what showErrorDialog lays out.
     */
    ArrayList<Channel> channels;
    private Country country;

    final void loadChannels(){
        showLoadingScreen();
        Handler handler = new ChannelLoadHandler(this);
        ChannelLoaderThread thread = new ChannelLoaderThread(this, handler);
        thread.start();
    }

    public void showLoadingScreen(){
        setContentView(R.layout.activity_channel_loading);
    }

    public void showChannelList(){
        setContentView(R.layout.activity_channel);
        // Keep only the channels of the country chosen by the user
        for (int i=0; i< channels.size(); i++){
            if (!channels.get(i).getCountry().toLowerCase().equals(country.getCode().toLowerCase())){
                channels.remove(i);
                i--;
            }
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        final Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        float density  = getResources().getDisplayMetrics().density;
        float dpWidth  = outMetrics.widthPixels / density;
        // Aims for columns about 250 dp wide: a 1080-pixel screen at density 3.0 is 360 dp, and
        // 360 / 250 = 1.44 rounds to 1 column.
        int columns = Math.round(dpWidth / 250);
        layoutManager = new GridLayoutManager(this, columns);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChannelAdapter(this, this.channels);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        country = (Country) getIntent().getSerializableExtra("country");
        getSupportActionBar().setTitle(country.getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Displays an Alert Dialog if there is no internet connection
        channels = new ArrayList<>();
        if(NetworkUtils.isNetworkAvailable(this)){
            loadChannels();
        }
        else{
            showErrorDialog();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    public void showErrorDialog(){
        // Lays out the list first, possibly empty, so the dialog sits over the channel grid
        // instead of the loading layout.
        showChannelList();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("There is a problem. Please check your Internet connection.");
        builder.setCancelable(true);
        builder.setPositiveButton("Retry", new RetryClickListener(this));
        builder.setOnCancelListener(new ChannelCancelListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


}
