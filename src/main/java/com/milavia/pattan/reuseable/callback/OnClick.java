/*
 * Declares a callback that passes a view, an int position and a parent string.
 */
package com.milavia.pattan.reuseable.callback;

import android.view.View;

public interface OnClick {
    void onClick(View view, int position, String parent);
}
