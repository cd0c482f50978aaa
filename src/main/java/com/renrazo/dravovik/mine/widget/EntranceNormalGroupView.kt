/*
 * Builds a grid of entrance items from an EntranceGroup for the mine tab. The Factory creates the
 * view from a fragment, sets four columns, spacing and padding, then passes in the data and
 * renders. For each item, bindItem sets the title and icon, sets the starting red-dot or notice
 * state, and subscribes to RedDotManager so the dot keeps up with later changes. A click opens the
 * item's schema or runs SentencePresenter, then clears the matching red dot and logs analytics.
 * The owner fragment is shared state that every binding step needs.
 */
package com.renrazo.dravovik.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.o
import com.renrazo.base.arch.Analytics
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.ClickGuard
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.defense
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.mine.helper.MineDataManager
import com.renrazo.dravovik.model.nano.EntranceGroup
import com.renrazo.dravovik.model.nano.EntranceV2
import com.renrazo.xspace.utils.RedDotManager
import com.renrazo.xspace.utils.RedDotRepository
import com.renrazo.xspace.utils.SentencePresenter
import com.ss.android.agilelogger.ALog
import com.ss.android.common.lib.AppLogNewUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Item rendering is split between this class and BaseEntranceGroupView, which calls bindItem and
 * getItemLayoutId and holds owner.
 */
class EntranceNormalGroupView : BaseEntranceGroupView {

    companion object Factory {
        /** The group's view for the mine tab (buildView under the name the tab calls). */
        fun newInstance(owner: Fragment, data: EntranceGroup): EntranceNormalGroupView? = buildView(owner, data)

        /**
         * Returns null when the fragment has no context, for example when it is not attached. The
         * owner is assigned before setNewData and render because bindItem binds nothing while
         * owner is null.
         */
        fun buildView(owner: Fragment, data: EntranceGroup): EntranceNormalGroupView? {
            ALog.d("profile_mine", "EntranceNormalGroupView buildView")
            return owner.context?.let {
                EntranceNormalGroupView(it)
            }?.also {
                it.owner = owner
                it.columnCount = 4
                it.setItemVerticalSpacing(20)
                it.setGroupPadding(0, 12, 0, 40)
                it.setNewData(data)
                it.render()
            }
        }
    }

    /**
     * Holds the "has_show_item_lottie" flag in the SPUtils store named "lottie_show", so the
     * animation's shown state is kept across binds.
     */
    private val prefs: SPUtils

