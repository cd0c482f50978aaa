/*
 * Commits the favourite state of a list of lesson cells in one request and returns a LiveData that
 * the request helper fills in later.
 */
package com.renrazo.dravovik.review.favor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.repository.RequestHelper
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.model.nano.ReqOfLessonFavorCommit
import com.renrazo.network.Resource

object FavorRepository {
    fun commitLessonFavor(list: MutableList<CellEntity>): LiveData<Resource<Boolean>> {
        val data = MutableLiveData<Resource<Boolean>>()
        val reqCommit = ReqOfLessonFavorCommit()
        // Ids come from each cell's audio item; a cell without one adds null, which keeps the
        // list's order and size.
        reqCommit.lessonIds = list.map { it.audioItem?.audioId }.toTypedArray()
        reqCommit.type = 0
        val call = ApiFactory.getEzClientApi().lessonFavorCommit(reqCommit)
        RequestHelper.execute(call, data, { commitResp -> commitResp.errNo }, { commitResp -> commitResp.errTips })
        return data
    }
}
