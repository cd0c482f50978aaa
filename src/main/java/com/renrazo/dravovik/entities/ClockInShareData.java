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
}
