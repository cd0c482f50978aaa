/*
 * onCreate keeps the category_id extra. loadData fetches that category's overview and hands the
 * converted result to onDataLoaded, or asks the view for a retry. Nothing is cached, so each
 * loadData call makes a new request.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.RespOfGetTeachingMaterialsOverview
import com.renrazo.dravovik.studyplan.teachingmaterial.entity.TeachingMaterialLevelDataEntity
import com.renrazo.network.NetRequestProxy

/**
 * Loads the teaching-material overview of the category the link names (category_id; "0" is the
 * user's own material): the level tabs, the tip and the selected level's units and lessons.
 */
class TeachingMaterialPresenter(context: Context?) : AbsMvpPresenter<TeachingMaterialView>(context) {

    private var categoryId = ""

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // A missing extra leaves the id empty, and that string is then sent to
        // getTeachingMaterialsOverview as it stands.
        categoryId = extras?.getString("category_id") ?: ""
    }

    fun getCategoryId(): String = categoryId

    fun loadData() {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().getTeachingMaterialsOverview(categoryId),
                object : Callback<RespOfGetTeachingMaterialsOverview> {
                    override fun onResponse(call: Call<RespOfGetTeachingMaterialsOverview>?, response: SsResponse<RespOfGetTeachingMaterialsOverview>?) {
                        val body = response?.body()
                        val data = body?.data
                        // An HTTP failure, an empty body, a non-zero errNo or missing data all end
                        // in showRetry, so the view only gets data that passed every check.
                        if (response?.isSuccessful != true || body == null || body.errNo != 0 || data == null) {
                            mvpView?.showRetry()
                            return
                        }
                        mvpView?.onDataLoaded(TeachingMaterialLevelDataEntity.from(data))
                    }

                    override fun onFailure(call: Call<RespOfGetTeachingMaterialsOverview>?, t: Throwable?) {
                        mvpView?.showRetry()
                    }
                })
    }
}
