package com.renrazo.dravovik.review.learnrecord

import android.content.Context
import com.renrazo.base.arch.BasePresenterHost
import com.renrazo.dravovik.entities.CellEntity

/**
 * Hosts a LearnRecordLoader. The fragment resets the loader's offset through presenter.loader.
 */
class LearnRecordPresenter(context: Context) : BasePresenterHost<LearnRecordLoader, CellEntity>(context) {
    override fun createModel(): LearnRecordLoader? {
        return LearnRecordLoader()
    }
}
