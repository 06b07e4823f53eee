/*
 * Plays one channel's stream, passed in the launching intent, in a VideoView while an interstitial
 * ad loads alongside. onCreate starts the ad load and then calls playVideo, or showErrorDialog
 * when there is no network. Playback errors also land in showErrorDialog: its Retry re-runs the
 * network check and playVideo through PlayerRetryListener, and cancelling it closes the screen.
 * PlayerPreparedListener hides the progress bar and starts playback once the stream is ready, and
 * the ad is shown as soon as it loads.
 */
package com.evmerio.arabtv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.evmerio.arabtv.api.NetworkUtils;
import com.evmerio.arabtv.model.Channel;

public class PlayerActivity extends Activity implements MediaPlayer.OnErrorListener, InterstitialAdListener {
    VideoView videoView;
    ContentLoadingProgressBar progressBar;
    private Channel channel;
    private InterstitialAd interstitialAd;
    private final String placementId = "YOUR_PLACEMENT_ID";

    /**
     * True only when there is an active network and it reports connected; the check stands in NetworkUtils.
     */
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public void playVideo(){
        progressBar.setVisibility(View.VISIBLE);
        videoView.setVideoPath(channel.getUrl());
        // Passing false leaves out the fast-forward and rewind buttons.
        videoView.setMediaController(new MediaController(this, false));
        videoView.requestFocus();
        videoView.setOnPreparedListener(new PlayerPreparedListener(this));
    }

    public void showErrorDialog(){
        progressBar.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage("There is a problem. Please check your Internet connection.");
        builder.setPositiveButton("Retry", new PlayerRetryListener(this));
        builder.setOnCancelListener(new PlayerCancelListener(this));
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videobuffer);
        channel = (Channel) getIntent().getSerializableExtra("channel");
        progressBar = (ContentLoadingProgressBar) findViewById(R.id.probar);
        videoView = (VideoView) findViewById(R.id.buffer);
        videoView.setOnErrorListener(this);
        interstitialAd = new InterstitialAd(this, placementId);
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();

        if(!NetworkUtils.isNetworkAvailable(this)){
          showErrorDialog();
        }
        else {
            playVideo();
        }

    }
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        showErrorDialog();
        // Returning true reports the error as handled, so the player does not go on to call a
        // completion listener.
        return true;
    }

    /**
     * Ad failures are ignored, so playback goes on without an ad.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad over the video as soon as it arrives, whether or not playback has started.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }
}
