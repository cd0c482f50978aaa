/*
 * Turns a header bar from hidden to visible as a RecyclerView scrolls, and lays it out below the
 * status bar. bind reads the top info into three flags (level test, level unset, nickname
 * editable), fills the title, and sets click listeners that open schema routes. The scroll
 * listener turns the list's vertical offset into scrollRatio, and updateViews uses that ratio and
 * the flags to set visibility, alpha, text colour, background and status bar mode. bind registers
 * the listener before it sets the flags, so the first updateViews call runs with the flags from
 * any earlier bind.
 */
package com.renrazo.dravovik.study.header

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.l
import com.renrazo.base.SchemaHandler
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.main.MainActivity
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.uikit.statusbar.StatusBarHeightUtils
import com.renrazo.uikit.statusbar.StatusBarModeHelper
import kotlin.math.min

class StudyTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Base distance in pixels for the fade, 178dp; the scroll listener subtracts the bar's own y
     * and height from it.
     */
    val triggerHeight = 178.toPx()
    /**
     * Kept between 0 and 1 by the listener and read by updateViews as the alpha for text, icons
     * and background.
     */
    var scrollRatio = 0.0f
    private var canUpdate = false
    private var isLevelTest = false
    private var isLevelUnset = false

    private var titleView: TextView? = null
    private var levelIcon: ImageView? = null
    private var nicknameEditView: EZImageView? = null
    private var levelTestIcon: ImageView? = null
    private var levelText: TextView? = null
    /**
     * Read while the view is being constructed, before adjustStatusBar has changed the padding, so
     * it still holds the padding from the layout attributes.
     */
    private val basePaddingTop = paddingTop

    init {
        LayoutInflater.from(context).inflate(R.layout.yn, this, true)
        titleView = findViewById(R.id.bpb)
        levelIcon = findViewById(R.id.bpe)
        nicknameEditView = findViewById(R.id.bp_)
        levelTestIcon = findViewById(R.id.bpa)
        levelText = findViewById(R.id.bpf)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adjustStatusBar()
    }

    fun adjustStatusBar() {
        if (StatusBarModeHelper.isSupported()) {
            val statusBarHeight = StatusBarHeightUtils.getStatusBarHeight(context)
            l.a(this, -3, resources.getDimensionPixelSize(R.dimen.ku) + statusBarHeight)
            // Adds the status bar height on top of the original top padding, so the content sits
            // below the status bar however often this runs.
            KYViewUtils.updatePadding(this, -3, statusBarHeight + basePaddingTop, -3, -3)
            // Needs an activity behind this view's context; the !! throws if KYViewUtils returns
            // null.
            StatusBarModeHelper.setLightStatusBar(KYViewUtils.getActivity(this)!!.window, true)
        } else {
            l.a(this, -3, resources.getDimensionPixelSize(R.dimen.ku))
        }
    }

    fun bind(topInfo: StudyHeaderEntity.TopInfo?, recyclerView: RecyclerView?) {
        addScrollListener(recyclerView)
        // The level test path keeps this width; the other path replaces it a few lines below,
        // depending on canUpdate.
        titleView?.maxWidth = getScreenWidth() - 133.toPx()
        // Everything starts hidden. updateViews, run at the end of bind and on each scroll,
        // decides which views become visible.
        levelIcon?.visibility = View.INVISIBLE
        levelText?.visibility = View.INVISIBLE
        nicknameEditView?.visibility = View.INVISIBLE
        levelTestIcon?.visibility = View.INVISIBLE
        titleView?.visibility = View.INVISIBLE
        if (topInfo?.topType == StudyHeaderEntity.StudyHeaderTopType.LEVEL_TEST) {
            titleView?.text = topInfo?.levelTestModule?.desc
            titleView?.setOnClickListener {
                SchemaHandler.openSchema(context, topInfo?.levelTestModule?.schema)
            }
            isLevelTest = true
            updateViews()
            return
        }
        isLevelTest = false
        val userInfo = topInfo?.userInfo
        // When no account module is returned, the title text stays as it was.
        ModuleManager.getAccountModule()?.let {
            if (it.isLogin())
                titleView?.text = resources.getString(R.string.ou, userInfo?.nickname ?: "")
            else
                titleView?.text = resources.getString(R.string.ot)
        }
        // Only set on the non-level-test path; updateViews ignores it while isLevelTest is true.
        canUpdate = topInfo?.userInfo?.canUpdate ?: false
        if (canUpdate) {
            titleView?.maxWidth = (l.a(context) - l.b(context, 156f)).toInt()
        } else {
            titleView?.maxWidth = (l.a(context) - l.b(context, 133f)).toInt()
        }
        titleView?.typeface = FontTypeUtils.getSMuliBoldFontTypeface()
        nicknameEditView?.setOnClickListener {
            SchemaHandler.openSchema(context, "//nickname/setting?current_name=${Uri.encode(userInfo?.nickname)}")
        }
        // A missing user info or a levelId of 0 shows the clickable levelText instead of the level
        // icon.
        isLevelUnset = userInfo == null || userInfo?.levelId == 0
        if (isLevelUnset) {
            levelText?.setOnClickListener {
                SchemaHandler.openSchema(context, userInfo?.levelSchema)
            }
            updateViews()
            return
        }
        // The icon module supplies one drawable, and setImageLevel picks its state from levelId,
        // falling back to 0.
        ModuleManager.getLevelIconModule()?.getLevelIconRes()?.let { imgRes ->
            context?.let {
                levelIcon?.setImageDrawable(ContextCompat.getDrawable(it, imgRes))
                userInfo?.let {
                    levelIcon?.setImageLevel(ModuleManager.getLevelIconModule()?.getImageLevel(it.levelId) ?: 0)
                }
            }
        }
        levelIcon?.setOnClickListener {
            SchemaHandler.openSchema(context, userInfo?.levelSchema)
        }
        updateViews()
    }

    private fun addScrollListener(recyclerView: RecyclerView?) {
        updateViews()
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var offset = recyclerView.computeVerticalScrollOffset()
                // Example with a 356px triggerHeight, y of 0 and height of 112: the divisor is
                // 244, so an offset of 122 gives 0.5.
                scrollRatio = min(offset * 1.0f / (triggerHeight - this@StudyTitleBar.y - height), 1.0f)
                // Slow down the fade-in while the offset is still small
                if (scrollRatio < 0.4f) {
                    scrollRatio *= 0.5f
                } else if (scrollRatio < 0.8f) {
                    scrollRatio *= 0.9f
                }
                if (scrollRatio > 1.0f) {
                    scrollRatio = 1.0f
                }
                updateViews()
            }
        })
    }

    /**
     * Below 0.4 all five views are hidden, whatever the flags say; the level test icon is shown
     * only in level test mode.
     */
    private fun updateViews() {
        if (scrollRatio < 0.4f) {
            titleView?.visibility = View.INVISIBLE
            nicknameEditView?.visibility = View.INVISIBLE
            levelText?.visibility = View.INVISIBLE
            levelIcon?.visibility = View.INVISIBLE
            levelTestIcon?.visibility = View.INVISIBLE
            (context as? MainActivity)?.let { StatusBarModeHelper.setLightStatusBar(it.window, false) }
        } else {
            titleView?.visibility = View.VISIBLE
            // Colour jo with alpha equal to the ratio, so the text grows more opaque up to a ratio
            // of 1.
            titleView?.setTextColor(KYViewUtils.applyAlpha(getColor(R.color.jo), scrollRatio))
            if (!isLevelTest) {
                if (canUpdate) {
                    nicknameEditView?.visibility = View.VISIBLE
                    nicknameEditView?.alpha = scrollRatio
                }
                if (isLevelUnset) {
                    levelText?.visibility = View.VISIBLE
                    levelText?.setTextColor(KYViewUtils.applyAlpha(getColor(R.color.jo), scrollRatio))
                } else {
                    levelIcon?.visibility = View.VISIBLE
                    levelIcon?.alpha = scrollRatio
                }
            } else {
                levelTestIcon?.visibility = View.VISIBLE
                levelTestIcon?.alpha = scrollRatio
            }
            (context as? MainActivity)?.let { StatusBarModeHelper.setLightStatusBar(it.window, true) }
        }
        // Runs in both branches, so at a ratio of 0 the background is fully transparent.
        setBackgroundColor(KYViewUtils.applyAlpha(getColor(R.color.i), scrollRatio))
    }
}
