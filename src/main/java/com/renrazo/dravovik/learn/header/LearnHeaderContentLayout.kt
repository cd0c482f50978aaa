/*
 * Shows a learning-home header: it fills the nickname, level badge or level link, and edit button
 * from HomeUserInfo, and passes learn-time, clock-in and tips data to child cards. It also sizes
 * the header and loads its background from RespOfHomeHeader. onFinishInflate looks up the child
 * views and then calls updateHeader(null), so the default height and placeholder background apply
 * before any data arrives. The resizing and background code find views through findCachedView,
 * which keeps each lookup in a map it creates on first use.
 */
package com.renrazo.dravovik.learn.header

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.l
import com.renrazo.base.SchemaHandler
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getStatusBarHeight
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.updateLayoutParams
import com.renrazo.doraemon.utility.updateMarginLayoutParams
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ClockInStatisticInfo
import com.renrazo.dravovik.model.nano.HomeTips
import com.renrazo.dravovik.model.nano.HomeUserInfo
import com.renrazo.dravovik.model.nano.LearnTime
import com.renrazo.dravovik.model.nano.RespOfHomeHeader
import com.renrazo.dravovik.widget.StudyPlanTopBanner
import com.renrazo.modulemanager.ModuleManager

class LearnHeaderContentLayout : StudyPlanTopBanner {
    private var rootLayout: ConstraintLayout? = null
    private var timeCard: LearnHeaderTimeCard? = null
    private var nicknameView: TextView? = null
    private var levelIcon: ImageView? = null
    private var tipsCard: LearnHeaderTipsCard? = null
    private var editButton: EZImageView? = null
    private var levelLinkView: TextView? = null
    /**
     * Set on each bindUserInfo. The edit button's click handler reads it at click time, so it
     * always sends the latest bound name.
     */
    @JvmField
    var nickname: String? = null
    private var userInfo: HomeUserInfo? = null
    /**
     * Maps a view id to the view found for it. It stays null until the first findCachedView call.
     */
    private var viewCache: HashMap<Int, View>?=null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        rootLayout = findViewById(R.id.akd)
        timeCard = findViewById(R.id.akp)
        nicknameView = findViewById(R.id.akr)
        levelIcon = findViewById(R.id.akq)
        this.tipsCard = findViewById(R.id.akf)
        editButton = findViewById(R.id.akm)
        levelLinkView = findViewById(R.id.akn)
        // With a null response, isTallerHeader falls back to 0, which picks the default height,
        // and the background falls back to the placeholder drawable.
        updateHeader(null)
    }


    override fun bindUserInfo(homeUserInfo: HomeUserInfo) {
        this.userInfo = homeUserInfo
        nickname = homeUserInfo.nickname
        // 可修改昵称时为编辑按钮多留出宽度
        if (homeUserInfo.canUpdate) {
            // The amount passed to l.b is 156 here and 133 in the other branch. The 23 extra
            // leaves room for the edit button, which is shown only when canUpdate is true.
            nicknameView?.maxWidth =
                (l.a(context) - l.b(context, 156f)).toInt()
        } else {
            nicknameView?.maxWidth =
                (l.a(context) - l.b(context, 133f)).toInt()
        }
        // If there is no account module, the nickname text is not set at all and keeps whatever it
        // showed before. A logged-in user gets R.string.ou formatted with the nickname; otherwise
        // the fixed R.string.ot is shown.
        val accountModule = ModuleManager.getAccountModule()
        accountModule?.let {
            if (it.isLogin()) {
                nicknameView?.text = resources.getString(R.string.ou, nickname)
            } else {
                nicknameView?.text = resources.getString(R.string.ot)
            }
        }
        nicknameView?.typeface = FontTypeUtils.sMuliBoldFontTypeface
        // A levelId of 0 shows the text link instead of the icon. The link opens levelSchema
        // directly, with no login check, unlike the icon's click handler.
        if (homeUserInfo.levelId == 0) {
            levelIcon?.visibility = View.GONE
            levelLinkView?.visibility = View.VISIBLE
            levelLinkView?.setOnClickListener {
                SchemaHandler.openSchema(context, homeUserInfo.levelSchema)
            }
        } else {
            levelIcon?.visibility = View.VISIBLE
            levelLinkView?.visibility = View.GONE
            var iconResId: Int
            // The level module supplies the icon drawable. setImageLevel then picks its level from
            // getImageLevel(levelId), and uses 0 if the module lookup gives nothing.
            ModuleManager.getLevelModule()?.let {
                iconResId = it.getLevelIconRes()
                if (context != null) {
                    levelIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, iconResId
                        )
                    )
                    var level: Int? = null
                    ModuleManager.getLevelModule()?.let {
                        level = it.getImageLevel(homeUserInfo.levelId)
                    }
                    levelIcon?.setImageLevel(level ?: 0)
                }
            }
            // A logged-out user is sent to login and the schema is not opened. If there is no
            // account module, the schema opens straight away.
            levelIcon?.setOnClickListener {
                accountModule?.let { module -> // 未登录时先去登录
                    if (!module.isLogin()) {
                        module.login(context, "")
                        return@setOnClickListener
                    }
                }
                SchemaHandler.openSchema(context, homeUserInfo.levelSchema)
            }

        }
        editButton?.visibility = if (homeUserInfo.canUpdate) View.VISIBLE else View.GONE
        editButton?.setOnClickListener {
            // Uri.encode percent-escapes the name for the query parameter; for example, "a b"
            // becomes "a%20b".
            val schema = "//nickname/setting?current_name=${Uri.encode(nickname)}"
            SchemaHandler.openSchema(context, schema)
        }
    }

    /**
     * The learn-time, clock-in and refresh calls all go to timeCard. If that child was not found
     * at inflate time, they do nothing.
     */
    override fun updateLearnTime(learnTime: LearnTime) {
        timeCard?.bindLearnTime(learnTime)
    }


    override fun updateClockInInfo(clockInStatisticInfo: ClockInStatisticInfo) {
        timeCard?.bindClockInInfo(clockInStatisticInfo)
    }

    override fun refreshTimeCard() {
        timeCard?.refresh()
    }

    /**
     * A null tips value is passed through unchanged, and tipsCard decides how to show it.
     */
    override fun updateTips(tips: HomeTips?) {
        tipsCard?.bindTips(tips)
    }

    fun updateHeader(respOfHomeHeader: RespOfHomeHeader?) {
        val isTallerHeader = respOfHomeHeader?.isTallerHeader ?: 0
        configHeaderHeight(isTallerHeader)
        val headerBg = respOfHomeHeader?.headerBgImg
        loadHeaderBackground(headerBg)
    }

    /***
     *
     * 初始化头部高度和边距大小
     */
    private fun configHeaderHeight(is618: Int) {
        // Any nonzero flag picks the taller layout. The taller layout leaves the margin on ake
        // untouched, so the margin set by an earlier default pass stays in place.
        if (is618 != 0) {
            config618HeaderHeight()
        } else {
            configDefaultHeaderHeight()
        }
    }


    private fun configDefaultHeaderHeight() {
        (findCachedView(R.id.ake) as RelativeLayout?)?.apply {
            updateMarginLayoutParams(this) {
                topMargin = getStatusBarHeight()
            }
        }

        (findCachedView(R.id.a8l) as ConstraintLayout?)?.apply {
            updateLayoutParams(this) {
                // The height is 178 converted by toPx plus the status bar height. For example, if
                // toPx gives 534 and the status bar is 72, the height is 606.
                height = 178.toPx() + getStatusBarHeight()
            }
        }

        (findCachedView(R.id.akd) as ShapeConstraintLayout?)?.apply {
            updateMarginLayoutParams(this) {
                topMargin = 0
            }
        }
    }

    /***
     * 初始化头部高度和边距大小
     */
    private fun config618HeaderHeight() {
        (findCachedView(R.id.a8l) as ConstraintLayout?)?.apply {
            updateLayoutParams(this) {
                // This is 20 more than the default 178. That extra matches the 20 top margin given
                // to akd below, so the card moves down by the amount the header grew.
                height = 198.toPx() + getStatusBarHeight()
            }
        }
        (findCachedView(R.id.akd) as ShapeConstraintLayout?)?.apply {
            updateMarginLayoutParams(this) {
                topMargin = 20.toPx()
            }
        }
    }

    private fun loadHeaderBackground(headerBg: String?) {
        (findCachedView(R.id.akg) as EZImageView?)?.run {
            // isEmpty is true for both null and "", and in either case the local placeholder
            // drawable is loaded. A URL loads with that same drawable shown while loading and if
            // loading fails.
            if (TextUtils.isEmpty(headerBg)) {
                val placeHolder = R.drawable.afq
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(findCachedView(R.id.akg) as EZImageView?).imageResId(
                        placeHolder
                    ).build()
                )
            } else {
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(this)
                        .imageUrl(headerBg)
                        .errorPlaceHolderRes(R.drawable.afq)
                        .placeHolderRes(R.drawable.afq)
                        .build()
                )

            }
        }
    }

    /**
     * Creates the map lazily, then returns the cached view for the id. On a miss it calls
     * findViewById and stores the result. A null result is stored too, but get returns null for
     * it, so a missing id is looked up again on every call. A found view stays cached, even if it
     * is later replaced in the hierarchy.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }

    companion object {

    }
}
