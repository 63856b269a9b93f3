/*
 * Tests of the liveStraming player. It is given a channel list as "LIST", a start "index" and type
 * "tv", and plays the list entry at that index. The tests step through the list with D-pad keys
 * and the previous and next buttons, and check that both ends of the list hold. They also check
 * that pausing releases the player and resuming rebuilds it at the same index, and that a screen
 * opened without a list has no next. The channel picker must wait until the full channel list has
 * loaded, and a pick can reach past the end of the list the screen was given.
 */
package com.milavia.pattan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.milavia.pattan.AppTestSupport;
import com.milavia.pattan.R;
import com.milavia.pattan.model.Videomodel;
import com.milavia.pattan.utilities.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class liveStramingTest extends AppTestSupport {

    /** The catalogue's channels, newest first, as the channel grid hands them on. */
    static List<Videomodel> channels() throws Exception {
        // Removing index 1 and inserting it at 0 moves the second channel to the front, so [a, b,
        // c] becomes [b, a, c]. With this catalogue the order is Sports One, City News, Quiet
        // Channel.
        List<Videomodel> list = JSON.getChannelBeanListFromJSONArray(catalogue().getJSONArray("channels"));
        list.add(0, list.remove(1));
        return list;
    }

    static ActivityController<liveStraming> start(List<Videomodel> list, int index) {
        Videomodel.getInstance().setResouceModel(list.get(index));
        // The cast is needed to pick the Serializable overload of putExtra. It fails at run time
        // if the list type is not serializable.
        Intent intent = new Intent().putExtra("LIST", (Serializable) list).putExtra("index", index).putExtra("type", "tv");
        return Robolectric.buildActivity(liveStraming.class, intent).setup();
    }

    /**
     * Joins the shown title and the current media item's URI. That catches a title that has moved
     * on while the source has not, or the reverse.
     */
    static String playing(liveStraming player) {
        return ((TextView) player.findViewById(R.id.name)).getText() + " "
                + player.player.getCurrentMediaItem().localConfiguration.uri;
    }

    @Test
    public void playsNextPreviousAndStopsAtTheEnds() throws Exception {
        List<Videomodel> list = channels();
        ActivityController<liveStraming> controller = start(list, 0);
        liveStraming player = controller.get();
        assertEquals("Sports One http://media.example/live/sports-one.mp4", playing(player));

        // A full press of D-pad right moves from the first channel to the second, source included.
        press(player, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("City News http://media.example/live/city-news/index.m3u8", playing(player));
        player.findViewById(R.id.exo_next).performClick();
        assertEquals("Quiet Channel", ((TextView) player.findViewById(R.id.name)).getText().toString());
        // At the last channel a key down alone must not move past the end, so the index stays 2.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(2, player.index);
        press(player, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(1, player.index);
        player.findViewById(R.id.exo_prev).performClick();
        assertEquals("Sports One http://media.example/live/sports-one.mp4", playing(player));
        // At the first channel, previous leaves the index at 0.
        player.findViewById(R.id.exo_prev).performClick();
        assertEquals(0, player.index);

        // Pausing releases the player and nulls the field. Resuming builds it again on the same
        // channel.
        controller.pause();
        assertNull(player.player);
        controller.resume();
        assertEquals("Sports One http://media.example/live/sports-one.mp4", playing(player));

        // Opened from a resume row or "watch online", without a list: there is no next.
        liveStraming single = Robolectric.buildActivity(liveStraming.class, new Intent()).setup().get();
        single.findViewById(R.id.exo_next).performClick();
        assertEquals("Sports One http://media.example/live/sports-one.mp4", playing(single));
    }

    /** One press of a D-pad key: its key down, then its key up. */
    static void press(liveStraming player, int keyCode) {
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void pickerWaitsForListThenPlaysChoice() throws Exception {
        List<Videomodel> list = channels();
        // With the proxy broken, the full channel list never loads, so the picker button only
        // toasts.
        System.setProperty("http.proxyPort", "1");
        start(list, 0).get().findViewById(R.id.exo_audio_track).performClick();
        assertEquals("Please wait..", ShadowToast.getTextOfLatestToast());

        server.useAsHttpProxy();
        liveStraming player = start(new ArrayList<>(list.subList(0, 1)), 0).get();
        // allChannel is private and filled by a request, so the test waits until reflection sees
        // it set.
        idleUntil(() -> ReflectionHelpers.getField(player, "allChannel") != null);
        player.findViewById(R.id.exo_audio_track).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The picker lists all three catalogue channels, not the single channel the screen was
        // opened with.
        assertEquals(3, picker.getListView().getCount());
        picker.getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Quiet Channel", ((TextView) player.findViewById(R.id.name)).getText().toString());
        // The pick is past the end of the one-channel list the screen was opened with.
        player.findViewById(R.id.exo_prev).performClick();
        assertEquals("City News http://media.example/live/city-news/index.m3u8", playing(player));

        // Back releases the player as well.
        player.onBackPressed();
        assertNull(player.player);
    }
}
