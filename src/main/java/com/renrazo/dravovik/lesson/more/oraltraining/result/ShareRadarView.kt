/*
 * Draws a three-axis radar chart of a SpokenScoreStruct's completion, accuracy and fluency scores,
 * each read as a percentage of a fixed 138px radius. The constructors build all paints once,
 * onSizeChanged fixes the center, and setScore stores the data and requests a redraw. onDraw does
 * nothing until both a center and a score exist, then draws five rings, then three spokes with
 * dots and labels, and finally the filled score triangle on top. The spokes point down,
 * upper-right and upper-left, 120° apart.
 */
package com.renrazo.dravovik.lesson.more.oraltraining.result

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.renrazo.dravovik.model.nano.SpokenScoreStruct
import kotlin.math.cos
import kotlin.math.sin

/**
 * description : 口语得分雷达图
 */
class ShareRadarView : View {
    /**
     * Outer ring radius in pixels, set to 138 by initPaints; it also becomes the center's y
     * coordinate in onSizeChanged.
     */
    private var radius: Float? = 0f
    private var center: PointF? = null
    private var strokePaint: Paint? = null
    private var axisPaint: Paint? = null
    private var dotPaint: Paint? = null
    private var scoreLinePaint: Paint? = null
    private var scoreFillPaint: Paint? = null
    private var scorePath: Path? = null
    private var scoreTextPaint: TextPaint? = null
    private var labelTextPaint: TextPaint? = null
    /**
     * While null, onDraw draws nothing, not even the grid.
     */
    private var score: SpokenScoreStruct? = null

