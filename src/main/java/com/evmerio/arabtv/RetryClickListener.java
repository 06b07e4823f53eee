/*
 * Handles Retry in the channel list's error dialog: with a network, loadChannels swaps in the
 * loading layout and fetches again, otherwise a fresh error dialog opens; the old dialog is
 * dismissed either way.
 */
package com.evmerio.arabtv;

import android.content.DialogInterface;

import com.evmerio.arabtv.api.NetworkUtils;

class RetryClickListener implements DialogInterface.OnClickListener {
    final ChannelActivity channelActivity;

    RetryClickListener(ChannelActivity channelActivity) {
        this.channelActivity = channelActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (NetworkUtils.isNetworkAvailable(this.channelActivity)) {
            this.channelActivity.loadChannels();
        } else {
            this.channelActivity.showErrorDialog();
        }

        dialog.dismiss();
    }
}
