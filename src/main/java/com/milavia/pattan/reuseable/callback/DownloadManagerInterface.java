/*
 * Declares download queries keyed by URL (status text, cancelling with an int result, an
 * in-progress check) and a way to register an OnDownloadComplete listener for a download id.
 */
package com.milavia.pattan.reuseable.callback;

public interface DownloadManagerInterface {

    public String getDownloadStatus(String url);

    public int cancelDownload(String url);

    public boolean isMediaDownloading(String url);

    public void addOnDownloadCompleteListener(long downloadId, int id, OnDownloadComplete downloadCompleteListener);
}
