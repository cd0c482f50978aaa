/*
 * Shows a follow-up privacy dialog, which cannot be cancelled, asking the user to agree or to
 * continue in a basic mode, and reports the answer through PrivacyChoiceListener. Both buttons
 * share one onClick, which records acceptance in PrivacySettings and lowers the DialogHelper flag
 * before notifying and dismissing. As a result, either choice stops the prompt from reappearing.
 * One range of the content text forwards to spanClickListener and dismisses the dialog, while
 * another opens a policy page. The close icon finishes the host activity instead of dismissing the
 * dialog.
 */
package com.renrazo.dravovik.splash.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.renrazo.base.arch.DialogHelper
import com.renrazo.base.utils.ClickableUrlSpan
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.inflate
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.uikit.dialog.BaseDialogFragment
import com.ss.android.agilelogger.ALog

class PrivacyKeepDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * Receives true from the agree button and false from the basic-mode button. When it is null,
     * the choice is only persisted.
     */
    var choiceListener: PrivacyChoiceListener? = null
    /**
     * Runs when the in-text agreement range is tapped, before the dialog dismisses. This path
     * neither persists acceptance nor touches the DialogHelper flag.
     */
    var spanClickListener: View.OnClickListener? = null
    private val agreementSpan: ClickableSpan = object : ClickableSpan() {

        override fun onClick(v: View) {
            if (spanClickListener != null) {
                spanClickListener!!.onClick(v)
            }
            dismissDialog()
        }

        // Removes the underline and shadow from the tappable range; its color comes from the
        // ForegroundColorSpan laid over the same range.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }


    /**
     * Because the companion is named, Java callers reach show() through
     * PrivacyKeepDialogCompanion.
     */
    companion object PrivacyKeepDialogCompanion {
        /**
         * Works like PrivacyDialog.show: it raises the flag, queues the fragment, and returns the
         * instance so the listeners can be wired.
         */
        fun show(activity: FragmentActivity): PrivacyKeepDialog {
            DialogHelper.setDialogShowing(true)
            var privacyDialog = PrivacyKeepDialog()
            privacyDialog.show(activity.supportFragmentManager, "PrivacyKeepDialog")
            return privacyDialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflate(R.layout.r6)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogCancelable(false)
        setupContentText()
        // Both buttons are routed to this class's onClick, which tells them apart by view id.
        requireView().findViewById<ShapeButton>(R.id.bkn)
            .setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.bko)
            .setOnClickListener(this)

        requireView().findViewById<ImageView>(R.id.r6)
            .setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {
                    // Finishes the attached activity. Once the fragment is detached, activity is
                    // null and the tap does nothing.
                    activity?.finish()
                }
            })
    }

    override fun onStart() {
        super.onStart()
        val wm = dialogInstance?.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        dialogInstance?.window?.attributes = dialogInstance?.window?.attributes?.apply {
            gravity = Gravity.CENTER
            // Only the width is changed. Example: a 1080-pixel screen with 76.toPx() equal to 228
            // gives an 852-pixel-wide window; the height stays as the layout sets it.
            width = com.renrazo.doraemon.utility.getScreenWidth() - 76.toPx()
        }
    }

    private fun setupContentText() {
        val buffer = StringBuffer()
        buffer.append(getString(R.string.a6a))
        val spannableBuilder = SpannableStringBuilder(buffer)

        // The range 10 to 20 (ten characters, end exclusive) is colored and made tappable through
        // agreementSpan. These offsets are tied to the text of R.string.a6a, and setSpan throws if
        // the string is shorter than 20 characters.
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                com.renrazo.doraemon.utility.getColor(R.color.az)
            ),
            10,
            20,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableBuilder.setSpan(agreementSpan, 10, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        //隐私政策说明
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                com.renrazo.doraemon.utility.getColor(R.color.az)
            ),
            67,
            76,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The range 67 to 76 gets a fixed title argument rather than a substring of the buffer, so
        // that label does not follow edits to the resource text.
        spannableBuilder.setSpan(
            ClickableUrlSpan(
                "https://m.site.example/c/new-private",
                "隐私政策简明版",
                false
            ),
            67,
            76,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.bkq).text =
            spannableBuilder
        requireView().findViewById<TextView>(R.id.bkq)
            .setHighlightColor(com.renrazo.doraemon.utility.getColor(R.color.d))
        // Needed so that both spans in this text react to taps rather than only being drawn.
        requireView().findViewById<TextView>(R.id.bkq).movementMethod =
            LinkMovementMethod.getInstance()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (onDismissListener != null) {
            onDismissListener!!.onDismiss(dialog)
        }
    }

    /**
     * Reflects the Dialog window itself rather than the shared DialogHelper flag. It returns false
     * before the dialog is created.
     */
    fun isDialogShowing(): Boolean {
        return dialogInstance?.isShowing ?: false
    }

    override fun onClick(v: View?) {
        // Runs for both buttons, so choosing the basic mode also stores false for is_show_privacy.
        PrivacySettings.markPrivacyAccepted()
        DialogHelper.setDialogShowing(false)
        // A click with a null view still persists the choice and dismisses the dialog, but no
        // listener is notified.
        when (v?.id) {
            R.id.bkn -> {
                ALog.b("privacy_keep_dialog", "click agree button")
                choiceListener?.onPrivacyChoice(true)
            }
            R.id.bko -> {
                ALog.b("privacy_keep_dialog", "click basic function mode button")
                choiceListener?.onPrivacyChoice(false)
            }
        }
        dismissDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
