package com.renrazo.dravovik.entities;

/**
 * One day of the clock-in calendar: the day and its clock-in status.
 */
public class AttendanceRecord {
    public long date;
    public int status;

    public AttendanceRecord() {
    }
}
