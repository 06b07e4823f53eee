/*
 * Opens the app on a grid of countries supplied by CountryAdapter, with the column count worked
 * out from the screen width in density-independent pixels.
 */
package com.evmerio.arabtv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;

import com.evmerio.arabtv.adapters.CountryAdapter;

public class MainActivity extends AppCompatActivity{

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        final Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        float density  = getResources().getDisplayMetrics().density;
        float dpWidth  = outMetrics.widthPixels / density;
        // Aims for columns about 200 dp wide: a 1080-pixel screen at density 3.0 gives 360 dp, and
        // 360 / 200 = 1.8 rounds to 2 columns; an 800 dp tablet gets 4.
        int columns = Math.round(dpWidth / 200);
        layoutManager = new GridLayoutManager(this, columns);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CountryAdapter(this);
        recyclerView.setAdapter(adapter);
    }

}
