/*
 * Shows the pack types the server offers as a three-column grid of toggles and sends the selection
 * on save. initViews builds the toolbar and the adapter; initActions then observes
 * LikePackViewModel and asks it for the types, which replace the adapter's data. A toggle flips
 * the item's selected flag in place. A successful send, reported through sendSuccessLiveData,
 * shows a toast and closes the activity, while a failed one only shows a toast.
 */
package com.renrazo.wordtutor.wordbook

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.common.toast.ToastUtils
import com.renrazo.dravovik.R

/**
 * The "word books I'd like" page (//word_tutor/word_book_reminder, from the word book page's
 * toolbar): the pack types the server offers as toggle buttons; saving sends the selected ones.
 */
class WordBookReminderFragment : BaseVmFragment() {

    /** The adapter's buttons report a tap by their position. */
    interface ItemToggleListener {
        fun onItemToggled(position: Int)
    }

    /**
     * Null until initViews runs; calls made before that are skipped by the safe calls.
     */
    private var reminderAdapter: WordBookReminderAdapter? = null

    public override fun createPresenter(context: Context?): CommonEmptyPresenter = CommonEmptyPresenter(context)

    public override fun getContentViewLayoutId(): Int = R.layout.word_book_reminder_fragment

    public override fun initData() {
    }

    public override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        val toolbar = contentView?.findViewById<CommonToolbarLayout>(R.id.word_book_reminder_toolbar)
        toolbar?.setTitle(getString(R.string.word_book_reminder_title))
        // Toolbar child 1 is the save text, shown beside the title.
        toolbar?.setChildView(1, getString(R.string.word_book_reminder_save), null)
        toolbar?.setChildVisibility(1, View.VISIBLE)
        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(action: Int) {
                // Action 1 saves the selection, action 4 goes back.
                if (action == 1) {
                    saveSelection()
                } else if (action == 4) {
                    activity?.onBackPressed()
                }
            }
        })
        reminderAdapter = WordBookReminderAdapter(object : ItemToggleListener {
            override fun onItemToggled(position: Int) {
                // A position with no item is ignored.
                val item = reminderAdapter?.getItem(position) ?: return
                // The selection is kept in the items themselves, and only the tapped row is
                // redrawn.
                item.selected = !item.selected
                reminderAdapter?.notifyItemChanged(position)
            }
        })
        contentView?.findViewById<RecyclerView>(R.id.word_book_reminder_list)?.let {
            it.layoutManager = GridLayoutManager(context, 3)
            it.adapter = reminderAdapter
        }
    }

    public override fun initActions(contentView: View?) {
        super.initActions(contentView)
        // This cast holds because createViewModel returns a LikePackViewModel.
        val model = viewModel as LikePackViewModel
        model.likePackTypeLiveData.observe(this, Observer {
            // Replaces the whole list, so toggles made before a new list arrives are dropped.
            reminderAdapter?.setNewData(it)
        })
        model.sendSuccessLiveData.observe(this, Observer {
            // A false or null value is ignored, and the page stays open.
            if (it == true) {
                ToastUtils.showToast(context, R.string.word_book_reminder_saved)
                activity?.finish()
            }
        })
        model.getLikePackTypeData()
    }

    private fun saveSelection() {
        // The page's extras (gd_ext_json) go along with the selection.
        val extras = arguments?.getString("gd_ext_json") ?: ""
        (viewModel as LikePackViewModel).sendLikePackData(extras) {
            // Called on failure; it only shows a toast and leaves the page open.
            ToastUtils.showToast(context, R.string.word_book_reminder_failed)
        }
    }

    public override fun createViewModel(): LikePackViewModel =
        ViewModelProvider(this).get(LikePackViewModel::class.java)
}
