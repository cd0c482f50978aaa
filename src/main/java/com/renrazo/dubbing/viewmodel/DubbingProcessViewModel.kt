/*
 * Fetches and changes dubbing data through the client API and publishes each response into its own
 * LiveData for observers. Five methods share one pattern: call the optional onRequest callback,
 * then give requestWithBlock a block that awaits one API call, the caller's onError, and a success
 * block that stores the result. Each result field is written only by its matching method. The
 * popup method instead passes the API call to request without callbacks and converts the response
 * before posting it.
 */
package com.renrazo.dubbing.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.ActivityPopupInfo
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.model.nano.ReqOfAddDubWork
import com.renrazo.dravovik.model.nano.ReqOfDelDubWork
import com.renrazo.dravovik.model.nano.RespOfAddDubWork
import com.renrazo.dravovik.model.nano.RespOfDelDubWork
import com.renrazo.dravovik.model.nano.RespOfGetDubShareInfo
import com.renrazo.dravovik.model.nano.RespOfGetDubVideoDetail
import com.renrazo.dravovik.model.nano.RespOfGetDubWorkDetail
import com.renrazo.network.await

class DubbingProcessViewModel : BaseViewModel() {
    /**
     * Written only in the success block of loadDubVideoDetail, so it keeps the last successful
     * response.
     */
    val videoDetail = MutableLiveData<RespOfGetDubVideoDetail>()

    val addWorkResult = MutableLiveData<RespOfAddDubWork>()

    val workDetail = MutableLiveData<RespOfGetDubWorkDetail>()

    val delWorkResult = MutableLiveData<RespOfDelDubWork>()

    val shareInfo = MutableLiveData<RespOfGetDubShareInfo>()

    val campPopupInfo = MutableLiveData<ActivityPopupInfo>()

    fun loadDubVideoDetail(
        lessonId: Long,
        onRequest: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        // Runs before the request starts, so a loading state can be shown even if the request
        // later fails.
        onRequest?.invoke()
        requestWithBlock(false, {
            await(ApiFactory.getEzClientApi().GetDubVideoDetail(lessonId))
        }, onError) { result ->
            videoDetail.value = result
        }
    }

    fun postDubResult(
        dubResult: ReqOfAddDubWork,
        onRequest: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        onRequest?.invoke()
        requestWithBlock(false, {
            await(ApiFactory.getEzClientApi().AddDubWork(dubResult))
        }, onError) { result ->
            addWorkResult.value = result
        }
    }

    fun loadDubWorkDetail(
        workId: Long,
        onRequest: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        onRequest?.invoke()
        requestWithBlock(false, {
            await(ApiFactory.getEzClientApi().GetDubWorkDetail(workId))
        }, onError) {
            workDetail.value = it
        }
    }

    fun delDubWork(
        workId: Long,
        onRequest: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        onRequest?.invoke()
        requestWithBlock(false, {
            // The delete request is built here from workId alone, whereas postDubResult takes a
            // ready request object from the caller.
            await(ApiFactory.getEzClientApi().DelDubWork(ReqOfDelDubWork().also {
                it.setWorkId(workId)
            }))
        }, onError) {
            delWorkResult.value = it
        }
    }

    fun loadDubShareInfo(
        workId: Long,
        onRequest: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {

        onRequest?.invoke()
        requestWithBlock(false, {
            await(ApiFactory.getEzClientApi().GetDubShareInfo(workId))
        }, onError) { result ->
            shareInfo.value = result
        }
    }

    fun loadCampGuidePopInfo(popupType: Int) {
        // Unlike the other methods, the call object goes straight to request instead of being
        // awaited inside a block.
        val api = ApiFactory.getEzClientApi().popupInfo(popupType)
        // postValue is accepted from any thread; only data.popup is converted and stored, and no
        // error callback is passed.
        request(false, api, onResponse = { data ->
            campPopupInfo.postValue(Converter.toActivityPopupInfo(data.data.popup))
        })
    }

}
