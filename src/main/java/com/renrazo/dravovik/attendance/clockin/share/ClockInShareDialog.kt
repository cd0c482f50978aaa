/*
 * Shows a full-screen share card for a clock-in record. Setup stretches the window, inflates the
 * layout, loads a background image, and fills the card from the share data, including a seven-day
 * strip. It then wires the buttons. One of two share bars is shown, chosen by isGreen; either bar
 * can give way to the b8_ panel, and updateLayoutVisibility brings the matching bar back after a
 * share or cancel. Every share click passes a channel number to shareTo and then logs through
 * logShareEvent.
 */
package com.renrazo.dravovik.attendance.clockin.share

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.setRoundCorners
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.ClockInShareData
import com.renrazo.share.ShareDialog
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONException
import org.json.JSONObject

class ClockInShareDialog(context: Context?, jsonObject: JSONObject?, val shareInfo: ClockInShareData?, listener: DialogInterface.OnCancelListener? = null)
    : ShareDialog(context, jsonObject, listener) {

    /**
     * Runs after super.onStart so the base dialog has started before the share detail is set, and
     * runs again on each start.
     */
    override fun onStart() {
        super.onStart()
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setShareDataDetail(shareInfo?.shareDetail)
    }

    /**
     * Gives the window zero padding and a match-parent size so the layout covers the whole screen.
     * The attributes are written back so the window applies the changed size.
     */
    override fun setupViews() {
        window?.apply {
            (this.decorView as View).setPadding(0,0,0,0)
            val params = this.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            this.attributes = params
            // A dim amount of 1 is the maximum, so anything behind the dialog is fully darkened.
            this.setDimAmount(1f)
        }
        setContentView(R.layout.br)
        setCanceledOnTouchOutside(true)
        SentencePresenter.loadShareImage(context, getScreenHeight(), findViewById<EZImageView>(R.id.b83), shareInfo?.imageUrl)

        bindContent()

        // A null shareInfo or a false isGreen leaves the layout's default bar visibility
        // unchanged.
        if (shareInfo?.isGreen == true){
            findViewById<ShapeConstraintLayout>(R.id.b87).visibility = View.GONE
            findViewById<ShapeConstraintLayout>(R.id.b84).visibility = View.VISIBLE
        }

        findViewById<ShapeConstraintLayout>(R.id.b84).setOnClickListener {
            shareTo(4)
            logShareEvent(shareInfo)
        }
        // INVISIBLE rather than GONE keeps the b84 bar's space in the layout while the b8_ panel
        // is shown.
        findViewById<ImageView>(R.id.b7a).setOnClickListener {
            findViewById<ShapeConstraintLayout>(R.id.b84)?.visibility = View.INVISIBLE
            findViewById<ShapeConstraintLayout>(R.id.b8_)?.visibility = View.VISIBLE
        }

        findViewById<ShapeConstraintLayout>(R.id.b87)?.setOnClickListener {
            shareTo(4)
            logShareEvent(shareInfo)
        }
        // After sharing to channel 1, the b8_ panel is hidden and the bar for the current isGreen
        // value comes back.
        findViewById<TextView>(R.id.b88)?.setOnClickListener {
            shareTo(1)
            logShareEvent(shareInfo)
            updateLayoutVisibility()
        }
        findViewById<TextView>(R.id.b89)?.setOnClickListener {
            shareTo(2)
            logShareEvent(shareInfo)
            updateLayoutVisibility()
        }
        findViewById<ImageView>(R.id.b7f)?.setOnClickListener {
            findViewById<ShapeConstraintLayout>(R.id.b87)?.visibility = View.INVISIBLE
            findViewById<ShapeConstraintLayout>(R.id.b8_)?.visibility = View.VISIBLE
        }
        // Both cancel paths also reset the panels, so the dialog is in its default bar state if it
        // is shown again.
        findViewById<TextView>(R.id.b85)?.setOnClickListener {
            cancel()
            updateLayoutVisibility()
        }
        findViewById<View>(R.id.axi)?.setOnClickListener {
            cancel()
            updateLayoutVisibility()
        }
    }

    /**
     * Always hides b8_ and shows exactly one bar: b84 when isGreen is true, otherwise b87,
     * including when shareInfo is null.
     */
    private fun updateLayoutVisibility() {
        findViewById<ShapeConstraintLayout>(R.id.b8_)?.visibility = View.GONE
        if (shareInfo?.isGreen == true){
            findViewById<ShapeConstraintLayout>(R.id.b84)?.visibility = View.VISIBLE
        }
        else
            findViewById<ShapeConstraintLayout>(R.id.b87)?.visibility = View.VISIBLE
    }

    /**
     * The rounded corners and font are applied even without data; the typeface is skipped when it
     * is null. Every text and image binding is skipped when shareInfo is null.
     */
    private fun bindContent() {
        findViewById<ShapeConstraintLayout>(R.id.b7o)?.setRoundCorners(toPxF(16))
        FontTypeUtils.sMuliBoldFontTypeface?.let { typeface ->
            findViewById<TextView>(R.id.b7v)?.typeface = typeface
            findViewById<TextView>(R.id.b81)?.typeface = typeface
        }
        shareInfo?.let {
            UIUtils.setTextOrGone(findViewById<TextView>(R.id.b7p), it.title)
            UIUtils.setTextOrGone(findViewById<TextView>(R.id.b7r), it.subtitle)
            UIUtils.setTextOrGone(findViewById<TextView>(R.id.b7q), it.desc)
            UIUtils.setTextOrGone(findViewById<TextView>(R.id.b7v), it.dayText)
            UIUtils.setTextOrGone(findViewById<TextView>(R.id.b7u), it.bonus)
            addWeekItems(it.currentWeekDay())
            UIUtils.setTextOrGone(findViewById<TextView>(R.id.b81), it.dateText())
            UIUtils.setTextOrGone(findViewById<TextView>(R.id.b7t), it.rewardText())
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(findViewById<EZImageView>(R.id.b7s))
                    .imageUrl(it.imageUrl).cornerRadius(16f).build())
        }
    }

    /**
     * With no current weekday, nothing is added and the strip stays empty.
     */
    private fun addWeekItems(today: Int?) {
        if (today == null) {
            return
        }
        val weekCount = 7
        val rectWidth = toPx(26)
        val rectHeight = toPx(22)
        // Screen width less two 38dp side insets, seven 26dp cells and two 22dp amounts, split
        // across six gaps with integer division. For example, 1080px at density 3 gives (1080 -
        // 228 - 546 - 132) / 6 = 29px per gap.
        val marginHorizontal = (getScreenWidth() - toPx(38) - toPx(38) - rectWidth * weekCount - rectHeight - rectHeight) / (weekCount - 1)
        // One params instance, marginHorizontal wide and rectWidth tall, is reused for every
        // spacer.
        val params = LinearLayout.LayoutParams(marginHorizontal, rectWidth)
        // Adds seven day items with a spacer after each except the last, giving six spacers. Only
        // the item whose index equals today is marked.
        for (day in 0..6) {
            val itemView = ClockInSharePreviewWeekItemView(context)
            itemView.bind(day, day == today)
            findViewById<LinearLayout>(R.id.b82)?.addView(itemView)
            if (day != 6) {
                findViewById<LinearLayout>(R.id.b82)?.addView(View(context), params)
            }
        }
    }

    /**
     * Sends nothing when the share data, its detail or its record id is null.
     */
    fun logShareEvent(shareData: ClockInShareData?) {
        shareData?.shareDetail?.shareRecordId?.let { id ->
            val shareJson = JSONObject()
            try {
                // An id of 999999 is logged as special_code; 1000000 and above as normal_code.
                if (id < 1_000_000) {
                    shareJson.put("content", "special_code")
                } else {
                    shareJson.put("content", "normal_code")
                }
            } catch (e: JSONException) {

            }
            // If the put fails, the exception is ignored and the event is still sent with whatever
            // the object holds.
            AppLogNewUtils.onEventV3("qr_code_share", shareJson)
        }
    }
}
