/*
 * Exercises DatabaseAdapter's media table in one sequence on Robolectric's database. Rows are
 * keyed by id and type together: addMediaData inserts a new key and updates an existing one.
 * updateMediaData matches by id alone. The delete methods remove rows by type, by id and type, by
 * id, or all at once.
 */
package com.milavia.pattan.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAdapterTest {

    /**
     * The URL is derived from the id. Name, last position and type vary per call.
     */
    static MediaBean bean(int id, String name, long last, String type) {
        return new MediaBean(id, name, "img", "http://media.example/" + id, "cat", "1", "2", "1000", last, type);
    }

    @Test
    public void addInsertsOrUpdatesByIdAndTypeThenDeletes() {
        DatabaseAdapter database = new DatabaseAdapter(RuntimeEnvironment.getApplication());
        // Clears earlier close-guard records, so only resources opened from here on are checked.
        ShadowCloseGuard.reset();
        // The first add of (7, movie) returns a positive row id. The second add of the same key
        // updates that row and returns 0.
        assertTrue(database.addMediaData(bean(7, "First", 10, "movie"), "7") > 0);
        assertEquals(0, database.addMediaData(bean(7, "Again", 20, "movie"), "7"));
        // The lookup's cursor is closed on both paths: no resource it opened is left open.
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            for (StackTraceElement frame : open.getStackTrace()) {
                // Fails if any resource left unclosed was opened by rawQuery.
                assertFalse(open + " at " + frame, frame.getMethodName().equals("rawQuery"));
            }
        }
        // The same id with another type is a new row, so after adding id 8 there are three rows.
        assertTrue(database.addMediaData(bean(7, "As video", 30, "video"), "7") > 0);
        assertTrue(database.addMediaData(bean(8, "Other", 40, "video"), "8") > 0);
        assertEquals(3, database.getMediaBeanList().size());
        // The first row is (7, movie) carrying the second add's name and last position 20, so that
        // add overwrote the first.
        MediaBean first = database.getMediaBeanList().get(0);
        assertEquals("Again", first.getName());
        assertEquals(20, first.getLastPos());
        assertEquals("movie", first.getType());

        // The update matches on id only and changes both id-7 rows, type included. Both become
        // "Both"/movie, so deleting type movie below leaves just id 8.
        assertEquals(2, database.updateMediaData(bean(7, "Both", 50, "movie")));
        assertEquals("Both", database.getMediaBean(7).getName());
        // The URL survives the update because the bean builds the same one.
        assertEquals("http://media.example/7", database.getMediaBean(7).getUrl());

        database.deleteMediaByType("movie");
        assertEquals(1, database.getMediaBeanList().size());
        database.addMediaData(bean(7, "As video", 30, "video"), "7");
        // No movie row exists for 7 now, so the video row is kept.
        database.deleteMedia(7, "movie");
        assertEquals("As video", database.getMediaBean(7).getName());
        database.deleteMedia(7, "video");
        assertNull(database.getMediaBean(7));
        // Deletes by id alone, removing the last row.
        database.deleteMediaBeanFromNo(8);
        assertEquals(0, database.getMediaBeanList().size());
        database.addMediaData(bean(9, "Last", 0, "movie"), "9");
        // Returns the number of rows removed.
        assertEquals(1, database.deleteAllMediaBean());
    }
}
