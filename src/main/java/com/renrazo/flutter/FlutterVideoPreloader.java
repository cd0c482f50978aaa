/*
 * Implements VideoPreloader on top of TTVideoEngine's preload task queue. preloadVideo chooses
 * between two paths. A URL list becomes a PreloaderURLItem keyed by UrlKeyHelper.computeKey.
 * Otherwise a video id becomes a PreloaderVidItem, whose API URL comes from the fetcher registered
 * on XgBaseVideoPlayerPlugin. preloadModel queues an already loaded VideoModel instead.
 * Cancellation uses matching keys: the same computed URL key, the video id, or the file hash of
 * the model's VideoInfo at the given resolution. A model with no such VideoInfo is reported as an
 * AppLog event.
 */
package com.renrazo.flutter;

import android.text.TextUtils;

import com.alvabex.xg_base_video_player.UrlKeyHelper;
import com.alvabex.xg_base_video_player.VideoPreloader;
import com.alvabex.xg_base_video_player.XgBaseVideoPlayerPlugin;
import com.alvabex.xg_base_video_player.utils.ResolutionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.PreloaderURLItem;
import com.ss.ttvideoengine.PreloaderVidItem;
import com.ss.ttvideoengine.PreloaderVidItemListener;
import com.ss.ttvideoengine.PreloaderVideoModelItem;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FlutterVideoPreloader implements VideoPreloader {
  /**
   * Robust hot-patch hook. When a patch is installed here, the PatchProxy check at the top of each
   * method lets the patch replace that method's body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Package-private, so instances can only be created from within com.renrazo.flutter.
   */
  FlutterVideoPreloader() {
  }

  /**
   * The key is computed over the whole URL array, the same way cancelPreload computes it. A cancel
   * therefore matches this task only when it is given an equal array. The priority level is fixed
   * at 0.
   */
  private void preloadUrls(String[] urls, int urlCount) {
    if (PatchProxy.proxy(new Object[]{urls, new Integer(urlCount)}, this, changeQuickRedirect, false, 29332).isSupported) {
      return;
    }
    String key = UrlKeyHelper.computeKey(urls);
    PreloaderURLItem item = new PreloaderURLItem(key, null, urlCount, urls);
    item.setPriorityLevel(0);
    item.setCallBackListener(new IPreLoaderItemCallBackListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void preloadItemInfo(PreLoaderItemCallBackInfo preLoaderItemCallBackInfo) {
        if (PatchProxy.proxy(new Object[]{preLoaderItemCallBackInfo}, this, changeQuickRedirect, false, 29327).isSupported) {
          return;
        }
        if (preLoaderItemCallBackInfo != null) {
          preLoaderItemCallBackInfo.getKey();
          if (preLoaderItemCallBackInfo.getKey() == 2) {
            DataLoaderHelper.DataLoaderTaskProgressInfo info = preLoaderItemCallBackInfo.preloadDataInfo;
          }
          if (preLoaderItemCallBackInfo.getKey() == 3) {
            com.ss.ttvideoengine.utils.Error error = preLoaderItemCallBackInfo.preloadError;
          }
        }
      }
    });
    // addTask only hands the item to the engine; nothing here waits for the preload to finish.
    TTVideoEngine.addTask(item);
  }

  /**
   * Queues a preload by video id. definition is mapped through ResolutionUtils.toResolution before
   * it reaches the item. The listener below supplies the API URL string for each video id and
   * index.
   */
  private void preloadVid(String videoId, int definition, int priority, boolean enableSDR) {
    if (PatchProxy.proxy(new Object[]{videoId, new Integer(definition), new Integer(priority), new Byte(enableSDR ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29337).isSupported) {
      return;
    }
    PreloaderVidItem item = new PreloaderVidItem(videoId, ResolutionUtils.toResolution(definition), priority, enableSDR);
    // HTTPS, priority level 0 and API version 1 are fixed for every id-based task.
    item.mHttpsEnable = true;
    item.mPriorityLevel = 0;
    item.mApiVersion = 1;
    item.mListener = new PreloaderVidItemListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onUsingUrlInfos(List<VideoInfo> infos) {
        if (PatchProxy.proxy(new Object[]{infos}, this, changeQuickRedirect, false, 29329).isSupported) {
          return;
        }
        VideoInfo videoInfo;
        String authKey;
        int definition;
        if (infos != null && infos.size() != 0) {
          videoInfo = infos.get(0);
          authKey = videoInfo.getValueStr(15);
          definition = videoInfo.getResolution();
        }
      }

      @Override
      public String authString(String videoId, int index) {
        return "";
      }

      @Override
      public String apiString(Map<String, String> paramsMap, String videoId, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramsMap, videoId, new Integer(index)}, this, changeQuickRedirect, false, 29328);
        if (result.isSupported) {
          return (String) result.result;
        }
        // Delegates to the fetcher registered for this video id in
        // XgBaseVideoPlayerPlugin.fetcherProvider. The engine's parameter map and index are passed
        // through unchanged.
        String url = XgBaseVideoPlayerPlugin.fetcherProvider.getFetcher(videoId).apiForFetcher(paramsMap, index);
        return url;
      }
    };
    item.setCallBackListener(new IPreLoaderItemCallBackListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void preloadItemInfo(PreLoaderItemCallBackInfo preLoaderItemCallBackInfo) {
        if (PatchProxy.proxy(new Object[]{preLoaderItemCallBackInfo}, this, changeQuickRedirect, false, 29330).isSupported) {
          return;
        }
        if (preLoaderItemCallBackInfo != null) {
          preLoaderItemCallBackInfo.getKey();
          if (preLoaderItemCallBackInfo.getKey() == 2) {
            DataLoaderHelper.DataLoaderTaskProgressInfo info = preLoaderItemCallBackInfo.preloadDataInfo;
          }
          if (preLoaderItemCallBackInfo.getKey() == 3) {
            com.ss.ttvideoengine.utils.Error error = preLoaderItemCallBackInfo.preloadError;
          }
        }
      }
    });
    TTVideoEngine.addTask(item);
  }

  /**
   * Does nothing while the engine's data loader is not running. URLs win over the id: a non-empty
   * array goes to preloadUrls and the id is ignored. preloadVid is used only when urls is null or
   * empty and the id is non-empty; with neither, nothing is queued. Example: urls = {"a"} and
   * videoId = "v1" queue one URL task, and resolution and enableSDR play no part.
   */
  @Override
  public void preloadVideo(String videoId, String[] urls, int resolution, int priority, boolean enableSDR) {
    if (PatchProxy.proxy(new Object[]{videoId, urls, new Integer(resolution), new Integer(priority), new Byte(enableSDR ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29334).isSupported) {
      return;
    }
    if (!TTVideoEngine.dataLoaderIsRunning()) {
      return;
    }
    if (urls != null && urls.length > 0) {
      preloadUrls(urls, priority);
    } else if (!TextUtils.isEmpty(videoId)) {
      preloadVid(videoId, resolution, priority, enableSDR);
    }
  }

  /**
   * Uses the same URL-over-id precedence as preloadVideo, so a cancel reaches its task only when
   * called with the same urls, or with the same id when no urls were given. Unlike preloadVideo,
   * it does not check whether the data loader is running.
   */
  @Override
  public void cancelPreload(String videoId, String[] urls, int priority) {
    if (PatchProxy.proxy(new Object[]{videoId, urls, new Integer(priority)}, this, changeQuickRedirect, false, 29338).isSupported) {
      return;
    }
    if (urls != null && urls.length > 0) {
      String key = UrlKeyHelper.computeKey(urls);
      TTVideoEngine.cancelPreloadTask(key);
    } else if (!TextUtils.isEmpty(videoId)) {
      TTVideoEngine.cancelPreloadTaskByVideoId(videoId);
    }
  }

  /**
   * Queues a VideoModel preload only while the data loader runs, and returns silently otherwise.
   * The fourth constructor argument is always true here. The caller's map is assigned to mParams.
   */
  @Override
  public void preloadModel(VideoModel videoModel, int resolution, int priority, Map<Integer, String> mParams) {
    if (PatchProxy.proxy(new Object[]{videoModel, new Integer(resolution), new Integer(priority), mParams}, this, changeQuickRedirect, false, 29335).isSupported) {
      return;
    }
    if (TTVideoEngine.dataLoaderIsRunning()) {
      PreloaderVideoModelItem item = new PreloaderVideoModelItem(videoModel, ResolutionUtils.toResolution(resolution), priority, true);
      item.mParams = mParams;
      item.setPriorityLevel(0);
      item.setCallBackListener(new IPreLoaderItemCallBackListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void preloadItemInfo(PreLoaderItemCallBackInfo preLoaderItemCallBackInfo) {
          if (PatchProxy.proxy(new Object[]{preLoaderItemCallBackInfo}, this, changeQuickRedirect, false, 29331).isSupported) {
            return;
          }
          if (preLoaderItemCallBackInfo != null) {
            preLoaderItemCallBackInfo.getKey();
            if (preLoaderItemCallBackInfo.getKey() == 2) {
              DataLoaderHelper.DataLoaderTaskProgressInfo info = preLoaderItemCallBackInfo.preloadDataInfo;
            }
            if (preLoaderItemCallBackInfo.getKey() == 3) {
              com.ss.ttvideoengine.utils.Error error = preLoaderItemCallBackInfo.preloadError;
            }
          }
        }
      });
      TTVideoEngine.addTask(item);
    }
  }

  /**
   * Looks up the VideoInfo for the mapped resolution and cancels the task keyed by that info's
   * mFileHash. A null model, or a resolution the model holds no info for, is not reported to the
   * caller: it is logged and the method returns.
   */
  @Override
  public void cancelPreloadModel(VideoModel videoModel, int resolution) {
    if (PatchProxy.proxy(new Object[]{videoModel, new Integer(resolution)}, this, changeQuickRedirect, false, 29336).isSupported) {
      return;
    }
    VideoInfo info = videoModel == null ? null : videoModel.getVideoInfo(ResolutionUtils.toResolution(resolution), false);
    if (info == null) {
      this.logCancelPreloadFailure(videoModel);
      return;
    }
    String key = info.mFileHash;
    TTVideoEngine.cancelPreloadTask(key);
  }

  /**
   * Sends the video_course_cancel_preload_fail event with two string fields. For a null model,
   * videoModel is "null" and jsonInfo is "". For a model without JSON info, videoModel is "" and
   * jsonInfo is "null". Otherwise jsonInfo carries the model's JSON text.
   */
  private void logCancelPreloadFailure(VideoModel model) {
    if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 29333).isSupported) {
      return;
    }
    JSONObject object = new JSONObject();
    String jsonInfo = "null";
    String videoModel = "";
    if (model == null) {
      videoModel = "null";
      jsonInfo = "";
    } else if (model.getJsonInfo() != null) {
      jsonInfo = model.getJsonInfo().toString();
    }
    try {
      object.put("videoModel", videoModel);
      object.put("jsonInfo", jsonInfo);
      AppLogNewUtils.onEventV3("video_course_cancel_preload_fail", object);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
