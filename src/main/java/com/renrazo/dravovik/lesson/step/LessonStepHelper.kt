package com.renrazo.dravovik.lesson.step

/**
 * The steps of the open lesson page that were completed (lesson id -> step numbers). A lesson page
 * starts a fresh record with init().
 */
object LessonStepHelper {
    private val completedSteps = HashMap<String, MutableSet<Int>>()

    @JvmStatic
    fun init() {
        completedSteps.clear()
    }

    @JvmStatic
    fun completeStep(lessonId: String?, step: Int) {
        lessonId ?: return
        completedSteps.getOrPut(lessonId) { HashSet() }.add(step)
    }
}
