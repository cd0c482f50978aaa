/*
 * Builds a row of login-platform icons inside a ConstraintLayout and adds at most one hint bubble
 * above a WeChat or phone icon. At construction, init picks the platforms from XML attributes and
 * app switches, and addPlatformViews turns each one into a chained ImageView. A click on the phone
 * or carsi icon goes to its callback. A click on any other icon builds an Intent for
 * AuthorizeLoginActivity carrying enter_from and the icon's tag, and hands it to every intent
 * listener. Call setEnterFrom before clicks happen, or the extra is an empty string.
 */
package com.renrazo.dravovik.account.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrazo.base.settings.AppSwitchSettings
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.activity.AuthorizeLoginActivity
import com.renrazo.dravovik.account.AccountManager2

/**
 * The nullable context is force-unwrapped for the superclass, so construction throws on a null
 * context.
 */
class LoginPlatformSelectLayout @JvmOverloads constructor(context: Context?,
                                                          attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0) : ConstraintLayout(context!!, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Set to true once a bubble is added; after that, addHintBubble returns early for every later
     * icon.
     */
    private var hintShown: Boolean = false

    /**
     * Filled in init in the order weixin, huawei, phone, carsi, and that order sets each icon's
     * position in the chain.
     */
    private val platformItems = mutableListOf<PlatformItem>()

    private var intentListeners = mutableListOf<(Intent) -> Unit>()

    @JvmField
    var phoneClickListener: (() -> Unit)? = null

    @JvmField
    var carsiClickListener: (() -> Unit)? = null

    // Fixed view ids of the platform icons and of the anchor space for the hint bubble
    private val huaweiId = 1
    private val weixinId = 2
    private val phoneId = 3
    private val carsiId = 4
    private val spaceId = 5

    init {
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.LoginPlatformSelectLayout, defStyleAttr, 0)

        val weixinEnabled = AppSwitchSettings.isWechatLoginEnabled()
        // The enable_wechat attribute defaults to the app switch, so XML can force WeChat on or
        // off; phone and carsi default to off.
        if (typedArray?.getBoolean(R.styleable.LoginPlatformSelectLayout_enable_wechat,
                        weixinEnabled) ?: weixinEnabled) {
            platformItems.add(PlatformItem("weixin", weixinId, R.drawable.a4e))
        }
        // Huawei depends only on the account manager, with no XML attribute.
        if (AccountManager2.getInstance().isHuaweiLoginEnabled()) {
            platformItems.add(PlatformItem("huawei", huaweiId, R.drawable.a4c))
        }
        if (typedArray?.getBoolean(R.styleable.LoginPlatformSelectLayout_enable_phone, false) ?: false) {
            platformItems.add(PlatformItem("phone", phoneId, R.drawable.a4d))
        }

        val cdrsiExternalSwitch = typedArray?.getBoolean(R.styleable.LoginPlatformSelectLayout_enable_carsi, false) ?: false
        val carsiEnabled = AppSwitchSettings.isCarsiLoginEnabled()
        // Carsi is shown only when both the attribute and the app switch are true.
        if (cdrsiExternalSwitch && carsiEnabled) {
            platformItems.add(PlatformItem("carsi", carsiId, R.drawable.a4b))
        }

        typedArray?.recycle()
        addPlatformViews()
    }

    private var enterFrom = ""

    fun setEnterFrom(enterFrom: String) {
        this.enterFrom = enterFrom
    }

    fun addIntentListener(listener : (Intent) -> Unit) {
        // Lambdas are compared with equals, so passing the same instance twice registers it once.
        if (!intentListeners.contains(listener)) {
            intentListeners.add(listener)
        }
    }

    fun removeIntentListener(listener : (Intent) -> Unit) {
        intentListeners.remove(listener)
    }

    override fun onClick(v: View?) {
        // The tag is the platformKey string set in addPlatformViews.
        val tag = v?.tag
        if (tag?.toString() == "phone") {
            phoneClickListener?.invoke()
            return
        } else if (tag?.toString() == "carsi") {
            carsiClickListener?.invoke()
            return
        }
        // The Intent is not started here; it is only passed to the listeners.
        val intent = Intent(context, AuthorizeLoginActivity::class.java)
        intent.putExtra("enter_from", enterFrom)
        if (tag is String) {
            intent.putExtra("login_platform", tag)
        }

        for (listener in intentListeners) {
            listener.invoke(intent)
        }
    }

    private fun addPlatformViews() {
        val platformCount = platformItems.size
        var preIconId = 0
        platformItems.mapIndexed { index, platformItem ->
            val nextPlatformId = if (index < platformCount - 1) {
                platformItems[index + 1].platformId
            } else {
                0
            }
            val imageView = LayoutInflater.from(context).inflate(R.layout.ad, null) as? ImageView
            imageView?.id = platformItem.platformId
            imageView?.setImageResource(platformItem.resourceId)
            imageView?.tag = platformItem.platformKey
            val layoutParams = ConstraintLayout.LayoutParams(40.toPx(), 40.toPx())
            // The first icon aligns its bottom to the parent, and each later icon aligns to the
            // previous one.
            layoutParams.bottomToBottom = preIconId
            // Icons are chained one after another; an id of 0 means the parent
            when (index) {
                0 -> {
                    layoutParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                    layoutParams.leftToLeft = preIconId
                    if (platformCount == 1) {
                        layoutParams.rightToRight = nextPlatformId
                    } else {
                        layoutParams.rightToLeft = nextPlatformId
                    }
                }
                1 -> {
                    layoutParams.leftToRight = preIconId
                    if (platformCount == 2) {
                        layoutParams.rightToRight = nextPlatformId
                        // With exactly two icons the gap is 70.toPx(); with three it is 40.toPx().
                        layoutParams.leftMargin = 70.toPx()
                    } else {
                        layoutParams.rightToLeft = nextPlatformId
                        layoutParams.leftMargin = 40.toPx()
                    }
                }
                2 -> {
                    layoutParams.leftToRight = preIconId
                    layoutParams.rightToRight = nextPlatformId
                    layoutParams.leftMargin = 40.toPx()
                }
                else -> {
                }
            }
            addView(imageView, layoutParams)
            preIconId = platformItem.platformId
            imageView?.setOnClickListener(this@LoginPlatformSelectLayout)
            // Called after each icon is added, so the bubble anchors to the first weixin or phone
            // icon in list order.
            addHintBubble(preIconId, platformCount)
        }
    }

    private fun addHintBubble(platformId: Int, platformCount: Int) {
        if (hintShown) {
            return
        }
        // Only WeChat and phone icons can carry a bubble; any other id leaves hintShown false.
        if (platformId == weixinId || platformId == phoneId) {
            var lp: ConstraintLayout.LayoutParams
            val space = Space(context)
            // The zero-size Space sits to the left of the icon, offset by its right margin, and
            // the bubble's left edge is aligned to it. A larger margin therefore moves the bubble
            // further left.
            space.id = spaceId
            lp = ConstraintLayout.LayoutParams(0, 0)
            lp.rightToLeft = platformId
            lp.topToTop = platformId
            val hint = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            hint.bottomToBottom = platformId
            // The bubble's bottom sits 34.toPx() above the icon's bottom.
            hint.bottomMargin = 34.toPx()
            hint.leftToLeft = space.id

            // WeChat name shown in the bubble, if there is one
            val accountManager = AccountManager2.getInstance()
            val weChatPrefix = accountManager?.getPlatformUserName("weixin") ?: ""
            // A stored WeChat user name replaces the generic text; if it is empty, the generic
            // hint below is used.
            if (platformId == weixinId && weChatPrefix.isNotEmpty()) {
                val weixinHint = LayoutInflater.from(context).inflate(R.layout.ab, null)
                (weixinHint.findViewById<View>(R.id.aw8) as TextView).text = weChatPrefix
                // When its icon is the only one shown, the bubble gets the a6e background and a
                // wider offset.
                if (platformCount == 1) {
                    weixinHint.background = resources.getDrawable(R.drawable.a6e)
                    lp.rightMargin = 45.toPx()
                } else {
                    lp.rightMargin = 29.toPx()
                }

                addView(space, lp)
                addView(weixinHint, hint)
                hintShown = true
                return
            }

            val hintView = LayoutInflater.from(context).inflate(R.layout.ac, null)
            (hintView.findViewById<View>(R.id.a7a) as TextView).text = if (platformId == weixinId) {
                resources.getString(R.string.aha)
            } else {
                resources.getString(R.string.a5_)
            }
            if (platformCount == 1) {
                hintView.background = resources.getDrawable(R.drawable.a6e)
                // When shown alone, the WeChat hint is offset by 86 and the phone hint by 91.
                lp.rightMargin = (if (platformId == weixinId) 86 else 91).toPx()
            } else {
                lp.rightMargin = 29.toPx()
            }
            addView(space, lp)
            addView(hintView, hint)
            hintShown = true
        }
    }

    /**
     * platformKey becomes the view tag and the login_platform extra, platformId is both the view
     * id and the constraint target, and resourceId is the icon drawable.
     */
    data class PlatformItem constructor(@JvmField val platformKey: String,
                                        @JvmField val platformId: Int,
                                        @JvmField val resourceId: Int)
}
