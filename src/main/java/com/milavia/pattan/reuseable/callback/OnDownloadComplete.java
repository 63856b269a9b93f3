/*
 * Declares a callback that passes an int id when a download completes.
 */
package com.milavia.pattan.reuseable.callback;

public interface OnDownloadComplete {
    void onDownloadComplete(int id);
}
