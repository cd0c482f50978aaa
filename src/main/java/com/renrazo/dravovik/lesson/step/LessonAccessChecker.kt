package com.renrazo.dravovik.lesson.step

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renrazo.base.SchemaHandler
import com.renrazo.base.widget.PrivilegeDialog
import com.renrazo.modulemanager.ModuleManager

/**
 * What the lesson steps check before they go on: the lesson's privilege (0 locked: the privilege
 * dialog; else open) and the sign-in, the steps seen (LessonStepHelper), and the way to the next
 * step (its schema) or back to the lesson page.
 */
object LessonAccessChecker {

    /** Records that the lesson's step (1 words, 3 grammar, ...) was seen. */
    @JvmStatic
    fun markViewed(lessonId: String?, step: Int) {
        LessonStepHelper.completeStep(lessonId, step)
    }

    /**
     * Whether the step may be used: a locked lesson (privilege 0) shows the privilege dialog; unless
     * the step may be used without the sign-in (allowWithoutLogin), the sign-in starts when nobody
     * is signed in.
     */
    @JvmStatic
    fun checkAccess(context: Context?, allowWithoutLogin: Boolean, privilegeStatus: Int): Boolean {
        context ?: return false
        if (privilegeStatus == 0) {
            PrivilegeDialog(context, "lesson_detail", null).show()
            return false
        }
        val account = ModuleManager.getAccountModule()
        if (!allowWithoutLogin && account?.isLogin() != true) {
            account?.login(context, "lesson_detail")
            return false
        }
        return true
    }

    /**
     * Goes on from the step to the next one: its fragment when the step holds it ready (shown in
     * place of the step), else its schema with the lesson's arguments.
     */
    @JvmStatic
    fun navigate(fragmentManager: FragmentManager?, from: Fragment, next: Fragment?, schema: String?, args: Bundle,
                 privilegeStatus: Int, nextType: Int?, lessonId: String) {
        if (!checkAccess(from.context, true, privilegeStatus)) {
            return
        }
        if (next != null && fragmentManager != null) {
            next.arguments = args
            fragmentManager.beginTransaction().hide(from).show(next).commitAllowingStateLoss()
            return
        }
        if (!schema.isNullOrEmpty()) {
            SchemaHandler.openSchema(from.context, schema, args)
        }
    }

    /** Back from a step: the lesson page it was opened over comes back. */
    @JvmStatic
    fun onBack(fragment: Fragment) {
        fragment.activity?.supportFragmentManager?.popBackStack()
    }
}
