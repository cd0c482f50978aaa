// Stand-in for the maker's video engine: what every preload task has (priority, listener, the key
// it is cancelled by and the video it is for).
package com.ss.ttvideoengine;

import java.util.Map;

public abstract class PreloaderItem {
    public int mPriorityLevel;
    public Map<Integer, String> mParams;
    IPreLoaderItemCallBackListener callBackListener;

    public void setPriorityLevel(int level) {
        mPriorityLevel = level;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        callBackListener = listener;
    }

    abstract String taskKey();

    abstract String videoId();
}
