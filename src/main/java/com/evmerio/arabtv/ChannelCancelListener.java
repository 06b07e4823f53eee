/*
 * Closes the channel screen when its error dialog is cancelled, such as with the back key, so no
 * empty list is left behind.
 */
package com.evmerio.arabtv;

import android.content.DialogInterface;

class ChannelCancelListener implements DialogInterface.OnCancelListener {
    final ChannelActivity channelActivity;

    ChannelCancelListener(ChannelActivity channelActivity) {
        this.channelActivity = channelActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        this.channelActivity.finish();
    }
}
