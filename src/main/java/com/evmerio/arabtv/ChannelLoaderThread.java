/*
 * Fetches channels through ApiHelper off the main thread, stores them straight into the activity's
 * field, and only then sends message 0 so the handler sees them.
 */
package com.evmerio.arabtv;

import android.os.Handler;

import com.evmerio.arabtv.api.ApiHelper;

class ChannelLoaderThread extends Thread {
    final ChannelActivity activity;
    private final Handler handler;

    ChannelLoaderThread(ChannelActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.activity.channels = ApiHelper.loadChannels(this.activity);
        this.handler.sendEmptyMessage(0);
    }


}
