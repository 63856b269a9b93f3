/*
 * Robolectric tests for the utilities package. They check five things: JSON parsing of a catalogue
 * file into Videomodel and SliderModel lists, which Volley requests use the cache, download
 * enqueueing and status words, the offline check and its vibration, and the capping and drawing of
 * CustomProgress. Each test sets state on a framework service through Robolectric's shadowOf, such
 * as a download's status, the active network or whether a vibrator exists. It then checks what the
 * utility returns.
 */
package com.milavia.pattan.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.os.Vibrator;

import com.android.volley.Response;
import com.milavia.pattan.AppTestSupport;
import com.milavia.pattan.model.SliderModel;
import com.milavia.pattan.model.Videomodel;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    /**
     * Robolectric's application for the running test; its system services are Robolectric shadows,
     * which the tests below read and drive.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void jsonReadsEachKindWithItsKeys() throws Exception {
        // The catalogue is read from disk as UTF-8, so the assertions below depend on the first
        // entry of each array in that file.
        JSONObject catalogue = new JSONObject(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get(AppTestSupport.CATALOGUE)), "UTF-8"));
        Videomodel movie = JSON.getallMovieBeanListFromJSONArray(catalogue.getJSONArray("movies")).get(0);
        assertEquals("Movie", movie.getMaincategory());
        assertEquals("http://images.example/movies/river-run.jpg", movie.getImgUrl());
        assertEquals("http://images.example/movies/river-run-backdrop.jpg", movie.getBackdrop());
        assertEquals("Mar 14, 2023", movie.getReleaseDate());
        assertEquals("http://media.example/torrents/river-run.torrent", movie.getTorrentLink());
        assertEquals("PG", movie.getRated());
        assertEquals("1", movie.getCategoryId());

        Videomodel video = JSON.getVideoBeanListFromJSONArray(catalogue.getJSONArray("videos")).get(0);
        assertEquals("Video", video.getMaincategory());
        assertEquals("Cooking Basics", video.getAlbum());
        assertEquals("http://media.example/videos/cooking-1.mp4", video.getDownloadLink());
        assertEquals("Channel", JSON.getChannelBeanListFromJSONArray(catalogue.getJSONArray("channels")).get(0).getMaincategory());
        List<Videomodel> music = JSON.getMusicBeanListFromJSONArrayAlbum(catalogue.getJSONArray("music"));
        assertEquals("Music", music.get(0).getMaincategory());

        // The envelope is built by hand in the shape the getter chain below unwraps: status and
        // data at the top, slider under data, and the slide array under slider's data.
        JSONObject envelope = new JSONObject().put("status", 200).put("data", new JSONObject()
                .put("slider", new JSONObject().put("data", catalogue.getJSONArray("slides"))));
        assertEquals(200, JSON.getJSONResponseStatus(envelope));
        List<SliderModel> slides = JSON.getSliderBeanListFromJSONArray(
                JSON.getSliderJson(JSON.getSliderJSONObject(JSON.getMoviewdateJSONObject(envelope))));
        // Index 1 is the second slide; its id is expected as the string "2".
        assertEquals("2", slides.get(1).getId());
        assertEquals("Night Signal", slides.get(1).getTitle());
    }

    @Test
    public void onlyCounterRequestsUseTheCache() {
        // The listener discards responses and the error listener is null; the requests are never
        // sent, only their shouldCache flag is read.
        Response.Listener<JSONObject> ignore = response -> { };
        // The home feed request must not be cached, while the views counter request on the next
        // line must be.
        assertFalse(Requests.createDataFetchRequest(context, "http://api.example/api/v1/home", ignore, null).shouldCache());
        assertTrue(Requests.createCacheDataFetchRequest(context, "http://api.example/api/v1/movies/views/1", ignore, null).shouldCache());
    }

    @Test
    public void downloadStatusWords() {
        // The manager is initialised before any static download call in this test.
        MediaDownloadManager.initDownloadManager(context);
        String path = SDCardManager.getMediaPath(context, "film.mp4");
        // getMediaPath is expected to leave the file's parent folder in place as a directory.
        assertTrue(new java.io.File(path).getParentFile().isDirectory());
        long id = MediaDownloadManager.startDownload("film.mp4", "http://media.example/film.mp4", path);
        // Robolectric's shadow DownloadManager keeps each enqueued request under the id that was
        // returned, so its title and destination can be read back.
        DownloadManager.Request request = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
        assertEquals("film.mp4", shadowOf(request).getTitle().toString());
        assertEquals(path, shadowOf(request).getDestination().getPath());
        // states and words are parallel: index i pairs a platform status with the word checkStatus
        // must return for it, for example STATUS_PAUSED with Constants.STATUS_PAUSED.
        int[] states = {DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED,
                DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED};
        String[] words = {Constants.STATUS_PENDING, Constants.STATUS_RUNNING, Constants.STATUS_PAUSED,
                Constants.STATUS_SUCCESSFUL, Constants.STATUS_FAILED};
        for (int i = 0; i < states.length; i++) {
            shadowOf(request).setStatus(states[i]);
            assertEquals(words[i], MediaDownloadManager.checkStatus(id));
        }
        // An id with no enqueued request must give STATUS_EMPTY.
        assertEquals(Constants.STATUS_EMPTY, MediaDownloadManager.checkStatus(id + 100));
    }

    @Test
    public void offlineCheckVibratesOnlyWhenAsked() {
        // Robolectric starts with a connected active network, so the first check reports online.
        assertTrue(Connectivity.isInternetOn(context, true));
        // A null active network makes the device offline for the checks that follow.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Without a vibrator present, the shadow could not show whether a vibration happened.
        shadowOf(vibrator).setHasVibrator(true);
        assertFalse(Connectivity.isInternetOn(context, false));
        // With the flag false, being offline must not vibrate.
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(Connectivity.isInternetOn(context, true));
        // With the flag true, the offline check vibrates for 125 milliseconds.
        assertEquals(125, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void progressIsCappedAtItsMaximumAndDrawnOnItsRing() {
        CustomProgress progress = new CustomProgress(context, null);
        progress.setMaxProgress(100);
        // 140 is above the maximum of 100, so the stored value must be capped at 100; it is read
        // by reflection from the field named progress.
        progress.setProgress(140);
        assertEquals(100, (int) ReflectionHelpers.getField(progress, "progress"));

        // A wide view: the arc's bounds are the ring's circle, not the whole view.
        RectF[] drawn = new RectF[2];
        // This canvas records the bounds of the last circle and the last arc instead of drawing
        // them, so the two can be compared.
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn[0] = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            }

            @Override
            public void drawArc(float left, float top, float right, float bottom, float start, float sweep, boolean center, Paint paint) {
                drawn[1] = new RectF(left, top, right, bottom);
            }
        };
        // At 300 by 200 the ring's circle is a square no wider than 200. Arc bounds taken from the
        // whole view would be 0,0,300,200 and would not equal it.
        progress.layout(0, 0, 300, 200);
        progress.draw(canvas);
        // RectF equality compares all four edges, so the arc must lie exactly on the ring's
        // bounding square.
        assertEquals(drawn[0], drawn[1]);
    }
}
