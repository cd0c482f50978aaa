package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A clock-in as its popups show it: the day counts and rank, the study time figures, the lesson
 * counts, the texts (motto, English and Chinese encouragement, achievement), which weekdays of
 * this week were clocked in and the prizes.
 */
public class ClockInEntity {
    public int days;
    public int accumulatedDays;
    public int getDayRank;
    public int minutes;
    public int hours;
    public int minuteCount;
    public int hourCount;
    public int dayCount;
    public long todayDuration;
    public long totalDuration;
    public int totalClockIn;
    public String totalLesson;
    public int clockInDays;
    public String remainingLesson;
    public String todayIndex;
    public int studyType;
    public String motto;
    public String mottoDes;
    public String englishDesc;
    public String chineseDesc;
    public String achieveDesc;
    public String subDesc;
    public CharSequence desc;
    public String shareType;
    public List<Boolean> weekClockInRecord;
    public List<BonusItemEntity> prizeList;

    public ClockInEntity() {
    }

    public void setEnglishDesc(String englishDesc) {
        this.englishDesc = englishDesc;
    }

    public void setChineseDesc(String chineseDesc) {
        this.chineseDesc = chineseDesc;
    }

    public void setAchieveDesc(String achieveDesc) {
        this.achieveDesc = achieveDesc;
    }

    public void setSubDesc(String subDesc) {
        this.subDesc = subDesc;
    }

    public void setDesc(CharSequence desc) {
        this.desc = desc;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setWeekClockInRecord(List<Boolean> weekClockInRecord) {
        this.weekClockInRecord = weekClockInRecord;
    }

    /** The prizes of the clock-in, as the bonus dialogs read them. */
    public List<BonusItemEntity> getBonusItems() {
        return prizeList;
    }
}
