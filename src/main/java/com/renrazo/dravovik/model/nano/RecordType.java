/*
 * Declares int codes for where a record comes from, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface RecordType {
    public static final int UnknownRecordType = 0;
    public static final int LessonPage = 1;
    public static final int Audio = 2;
    public static final int LivePlatform = 3;
}
