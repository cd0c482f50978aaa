/*
 * Gives a ConstraintLayout a GradientDrawable background built from XML attributes and setters: a
 * solid or gradient fill, a shape, corner radii and a stroke, plus an optional shadow. The
 * attributes are read once in init. Setters change fields and call requestLayout. onMeasure then
 * reconfigures the one lazily created drawable and sets it as the background after every measure.
 * setShadow acts at once on the view's elevation and shadow colours instead of waiting for a
 * measure.
 */
package com.renrazo.common.widget.shape

import android.content.Context
import androidx.annotation.ColorInt
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.renrazo.base.R

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmOverloads

/**
 * 该Layout支持成形的背景，可以设置颜色及边框
 *
 */
open class ShapeConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * One drawable, created on first measure and reused, so each rebuild changes the same object.
     */
    private val gradientDrawableLazy = lazy(LazyThreadSafetyMode.NONE) {
        GradientDrawable()
    }

    private var shapeMode: Int = 0
    /**
     * Protected so subclasses can read and change it before the next measure.
     */
    protected var fillColor: Int = 0
    private var strokeColor: Int = 0
    private var strokeWidth: Int = 0
    protected var cornerRadius: Int = 0
    /**
     * -1 means one radius for all corners; otherwise a bit mask of corners.
     */
    private var cornerPosition: Int = -1

    /**
     * Both at -1 mean no gradient in onMeasure.
     */
    private var startColor: Int = 0
    private var endColor: Int = 0
    private var orientation: Int = 0

    /**
     * This private Int hides View's elevation property inside the class, so the view's real
     * elevation is reached through getElevation and setElevation.
     */
    private var elevation: Int = 0

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeConstraintLayout)
        // -0x1 is -1, the default for the fill and both gradient ends; onMeasure treats both ends
        // at -1 as a solid fill.
        val defaultColor = -0x1
        shapeMode = typeArray.getInt(R.styleable.ShapeConstraintLayout_sc_shapeMode, 0)
        fillColor = typeArray.getColor(R.styleable.ShapeConstraintLayout_sc_fillColor, defaultColor)
        strokeColor = typeArray.getColor(R.styleable.ShapeConstraintLayout_sc_strokeColor, 0)
        strokeWidth = typeArray.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_sc_strokeWidth, 0)
        cornerRadius = typeArray.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_sc_cornerRadius, 0)
        cornerPosition = typeArray.getInt(R.styleable.ShapeConstraintLayout_sc_cornerPosition, -1)
        startColor = typeArray.getColor(R.styleable.ShapeConstraintLayout_sc_startColor, defaultColor)
        endColor = typeArray.getColor(R.styleable.ShapeConstraintLayout_sc_endColor, defaultColor)
        orientation = typeArray.getColor(R.styleable.ShapeConstraintLayout_sc_orientation, 0)
        // Only whether this is positive matters in onMeasure.
        elevation = typeArray.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_sc_withElevation, 0)
        typeArray.recycle()
    }

    /** The shadow: its colour (ARGB). */
    class ShadowParam(var shadowColor: Int = 0x1A000000)

    /** The current shadow; change it and hand it to setShadow. */
    val shadowParam = ShadowParam()

    /** Casts the shadow in the param's colour (Android 9 and later colour it). */
    fun setShadow(param: ShadowParam) {
        shadowParam.shadowColor = param.shadowColor
        /**
         * The shadow colour setters exist from API 28; older versions keep the system shadow
         * colour.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineSpotShadowColor = param.shadowColor
            outlineAmbientShadowColor = param.shadowColor
        }
        /**
         * A shadow needs non-zero elevation, so 4px is set when there is none, and an existing
         * elevation is kept.
         */
        if (getElevation() == 0f) setElevation(4f)
        invalidate()
    }

    /** The callers' fill-colour setter. */
    fun setColor(@ColorInt color: Int) = setSolidColor(color)

    /** Sets the fill, stroke colour and stroke width; 0 keeps the current value. The background is rebuilt on the next measure. */
    fun updateAppearance(@ColorInt fillColor: Int = 0, @ColorInt strokeColor: Int = 0, strokeWidth: Int = 0) {
        // Zero keeps the current value, so these cannot clear a colour or width.
        if (fillColor != 0) this.fillColor = fillColor
        if (strokeColor != 0) this.strokeColor = strokeColor
        if (strokeWidth != 0) this.strokeWidth = strokeWidth
        requestLayout()
    }

    /** Sets the corner radius; 0 keeps the current one. The background is rebuilt on the next measure. */
    fun updateShape(cornerRadius: Int = 0) {
        if (cornerRadius != 0) this.cornerRadius = cornerRadius
        requestLayout()
    }

    /** The fill colour (the background is rebuilt on the next measure). */
    fun setSolidColor(@ColorInt color: Int) {
        this.fillColor = color
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val gradientDrawable = getGradientDrawable()
        // A gradient is used unless both ends are -1; e.g. only startColor set in XML still gives
        // a gradient toward the default end value.
        if (startColor != -1 || endColor != -1) {
            gradientDrawable.colors = intArrayOf(startColor, endColor)
            when (orientation) {
                0 -> gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                1 -> gradientDrawable.orientation = GradientDrawable.Orientation.TR_BL
                2 -> gradientDrawable.orientation = GradientDrawable.Orientation.RIGHT_LEFT
                3 -> gradientDrawable.orientation = GradientDrawable.Orientation.BR_TL
                4 -> gradientDrawable.orientation = GradientDrawable.Orientation.BOTTOM_TOP
                5 -> gradientDrawable.orientation = GradientDrawable.Orientation.BL_TR
                6 -> gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                7 -> gradientDrawable.orientation = GradientDrawable.Orientation.TL_BR
                else -> {
                }
            }
        } else {
            gradientDrawable.setColor(fillColor)
        }

        // Values outside 0 to 3 keep the drawable's previous shape.
        when (shapeMode) {
            0 -> gradientDrawable.shape = GradientDrawable.RECTANGLE
            1 -> gradientDrawable.shape = GradientDrawable.OVAL
            2 -> gradientDrawable.shape = GradientDrawable.LINE
            3 -> gradientDrawable.shape = GradientDrawable.RING
            else -> {
            }
        }

        if (cornerPosition == -1) {
            gradientDrawable.cornerRadius = cornerRadius.toFloat()
        } else {
            gradientDrawable.cornerRadii = getCornerRadiusByPosition()
        }

        // Stroke
        if (strokeColor != 0) {
            // When strokeColor is 0 setStroke is skipped, so the reused drawable keeps any stroke
            // it had before.
            gradientDrawable.setStroke(strokeWidth, strokeColor)
        }

        background = gradientDrawable

        // Any positive attribute gives the same 4px elevation; its size is not used.
        if (elevation > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setElevation(4f)
            }
        }
    }

    // cornerPosition bit flags 1, 2, 4, 8 select the radii pairs in setCornerRadii order
    /** A solid background of this colour (no gradient), drawn from the next layout on. */
    fun setBgColor(color: Int) {
        fillColor = color
        // Both ends at -1 make onMeasure take the solid-fill branch.
        startColor = -1
        endColor = -1
        requestLayout()
    }

    private fun getCornerRadiusByPosition(): FloatArray {
        // Radius pairs in top-left, top-right, bottom-right, bottom-left order, as setCornerRadii
        // takes them.
        val result = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        val radius = cornerRadius.toFloat()
        if (hasCornerFlag(cornerPosition, 1)) {
            result[0] = radius
            result[1] = radius
        }
        if (hasCornerFlag(cornerPosition, 2)) {
            result[2] = radius
            result[3] = radius
        }

        if (hasCornerFlag(cornerPosition, 4)) {
            result[4] = radius
            result[5] = radius
        }
        if (hasCornerFlag(cornerPosition, 8)) {
            result[6] = radius
            result[7] = radius
        }
        return result
    }

    private fun hasCornerFlag(position: Int, flag: Int): Boolean {
        // True when OR-ing the flag adds no bit; e.g. mask 9 holds 1 and 8, so top-left and
        // bottom-left are rounded.
        return position or flag == position
    }

    private fun getGradientDrawable(): GradientDrawable {
        return gradientDrawableLazy.value
    }
}
