/*
 * Binds the rows of the course tab list, where each CourseTabItem's itemType picks both a layout,
 * registered in init, and a bind method: smart recommendations, audio and small-class guide cards,
 * a nested special-course list, paged hot lessons and an audio VIP guide. convert hands every row
 * to bindItem, which dispatches to a module binder, and each of those binders fills the shared
 * title and tag header through bindModuleHeader. State lives across binds: currentIndex remembers
 * the hot-lesson page on screen, specialCourseAdapter is reused for the nested list, and
 * preferences keeps a per-user flag so the guide card's toast appears once. Most methods first
 * consult PatchProxy with patchRedirect and return early, or return the proxy's result, when it
 * reports isSupported.
 */
package com.renrazo.dravovik.course

import com.renrazo.dravovik.course.HolderTextBinder as CourseViewHelper
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.base.utils.EventTracker
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.lifecycleOwner
import com.renrazo.doraemon.utility.screenWidth
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.course.audio.AudioCourseLayout
import com.renrazo.dravovik.course.hotcourse.HotCourseView
import com.renrazo.dravovik.course.recommend.RecommendCourseLayout
import com.renrazo.dravovik.course.specialcourse.SpecialCourseAdapter
import com.renrazo.dravovik.model.nano.AudioVIPGuideModule
import com.renrazo.dravovik.model.nano.HotLessonsModule
import com.renrazo.dravovik.model.nano.HotLessonsPage
import com.renrazo.dravovik.model.nano.LessonGuideModule
import com.renrazo.dravovik.model.nano.LessonRecommendModule
import com.renrazo.dravovik.model.nano.MultiLayoutModule
import com.renrazo.modulemanager.ModuleManager

