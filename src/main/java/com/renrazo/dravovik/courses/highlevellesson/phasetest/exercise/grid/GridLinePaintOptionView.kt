/*
 * Shows a 4x4 letter grid where the user traces a word by tapping or dragging through orthogonally
 * adjacent cells, and reports each change to the option listener. bindExercise fills 16 row-major
 * slots from the exercise's grid points and records the answer path, then setCells builds the
 * GridCell list. Touch input goes from onTouchEvent through selectAt, which grows, trims or
 * restarts selectedList and re-marks the neighbours of the last cell. showReview and reviewPath
 * recolour a stored index path and set a review status that makes the view swallow all touches.
 * onDraw joins selected cell centres with lines, then paints circles and letters over them.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.grid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseOptionView
import com.renrazo.dravovik.model.nano.Exercise
import com.renrazo.dravovik.model.nano.GridPoint

class GridLinePaintOptionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseExerciseOptionView(context, attrs, defStyleAttr) {

    /**
     * All 16 cells in row-major order, so a cell's position in this list equals its index.
     */
    private val cellList = ArrayList<GridCell>()
    /**
     * The traced path in touch order; drawLines and getUserAnswer both rely on this order.
     */
    private val selectedList = ArrayList<GridCell>()
    private val highlightedList = ArrayList<GridCell>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private lateinit var fontMetricsInt: Paint.FontMetricsInt
    private var cellSize = 0f
    /**
     * Touch bands (0..gridOffset and width-gridOffset..width) that indexAt maps straight to the
     * first and last column or row.
     */
    private var leftRange = 0..0
    private var rightRange = 0..0
    private var gridOffset = 0
    private var pathStrokeWidth = 0f
    private var textBaseline = 0
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Stays at Int.MAX_VALUE until cells are bound, so the "selection full" checks cannot match
     * before then.
     */
    private var answerLength = Int.MAX_VALUE
    /**
     * Set to REVIEW_NORMAL by showReview, after which onTouchEvent ignores all input.
     */
    private var currentStatus: Status? = null
    private var wordChars: List<String>? = null
    /**
     * Answer path as row-major indices, filled by bindExercise and used by isCorrectAnswer and
     * reviewPath.
     */
    private var pathIndices = ArrayList<Int>()
    private var viewCache: HashMap<Int, View?>? = null

    override fun setupListeners() {
    }

    override fun refreshState() {
        paint.apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = strokeWidth()
            textSize = 28.toPxF()
            typeface = FontTypeUtils.muliExtraBoldFontTypeface
            textAlign = Paint.Align.CENTER
            this@GridLinePaintOptionView.fontMetricsInt = paint.fontMetricsInt
            val height =
                    this@GridLinePaintOptionView.fontMetricsInt.run { descent - ascent }
            // The baseline is set to half the text height minus the descent, which centres the
            // glyphs on the cell centre once drawCellText adds it to y; subtracting 8% of the
            // height then lifts the text slightly.
            textBaseline =
                    (height / 2 - this@GridLinePaintOptionView.fontMetricsInt.descent - height * .08f).toInt()
        }
    }

    override fun bindExercise(exercise: Exercise) {
        val gridArray: Array<GridPoint> = exercise.gridSpellInfo.grid
        val answerPathArray: Array<GridPoint> = exercise.gridSpellInfo.path
        val cellsList = ArrayList<String>()
        // Every slot starts as an empty string, so grid points that are not given leave blank
        // cells.
        for (i in 0 until 16) {
            cellsList.add("")
        }
        for (i in gridArray) {
            // A point's x picks the row of four and y the column, e.g. x=2, y=1 gives 9; indices
            // of 16 or more are dropped.
            val index = i.x * 4 + i.y
            if (index < 16) {
                cellsList[index] = i.char
            }
        }
        for (i in answerPathArray) {
            pathIndices.add(i.x * 4 + i.y)
        }
        setCells(cellsList, exercise.gridSpellInfo.word.size)
    }

    private fun setCells(cells: List<String>, answerLength: Int) {
        cellList.clear()
        selectedList.clear()
        wordChars = cells
        this.answerLength = answerLength
        for (i in 0 until 16) {
            // Indices beyond the supplied list get empty data, so the grid always has exactly 16
            // cells.
            val data = if (i in 0 until cells.size) cells[i] else ""
            val cell = GridCell(i, data, Status.NORMAL)
            cellList.add(cell)
        }
        updateHighlights()
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Review mode still returns true, so the gesture is consumed without changing the
        // selection.
        if (currentStatus == Status.REVIEW_NORMAL) {
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (event.x < width && event.y < height) {
                    lastTouchX = event.x
                    lastTouchY = event.y
                    // Stops the parent from intercepting the gesture, so a drag is not taken over
                    // by scrolling.
                    parent.requestDisallowInterceptTouchEvent(true)
                    startSelection(event.x, event.y)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Points outside the view are skipped because indexAt would map them to indices
                // outside the 16 cells.
                if (event.x >= 0 && event.y >= 0 && event.x < width && event.y < height) {
                    moveSelection(event.x, event.y)
                }
            }
        }
        return true
    }

    private fun startSelection(x: Float, y: Float) {
        selectAt(x, y, false)
    }

    private fun moveSelection(x: Float, y: Float) {
        // Only acts when the finger enters a different cell, so small moves within one cell do not
        // toggle it repeatedly.
        if (indexAt(x, y) != indexAt(lastTouchX, lastTouchY)) {
            selectAt(x, y, true)
        }
        lastTouchX = x
        lastTouchY = y
    }

    private fun selectAt(x: Float, y: Float, isMoving: Boolean) {
        // The letter string is captured first so the listener is called only if the selected
        // letters change, not on every touch.
        val prevUserAnswer = getCurrentSelectedWord()
        val cell = cellAt(x, y)
        val idx = selectedList.indexOf(cell)
        if (idx != -1) { // touch point already selected
            // Tapping the only selected cell clears the selection; dragging over it does nothing.
            if (selectedList.size == 1 && !isMoving) {
                selectedList.clear()
                resetCellStatuses()
            } else {
                // On a tap this cuts the path back to the tapped cell; during a drag
                // truncateSelection accepts only the cell just before the last one, so dragging
                // back one step removes one cell.
                truncateSelection(selectedList, idx + 1, isMoving)
            }
        } else {
            val lastSelectionIdx = selectedList.lastIndex
            when {
                // A complete path blocks extension by dragging, while a tap on a new cell starts a
                // fresh path from it.
                selectedList.size == answerLength -> {
                    if (isMoving) {
                        return
                    }
                    selectedList.clear()
                    resetCellStatuses()
                    selectCell(cell)
                }
                lastSelectionIdx == -1 -> {
                    selectCell(cell)
                }
                else -> {
                    val prevCell = selectedList[lastSelectionIdx]
                    if (areAdjacent(prevCell, cell)) {
                        selectCell(cell)
                    } else {
                        selectedList.clear()
                        resetCellStatuses()
                        selectCell(cell)
                    }
                }
            }

        }
        if (prevUserAnswer != getCurrentSelectedWord()) {
            notifyOptionClick()
        }
    }

    private fun cellAt(x: Float, y: Float): GridCell {
        val index = indexAt(x, y)
        return cellList[index]
    }

    /**
     * Columns and rows share one formula. With w=400 and a 16px gap: cellSize=88, gridOffset=96,
     * so x=150 gives (150-96)/104 → 0, plus 1 = column 1, while x=50 falls in leftRange and gives
     * column 0.
     */
    private fun indexAt(x: Float, y: Float): Int {
        val i = when {
            x.toInt() in leftRange -> 0
            x.toInt() in rightRange -> 3
            else -> {
                val t = ((x - gridOffset) / (cellSize + cellGap)).toInt()
                t + 1
            }
        }
        val j = when {
            y.toInt() in leftRange -> 0
            y.toInt() in rightRange -> 3
            else -> {
                val t = ((y - gridOffset) / (cellSize + cellGap)).toInt()
                t + 1
            }
        }
        return i + j * 4
    }

    private fun truncateSelection(list: ArrayList<GridCell>, fromIndex: Int, isMoving: Boolean) {
        // On a tap any cut inside the list is allowed; during a drag only a cut that drops the
        // last cell is allowed. A fromIndex equal to the size, from touching the last cell,
        // removes nothing.
        if (fromIndex in 0 until list.size && (!isMoving || fromIndex == list.size - 1)) {
            // The range is fixed when the loop starts, so it removes size-fromIndex cells, always
            // from the end: size 4 and fromIndex 2 removes two.
            for (i in fromIndex until list.size) {
                val t: GridCell = list[list.lastIndex]
                t.status = Status.NORMAL
                list.remove(t)
            }
            updateHighlights()
            invalidate()
        }
    }

    private fun updateHighlights() {
        clearHighlights()

        val lastSelectionIdx = selectedList.lastIndex
        // No hints are shown before the first pick or once the path has reached the answer length.
        if (lastSelectionIdx == -1 ||
                selectedList.size == answerLength) {
            return
        }
        val lastSelection = selectedList[lastSelectionIdx]
        for (i in neighbors(lastSelection)) {
            // Free neighbours become hinted, selected ones keep their state, and a neighbour in
            // any other state is set back to NORMAL.
            i.status = when (i.status) {
                Status.NORMAL -> {
                    highlightedList.add(i)
                    Status.NORMAL_APPROX_SELECTED
                }
                Status.SELECTED_UNKNOWN_RESULT -> Status.SELECTED_UNKNOWN_RESULT
                Status.NORMAL_APPROX_SELECTED -> {
                    highlightedList.add(i)
                    Status.NORMAL_APPROX_SELECTED
                }
                else -> {
                    Status.NORMAL
                }
            }
        }
    }

    private fun clearHighlights() {
        highlightedList.clear()
        // Only hint states are reset, so selected cells keep their status.
        cellList
                .filter { it.status == Status.NORMAL_APPROX_SELECTED }
                .forEach {
                    it.status = Status.NORMAL
                }
    }

    private fun neighbors(cell: GridCell): ArrayList<GridCell> {
        // Here x is the row and y the column: index 5 is row 1, column 1, with neighbours 1, 9, 4
        // and 6. gridIndex returns -1 off the grid, so corner cells get two neighbours and edge
        // cells three.
        val x = cell.index / 4
        val y = cell.index % 4
        val upper = gridIndex(x - 1, y)
        val lower = gridIndex(x + 1, y)
        val left = gridIndex(x, y - 1)
        val right = gridIndex(x, y + 1)
        val neighbors = ArrayList<GridCell>()
        upper.takeIf { isValidIndex(it) }?.let { neighbors.add(cellList[it]) }
        lower.takeIf { isValidIndex(it) }?.let { neighbors.add(cellList[it]) }
        left.takeIf { isValidIndex(it) }?.let { neighbors.add(cellList[it]) }
        right.takeIf { isValidIndex(it) }?.let { neighbors.add(cellList[it]) }
        return neighbors
    }

    private fun selectCell(cell: GridCell) {
        cell.status = Status.SELECTED_UNKNOWN_RESULT
        selectedList.add(cell)
        updateHighlights()
        invalidate()
    }

    private fun areAdjacent(cell1: GridCell, cell2: GridCell): Boolean {
        // Adjacency covers only the four orthogonal neighbours; diagonal cells never count.
        return if (cell1.index == -1 || cell2.index == -1) false
        else {
            neighbors(cell1).contains(cell2)
        }
    }

    private fun resetCellStatuses() {
        cellList.forEach { it.status = Status.NORMAL }
        invalidate()
    }

    private fun notifyOptionClick() {
        // The second argument is true once the concatenated letters are at least answerLength
        // characters long.
        optionClickedListener?.onOptionClick(getUserAnswer(), getCurrentSelectedWord().length >= answerLength || false)
    }

    fun showReview(userAnswer: String?, isCorrect: Boolean?) {
        // Nothing is shown before cells are bound.
        if (cellList.isEmpty()) {
            return
        }
        val indices = parseIndices(userAnswer)
        currentStatus = Status.REVIEW_NORMAL
        selectedList.clear()
        for (i in indices) {
            // An index outside 0..15 returns at once, leaving the cells marked so far and skipping
            // the background and redraw below.
            if (i < 16 && i >= 0)
                cellList[i].status = if (isCorrect == true) Status.SELECTED_CORRECT else Status.SELECTED_INCORRECT
            else return
            selectedList.add(cellList[i])
        }
        setBackgroundColor(Color.WHITE)
        invalidate()
    }

    private fun parseIndices(userAnswer: String?): List<Int> {
        // Strips brackets and spaces and splits on commas, so "[3, 7, 11]" and "3, 7, 11" both
        // give [3, 7, 11]; null or "[]" gives an empty list, and a non-numeric piece makes toInt
        // throw.
        val answer = userAnswer?.replace("[\\[\\] ]".toRegex(), "")
        val indices = answer?.split(",")
        val indicesList = ArrayList<Int>()
        indices?.forEach {
            if (it.isNotEmpty()) indicesList.add(it.toInt())
        }
        return indicesList
    }

    fun getWordFromAnswer(userAnswer: String?): String {
        val indices = parseIndices(userAnswer)
        if (indices.isEmpty()) return ""
        return buildString {
            for (i in indices) {
                // buildString is inline, so this return leaves getWordFromAnswer with an empty
                // string as soon as an index exceeds the bound cells; with no cells bound the size
                // is 0.
                if (i >= wordChars?.size ?: 0) return ""
                append(wordChars?.get(i))
            }
        }

    }

    fun isCorrectAnswer(userAnswer: String?): Boolean {
        val indices = parseIndices(userAnswer)
        if (indices.isEmpty()) return false
        // Each path index must match the user index at the same position; a shorter answer fails,
        // and extra user indices after the path's end are not checked.
        for ((pathIdx, i) in pathIndices.withIndex()) {
            indices.getOrNull(pathIdx)?.let {
                if (i != it) return false
            } ?: return false
        }
        return true
    }

    fun reviewPath() {
        if (pathIndices.isNotEmpty() && cellList.isNotEmpty()) {
            // joinToString gives "a, b, c" without brackets, which parseIndices reads the same way
            // as the bracketed form.
            val userAnswer = pathIndices.joinToString()
            showReview(userAnswer, true)
        }
    }

    private fun getUserAnswer(): String {
        val indices = ArrayList<Int>()
        selectedList.forEach {
            indices.add(it.index)
        }
        // Produces the "[3, 7, 11]" form that parseIndices and isCorrectAnswer read back.
        return "[${indices.joinToString()}]"
    }

    fun getCurrentSelectedWord(): String {
        var result = ""
        selectedList.forEach {
            result += it.data
        }
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Four cells and three gaps fill the width; gridOffset sits in the middle of the first
        // gap, the border between column 0 and column 1 for indexAt.
        cellSize = (w - 3 * cellGap) / 4
        gridOffset = (cellSize + cellGap / 2).toInt()
        leftRange = 0..gridOffset
        rightRange = (width - gridOffset)..width
        // Path lines are 37.5% of a cell's diameter wide.
        pathStrokeWidth = (cellSize * .375).toFloat()
        invalidate()
    }

    // Uses the width spec for both dimensions so the grid stays square.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        // Skips drawing until onSizeChanged has set a size, since every position is derived from
        // cellSize.
        if (cellSize == 0f) {
            return
        }

        // Lines are drawn first so the cell circles and letters paint over their ends.
        drawLines(canvas)

        for (j in 0 until 4) {
            var x = cellSize / 2
            val y = (cellSize / 2) + j * (cellSize + cellGap)
            for (i in 0 until 4) {
                // j is the row and i the column, matching the row-major cell index.
                val cell = cellList[j * 4 + i]
                drawCellBackground(cell, x, y, canvas)
                drawCellBorder(cell, x, y, canvas)
                drawCellText(cell, x, y, canvas)
                x += cellSize + cellGap
            }
        }
    }

    private fun drawCellBackground(cell: GridCell, x: Float, y: Float, canvas: Canvas) {
        paint.color = GridStatusColors.getBackgroundColor(cell.status)
        paint.style = Paint.Style.FILL
        canvas.drawCircle(x, y, cellSize / 2, paint)
    }

    private fun drawCellBorder(cell: GridCell, x: Float, y: Float, canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth()
        paint.color = GridStatusColors.getBorderColor(cell.status)
        // The radius shrinks by half the stroke so the border stays inside the filled circle.
        canvas.drawCircle(x, y, cellSize / 2 - strokeWidth() / 2, paint)
    }

    private fun drawCellText(cell: GridCell, x: Float, y: Float, canvas: Canvas) {
        paint.color = GridStatusColors.getTextColor(cell.status)
        paint.style = Paint.Style.FILL
        canvas.drawText(cell.data, x, y + textBaseline, paint)
    }

    private fun drawLines(canvas: Canvas) {
        var lastItem: GridCell? = null
        for (cell in selectedList) {
            if (lastItem != null) {
                val lastPointX = centerX(lastItem.index)
                val lastPointY = centerY(lastItem.index)
                val currentPointX = centerX(cell.index)
                val currentPointY = centerY(cell.index)
                paint.style = Paint.Style.FILL
                // Each segment takes its colour from the earlier cell's status.
                paint.color = GridStatusColors.getHighlightColor(lastItem.status)
                paint.strokeWidth = pathStrokeWidth
                canvas.drawLine(lastPointX, lastPointY, currentPointX, currentPointY, paint)
            }
            lastItem = cell
        }
    }

    /**
     * Column is i%4 and row is i/4; index 6 gives column 2 and row 1.
     */
    private fun centerX(i: Int): Float = (i % 4) * (cellSize + cellGap) + cellSize / 2

    private fun centerY(i: Int): Float = (i / 4) * (cellSize + cellGap) + cellSize / 2

    private fun gridIndex(x: Int, y: Int): Int {
        return if (x !in 0 until 4 || y !in 0 until 4) -1 else x * 4 + y
    }

    private fun isValidIndex(index: Int) = index in 0 until 16

    override fun findViewCached(id: Int): View? {
        // The map is created on first use; an id that found no view is looked up again on the next
        // call because its cached value is null.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache?.put(id, view)
        }
        return view

    }

    companion object {
        /**
         * Shared by the layout maths in onSizeChanged, indexAt and the centre calculations, so
         * changing it moves both drawing and hit testing.
         */
        private val cellGap = 16.toPxF()
        private fun strokeWidth() = 2.toPxF()
    }
}
