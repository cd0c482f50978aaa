/*
 * Draws a three-axis radar chart for one SpokenScoreStruct, with completion pointing down and
 * accuracy and fluency pointing up-right and up-left. Every constructor calls initPaints, which
 * fixes the radius and builds the paints. onSizeChanged then places the center, and setScore
 * supplies the data and triggers a redraw. onDraw runs drawGrid and then drawAxes. drawAxes draws
 * each axis, dot and label, and finishes by calling drawScore, which draws the score triangle on
 * top.
 */
package com.renrazo.dravovik.share.compat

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

class ShareRadarView : View {

    /**
     * Stays null until setScore is called, and onDraw draws nothing while it is null.
     */
    private var score: SpokenScoreStruct? = null
    /**
     * Declared as 0f, but initPaints sets it to 138f during construction, so the drawing code
     * always sees 138.
     */
    private var radius: Float? = 0f
    /**
     * Stays null until the first layout, so nothing is drawn before the view has a size.
     */
    private var center: PointF? = null
    private var gridPaint: Paint? = null
    private var axisPaint: Paint? = null
    private var pointPaint: Paint? = null
    private var scoreStrokePaint: Paint? = null
    private var scoreFillPaint: Paint? = null
    private var scoreTextPaint: TextPaint? = null
    private var labelTextPaint: TextPaint? = null
    /**
     * Kept as a field and reused by drawScore, which resets it on every draw.
     */
    private var radarPath: Path? = null

