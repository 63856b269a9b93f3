/*
 * Stand-in for libVLC's video output interface (see org.videolan.libvlc.LibVLC).
 */
package org.videolan.libvlc.interfaces;

public interface IVLCVout {
    void setWindowSize(int width, int height);

    void detachViews();

    boolean areViewsAttached();
}