class NewCourseTabAdapter(data: List<CourseTabItem>?) :
        BaseMultiItemQuickAdapter<CourseTabItem, BaseViewHolder>(data) {

    /**
     * Shared by every bind of the hot module and advanced with wrap-around on each tap, e.g. with
     * 3 pages it goes 0, 1, 2, 0. It is not reset when new data has fewer pages, so getOrNull then
     * finds nothing until a tap brings it back into range, e.g. index 4 with 2 pages becomes (4 +
     * 1) % 2 = 1.
     */
    @JvmField
    var currentIndex = 0  //当前展示的热门课程Page下标
    /**
     * Created on first use by bindMultiLayoutModule and replaced whenever it meets a RecyclerView
     * without an adapter, so it refers to the inner adapter attached most recently.
     */
    private var specialCourseAdapter: SpecialCourseAdapter? = null

    /**
     * Keys are built in isImToastShown and markImToastShown as master_class_im_toast_ followed by
     * the logged-in user id.
     */
    private val preferences = SPUtils.getInstance(BaseApplication.getApp(), "new_course_tab_module")//按用户记录导师课提示是否展示过。


    /**
     * Types 0 and 7 get a layout here, but bindItem has no case for them, so they fall to
     * bindEmptyItem and show the layout as inflated.
     */
    init {
        addItemType(1, R.layout.os)
        addItemType(3, R.layout.og)
        addItemType(2, R.layout.oq)
        addItemType(4, R.layout.ou)
        addItemType(5, R.layout.oo)
        addItemType(0, R.layout.oi)
        addItemType(6, R.layout.oh)
        addItemType(7, R.layout.jb)

    }

    override fun convert(helper: BaseViewHolder?, item: CourseTabItem?) {
        bindItem(helper, item)
    }

    fun bindItem(helper: BaseViewHolder?, item: CourseTabItem?) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, item), this, patchRedirect, false, 32672).isSupported) {
            return
        }
        // A null item or any unmatched type lands in else and binds nothing; each module getter
        // may return null, and each binder only uses it through safe calls or returns early.
        when (item?.itemType) {
            1 -> {
                bindRecommendModule(helper, item.recommendCourseModule)
            }
            3 -> {
                bindClassicAudioGuide(helper, item.audioCourseModule)
            }
            2 -> {
                bindSmallClassGuide(helper, item.masterCourseModule)
            }
            4 -> {
                bindMultiLayoutModule(helper, item.specialCourseModule)
            }
            5 -> {
                bindHotLessonsModule(helper, item.hotCourseModule)
            }
            6 -> {
                bindAudioVipGuide(helper, item.audioVipGuideModule)
            }
            else -> {
                bindEmptyItem()
            }
        }
    }

    /*
     * 智能推荐，
     * */
    private fun bindRecommendModule(helper: BaseViewHolder?, recommendModule: LessonRecommendModule?) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, recommendModule), this, patchRedirect, false, 32668).isSupported) {
            return
        }
        // The switch-interest label is shown and registered as a child-click target before the
        // null check, so even a row without module data shows it and routes its taps to the
        // adapter's item-child click listener.
        helper?.setVisible(R.id.aq5, true)
        helper?.addOnClickListener(R.id.aq5)
        recommendModule?: return
        bindModuleHeader(helper, recommendModule?.moduleName, recommendModule?.moduleTag)
        CourseViewHelper.setTextOrHide(helper, R.id.aq5, recommendModule?.switchInterestDesc)
        val layout = helper?.getView<RecommendCourseLayout>(R.id.b0g)
        layout?.setModuleData(recommendModule)
        layout?.setupListeners()
    }

    /*
     *  普通音频课
     * */
    private fun bindClassicAudioGuide(helper: BaseViewHolder?, courseModule: LessonGuideModule?) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, courseModule), this, patchRedirect, false, 32669).isSupported) {
            return
        }
        //埋点上报：普通音频课引导展示
        CourseTabLogger.logCellWithContent("classic_audio",
                courseModule?.button?.text, true)

        bindModuleHeader(helper, courseModule?.moduleName, courseModule?.moduleTag)
        // Classic audio card: the background is as wide as the screen minus 40.toPx() and
        // 121.toPx() high, with a 262 by 121 (toPx) upper image.
        bindGuideCard(
                helper,
                courseModule,
                screenWidth - 40.toPx(), 121.toPx(), 262.toPx(), 121.toPx(),
                "classic_audio")
    }

    /*
     * 小班课
     * */
    private fun bindSmallClassGuide(helper: BaseViewHolder?, courseModule: LessonGuideModule?) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, courseModule), this, patchRedirect, false, 32667).isSupported) {
            return
        }
        //埋点上报：小班课引导展示
        CourseTabLogger.logCellWithContent("small_class",
                courseModule?.button?.text, true)

        bindModuleHeader(helper, courseModule?.moduleName, courseModule?.moduleTag)
        // Small-class card uses a taller 154.toPx() background and a smaller 103 by 116 (toPx)
        // upper image; its cell name also labels the click log.
        bindGuideCard(
                helper,
                courseModule,
                screenWidth - 40.toPx(), 154.toPx(), 103.toPx(), 116.toPx(),
                "small_class")
    }

    /*
     * 音频课 VIP 引导模块
     * */
    private fun bindAudioVipGuide(helper: BaseViewHolder?, audioVipGuideModule: AudioVIPGuideModule?) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, audioVipGuideModule), this, patchRedirect, false, 32664).isSupported) {
            return
        }
        // Without a module the row keeps its layout but gets no header or content.
        audioVipGuideModule?: return
        bindModuleHeader(helper, audioVipGuideModule.moduleName, null)
        helper?.getView<AudioCourseLayout>(R.id.e0)?.bindData(audioVipGuideModule)
    }

    /**
     * 模块顶部，标题以及标签图片。
     * */
    private fun bindModuleHeader(helper: BaseViewHolder?, moduleName: String?, moduleTag: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, moduleName, moduleTag), this, patchRedirect, false, 32670).isSupported) {
            return
        }
        // Title text goes through HolderTextBinder, imported here as CourseViewHelper; the tag
        // image is requested at 30 by 19 (toPx) with blur enabled and 4f rounded corners.
        CourseViewHelper.setTextOrHide(helper, R.id.aq6, moduleName)
        //标签img
        ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(helper?.getView<EZImageView>(R.id.aq7))
                        .imageUrl(moduleTag)
                        .enableBlur()
                        .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(30.toPx(), 19.toPx()))
                        .cornerRadius(4f)
                        .build()
        )
    }


    /*
     *  综合了 小班课 和 普通音频课
     * */
    private fun bindGuideCard(helper: BaseViewHolder?, courseModule: LessonGuideModule?, bottomW: Int, bottomH: Int, upperImgW: Int, upperImgH: Int, cellName: String) {
        // Shared by both guide card kinds: bottomW and bottomH size the rounded background
        // request, upperImgW and upperImgH the overlay image, and cellName is used only in the
        // click log. Every call reloads both images and rebinds all texts.
        if (PatchProxy.proxy(arrayOf<Any?>(helper, courseModule, bottomW, bottomH, upperImgW, upperImgH, cellName),
                        this, patchRedirect, false, 32673).isSupported) {
            return
        }
        //背景img
        val bgBottomImg = helper?.getView<EZImageView>(R.id.qu)
        ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(bgBottomImg)
                        .imageUrl(courseModule?.bgBottomImg)
                        .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(bottomW, bottomH))
                        .cornerRadius(20f)
                        .build()
        )
        CourseViewHelper.setTextOrHide(helper, R.id.qw, courseModule?.title)//标题
        // Only the first subtitle entry is shown; a null or empty list becomes an empty string.
        val subTextOne = courseModule?.subTitle?.getOrNull(0) ?: ""
        CourseViewHelper.setTextOrHide(helper, R.id.qv, subTextOne)//副标题

        helper?.getView<ShapeButton>(R.id.qt)?.apply {
            val bgColor = courseModule?.button?.bgColor
            val strokeColor = courseModule?.button?.strokeColor
            // Colors apply only when both strings are present, otherwise the button keeps the
            // colors it already has. Color.parseColor throws IllegalArgumentException on a string
            // it cannot parse, so both must be valid color strings such as #RRGGBB.
            if (!bgColor.isNullOrEmpty() && !strokeColor.isNullOrEmpty()) {
                this.setShapeColors(Color.parseColor(bgColor), 0, 0, 0, 0, 0, Color.parseColor(strokeColor))
            }
        }
        CourseViewHelper.setTextOrHide(helper, R.id.qt, courseModule?.button?.text)//文字

        ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(helper?.getView<EZImageView>(R.id.bfl))
                        .imageUrl(courseModule?.bgUpperImg)
                        .enableBlur()
                        .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(upperImgW, upperImgH))
                        .build()
        )
        // With a null or empty schema no click listener is set here, so the card is only
        // displayed.
        if (courseModule?.schema.isNullOrEmpty()) return

        bgBottomImg?.setOnClickListener(object: SafeClickListener() {
            override fun onSafeClick(v: View?) {
                val toastDesc = courseModule?.toastDesc
                // shouldShowImToast returns the stored flag from isImToastShown, so the negation
                // shows the toast only while the user's flag is still false; marking it right
                // after makes every later tap skip the toast.
                if (toastDesc != null && toastDesc.isNotEmpty() &&
                    !shouldShowImToast(this@NewCourseTabAdapter)){
                    showToast(toastDesc)
                    markImToastShownFor(this@NewCourseTabAdapter)
                }

                // Runs on every tap, toast or not; the same cell logged with true at bind time is
                // logged here with false.
                EventTracker.trackEvent(1, courseModule?.schema)
                CourseTabLogger.logCellWithContent(cellName, courseModule?.button?.text, false)
            }
        })



    }

    private fun bindEmptyItem() {

    }

    private fun bindMultiLayoutModule(helper: BaseViewHolder?, multiLayoutModule: MultiLayoutModule?) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, multiLayoutModule), this, patchRedirect, false, 32659).isSupported) {
            return
        }
        bindModuleHeader(helper, multiLayoutModule?.moduleName, null)
        val recyclerView = helper?.itemView?.findViewById<RecyclerView>(R.id.b_8)
        // The inner adapter is created and attached when the list has none yet. Later binds reuse it
        // and replace its data, so the layout manager and decoration are added once per list.
        if (specialCourseAdapter == null || (recyclerView != null && recyclerView.adapter == null)) {
            specialCourseAdapter = SpecialCourseAdapter(mContext?.lifecycleOwner)
            val itemDecoration = CommonSpacingItemDecoration(0, 8.toPx())
            recyclerView?.setLayoutManager(LinearLayoutManager(mContext))
            recyclerView?.setAdapter(specialCourseAdapter)
            recyclerView?.addItemDecoration(itemDecoration)
        }

        multiLayoutModule?.multiLayoutCards?.let {
            // setNewData gets a new List built from the cards; a null multiLayoutCards leaves the
            // previous data in place.
            specialCourseAdapter?.setNewData(it.toList())
        }
    }


    /*
     * 热门课程模块，点击标题旁的文字切换到下一页。
     * */
    private fun bindHotLessonsModule(helper: BaseViewHolder?, hotLessonsModule: HotLessonsModule?) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, hotLessonsModule), this, patchRedirect, false, 32662).isSupported) {
            return
        }
        bindModuleHeader(helper, hotLessonsModule?.moduleName, null)

        val strangeClassTitle = helper?.getView<TextView>(R.id.aq4)
        visible(strangeClassTitle, true)
        strangeClassTitle?.text = getString(R.string.s4)
        val hotLessonPageSize = hotLessonsModule?.hotLessonPage?.size ?: 0
        // With no pages the method stops before setting a click listener or binding any page,
        // though the label above is already shown.
        if (hotLessonPageSize <= 0) {
            return
        }

        val courseEntranceLayout = helper?.getView<HotCourseView>(R.id.a_1)

        // Each tap logs the click, advances currentIndex modulo the page count captured at this
        // bind, and rebinds that page into the same HotCourseView; e.g. with 4 pages, index 3
        // becomes 0.
        strangeClassTitle?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                CourseTabLogger.logClickButton("hot_course", "another_batch")
                currentIndex = (currentIndex + 1) % hotLessonPageSize
                hotLessonsModule?.hotLessonPage?.getOrNull(currentIndex)?.let {
                    rebindHotPage(this@NewCourseTabAdapter, courseEntranceLayout, it)
                }
            }
        })

        // Shows the page for the current index on every bind, so a rebound row keeps the page the
        // user last stepped to.
        hotLessonsModule?.hotLessonPage?.getOrNull(currentIndex)?.let {
            bindHotPage(courseEntranceLayout, it)
        }


    }


    /**
     * 展示热门课程的当前页。
     * */
    private fun bindHotPage(courseEntranceLayout: HotCourseView?, it: HotLessonsPage) {
        if (PatchProxy.proxy(arrayOf<Any?>(courseEntranceLayout, it), this, patchRedirect, false, 32661).isSupported) {
            return
        }
        // The view receives the index along with the page.
        courseEntranceLayout?.bindPage(it, currentIndex)
    }


    private fun isImToastShown(): Boolean {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 32665)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // The key embeds the login user id, so each account has its own flag; the default of false
        // means it has not been stored yet.
        val userId = ModuleManager.getAccountModule()?.loginUserId ?: ""
        return preferences.getBoolean("master_class_im_toast_$userId", false)
    }


    private fun markImToastShown() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 32666).isSupported) {
            return
        }
        val userId = ModuleManager.getAccountModule()?.loginUserId ?: ""
        preferences.put("master_class_im_toast_$userId", true)
    }


    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * Called from the hot-lesson click listener; after its own PatchProxy check it forwards to
         * inst.bindHotPage.
         */
        @JvmStatic
        fun rebindHotPage(inst: NewCourseTabAdapter, courseEntranceLayout: HotCourseView?, it: HotLessonsPage) {
            if (PatchProxy.proxy(arrayOf<Any?>(inst, courseEntranceLayout, it), null, patchRedirect, true, 32663).isSupported) {
                return
            }
            inst.bindHotPage(courseEntranceLayout, it)
        }

        /**
         * Returns isImToastShown, true once the flag is stored, unless the proxy supplies a
         * result.
         */
        @JvmStatic
        fun shouldShowImToast(inst: NewCourseTabAdapter): Boolean {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(inst), null, patchRedirect, true, 32671)
            return if (proxy.isSupported) proxy.result as Boolean else inst.isImToastShown()
        }

        @JvmStatic
        fun markImToastShownFor(inst: NewCourseTabAdapter) {
            if (PatchProxy.proxy(arrayOf<Any?>(inst), null, patchRedirect, true, 32660).isSupported) {
                return
            }
            inst.markImToastShown()
        }
    }


}
