/*
 * Wraps the platform DownloadManager, held in one static field. initDownloadManager must run
 * before the other two methods, which use that field. startDownload enqueues a request and returns
 * the platform's download id. checkStatus queries that id and turns the platform status code into
 * the matching Constants.STATUS_* word.
 */
package com.milavia.pattan.utilities;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

/**
 * Downloads through the platform DownloadManager; statuses are the Constants.STATUS_* words.
 */
public class MediaDownloadManager {

    /**
     * Shared by every caller and set only by initDownloadManager.
     */
    private static DownloadManager downloadManager;

    public static void initDownloadManager(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Enqueues url under the title name, saved to the file at path; returns the download id.
     */
    public static long startDownload(String name, String url, String path) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        // path is a full file path, turned into a file URI, so the download lands at exactly that
        // file.
        request.setDestinationUri(Uri.fromFile(new File(path)));
        // The notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        return downloadManager.enqueue(request);
    }

    public static String checkStatus(long id) {
        // Returned unchanged when no row matches the id, for example an unknown or removed
        // download.
        String status = Constants.STATUS_EMPTY;
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor.moveToFirst()) {
            // A code outside the five cases also leaves STATUS_EMPTY.
            switch (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                case DownloadManager.STATUS_PENDING:
                    status = Constants.STATUS_PENDING;
                    break;
                case DownloadManager.STATUS_RUNNING:
                    status = Constants.STATUS_RUNNING;
                    break;
                case DownloadManager.STATUS_PAUSED:
                    status = Constants.STATUS_PAUSED;
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    status = Constants.STATUS_SUCCESSFUL;
                    break;
                case DownloadManager.STATUS_FAILED:
                    status = Constants.STATUS_FAILED;
                    break;
            }
        }
        // The cursor is closed whether or not a row was found.
        cursor.close();
        return status;
    }
}
