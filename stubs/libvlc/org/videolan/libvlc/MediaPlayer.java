/*
 * Stand-in for libVLC's MediaPlayer (see LibVLC). It keeps the media set, playing or paused,
 * position, length and attached views. play() reports Buffering then Playing, and a position
 * set to the end reports EndReached; events reach the listener on the main thread, after the
 * call that causes them has returned. Nothing is decoded, so the length stays 0 (unknown).
 */
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;

import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.VLCVideoLayout;

public class MediaPlayer {

    public static class Event {
        public static final int Buffering = 259;
        public static final int Playing = 260;
        public static final int EndReached = 265;

        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public enum ScaleType {
        SURFACE_FILL
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Vout vout = new Vout();
    private Media media;
    private EventListener listener;
    private boolean playing;
    private boolean released;
    private float position;
    private long length;

    public MediaPlayer(LibVLC libVLC) {
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    /**
     * displayManager is libVLC's display manager, which the app passes as null.
     */
    public void attachViews(VLCVideoLayout surfaceFrame, Object displayManager, boolean subtitles, boolean textureView) {
        vout.attached = surfaceFrame;
    }

    /** A new media stops the one playing. */
    public void setMedia(Media media) {
        this.media = media;
        playing = false;
        position = 0f;
        length = 0;
    }

    /** Nothing is rendered, so the scale has no effect. */
    public void setVideoScale(ScaleType scaleType) {
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void play() {
        if (media == null || playing) {
            return;
        }
        playing = true;
        post(Event.Buffering);
        post(Event.Playing);
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        position = 0f;
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = position;
        if (playing && position >= 1f) {
            playing = false;
            post(Event.EndReached);
        }
    }

    public long getLength() {
        return length;
    }

    public void release() {
        released = true;
        playing = false;
        listener = null;
    }

    private void post(final int type) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventListener current = listener;
                if (!released && current != null) {
                    current.onEvent(new Event(type));
                }
            }
        });
    }

    private static class Vout implements IVLCVout {
        VLCVideoLayout attached;

        @Override
        public void setWindowSize(int width, int height) {
            // nothing is rendered, so the window size is not used
        }

        @Override
        public void detachViews() {
            attached = null;
        }

        @Override
        public boolean areViewsAttached() {
            return attached != null;
        }
    }
}
