/*
 * Robolectric unit tests that drive four adapters directly, with no activity. They cover the
 * channel picker's highlight of the current row, a home card that is reused across item kinds, a
 * music row's numbering, click actions and audio intent, and the slide pager's page creation,
 * image and removal.
 */
package com.milavia.pattan.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milavia.pattan.AppTestSupport;
import com.milavia.pattan.R;
import com.milavia.pattan.model.SliderModel;
import com.milavia.pattan.model.Videomodel;
import com.milavia.pattan.utilities.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * The application context, so an activity started through it shows up on the application's
     * shadow, as checked further down.
     */
    final Application context = RuntimeEnvironment.getApplication();

    static List<Videomodel> items(String... names) {
        List<Videomodel> items = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            items.add(new Videomodel(i, "c1", names[i], "", "", "", "", "http://media.example/" + i + ".mp3", "", "", "", "", "Music", ""));
        }
        return items;
    }

    @Test
    public void dialogListMarksTheCurrentChannel() {
        // The third argument marks position 1 as current. Its row is expected in
        // gren_themeColor_light and the other rows in white.
        DialogListAdapter adapter = new DialogListAdapter(context, items("One", "Two"), 1);
        FrameLayout parent = new FrameLayout(context);
        TextView first = (TextView) adapter.getView(0, null, parent);
        TextView current = (TextView) adapter.getView(1, null, parent);
        assertEquals("Two", current.getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.gren_themeColor_light), current.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(context, R.color.white), first.getCurrentTextColor());
    }

    @Test
    public void recycledHomeCardShowsOnlyItsOwnNameAndYear() throws Exception {
        // The movie goes through JSON's parser, so each field sits in the constructor slot the app
        // uses, and release_date "2019" is what the year view shows.
        JSONObject film = new JSONObject().put("id", 1).put("poster", "m1").put("name", "Film").put("release_date", "2019");
        Videomodel movie = JSON.getMovieBeanListFromJSONArray(new JSONArray().put(film)).get(0);
        Videomodel channel = new Videomodel(2, "c1", "News", "", "", "", "", "", "", "", "", "", "Channel", "");
        Videoadapter adapter = new Videoadapter(context, Arrays.asList(movie, channel), (view, position, type) -> { });
        Videoadapter.ViewHolder card = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(card, 0);
        assertEquals("2019", card.year.getText().toString());
        // The channel is named "News", yet its card is expected to show an empty name.
        adapter.bindViewHolder(card, 1);
        assertEquals("", card.video_name.getText().toString());
        // Rebinding position 0 on the same holder after the channel must restore the year layout
        // and the name. This shows bind sets these views for every kind and does not rely on a
        // fresh holder.
        adapter.bindViewHolder(card, 0);
        assertEquals(View.VISIBLE, card.year_imdb_layout.getVisibility());
        assertEquals("Film", card.video_name.getText().toString());
    }

    @Test
    public void musicRowsNumberAndReportEachAction() {
        StringBuilder actions = new StringBuilder();
        // The listener logs position and action, so the three clicks below give "2online_play
        // 2download 2play ".
        MusicDetailAdapter adapter = new MusicDetailAdapter(context, items("A", "B", "C"),
                (view, position, action) -> actions.append(position).append(action).append(' '));
        MusicDetailAdapter.ViewHolder row = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(row, 2);
        // Position 2 shows as "  3) C": numbered from one, after two spaces.
        assertEquals("  3) C", row.song_name.getText().toString());
        row.play.performClick();
        row.download.performClick();
        row.song_name.performClick();
        assertEquals("2online_play 2download 2play ", actions.toString());
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("audio/*", started.getType());
        assertEquals("http://media.example/2.mp3", started.getDataString());
    }

    @Test
    public void slidePagesShowBundledImagesAndLeaveOnDestroy() throws Exception {
        // The pages' images come from the bundle. The test expects the page at position 1 to show
        // R.mipmap.s2.
        List<SliderModel> slides = Arrays.asList(new SliderModel("1", "One", "1"), new SliderModel("2", "Two", "2"));
        Slide_Image_Adapter adapter = new Slide_Image_Adapter(context, slides);
        FrameLayout pager = new FrameLayout(context);
        Object page = adapter.instantiateItem(pager, 1);
        assertSame(page, pager.getChildAt(0));
        assertTrue(adapter.isViewFromObject((View) page, page));
        ImageView image = ((View) page).findViewById(R.id.image);
        // The image is set asynchronously, so loopers and the clock are run until a drawable
        // appears.
        AppTestSupport.idleUntil(() -> image.getDrawable() != null);
        assertEquals(R.mipmap.s2, shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId());
        // destroyItem must take the page view out of the container, leaving it empty.
        adapter.destroyItem(pager, 1, page);
        assertEquals(0, pager.getChildCount());
    }
}
