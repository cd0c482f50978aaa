/*
 * Holds the saved backend responses of one downloaded lesson for one user, keyed by the userId and
 * lessonId pair, with one field for each of the nine parts exactly as received. Only the two key
 * fields have accessors; the response fields are read and written directly.
 */
package com.renrazo.base.db.entities;

import com.renrazo.dravovik.model.nano.RespOfLessonCulture;
import com.renrazo.dravovik.model.nano.RespOfLessonDetailV2;
import com.renrazo.dravovik.model.nano.RespOfLessonDialogue;
import com.renrazo.dravovik.model.nano.RespOfLessonExample;
import com.renrazo.dravovik.model.nano.RespOfLessonFocusList;
import com.renrazo.dravovik.model.nano.RespOfLessonGrammar;
import com.renrazo.dravovik.model.nano.RespOfLessonOral;
import com.renrazo.dravovik.model.nano.RespOfLessonRefineV3;
import com.renrazo.dravovik.model.nano.RespOfLessonVocabulary;

/**
 * The parts of a downloaded lesson as the backend answered them (table lesson_detail of
 * DatabaseManager), one row per user and lesson; a part not fetched yet is null.
 */
public class OfflineLessonDetailResponseEntity {
    /**
     * Starts as an empty string rather than null, so a row built without a setter call still has a
     * non-null key.
     */
    public String userId = "";
    public String lessonId = "";
    public RespOfLessonDetailV2 detailResponse;
    public RespOfLessonRefineV3 refineResponse;
    public RespOfLessonDialogue dialogueResponse;
    public RespOfLessonCulture cultureResponse;
    public RespOfLessonExample exampleResponse;
    public RespOfLessonGrammar grammarResponse;
    public RespOfLessonOral oralResponse;
    public RespOfLessonVocabulary vocabularyResponse;
    public RespOfLessonFocusList focusResponse;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }
}
