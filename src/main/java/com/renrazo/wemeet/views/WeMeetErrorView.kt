/*
 * Shows an error panel whose texts and retry button depend on whether the network is reachable and
 * on the server error code. showError makes the view visible, then picks the network branch or the
 * server branch. Both branches set the visibility of all three children, so nothing from a
 * previous call stays shown.
 */
package com.renrazo.wemeet.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.common.utility.NetworkUtils
import com.renrazo.dravovik.R

class WeMeetErrorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val firstText: TextView
    private val secondText: TextView
    private val retryButton: TextView

    init {

        LayoutInflater.from(context).inflate(R.layout.wemeet_layout_error, this, true)
        firstText = findViewById(R.id.tv_first_text)
        secondText = findViewById(R.id.tv_second_text)
        retryButton = findViewById(R.id.tv_retry_button)
    }

    /**
     * btnClickBlock becomes the retry button's click listener and replaces any earlier one; it is
     * attached only in the branches that show the button.
     */
    fun showError(
            errorCode: Int,
            errorMsg: String,
            btnClickBlock: () -> Unit
    ) {
        visibility = View.VISIBLE
        if (NetworkUtils.isNetworkAvailable(context).not()) {
            showNetworkError(btnClickBlock)
        } else {
            showServerError(errorCode, errorMsg, btnClickBlock)
        }
    }

    private fun showNetworkError(retryAction: () -> Unit) {
        firstText.visibility = View.VISIBLE
        firstText.setText(R.string.ol_check_network)
        secondText.visibility = View.VISIBLE
        secondText.setText(R.string.ol_network_error_second_tip)
        retryButton.visibility = View.VISIBLE
        retryButton.setOnClickListener {
            retryAction.invoke()
        }
    }

    private fun showServerError(errorCode: Int, errorMsg: String, retryAction: () -> Unit) {
        // Codes 16800 through 16899 show the server's message with no retry button, and fall back
        // to the generic server text when the message is empty. For example, 16850 with "" shows
        // ol_server_error alone, while 500 shows the generic text plus a retry button.
        if (errorCode in 16800..16899) {
            firstText.visibility = View.VISIBLE
            if (errorMsg.isEmpty().not()) {
                firstText.text = errorMsg
            } else {
                firstText.setText(R.string.ol_server_error)
            }
            secondText.visibility = View.GONE
            retryButton.visibility = View.GONE
        } else {
            firstText.visibility = View.VISIBLE
            firstText.setText(R.string.ol_server_error)
            secondText.visibility = View.GONE
            retryButton.visibility = View.VISIBLE
            retryButton.setOnClickListener {
                retryAction.invoke()
            }
        }
    }
}