    /**
     * Maps a dot flag to VISIBLE or GONE, so a hidden dot takes no layout space.
     */
    private fun toVisibility(it: Boolean) = if (it) View.VISIBLE else View.GONE

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Every constructor chains here, so prefs is always initialised whichever constructor
     * inflation uses.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        prefs = SPUtils.getInstance(context, "lottie_show")
    }

    /**
     * The whole binding, including the click listener, sits inside owner?.let. With no owner the
     * item view keeps its layout defaults and does not respond to clicks.
     */
    override fun bindItem(view: View, item: EntranceV2) {
        owner?.let {
            // Sets the dot from the current state first, so it is correct before any observer
            // fires.
            updateIconVisibility(view, item)
            observeIconState(view, item)
            val groupItemNameTv = view.findViewById<TextView>(R.id.a4q)
            groupItemNameTv.text = item.title
            val icon = item.dynamicIcon
            // The Lottie path needs all four conditions: type 4, a dynamic icon, a download URL
            // and an unset flag. Once the flag is set, later binds fall through to the static
            // image.
            if (item.entranceType == 4 && icon != null && icon.hasDownloadUrl() && !prefs.getBoolean("has_show_item_lottie", false)) {
                // The flag is written before the animation plays, so it is spent even if loading
                // the animation from the URL fails.
                prefs.put("has_show_item_lottie", true)
                view.findViewById<LottieAnimationView>(R.id.abu).visible(true)
                view.findViewById<LottieAnimationView>(R.id.abu).apply {
                    setAnimationFromUrl(icon?.downloadUrl)
                    // A missing showTime gives 0 repeats, so the animation plays only once.
                    repeatCount = icon?.showTime ?: 0
                }
                // Hides the static image so it does not show under the animation.
                view.findViewById<EZImageView>(R.id.abq).visible(false)
                view.findViewById<LottieAnimationView>(R.id.abu).playAnimation()
                AppLogNewUtils.onEventV3("show_icon", JSONObject(item.gdMap as Map<*, *>))
            } else {
                // A negative entranceId means imgUrl holds a drawable resource id as text. A
                // non-numeric value makes parseInt throw a NumberFormatException.
                if (item.entranceId < 0) {
                    ImageLoaderUtils.loadImage(
                            OLImageRequestBuilder(view.findViewById(R.id.abq)).imageResId(Integer.parseInt(item.imgUrl)).build()
                    )
                } else {
                    ImageLoaderUtils.loadImage(
                            OLImageRequestBuilder(view.findViewById(R.id.abq)).imageUrl(item.imgUrl).build()
                    )
                }
            }
            view.setOnClickListener(object : View . OnClickListener {
                override fun onClick(v : View) {
                    ALog.d("profile_mine", "GroupClick: ${item.title} ${item.toString()}")
                    // A click that ClickGuard flags at the 1000 threshold is dropped before
                    // navigation, red-dot clearing or logging.
                    if (ClickGuard.isFastClick(1000)) {
                        return
                    }
                    // Only entranceId -100 skips the schema. It presents SentencePresenter in the
                    // owner fragment's lifecycleScope, so the coroutine is cancelled when that
                    // lifecycle is destroyed.
                    if (item.entranceId != -100) {
                        MineDataManager.instance.openSchema(view.context, item.authorityRequired, item.schema)
                    } else {
                        it.lifecycleScope.launch {
                            SentencePresenter.instance.present(it)
                        }
                    }
                    // Dot clearing and logging run on every accepted click, whichever branch was
                    // taken.
                    onItemClicked(item)
                    logEntranceClick(item.entranceId)
                }
            })
        }
    }

    /**
     * Sets the starting indicator by entranceId. Ids 2, 3, 6 and 11 read isShowing on red dots 4,
     * 3, 2 and 9; id 4 reads hasDot(14); id 10 passes noticeTagText to the text view. Other ids,
     * 25 included, get no starting state here.
     */
    private fun updateIconVisibility(view: View, item: EntranceV2) {
        when (item.entranceId) {
            2 -> {
                o.a(view.findViewById<ShapeButton>(R.id.abz),
                        if (RedDotManager.instance.isShowing(4)) View.VISIBLE else View.GONE)
            }
            3 -> {
                o.a(view.findViewById<ShapeButton>(R.id.abz),
                        if (RedDotManager.instance.isShowing(3)) View.VISIBLE else View.GONE)
            }
            4 -> {
                o.a(view.findViewById<ShapeButton>(R.id.abz),
                        if (RedDotManager.instance.hasDot(14)) View.VISIBLE else View.GONE)
            }
            6 -> {
                o.a(view.findViewById<ShapeButton>(R.id.abz),
                        if (RedDotManager.instance.isShowing(2)) View.VISIBLE else View.GONE)
            }
            10 -> {
                o.a(view.findViewById<TextView>(R.id.aby), item.noticeTagText)
            }
            11 -> {
                o.a(view.findViewById<ShapeButton>(R.id.abz),
                        if (RedDotManager.instance.isShowing(9)) View.VISIBLE else View.GONE)
            }
        }
    }

    /**
     * The observers are registered with the owner fragment. Each one ignores null values, and each
     * one only passes VISIBLE or GONE for the dot view.
     */
    private fun observeIconState(view: View, item: EntranceV2) {

        owner?.let {
            when (item.entranceId) {
                2 -> {
                    RedDotManager.instance.observeEntrance4(it, Observer {
                        if (it != null) {
                            o.a(view.findViewById<ShapeButton>(R.id.abz), toVisibility(it.shouldShow()))
                        }
                    })
                }
                3 -> {
                    // the dot shows while either red dot 3 or red dot 12 is set
                    RedDotManager.instance.aggregate.refresh()
                    RedDotManager.instance.observeEntrance3(it, Observer {
                        if (it != null) {
                            // Each of the two observers reads the other dot fresh from the
                            // repository, so whichever fires last cannot hide a dot the other
                            // still needs. For example, if dot 3 emits false while dot 12 shows,
                            // the result stays VISIBLE. A null repository or dot counts as not
                            // showing.
                            val entr12 = RedDotRepository.instance?.getRedDot(12) as RedDotRepository.EntranceDot?
                            var show12 = false
                            if (entr12 != null) {
                                show12 = entr12.shouldShow()
                            }
                            o.a(view.findViewById<ShapeButton>(R.id.abz), toVisibility(it.shouldShow() || show12))
                        }
                    })
                    RedDotManager.instance.observeEntrance12(it, Observer {
                        if (it != null) {
                            val entr3 = RedDotRepository.instance?.getRedDot(3) as RedDotRepository.ProfileDot?
                            var show3 = false
                            if (entr3 != null) {
                                show3 = entr3.shouldShow()
                            }
                            o.a(view.findViewById<ShapeButton>(R.id.abz), toVisibility(it.shouldShow() || show3))
                        }
                    })
                }
                4 -> {
                    RedDotManager.instance.observeEntrance14(it, Observer {
                        if (it != null) {
                            o.a(view.findViewById<ShapeButton>(R.id.abz), toVisibility(it.hasDot()))
                        }
                    })
                }
                6 -> {
                    RedDotManager.instance.observeEntrance2(it, Observer {
                        if (it != null) {
                            o.a(view.findViewById<ShapeButton>(R.id.abz), toVisibility(it.shouldShow()))
                        }
                    })
                }
                11 -> {
                    RedDotManager.instance.observeEntrance9(it, Observer {
                        if (it != null) {
                            o.a(view.findViewById<ShapeButton>(R.id.abz), toVisibility(it.shouldShow()))
                        }
                    })
                }
                25 -> {
                    // 关注微信公众号
                    RedDotManager.instance.observeEntrance13(it, Observer {
                        if (it != null) {
                            o.a(view.findViewById<ShapeButton>(R.id.abz), toVisibility(it.shouldShow()))
                        }
                    })
                }
            }
        }
    }

    /**
     * Clears the dot tied to the clicked entrance: id 3 clears 3, id 4 clears 14, id 11 clears 9
     * and id 25 clears 13. Ids 2 and 6 keep their dots after a click.
     */
    private fun onItemClicked(item: EntranceV2) {
        when (item.entranceId) {
            3 -> {
                RedDotManager.instance.cleanRedDot(3)
            }
            4 -> {
                RedDotManager.instance.clearRedDot(14);
            }
            11 -> {
                RedDotManager.instance.cleanRedDot(9)
            }
            25 -> {
                // 关注微信公众号
                RedDotManager.instance.cleanRedDot(13)
                // Id 25 also logs a click_button event with content follow_wechat.
                JSONObject().also {
                    it.put("content", "follow_wechat")
                    AppLogNewUtils.onEventV3("click_button", it)
                }
            }
        }
    }

    /**
     * Ids without a case here log nothing. The whole lookup runs inside defense.
     */
    private fun logEntranceClick(entranceId: Int) {
        defense {
            when (entranceId) {
                10 -> {
                    Analytics.instance.logEvent("team_clock_in", "mine")
                }
                11 -> {
                    Analytics.instance.logEvent("semester_report", "mine")
                }
                15 -> {
                    //腾讯会议
                    Analytics.instance.logEvent("wemeet_online", "mine")
                }
                7 -> {
                    // 我有激活码
                    AppLogNewUtils.onEventV3("click_activation_code", null)
                }
            }
        }
    }

    /**
     * The lookups in bindItem (a4q, abu, abq, abz, aby) expect these ids in this item layout.
     */
    override fun getItemLayoutId(): Int {
        return R.layout.s2
    }

}
