/*
 * report sums the user's stored records by type and sends the totals in seconds along with the
 * latest end time. If the server answers with errNo 0, it deletes the rows it sent. refresh runs
 * report on a background thread.
 */
package com.renrazo.dravovik.courses.statistics

import bolts.Task
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.ReqOfReportStudyDuration
import com.ss.android.agilelogger.ALog

/**
 * Reports the study time recorded on this device to the server; rows the server took are deleted.
 */
object StatisticsManager {

    fun refresh(): Task<Boolean> = Task.callInBackground { report() }

    @JvmStatic
    fun report(): Boolean {
        val userId = StatisticsTracker.currentUserId()
        val dao = StudyRecordDatabase.getInstance().studyRecordDao()
        val records = dao.queryRecords(userId)
        if (records.isEmpty()) return false
        // Sums stay in milliseconds and are cut to whole seconds once, so three 600 ms records
        // count as 1 second, not 0.
        var pageMillis = 0L
        var audioMillis = 0L
        for (record in records) {
            // Every record type other than TYPE_AUDIO is counted as page time.
            val duration = record.endTime - record.startTime
            if (record.recordType == StatisticsTracker.TYPE_AUDIO) audioMillis += duration else pageMillis += duration
        }
        val request = ReqOfReportStudyDuration()
            .setEndTime(records.maxOf { it.endTime } / 1000)
            .setLessonPageDuration((pageMillis / 1000).toInt())
            .setAudioDuration((audioMillis / 1000).toInt())
        return try {
            val response = ApiFactory.getEzClientApi().reportStudyDuration(request).execute().body()
            if (response != null && response.errNo == 0) {
                // Deleting up to the largest sent id keeps any rows inserted after the query for
                // the next report.
                dao.deleteRecords(userId, records.maxOf { it.id })
                true
            } else {
                false
            }
        } catch (e: Exception) {
            ALog.e("StatisticsManager", "report study duration: $e")
            false
        }
    }
}
