/*
 * Presents the first privacy prompt as a centered dialog fragment that cannot be cancelled, with
 * two colored, tappable ranges in its text. The companion show() raises the shared DialogHelper
 * showing flag. Each button handler lowers that flag, runs the host's optional listener, then
 * dismisses. Only the agree path calls PrivacySettings.markPrivacyAccepted, which is the value
 * shouldShowPrivacy reads. Whether the later button appears depends on a flag read from a bundled
 * properties asset. In debug builds, two text views are also wired to the login-mode listeners.
 */
package com.renrazo.dravovik.splash.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.renrazo.base.arch.DialogHelper
import com.renrazo.base.BaseApplication
import com.renrazo.base.utils.ClickableUrlSpan
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.inflate
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.uikit.dialog.BaseDialogFragment
import com.ss.android.agilelogger.ALog
import java.util.Properties

/**
 * Blocking first-run privacy prompt. Agreeing persists acceptance, while "later" runs its
 * callback and dismisses without persisting it, so the prompt shows again next time.
 */
class PrivacyDialog : BaseDialogFragment() {
    /**
     * Optional hook the host may set. It runs after acceptance is persisted and the showing flag
     * is cleared, and it is read only at click time.
     */
    var agreeClickListener: View.OnClickListener? = null
    /**
     * Optional hook for the later button. Nothing is persisted on that path, so shouldShowPrivacy
     * keeps returning true and the prompt can appear again.
     */
    var laterClickListener: View.OnClickListener? = null

    companion object {
        /**
         * Returns the instance at once so callers can assign the listener fields. Assigning them
         * after show() still takes effect because they are read only when a button is tapped.
         */
        fun show(activity: FragmentActivity): PrivacyDialog {
            // The showing flag is set before the fragment transaction is queued; in this class
            // the agree and later buttons clear it.
            DialogHelper.setDialogShowing(true)
            var privacyDialog = PrivacyDialog()
            privacyDialog.show(activity.supportFragmentManager, "PrivacyDialog")
            return privacyDialog
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The inflater and container parameters are not passed on; the layout is inflated through
        // the shared utility instead.
        return inflate(R.layout.r7)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Cancelling is turned off through the base class, so the buttons wired below are the
        // exits this class provides.
        setDialogCancelable(false)
        // Must run after the view exists, because setupPrivacyText looks up its TextView through
        // requireView().
        setupPrivacyText()
        requireView().findViewById<ShapeButton>(R.id.bkn)
                .setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View) {
                        ALog.b("privacy_dialog", "click agree button")
                        // Acceptance is stored before the host listener runs, so it is recorded
                        // even if that listener throws.
                        PrivacySettings.markPrivacyAccepted()
                        DialogHelper.setDialogShowing(false)
                        if (agreeClickListener != null) {
                            agreeClickListener!!.onClick(requireView().findViewById<ShapeButton>(R.id.bkn))
                        }
                        dismissDialog()
                    }
                })

        requireView().findViewById<TextView>(R.id.bm5)
                .setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View) {
                        // Clears the showing flag without persisting anything, so the next
                        // shouldShowPrivacy check still returns true.
                        DialogHelper.setDialogShowing(false)
                        if (laterClickListener != null) {
                            laterClickListener!!.onClick(requireView().findViewById<TextView>(R.id.bm5))
                        }
                        dismissDialog()
                    }
                })

        // Ties the later button's visibility to the asset flag: single style hides it, leaving
        // agree as the only button.
        visible(requireView().findViewById<TextView>(R.id.bm5), !isSinglePrivacyStyle())
        val applicationContext = BaseApplication.getAppContext()
        // In debug builds, tapping bmg sets the project retry count to 1 and tapping bkz sets it
        // to 0. Because bkz is also the privacy text view, a tap outside its link ranges triggers
        // the retry-count listener there.
        if (applicationContext.isDebugMode) {
            // Guards against layouts that lack this view, since findViewById returns null when the
            // id is absent.
            if (requireView().findViewById<TextView>(R.id.bmg) != null) {
                requireView().findViewById<TextView>(R.id.bmg)
                        .setOnClickListener(PrivacyLoginLaterClickListener)
            }
            if (requireView().findViewById<TextView>(R.id.bkz) != null) {
                requireView().findViewById<TextView>(R.id.bkz)
                        .setOnClickListener(PrivacyLoginNormalClickListener)
            }
        }
    }

    /**
     * 是否是单文案样式
     */
    private fun isSinglePrivacyStyle(): Boolean {
        // The flag is read fresh from assets on every call. If the file is missing or unreadable,
        // the exception is printed and the empty Properties makes the method return false, so the
        // later button stays visible.
        val properties = Properties()
        try {
            val ipsStream = getAppContext().assets.open("privacy.properties")
            properties.load(ipsStream)
            ipsStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only the exact string "true" selects single style; any other value, or no value at all,
        // returns false.
        return properties.getProperty("is_single_privacy_style") == "true"
    }

    override fun onStart() {
        super.onStart()
        val wm =
            dialogInstance?.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        // Assigning the modified attributes back to window.attributes is what makes the window
        // apply them; editing the object alone does not push the change.
        dialogInstance?.window?.attributes = dialogInstance?.window?.attributes?.apply {
            gravity = Gravity.CENTER
            // Example: if getScreenWidth() returns 1080 and 76.toPx() gives 228, the window is 852
            // pixels wide and centered, leaving 114 on each side.
            width = com.renrazo.doraemon.utility.getScreenWidth() - 76.toPx()
            // The height is fixed whatever the screen size, unlike PrivacyKeepDialog, which leaves
            // height untouched.
            height = 349.toPx()
        }
    }

    private fun setupPrivacyText() {
        val buffer = StringBuffer()
        buffer.append(getString(R.string.a65))
        val spannableBuilder = SpannableStringBuilder(buffer)
        // Offsets 8 to 14 and 15 to 21 are character positions hard-coded against the text of
        // R.string.a65. The end index is exclusive, so each range covers six characters. If the
        // string is shorter than 21 characters, substring and setSpan throw.
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                com.renrazo.doraemon.utility.getColor(R.color.az)
            ), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The link receives the same six characters as its title argument, so the label follows
        // whatever text the resource holds at those offsets.
        spannableBuilder.setSpan(
            ClickableUrlSpan(
                "https://m.site.example/m/service/",
                buffer.substring(8, 14)
            ), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second range starts one past the first range's end, so the character at index 14 is
        // neither colored nor clickable.
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                com.renrazo.doraemon.utility.getColor(R.color.az)
            ), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableBuilder.setSpan(
            ClickableUrlSpan(
                "https://m.site.example/m/private/",
                buffer.substring(15, 21)
            ), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.bkz).text =
                spannableBuilder
        requireView().findViewById<TextView>(R.id.bkz)
                .setHighlightColor(com.renrazo.doraemon.utility.getColor(R.color.d))
        // Without LinkMovementMethod, the ClickableUrlSpan ranges would be drawn but would not
        // respond to taps.
        requireView().findViewById<TextView>(R.id.bkz).movementMethod =
                LinkMovementMethod.getInstance()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // After the base dismissal handling, forwards to the dismiss listener held by the base
        // class, if one is set.
        if (onDismissListener != null) {
            onDismissListener!!.onDismiss(dialog)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
