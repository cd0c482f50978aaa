/*
 * A rounded menu panel that lists lesson items and reports which one the user picks. bind stores
 * the listeners, the [id, name] rows, the mode and the current choice, then populateItems builds
 * one TextView per row: a tappable list in the common mode, otherwise a step list with a dot
 * beside each row and a line joining the dots. setMode can later leave a single row enabled for
 * presell data, and postDismiss sends a delayed bus event, a choice and a dismissal. onDraw paints
 * the background shape behind the children.
 */
package com.renrazo.dravovik.lesson.step

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.common.utility.UIUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.LessonRefineV3Response
import com.ss.android.messagebus.BusProvider

class LessonMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A row's view id is textIdPrefix plus its item id and its dot's id is dotIdPrefix plus the
     * same id, so constraints find neighbours by arithmetic; the two ranges stay apart while item
     * ids are below 1000.
     */
    val textIdPrefix = 1000
    val dotIdPrefix = 2000

    @JvmField
    var dismissListener: DismissListener? = null
    @JvmField
    var selectListener: SelectListener? = null

    /**
     * Item id of the current choice, read when a row is tapped rather than when it is built; null
     * reaches onSelect as 0.
     */
    @JvmField
    var selectedIndex: Int? = null
    private var mode: Int = MODE_COMMON

    private var menuContainer: ViewGroup? = null
    private var stepContainer: ViewGroup? = null
    private var modePanel: ViewGroup? = null

    private var items: Array<Array<String>>? = null
    private var path: Path? = null
    private var paint: Paint? = null

    companion object {
        private const val ITEM_ID = 0
        private const val ITEM_NAME = 1

        /**
         * populateItems builds the tappable list only for MODE_COMMON and the step list for any
         * other value, while the mode panel shows for MODE_ADVANCED alone.
         */
        private const val MODE_ADVANCED = 0
        private const val MODE_COMMON = 1
        private const val PRESELLMODE = 3
    }

    init {
        initViews()
        initPaint()
        initPath()
    }

    /**
     * Acts only when data.mode equals PRESELLMODE: the row with id textIdPrefix + 2 keeps the
     * selected colour and drawable and stays enabled, and every other TextView child is greyed and
     * disabled. For other or null data nothing changes, and non-TextView children are skipped by
     * the safe cast.
     */
    fun setMode(data: LessonRefineV3Response?) {
        menuContainer?.childCount?.let {
            for (i in 0 until it) {
                menuContainer?.getChildAt(i).let {
                    val textView = it as? TextView
                    if (data?.mode == PRESELLMODE){
                        if (textView?.id == textIdPrefix + 2){
                            textView?.setTextColor(resources.getColor(R.color.dj))
                            textView?.isEnabled = true
                            textView?.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getDrawable(R.drawable.z0),null)
                        }else{
                            textView?.setTextColor(resources.getColor(R.color.ft))
                            textView?.isEnabled = false
                            textView?.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getDrawable(R.drawable.yz),null)
                        }
                    }
                }
            }
        }
    }



    /**
     * populateItems adds views without clearing either container, so each call appends a further
     * set of rows to those already present.
     */
    fun bind(dismissListener: DismissListener, selectListener: SelectListener?, array: Array<Array<String>>, mode: Int, selectedIndex: Int?) {
        this.selectListener = selectListener
        this.dismissListener = dismissListener
        this.items = array
        this.mode = mode
        this.selectedIndex = selectedIndex

        modePanel?.visibility = if (mode == MODE_ADVANCED) View.VISIBLE else View.GONE

        populateItems()
    }

    private fun initViews() {
        val root = LayoutInflater.from(context).inflate(R.layout.gq, this, true)
        menuContainer = root.findViewById<ViewGroup>(R.id.xc)
        stepContainer = root.findViewById<ViewGroup>(R.id.xb)
        modePanel = findViewById(R.id.rk)

        // ViewGroups skip onDraw by default; without this the background path would never be
        // painted.
        setWillNotDraw(false)
    }

    private fun initPaint() {
        paint = Paint().apply {
            color = context.resources.getColor(R.color.pr)
            strokeWidth = 5.0f
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    private fun initPath() {
        path = Path()
    }

    /**
     * Traces the outline clockwise from the top-left, with corner arcs of radius cRadius, except
     * that the right side turns in above the bottom and three arcs cut a concave notch out of the
     * bottom-right corner. At density 2, cRadius is 48.5 px and iconOffset about 68.4 px.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val cRadius = dipToPx(24f)
        val doubleCRadius = cRadius * 2

        val iconOffset = dipToPx(24f * Math.sqrt(2.0).toFloat())

        path?.apply {
            moveTo(cRadius, 0f)
            lineTo(width - cRadius, 0f)
            arcTo(width - doubleCRadius, 0f, width.toFloat(), doubleCRadius, -90f, 90f, false)
            lineTo(width.toFloat(), height - iconOffset - doubleCRadius)
            arcTo(width - doubleCRadius, height - iconOffset - cRadius * 3, width.toFloat(), height - iconOffset - cRadius, 0f, 90f, false)
            arcTo(width - iconOffset - cRadius, height - iconOffset - cRadius, width.toFloat(), height.toFloat(), -90f, -90f, false)
            arcTo(width - iconOffset - cRadius * 3, height - doubleCRadius, width - cRadius - iconOffset, height.toFloat(), 0f, 90f, false)
            lineTo(cRadius, height.toFloat())
            arcTo(0f, height - doubleCRadius, doubleCRadius, height.toFloat(), 90f, 90f, false)
            lineTo(0f, cRadius)
            arcTo(0f, 0f, doubleCRadius, doubleCRadius, 180f, 90f, false)
        }

        canvas?.drawPath(path, paint)
    }

    /**
     * Multiplies by the display density and adds 0.5 without truncating, so the float returned is
     * half a pixel above the exact value: 24 dp at density 3 gives 72.5.
     */
    fun dipToPx(dipValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        return dipValue * scale + 0.5F
    }

    private fun populateItems() {
        if (items == null) {
            return
        }

        if (mode == MODE_COMMON) {
            stepContainer?.visibility = View.GONE
            // Each row needs an id that toInt can parse at ITEM_ID and a title at ITEM_NAME; the
            // row shows as selected when its id equals selectedIndex.
            for (item in items ?: arrayOf()) {
                val index = if (item.isNotEmpty()) {
                    item[ITEM_ID].toInt()
                } else {
                    0
                }
                val title = item[ITEM_NAME]

                val viewId = textIdPrefix + index
                val view = createTextView(title, viewId, selectedIndex != null && selectedIndex == index)
                view.apply {
                    setPadding(UIUtils.dip2Px(context, 40f).toInt(),UIUtils.dip2Px(context, 15f).toInt(),UIUtils.dip2Px(context, 34f).toInt(),UIUtils.dip2Px(context, 15f).toInt())
                    // A tap reports the current selectedIndex (0 when null) and this row's item
                    // id, then dismisses the menu.
                    setOnClickListener {
                        selectListener?.onSelect(selectedIndex ?: 0, index)
                        dismissListener?.onDismiss()
                    }
                }
                // Rows chain by id: item 0 sits at the top of R.id.xc and item n under view
                // textIdPrefix + n - 1, so item ids 0, 1, 2 give views 1000, 1001, 1002, each
                // below the one before.
                val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

                // ConstraintLayout.LayoutParams' renamed fields (h, i, k, q, s) under their names.
                if (index == 0) {
                    lp.topToTop = R.id.xc
                } else {
                    lp.topToBottom = textIdPrefix + index - 1
                }
                menuContainer?.addView(view, lp)
            }
        } else {
            menuContainer?.visibility = View.GONE

            // The divider is added before any row or dot, so it draws beneath them; its layout
            // params are set after the loop, once every dot id exists.
            val divider = createDivider()
            stepContainer?.addView(divider)

            for (item in items ?: arrayOf()) {
                val index = if (item.isNotEmpty()) {
                    item[ITEM_ID].toInt()
                } else {
                    0
                }

                val title = item[ITEM_NAME]

                val viewId = textIdPrefix + index
                val rtv = createTextView(title, viewId, false)
                val rdp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

                rtv.setPadding(UIUtils.dip2Px(rtv.context, 24f).toInt(), 0, 0, 0)

                if (index == 0) {
                    rdp.topToTop = R.id.xc
                } else {
                    rdp.topToBottom = textIdPrefix + index - 1
                }
                val topDistance = if (index == 0) 15f else 30f
                rdp.setMargins(0, UIUtils.dip2Px(context, topDistance).toInt(), 0, 0)

                val dv = createDotView(dotIdPrefix + index)
                // Zero height with top and bottom tied to its row makes each dot span that row
                // vertically, at the start of R.id.xc.
                val ddp = LayoutParams(LayoutParams.WRAP_CONTENT, 0)
                ddp.topToTop = textIdPrefix + index
                ddp.bottomToBottom = textIdPrefix + index

                ddp.startToStart = R.id.xc

                stepContainer?.addView(rtv, rdp)
                stepContainer?.addView(dv, ddp)
            }

            // A 1 dp line centred on the first dot (id dotIdPrefix) and stretched to the last one;
            // with three items its bottom ties to dot 2002, so item ids must run from 0 to size -
            // 1.
            val dvp = LayoutParams(UIUtils.dip2Px(context, 1f).toInt(), 0)
            dvp.startToStart = dotIdPrefix
            dvp.endToEnd = dotIdPrefix
            dvp.topToTop = dotIdPrefix
            dvp.bottomToBottom = dotIdPrefix + (items?.size ?: 0) - 1
            divider.layoutParams = dvp
        }
    }

    private fun createDotView(id: Int): ImageView {
        return ImageView(context).apply {
            this.id = id
            this.setImageResource(R.drawable.dx)
            this.setBackgroundResource(R.color.pr)
        }
    }

    private fun createDivider(): View {
        return View(context).apply {
            this.id = this.id
            this.setBackgroundResource(R.color.fs)
        }
    }

    /**
     * The selected look in common mode is the same one setMode gives the presell row; the step
     * list uses plain g2 text with no drawable.
     */
    private fun createTextView(text: String, id: Int, selected: Boolean): View {
        return TextView(context).apply {
            this.id = id
            this.textSize = 20f
            if (mode == MODE_COMMON) {
                if (selected) {
                    this.setTextColor(this.context.resources.getColor(R.color.dj))
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, this.context.getDrawable(R.drawable.z0), null)
                } else {
                    this.setTextColor(this.context.resources.getColor(R.color.g2))
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, this.context.getDrawable(R.drawable.yz), null)
                }
            } else {
                this.setTextColor(this.context.resources.getColor(R.color.g2))
            }
            this.text = text
        }
    }

    /**
     * After 450 ms, posts the coastMode event on the bus, reports item 2 as chosen (the row
     * setMode keeps enabled in presell mode) and dismisses the menu.
     */
    fun postDismiss(isCoastMode: Boolean) {
        postDelayed({
            if (this.context == null) return@postDelayed
            BusProvider.post(coastMode(isCoastMode))
            selectListener?.onSelect(selectedIndex ?: 0, 2)
            dismissListener?.onDismiss()
        }, 450)
    }

    interface SelectListener {
        fun onSelect(old: Int?, new: Int)
    }

    interface PositionListener {
        fun onPosition(x: Int, y: Int)
    }

    interface DismissListener {
        fun onDismiss()
    }
}