    constructor(context: Context?) : super(context) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaints()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // radius is already 138 when this runs, so the h / 2 fallback is not used and the center
        // sits 138px below the top, making the outer ring touch the top edge.
        val height = radius ?: (h / 2).toFloat()
        center = PointF((w / 2).toFloat(), height)
    }

    fun setScore(score: SpokenScoreStruct?) {
        this.score = score
        // invalidate schedules onDraw, which reads this field again.
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // center is only set after the first layout, so draws before sizing are skipped.
        if (center == null) return
        if (score == null) return
        // drawAxes also draws the labels and the score polygon, so this order puts the polygon
        // above everything else.
        drawGrid(canvas)
        drawAxes(canvas)
    }

    private fun initPaints() {
        scorePath = Path().apply {
            moveTo(0f, 0f)
        }
        // Fixed in pixels, so the chart does not scale with the view size.
        radius = 138f
        strokePaint = Paint().apply {
            color = Color.parseColor("#4dc0c0c0")
            strokeWidth = 0.8f
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        axisPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = Color.parseColor("#4dc0c0c0")
            strokeWidth = 0.8f
        }

        dotPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = Color.parseColor("#99c0c0c0")
        }

        scoreLinePaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = Color.parseColor("#00d399")
            strokeWidth = 2f
        }

        scoreFillPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = Color.parseColor("#7300d399")
        }

        scoreTextPaint = TextPaint().apply {
            color = Color.parseColor("#00d399")
            isAntiAlias = true
            isFakeBoldText = true
            // 44f for the score numbers; the label size is set to 22f on every drawLabel call.
            textSize = 44f
        }

        labelTextPaint = TextPaint().apply {
            color = Color.parseColor("#999999")
            isAntiAlias = true
            isFakeBoldText = false
        }
    }

    /**
     * 画圆
     */
    private fun drawGrid(canvas: Canvas?) {
        for (i in 1..5) {
            // Ring i has radius radius/5*i: 27.6, 55.2, 82.8, 110.4 and 138 for radius 138.
            val radius = (this.radius ?: 0f) / 5 * i
            // The shared paint is reset on every ring, so only the outermost ring is drawn at 1.5.
            strokePaint?.strokeWidth = if (i == 5) 1.5f else 0.8f
            canvas?.drawCircle(center!!.x, center!!.y, radius, strokePaint)
        }
    }

    /**
     * 画坐标线
     */
    private fun drawAxes(canvas: Canvas?) {
        val x = center!!.x
        val y = center!!.y

        val radius = this.radius!!

        //第一条坐标线：表格底部
        var y2 = y + radius
        canvas?.drawLine(center!!.x, center!!.y, x, y2, axisPaint)
        drawDot(x, y2, canvas)
        drawLabel(x, y2, 0f, "\u5b8c\u6574\u5ea6", canvas)

        //第二条坐标线：表格右上角
        var x2 = x + radius * cos(Math.toRadians(30.0)).toFloat()
        // Tip at 30° above the horizontal: with radius 138 it lies at (x + 119.5, y − 69).
        y2 = y - radius * sin(Math.toRadians(30.0)).toFloat()
        canvas?.drawLine(center!!.x, center!!.y, x2, y2, axisPaint)
        drawDot(x2, y2, canvas)
        // The 60f passed here only selects the right-hand layout in drawLabel; it is not an angle
        // used in any math.
        drawLabel(x2, y2, 60f, "\u51c6\u786e\u5ea6", canvas)

        //第三条坐标线：表格左上角
        x2 = x - radius * cos(Math.toRadians(30.0)).toFloat()
        y2 = y - radius * sin(Math.toRadians(30.0)).toFloat()
        canvas?.drawLine(center!!.x, center!!.y, x2, y2, axisPaint)
        drawDot(x2, y2, canvas)
        drawLabel(x2, y2, -60f, "\u6d41\u5229\u5ea6", canvas)
        // drawScore uses the same three directions, so each vertex lies on its spoke.
        drawScore(canvas)
    }

    /**
     * 绘制图上的点
     */
    private fun drawDot(x: Float, y: Float, canvas: Canvas?) {
        // Dot radius of 3px marks each spoke's end.
        canvas?.drawCircle(x, y, 3f, dotPaint)
    }

    /**
     * 绘制内容线
     */
    private fun drawScore(canvas: Canvas?) {
        //根据百分比获得斜坐标 x, y 斜坐标百分比的计算 初始角度(0度或60度或-60度...)
        val x = center!!.x
        val y = center!!.y
        val radius = this.radius!!

        //第一条内容线：底部y轴
        val top = y + radius * ((score?.completionScore ?: 0) / 100f)
        //第二条内容线：右侧x轴坐标
        val rightPercent = (score?.accuracyScore ?: 0) / 100f
        // Same 30° direction as the right spoke, scaled by the score: accuracy 80 gives x +
        // 138·0.8·0.866 ≈ x + 95.6 and y − 55.2.
        val right = x + radius * rightPercent * cos(Math.toRadians(30.0)).toFloat()
        val rightY = y - radius * rightPercent * sin(Math.toRadians(30.0)).toFloat()
        //第三条内容线：左侧x轴坐标
        val leftPercent = (score?.fluencyScore ?: 0) / 100f
        val left = x - radius * leftPercent * cos(Math.toRadians(30.0)).toFloat()
        // A null score counts as 0 and puts that vertex on the center. A value above 100 would
        // reach past the outer ring.
        val leftY = y - radius * leftPercent * sin(Math.toRadians(30.0)).toFloat()
        //连接3条线
        canvas?.drawLine(x, top, right, rightY, scoreLinePaint)
        canvas?.drawLine(right, rightY, left, leftY, scoreLinePaint)
        canvas?.drawLine(left, leftY, x, top, scoreLinePaint)
        //连接内容
        scorePath?.apply {
            // The one Path object is reused on every draw, so it must be cleared before the new
            // triangle is traced.
            reset()
            moveTo(x, top)
            lineTo(right, rightY)
            lineTo(left, leftY)
            close()
        }
        // The translucent fill is painted after the outline, so it partly covers the 2px lines.
        canvas?.drawPath(scorePath, scoreFillPaint)
    }

    /**
     * 绘制指标文字和分数
     */
    private fun drawLabel(x: Float, y: Float, labelDegree: Float, label: String, canvas: Canvas?) {
        // The size is set here on each call because initPaints gives the label paint no size.
        labelTextPaint?.textSize = 22f
        val labelStringWidth = labelTextPaint?.measureText(label) ?: 0f
        val labelBounds = Rect()
        labelTextPaint?.getTextBounds(label, 0, label.length, labelBounds)
        // The value selects both the score field and the layout. 0 stacks the text below the
        // bottom dot, and ±60 places it beside the side dots. Any other value draws nothing.
        when (labelDegree) {
            0f -> {
                // An empty string is drawn if the score is missing, but onDraw already returns
                // early when score is null.
                val score = this.score?.completionScore?.toString() ?: ""
                val scoreStringWidth = scoreTextPaint?.measureText(score) ?: 0f
                val scoreBounds = Rect()
                scoreTextPaint?.getTextBounds(score, 0, score.length, scoreBounds)
                //百分比分数
                canvas?.drawText(score, x - scoreStringWidth / 2, scoreBounds.height() + y + 10f, scoreTextPaint)
                //指标文字
                canvas?.drawText(label, x - labelStringWidth / 2, scoreBounds.height() + y + 2 * 10f + labelBounds.height(), labelTextPaint)
            }
            60f -> {
                val score = this.score?.accuracyScore?.toString() ?: ""
                val scoreStringWidth = scoreTextPaint?.measureText(score) ?: 0f
                val scoreBounds = Rect()
                scoreTextPaint?.getTextBounds(score, 0, score.length, scoreBounds)
                // Both texts start 20px right of the dot, score baseline 10px above it and label
                // baseline one label height below. The narrower text is shifted by half the width
                // difference so both share a center.
                if (labelStringWidth > scoreStringWidth) {
                    //百分比分数
                    canvas?.drawText(score, 2 * 10f + x + (labelStringWidth - scoreStringWidth) / 2, y - 10f, scoreTextPaint)
                    //指标文字
                    canvas?.drawText(label, 2 * 10f + x, labelBounds.height() + y, labelTextPaint)
                } else {
                    //百分比分数
                    canvas?.drawText(score, 2 * 10f + x, y - 10f, scoreTextPaint)
                    //指标文字
                    canvas?.drawText(label, 10f * 2 + x + (scoreStringWidth - labelStringWidth) / 2, labelBounds.height() + y, labelTextPaint)
                }
            }
            -60f -> {
                val score = this.score?.fluencyScore?.toString() ?: ""
                val scoreStringWidth = scoreTextPaint?.measureText(score) ?: 0f
                val scoreBounds = Rect()
                scoreTextPaint?.getTextBounds(score, 0, score.length, scoreBounds)
                // Mirror of the right side: texts end 20px left of the dot, and the narrower one
                // is shifted left by half the width difference to center it under or over the
                // wider one.
                if (labelStringWidth > scoreStringWidth) {
                    //百分比分数
                    canvas?.drawText(score, x - 2 * 10f - scoreStringWidth - (labelStringWidth - scoreStringWidth) / 2, y - 10f, scoreTextPaint)
                    //指标文字
                    canvas?.drawText(label, x - 2 * 10f - labelStringWidth, labelBounds.height() + y, labelTextPaint)
                } else {
                    //百分比分数
                    canvas?.drawText(score, x - 2 * 10f - scoreStringWidth, y - 10f, scoreTextPaint)
                    //指标文字
                    canvas?.drawText(label, x - 10f * 2 - labelStringWidth - (scoreStringWidth - labelStringWidth) / 2, labelBounds.height() + y, labelTextPaint)
                }
            }
            else -> {
            }
        }
    }
}
