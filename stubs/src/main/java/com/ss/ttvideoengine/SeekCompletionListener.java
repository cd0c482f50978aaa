// Stand-in for the maker's video engine: told when a seek has finished.
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
