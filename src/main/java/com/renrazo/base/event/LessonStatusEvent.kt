/*
 * Exposes a nullable lesson id and a study status as plain Java fields through JvmField.
 */
package com.renrazo.base.event

class LessonStatusEvent(
        @JvmField var lessonId: String?,
        @JvmField var studyStatus: Int
)
