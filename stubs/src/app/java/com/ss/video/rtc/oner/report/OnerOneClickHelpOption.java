// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.report.OnerOneClickHelpOption.
package com.ss.video.rtc.oner.report;

import org.json.JSONObject;

public class OnerOneClickHelpOption {
    public enum HelpType {
        NO_SOUND(1), NO_VIDEO(2), LAG(3), OTHER(4);

        private final int value;

        HelpType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final HelpType type;
    private final String comments;
    private final JSONObject extraInfo;

    public OnerOneClickHelpOption(HelpType type, String comments, JSONObject extraInfo) {
        this.type = type;
        this.comments = comments;
        this.extraInfo = extraInfo;
    }

    public HelpType getType() {
        return type;
    }

    public String getComments() {
        return comments;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }
}
