package com.renrazo.dravovik.db.dao;

import androidx.room.Dao;

/**
 * Access to AppDatabase's table new_download_audio (DownloadAudioEntity). The build's code calls none of its queries yet; they
 * are added here as their callers come into the build.
 */
@Dao
public interface CacheDao {
}
