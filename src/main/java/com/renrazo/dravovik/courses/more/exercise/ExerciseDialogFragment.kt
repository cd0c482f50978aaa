/*
 * Web fragment for the exercise page that uses ExerciseDetailPresenter and can intercept back
 * presses to show a DetainmentImDialog. When the account reports a bound phone, onCreate runs
 * ImDialogRepository.fetchImDialogState on the IO dispatcher with this fragment as its listener.
 * imShown changes only through onImShownChanged. Back shows the dialog only when the
 * "show_im_flag" argument is true and imShown is set. The dialog's onCloseRequested finishes the
 * activity.
 */
package com.renrazo.dravovik.courses.more.exercise

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.web.BaseWebPresenter
import com.renrazo.base.web.WebViewFragment
import com.renrazo.doraemon.utility.getLifecycleOwner
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.dravovik.courses.step.imdialog.DetainmentImDialog
import com.renrazo.dravovik.courses.step.imdialog.ImDialogListener
import com.renrazo.dravovik.courses.step.imdialog.ImDialogLogger
import com.renrazo.dravovik.courses.step.imdialog.ImDialogRepository
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExerciseDialogFragment : WebViewFragment(), ImDialogListener {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Starts false, so back presses get the default handling until the listener reports the IM as
     * shown.
     */
    private var imShown = false

    /**
     * Delegates so that the concrete presenter is chosen in buildPresenter alone.
     */
    override fun createPresenter(context: Context): MvpPresenter<*> {
        return buildPresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, com.renrazo.dravovik.courses.more.exercise.ExerciseDialogFragment.Companion.quickRedirect, false, 35086).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        val listener = this
        // Skipped when the account module is missing or the phone is not bound, which leaves
        // imShown false.
        if (ModuleManager.getAccountModule()?.isBoundPhone() == true) {
            // Runs in the fragment's lifecycleScope, so the fetch is cancelled when the fragment's
            // lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                ImDialogRepository.fetchImDialogState(listener)
            }
        }
    }

    override fun buildPresenter(context: Context): BaseWebPresenter {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, com.renrazo.dravovik.courses.more.exercise.ExerciseDialogFragment.Companion.quickRedirect, false, 35092)
        if (result.isSupported) {
            return result.result as BaseWebPresenter
        }
        return ExerciseDetailPresenter(context)
    }

    override fun onBackPressed(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.exercise.ExerciseDialogFragment.Companion.quickRedirect, false, 35087)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Both conditions must hold, and a missing arguments bundle counts as false. True is
        // returned in either case, so the press is always reported as handled.
        if (arguments?.getBoolean("show_im_flag") == true && imShown) {
            updateToolbarIcon()
        } else {
            super.onBackPressed()
        }
        return true
    }

    private fun updateToolbarIcon() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.exercise.ExerciseDialogFragment.Companion.quickRedirect, false, 35090).isSupported) {
            return
        }
        // A null context leaves dialog null, and every later dialog call is then skipped by its
        // safe call.
        val dialog = context?.let { DetainmentImDialog(it) }
        dialog?.setListener((this as ImDialogListener))
        // The lifecycle owner is set only when the context can supply one.
        context?.let { context ->
            (context.getLifecycleOwner())?.let {
                dialog?.setLifecycleOwner(it)
            }
        }
        dialog?.setPageName("exercise")
        // Logs the popup under the same "exercise" page name given to the dialog.
        ImDialogLogger.logPopupShow("exercise")
        dialog?.show()
    }

    override fun onCloseRequested() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.exercise.ExerciseDialogFragment.Companion.quickRedirect, false, 35088).isSupported) {
            return
        }
        // Closing from the dialog ends the whole activity, not only this fragment.
        activity?.finish()
    }

    override fun onImShownChanged(isShown: Boolean) {
        imShown = isShown
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.exercise.ExerciseDialogFragment.Companion.quickRedirect, false, 35091).isSupported) {
            return
        }
        super.onDestroyView()
    }
}
