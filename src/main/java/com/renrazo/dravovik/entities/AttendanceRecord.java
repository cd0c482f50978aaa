package com.renrazo.dravovik.entities;

/**
 * One day of the clock-in calendar: the day (yyyy-MM-dd) and how long the user studied (seconds).
 */
public class AttendanceRecord {
    public String date;
    public int duration;

    public AttendanceRecord() {
    }
}