    constructor(context: Context?) : super(context) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initPaints()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Since radius is already 138 when this runs, the Elvis fallback to h / 2 is never taken,
        // so center y is 138 and the outer ring touches the top edge; x uses integer division,
        // e.g. w = 301 gives 150.
        center = PointF((w / 2).toFloat(), radius ?: (h / 2).toFloat())
    }

    fun setScore(score: SpokenScoreStruct?) {
        this.score = score
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (center != null && score != null) {
            drawGrid(canvas)
            drawAxes(canvas)
        }
    }

    /**
     * The drawing methods use `!!` on these fields, which holds only because every constructor
     * calls this first; labelTextPaint gets its text size later, in drawLabel.
     */
    private fun initPaints() {
        radarPath = Path()
        radarPath?.moveTo(0f, 0f)
        radius = 138f
        gridPaint = Paint()
        gridPaint?.color = Color.parseColor("#4dc0c0c0")
        var strokeWidth = 0.8f
        gridPaint?.strokeWidth = strokeWidth
        gridPaint?.isAntiAlias = true
        gridPaint?.style = Paint.Style.STROKE
        axisPaint = Paint()
        axisPaint?.style = Paint.Style.FILL
        axisPaint?.isAntiAlias = true
        axisPaint?.color = Color.parseColor("#4dc0c0c0")
        strokeWidth = 0.8f
        axisPaint?.strokeWidth = strokeWidth
        pointPaint = Paint()
        pointPaint?.style = Paint.Style.FILL
        pointPaint?.isAntiAlias = true
        pointPaint?.color = Color.parseColor("#99c0c0c0")
        scoreStrokePaint = Paint()
        scoreStrokePaint?.style = Paint.Style.FILL
        scoreStrokePaint?.isAntiAlias = true
        scoreStrokePaint?.color = Color.parseColor("#00d399")
        strokeWidth = 2f
        scoreStrokePaint?.strokeWidth = strokeWidth
        scoreFillPaint = Paint()
        scoreFillPaint?.style = Paint.Style.FILL
        scoreFillPaint?.isAntiAlias = true
        scoreFillPaint?.color = Color.parseColor("#7300d399")
        scoreTextPaint = TextPaint()
        scoreTextPaint?.color = Color.parseColor("#00d399")
        scoreTextPaint?.isAntiAlias = true
        scoreTextPaint?.isFakeBoldText = true
        val textSize = 44f
        scoreTextPaint?.textSize = textSize
        labelTextPaint = TextPaint()
        labelTextPaint?.color = Color.parseColor("#999999")
        labelTextPaint?.isAntiAlias = true
        labelTextPaint?.isFakeBoldText = false
    }

    /**
     * Draws five evenly spaced rings at radius/5 × n, which for radius 138 is 27.6, 55.2, 82.8,
     * 110.4 and 138.
     */
    private fun drawGrid(canvas: Canvas?) {
        (1..5).forEach {
            val r = (radius ?: 0f) / 5 * it
            // gridPaint is shared across passes, so the width is set on every pass; only the outer
            // ring gets 1.5.
            gridPaint?.strokeWidth = if (it == 5) 1.5f else 0.8f
            canvas?.drawCircle(center!!.x, center!!.y, r, gridPaint)
        }
    }

    // Three axes: straight down, and 30 degrees above horizontal to the right and to the left.
    private fun drawAxes(canvas: Canvas?) {
        val ox = center!!.x
        val oy = center!!.y
        val bx = ox
        val by = oy + radius!!
        canvas?.drawLine(center!!.x, center!!.y, bx, by, axisPaint)
        drawDot(bx, by, canvas)
        drawLabel(bx, by, 0f, "完整度", canvas)

        // The y value is subtracted because screen y grows downward; with radius 138 this endpoint
        // is (ox + 119.5, oy − 69).
        val cx = ox + radius!! * Math.cos(Math.toRadians(30.0)).toFloat()
        val cy = oy - radius!! * Math.sin(Math.toRadians(30.0)).toFloat()
        canvas?.drawLine(center!!.x, center!!.y, cx, cy, axisPaint)
        drawDot(cx, cy, canvas)
        drawLabel(cx, cy, 60f, "准确度", canvas)

        val dx = ox - radius!! * Math.cos(Math.toRadians(30.0)).toFloat()
        val dy = oy - radius!! * Math.sin(Math.toRadians(30.0)).toFloat()
        canvas?.drawLine(center!!.x, center!!.y, dx, dy, axisPaint)
        drawDot(dx, dy, canvas)
        drawLabel(dx, dy, -60f, "流利度", canvas)

        // Called last, so the score triangle is painted over the axes, dots and labels.
        drawScore(canvas)
    }

    private fun drawDot(x: Float, y: Float, canvas: Canvas?) {
        canvas?.drawCircle(x, y, 3f, pointPaint)
    }

    private fun drawScore(canvas: Canvas?) {
        // Each score is divided by 100, so 0 maps to the center and 100 maps to the outer ring; a
        // null score counts as 0, and values above 100 reach past the outer ring.
        val ratio = (score?.completionScore ?: 0) / 100f
        val ox = center!!.x
        val oy = center!!.y
        val bx = ox
        val by = oy + radius!! * ratio
        val cratio = (score?.accuracyScore ?: 0) / 100f
        // For example, an accuracy of 80 gives ratio 0.8 and a point at (ox + 95.6, oy − 55.2).
        val cx = ox + radius!! * cratio * Math.cos(Math.toRadians(30.0)).toFloat()
        val cy = oy - radius!! * cratio * Math.sin(Math.toRadians(30.0)).toFloat()
        val dratio = (score?.fluencyScore ?: 0) / 100f
        val dx = ox - radius!! * dratio * Math.cos(Math.toRadians(30.0)).toFloat()
        val dy = oy - radius!! * dratio * Math.sin(Math.toRadians(30.0)).toFloat()

        canvas?.drawLine(ox, by, cx, cy, scoreStrokePaint)
        canvas?.drawLine(cx, cy, dx, dy, scoreStrokePaint)
        canvas?.drawLine(dx, dy, bx, by, scoreStrokePaint)

        // Without this reset, the path would keep the triangle from every earlier draw.
        radarPath?.reset()
        radarPath?.moveTo(ox, by)
        radarPath?.lineTo(cx, cy)
        radarPath?.lineTo(dx, dy)
        radarPath?.close()
        // The translucent fill is drawn after the three edge lines, so it covers them.
        canvas?.drawPath(radarPath!!, scoreFillPaint!!)
    }

    /**
     * rotate only selects a case: 0 is the bottom axis with completionScore, 60 is the right axis
     * with accuracyScore, and -60 is the left axis with fluencyScore; any other value draws
     * nothing.
     */
    private fun drawLabel(x: Float, y: Float, rotate: Float, label: String, canvas: Canvas?) {
        labelTextPaint?.textSize = 22f
        val labelWidth = labelTextPaint?.measureText(label) ?: 0f
        val labelRect = Rect()
        labelTextPaint?.getTextBounds(label, 0, label.length, labelRect)
        if (rotate == 0f) {
            val num = if (score == null) "" else score?.completionScore.toString()
            val numWidth = scoreTextPaint?.measureText(num) ?: 0f
            val scoreRect = Rect()
            scoreTextPaint?.getTextBounds(num, 0, num.length, scoreRect)
            // The number is centered under the dot, 10 px below it, and the label sits a further
            // 10 px below the number.
            canvas?.drawText(num, x - numWidth / 2, y + scoreRect.height() + 10f, scoreTextPaint!!)
            canvas?.drawText(label, x - labelWidth / 2, y + scoreRect.height() + 2 * 10f + labelRect.height(), labelTextPaint!!)
        } else if (rotate == 60f) {
            val num = if (score == null) "" else score?.accuracyScore.toString()
            val numWidth = scoreTextPaint?.measureText(num) ?: 0f
            val scoreRect = Rect()
            scoreTextPaint?.getTextBounds(num, 0, num.length, scoreRect)
            // The text starts 20 px right of the dot, with the number above the dot and the label
            // below it, and the narrower string is centered within the wider one's width; e.g.
            // label 66 and number 50 start the number at x + 28.
            if (labelWidth > numWidth) {
                canvas?.drawText(num, x + 2 * 10f + (labelWidth - numWidth) / 2, y - 10f, scoreTextPaint!!)
                canvas?.drawText(label, x + 2 * 10f, y + labelRect.height(), labelTextPaint!!)
            } else {
                canvas?.drawText(num, x + 2 * 10f, y - 10f, scoreTextPaint!!)
                canvas?.drawText(label, x + 2 * 10f + (numWidth - labelWidth) / 2, y + labelRect.height(), labelTextPaint!!)
            }
        } else if (rotate == -60f) {
            val num = if (score == null) "" else score?.fluencyScore.toString()
            val numWidth = scoreTextPaint?.measureText(num) ?: 0f
            val scoreRect = Rect()
            scoreTextPaint?.getTextBounds(num, 0, num.length, scoreRect)
            // This mirrors the right-axis layout, so the wider string ends 20 px left of the dot.
            if (labelWidth > numWidth) {
                canvas?.drawText(num, x - 2 * 10f - numWidth - (labelWidth - numWidth) / 2, y - 10f, scoreTextPaint!!)
                canvas?.drawText(label, x - 2 * 10f - labelWidth, y + labelRect.height(), labelTextPaint!!)
            } else {
                canvas?.drawText(num, x - 2 * 10f - numWidth, y - 10f, scoreTextPaint!!)
                canvas?.drawText(label, x - 2 * 10f - labelWidth - (numWidth - labelWidth) / 2, y + labelRect.height(), labelTextPaint!!)
            }
        }
    }
}
