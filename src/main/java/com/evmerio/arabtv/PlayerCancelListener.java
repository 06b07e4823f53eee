/*
 * Closes the player when its error dialog is cancelled, for instance with the back key, instead of
 * leaving a stalled video.
 */
package com.evmerio.arabtv;

import android.content.DialogInterface;

class PlayerCancelListener implements DialogInterface.OnCancelListener {
    final PlayerActivity playerActivity;

    PlayerCancelListener(PlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.playerActivity.finish();
    }
}
