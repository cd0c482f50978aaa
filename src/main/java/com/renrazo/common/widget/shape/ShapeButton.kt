/*
 * Builds the button's background from XML attributes and setter values. The base is a
 * GradientDrawable with a solid fill or a two-colour gradient, a shape, corner radii and a stroke.
 * When a pressed colour is active, it is wrapped in a ripple or a pressed-state list. The init
 * block reads the attributes into fields, and every setter only changes fields and calls
 * requestLayout; onMeasure then rebuilds and sets the background through updateBackground.
 * onLayout cuts the padding around a compound drawable so that text and icon form one block, which
 * onDraw shifts to the centre, and it also widens the parent's touch area for this button. Below
 * Lollipop, layout also swaps the view's context for its Activity once, by reflection.
 */
package com.renrazo.common.widget.shape

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton

import com.renrazo.base.R
import com.renrazo.base.kt.px

import kotlin.LazyThreadSafetyMode

/**
 * 可配置形状、圆角、描边、渐变、点击态和扩大点击区域的按钮
 */
class ShapeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Created on first use and reused on every rebuild, so each measure changes this same drawable
     * instead of allocating a new one.
     */
    private val normalGradientDrawableLazy = lazy(LazyThreadSafetyMode.NONE) { GradientDrawable() }
    /**
     * Only read below Lollipop, where it becomes the pressed entry of the state list.
     */
    private val pressedGradientDrawableLazy = lazy(LazyThreadSafetyMode.NONE) { GradientDrawable() }
    private val stateListDrawableLazy = lazy(LazyThreadSafetyMode.NONE) { StateListDrawable() }
    // 只有四个方向的扩展都大于0时才创建
    private var touchRect: Rect? = null
    /**
     * Only reached when touchRect is non-null, and onLayout fills the rect's bounds before its
     * first read of this value.
     */
    private val touchDelegateLazy = lazy(LazyThreadSafetyMode.NONE) {
        TouchDelegate(touchRect, this) }
    private var centerText = true
    /**
     * 0 rectangle, 1 oval, 2 line, 3 ring; any other value leaves the drawable's shape as it was.
     */
    private var shapeMode = 0
    private var fillColor = Color.WHITE
    private var pressedColor = 0xFF666666.toInt()
    var strokeColor = 0
    private var strokeWidth = 0
    private var cornerRadius = 0
    /**
     * -1 puts cornerRadius on all four corners; any other value is used as a corner bit mask by
     * getCornerRadiusByPosition.
     */
    private var cornerPosition = -1
    private var activeEnable = false
    /**
     * Index into compoundDrawables (0 left, 1 top, 2 right, 3 bottom); -1 turns off the
     * text-and-icon centring in onLayout and onDraw.
     */
    private var drawablePosition = -1
    private var activityContextInjected: Boolean = false
    private var startColor = Color.WHITE
    private var endColor = Color.WHITE
    /**
     * 0 to 7 choose the gradient direction in updateBackground.
     */
    private var orientation = 0
    /**
     * Fallback for each of the four side extensions read below.
     */
    private var touchAdd = 0
    private var touchAddLeft = 0
    private var touchAddTop = 0
    private var touchAddRight = 0
    private var touchAddBottom = 0
    // 存放文字加图标的宽度和高度
    private var textWidth : Float = 0F
    private var textHeight : Float = 0F


    init {
        // 初始为true
        centerText = true
        // With null attrs every read below returns its default.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeButton)
        shapeMode = array.getInt(R.styleable.ShapeButton_sb_shapeMode, 0)
        //默认白色
        fillColor = array.getColor(R.styleable.ShapeButton_sb_fillColor, Color.WHITE)
        // 默认灰色
        pressedColor = array.getColor(R.styleable.ShapeButton_sb_pressedColor, 0xFF666666.toInt())
        // 默认无边框
        strokeColor = array.getColor(R.styleable.ShapeButton_sb_strokeColor, 0)
        strokeWidth = array.getDimensionPixelOffset(R.styleable.ShapeButton_sb_strokeWidth, 0)
        cornerRadius = array.getDimensionPixelSize(R.styleable.ShapeButton_sb_cornerRadius, 0)
        cornerPosition = array.getInt(R.styleable.ShapeButton_sb_cornerPosition, -1)
        activeEnable = array.getBoolean(R.styleable.ShapeButton_sb_activeEnable, false)
        drawablePosition = array.getInt(R.styleable.ShapeButton_sb_drawablePosition, -1)
        startColor = array.getColor(R.styleable.ShapeButton_sb_startColor, Color.WHITE)
        endColor = array.getColor(R.styleable.ShapeButton_sb_endColor, Color.WHITE)
        orientation = array.getColor(R.styleable.ShapeButton_sb_orientation, 0)
        touchAdd = array.getDimensionPixelSize(R.styleable.ShapeButton_sb_touchAdd, 0)
        // Each side defaults to touchAdd; e.g. touchAdd 10px with touchAddTop 4px gives 4px on top
        // and 10px on the other three sides.
        touchAddBottom = array.getDimensionPixelSize(R.styleable.ShapeButton_sb_touchAddBottom, touchAdd)
        touchAddLeft = array.getDimensionPixelSize(R.styleable.ShapeButton_sb_touchAddLeft, touchAdd)
        touchAddRight = array.getDimensionPixelSize(R.styleable.ShapeButton_sb_touchAddRight, touchAdd)
        touchAddTop = array.getDimensionPixelSize(R.styleable.ShapeButton_sb_touchAddTop, touchAdd)
        centerText = array.getBoolean(R.styleable.ShapeButton_sb_centerText, true)
        if (touchAddBottom > 0 && touchAddLeft > 0 && touchAddRight > 0 && touchAddTop > 0) {
            touchRect = Rect()
        }
        // All reads are done before the array is recycled; it cannot be read afterwards.
        array.recycle()
    }

    // 设置参数外接口
    @JvmOverloads
    fun updateAppearance(@ColorInt fillColor : Int = 0, @ColorInt startColor: Int = 0, @ColorInt endColor: Int = 0,
                         @ColorInt strokeColor : Int = 0, strokeWidth : Int = 0, cornerRadius : Int = 0) {
        // Zero means "keep", so these parameters can never set a colour to 0 or a width or radius
        // to 0; updateShapeStyle assigns values directly for that.
        if (fillColor != 0) this.fillColor = fillColor
        if (startColor != 0) this.startColor = startColor
        if (endColor != 0) this.endColor = endColor
        if (strokeColor != 0) this.strokeColor = strokeColor
        if (strokeWidth != 0) this.strokeWidth = strokeWidth
        if (cornerRadius != 0) this.cornerRadius = cornerRadius
        // requestLayout leads to onMeasure, which rebuilds the background from these fields.
        requestLayout()

    }

    /** The callers' colour setters: fill, pressed, stroke and text colour; 0 keeps the current one. */
    fun setColors(@ColorInt solidColor: Int = 0, @ColorInt pressedColor: Int = 0, @ColorInt strokeColor: Int = 0,
                  @ColorInt textColor: Int = 0) {
        // A non-zero pressed colour also switches on the pressed look, so the next rebuild wraps
        // the fill in a ripple or a state list; passing 0 never switches it off.
        if (pressedColor != 0) {
            this.pressedColor = pressedColor
            this.activeEnable = true
        }
        if (textColor != 0) setTextColor(textColor)
        updateAppearance(fillColor = solidColor, strokeColor = strokeColor)
    }

    /**
     * increaseBrightness is passed on unchanged as the pressed colour.
     */
    fun setColor(@ColorInt color: Int, @ColorInt increaseBrightness: Int = 0) =
        setColors(solidColor = color, pressedColor = increaseBrightness)

    /** The fill and the stroke (the pressed-up colour) of the button; 0 keeps the current one. */
    fun updateButtonBackground(@ColorInt shapeColor: Int = 0, @ColorInt strokeUpColor: Int = 0) {
        updateAppearance(fillColor = shapeColor, strokeColor = strokeUpColor)
    }

    /** Sets fill, stroke and text colour and the stroke width as given (0 clears the stroke). */
    fun updateShapeStyle(@ColorInt bgColor: Int, @ColorInt strokeColor: Int, strokeWidth: Int, @ColorInt textColor: Int) {
        // Zero values are stored as given; a strokeColor of 0 makes updateBackground remove the
        // stroke.
        this.fillColor = bgColor
        this.strokeColor = strokeColor
        this.strokeWidth = strokeWidth
        setTextColor(textColor)
        requestLayout()
    }

    /** The fill colour, and the text colour when one is given (0 keeps it). */
    fun setSolidColor(@ColorInt color: Int, @ColorInt textColor: Int = 0) {
        this.fillColor = color
        if (textColor != 0) setTextColor(textColor)
        requestLayout()
    }

    /** Fill and text colour, as setSolidColor. */
    fun updateColors(@ColorInt color: Int, @ColorInt textColor: Int = 0) = setSolidColor(color, textColor)

    /** The fill and stroke colours. */
    fun setShapeColors(@ColorInt normalColorInt: Int, @ColorInt strokeColorInt: Int) {
        this.fillColor = normalColorInt
        this.strokeColor = strokeColorInt
        requestLayout()
    }

    /** Fill, gradient, stroke width, corner radius, pressed and stroke colours; 0 keeps a value. */
    fun setShapeColors(@ColorInt fillColor: Int, @ColorInt startColor: Int, @ColorInt endColor: Int, strokeWidth: Int,
                       cornerRadius: Int, @ColorInt pressedColor: Int, @ColorInt strokeColor: Int) {
        // As in setColors, a non-zero pressed colour also enables the pressed look.
        if (pressedColor != 0) {
            this.pressedColor = pressedColor
            this.activeEnable = true
        }
        // Arguments are passed in updateAppearance's own order: fill, start, end, stroke colour,
        // stroke width, radius.
        updateAppearance(fillColor, startColor, endColor, strokeColor, strokeWidth, cornerRadius)
    }

    // 测量后更新背景
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Rebuilding after each measure is what makes the setters take effect on the next layout
        // pass.
        updateBackground()
    }

    // 更新背景
    // 实际操作设置drawable，根据参数更新背景色、形状等属性
    private fun updateBackground() {
        val normalDrawable = normalGradientDrawableLazy.value
        // 填充色或渐变
        if (startColor == Color.WHITE && endColor == Color.WHITE) {
            normalDrawable.setColor(fillColor)
        } else {
            normalDrawable.colors = intArrayOf(startColor, endColor)
            // Each step from 0 to 7 turns the direction by 45 degrees, starting with
            // top-to-bottom; other values keep the previous orientation.
            when (orientation) {
                0 -> normalDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                1 -> normalDrawable.orientation = GradientDrawable.Orientation.TR_BL
                2 -> normalDrawable.orientation = GradientDrawable.Orientation.RIGHT_LEFT
                3 -> normalDrawable.orientation = GradientDrawable.Orientation.BR_TL
                4 -> normalDrawable.orientation = GradientDrawable.Orientation.BOTTOM_TOP
                5 -> normalDrawable.orientation = GradientDrawable.Orientation.BL_TR
                6 -> normalDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                7 -> normalDrawable.orientation = GradientDrawable.Orientation.TL_BR
                else -> {
                }
            }
        }
        // 设置shape
        when (shapeMode) {
            0 -> normalDrawable.shape = GradientDrawable.RECTANGLE
            1 -> normalDrawable.shape = GradientDrawable.OVAL
            2 -> normalDrawable.shape = GradientDrawable.LINE
            3 -> normalDrawable.shape = GradientDrawable.RING
            else -> {
            }
        }
        // 设置圆角
        if (cornerPosition == -1) {
            normalDrawable.cornerRadius = cornerRadius.toFloat()
        } else {
            normalDrawable.cornerRadii = getCornerRadiusByPosition()
        }
        // 设置边框
        if (strokeColor != 0) {
            normalDrawable.setStroke(strokeWidth, strokeColor)
        } else {
            normalDrawable.setStroke(0, 0)
        }

        val finalDrawable: Drawable = if (activeEnable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RippleDrawable(ColorStateList.valueOf(pressedColor), normalDrawable, null)
            } else {
                val pressedGradientDrawable = pressedGradientDrawableLazy.value
                pressedGradientDrawable.setColor(pressedColor)
                when (shapeMode) {
                    0 -> pressedGradientDrawable.shape = GradientDrawable.RECTANGLE
                    1 -> pressedGradientDrawable.shape = GradientDrawable.OVAL
                    2 -> pressedGradientDrawable.shape = GradientDrawable.LINE
                    3 -> pressedGradientDrawable.shape = GradientDrawable.RING
                    else -> {
                    }
                }
                // The pressed drawable always uses the single radius, even when cornerPosition
                // rounds only some corners.
                pressedGradientDrawable.cornerRadius = cornerRadius.toFloat()
                pressedGradientDrawable.setStroke(strokeWidth, strokeColor)
                StateListDrawable().apply {
                    // The pressed entry must come first: a state list uses the first matching set,
                    // and the empty set matches every state, so it would hide the pressed drawable
                    // if added first.
                    addState(intArrayOf(android.R.attr.state_pressed), pressedGradientDrawable)
                    addState(intArrayOf(), normalDrawable)
                }
            }
        } else {
            normalDrawable
        }
        background = finalDrawable
    }

    // 根据图标位置调整内边距，并扩大点击区域
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (drawablePosition > -1) {
            // Index order is left, top, right, bottom, the same as drawablePosition.
            val drawable = compoundDrawables[drawablePosition]
            if (drawable != null) {
                // 计算文字加上图标后的宽度（或高度）
                val drawablePadding = compoundDrawablePadding
                when (drawablePosition) {
                    0, 2 -> {
                        val drawableWidth = drawable.intrinsicWidth
                        // Example: text 100px, icon 40px, drawablePadding 10px gives textWidth
                        // 150.
                        textWidth = paint.measureText(text.toString()) + drawableWidth + drawablePadding
                        // With width 300 and textWidth 150, the right padding is 150, so the text
                        // area is just as wide as text plus icon; setPadding also resets the other
                        // three sides to 0.
                        setPadding(0, 0, (width - textWidth).toInt(), 0)
                    }
                    1, 3 -> {
                        val drawableHeight = drawable.intrinsicHeight
                        val fontMetrics = paint.fontMetrics
                        // Line height is rounded up from descent minus ascent.
                        val fontHeight = Math.ceil(fontMetrics.descent.toDouble() - fontMetrics.ascent).toFloat()
                        val extraHeight = (lineCount - 1) * lineSpacingExtra
                        // Example: fontHeight 20, 2 lines, lineSpacingExtra 4, icon 30,
                        // drawablePadding 6 gives 40 + 4 + 30 + 6 = 80.
                        textHeight = fontHeight * lineCount + extraHeight + drawableHeight + drawablePadding
                        setPadding(0, 0, 0, (height - textHeight).toInt())
                    }
                    else -> {
                    }
                }
            }
        }
        if (centerText) {
            gravity = Gravity.CENTER
        }
        if (activeEnable) {
            // A clickable view takes touches and enters the pressed state, which the ripple or
            // pressed drawable needs in order to show.
            isClickable = true
        }
        val rect = touchRect
        // left..bottom are in the parent's coordinates, so with left 100 and touchAddLeft 20 the
        // touch area starts at 80. A parent holds one touchDelegate, so this replaces any delegate
        // set there before.
        if (changed && rect != null) {
            rect.left = left - touchAddLeft
            rect.top = top - touchAddTop
            rect.right = right + touchAddRight
            rect.bottom = bottom + touchAddBottom
            (parent as View).touchDelegate = touchDelegateLazy.value
        }
        // Runs on every layout; its flag limits the reflection to the first success.
        injectActivityContext()
    }

    override fun onDraw(canvas: Canvas) {
        // 移动画布，这里动画布渲染是在开始渲染前，结束区域会恢复原来位置
        // 那么最终绘制的位置是减法后的区域，实现了让文字在布局中居中
        when {
            // With the padding above leaving a block of textWidth at the left, shifting by half
            // the spare width centres it; e.g. width 300 and textWidth 150 gives a shift of 75.
            textWidth > 0 && (drawablePosition == 0 || drawablePosition == 2) -> canvas.translate((width - textWidth) / 2, 0F)
            textHeight > 0 && (drawablePosition == 1 || drawablePosition == 3) -> canvas.translate(0F, (height - textHeight) / 2)
        }
        super.onDraw(canvas)
    }

    /**
     * 5.0以下通过反射把mContext替换为所在的Activity
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun injectActivityContext() {
        // The flag makes this run at most once after success; on Lollipop and later it does
        // nothing.
        if (!activityContextInjected && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val context = activity
            if (context != null) {
                var clazz: Class<*>? = javaClass
                while (clazz != null) {
                    try {
                        // getDeclaredField sees only fields declared on that exact class, so a
                        // failure moves the search to the superclass until mContext is found or
                        // the hierarchy ends.
                        val mContextField = clazz.getDeclaredField("mContext")
                        mContextField.isAccessible = true
                        mContextField.set(this, context)
                        activityContextInjected = true
                        break
                    } catch (e: Exception) {
                        e.printStackTrace()
                        clazz = clazz.superclass
                    }

                }
            }
        }
    }

    private val activity: Activity?
        get() {
            // Walks the ContextWrapper chain through baseContext and returns null when it ends
            // without an Activity.
            var context = context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
            return null
        }

    // cornerPosition是位掩码：1左上、2右上、4右下、8左下
    private fun getCornerRadiusByPosition(): FloatArray {
        // Pairs of x and y radii for top-left, top-right, bottom-right and bottom-left, the order
        // setCornerRadii takes.
        val corner = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        val radius = cornerRadius.toFloat()
        if (cornerPosition.hasCorner(1)) {
            corner[0] = radius
            corner[1] = radius
        }
        if (cornerPosition.hasCorner(2)) {
            corner[2] = radius
            corner[3] = radius
        }
        if (cornerPosition.hasCorner(4)) {
            corner[4] = radius
            corner[5] = radius
        }
        if (cornerPosition.hasCorner(8)) {
            corner[6] = radius
            corner[7] = radius
        }
        // 依次为左上、右上、右下、左下的x、y半径
        return corner
    }

    private fun Int.hasCorner(position: Int): Boolean {
        // A flag is set when OR-ing it in changes nothing; e.g. for mask 5, 1 or 5 is 5 (set),
        // while 2 or 5 is 7 (not set), so only top-left and bottom-right get rounded.
        return position or this == this
    }

}
