/*
 * One test of TvChannels, the queue-based channel screen. It opens the screen at index 1 of the
 * three catalogue channels and checks that the player holds all three as one queue, starting at
 * that index. The title must follow the player when it moves to the next item, and the seek bar
 * stays invisible.
 */
package com.milavia.pattan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.milavia.pattan.AppTestSupport;
import com.milavia.pattan.R;
import com.milavia.pattan.model.Videomodel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvChannelsTest extends AppTestSupport {

    @Test
    public void playsListAsOneQueueFromIndexAndTitleFollows() throws Exception {
        List<Videomodel> list = liveStramingTest.channels();
        Videomodel.getInstance().setAllResouceModelList(list).setResouceModel(list.get(1));
        Intent intent = new Intent().putExtra("index", 1).putExtra("type", "tv");
        TvChannels tv = Robolectric.buildActivity(TvChannels.class, intent).setup().get();
        TextView title = tv.findViewById(R.id.name);
        assertEquals(3, tv.player.getMediaItemCount());
        assertEquals(1, tv.player.getCurrentMediaItemIndex());
        assertEquals("City News", title.getText().toString());
        assertEquals(View.INVISIBLE, tv.findViewById(R.id.seekbar).getVisibility());

        tv.player.seekToNextMediaItem();
        // The title is updated from the player's item change, which runs only once the main looper
        // is drained. Without this idle the old name would still show.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Quiet Channel", title.getText().toString());
    }
}
