package com.renrazo.dravovik.account.carsi

import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity

/**
 * Asks the user for the captcha the account service demands before it sends a code or signs in:
 * a dialog with the captcha picture (base64), the service's message and a field; the text typed
 * goes to the listener.
 */
class CaptchaSender(private val activity: FragmentActivity) {

    interface CaptchaListener {
        fun onCaptchaInput(captcha: String)
    }

    fun showCaptcha(captcha: String?, message: String?, type: Int, listener: CaptchaListener) {
        if (activity.isFinishing) {
            return
        }
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        if (!captcha.isNullOrEmpty()) {
            try {
                val bytes = Base64.decode(captcha, Base64.DEFAULT)
                val image = ImageView(activity)
                image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                layout.addView(image)
            } catch (e: IllegalArgumentException) {
            }
        }
        val input = EditText(activity)
        layout.addView(input)
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setView(layout)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onCaptchaInput(input.text.toString().trim()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

}
