// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.feedback.FeedbackManager.
package com.ss.video.rtc.oner.feedback;

import android.content.Context;

import com.ss.video.rtc.oner.feedbackoption.FeedbackOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback about calls. The feedback service can't be had: options come from the default
 * generator, and sent feedback is kept with the session it was about.
 */
public class FeedbackManager {
    private static final FeedbackManager INSTANCE = new FeedbackManager();
    public static String sHost;

    public FeedbackOptions sFeedbackVideoOptions;
    public FeedbackOptions sFeedbackAudioOptions;
    public String sSdkVersion;
    public boolean sVideoEnabled;
    public String sDeviceID;
    public String sProvider;
    public String sRoomID;
    public String sUserID;
    public String sAppid;
    public final List<String> sent = new ArrayList<>();

    public static FeedbackManager newInstance() {
        return INSTANCE;
    }

    public void requestFeedbackAsync(Context context, String appId) {
        if (context == null) return;
        DefaultFeedbackGenerator g = new DefaultFeedbackGenerator();
        sFeedbackVideoOptions = g.genLocaleBasedOptions(context.getApplicationContext(), true);
        sFeedbackAudioOptions = g.genLocaleBasedOptions(context.getApplicationContext(), false);
    }

    public synchronized void sendFeedbackAsync(Context context, FeedbackOptions opt) {
        if (opt == null) return;
        sent.add("room=" + sRoomID + " user=" + sUserID + " provider=" + sProvider + " chosen=" + opt.chosen
                + " description=" + opt.description);
    }
}
