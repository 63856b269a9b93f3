/*
 * Drives the LiveChannel player activity under Robolectric. It uses liveStramingTest's channel
 * list and AppTestSupport's HTTP server. The first test covers the opening channel's name and
 * pause icon, the play/pause toggle, next and previous once the full channel list has loaded, and
 * the picker's toast for a channel with no URL. The second shows that steps taken before the list
 * loads change nothing, and that a step taken after it loads survives a pause and resume with the
 * video views reattached.
 */
package com.milavia.pattan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.milavia.pattan.AppTestSupport;
import com.milavia.pattan.R;
import com.milavia.pattan.model.Videomodel;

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
import org.videolan.libvlc.interfaces.IVLCVout;

@RunWith(RobolectricTestRunner.class)
public class LiveChannelTest extends AppTestSupport {

    /**
     * Reads the name TextView of the channel now shown.
     */
    static String name(LiveChannel player) {
        return ((TextView) player.findViewById(R.id.name)).getText().toString();
    }

    /**
     * Returns the resource the play/pause drawable was created from.
     */
    static int icon(LiveChannel player) {
        ImageButton button = player.findViewById(R.id.vlc_button_play_pause);
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsToggleStepsAndPicksChannels() throws Exception {
        List<Videomodel> list = liveStramingTest.channels();
        Intent intent = new Intent().putExtra("LIST", (Serializable) list).putExtra("index", 0).putExtra("type", "tv");
        LiveChannel player = Robolectric.buildActivity(LiveChannel.class, intent).setup().get();
        // Runs the work the activity posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sports One", name(player));
        // The pause icon is expected while a channel is playing.
        assertEquals(R.drawable.pause_circle_24, icon(player));
        assertEquals(View.GONE, player.findViewById(R.id.progress).getVisibility());

        player.findViewById(R.id.vlc_button_play_pause).performClick();
        assertEquals(R.drawable.play_circle_24, icon(player));
        player.findViewById(R.id.vlc_button_play_pause).performClick();
        assertEquals(R.drawable.pause_circle_24, icon(player));

        // Next and previous act only after the activity's allChannel field has been set from the
        // server's reply.
        idleUntil(() -> ReflectionHelpers.getField(player, "allChannel") != null);
        player.findViewById(R.id.next).performClick();
        assertEquals("City News", name(player));
        player.findViewById(R.id.previous).performClick();
        player.findViewById(R.id.previous).performClick();
        // Two steps back from City News still end on Sports One.
        assertEquals("Sports One", name(player));

        player.findViewById(R.id.list_channel).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker entry at position 2 has no URL, so a toast appears and the channel stays
        // unchanged.
        picker.getListView().performItemClick(null, 2, 2);
        assertEquals("URL EMPTY", ShadowToast.getTextOfLatestToast());
        assertEquals("Sports One", name(player));
    }

    @Test
    public void stepsWaitForChannelListAndResumeReplaysTheStepTaken() throws Exception {
        List<Videomodel> list = liveStramingTest.channels();
        // Points the proxy at port 1, so the request fails and allChannel is never filled.
        System.setProperty("http.proxyPort", "1");
        Intent intent = new Intent().putExtra("LIST", (Serializable) list).putExtra("index", 1);
        LiveChannel waiting = Robolectric.buildActivity(LiveChannel.class, intent).setup().get();
        waiting.findViewById(R.id.previous).performClick();
        waiting.findViewById(R.id.next).performClick();
        // Both steps were ignored without the list, so index 1, City News, is still shown.
        assertEquals("City News", name(waiting));

        // Routes requests to the server again.
        server.useAsHttpProxy();
        // The intent carries only the first channel, yet next reaches City News, so stepping
        // follows the server's list.
        intent = new Intent().putExtra("LIST", new ArrayList<>(list.subList(0, 1))).putExtra("index", 0);
        ActivityController<LiveChannel> controller = Robolectric.buildActivity(LiveChannel.class, intent).setup();
        LiveChannel player = controller.get();
        idleUntil(() -> ReflectionHelpers.getField(player, "allChannel") != null);
        player.findViewById(R.id.next).performClick();
        assertEquals("City News", name(player));
        // A full pause, stop, restart and resume keeps the channel, and the VLC output is expected
        // to have views attached afterwards.
        controller.pause().stop().restart().start().resume();
        assertEquals("City News", name(player));
        assertTrue(((IVLCVout) ReflectionHelpers.getField(player, "vlcVout")).areViewsAttached());
    }
}
