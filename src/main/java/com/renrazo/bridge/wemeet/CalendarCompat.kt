/*
 * Writes and removes events in the Android calendar provider for the bridge. insertEvent uses the
 * first calendar row it finds, or creates a local calendar as a sync adapter, and then inserts the
 * event. When a reminder is wanted, it also records the new event id in shared preferences and
 * adds an alert reminder. deleteEvent reads that id back under the same key, built from start,
 * end, type and activity id, falls back to an older start-plus-activity key, and deletes the row.
 * Results 0, -1 and -2 mean success, a null insert and a missing WRITE_CALENDAR permission.
 */
package com.renrazo.bridge.wemeet

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.CalendarContract
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext
import java.util.TimeZone

@SuppressLint("MissingPermission")
internal class CalendarCompat {
    companion object

    /**
     * The preferences file is opened on first use; because the file name is fixed, ids written by
     * one instance can be read by any later one.
     */
    private val spUtilsLazy by lazy {
        SPUtils.getInstance(getAppContext(), "we_meet_SP")
    }

    /**
     * These values go into a calendar created here; NAME uses accountName, while ACCOUNT_NAME and
     * OWNER_ACCOUNT use ownerAccount.
     */
    private val accountName = "User"
    private val ownerAccount = "USER"
    private val displayName = "USER的账户"

    /**
     * A negative query result means no calendar was found; insertCalendar's own -1 or -2 is then
     * returned as the id.
     */
    private fun findOrCreateCalendarId(context: Context): Long {
        var calendarId = queryCalendarId(context)
        if (calendarId < 0) {
            calendarId = insertCalendar(context)
        }
        return calendarId
    }

    /**
     * 判断日历账户是否已存在，获取 calendarId
     */
    private fun queryCalendarId(context: Context): Long {
        // -1 stays when the provider returns no cursor or no rows.
        var calendarId = -1L
        val uri = CalendarContract.Calendars.CONTENT_URI
        // The query has no selection, so it returns every calendar, and the first row is used
        // whoever owns it.
        context.contentResolver.query(
            uri,
            null,
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.count > 0) {
                cursor.moveToFirst()
                val idIndex = cursor.getColumnIndex(CalendarContract.Calendars._ID)
                calendarId = cursor.getInt(idIndex).toLong()
            }
        }
        return calendarId
    }

    /**
     * 创建新的日历账户，返回 calendarId
     */
    private fun insertCalendar(context: Context): Long {
        val uri = CalendarContract.Calendars.CONTENT_URI

        val calendar = ContentValues().apply {
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.NAME, accountName)
            put(CalendarContract.Calendars.ACCOUNT_NAME, ownerAccount)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName)
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.parseColor("#515bd4"))
            put(
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER
            )
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
            put(CalendarContract.Calendars.CAN_MODIFY_TIME_ZONE, 1)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, ownerAccount)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1)
            put(CalendarContract.Calendars.MAX_REMINDERS, 8)
            put(CalendarContract.Calendars.ALLOWED_REMINDERS, "0,1,2,3,4")
            put(CalendarContract.Calendars.ALLOWED_AVAILABILITY, "0,1,2")
            put(CalendarContract.Calendars.ALLOWED_ATTENDEE_TYPES, "0,1,2")
        }

        // The provider accepts inserts into Calendars only from sync adapters, so the URI carries
        // CALLER_IS_SYNCADAPTER together with the matching account name and type.
        val calendarUri: Uri? = uri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ownerAccount)
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_TYPE,
                CalendarContract.ACCOUNT_TYPE_LOCAL
            )
            .build()
            .let { insertUri ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                        // This return exits insertCalendar itself, not just the let block.
                        return -2;
                    }
                    context.contentResolver.insert(insertUri, calendar)
                } else {
                    context.contentResolver.insert(insertUri, calendar)
                }
            }
        if (calendarUri == null)
            return -1
        // parseId reads the numeric id from the end of the returned row URI.
        return ContentUris.parseId(calendarUri)
    }

    /**
     * 删除日历事件
     */
    fun deleteEvent(context: Context, calendarEvent: CalendarEvent) {
        // An id below zero means neither key was stored, for example when the event had no
        // reminder.
        val storedEventId = getStoredEventId(calendarEvent)
        if (storedEventId < 0) {
            return
        }

        // Targets the single event row by its stored id.
        val eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, storedEventId)
        val rows = context.contentResolver.delete(eventUri, null, null)
        if (rows == -1) {
        }
    }

    /**
     * Tries the exact key first and then the legacy one; with start 1000000, end 4600000, type
     * "class" and activity 42, these are "1000000_4600000_class_42" and "100000042".
     */
    private fun getStoredEventId(calendarEvent: CalendarEvent): Long {
        val exactKey = eventKey(calendarEvent)
        val exactValue = getPrefs().getLong(exactKey, -1L)
        return if (exactValue != -1L) {
            exactValue
        } else {
            getPrefs().getLong(legacyEventKey(calendarEvent), -1L)
        }
    }

    private fun eventKey(calendarEvent: CalendarEvent): String {
        return "${calendarEvent.startMillis}_${calendarEvent.endMillis}_${calendarEvent.eventType}_${calendarEvent.activityId}"
    }

    private fun legacyEventKey(calendarEvent: CalendarEvent): String {
        return "${calendarEvent.startMillis}${calendarEvent.activityId}"
    }

    /**
     * 插入日历事件
     * 0 成功
     * -1 失败
     * -2 没有权限
     */
    fun insertEvent(context: Context, calendarEvent: CalendarEvent): Int {
        //首先获取日历账户id 创建或则已有
        val calId = findOrCreateCalendarId(context)
        //添加事件
        val eventUri = CalendarContract.Events.CONTENT_URI
        //添加提醒
        val remindersUri = CalendarContract.Reminders.CONTENT_URI

        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calId)
            fillEventValues(calendarEvent, this)
        }

        // From API 23 the permission is checked at run time before writing; older versions grant
        // it at install.
        val eventUriInsert = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return -2
            }
            context.contentResolver.insert(eventUri, event)
        } else {
            context.contentResolver.insert(eventUri, event)
        }

        if (eventUriInsert == null) {
            return -1
        }

        // With reminderMinutes -2, the event is inserted but its id is not stored, so a later
        // deleteEvent for it finds nothing.
        return if (-2 == calendarEvent.reminderMinutes) {
            0
        } else {
            val eventId = ContentUris.parseId(eventUriInsert)
            // The id is stored before the reminder insert, so it is kept even when that insert
            // fails and -1 is returned.
            getPrefs().put(eventKey(calendarEvent), eventId)

            val reminder = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId)
                put(CalendarContract.Reminders.MINUTES, calendarEvent.reminderMinutes)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            val rUri = context.contentResolver.insert(remindersUri, reminder)
            if (rUri == null) -1 else 0
        }
    }

    /**
     * HAS_ALARM is always set to 1, because reminders added for the event need it.
     */
    private fun fillEventValues(calendarEvent: CalendarEvent, contentValue: ContentValues) {
        contentValue.apply {
            put(CalendarContract.Events.DTSTART, calendarEvent.startMillis)
            put(CalendarContract.Events.DTEND, calendarEvent.endMillis)
            put(CalendarContract.Events.TITLE, calendarEvent.title)
            put(CalendarContract.Events.DESCRIPTION, calendarEvent.description)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_DEFAULT)
            put(CalendarContract.Events.STATUS, 0)
            /** important 需要提醒必须有 */
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
        }
    }

    private fun getPrefs(): SPUtils {
        return spUtilsLazy
    }
}
