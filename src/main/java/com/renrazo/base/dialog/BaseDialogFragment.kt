/*
 * Base DialogFragment that applies a dimmed dialog style and gives its show, dismiss and cancel
 * listener fields to each dialog it creates. It adds itself through a transaction that tolerates
 * state loss.
 */
package com.renrazo.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dravovik.openlanguage.commonlib.R

open class BaseDialogFragment : DialogFragment() {

    private var showListener: DialogInterface.OnShowListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var cancelListener: DialogInterface.OnCancelListener? = null

    fun getDismissListener(): DialogInterface.OnDismissListener? {
        return dismissListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the style here, before onCreateDialog runs, makes the created dialog use the
        // dialog_hasDim theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_hasDim)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // When no dialog exists, turning showsDialog off makes super.onActivityCreated skip the
        // dialog setup and treat this as a plain fragment.
        if (dialog == null) {
            showsDialog = false
        }

        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Null fields pass null, so the dialog then has no listener of that kind.
        dialog.setOnShowListener(showListener)
        dialog.setOnDismissListener(dismissListener)
        dialog.setOnCancelListener(cancelListener)
        return dialog
    }

    /**
     * Unlike the default show, the commit is allowed after the host has saved its state, so
     * showing late does not throw, but the addition may be lost if that state is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction?.also {
            it.add(this, tag)
            it.commitAllowingStateLoss()
        }
    }
}
