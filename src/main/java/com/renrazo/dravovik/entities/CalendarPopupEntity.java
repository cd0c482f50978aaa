package com.renrazo.dravovik.entities;

/**
 * The calendar popup after a clock-in; count is the number of days clocked in.
 */
public class CalendarPopupEntity {
    public int count;

    public CalendarPopupEntity() {
    }
}
