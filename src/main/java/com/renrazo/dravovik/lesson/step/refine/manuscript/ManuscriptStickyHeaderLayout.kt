/*
 * Wraps a single RecyclerView and keeps a copy of one list item in a FrameLayout drawn over it,
 * chosen as whatever position the adapter's findPrevKnowledgeIndex returns for the first visible
 * item. Scroll callbacks and adapter data changes both call updateStickyHeader. That method binds
 * an adapter-created ViewHolder into the container and shifts the container upward as the next
 * such item nears the top. Holders are kept per view type, one attached and the rest cached, so
 * switching headers reuses views. Scroll calls and scroll bar metrics are routed to the
 * RecyclerView.
 */
package com.renrazo.dravovik.lesson.step.refine.manuscript

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseViewHolder

/**
 * A custom layout which manage sticky header
 *
 * @see .addView
 */
class ManuscriptStickyHeaderLayout : FrameLayout {

    /**
     * Assigned in each constructor and used to create the sticky container.
     */
    private var context: Context
    private var stickyContainer: FrameLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Makes registerAdapterObserver add its observer once. It is never cleared, so only the first
     * LessonManuscriptV3Adapter seen is observed.
     */
    private var adapterObserverRegistered: Boolean = false
    /**
     * One holder per view type, filled by recycleStickyView. Putting a second holder of the same
     * type replaces the first.
     */
    private val holderCache = SparseArray<BaseViewHolder>()
    /**
     * Tag keys on the sticky item view, one for its view type and one for its holder, so both can
     * be recovered from the view alone.
     */
    private val viewTypeTagKey = -101
    private val holderTagKey = -102
    /**
     * Header position currently shown. It is NO_POSITION after construction or reset, so the next
     * update that finds any other position rebinds.
     */
    private var stickyPosition = RecyclerView.NO_POSITION

    /**
     * get the status of header
     *
     * @return true if header can be sticky, otherwise false
     */
    /**
     * enable/disable header to be sticky
     *
     * @param sticky true to enable header sticky, false to disable
     */
    var sticky = true
        set(sticky) {
            // An unchanged value returns early. Before a RecyclerView is added there is no
            // container, so only the flag changes, and the scroll listener honours it later.
            if (field == sticky) return
            field = sticky

            if (stickyContainer == null) return
            if (field) {
                stickyContainer!!.visibility = View.VISIBLE
                updateStickyHeader(false)
            } else {
                // reset moves the shown holder to the cache and clears stickyPosition, so
                // re-enabling rebinds instead of treating the old header as unchanged.
                reset()
                stickyContainer!!.visibility = View.GONE
            }
        }

    /**
     * Time in milliseconds of the last header rebind. It is zeroed once the container has been
     * made visible again.
     */
    var lastUpdateHeaderTime: Long = 0

    constructor(context: Context) : super(context) {
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.context = context
    }

    constructor(context: Context,
                attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
    }

    /**
     * get the first item visible in list
     *
     * @return position of the first item visible, -1 if layout manager is not supported
     */
    private fun getFirstVisibleItem(): Int {
        val lm = recyclerView!!.layoutManager
        return when (lm) {
            is GridLayoutManager -> lm.findFirstVisibleItemPosition()
            is LinearLayoutManager -> lm.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager -> {
                // Filled with each span's first visible position, and the smallest is taken; spans
                // [4, 2, 5] give 2.
                val lastPositions = IntArray(lm.spanCount)
                lm.findFirstVisibleItemPositions(lastPositions)
                getMinPosition(lastPositions)
            }
            else -> -1
        }
    }

