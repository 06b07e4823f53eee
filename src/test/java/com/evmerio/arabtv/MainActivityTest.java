/*
 * A Robolectric test that the start screen lays the countries out in five columns on a 960 dp wide
 * screen, in alphabetical order, and draws Egypt's card with its flag.
 */
package com.evmerio.arabtv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** On a 960 dp wide screen, five columns hold all 18 countries, each with its own flag. */
    @Test
    @Config(qualifiers = "w960dp-h540dp")
    public void listsTheCountriesWithTheirFlags() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idles the main looper so posted layout work runs before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);

        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // names reads only laid-out cards, so all 18 must fit on screen: 5+5+5+3 across four rows.
        List<String> names = ChannelActivityTest.names(grid);
        assertEquals(Arrays.asList("Algeria", "Bahrain", "Egypt", "Iraq", "Jordan", "Kuwait", "Lebanon",
                "Libya", "Morocco", "Oman", "Palestine", "Qatar", "Saudi Arabia", "Sudan", "Syria",
                "Tunisia", "UAE", "Yemen"), names);
        ImageView egyptFlag = (ImageView) grid.getChildAt(names.indexOf("Egypt")).findViewById(R.id.logo);
        // Egypt sits at index 2, and its flag must come from R.drawable.eg.
        assertEquals(R.drawable.eg, shadowOf(egyptFlag.getDrawable()).getCreatedFromResId());
    }
}
