// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.feedbackoption.FeedbackOptions.
package com.ss.video.rtc.oner.feedbackoption;

import java.util.ArrayList;
import java.util.List;

/** The problems a user may pick when sending feedback about a call. */
public class FeedbackOptions {
    public List<String> options = new ArrayList<>();
    public List<String> chosen = new ArrayList<>();
    public String description;
}
