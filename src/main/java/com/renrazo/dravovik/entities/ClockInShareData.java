package com.renrazo.dravovik.entities;

/**
 * What a clock-in share picture shows: the day, today and total figures (styled), the English and
 * Chinese encouragement, the picture, the share detail (QR code, record id), whether it is the
 * daily share, the date, the QR code text, whether a bonus came with it and the green style.
 */
public class ClockInShareData {
    public CharSequence totalDaysSpan;
    public CharSequence todayLengthSpan;
    public CharSequence totalLengthSpan;
    public String englishDes;
    public String chineseDes;
    public String imageUrl;
    public com.renrazo.dravovik.model.nano.ShareDataDetail shareDetail;
    public boolean shareFlag;
    public String date;
    public String qrCodeCopywriting;
    public boolean hasBonus;
    public boolean isGreen;

    public ClockInShareData() {
    }

    /** The share preview's lines: the encouragement in English and Chinese, the QR code text. */
    public String getTitle() {
        return englishDes;
    }

    public String getSubtitle() {
        return chineseDes;
    }

    public String getDesc() {
        return qrCodeCopywriting;
    }

    /** The days of study so far. */
    public CharSequence getDayText() {
        return totalDaysSpan;
    }

    /** Today's study time. */
    public CharSequence getBonus() {
        return todayLengthSpan;
    }

    /** The total study time. */
    public CharSequence rewardText() {
        return totalLengthSpan;
    }

    public String dateText() {
        return date;
    }

    /** The weekday of date (yyyy-MM-dd, or yyyy.MM.dd / yyyy/MM/dd), 0 Monday to 6 Sunday; null when it is no date. */
    public Integer currentWeekDay() {
        if (date == null) {
            return null;
        }
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
            format.setLenient(false);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(format.parse(date.trim().replace('.', '-').replace('/', '-')));
            return (calendar.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
        } catch (java.text.ParseException e) {
            return null;
        }
    }
}
