/*
 * Robolectric tests of the home screen: each test starts MainActivity and lets the paused main
 * looper run until the feed has filled the screen or a dialog has opened. They then check the
 * rows, the auto-advancing slider, the failure, no-network and update dialogs, the intents sent by
 * headings and cards, and the resume rows built from the local database. Card taps put the tapped
 * item on the shared Videomodel singleton, so the tests read that singleton right after each tap.
 * The static helpers here are kept package-visible so other tests can start the home screen the
 * same way.
 */
package com.milavia.pattan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.pattan.AppTestSupport;
import com.milavia.pattan.R;
import com.milavia.pattan.database.DatabaseAdapter;
import com.milavia.pattan.database.MediaBean;
import com.milavia.pattan.model.Videomodel;
import com.mig35.carousellayoutmanager.CarouselLayoutManager;

import java.time.Duration;

import me.relex.circleindicator.CircleIndicator2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    /**
     * setup() runs create, start, resume and visible. The wait then ends on either of two signs:
     * before_populate going GONE means the feed has been applied, and a dialog title means the
     * failure or update tests can return before any rows exist.
     */
    static MainActivity startHome() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View before = home.findViewById(R.id.before_populate);
        idleUntil(() -> before.getVisibility() == View.GONE || dialogTitle() != null);
        return home;
    }

    static String text(MainActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * The row must already be laid out. findViewHolderForAdapterPosition returns null for a
     * position with no bound holder, and the chained call would then throw.
     */
    static void tapCard(MainActivity home, int list, int position) {
        RecyclerView row = home.findViewById(list);
        row.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.movie_img).performClick();
    }

    /**
     * Clicks a button of the newest dialog, then drains the main looper so that any work the click
     * posts has run before the caller asserts.
     */
    static void pressDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeFeedFillsRowsAndSliderAdvances() throws Exception {
        MainActivity home = startHome();
        assertEquals("New Movie", text(home, R.id.Movie_main_category));
        assertEquals("New Video", text(home, R.id.Video_main_category));
        assertEquals("New Channel", text(home, R.id.Channel_main_category));
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.vr_recycler_view)).getAdapter().getItemCount());
        RecyclerView slider = home.findViewById(R.id.recycler);
        // The slider and its indicator must agree: one dot per slide, four of each here.
        assertEquals(4, slider.getAdapter().getItemCount());
        assertEquals(4, ((CircleIndicator2) home.findViewById(R.id.indicator)).getChildCount());
        CarouselLayoutManager carousel = (CarouselLayoutManager) slider.getLayoutManager();
        int first = carousel.getCenterItemPosition();
        // The looper is paused, so time only passes here. Moving the clock 3500 ms must advance
        // the centred slide by exactly one position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(first + 1, carousel.getCenterItemPosition());
    }

    @Test
    public void sliderStopsWithTheScreenAndEmptyListsKeepItRunning() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View before = controller.get().findViewById(R.id.before_populate);
        idleUntil(() -> before.getVisibility() == View.GONE);
        // Once the screen is paused, stopped and destroyed, four idle seconds must leave nothing
        // scheduled. A slider callback that kept re-posting itself would leave a nonzero next task
        // time.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        JSONObject data = catalogue();
        // Empty slides and movies must not stop the rest of the page. The video row still fills,
        // and four seconds of slider ticks over zero items run without a crash.
        data.put("slides", new JSONArray()).put("movies", new JSONArray());
        serve(data);
        MainActivity home = startHome();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("New Video", text(home, R.id.Video_main_category));
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void feedFailureShowsAlertThenSamples() throws Exception {
        // Pointing the HTTP proxy port at 1 makes the feed request fail. The screen then shows an
        // "Alert" dialog and falls back on sample rows: two movies, both headings, and four
        // slides.
        System.setProperty("http.proxyPort", "1");
        MainActivity home = startHome();
        idleUntil(() -> "Alert".equals(dialogTitle()));
        assertEquals("Alert", dialogTitle());
        RecyclerView movies = home.findViewById(R.id.vr_recycler_view);
        assertEquals(2, movies.getAdapter().getItemCount());
        assertEquals("New Movie", text(home, R.id.Movie_main_category));
        assertEquals("New Channel", text(home, R.id.Channel_main_category));
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void noNetworkAtStartShowsErrorAndOkCloses() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the dialog opens during setup itself, so no idling is needed
        // before reading its title. Its positive button finishes the activity.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Internet Error", dialogTitle());
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void newerFeedVersionOffersUpdateAndYesDownloadsOnce() throws Exception {
        JSONObject data = catalogue();
        // An update version of "2" in the feed makes the screen offer the update. Pressing Yes
        // must enqueue exactly one download.
        data.getJSONObject("update").put("version", "2");
        serve(data);
        MainActivity home = startHome();
        idleUntil(() -> dialogTitle() != null);
        assertEquals("New Update Available!", dialogTitle());
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        assertEquals(1, downloads.getRequestCount());
        // The screen keeps the enqueued download id in its preferences under "streamnet.apk". The
        // -1 default would match no request.
        DownloadManager.Request request = downloads.getRequest(home.pref.getLong("streamnet.apk", -1));
        assertEquals("http://media.example/app/pattan-update.apk", shadowOf(request).getUri().toString());
        // With that download marked as running, a second home start and another Yes only show a
        // toast. The request count stays at 1.
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);

        startHome();
        idleUntil(() -> dialogTitle() != null);
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Please wait downloading is in progress", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.getRequestCount());
    }

    @Test
    public void navigationAndHeadingButtonsOpenViewall() throws Exception {
        MainActivity home = startHome();
        // The two arrays are parallel: the view at items[i] must start Viewall with the extra
        // "Type" equal to types[i]. Note the lowercase "music" and the three headings, which reuse
        // the Movies, Videos and Channel types.
        int[] items = {R.id.page_0, R.id.page_1, R.id.page_2, R.id.page_3, R.id.random_heading, R.id.latest_heading, R.id.game_heading};
        String[] types = {"Movies", "Channel", "Videos", "music", "Movies", "Videos", "Channel"};
        for (int i = 0; i < items.length; i++) {
            home.findViewById(items[i]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each loop pass sees only the
            // one started by its own click.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(Viewall.class.getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getStringExtra("Type"));
        }
    }

    @Test
    public void cardsOpenDetailOrChannelPlayer() throws Exception {
        MainActivity home = startHome();
        // A movie card opens VideoDetail with HSN "Movie". A video card, at position 1 of the
        // horizontal row, uses HSN "Video". Each tap also replaces the singleton's current item.
        tapCard(home, R.id.vr_recycler_view, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoDetail.class.getName(), started.getComponent().getClassName());
        assertEquals("Movie", started.getStringExtra("HSN"));
        assertEquals("Night Signal", Videomodel.getInstance().getResourceModel().getVideoName());

        tapCard(home, R.id.hr_recycler_view, 1);
        started = shadowOf(home).getNextStartedActivity();
        assertEquals("Video", started.getStringExtra("HSN"));
        assertEquals("Cooking Basics - Episode 1", Videomodel.getInstance().getResourceModel().getVideoName());

        // Channel cards go to LiveChannel instead, with the tapped position passed as "index".
        tapCard(home, R.id.vrb_recycler_view, 0);
        started = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveChannel.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("index", -1));
        assertEquals("Sports One", Videomodel.getInstance().getResourceModel().getVideoName());
    }

    @Test
    public void resumeRowsShowProgressOpenPlayerAndDeleteByType() throws Exception {
        DatabaseAdapter database = new DatabaseAdapter(RuntimeEnvironment.getApplication());
        // Only the last two numbers drive the progress ring: the first bean's 30000 against
        // "120000" gives 30000 / 120000 = 25 per cent. The second bean's duration of "0" and the
        // third's empty duration both give 0.
        database.addMediaData(new MediaBean(101, "River Run", "m1", "http://media.example/movies/river-run.mp4", "1", "3", "1", "120000", 30000, "movie"), "101");
        database.addMediaData(new MediaBean(102, "Night Signal", "m2", "http://media.example/movies/night-signal.mp4", "2", "3", "1", "0", 10, "movie"), "102");
        database.addMediaData(new MediaBean(201, "Cooking", "v1", "http://media.example/videos/cooking-1.mp4", "11", "3", "1", "", 999, "video"), "201");
        MainActivity home = startHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.resume_movie).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.resume_Video).getVisibility());
        RecyclerView movies = home.findViewById(R.id.resume_recycler_view);
        View card = movies.findViewHolderForAdapterPosition(0).itemView;
        // The progress value is private to the view, so it is read by reflection under the field
        // name "progress".
        assertEquals(25, (int) ReflectionHelpers.getField(card.findViewById(R.id.circularProgressView), "progress"));
        // A duration of 0, or none, shows no progress.
        View unknownLength = movies.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(0, (int) ReflectionHelpers.getField(unknownLength.findViewById(R.id.circularProgressView), "progress"));
        RecyclerView videos = home.findViewById(R.id.resume_video_recycler_view);
        assertEquals(0, (int) ReflectionHelpers.getField(videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.circularProgressView_video), "progress"));

        // Tapping a resume card opens the liveStraming player with type "movie" and makes that
        // entry the singleton's current item.
        card.findViewById(R.id.movie_img).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(liveStraming.class.getName(), started.getComponent().getClassName());
        assertEquals("movie", started.getStringExtra("type"));
        assertEquals("River Run", Videomodel.getInstance().getResourceModel().getVideoName());

        // The movie delete button removes only rows of type "movie" from the database. It hides
        // the movie resume section and leaves the single video row.
        home.findViewById(R.id.deletemovie).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.resume_movie).getVisibility());
        assertEquals(1, database.getMediaBeanList().size());
        assertEquals("video", database.getMediaBeanList().get(0).getType());
    }
}
