package com.renrazo.dravovik.lesson.video;

/**
 * What a lesson video's sentence list tells its page as it scrolls: whether the header scrolled out
 * of sight, and whether the list reached its end part (1) or left it (0); the page answers which
 * of the two it is in, and whether the list may follow the spoken sentence.
 */
public interface ListScrollCallback {
    void onHeaderScrolledOut(boolean scrolledOut);

    void onVideoEndingStateChanged(int state);

    int getVideoEndingState();

    /** Whether the list must not follow the sentence being spoken now. */
    boolean isAutoScrollPaused();
}
