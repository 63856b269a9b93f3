/*
 * Declares a callback that hands over an Exception.
 */
package com.milavia.pattan.reuseable.callback;

public interface OnErrorListener {

    void onError(Exception e);
}
