package com.renrazo.dravovik.lesson.step.refine.manuscript

import com.renrazo.dravovik.model.nano.LessonRefineV3Response
import com.renrazo.dravovik.model.nano.Module

/**
 * The modules of a refine response in their order: the one before or after a module type, and the
 * module whose manuscript covers a point of the lesson audio.
 */
object ManuscriptModuleRegistry {

    fun getPreviousModule(response: LessonRefineV3Response?, moduleType: Int): Module? {
        val modules = response?.moduleList ?: return null
        val index = modules.indexOfFirst { it.moduleType == moduleType }
        return if (index > 0) modules[index - 1] else null
    }

    fun getNextModule(response: LessonRefineV3Response?, moduleType: Int): Module? {
        val modules = response?.moduleList ?: return null
        val index = modules.indexOfFirst { it.moduleType == moduleType }
        return if (index >= 0 && index + 1 < modules.size) modules[index + 1] else null
    }

    /** The type of the last module starting at or before seconds into the audio (the first if none). */
    fun getModuleTypeAt(response: LessonRefineV3Response?, seconds: Long): Int? {
        val modules = response?.moduleList ?: return null
        var found = modules.firstOrNull()
        modules.forEach { module ->
            val start = startTimeOf(module)
            if (start != null && start <= seconds * 1000) {
                found = module
            }
        }
        return found?.moduleType
    }

    /** Where a module's first manuscript starts (ms), or null for a module with none. */
    fun startTimeOf(module: Module?): Int? {
        module ?: return null
        module.essentialModule?.firstOrNull()?.sentenceList?.firstOrNull()?.let { return it.startTime }
        return module.moduleItem?.firstOrNull { !it.manuscripts.isNullOrEmpty() }?.manuscripts?.first()?.startTime
    }

    /** Where a module's last manuscript ends (ms), or null for a module with none. */
    fun endTimeOf(module: Module?): Int? {
        module ?: return null
        module.essentialModule?.lastOrNull()?.sentenceList?.lastOrNull()?.let { return it.endTime }
        return module.moduleItem?.lastOrNull { !it.manuscripts.isNullOrEmpty() }?.manuscripts?.last()?.endTime
    }
}
