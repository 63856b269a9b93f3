/*
 * Declares a single callback that takes no arguments.
 */
package com.milavia.pattan.reuseable.callback;

public interface Image {
    void onClick();
}
