/*
 * Loads the user's current word pack plan and its units, loads the full pack catalog as grouped
 * tabs, and sends plan updates and pack deletions, publishing each result through LiveData. Each
 * public method builds a call on the client API from ApiFactory and passes it to request or
 * requestWithBlock from BaseViewModel. The response callbacks write into the fields and LiveData
 * below. updateMyPlan edits and resends the currentPlan that getMyPackPlanData stored; before that
 * load, currentPlan is null and the request carries no plan.
 */
package com.renrazo.wordtutor.wordbook

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.showToast
import com.renrazo.dravovik.R
import com.renrazo.network.await
import com.renrazo.network.error.ErrorMessageUtil
import com.openvideo.api.proto.model.DeletePackRequest
import com.openvideo.api.proto.model.PackResult
import com.openvideo.api.proto.model.PackInfo
import com.openvideo.api.proto.model.UpdatePlanRequest
import com.openvideo.api.proto.model.VocPackage
import com.openvideo.api.proto.model.VocPackageListResponse

class WordPackViewModel : BaseViewModel() {

    companion object

    /**
     * Filled from the extras in loadExtJson and sent as the pack id by getMyPackPlanData.
     */
    var packId = 0

    //当前的词包 id
    var defaultPackId = 0L

    //选中的章节
    var selectedUnitId = 0

    //当前的词包计划
    var currentPlan: PackResult? = null
    var tabsLiveData = MutableLiveData<List<WordBookGroup>>()

    //当前词包进度计划页面数据
    val planLiveData = MutableLiveData<PackAndUnitEntity>()
    val dailyCountLiveData = MutableLiveData<Int>()
    val updateSuccessLiveData = MutableLiveData<Boolean>()
    val deletedIndexLiveData = MutableLiveData<Int>()
    var currentPackTitle: String = ""

    private val spUtils: SPUtils by lazy {
        SPUtils.getInstance(getAppContext(), "word_tutor_sp")
    }

    override fun loadExtJson(extra: Bundle?) {
        super.loadExtJson(extra)
        // A missing bundle or key leaves packId at 0.
        packId = extra?.getInt("extra_unit_pack_id", 0) ?: 0
    }

    fun getMyPackPlanData() {
        val observable = ApiFactory.getEdClientApi()
                .GetMyPackPlan(packId)
        request(true, observable) {
            // When the plan list is null or empty nothing is published, so observers keep their
            // previous values.
            if (!it.vocPackageList.isNullOrEmpty()) {
                val model = PackAndUnitEntity()
                // Only the first plan entry is used, both here and for currentPlan.
                val plan: PackResult? = it.vocPackageList.toList().getOrNull(0)
                val unitList = it.packUnitList.toList()
                model.packagePlan = plan
                // The unit list is created on the first unit, so with no units packUnitList stays
                // as PackAndUnitEntity left it.
                unitList.forEach { userVocPackagePlan ->
                    (model.packUnitList ?: ArrayList<PackInfo>().also { list ->
                        model.packUnitList = list
                    }).add(userVocPackagePlan)
                }

                planLiveData.setValue(model)

                //更新每日计划单词数量
                val planCount: Int = plan?.dailyPlanCount ?: 0
                dailyCountLiveData.setValue(planCount)
                currentPlan = it.vocPackageList?.getOrNull(0)
                //根据 packUnit 筛选出当前正在学习的 unit id
                if (!it.packUnitList.isNullOrEmpty()) {
                    for (unit in it.packUnitList) {
                        // The first unit with status 2 wins; if none matches, selectedUnitId keeps
                        // its previous value.
                        if (unit.status == 2) {
                            selectedUnitId = unit.unitId
                            break
                        }
                    }
                }
                currentPackTitle = currentPlan?.vocPackage?.title ?: ""
            }
        }
    }

