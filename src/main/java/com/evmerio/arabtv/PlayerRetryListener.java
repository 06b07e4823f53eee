/*
 * Handles Retry in the player's error dialog by checking the network again: if still offline a
 * fresh error dialog opens, otherwise playVideo reloads the stream from the channel URL.
 */
package com.evmerio.arabtv;

import android.content.DialogInterface;

import com.evmerio.arabtv.api.NetworkUtils;

class PlayerRetryListener implements DialogInterface.OnClickListener {
    final PlayerActivity playerActivity;

    PlayerRetryListener(PlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!NetworkUtils.isNetworkAvailable(this.playerActivity)) {
            this.playerActivity.showErrorDialog();
        } else {
            this.playerActivity.playVideo();
        }
    }
}
