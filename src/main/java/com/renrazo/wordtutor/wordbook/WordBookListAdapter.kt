/*
 * Lists WordBookGroups, each with a title and a WordBookItemGroupView that receives the group's
 * items and the ChooseListener. Only the group whose index is 0 and which holds more than one item
 * shows a toggle button. The adapter-wide buttonState decides whether that group's view shows
 * selected data (1) or all data (2). ButtonClickListener flips the state and updates the view
 * directly without a rebind. removeItem deletes an entry from the first group's items and rebinds
 * row 0, which reapplies the current buttonState.
 */
package com.renrazo.wordtutor.wordbook

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.wordtutor.wordbook.views.WordBookItemGroupView

class WordBookListAdapter :
    BaseQuickAdapter<WordBookGroup, BaseViewHolder>(R.layout.zd) {
    @JvmField
    var listener: ChooseListener? = null
    override fun convert(holder: BaseViewHolder?, item: WordBookGroup) {
        bindView(holder, item)
    }

    fun setListener(listener: ChooseListener) {
        this.listener = listener
    }

    // Toggle state of the first group's button, either 1 or 2
    var buttonState = 2
    fun bindView(holder: BaseViewHolder?, item: WordBookGroup) {
        holder?.itemView?.apply {
            findViewById<TextView>(R.id.ii).text = item.label
            // Every bind sets the data list and the indexed selection first; for group 0 the state
            // branch below then overrides this with an unindexed setSelectedData or with
            // setAllData.
            findViewById<WordBookItemGroupView>(R.id.ig).setDataList(item.items)
            findViewById<WordBookItemGroupView>(R.id.ig).setSelectedData(item.items, listener, item.index)
            // item.index, not the row position, picks the group that gets the toggle.
            if (item.index == 0) {
                // A first group with 0 or 1 items hides the button, whatever buttonState holds.
                if (item.items.size > 1) {
                    findViewById<TextView>(R.id.bookListItemButtonTv).visibility = View.VISIBLE
                    val button = findViewById<TextView>(R.id.bookListItemButtonTv)
                    when (buttonState) {
                        1 -> {
                            button.text = button.context.getString(R.string.ahk)
                            button.setTextColor(getColor(R.color.gc))
                            findViewById<WordBookItemGroupView>(R.id.ig).setSelectedData(item.items, this@WordBookListAdapter.listener)
                        }
                        2 -> {
                            button.text = button.context.getString(R.string.ahr)
                            button.setTextColor(getColor(R.color.j6))
                            findViewById<WordBookItemGroupView>(R.id.ig).setAllData()
                        }
                    }
                    // A fresh listener is attached on each bind so it captures this row's view and
                    // the current group.
                    button.setOnClickListener(
                        ButtonClickListener(
                            button,
                            this,
                            this@WordBookListAdapter,
                            item
                        )
                    )
                } else {
                    // GONE is set explicitly because a recycled view may still be VISIBLE from an
                    // earlier group-0 bind.
                    findViewById<TextView>(R.id.bookListItemButtonTv).visibility = View.GONE
                }
            } else {
                findViewById<TextView>(R.id.bookListItemButtonTv).visibility = View.GONE
            }
        }
    }

    fun removeItem(removePosition: Int) {
        if (removePosition < 0) return
        // Example: with 3 items in data[0], positions 0 to 2 are removed and 3 or more are
        // ignored; negative positions already returned above.
        if (data.isNotEmpty() && data[0].items.size > removePosition) {
            data[0].items.removeAt(removePosition)
            notifyItemChanged(0)
        }
    }

    /**
     * Keeps the button, its row view, the adapter and the group, so a tap can change the state and
     * the view without going through convert.
     */
    class ButtonClickListener(
        val button: TextView,
        val itemView: View,
        val adapter: WordBookListAdapter,
        val item: WordBookGroup
    ) : View.OnClickListener {
        /**
         * Any buttonState other than 1 or 2 makes the tap do nothing.
         */
        override fun onClick(v: View?) {
            when (adapter.buttonState) {
                1 -> {
                    button.text = button.context.getString(R.string.ahr)
                    button.setTextColor(getColor(R.color.j6))
                    itemView.findViewById<WordBookItemGroupView>(R.id.ig).setAllData()
                    adapter.buttonState = 2
                }
                2 -> {
                    button.text = button.context.getString(R.string.ahk)
                    button.setTextColor(getColor(R.color.gc))
                    itemView.findViewById<WordBookItemGroupView>(R.id.ig).setSelectedData(item.items, adapter.listener)
                    adapter.buttonState = 1
                }
            }
        }
    }
}
