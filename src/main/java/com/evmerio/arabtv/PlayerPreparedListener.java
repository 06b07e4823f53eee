/*
 * Runs once the stream has been prepared: it hides the buffering progress bar and starts playback,
 * reaching both views through the activity's fields.
 */
package com.evmerio.arabtv;

import android.media.MediaPlayer;
import android.view.View;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayerActivity playerActivity;

    PlayerPreparedListener(PlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.playerActivity.progressBar.setVisibility(View.GONE);
        this.playerActivity.videoView.start();
    }
}
