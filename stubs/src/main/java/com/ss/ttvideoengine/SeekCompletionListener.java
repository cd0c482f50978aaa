// Stand-in for the maker's video engine: told when a seek has finished (or could not be made).
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
