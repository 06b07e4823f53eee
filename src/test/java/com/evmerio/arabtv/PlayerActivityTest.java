/*
 * Robolectric tests of the player screen: it plays the channel url given in the intent, shows the
 * shared error dialog when offline or on a media error, and closes when that dialog is cancelled.
 * Playback is checked through Robolectric's VideoView shadow by firing its prepared and error
 * listeners directly, and the offline flow reuses ChannelActivityTest's setOnline, latestDialog
 * and retryOfflineThenOnline.
 */
package com.evmerio.arabtv;

import static com.evmerio.arabtv.ChannelActivityTest.latestDialog;
import static com.evmerio.arabtv.ChannelActivityTest.retryOfflineThenOnline;
import static com.evmerio.arabtv.ChannelActivityTest.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.evmerio.arabtv.model.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/** The player: playback, and the dialog when offline or on a media error. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private static final String URL = "http://video.test/nile";

    /**
     * Builds the Channel directly rather than fetching it from the server, so only its name and
     * url are set.
     */
    private static PlayerActivity open() {
        Channel channel = new Channel();
        channel.setName("Nile One");
        channel.setUrl(URL);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtra("channel", channel);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    private static void assertPlaysOncePrepared(PlayerActivity activity) {
        View progressBar = activity.findViewById(R.id.probar);
        VideoView videoView = (VideoView) activity.findViewById(R.id.buffer);
        ShadowVideoView video = shadowOf(videoView);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(URL, video.getVideoPath());
        // Reads the private mMediaController field by reflection, since the check is that a
        // controller was attached.
        assertNotNull(ReflectionHelpers.getField(videoView, "mMediaController"));
        // Fires the prepared listener with a null player, so the listener must not call anything
        // on its argument.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, progressBar.getVisibility());
        assertTrue(videoView.isPlaying());
    }

    /** The channel's url goes to the VideoView; once prepared the bar hides and it plays. */
    @Test
    public void playsTheChannelOncePrepared() {
        PlayerActivity activity = open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertPlaysOncePrepared(activity);
    }

    /** Offline at start the dialog shows; Retry shows it again while offline and plays once online. */
    @Test
    public void offlineShowsDialogAndRetryPlays() {
        setOnline(false);
        PlayerActivity activity = open();
        AlertDialog dialog = latestDialog();
        // No video path means playback was never started while offline.
        assertNull(shadowOf((VideoView) activity.findViewById(R.id.buffer)).getVideoPath());

        // After the second Retry the network is online, so the same playback checks must hold.
        retryOfflineThenOnline(dialog);
        assertPlaysOncePrepared(activity);
    }

    /** A media error is handled with the dialog; cancelling it closes the player. */
    @Test
    public void mediaErrorShowsDialogAndCancelCloses() {
        PlayerActivity activity = open();
        MediaPlayer.OnErrorListener onError = shadowOf((VideoView) activity.findViewById(R.id.buffer)).getOnErrorListener();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        assertTrue(onError.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        // The progress bar is hidden as the error is handled.
        assertEquals(View.GONE, activity.findViewById(R.id.probar).getVisibility());

        latestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
