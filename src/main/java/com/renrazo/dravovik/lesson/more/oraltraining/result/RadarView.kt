/*
 * Draws a three-axis radar chart of spoken-answer scores on a round grid. setScore stores the
 * scores and redraws, and onSizeChanged supplies the center; onDraw paints only once both exist.
 * Each draw goes grid circles, then axes with end dots and labels, then the score triangle and the
 * total score in the middle. drawGridCircles recomputes the radius on every draw, and the later
 * steps read it with !!, so that order must hold. Paints and the path are built once in initPaints
 * and reused on every frame.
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
import com.bytedance.common.utility.UIUtils
import com.renrazo.dravovik.model.nano.SpokenScoreStruct

// 雷达视图
class RadarView : View {
    // 画布中心点坐标
    private var center: PointF? = null
    // 完整度，准确度，流利度分数
    private var spokenScore: SpokenScoreStruct? = null
    // 雷达图半径，即三条轴端点到中心点的距离
    private var radius: Float? = 0f
    // 总分
    private var totalScore: Int? = 0

    /**
     * Built by initPaints in every constructor and shared across frames, so any per-draw change
     * (such as grid stroke width) must be set again before each use.
     */
    private var gridPaint: Paint? = null
    private var axisPaint: Paint? = null
    private var dotPaint: Paint? = null
    private var scoreLinePaint: Paint? = null
    private var scoreFillPaint: Paint? = null
    private var scoreTextPaint: TextPaint? = null
    private var labelPaint: TextPaint? = null

    /**
     * Reused for the filled score triangle and reset on each draw, so shapes from earlier frames
     * do not pile up.
     */
    private var scorePath: Path? = null

    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaints()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Until the first layout this stays null and onDraw draws nothing.
        center = PointF((w / 2).toFloat(), (h / 2).toFloat())
    }

    /**
     * A null spokenScore keeps onDraw from drawing anything; invalidate schedules the redraw.
     */
    fun setScore(spokenScore: SpokenScoreStruct?, totalScore: Int) {
        this.spokenScore = spokenScore
        this.totalScore = totalScore
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Both guards keep the !! reads of center in the helpers from failing.
        if (center != null && spokenScore != null) {
            drawGridCircles(canvas)
            drawAxes(canvas)
        }
    }

    private fun initPaints() {
        scorePath = Path()
        scorePath?.moveTo(0f, 0f)

        gridPaint = Paint()
        with(gridPaint) {
            this?.color = Color.parseColor("#4dffffff")
            this?.strokeWidth = 4f
            this?.isAntiAlias = true
            this?.style = Paint.Style.STROKE
        }
        axisPaint = Paint()
        with(axisPaint) {
            this?.style = Paint.Style.FILL
            this?.isAntiAlias = true
            this?.color = Color.parseColor("#80ffffff")
            this?.strokeWidth = 4f
        }
        dotPaint = Paint()
        with(dotPaint) {
            this?.style = Paint.Style.FILL
            this?.isAntiAlias = true
            this?.color = Color.WHITE
        }
        scoreLinePaint = Paint()
        with(scoreLinePaint) {
            this?.style = Paint.Style.FILL
            this?.isAntiAlias = true
            this?.color = Color.WHITE
            // drawLine always strokes, whatever the style, so this width sets the triangle outline
            // thickness.
            this?.strokeWidth = 5f
        }
        scoreFillPaint = Paint()
        with(scoreFillPaint) {
            this?.style = Paint.Style.FILL
            this?.isAntiAlias = true
            this?.color = Color.parseColor("#4dffffff")
        }
        labelPaint = TextPaint()
        with(labelPaint) {
            this?.color = Color.parseColor("#99ffffff")
            this?.isAntiAlias = true
            this?.isFakeBoldText = false
            this?.textSize = UIUtils.dip2Px(context, 16f)
        }
        scoreTextPaint = TextPaint()
        with(scoreTextPaint) {
            this?.color = Color.WHITE
            this?.isAntiAlias = true
            this?.isFakeBoldText = true
            this?.textSize = UIUtils.dip2Px(context, 46f)
        }
    }

    // 画5个同心圆，最外圈加粗
    private fun drawGridCircles(canvas: Canvas?) {
        // Half of 216dp; drawAxes and drawScorePolygon read this value, so they must run after
        // this method.
        radius = UIUtils.dip2Px(context, 216f) / 2

        for (i in 1..5) {
            val currRadius = (radius ?: 0f) / 5 * i
            if (i == 5) {
                // The outer ring is thicker; the width is set on every pass because the paint is
                // shared.
                gridPaint?.strokeWidth = 7f
            } else {
                gridPaint?.strokeWidth = 4f
            }
            canvas?.drawCircle(center!!.x, center!!.y, currRadius, gridPaint)
        }
    }

    private fun drawAxes(canvas: Canvas?) {
        // 垂直轴
        val x1 = center!!.x
        // Screen y grows downward, so this axis points straight down from the center.
        val y1 = center!!.y + radius!!
        canvas?.drawLine(center!!.x, center!!.y, x1, y1, axisPaint)
        drawDot(x1, y1, canvas)
        drawLabel(x1, y1, 0f, "完整度", canvas)

        // 右偏轴
        val x2 = center!!.x + radius!! * Math.cos(Math.toRadians(30.0)).toFloat()
        // The right axis rises 30° above horizontal, leaving 120° between all three axes; with
        // radius 300px the end is at (center.x+259.8, center.y−150).
        val y2 = center!!.y - radius!! * Math.sin(Math.toRadians(30.0)).toFloat()
        canvas?.drawLine(center!!.x, center!!.y, x2, y2, axisPaint)
        drawDot(x2, y2, canvas)
        // Rotating 60° puts the text baseline at right angles to this axis, tangent to the outer
        // ring.
        drawLabel(x2, y2, 60f, "准确度", canvas)

        // 左偏轴
        val x3 = center!!.x - radius!! * Math.cos(Math.toRadians(30.0)).toFloat()
        val y3 = center!!.y - radius!! * Math.sin(Math.toRadians(30.0)).toFloat()
        canvas?.drawLine(center!!.x, center!!.y, x3, y3, axisPaint)
        drawDot(x3, y3, canvas)
        drawLabel(x3, y3, -60f, "流利度", canvas)

        drawScorePolygon(canvas)
    }

    private fun drawDot(x: Float, y: Float, canvas: Canvas?) {
        canvas?.drawCircle(x, y, 10f, dotPaint)
    }

    private fun drawScorePolygon(canvas: Canvas?) {
        // A score of 100 reaches the axis end; e.g. accuracy 80 with radius 300px gives a point
        // 240px out, offset (+207.8, −120).
        val completionRatio = (spokenScore?.completionScore ?: 0) / 100f
        val completionX = center!!.x
        val completionY = center!!.y + radius!! * completionRatio

        val accuracyRatio = (spokenScore?.accuracyScore ?: 0) / 100f
        val accuracyX = center!!.x + radius!! * accuracyRatio * Math.cos(Math.toRadians(30.0)).toFloat()
        val accuracyY = center!!.y - radius!! * accuracyRatio * Math.sin(Math.toRadians(30.0)).toFloat()
        canvas?.drawLine(completionX, completionY, accuracyX, accuracyY, scoreLinePaint)

        val fluencyRatio = (spokenScore?.fluencyScore ?: 0) / 100f
        val fluencyX = center!!.x - radius!! * fluencyRatio * Math.cos(Math.toRadians(30.0)).toFloat()
        val fluencyY = center!!.y - radius!! * fluencyRatio * Math.sin(Math.toRadians(30.0)).toFloat()
        canvas?.drawLine(accuracyX, accuracyY, fluencyX, fluencyY, scoreLinePaint)

        canvas?.drawLine(fluencyX, fluencyY, completionX, completionY, scoreLinePaint)

        scorePath?.reset()
        scorePath?.moveTo(completionX, completionY)
        scorePath?.lineTo(accuracyX, accuracyY)
        scorePath?.lineTo(fluencyX, fluencyY)
        scorePath?.close()
        // The translucent fill is drawn after the outline, over the triangle's inside.
        canvas?.drawPath(scorePath, scoreFillPaint)


        // 分数
        if ((totalScore ?: 0) >= 40) {
            // The total is printed only when it is at least 40.
            val scoreStr = totalScore?.toString() ?: "0"
            val textWidth = scoreTextPaint?.measureText(scoreStr) ?: 0f
            val rect = Rect()
            scoreTextPaint?.getTextBounds(scoreStr, 0, scoreStr.length, rect)
            // Adding half the text bounds height to the baseline centers the digits vertically on
            // the center point.
            canvas?.drawText(scoreStr, center!!.x - textWidth / 2, center!!.y + rect.height() / 2, scoreTextPaint)
        }
    }

    private fun drawLabel(xPos: Float, yPos: Float, rotate: Float, label: String, canvas: Canvas?) {
        val textWidth = labelPaint?.measureText(label) ?: 0f
        val rect = Rect()
        labelPaint?.getTextBounds(label, 0, label.length, rect)

        if (rotate != 0f) {
            // A positive angle turns clockwise about the axis end, so the text's upward side faces
            // away from the center.
            canvas?.rotate(rotate, xPos, yPos)
        }
        val margin = UIUtils.dip2Px(context, 6f)
        // Unrotated text goes margin below the dot; rotated text sits 1.5 margins outward along
        // the axis.
        canvas?.drawText(label, xPos - textWidth / 2, if (rotate != 0f) (yPos - margin * 1.5f) else yPos + rect.height() + margin, labelPaint)
        if (rotate != 0f) {
            // Undoes the rotation so later drawing uses the normal canvas orientation.
            canvas?.rotate(-rotate, xPos, yPos)
        }
    }
}
