/*
 * Binds purchased lesson cards into a list item layout. convert casts each item and passes it to
 * bindLessonCard. That method loads the card images and sets the texts. It also wires click
 * handlers that log through HomeEventLogger before routing a schema. It then rebuilds the bottom
 * button row with bindButtons and sizes the card from the screen width with adjustItemWidth.
 * Because holders are recycled, optional badges are hidden first and shown again only when their
 * data is present. guideShown is the only state kept across bindings, and it makes the lesson-card
 * guide appear at most once per adapter instance.
 */
package com.renrazo.dravovik.home.adapter.purchasedcourse

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.SchemaHandler
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.inflateLayout
import com.renrazo.doraemon.utility.parseColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.feed.proto.ButtonGroup
import com.renrazo.dravovik.home.helper.HomeEventLogger
import com.renrazo.dravovik.home.helper.HomeGuideHelper
import com.renrazo.dravovik.home.helper.SchemaRouter
import com.renrazo.dravovik.model.nano.StudyLessonCard
import im.quar.autolayout.utils.ScreenUtils

/**
 * Items are typed Any, but convert accepts only StudyLessonCard values.
 */
class PurchasedCourseAdapter(
    val lifecycleOwner: LifecycleOwner,
    private val guideHelper: HomeGuideHelper?
) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.`in`) {

    /**
     * This is set the first time the guide conditions match and is never cleared, so a later
     * rebind of position 0 does not show the guide again. That holds even when guideHelper is
     * null.
     */
    private var guideShown: Boolean = false
    /**
     * Card height divided by card width, applied in adjustItemWidth.
     */
    private val itemWidthRatio = 0.82043344f

    override fun convert(holder: BaseViewHolder, item: Any) {
        // An item of any other type makes this cast throw ClassCastException.
        bindLessonCard(holder, item as StudyLessonCard)
    }

    fun bindLessonCard(
        holder: BaseViewHolder?,
        item: StudyLessonCard?
    ) {
        // A null card leaves the recycled view exactly as the previous binding left it.
        if (item == null) return
        holder?.itemView?.let { itemView ->
            //卡片背景
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(itemView.findViewById(R.id.ayn))
                    .widthHeightParams(
                        OLImageRequestBuilder.WidthHeightParams(
                            324.toPx(),
                            265.toPx()
                        )
                    )
                    .imageUrl(item.bgImg)
                    .build()
            )
            //卡片最下面透明度渐变背景色
            item.txtBgRgb?.let { txtBgRgb ->
                itemView.findViewById<View>(R.id.ayo).background.mutate()
                    .let { drawable ->
                        (drawable as GradientDrawable).apply {
                            // Both gradient stops share the RGB hex and differ only in alpha: for
                            // "1A2B3C" they are "#001A2B3C" (fully transparent) and "#FF1A2B3C"
                            // (opaque). mutate() keeps the change from reaching other views that
                            // share the same drawable state. A blank value keeps whatever colors
                            // the drawable already holds.
                            if (txtBgRgb.isNotBlank()) {
                                colors = intArrayOf(
                                    ("#00${txtBgRgb}").parseColor(R.color.d),
                                    ("#FF${txtBgRgb}").parseColor(R.color.d)
                                )
                            }
                        }
                    }
            }
            //课包类型描述
            itemView.findViewById<TextView>(R.id.ahs).text = item.lessonTypeStr

            //课表文案
            itemView.findViewById<TextView>(R.id.ahr).text = item.lessonListBtn?.text

            //点击课表
            itemView.findViewById<ImageView>(R.id.a7i).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // adapterPosition is read when the click happens, not at bind time. cell_name
                    // becomes an empty string when gdMap or the key is missing.
                    HomeEventLogger.logButtonClick(cellName = item.gdMap?.get("cell_name") ?: "", position = "lesson_schedule", cellOrder = holder.adapterPosition)
                    SchemaHandler.openSchema(mContext, item.lessonListBtn?.schema)
                }
            })

            //营队标签
            itemView.findViewById<EZImageView>(R.id.ayq).visible(false)
            // The camp tag was hidden just above, so a recycled card never keeps a previous item's
            // tag; it is shown only for a non-blank campIcon.
            item.campIcon?.let {
                if (it.isNotBlank()) {
                    itemView.findViewById<EZImageView>(R.id.ayq).visible(true)
                    ImageLoaderUtils.loadImage(
                        OLImageRequestBuilder(itemView.findViewById(R.id.ayq))
                            .widthHeightParams(
                                OLImageRequestBuilder.WidthHeightParams(
                                    72.toPx(),
                                    20.toPx()
                                )
                            )
                            .imageUrl(item.campIcon)
                            .build()
                    )
                }
            }

            //课包类型标签
            item.lessonTypeIcon?.let {
                // A null or blank lessonTypeIcon skips loading and leaves this ImageView as it
                // was.
                if (it.isNotBlank()) {
                    ImageLoaderUtils.loadImage(
                        OLImageRequestBuilder(itemView.findViewById(R.id.ja))
                            .widthHeightParams(
                                OLImageRequestBuilder.WidthHeightParams(
                                    21.toPx(),
                                    21.toPx()
                                )
                            )
                            .imageUrl(item.lessonTypeIcon)
                            .build()
                    )
                }
            }

            //直播中标签
            itemView.findViewById<EZImageView>(R.id.ayp).visible(false)
            item.livingIcon?.let {
                if (it.isNotEmpty()) {
                    // A live icon takes the camp tag's place: the camp tag shown above is hidden
                    // again, so only one of the two badges is visible.
                    itemView.findViewById<EZImageView>(R.id.ayq).visible(false)
                    itemView.findViewById<EZImageView>(R.id.ayp).visible(true)
                    ImageLoaderUtils.loadImage(
                        OLImageRequestBuilder(itemView.findViewById(R.id.ayp))
                            .widthHeightParams(
                                OLImageRequestBuilder.WidthHeightParams(
                                    62.toPx(),
                                    20.toPx()
                                )
                            )
                            .imageUrl(item.livingIcon)
                            .build()
                    )
                }
            }

            //课包标题
            itemView.findViewById<TextView>(R.id.j_).text = item.lessonTitle

            //课包副标题
            itemView.findViewById<TextView>(R.id.j8).text = item.lessonSubtitle

            //右下角过期时间标签
            itemView.findViewById<ImageView>(R.id.a1g).visible(false)
            // textImg is handed to the loader without any null or blank check.
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(itemView.findViewById(R.id.ayr))
                    .widthHeightParams(
                        OLImageRequestBuilder.WidthHeightParams(
                            111.toPx(),
                            41.toPx()
                        )
                    )
                    .imageUrl(item.textImg)
                    .build()
            )
            // This runs after the subtitle is set, so a non-blank expireTips replaces the subtitle
            // text in the same TextView. It also shows the a1g tag hidden above.
            if (!item.expireTips.isNullOrBlank()) {
                itemView.findViewById<ImageView>(R.id.a1g).visible(true)
                itemView.findViewById<TextView>(R.id.j8).text = item.expireTips
            }

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    HomeEventLogger.logButtonClick(cellName = item.gdMap?.get("cell_name") ?: "", position = "card", cellOrder = holder.adapterPosition)
                    // cardSchema is routed with the lesson-list button's schema as the fallback,
                    // or an empty string when that button or schema is absent.
                    SchemaRouter.openSchemaWithFallback(mContext, item.cardSchema, item.lessonListBtn?.schema ?: "")
                }
            })

            //按钮组
            val buttonGroup = item.btnGroup
            val linearLayout = itemView.findViewById<LinearLayout>(R.id.j7)
            // Card type 5 marks the studying state for bindButtons. The position passed here is
            // taken at bind time, unlike the click handlers above, which read it on each click.
            bindButtons(buttonGroup, linearLayout, item.type == 5, item.gdMap?.get("cell_name") ?: "", holder.adapterPosition, item.lessonListBtn?.schema ?: "")

            //调整View宽度
            adjustItemWidth(itemView)

            //引导点击
            if (holder.layoutPosition == 0 && item.btnGroup.buttons.size == 1 && !guideShown && item.uiEffect == 1) {
                // The guide needs the first layout position, exactly one button, uiEffect 1 and no
                // earlier guide. The flag is set before the helper is called.
                guideShown = true
                guideHelper?.showLessonCardGuide(itemView.findViewById(R.id.a7h), itemView.findViewById(R.id.j7), object : Function0<Unit> {
                    override fun invoke() {
                        // Confirming the guide opens the first button's schema; getOrNull yields
                        // null if the list is empty by then.
                        SchemaHandler.openSchema(mContext, item.btnGroup.buttons.getOrNull(0)?.schema)
                    }
                })
            }

            // This is logged on every bind, so a card that is bound again is logged again.
            HomeEventLogger.logCellShow(cellName = item.gdMap?.get("cell_name") ?: "", pageName = "study_tab", cellOrder = holder.adapterPosition)
        }
    }

    /**
     * 绑定按钮事件
     * @param isStudying true 当前用户在学状态
     * @param fallbackSchema 课表按钮的 schema，用作兜底
     * */
    private fun bindButtons(buttonGroup: ButtonGroup?, linearLayout: LinearLayout, isStudying: Boolean, cellName: String, rank: Int, fallbackSchema: String) {
        // A fresh button view is inflated on every call, so alpha, colors and listeners start from
        // the layout defaults. removeAllViews below drops the previous binding's buttons.
        val leftButtonView = inflateLayout(R.layout.j8)
        val leftButton = leftButtonView.findViewById<ShapeButton>(R.id.a2g)
        // Despite its name, this 48dp value is used as the height of every button and of the
        // spacer.
        val width = 48.toPx()
        linearLayout.removeAllViews()

        // The two-button row needs at least two buttons and at least two weights in the first
        // layout. Otherwise it falls to the checks below. For example, three buttons with an empty
        // layouts list match neither of the first two branches and get the default button.
        if (buttonGroup != null && buttonGroup.buttons.size > 1 && buttonGroup.layouts.isNotEmpty() && buttonGroup.layouts[0].weights.size > 1) {
            //左右两个按钮
            val rightButtonView = inflateLayout(R.layout.j9)
            val rightButton = rightButtonView.findViewById<ShapeButton>(R.id.bb4)

            //中间间隔
            val space = View(linearLayout.context)
            space.layoutParams = LinearLayout.LayoutParams(16.toPx(), width)

            //左侧按钮
            leftButtonView.layoutParams = LinearLayout.LayoutParams(0, width, buttonGroup.layouts[0].weights[0])
            // Width 0 with a weight lets the buttons split the row by layouts[0].weights. For
            // example, weights 1 and 2 give the right button twice the left's share of the space
            // left after the 16dp spacer. Buttons beyond the second are not shown.
            leftButton.text = buttonGroup.buttons[0]?.text ?: ""
            leftButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    HomeEventLogger.logButtonClick(cellName = cellName, content = leftButton.text.toString(), position = "button", cellOrder = rank)
                    // The left button opens its schema directly, without the fallback used by the
                    // right button.
                    SchemaHandler.openSchema(mContext, buttonGroup.buttons.getOrNull(0)?.schema)
                }
            })
            linearLayout.addView(leftButtonView)
            //添加左右按钮间隔
            linearLayout.addView(space)
            //右侧按钮
            rightButtonView.layoutParams = LinearLayout.LayoutParams(0, width, buttonGroup.layouts[0].weights[1])
            rightButton.text = buttonGroup.buttons[1]?.text ?: ""
            rightButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    HomeEventLogger.logButtonClick(cellName = cellName, content = rightButton.text.toString(), position = "button", cellOrder = rank)
                    // The right button passes the lesson-list schema as its fallback.
                    SchemaRouter.openSchemaWithFallback(
                        mContext,
                        buttonGroup.buttons.getOrNull(1)?.schema ?: "",
                        fallbackSchema
                    )
                }
            })
            linearLayout.addView(rightButtonView)
        } else if (buttonGroup != null && buttonGroup.buttons.size == 1) {
            //只有一个按钮
            leftButtonView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width)
            leftButton.text = buttonGroup.buttons[0]?.text ?: ""
            // In the studying state the single button gets the h1-to-h0 colors and gp text color.
            if (isStudying) {
                leftButton.updateAppearance(
                    startColor = getColor(R.color.h1),
                    endColor = getColor(R.color.h0))
                leftButton.setTextColor(getColor(R.color.gp))
            }
            // The button is dimmed to half opacity only when studying and its label equals string
            // resource ra.
            if (isStudying && leftButton.text == getString(R.string.ra)) {
                leftButton.alpha = 0.5f
            }
            leftButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    HomeEventLogger.logButtonClick(cellName = cellName, content = leftButton.text.toString(), position = "button", cellOrder = rank)
                    SchemaRouter.openSchemaWithFallback(
                        mContext,
                        buttonGroup.buttons.getOrNull(0)?.schema ?: "",
                        fallbackSchema)
                }
            })
            linearLayout.addView(leftButtonView)
        } else {
            //兜底显示 开始学习
            leftButtonView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width)
            // This is the default label when buttonGroup is null or fits neither layout above; no
            // click listener is attached.
            leftButton.text = "开始学习"
            linearLayout.addView(leftButtonView)
        }
    }

    /**
     * Sizes the card from the real screen width. With more than one card, the width is the screen
     * minus 52dp with a 12dp right margin; a single card gets the screen minus 40dp and no margin.
     * Height is the width times itemWidthRatio. Example at 1080px wide and 3px per dp: several
     * cards give 1080 - 60 - 96 = 924px by (924 * 0.82043344).toInt() = 758px; one card gives
     * 960px by 787px.
     */
    private fun adjustItemWidth(itemView: View) {
        val screenSize = ScreenUtils.getRealScreenSize(itemView.context)
        val screenWidth = screenSize.getOrNull(0)
        var totalWidth = 0
        var rightMargin = 0
        // When getRealScreenSize returns no first element, the item keeps its current layout
        // params.
        screenWidth?.let {
            // data.size is read at bind time, so cards bound before the list grew or shrank keep
            // their earlier width until they are bound again.
            if (data.size > 1) {
                totalWidth = screenWidth - 20.toPx() - 32.toPx()
                rightMargin = 12.toPx()
            } else {
                totalWidth = screenWidth  - 20.toPx() - 20.toPx()
            }
            val layoutParams = FrameLayout.LayoutParams(totalWidth, (totalWidth * itemWidthRatio).toInt())
            layoutParams.rightMargin = rightMargin
            itemView.layoutParams = layoutParams
        }
    }

}
