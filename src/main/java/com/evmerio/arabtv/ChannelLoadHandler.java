package com.evmerio.arabtv;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the loader thread's result on the thread that created it.
 */
class ChannelLoadHandler extends Handler {
    final ChannelActivity activity;

    ChannelLoadHandler(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
            case 0:
                // Message 0 means loading finished. An empty list is treated as a failure. A screen
                // that the user has left shows neither.
                if (this.activity.isFinishing()) {
                    break;
                }
                if (this.activity.channels.size() == 0) {
                    this.activity.showErrorDialog();
                } else {
                    this.activity.showChannelList();
                }
                break;
        }
    }
}
