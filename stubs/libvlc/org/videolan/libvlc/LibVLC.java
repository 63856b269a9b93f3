/*
 * Stand-in for libVLC (org.videolan.android:libvlc-all), whose native code cannot load on the
 * JVM. It decodes and renders nothing: it keeps the state the app reads and reports the events
 * the app listens for. Only the members the app calls are here.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;

public class LibVLC {

    public LibVLC(Context context, ArrayList<String> options) {
    }

    public void release() {
    }
}
