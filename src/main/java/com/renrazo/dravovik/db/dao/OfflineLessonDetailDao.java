package com.renrazo.dravovik.db.dao;

import androidx.room.Dao;

/**
 * Access to AppDatabase's table offline_lesson_detail_response (OfflineLessonDetailResponse). The build's code calls none of its queries yet; they
 * are added here as their callers come into the build.
 */
@Dao
public interface OfflineLessonDetailDao {
}
