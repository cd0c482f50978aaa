/*
 * Shows a bar with cancel and download buttons, inflated into this LinearLayout, which handles
 * both buttons' clicks itself. The caller sets a BatchDownloadListener and reports the selected
 * count through updateDownloadButton. Each tap notifies the listener and then hides the bar,
 * except a download tap made without network.
 */
package com.renrazo.dravovik.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.toast.ToastUtil
import com.renrazo.dravovik.R

class BatchDownloadToolbarLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Optional; with no listener set, the buttons still hide the bar.
     */
    private var downloadController : BatchDownloadListener? = null

    private lateinit var mCancelBtn: TextView
    private lateinit var mDownloadBtn: TextView


    init {


        // Attaching to this view makes the inflated buttons its children, so the findViewById
        // calls below only work after this line.
        LayoutInflater.from(context).inflate(R.layout.download_toolbar_layout, this, true)

        mCancelBtn = findViewById(R.id.cancel_btn)
        mDownloadBtn = findViewById(R.id.download_btn)

        mCancelBtn.setOnClickListener(this)
        mDownloadBtn.setOnClickListener(this)

    }
    fun setDownloadController(controller: BatchDownloadListener?){
        downloadController = controller
    }

    /**
     * Disables the download button when nothing is selected, otherwise shows the selected count.
     */
    fun updateDownloadButton(count: Int){
        // A count of 3 enables the button and formats 3 into download_lesson_format; zero or a
        // negative count disables it and shows the plain label.
        if (count <= 0) {
            mDownloadBtn.setTextColor(resources.getColor(R.color.n400))
            mDownloadBtn.isEnabled = false
            mDownloadBtn.text = resources.getString(R.string.download_lesson)
        } else {
            mDownloadBtn.isEnabled = true
            mDownloadBtn.setTextColor(resources.getColor(R.color.g500))
            mDownloadBtn.text = resources.getString(R.string.download_lesson_format, count)
        }
    }


    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        val id = view?.id


        when (id) {
            R.id.cancel_btn ->
            {
                downloadController?.onCancelClick()
                this.visibility = View.GONE
            }
            R.id.download_btn ->
            {
                // Returning here leaves the bar visible and the listener uncalled, so the user can
                // tap again once online.
                if (!NetworkUtils.isNetworkAvailable(context)){
                    ToastUtil.showToast(context, R.string.no_network_available)
                    return
                }
                downloadController?.onDownloadClick()
                this.visibility = View.GONE
            }
        }
    }
}
