/*
 * onCreate reads the handed level data, the level id, the tip and the all-level flag from the
 * extras; missing ones give null, empty or false. loadData shows handed or earlier fetched data at
 * once. Otherwise it fetches by id and caches the result in levelData, so later calls skip the
 * network. isShowTip and getLevelData let the page read the flag and the current data.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.RespOfGetTeachingMaterialsOverviewV2
import com.renrazo.dravovik.studyplan.teachingmaterial.entity.TeachingMaterialLevelDataEntity
import com.renrazo.network.NetRequestProxy

/**
 * One level tab of the teaching-material page. The overview hands the selected level's data in
 * (category_data); any other level is loaded by its id (category_level) with
 * getTeachingMaterialsOverviewV2. On the all-levels page (category_all_level) the list shows the tip.
 */
class TeachingMaterialCategoryPresenter(context: Context?) : AbsMvpPresenter<TeachingMaterialCategoryView>(context) {

    private var levelData: TeachingMaterialLevelDataEntity? = null
    private var levelId = ""
    private var tip = ""
    private var allLevel = false

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        levelData = extras?.getParcelable("category_data")
        levelId = extras?.getString("category_level") ?: ""
        tip = extras?.getString("category_tip") ?: ""
        allLevel = extras?.getBoolean("category_all_level") ?: false
    }

    fun isShowTip(): Boolean = allLevel

    fun getLevelData(): TeachingMaterialLevelDataEntity? = levelData

    fun loadData() {
        // Cached or handed data wins: the id is not used and no request is made.
        levelData?.let {
            mvpView?.showLevelData(it, tip)
            return
        }
        // A missing or non-numeric id, such as "" or "a2", is sent as 0.
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().getTeachingMaterialsOverviewV2(levelId.toIntOrNull() ?: 0),
                object : Callback<RespOfGetTeachingMaterialsOverviewV2> {
                    override fun onResponse(call: Call<RespOfGetTeachingMaterialsOverviewV2>?, response: SsResponse<RespOfGetTeachingMaterialsOverviewV2>?) {
                        val body = response?.body()
                        val data = body?.data
                        // An HTTP failure, an empty body, a non-zero errNo or missing data all
                        // show the error view and leave levelData null, so the next loadData tries
                        // the network again.
                        if (response?.isSuccessful != true || body == null || body.errNo != 0 || data == null) {
                            mvpView?.showErrorView()
                            return
                        }
                        val level = TeachingMaterialLevelDataEntity.from(data)
                        // Caching before showing makes any later loadData return this data without
                        // a request.
                        levelData = level
                        mvpView?.showLevelData(level, tip)
                    }

                    override fun onFailure(call: Call<RespOfGetTeachingMaterialsOverviewV2>?, t: Throwable?) {
                        mvpView?.showErrorView()
                    }
                })
    }
}
