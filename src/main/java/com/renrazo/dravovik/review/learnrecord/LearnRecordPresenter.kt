package com.renrazo.dravovik.review.learnrecord

import android.content.Context
import com.renrazo.base.arch.BasePresenterHost
import com.renrazo.dravovik.entities.CellEntity

/**
 * Hosts a LearnRecordLoader. The fragment resets the loader's offset through presenter.loader.
 */
class LearnRecordPresenter(context: Context) : BasePresenterHost<LearnRecordView, LearnRecordLoader, CellEntity>(context) {
    override fun createPageList(): LearnRecordLoader {
        return LearnRecordLoader()
    }

    val loader: LearnRecordLoader
        get() = pageList

    fun refresh() = loadData()

    /** Loads the first page; the key and extra name the cached answer, which this list keeps none of. */
    fun loadData(key: String, extra: String) = loadData()

    fun reloadData(key: String, extra: String) = loadData()
}
