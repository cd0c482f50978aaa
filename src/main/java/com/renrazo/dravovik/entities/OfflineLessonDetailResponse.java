/*
 * Room row that keeps, per user and lesson, the raw protobuf bytes of each lesson response for
 * offline study; the composite key user_id plus lesson_id allows at most one row per pair, and
 * each response column is a BLOB that holds no value while its field is null.
 */
package com.renrazo.dravovik.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The responses of a lesson kept for offline study (table offline_lesson_detail_response), each
 * as the bytes of its protobuf message.
 */
@Entity(tableName = "offline_lesson_detail_response", primaryKeys = {"user_id", "lesson_id"})
public class OfflineLessonDetailResponse {
    // Both key columns are marked non-null, as Room requires of primary key fields, and start as
    // empty strings so a new object has no null key.
    @NonNull @ColumnInfo(name = "user_id") public String userId = "";
    @NonNull @ColumnInfo(name = "lesson_id") public String lessonId = "";
    // Each byte array is stored as-is, so whoever reads it must parse it as the matching protobuf
    // message.
    @ColumnInfo(name = "detail_response") public byte[] detailResponse;
    @ColumnInfo(name = "dialogue_response") public byte[] dialogueResponse;
    @ColumnInfo(name = "example_response") public byte[] exampleResponse;
    @ColumnInfo(name = "grammar_response") public byte[] grammarResponse;
    @ColumnInfo(name = "culture_response") public byte[] cultureResponse;
    @ColumnInfo(name = "oral_response") public byte[] oralResponse;
    @NonNull @ColumnInfo(name = "new_user_id") public String newUserId = "";
    @ColumnInfo(name = "vocabulary_response") public byte[] vocabularyResponse;
    @ColumnInfo(name = "lesson_focus_list_response") public byte[] lessonFocusListResponse;
    @ColumnInfo(name = "lesson_refine_response") public byte[] lessonRefineResponse;
    @ColumnInfo(name = "lesson_refine_v2_response") public byte[] lessonRefineV2Response;
    @ColumnInfo(name = "lesson_refine_v3_response") public byte[] lessonRefineV3Response;

    public OfflineLessonDetailResponse() {
    }
}
