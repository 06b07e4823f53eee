/*
 * Holds the card, name text and flag image of one country row, looked up once by id. The casts
 * assume the country_list_item layout gives those ids these view types.
 */
package com.evmerio.arabtv.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmerio.arabtv.R;

public class CountryViewHolder extends RecyclerView.ViewHolder {

    public CardView cardView;
    public TextView nameView;
    public ImageView logoView;

    public CountryViewHolder(View view) {
        super(view);
        cardView = (CardView) view.findViewById(R.id.card_view);
        nameView = (TextView) view.findViewById(R.id.name);
        logoView = (ImageView) view.findViewById(R.id.logo);
    }

}
