/*
 * Robolectric tests of the channel screen: loading one country's channels, opening the player from
 * a channel card, the offline dialog and Retry, empty or failed loads, and the up arrow. Each test
 * starts ChannelServer on loopback at the http.proxyPort port, answering from a per-test JSON file
 * that serve() can rewrite. Loading runs off the main thread, so awaitGrid alternately idles the
 * main looper and sleeps. The static helpers are shared with the other screen tests.
 */
package com.evmerio.arabtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmerio.arabtv.model.Channel;
import com.evmerio.arabtv.model.Country;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import channelserver.ChannelServer;

/** The channel screen, with the channel server stand-in on the port that the build's proxy setting names. */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {
    /**
     * Every error dialog must carry this text; latestDialog checks it for this screen and for the
     * player.
     */
    private static final String MESSAGE = "There is a problem. Please check your Internet connection.";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File channels;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        channels = folder.newFile("channels.json");
        // Ids 1 and 4 are both Egyptian but coded EG and eg, so one query has to match both; sa
        // and ae each have one channel.
        serve("[{\"id\": 1, \"name\": \"Nile One\", \"url\": \"http://video.test/nile\", \"country\": \"EG\"},"
                + "{\"id\": 2, \"name\": \"Riyadh Sport\", \"url\": \"http://video.test/riyadh\", \"country\": \"sa\"},"
                + "{\"id\": 3, \"name\": \"Gulf Drama\", \"url\": \"http://video.test/gulf\", \"country\": \"ae\"},"
                + "{\"id\": 4, \"name\": \"Cairo News\", \"url\": \"http://video.test/cairo\", \"country\": \"eg\"}]");
        // Integer.getInteger returns null when http.proxyPort is unset, and unboxing that to int
        // throws a NullPointerException, so the build must set the property.
        server = ChannelServer.start(channels.toPath(), Integer.getInteger("http.proxyPort"));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void serve(String json) throws Exception {
        // ChannelServer reads the file again on every request, so a rewrite takes effect on the
        // next load without restarting the server.
        Files.write(channels.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what NetworkUtils.isNetworkAvailable reads as offline; the
        // connected Wi-Fi info makes it return true.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
    }

    /**
     * Returns the controller before any lifecycle step, so callers choose how far to drive it:
     * create only, or setup for the full start.
     */
    private static ActivityController<ChannelActivity> build(Country country) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class);
        intent.putExtra("country", country);
        return Robolectric.buildActivity(ChannelActivity.class, intent);
    }

    private static ChannelActivity open(Country country) {
        return build(country).setup().get();
    }

    /** Runs the main looper until the loader thread's reply has replaced the loading layout. */
    private static RecyclerView awaitGrid(ChannelActivity activity) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds; each round first runs whatever the loader
        // thread has posted.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
            // The id is absent while the loading layout is shown, so finding it means the reply
            // has been handled.
            if (grid != null) {
                return grid;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the channels did not load");
    }

    static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // getChildCount counts only laid-out children, so the list holds just the cards on screen,
        // in adapter order.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static boolean isLoading(ChannelActivity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Looks two levels below android.R.id.content, so it depends on the loading layout putting
        // the bar first in its root.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof ProgressBar;
    }

    static AlertDialog latestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(MESSAGE, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /** Retry while offline shows the dialog again; Retry on that one goes back online first. */
    static AlertDialog retryOfflineThenOnline(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = latestDialog();
        // Compares references: a new dialog object proves Retry built another rather than leaving
        // the old one up.
        assertTrue(again != dialog);
        // Online before the second Retry, so that press goes on to load or play.
        setOnline(true);
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return again;
    }

    /** A country card opens its channels, codes compared case-insensitively; a channel card opens the player. */
    @Test
    public void countryCardLoadsThatCountrysChannels() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView countries = (RecyclerView) main.findViewById(R.id.recycler_view);
        // Child 2 is Egypt, third in the alphabetical country list that MainActivityTest checks.
        countries.getChildAt(2).findViewById(R.id.card_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), intent.getComponent().getClassName());

        // Only create runs first, so the title and loading layout are checked before start, resume
        // and visible.
        ActivityController<ChannelActivity> controller = Robolectric.buildActivity(ChannelActivity.class, intent).create();
        ChannelActivity activity = controller.get();
        assertEquals("Egypt", activity.getSupportActionBar().getTitle());
        assertTrue(isLoading(activity));
        controller.start().resume().visible();
        RecyclerView grid = awaitGrid(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Nile One (EG) and Cairo News (eg) both match, in file order, so the code is compared
        // ignoring case; sa and ae are left out.
        assertEquals(Arrays.asList("Nile One", "Cairo News"), names(grid));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Child 1 is Cairo News, so the player must receive its url.
        grid.getChildAt(1).findViewById(R.id.card_view).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://video.test/cairo", ((Channel) player.getSerializableExtra("channel")).getUrl());
    }

    /** Offline at start the dialog shows over the empty grid; Retry, back online, loads the list. */
    @Test
    public void offlineShowsDialogAndRetryLoads() throws Exception {
        setOnline(false);
        ChannelActivity activity = open(new Country("sa", "Saudi Arabia"));
        AlertDialog dialog = latestDialog();
        // The grid already exists offline, but with no items.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        AlertDialog again = retryOfflineThenOnline(dialog);
        RecyclerView grid = awaitGrid(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Riyadh Sport"), names(grid));
        // The dialog from the second Retry is gone once the list has loaded.
        assertFalse(again.isShowing());
    }

    /** An empty list and an unreachable server each end in the dialog; cancelling it closes the screen. */
    @Test
    public void emptyOrFailedLoadShowsDialogAndCancelCloses() throws Exception {
        serve("[]");
        ChannelActivity left = build(new Country("eg", "Egypt")).create().get();
        // Remembers the list object in place at create, so the reply shows up as the field
        // pointing elsewhere.
        ArrayList<Channel> loading = left.channels;
        left.finish();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits while the list is unchanged or nothing is queued on the main looper, so it stops
        // once the reply has both swapped the list and posted work; at most 500 rounds of 10 ms.
        for (int i = 0; i < 500 && (left.channels == loading || shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            Thread.sleep(10);
        }
        // Runs the queued reply, which must raise no dialog over a finished activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no dialog once the user has left", ShadowAlertDialog.getLatestAlertDialog());

        ChannelActivity activity = open(new Country("eg", "Egypt"));
        awaitGrid(activity);
        AlertDialog dialog = latestDialog();
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // With the server stopped the request cannot connect, though the file below holds a
        // matching channel.
        server.stop(0);
        serve("[{\"id\": 1, \"name\": \"Nile One\", \"url\": \"http://video.test/nile\", \"country\": \"eg\"}]");
        ChannelActivity failed = open(new Country("eg", "Egypt"));
        assertEquals(0, awaitGrid(failed).getAdapter().getItemCount());
        assertTrue(latestDialog() != dialog);
    }

    /** The up arrow closes the screen. */
    @Test
    public void upClosesTheScreen() {
        // Offline, so the error dialog is up when the up arrow is pressed.
        setOnline(false);
        ChannelActivity activity = open(new Country("eg", "Egypt"));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
