/*
 * Shows a card for a user's fusion VIP subscription. bind hides the whole view unless the user
 * exists and has a positive expireTime. Otherwise it fills the avatar, nickname, an optional
 * milestone badge and an expiry line, and makes a tap open the given schema. The layout is
 * inflated in init, so bind relies on baseAvatar, userName, mileStoneIcon and expiredDate already
 * existing. Every entry point first offers the call to a patch redirect and returns early when
 * that redirect reports support.
 */
package com.renrazo.profile.coursemall.ezo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.formatDate
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.setVisible
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.modulemanager.ModuleManager
import kotlinx.android.synthetic.main.rh.view.*

class EZOClassUserCardView : ConstraintLayout {

    init {
        initView()
    }

    private fun initView() {
        if (changeQuickRedirect != null) {
            val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 64985)
            if (patch.isSupported) {
                return
            }
        }
        // attachToRoot is true, so the layout's children become direct children of this
        // ConstraintLayout, where the synthetic lookups in bind find them.
        LayoutInflater.from(context).inflate(R.layout.rh, this, true);
    }

    private var currentMileStoneId = 0;
    // These are inclusive bounds on the milestone ids that get a badge in bind.
    private val minMileStoneId = 21010;
    private val maxMileStoneId = 26000;


    fun bind(item: UserEntity?, schema: String?) {
        if (changeQuickRedirect != null) {
            val patch = PatchProxy.proxy(arrayOf<Any?>(item, schema), this, changeQuickRedirect, false, 64988)
            if (patch.isSupported) {
                return
            }
        }
        // An expireTime that is missing, zero or negative counts as no subscription, so the card
        // is hidden and none of the fields below are touched.
        if (item == null || (item?.fusionVipInfo?.expireTime ?: 0L) <= 0L) {
            setGone(this)
        } else {
            setVisible(this)
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(baseAvatar)
                    .imageUrl(item?.avatarUrl)
                    .cornersRadiusParams(OLImageRequestBuilder.CornersRadiusParams(12F, 12F, 12F, 12F))
                    .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(30.toPx(), 30.toPx()))
                    .build()
            )

            userName?.let { it.text = item?.nickName }
            // A null mileStoneId leaves the icon's visibility as an earlier bind set it.
            item?.mileStoneId?.let { mMileStoneId ->
                if ((mMileStoneId in minMileStoneId..maxMileStoneId) || mMileStoneId == currentMileStoneId) {
                    mileStoneIcon?.let {
                        it.visibility = View.VISIBLE
                    }
                    mileStoneIcon?.setImageResource(R.drawable.lb)
                    var resId = 0
                    // The resource module's value for this milestone id becomes the drawable's
                    // level, and the level falls back to 0 when the module or the value is absent.
                    ModuleManager.getResourceModule()?.getColorRes(mMileStoneId)?.let {
                        resId = it
                    }
                    mileStoneIcon?.setImageLevel(resId)
                } else
                    mileStoneIcon?.visibility = View.GONE
            }
            // expireTime is in seconds, and multiplying by 1000 gives milliseconds to compare with
            // the clock, for example 1,600,000,000 becomes 1,600,000,000,000.
            val durationTime: Long = (item?.fusionVipInfo?.expireTime ?: 0L) * 1000
            if (durationTime <= 0L) {
                expiredDate?.visibility = View.INVISIBLE
            } else if (durationTime < System.currentTimeMillis()) {
                expiredDate?.let {
                    it.visibility = View.VISIBLE
                }
                expiredDate?.let {
                    it.setText("订阅包已到期，记得续费哦～")
                }
            } else {
                expiredDate?.let {
                    it.visibility = View.VISIBLE
                }
                expiredDate?.text = "课程到期时间：" + (durationTime formatDate "yyyy.MM.dd")
            }

            // Each bind replaces the click listener, so a tap follows the schema from the latest
            // bind.
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    //跳转
                    if (changeQuickRedirect != null) {
                        val patch = PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 64984)
                        if (patch.isSupported) {
                            return
                        }
                    }
                    SchemaHandler.openSchema(context, schema ?: "")
                }

            })
        }
    }

    companion object {
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
}
