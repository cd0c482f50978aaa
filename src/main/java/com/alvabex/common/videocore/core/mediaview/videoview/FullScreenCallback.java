package com.alvabex.common.videocore.core.mediaview.videoview;

/** Decides a CoreVideoView's full-screen changes that turning the phone asks for, and hears the changes made. */
public interface FullScreenCallback {
    void onFullScreenStateChanged(boolean fullScreen);

    /** The phone was turned to (true) or from (false) full screen: true when the callback handles it itself. */
    boolean onFullScreenRequest(boolean enterFullScreen);
}
