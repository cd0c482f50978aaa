package com.renrazo.dravovik.attendance

import com.renrazo.dravovik.entities.AttendanceRecord

/** A day picked on the clock-in calendar of tab [tab]; [record] is that day's study record. */
class DayChangeEvent(val tab: Int, val record: AttendanceRecord?)
