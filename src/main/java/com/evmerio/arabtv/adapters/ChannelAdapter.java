/*
 * Shows a caller-supplied list of Channel objects in a RecyclerView, one card per channel with its
 * name. onCreateViewHolder inflates a card and wraps it in a ChannelViewHolder. onBindViewHolder
 * fills in the name and attaches a ChannelClickListener holding the row index, which later reads
 * this adapter's context and items.
 */
package com.evmerio.arabtv.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmerio.arabtv.R;
import com.evmerio.arabtv.model.Channel;

import java.util.ArrayList;

public class ChannelAdapter extends RecyclerView.Adapter {

    /**
     * The same list object the caller passed in, not a copy. It is package-visible so
     * ChannelClickListener can read it.
     */
    ArrayList<Channel> items;
    Context context;

    public ChannelAdapter(Context context, ArrayList<Channel> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
        channelViewHolder.nameView.setText(items.get(position).getName());
        channelViewHolder.cardView.setOnClickListener(new ChannelClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.channel_list_item, parent, false);
        return new ChannelViewHolder(view);
    }
}
