/*
 * Declares a callback that takes no arguments and signals completion.
 */
package com.milavia.pattan.reuseable.callback;

public interface OnTaskComplete {

    void onComplete();
}
