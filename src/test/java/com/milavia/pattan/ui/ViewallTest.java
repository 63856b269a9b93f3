/*
 * Tests of the Viewall grid opened with Type "Channel". They open the category drawer, pick a
 * category to filter the grid, and tap a card. The tap must open the liveStraming player with the
 * filtered list and the card's index. An empty channel list must give a "No result found" toast.
 */
package com.milavia.pattan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.pattan.AppTestSupport;
import com.milavia.pattan.R;
import com.milavia.pattan.model.Videomodel;

import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewallTest extends AppTestSupport {

    static Viewall startViewall() throws InterruptedException {
        Intent intent = new Intent().putExtra("Type", "Channel");
        Viewall viewall = Robolectric.buildActivity(Viewall.class, intent).setup().get();
        // The extra idle runs work posted after the progress view stops being visible, so the
        // grid's contents are final before the tests read them.
        idleUntil(() -> viewall.findViewById(R.id.viewall_progress).getVisibility() != android.view.View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        return viewall;
    }

    /** Runs the drawer's slide: Robolectric draws nothing, so computeScroll is called here. */
    static void settle(DrawerLayout drawer) {
        // Sixty 16 ms frames add up to 960 ms of looper time, which lets the drawer's open and
        // close animations in these tests settle.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void drawerFiltersGridAndTapOpensPlayerWithList() throws Exception {
        Viewall viewall = startViewall();
        RecyclerView grid = viewall.findViewById(R.id.viewall_list);
        assertEquals(3, grid.getAdapter().getItemCount());

        viewall.findViewById(R.id.category).performClick();
        DrawerLayout drawer = viewall.findViewById(R.id.drawerLayout);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        ListView menu = viewall.findViewById(R.id.lstMenu);
        // The menu lists "All" first, then one entry per channel category.
        assertEquals(3, menu.getCount());
        assertEquals("All", menu.getItemAtPosition(0));
        assertEquals("Sports", menu.getItemAtPosition(1));
        assertEquals("News", menu.getItemAtPosition(2));

        // Picking "News" closes the drawer, shows the category as the title, and cuts the grid to
        // that category's two channels.
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertEquals("News", ((TextView) viewall.findViewById(R.id.name)).getText().toString());
        assertEquals(2, grid.getAdapter().getItemCount());

        // A tap on position 1 of the filtered grid passes index 1 and only the two filtered
        // channels as "LIST", not all three. It also makes the tapped channel the singleton's
        // current item.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.movie_img).performClick();
        Intent started = shadowOf(viewall).getNextStartedActivity();
        assertEquals(liveStraming.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("index", -1));
        List<?> handedOn = (List<?>) started.getSerializableExtra("LIST");
        assertEquals(2, handedOn.size());
        assertEquals("Quiet Channel", ((Videomodel) handedOn.get(1)).getVideoName());
        assertEquals("Quiet Channel", Videomodel.getInstance().getResourceModel().getVideoName());

        // Choosing "All" restores all three channels. The count changes with no drawer settling.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void emptyListSaysNoResult() throws Exception {
        JSONObject data = catalogue();
        // With no channels in the feed, the grid is empty and the screen reports it in a toast.
        data.put("channels", new JSONArray());
        serve(data);
        startViewall();
        assertEquals("No result found", ShadowToast.getTextOfLatestToast());
    }
}
