// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.feedback.DefaultFeedbackGenerator.
package com.ss.video.rtc.oner.feedback;

import android.content.Context;

import com.ss.video.rtc.oner.feedbackoption.FeedbackOptions;

import java.util.Locale;

public class DefaultFeedbackGenerator {
    public FeedbackOptions genLocaleBasedOptions(Context context, boolean video) {
        FeedbackOptions o = new FeedbackOptions();
        boolean zh = Locale.getDefault().getLanguage().startsWith("zh");
        o.options.add(zh ? "听不到声音" : "No sound");
        o.options.add(zh ? "声音卡顿" : "Sound lags");
        o.options.add(zh ? "有回声" : "Echo");
        if (video) {
            o.options.add(zh ? "看不到画面" : "No video");
            o.options.add(zh ? "画面卡顿" : "Video lags");
        }
        o.options.add(zh ? "其他" : "Other");
        return o;
    }
}
