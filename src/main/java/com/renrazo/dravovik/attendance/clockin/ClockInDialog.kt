package com.renrazo.dravovik.attendance.clockin

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.app.Dialog
import com.renrazo.base.arch.DialogHelper
import com.renrazo.dravovik.attendance.clockin.share.ClockInShareInfo
import com.renrazo.dravovik.entities.ClockInEntity

/**
 * A full-screen clock-in popup on the given layout. showClockIn binds the clock-in and shows the
 * popup at the clock-in level (7) of DialogHelper; the share button hands the share picture to
 * the share preview.
 */
abstract class ClockInDialog(context: Context, layoutId: Int) : Dialog(context) {

    /** The popup's name in the reports. */
    open var clockKey: String = "clock_in"

    private var clockType: String = "auto_clock"

    open fun getClockType(): String = clockType

    open fun setClockType(clockType: String) {
        this.clockType = clockType
    }

    private var shareInfo: ClockInShareInfo? = null
    private var extra: Map<String, String>? = null

    init {
        setContentView(layoutId)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    open fun bindEntity(data: ClockInEntity) {}

    /** The content name of the report events. */
    fun clockContent(): String = clockKey

    fun onShareClicked() {
        dismiss()
        // The popup gives its turn back as dismiss() takes its window off the screen; the share
        // preview asks for the turn after that.
        Handler(Looper.getMainLooper()).post { shareInfo?.share(extra) }
    }

    fun showClockIn(entity: ClockInEntity, shareInfo: ClockInShareInfo?, extra: Map<String, String>?) {
        this.shareInfo = shareInfo
        this.extra = extra
        bindEntity(entity)
        DialogHelper.showDialog(this, 7)
    }
}
