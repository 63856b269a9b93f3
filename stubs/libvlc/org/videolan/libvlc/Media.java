/*
 * Stand-in for libVLC's Media (see LibVLC): the location of one stream.
 */
package org.videolan.libvlc;

import android.net.Uri;

public class Media {

    final LibVLC libVLC;
    final Uri uri;
    boolean hardwareDecoding;
    boolean released;

    public Media(LibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        hardwareDecoding = enabled;
    }

    public void release() {
        released = true;
    }
}
