/*
 * Holds the name text and card of one channel row, found once by id so each bind reuses them
 * instead of searching the layout again.
 */
package com.evmerio.arabtv.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evmerio.arabtv.R;

public class ChannelViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public CardView cardView;

    public ChannelViewHolder(View view) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.name);
        cardView = (CardView) view.findViewById(R.id.card_view);
    }
}
