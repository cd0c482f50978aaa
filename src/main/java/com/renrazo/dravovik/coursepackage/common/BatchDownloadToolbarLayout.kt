/*
 * Toolbar view with a cancel and a download button that shows how many lessons are pending and
 * passes button taps to an optional DownloadController. Callers set downloadController and call
 * updateDownloadCount when the selection changes. onClick tells the two buttons apart by view id,
 * and each path hides the toolbar after it calls the controller.
 */
package com.renrazo.dravovik.coursepackage.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.toast.ToastUtils
import com.renrazo.dravovik.coursepackage.R

class BatchDownloadToolbarLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Optional; when it is null, a tap still hides the toolbar, but nothing is started or
     * cancelled.
     */
    var downloadController: DownloadController? = null

    private var cancelButton: TextView
    private var downloadButton: TextView

    init {
        // attachToRoot is true, so the inflated children are added to this LinearLayout, and the
        // findViewById calls below can find the buttons.
        LayoutInflater.from(getContext()).inflate(R.layout.download_toolbar_layout, this, true)

        cancelButton = findViewById(R.id.cancel_btn)
        downloadButton = findViewById(R.id.download_btn)

        cancelButton.setOnClickListener(this)
        downloadButton.setOnClickListener(this)
    }

    /**
     * A count of zero or less disables the button and shows the plain label. A count of 3 enables
     * the button and formats 3 into the label string.
     */
    fun updateDownloadCount(downloadCount: Int) {
        if (downloadCount <= 0) {
            downloadButton.setTextColor(resources.getColor(R.color.n400))
            downloadButton.isEnabled = false
            downloadButton.text = resources.getString(R.string.download_lesson)
        } else {
            downloadButton.isEnabled = true
            downloadButton.setTextColor(resources.getColor(R.color.g500))
            downloadButton.text = resources.getString(R.string.download_lesson_format, downloadCount)
        }
    }

    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        when (v?.id) {
            R.id.cancel_btn -> {
                if (downloadController != null) {
                    downloadController!!.cancelDownload()
                }

                // The toolbar hides after cancel whether or not a controller is set.
                visibility = GONE
            }
            R.id.download_btn -> {
                // With no network, this shows a toast and returns early, so the toolbar stays
                // visible and startDownload is not called.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.show(context, R.string.no_network_available)
                    return
                }

                if (downloadController != null) {
                    downloadController!!.startDownload()
                }

                visibility = GONE
            }
        }
    }
}
