/*
 * Shows one special-course section: a title with a sized icon, then either a horizontal list of
 * course cells or a single course card. initViews must run before bind, because it fills the
 * lateinit views and attaches the adapter, spacing and layout manager to the RecyclerView. bind
 * stores the section, sets the title and icon, and picks the list or the card from the number of
 * cells. The "more" label, the pull-left gesture and each tapped cell all open a schema through
 * SchemaHandler.
 */
package com.renrazo.dravovik.discovery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.base.SchemaHandler
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.PullLeftToLoadMoreLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CourseCell
import com.renrazo.dravovik.entities.ImageInfo
import com.renrazo.dravovik.entities.SpecialCourse

class SpecialCourseView {

    lateinit var context: Context
    private lateinit var title: TextView
    private lateinit var titleIcon: EZImageView
    private lateinit var listLayout: PullLeftToLoadMoreLayout
    private lateinit var more: TextView
    private lateinit var singleLayout: FrameLayout
    private lateinit var cellRecyclerView: RecyclerView
    /**
     * Stays null until initViews creates the adapter, so bind skips refreshing the list if it runs
     * first.
     */
    private var cellAdapter: CellAdapter? = null

    /**
     * Holds the last section passed to bind, even when that section was null.
     */
    var data: SpecialCourse? = null

    fun initViews(root: View) {
        context = root.context
        title = root.findViewById(R.id.z5)
        titleIcon = root.findViewById(R.id.am5)
        more = root.findViewById(R.id.yv)
        listLayout = root.findViewById(R.id.yq)
        singleLayout = root.findViewById(R.id.hh)
        cellRecyclerView = root.findViewById(R.id.yz)

        val adapter = CellAdapter()
        cellAdapter = adapter

        // Cells are 6 apart, converted with toPx, with 16 before the first cell and after the
        // last, so the list's ends are inset from the edges.
        val horizontalSpacing = 6.toPx()
        val verticalSpacing = 6.toPx()
        val spacingItemDecoration = CommonSpacingItemDecoration(horizontalSpacing, verticalSpacing)
        spacingItemDecoration.setStartSpacingEnable(true)
        spacingItemDecoration.setStartSpacing(16.toPx())
        spacingItemDecoration.setEndSpacingEnable(true)
        spacingItemDecoration.setEndSpacing(16.toPx())

        cellRecyclerView.layoutManager = LinearLayoutManager(cellRecyclerView.context, RecyclerView.HORIZONTAL, false)
        cellRecyclerView.adapter = adapter
        // The horizontal list does not take part in nested scrolling with its parent.
        cellRecyclerView.isNestedScrollingEnabled = false
        cellRecyclerView.addItemDecoration(spacingItemDecoration)
    }

    fun bind(cells: SpecialCourse?) {
        data = cells
        // Both listeners capture the cells argument, so with a null section they pass a null
        // schema to openSchema.
        more.setOnClickListener { view ->
            SchemaHandler.openSchema(context, cells?.schema)
        }
        listLayout.setOnLoadMoreListener {
            SchemaHandler.openSchema(context, cells?.schema)
        }
        cells?.also {
            title.text = it.title
            loadSizedImage(titleIcon, it.icon)
            // More than one cell shows the scrolling list and exactly one shows a card. With zero
            // cells neither visibility changes, while the title and icon are still updated.
            if (it.cells.size > 1) {
                singleLayout.visibility = View.GONE
                listLayout.visibility = View.VISIBLE
                listLayout.setEnableSlide(true)

                cellAdapter?.also {adapter ->
                    adapter.setItems(cells.cells)
                    // setItems only replaces the backing list, so without this notification the
                    // RecyclerView would keep drawing the old rows.
                    adapter.notifyDataSetChanged()
                }
            } else if (it.cells.size == 1) {
                singleLayout.visibility = View.VISIBLE
                listLayout.visibility = View.GONE

                // A new card is built on each bind, and removeAllViews first leaves exactly one
                // card in the frame.
                val view = SpecialCourseCardView(context)
                singleLayout.removeAllViews()
                singleLayout.addView(view)
                view.bind(it.cells[0])
            }
        }
    }


    /**
     * Applies the image's width and height through toPx to the view's existing layout params
     * before loading its url. A null ImageInfo leaves the view unchanged.
     */
    private fun loadSizedImage(imageView: EZImageView, imageInfo: ImageInfo?) {
        imageInfo?.let {
            imageView.layoutParams.width = it.width.toPx()
            imageView.layoutParams.height = it.height.toPx()
            ImageLoaderUtils.loadImage(imageView, it.url)
        }
    }

    private class CellClickListener(
        private val cell: CourseCell,
        private val adapter: CellAdapter,
        private val holder: RecyclerView.ViewHolder
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            // The cast holds because this listener is created only in onBindViewHolder, after the
            // holder is checked to be a CellViewHolder.
            SchemaHandler.openSchema((holder as CellAdapter.CellViewHolder).context, cell.schema)
        }
    }

    private class CellAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = mutableListOf<CourseCell>()

        /**
         * Copies the elements into the adapter's own list, so later reassigning the caller's list
         * does not change the rows.
         */
        fun setItems(data: List<CourseCell>) {
            items.clear()
            items.addAll(data)
        }

        override fun getItemViewType(position: Int): Int {
            // Every row uses the same layout, so a single view type is enough.
            return 0;
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.la, parent, false)
            return CellViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = items[position]
            val endPadding = holder.itemView.layoutParams
            if (holder is CellViewHolder) {
                holder.title.text = data.title
                holder.subtitle.text = data.subtitle
                holder.button.text = data.buttonText
                loadSizedImage(holder.cornIcon, data.icon)
                ImageLoaderUtils.loadImage(holder.background, data.imageUrl)
                // A new listener is set on each bind, so a recycled row opens the schema of the
                // cell it now shows.
                holder.itemView.setOnClickListener(CellClickListener(data, this, holder))
            }
        }

        private fun loadSizedImage(imageView: EZImageView, imageInfo: ImageInfo?) {
            imageInfo?.let {
                imageView.layoutParams.width = it.width.toPx()
                imageView.layoutParams.height = it.height.toPx()
                ImageLoaderUtils.loadImage(imageView, it.url)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class CellViewHolder(item: View) : RecyclerView.ViewHolder(item) {
            val context: Context
            val title: TextView
            val subtitle: TextView
            val button: TextView
            val cornIcon: EZImageView
            val background: EZImageView

            init {
                context = item.context
                title = item.findViewById(R.id.a2f)
                subtitle = item.findViewById(R.id.a2e)
                button = item.findViewById(R.id.g2)
                cornIcon = item.findViewById(R.id.k5)
                background = item.findViewById(R.id.dp)
            }
        }
    }
}
