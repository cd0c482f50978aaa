package com.renrazo.dravovik.entities;

/**
 * One day of the clock-in calendar: the day (yyyy-MM-dd), how long the user studied (seconds) and
 * the level studied.
 */
public class AttendanceRecord {
    public String date;
    public int duration;
    public String levelId;

    public AttendanceRecord() {
    }
}
