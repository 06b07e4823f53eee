/*
 * Opens the player for one channel row: on click it takes the Channel at the stored index from the
 * adapter's list and starts PlayerActivity with it as the Serializable extra "channel".
 */
package com.evmerio.arabtv.adapters;

import android.content.Intent;
import android.view.View;

import com.evmerio.arabtv.PlayerActivity;

class ChannelClickListener implements View.OnClickListener {

    final ChannelAdapter adapter;

    /**
     * Fixed when the row is bound, so it must still be a valid index into adapter.items when the
     * click arrives.
     */
    private final int position;

    ChannelClickListener(ChannelAdapter adapter, int adapterPosition) {
        this.adapter = adapter;
        this.position = adapterPosition;
    }

    @Override
    public void onClick(View view) {
        Intent playerIntent = new Intent(adapter.context, PlayerActivity.class);
        playerIntent.putExtra("channel", adapter.items.get(position));
        adapter.context.startActivity(playerIntent);
    }
}