    fun updateMyPlan(dailyCount: Int) {
        val reqOfUpdateMyPlan = UpdatePlanRequest()
        currentPlan?.setDailyPlanCount(dailyCount)
        reqOfUpdateMyPlan.plan = currentPlan
        reqOfUpdateMyPlan.setUpdateType(1)
        val observable = ApiFactory.getEdClientApi()
                .UpdateMyPlan(reqOfUpdateMyPlan)
        // onError publishes false and shows a toast only when a message can be built; onResponse
        // publishes true only for errorCode 0.
        request(false, observable, onError = {
            updateSuccessLiveData.setValue(false)
            it?.let { error ->
                ErrorMessageUtil.getErrorMessage(error)?.let { msg -> showToast(msg) }
            }

        }, onResponse = {
            updateSuccessLiveData.setValue(it.errorCode == 0)
        })
    }

    fun getAllPackPlanData(sourceId: Int, isFirstLoad: Boolean) {
        val observable = ApiFactory.getEdClientApi().GetAllVocPackage(sourceId)
        // isFirstLoad goes into the same first flag of request that getMyPackPlanData sets to true
        // and the other calls set to false.
        request(isFirstLoad, observable, onResponse = {
            val tabs = buildPackTabs(it)
            tabsLiveData.setValue(tabs)
        })
    }

    /**
     * Tab 0 holds the user's own packs. Dictionaries follow in tabs numbered from 1, one tab per
     * run of consecutive equal labels, so labels A, A, B, A give tabs 1 (A, A), 2 (B) and 3 (A).
     * Non-adjacent labels are not merged.
     */
    private fun buildPackTabs(data: VocPackageListResponse): List<WordBookGroup> {
        val tabs = ArrayList<WordBookGroup>()
        //list 0 ：我的词包
        if (data.myVocPackageList.isNotEmpty()) {
            var group = WordBookGroup(0, getString(R.string.ahy))
            for (pack in data.myVocPackageList) {
                group.addItem(pack.vocPackage)
            }
            tabs.add(group)
            // Takes the id of the first own pack, or 0 when its vocPackage is null.
            defaultPackId = data.myVocPackageList.getOrNull(0)?.vocPackage?.id ?: 0
        }

        // With no dictionaries, only tab 0 is returned, and only if it was built.
        data.dictList.isEmpty().also { if (it) return tabs }

        var dictLabel = data.dictList[0].label
        var index = 1
        var group = WordBookGroup(index, dictLabel)
        for (i in data.dictList.indices) {
            val dict: VocPackage = data.dictList[i]
            if (dictLabel == dict.label) {
                group.addItem(dict)
            } else {
                dictLabel = dict.label
                tabs.add(group)
                index++
                group = WordBookGroup(index, dict.label)
                group.addItem(dict)
            }
            // No label change closes the last group, so it is added after the last element.
            if (i == data.dictList.size - 1) {
                tabs.add(group)
            }
        }
        return tabs
    }

    fun updatePackPlan(pack: VocPackage) {
        requestWithBlock(false, {
            val request = UpdatePlanRequest()
            val plan = PackResult()
            plan.vocPackage = pack
            // The daily count comes from shared preferences and is 0 when it is unset.
            plan.setDailyPlanCount(spUtils.getInt("daily_plan_count", 0))
            plan.setPlanType(1)
            request.plan = plan
            request.setUpdateType(1)
            val observable = ApiFactory.getEdClientApi().UpdateMyPlan(request)
            return@requestWithBlock await(observable)
        }, onResponse = {
            //do success
        })
    }

    fun deletePackPlan(id: Int, deleteIndex: Int) {
        val request = DeletePackRequest()
        request.setPackId(id)
        val call = ApiFactory.getEdClientApi()
                .DeleteMyPackage(request)
        // deleteIndex is published unchanged so an observer can remove that position; only id is
        // sent to the server.
        request(false, call, onResponse = {
            deletedIndexLiveData.setValue(deleteIndex)
        })
    }

}
