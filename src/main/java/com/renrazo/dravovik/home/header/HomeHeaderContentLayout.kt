/*
 * Builds the home screen header from a list of server modules, each picked by its moduleType code,
 * and shows the level test card, the test guide row, the study data card and a background image
 * for types 3, 11, 12 and 16; type 10 is handed to the title bar. bindData hides the views, then
 * each bind step adds a fixed height to layoutHeight, which starts from the offset stored by
 * applyScrollOffset. The background step instead raises it to at least the scaled image height.
 * hasBackground is set before the loop, so the title color is right whatever order the modules
 * arrive in.
 */
package com.renrazo.dravovik.home.header

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.home.helper.HomeEventLogger
import com.renrazo.dravovik.home.titlebar.HomeTitleBarLayout
import com.renrazo.dravovik.model.nano.BackgroundModule
import com.renrazo.dravovik.model.nano.CommonMiniModule
import com.renrazo.dravovik.model.nano.HomeUserInfo
import com.renrazo.dravovik.model.nano.LevelTestModule
import com.renrazo.dravovik.model.nano.StudyDataModule
import com.renrazo.dravovik.model.nano.UserHomeModuleV2
import com.renrazo.modulemanager.ModuleManager
import kotlinx.android.synthetic.main.layout_home_header_content.view.*

