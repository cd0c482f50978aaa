/*
 * Shows a fill-in-the-blank stem as a wrapping flexbox list and lets the user undo a filled blank
 * by tapping it. All setup runs once from init, so setData and setBlankCancelListener can be
 * called on any constructed view. Taps are checked against blankCancelable and the item's state
 * before the listener hears of them.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.renrazo.dravovik.R
import com.renrazo.masterclass.exercise.mainprocess.widget.SizeChangeAnimatorFrameLayout

class FillBlankStemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SizeChangeAnimatorFrameLayout(context, attrs, defStyleAttr) {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: FillBlankStemAdapter

    /**
     * Defaults to false, so taps never reach the listener until a caller turns this on.
     */
    var blankCancelable = false // 是否可取消填充
    /**
     * Null until setBlankCancelListener is called, and while it is null a qualifying tap does
     * nothing.
     */
    private var blankCancelListener: BlankCancelListener? = null // 空格撤销监听器

    init {
        initView()
    }

    private fun initView() {
        setBackgroundViewResource(R.drawable.ic)
        inflate(context, R.layout.of, this)
        attachSizeListener()
        // The lookup must follow the inflate above, or the RecyclerView would not be found yet.
        recyclerView = findViewById(R.id.a1h)

        // Flexbox layout options as set by the app (shrunk library setters)
        val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
            // FlexboxLayoutManager's renamed setters: d = flexWrap, c = flexDirection, f = alignItems, e = justifyContent.
            setFlexWrap(1)
            setFlexDirection(0)
            setAlignItems(4)
            setJustifyContent(0)
        }
        recyclerView.layoutManager = flexboxLayoutManager
        // With no item animator, list changes from setData are drawn at once rather than animated.
        recyclerView.itemAnimator = null
        recyclerView.isNestedScrollingEnabled = false
        adapter = FillBlankStemAdapter()
        adapter.bindToRecyclerView(recyclerView)
        // Only a tap on the child with id a1g counts, and only when four things hold: the item is
        // Normal, it has non-empty inputText and blankCancelable is true. For example, a Normal
        // item holding "cat" at position 2 calls the listener with (item, 2), while None, Right
        // and Wrong items, or a Normal item with no input, are ignored.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.a1g) {
                // The cast assumes every adapter item is a FillBlankStemEntity, which setData's
                // parameter type provides.
                val item = adapter.getItem(position) as FillBlankStemEntity
                when (item.type) {
                    FillBlankStemType.Normal -> {
                        val clearedData = item.inputText.isNullOrEmpty()
                        if (!clearedData && blankCancelable) {
                            blankCancelListener?.invoke(item, position)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Replaces the whole list, using the adapter that init has already bound to the RecyclerView.
     */
    fun setData(dataList: List<FillBlankStemEntity>) {
        adapter.setNewData(dataList)
    }

    /**
     * Only one listener is held, so a second call replaces the first.
     */
    fun setBlankCancelListener(listener: BlankCancelListener) {
        blankCancelListener = listener
    }

}
