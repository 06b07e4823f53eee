/*
 * Shows a fixed set of countries in a RecyclerView, each card carrying the country name and a flag
 * image. onCreateViewHolder inflates a card into a CountryViewHolder. onBindViewHolder fills it
 * and attaches a CountryClickListener with the row index, which later reads this adapter's context
 * and items to open that country's channels.
 */
package com.evmerio.arabtv.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmerio.arabtv.R;
import com.evmerio.arabtv.model.Country;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible, together with items, so CountryClickListener can reach the context and the
     * list.
     */
    Context context;
    ArrayList<Country> items;

    /**
     * Builds a list of 18 countries in display-name order, each a two-letter code plus a name. The
     * code, not the name, selects the flag in onBindViewHolder, so a new entry also needs a
     * matching drawable and branch there.
     */
    public CountryAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.items.add(new Country("dz", "Algeria"));
        this.items.add(new Country("bh", "Bahrain"));
        this.items.add(new Country("eg", "Egypt"));
        this.items.add(new Country("iq", "Iraq"));
        this.items.add(new Country("jo", "Jordan"));
        this.items.add(new Country("kw", "Kuwait"));
        this.items.add(new Country("lb", "Lebanon"));
        this.items.add(new Country("ly", "Libya"));
        this.items.add(new Country("ma", "Morocco"));
        this.items.add(new Country("om", "Oman"));
        this.items.add(new Country("ps", "Palestine"));
        this.items.add(new Country("qa", "Qatar"));
        this.items.add(new Country("sa", "Saudi Arabia"));
        this.items.add(new Country("sd", "Sudan"));
        this.items.add(new Country("sy", "Syria"));
        this.items.add(new Country("tn", "Tunisia"));
        this.items.add(new Country("ae", "UAE"));
        this.items.add(new Country("ye", "Yemen"));
    }

    @Override
    public int getItemCount() {
        // Always 18, since the list is filled only in the constructor.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a CountryViewHolder.
        CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
        countryViewHolder.nameView.setText(items.get(position).getName());
        // Picks the flag drawable by country code, and each of the 18 codes in the list has a
        // branch. A code with no branch would leave the recycled ImageView showing whatever flag
        // it last held. Example: position 2 is Egypt with code "eg", so R.drawable.eg is set.
        if (items.get(position).getCode().equals("ae")) {
            countryViewHolder.logoView.setImageResource(R.drawable.ae);
        } else if (items.get(position).getCode().equals("bh")) {
            countryViewHolder.logoView.setImageResource(R.drawable.bh);
        } else if (items.get(position).getCode().equals("dz")) {
            countryViewHolder.logoView.setImageResource(R.drawable.dz);
        } else if (items.get(position).getCode().equals("eg")) {
            countryViewHolder.logoView.setImageResource(R.drawable.eg);
        } else if (items.get(position).getCode().equals("iq")) {
            countryViewHolder.logoView.setImageResource(R.drawable.iq);
        } else if (items.get(position).getCode().equals("jo")) {
            countryViewHolder.logoView.setImageResource(R.drawable.jo);
        } else if (items.get(position).getCode().equals("kw")) {
            countryViewHolder.logoView.setImageResource(R.drawable.kw);
        } else if (items.get(position).getCode().equals("lb")) {
            countryViewHolder.logoView.setImageResource(R.drawable.lb);
        } else if (items.get(position).getCode().equals("ly")) {
            countryViewHolder.logoView.setImageResource(R.drawable.ly);
        } else if (items.get(position).getCode().equals("ma")) {
            countryViewHolder.logoView.setImageResource(R.drawable.ma);
        } else if (items.get(position).getCode().equals("om")) {
            countryViewHolder.logoView.setImageResource(R.drawable.om);
        } else if (items.get(position).getCode().equals("ps")) {
            countryViewHolder.logoView.setImageResource(R.drawable.ps);
        } else if (items.get(position).getCode().equals("qa")) {
            countryViewHolder.logoView.setImageResource(R.drawable.qa);
        } else if (items.get(position).getCode().equals("sa")) {
            countryViewHolder.logoView.setImageResource(R.drawable.sa);
        } else if (items.get(position).getCode().equals("sd")) {
            countryViewHolder.logoView.setImageResource(R.drawable.sd);
        } else if (items.get(position).getCode().equals("sy")) {
            countryViewHolder.logoView.setImageResource(R.drawable.sy);
        } else if (items.get(position).getCode().equals("tn")) {
            countryViewHolder.logoView.setImageResource(R.drawable.tn);
        } else if (items.get(position).getCode().equals("ye")) {
            countryViewHolder.logoView.setImageResource(R.drawable.ye);
        }
        // A new listener per bind captures this position. The list never changes after
        // construction, so the index stays correct.
        countryViewHolder.cardView.setOnClickListener(new CountryClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_list_item, parent, false);
        return new CountryViewHolder(view);
    }
}