class HomeHeaderContentLayout(
    context: Context,
    val fragment: Fragment,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Last offset given to applyScrollOffset. bindData uses it as the starting layoutHeight, so a
    // rebind keeps the offset counted without a second call.
    private var scrollOffset: Int = 0
    private var loggingEnabled = false

    // @JvmField exposes this as a plain public field to Java callers, with no getter or setter.
    @JvmField
    var hasBackground: Boolean = false

    // Header height in pixels, built up by the bind steps and read by callers after binding. It is
    // nullable in type only: every write sets a number, so the `!!` reads below rely on that.
    var layoutHeight: Int? = 0.toPx()
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_home_header_content, this, true)
        initView()
    }

    fun initView() {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(getColor(R.color.home_header_bg))
    }

    // May be called again on new data. The reset steps at the top make each call rebuild the views
    // and the height from scratch rather than add to the previous result.
    fun bindData(
        data: List<UserHomeModuleV2>,
        titleBarLayout: HomeTitleBarLayout?,
        loggingEnabled: Boolean
    ) {
        // Every module view starts hidden, so a module missing from this list leaves no stale card
        // from an earlier bind.
        hideAllViews()

        this.loggingEnabled = loggingEnabled

        view_bg_placeholder.setBackgroundColor(getColor(R.color.home_header_light))

        // Restarts the height from the scroll offset. Example: with offset 20 and modules 3 and
        // 11, the height ends as 20 + 215.toPx() + 56.toPx().
        layoutHeight = scrollOffset
        // 16: 背景模块
        hasBackground = data.any { it.moduleType == 16 }

        // Modules are handled in list order. Type codes not listed here are ignored, and a
        // duplicated type binds its view twice and adds its height twice.
        data.forEach { item ->
            when (item.moduleType) {
                3 -> bindLevelTest(item.levelTestModule)
                10 -> titleBarLayout?.bindTopEntrance(
                    item.topEntranceModule, loggingEnabled
                )
                11 -> bindTestGuide(item.testGuide)
                12 -> bindStudyData(item.studyDataModule)
                16 -> bindBackground(item.backgroundModule)
            }
        }
    }

    // The `?.` calls tolerate a view missing from the inflated layout.
    private fun hideAllViews() {
        ll_lesson_test?.visibility = View.GONE
        item_test_guide?.visibility = View.GONE
        layout_study_data?.visibility = View.GONE
        homeDoubleElevenBg?.visibility = View.GONE
    }

    private fun bindLevelTest(module: LevelTestModule): Unit = with(module) {
        // Adds the card's fixed height before any view work, so the height counts even when views
        // are absent.
        layoutHeight = layoutHeight!! + 215.toPx()

        ll_lesson_test?.visibility = View.VISIBLE
        // 等级测试
        OLImageRequestBuilder(iv_teacher)
            .fadeIn(true)
            .scaleType(0)
            .widthHeightParams(
                OLImageRequestBuilder.WidthHeightParams(
                    152.toPx(),
                    142.toPx()
                )
            )
            .imageUrl(teacherGif)
            .build()
            .apply { ImageLoaderUtils.loadImage(this) }

        tv_test?.run {
            text = desc
        }
        btn_test?.run {
            text = btn.text
        }

        // Only the show event is gated by loggingEnabled. The click handler below logs every
        // click.
        if (loggingEnabled) {
            HomeEventLogger.logCellShow(
                cellName = "level_test_guide",
                content = "hard_guide"
            )
        }

        ll_lesson_test?.setOnClickListener {
            SchemaHandler.openSchema(context, schema)
            HomeEventLogger.logButtonClick(
                cellName = "level_test_guide",
                content = "hard_guide"
            )
        }
    }

    // Adds the fixed height of the row first, as in bindLevelTest.
    private fun bindTestGuide(module: CommonMiniModule): Unit = with(module) {
        layoutHeight = layoutHeight!! + 56.toPx()

        // 小白测试引导
        item_test_guide?.visibility = View.VISIBLE
        tv_test_guide?.run {
            text = desc
        }

        OLImageRequestBuilder(iv_test_arrow)
            .widthHeightParams(
                OLImageRequestBuilder.WidthHeightParams(
                    24.toPx(),
                    24.toPx()
                )
            )
            .imageUrl(icon)
            .build()
            .apply { ImageLoaderUtils.loadImage(this) }

        if (loggingEnabled) {
            HomeEventLogger.logCellShow(
                cellName = "level_test_guide",
                content = "soft_guide"
            )
        }

        item_test_guide?.setOnClickListener {
            SchemaHandler.openSchema(context, schema)
            HomeEventLogger.logButtonClick(
                cellName = "level_test_guide",
                content = "soft_guide"
            )
        }
    }

    private fun bindStudyData(module: StudyDataModule): Unit = with(module) {
        layout_study_data?.visibility = View.VISIBLE
        // The time card fills itself from the whole module. This method only handles visibility,
        // the floating image, clicks and the title row.
        home_header_time_card?.bindModule(module)

        loadFloatingImage(module.floatImgUrl, module.floatImgHeight, module.floatImgWidth)

        // A user whose account has no bound phone is sent to the verify-code flow instead of the
        // module's schema. A null account module falls through to the schema.
        home_header_time_card?.setOnClickListener {
            val accountModule = ModuleManager.getAccountModule()
            if (accountModule != null && !accountModule.isBoundPhone()) {
                accountModule.sendVerifyCode(context, "")
            } else {
                SchemaHandler.openSchema(context, module.schema)
            }
            HomeEventLogger.logButtonClick(
                cellName = "progress_bar"
            )
        }

        if (loggingEnabled) {
            HomeEventLogger.logCellShow(
                cellName = "progress_bar"
            )
        }

        // 用户定级
        if (title.isNullOrEmpty()) {
            // The study data height depends on whether a title row is shown: without a title it is
            // 139.toPx(), with one it is 179.toPx(), which covers the extra row.
            layoutHeight  = layoutHeight!! + 139.toPx()
            homeHeaderUserInfoTitleTv.visibility = View.GONE
            homeHeaderUserInfoLevelIv.visibility = View.GONE
        } else {
            layoutHeight  = layoutHeight!! + 179.toPx()
            homeHeaderUserInfoTitleTv.visibility = View.VISIBLE
            homeHeaderUserInfoLevelIv.visibility = View.VISIBLE
            homeHeaderUserInfoTitleTv?.text = module.title
            // The light color is used over a background image and the normal title color
            // otherwise. This works only because hasBackground was set before the loop.
            homeHeaderUserInfoTitleTv?.setTextColor(
                if (hasBackground)
                    getColor(R.color.home_header_light)
                else
                    getColor(R.color.home_header_title)
            )
            // Uses the same phone-binding check as the time card, but opens the fixed profile
            // settings schema.
            homeHeaderUserInfoTitleTv?.setOnClickListener {
                val accountModule = ModuleManager.getAccountModule()
                if (accountModule != null && !accountModule.isBoundPhone()) {
                    accountModule.sendVerifyCode(context, "")
                } else {
                    SchemaHandler.openSchema(
                        context, "//profile/setting"
                    )
                }
            }
            bindUserLevel(module.userInfo, homeHeaderUserInfoLevelIv)
        }
    }

    private fun loadFloatingImage(
        imageUrl: String?,
        imageHeight: Int?,
        imageWidth: Int?
    ) {
        // A size of null or 0 from the server falls back to a 76 × 89 default. Example: width 0
        // and height 120 give 76.toPx() × 120.toPx().
        val width = if (imageWidth == null || imageWidth == 0)
            76.toPx()
        else
            imageWidth.toPx()

        val height = if (imageHeight == null || imageHeight == 0)
            89.toPx()
        else
            imageHeight.toPx()

        // Sets the view size before loading so that the view and the loader request use the same
        // dimensions.
        val layoutParams = rightTopFloatingImage.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        rightTopFloatingImage.layoutParams = layoutParams

        OLImageRequestBuilder(rightTopFloatingImage)
            .imageUrl(imageUrl)
            .enableBlur()
            .widthHeightParams(
                OLImageRequestBuilder.WidthHeightParams(
                   width,
                   height
                )
            )
            .build()
            .apply { ImageLoaderUtils.loadImage(this) }
    }

    private fun bindUserLevel(userInfo: HomeUserInfo?, levelIcon: ImageView?) {
        val levelId = userInfo?.levelId
        // A missing or negative levelId hides the icon and sets no click handler.
        if (levelId != null && levelId >= 0) {
            ModuleManager.getResourceModule()?.let { resourceModule ->
                val drawableResId = resourceModule.getScreenWidth()
                context?.let {
                    levelIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it, drawableResId
                        )
                    )
                    // The image level comes from the resource module for this levelId, with 0 used
                    // when no module is available.
                    levelIcon?.setImageLevel(ModuleManager.getResourceModule()?.getColorRes(levelId) ?: 0)
                }
            }

            levelIcon?.setOnClickListener {
                SchemaHandler.openSchema(context, userInfo?.levelSchema)
            }
        } else {
            levelIcon?.visibility = View.GONE
        }
    }

    private fun bindBackground(module: BackgroundModule?) {
        // With no module or no image, the background view stays hidden by hideAllViews and the
        // height is unchanged.
        if (module == null || module.image == null) {
            return
        }

        homeDoubleElevenBg?.visibility = View.VISIBLE

        val image = module.image
        val width = image.width
        val height = image.height

        // A zero width would divide by zero in the aspect ratio, so the whole scale, load, color
        // and logging block is skipped.
        if (width != 0) {
            val layoutParams = homeDoubleElevenBg.layoutParams
            layoutParams.width = getScreenWidth()
            // Scales to the screen width while keeping the aspect ratio. Example: a 750 × 600
            // image on a 1080 px screen gives 1080 × (600 / 750) = 864.
            val scaledHeight = (getScreenWidth() * (height * 1.0 / width)).toInt()
            layoutParams.height = scaledHeight
            homeDoubleElevenBg.layoutParams = layoutParams

            OLImageRequestBuilder(homeDoubleElevenBg)
                .imageUrl(image.url)
                .widthHeightParams(
                    OLImageRequestBuilder.WidthHeightParams(
                        getScreenWidth(),
                        scaledHeight
                    )
                )
                .build()
                .apply {
                    ImageLoaderUtils.loadImage(this)
                }

            // 两个图片高度相比较取最大值，保证不会有留白
            layoutHeight  = Math.max(layoutHeight!!, scaledHeight)

            // 根据背景颜色，设置 header title 背景颜色，保证不会有留白
            val bgColor = module.bgColor
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. An
            // empty string falls back to the default light color.
            if (bgColor.isNotEmpty()) {
                view_bg_placeholder.setBackgroundColor(
                    Color.parseColor(bgColor)
                )
            } else {
                view_bg_placeholder.setBackgroundColor(
                    getColor(R.color.home_header_light)
                )
            }

            // Logs with the module's own parameter map and an empty cell name, and only when
            // logging is enabled. The click logging below always runs.
            if (loggingEnabled) {
                HomeEventLogger.logCellShowWithParams(
                    cellName = "",
                    map = module.gdMap,
                    eventName = "backgroud_show"
                )
            }

            homeDoubleElevenBg?.setOnClickListener {
                SchemaHandler.openSchema(context, module.schema)
                HomeEventLogger.logButtonClickWithParams(
                    cellName = "",
                    map = module.gdMap,
                    eventName = "backgroud_click"
                )
            }
        }
    }

    /** 设置顶部偏移，并计入 layout 高度 */
    fun applyScrollOffset(offset: Int) {
        // Stores the offset for later rebinds, adds it to the current height and moves the
        // container down by the same amount. Calling this twice without a rebind counts both
        // offsets.
        scrollOffset = offset
        layoutHeight  = layoutHeight!! + offset
        KYViewUtils.updateLayoutMargin(
            ll_container_home_freemium, -3, offset, -3, -3
        )
    }

}
