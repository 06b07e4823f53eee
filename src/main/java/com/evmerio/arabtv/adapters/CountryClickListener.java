/*
 * Opens the channel list for one country: on click it takes the Country at the stored index from
 * the adapter and starts ChannelActivity with it as the Serializable extra "country".
 */
package com.evmerio.arabtv.adapters;

import android.content.Intent;
import android.view.View;

import com.evmerio.arabtv.ChannelActivity;

class CountryClickListener implements View.OnClickListener {

    final CountryAdapter adapter;

    private final int position;

    CountryClickListener(CountryAdapter adapter, int adapterPosition) {
        this.adapter = adapter;
        this.position = adapterPosition;
    }

    @Override
    public void onClick(View view) {
        Intent channelIntent = new Intent(adapter.context, ChannelActivity.class);
        channelIntent.putExtra("country", adapter.items.get(position));
        adapter.context.startActivity(channelIntent);
    }
}
