/*
 * Stand-in for libVLC's video layout (see org.videolan.libvlc.LibVLC): a plain FrameLayout, so
 * a layout can hold it; nothing is rendered into it.
 */
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
