// Stand-in for the maker's VideoShop SDK video context (com.ss.android.videoshop.context.VideoContext):
// one context per Activity, through which pages pause and resume the videos they host.
package com.ss.android.videoshop.context;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.WeakHashMap;

public class VideoContext {
    private boolean paused;

    /** Renamed: pauses the videos of this context (the page was hidden). */
    public void m() {
        paused = true;
    }

    /** Renamed: resumes the videos of this context (the page is shown again). */
    public void o() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public enum Keeper {
        KEEPER;

        private final WeakHashMap<Activity, VideoContext> contexts = new WeakHashMap<>();

        /** The activity's video context, made on first use; null when the context has no activity. */
        public synchronized VideoContext getVideoContext(Context context) {
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (!(context instanceof Activity)) {
                return null;
            }
            Activity activity = (Activity) context;
            VideoContext videoContext = contexts.get(activity);
            if (videoContext == null) {
                videoContext = new VideoContext();
                contexts.put(activity, videoContext);
            }
            return videoContext;
        }
    }
}
