/*
 * Tests of the VideoDetail screen. open() mimics a home card tap: it parses one catalogue item,
 * sets it as the Videomodel singleton's current item, passes its main category as "HSN", and waits
 * for viewall_progress to go GONE. The tests cover the fields shown and the paged related list.
 * They also check the download and watch controls for items with and without links, a retry after
 * a failed page, the album list of a video, and the download and torrent actions counted through
 * ShadowDownloadManager.
 */
package com.milavia.pattan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.pattan.AppTestSupport;
import com.milavia.pattan.R;
import com.milavia.pattan.model.Videomodel;
import com.milavia.pattan.utilities.JSON;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest extends AppTestSupport {

    /** Opens the detail of the catalogue item at index, as a home card tap hands it on. */
    static VideoDetail open(String kind, int index) throws Exception {
        return open(catalogue(), kind, index);
    }

    /**
     * "movies" selects the movie parser and any other kind the video parser. The index must exist
     * in the parsed list, or get throws.
     */
    static VideoDetail open(JSONObject data, String kind, int index) throws Exception {
        JSONArray items = data.getJSONArray(kind);
        Videomodel item = kind.equals("movies")
                ? JSON.getMovieBeanListFromJSONArray(items).get(index)
                : JSON.getVideoBeanListFromJSONArray(items).get(index);
        Videomodel.getInstance().setResouceModel(item);
        Intent intent = new Intent().putExtra("HSN", item.getMaincategory());
        VideoDetail detail = Robolectric.buildActivity(VideoDetail.class, intent).setup().get();
        // viewall_progress going GONE marks the first load as finished; the tests read the fields
        // only after it.
        idleUntil(() -> detail.findViewById(R.id.viewall_progress).getVisibility() == View.GONE);
        return detail;
    }

    static String text(VideoDetail detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    static RecyclerView related(VideoDetail detail) {
        return detail.findViewById(R.id.related_list);
    }

    @Test
    public void movieShowsFieldsRelatedPagesAndBackArrow() throws Exception {
        JSONObject data = catalogue();
        JSONArray movies = data.getJSONArray("movies");
        // Twelve copies of the first movie, with ids 500 to 511, give the related list a second
        // page. Loading both pages yields 14 entries, where the failed-page test shows the first
        // page alone holds 10.
        for (int i = 0; i < 12; i++) {
            movies.put(new JSONObject(movies.getJSONObject(0).toString()).put("id", 500 + i).put("name", "Extra " + i));
        }
        serve(data);
        VideoDetail detail = open("movies", 0);
        assertEquals("Detail", text(detail, R.id.toolbar_title));
        assertEquals("River Run", text(detail, R.id.video_name));
        // The two fields keep the screen's formatting: the year comes with a leading space, and
        // categories are each followed by ", ", trailing one included.
        assertEquals(" 2023", text(detail, R.id.year));
        assertEquals("7.4", text(detail, R.id.imdb));
        assertEquals("Drama, Family, ", text(detail, R.id.main_category));
        assertEquals("Drama Movies", text(detail, R.id.sub_category));
        assertEquals("Two brothers take the ''long way'' home down the river.", text(detail, R.id.description_));
        assertEquals("You Might Also Like", text(detail, R.id.realeated_header));
        idleUntil(() -> related(detail).getAdapter().getItemCount() == 14);
        assertEquals(14, related(detail).getAdapter().getItemCount());

        View card = related(detail).findViewHolderForAdapterPosition(0).itemView;
        String tapped = ((TextView) card.findViewById(R.id.video_name)).getText().toString();
        // Tapping a related card reloads the screen in place with that item. The name changes at
        // once, the related list is cleared to 0, and it refills after idling.
        card.findViewById(R.id.movie_img).performClick();
        assertEquals(tapped, text(detail, R.id.video_name));
        assertEquals(0, related(detail).getAdapter().getItemCount());
        idleUntil(() -> related(detail).getAdapter().getItemCount() > 0);

        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // The toolbar's navigation arrow is an ImageButton child with no id, so every ImageButton
        // in the toolbar is clicked. That must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(detail.isFinishing());
    }

    @Test
    public void movieWithoutLinksHidesDownloadAndWatchUntilARelatedTapShowsOneWithLinks() throws Exception {
        JSONObject data = catalogue();
        JSONArray movies = data.getJSONArray("movies");
        // Moving River Run to category "2" places it in the second movie's related list, which the
        // loop below relies on.
        movies.getJSONObject(0).put("category_id", "2");
        // A plain release_date of "2023" is shown as given, with no leading space.
        movies.getJSONObject(1).put("release_date", "2023");
        serve(data);
        VideoDetail detail = open(data, "movies", 1);
        assertEquals(View.GONE, detail.findViewById(R.id.download).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.watch_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.reted).getVisibility());
        assertEquals("Action", text(detail, R.id.main_category));
        assertEquals("2023", text(detail, R.id.year));

        idleUntil(() -> related(detail).getAdapter() != null && related(detail).getAdapter().getItemCount() == 2);
        // Scans related cards until the shown name becomes River Run. The click changes
        // video_name, which ends the loop. If River Run were not in the list, a null view holder
        // would throw.
        for (int i = 0; !"River Run".equals(text(detail, R.id.video_name)); i++) {
            View card = related(detail).findViewHolderForAdapterPosition(i).itemView;
            if ("River Run".equals(((TextView) card.findViewById(R.id.video_name)).getText().toString())) {
                card.findViewById(R.id.movie_img).performClick();
            }
        }
        assertEquals(View.VISIBLE, detail.findViewById(R.id.download).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.watch_layout).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.torrent_download).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.reted).getVisibility());
    }

    @Test
    public void failedNextPageLetsALaterScrollLoadIt() throws Exception {
        JSONObject data = catalogue();
        JSONArray movies = data.getJSONArray("movies");
        for (int i = 0; i < 12; i++) {
            movies.put(new JSONObject(movies.getJSONObject(0).toString()).put("id", 500 + i));
        }
        serve(data);
        Videomodel.getInstance().setResouceModel(JSON.getMovieBeanListFromJSONArray(movies).get(0));
        // create() alone leaves the screen unstarted. The first page can then land while the list
        // is not yet visible, so the list has not asked for a second page.
        ActivityController<VideoDetail> controller = Robolectric.buildActivity(VideoDetail.class, new Intent().putExtra("HSN", "Movie")).create();
        VideoDetail detail = controller.get();
        // The first page arrives before the screen is shown, so its list has not asked for the next.
        idleUntil(() -> detail.adapter != null);
        // The proxy is broken only after the first page has loaded, so the next-page request is
        // the one that fails.
        System.setProperty("http.proxyPort", "1");
        controller.start().postCreate(null).resume().visible();
        // Waiting for isupdating to turn true and then false checks that a failed page clears the
        // loading flag. Without that, no later scroll could start another load.
        idleUntil(() -> detail.isupdating);
        idleUntil(() -> !detail.isupdating);
        assertEquals(View.GONE, detail.findViewById(R.id.viewall_progress).getVisibility());
        assertEquals(10, related(detail).getAdapter().getItemCount());

        // With the proxy working again, a 1-pixel scroll is enough to fire the list's scroll
        // listener and fetch the page that failed.
        server.useAsHttpProxy();
        related(detail).scrollBy(1, 0);
        idleUntil(() -> related(detail).getAdapter().getItemCount() == 14);
        assertEquals(14, related(detail).getAdapter().getItemCount());
    }

    @Test
    public void videoShowsFieldsAndAlbumList() throws Exception {
        VideoDetail detail = open("videos", 0);
        assertEquals("Cooking Basics - Episode 1", text(detail, R.id.video_name));
        // A video shows its own fields: the movie detail block is INVISIBLE, the torrent button is
        // GONE, and the related header shows the album name over the album's two entries.
        assertEquals("77", text(detail, R.id.detail_view_temp));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.video_detail).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.torrent_download).getVisibility());
        assertEquals("Cooking Basics", text(detail, R.id.realeated_header));
        assertEquals(2, related(detail).getAdapter().getItemCount());
    }

    @Test
    public void watchDownloadAndTorrentActions() throws Exception {
        VideoDetail detail = open("movies", 0);
        // "Watch online" opens the liveStraming player with type "movie".
        detail.findViewById(R.id.wath_online).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(liveStraming.class.getName(), started.getComponent().getClassName());
        assertEquals("movie", started.getStringExtra("type"));

        Context context = RuntimeEnvironment.getApplication();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        detail.findViewById(R.id.download).performClick();
        // Each download id is kept in the screen's preferences under the video name plus ".mp4",
        // or plus ".torrent" for the torrent, which is how the request is found here.
        DownloadManager.Request request = downloads.getRequest(detail.pref.getLong("River Run.mp4", -1));
        assertEquals("http://media.example/movies/river-run.mp4", shadowOf(request).getUri().toString());
        // A running download blocks another click on the same button: the click only toasts, and
        // the request count stays 1.
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
        detail.findViewById(R.id.download).performClick();
        assertEquals("Please wait downlaod is in process", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.getRequestCount());

        detail.findViewById(R.id.torrent_download).performClick();
        request = downloads.getRequest(detail.pref.getLong("River Run.torrent", -1));
        assertEquals("http://media.example/torrents/river-run.torrent", shadowOf(request).getUri().toString());
        // PENDING also counts as in progress. The toast is reset so the check below sees this
        // click's toast, not the identical earlier one.
        shadowOf(request).setStatus(DownloadManager.STATUS_PENDING);
        ShadowToast.reset();
        detail.findViewById(R.id.torrent_download).performClick();
        assertEquals("Please wait downlaod is in process", ShadowToast.getTextOfLatestToast());

        // With no network, the click toasts and enqueues nothing. The total stays at two requests,
        // one file and one torrent.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        detail.findViewById(R.id.torrent_download).performClick();
        assertEquals("Internet is not connected", ShadowToast.getTextOfLatestToast());
        assertEquals(2, downloads.getRequestCount());
    }
}
