/*
 * Declares int codes for how a team award is claimed: by code or through a link.
 */
package com.renrazo.dravovik.model.nano;

public interface TeamLearnAwardGetWay {
    public static final int TeamLearnAwardGetWayUnknown = 0;
    public static final int TeamLearnAwardGetWayCode = 1;
    public static final int TeamLearnAwardGetWayH5 = 2; // 兑换链接
}