    /**
     * add a RecyclerView to layout
     *
     * @see android.view.ViewGroup.addView
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Throws for a second child or for any child that is not a RecyclerView, including one
        // declared in XML.
        if (childCount > 0 || child !is RecyclerView)
            throw IllegalArgumentException("StickyHeaderLayout can host only one direct child --> RecyclerView")

        super.addView(child, index, params)
        // recyclerView must be assigned before attachScrollListener, which dereferences it with
        // !!.
        recyclerView = child
        attachScrollListener()
        addStickyContainer()
    }

    /**
     * Each scroll step re-runs a non-forced update, so a changed header is briefly hidden before
     * it shows.
     */
    private fun attachScrollListener() {
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (sticky) {
                    updateStickyHeader(false)
                }
            }
        })
    }

    /**
     * create and add a view holds header
     */
    private fun addStickyContainer() {
        stickyContainer = FrameLayout(context)
        stickyContainer!!.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Calls super.addView because the override above would reject this second child. Index 1
        // puts it after the list, so it draws on top.
        super.addView(stickyContainer, 1, stickyContainer!!.layoutParams)
    }

    /**
     * update the header view if required
     *
     * @param forceUpdate true to refresh header view even if the header position is unchanged
     */
    fun updateStickyHeader(forceUpdate: Boolean) {
        // Only a LessonManuscriptV3Adapter is handled. Any other adapter, or none, returns without
        // touching the container.
        val adapter = recyclerView!!.adapter
        if (adapter !is LessonManuscriptV3Adapter)
            return

        registerAdapterObserver(adapter)

        val firstVisibleItem = getFirstVisibleItem()
        val headerPosition = adapter.findPrevKnowledgeIndex(firstVisibleItem)
        val changed = stickyPosition != headerPosition

        // Forced calls come from the data observer and rebind even at the same position, because
        // the item's content may have changed.
        if (forceUpdate || changed) {
            lastUpdateHeaderTime = System.currentTimeMillis()
            stickyPosition = headerPosition
            val dataIndex = adapter.toDataIndex(headerPosition)
            // A data index of -1 means there is nothing to show, so the attached holder goes to
            // the cache and the container is emptied.
            if (dataIndex != -1) {
                val viewType = adapter.getItemViewType(dataIndex)

                // Lookup order is an attached holder of the same type reused in place, then a
                // cached one that is re-added below, then a new one. A new holder is created with
                // the container as parent and tagged so the lookups can find it later.
                var holder = getAttachedHolder(viewType)
                val attached = holder != null
                if (holder == null) holder = getCachedHolder(viewType)
                if (holder == null) {
                    holder = adapter.onCreateViewHolder(stickyContainer!!, viewType)
                    holder.itemView.setTag(viewTypeTagKey, viewType)
                    holder.itemView.setTag(holderTagKey, holder)
                }

                adapter.onBindViewHolder(holder, dataIndex)

                if (!attached) {
                    stickyContainer!!.addView(holder.itemView)
                }

                // On scroll-driven changes the rebound header is hidden first, and the check at
                // the end of a later call shows it again.
                if (!forceUpdate) {
                    stickyContainer!!.visibility = View.INVISIBLE
                }
            } else {
                recycleStickyView()
            }
        }

        // A child of zero height has not been laid out yet. Requesting layout gives it a height
        // before computeStickyTranslation reads the container height.
        if (stickyContainer!!.childCount > 0 && stickyContainer!!.height == 0) {
            stickyContainer!!.requestLayout()
        }

        adapter.findNextKnowledgeIndex(headerPosition)
        val nextPosition = adapter.findNextKnowledgeIndex(headerPosition)
        val translation = computeStickyTranslation(adapter, firstVisibleItem, nextPosition)

        // Runs on every call, even when the header is unchanged, so the push-up follows each
        // scroll step.
        stickyContainer!!.translationY = translation

        if (!forceUpdate) {
            val timeLong = System.currentTimeMillis() - lastUpdateHeaderTime
            // Example: a rebind at 1000 ms hides the container. A callback at 1015 leaves it
            // hidden, and one at 1025 shows it and zeroes the time, so later calls skip this until
            // the next rebind.
            if (timeLong> 20 && lastUpdateHeaderTime>0) {
                lastUpdateHeaderTime = 0
                stickyContainer!!.visibility = View.VISIBLE
            }
        }


    }

    /**
     * observe adapter data set changes
     *
     * @param adapter the target of the observation
     */
    private fun registerAdapterObserver(adapter: LessonManuscriptV3Adapter) {

        // Each of the four overridden callbacks forces a rebind. onItemRangeMoved keeps the
        // default, which does nothing.
        if (adapterObserverRegistered) return
        adapterObserverRegistered = true
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateStickyHeader(true)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                updateStickyHeader(true)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateStickyHeader(true)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                updateStickyHeader(true)
            }
        })
    }

    /**
     * get attached ViewHolder
     *
     * @param viewType the type of the holder
     * @null if the holder of viewType has not been attached
     */
    private fun getAttachedHolder(viewType: Int): BaseViewHolder? {
        // Only the first child is checked: every other-type view is removed before a new one is
        // added, so the container holds at most one.
        if (stickyContainer!!.childCount > 0) {
            val view = stickyContainer!!.getChildAt(0)
            if (view.getTag(viewTypeTagKey) as Int == viewType) {
                return view.getTag(holderTagKey) as BaseViewHolder
            } else {
                // A view of a different type is moved to the cache and removed, so the caller
                // falls through to the cache or to a new holder.
                recycleStickyView()
            }
        }
        return null
    }

    /**
     * cache and recycle the first attached ViewHolder
     */
    private fun recycleStickyView() {
        if (stickyContainer!!.childCount > 0) {
            val view = stickyContainer!!.getChildAt(0)
            // The casts rely on updateStickyHeader having set both tags on every holder it
            // creates.
            val viewType = view.getTag(viewTypeTagKey) as Int
            holderCache.put(viewType, view.getTag(holderTagKey) as BaseViewHolder)
            stickyContainer!!.removeAllViews()
        }
    }

    fun reset(){
        recycleStickyView()
        stickyPosition = RecyclerView.NO_POSITION
    }

    /**
     * get the cached ViewHolder
     *
     * @param viewType the type of the holder
     * @null if the holder of viewType has not been cached
     */
    private fun getCachedHolder(viewType: Int): BaseViewHolder? {
        return holderCache.get(viewType)
    }

    /**
     * get the position for sticky header
     *
     * @param adapter         the data source of RecyclerView
     * @param firstVisibleItem the first item position of RecyclerView visible
     * @param nextHeaderPosition the next item position of RecyclerView(find by group position)
     * @return translationY for sticky header
     */
    private fun computeStickyTranslation(adapter: LessonManuscriptV3Adapter, firstVisibleItem: Int, nextHeaderPosition: Int): Float {
        // The child index assumes the list's children start at firstVisibleItem. First visible 10
        // and next header data index 13 give child 3.
        val nextDataIndex = adapter.toDataIndex(nextHeaderPosition)
        if (nextDataIndex != -1) {
            val nextHeaderVisibleIndex = nextDataIndex - firstVisibleItem
            if (recyclerView!!.childCount > nextHeaderVisibleIndex) {
                val nextHeaderView = recyclerView!!.getChildAt(nextHeaderVisibleIndex)
                if (nextHeaderView != null) {
                    // Shifts the header up only when the result is negative. For a container
                    // height of 240, a next-header y of 150 gives -30, a shift of 30, while y 200
                    // gives 20, so 0 is returned.
                    val translation = (nextHeaderView.y - stickyContainer!!.height) + 60
                    if (translation < 0) {
                        return translation
                    }
                }
            }
        }
        return 0f
    }

    /**
     * get the minimum of the array
     *
     * @param positions the array of positions
     * @return the min value in the array
     */
    private fun getMinPosition(positions: IntArray): Int {
        // Expects a non-empty array. StaggeredGridLayoutManager supplies one entry per span.
        var min = positions[0]
        for (i in 1 until positions.size) {
            if (positions[i] < min) {
                min = positions[i]
            }
        }
        return min
    }

    override fun computeVerticalScrollOffset(): Int {

        if (recyclerView != null) {
            try {
                // The protected View method is found by reflection and invoked on the
                // RecyclerView. Method.invoke dispatches virtually, so RecyclerView's own override
                // computes the value. On any failure the stack trace is printed and this layout's
                // own value is returned.
                val method = View::class.java.getDeclaredMethod("computeVerticalScrollOffset")
                method.isAccessible = true
                return method.invoke(recyclerView) as Int
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        return super.computeVerticalScrollOffset()
    }


    override fun computeVerticalScrollRange(): Int {

        if (recyclerView != null) {
            try {
                // Same reflective delegation as the offset, here for the range.
                val method = View::class.java.getDeclaredMethod("computeVerticalScrollRange")
                method.isAccessible = true
                return method.invoke(recyclerView) as Int
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        return super.computeVerticalScrollRange()
    }


    override fun computeVerticalScrollExtent(): Int {

        if (recyclerView != null) {
            try {
                // Same reflective delegation, here for the extent.
                val method = View::class.java.getDeclaredMethod("computeVerticalScrollExtent")
                method.isAccessible = true
                return method.invoke(recyclerView) as Int
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        return super.computeVerticalScrollExtent()
    }


    /**
     * Scrolls go to the list instead of moving this layout's children, so the sticky container
     * stays in place.
     */
    override fun scrollBy(x: Int, y: Int) {

        if (recyclerView != null) {
            recyclerView!!.scrollBy(x, y)
        } else {
            super.scrollBy(x, y)
        }
    }


    /**
     * Same routing as scrollBy. The layout's own scrollTo runs only before a RecyclerView is
     * added.
     */
    override fun scrollTo(x: Int, y: Int) {
        if (recyclerView!= null) {
            recyclerView!!.scrollTo(x, y)
        } else {
            super.scrollTo(x, y)
        }
    }


}
