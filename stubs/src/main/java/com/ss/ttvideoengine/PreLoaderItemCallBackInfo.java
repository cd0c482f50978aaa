// Stand-in for the maker's video engine: what a preload task reports. key: 1 the URLs chosen,
// 2 done, 3 failed, 5 cancelled.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.utils.Error;

import java.util.List;

public class PreLoaderItemCallBackInfo {
    public static final int KEY_IS_USING_URL_INFO = 1;
    public static final int KEY_IS_PRELOAD_END_SUCCEED = 2;
    public static final int KEY_IS_PRELOAD_END_FAIL = 3;
    public static final int KEY_IS_PRELOAD_END_CANCEL = 5;

    private final int key;
    public List<VideoInfo> usingUrlInfos;
    public DataLoaderHelper.DataLoaderTaskProgressInfo preloadDataInfo;
    public Error preloadError;

    public PreLoaderItemCallBackInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
