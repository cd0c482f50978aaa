/*
 * Loads dubbing home content through the client API and publishes each result to its own LiveData
 * for observers. The home load fetches two responses and delivers them together as one
 * DubbingHomeData. The other loaders each make one call and then either reshape the response into
 * a page state or convert its popup before posting. Both popup loaders hit the same endpoint but
 * use different converters and write to different LiveData, so the method a caller picks decides
 * which one fills.
 */
package com.renrazo.dubbing.viewmodel

import androidx.lifecycle.MutableLiveData

import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.ActivityPopupInfo
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.PopupEntity
import com.renrazo.dravovik.model.nano.DubVideo
import com.renrazo.dravovik.model.nano.ReqOfListDubVideo
import com.renrazo.dravovik.model.nano.RespOfGetDubShareInfo
import com.renrazo.network.await

class DubbingHomeViewModel : BaseViewModel() {
    /**
     * 首页数据，包含本周视频和全部分类视频合并后的数据
     */
    val homeData = MutableLiveData<DubbingHomeData>()

    /**
     * 配音视频列表数据
     */
    val dubVideos = MutableLiveData<Array<DubVideo>>()

    /**
     * 配音视频分页数据
     */
    val dubVideoPage = MutableLiveData<DubbingPageState>()

    /**
     * 配音作品分页数据
     */
    val dubWorkPage = MutableLiveData<DubbingListState>()

    /**
     * 获取转发参数
     */
    val shareInfo = MutableLiveData<RespOfGetDubShareInfo>()

    /**
     * 训练营引导弹窗数据
     */
    val campGuidePopup = MutableLiveData<PopupEntity>()

    /**
     * The notice popup the home page shows (type 13 after a shared work).
     */
    val noticeData = MutableLiveData<ActivityPopupInfo>()

    /**
     * The current-week call is awaited before the list call is made, so the two requests run one
     * after the other, not in parallel.
     */
    private suspend fun fetchHomeData(video: ReqOfListDubVideo): DubbingHomeData {
        val curWeekVideo = ApiFactory.getEzClientApi().ListCurWeekVideo().await()
        val listDubVideo = ApiFactory.getEzClientApi().ListDubVideo(video).await()
        return DubbingHomeData(curWeekVideo, listDubVideo)
    }

    /**
     * Passes true as the first flag, unlike the video-list and popup loaders, which pass false.
     */
    fun loadAllData(req: ReqOfListDubVideo) {
        requestWithBlock(true, { fetchHomeData(req) }) {
            homeData.postValue(it)
        }
    }

    fun loadListDubVideoData(req: ReqOfListDubVideo) {
        val call = ApiFactory.getEzClientApi().ListDubVideo(req)
        request(false, call) {
            val hasMore = it.hasMore
            val nextOffset = it.nextOffset
            // asList wraps the response array without copying it, whereas the work list below is
            // copied with toList.
            val allCategoryList = it.allCategoryList.asList()
            val videoList = it.videoList.asList()
            
            val result = DubbingPageState(hasMore, nextOffset, allCategoryList, videoList)
            
            dubVideoPage.postValue(result)
        }
    }

    /**
     * Forwards isLoading as the request flag, so the caller picks the value the video-list loader
     * fixes to false.
     */
    fun loadListDubWork(offset: Int, limit: Int, isLoading: Boolean) {
        val call = ApiFactory.getEzClientApi().ListDubWork(offset, limit)
        request(isLoading, call) {
            val hasMore = it.hasMore
            val nextOffset = it.nextOffset
            val workList = it.workList.toList()

            val result = DubbingListState(hasMore, nextOffset, workList)

            dubWorkPage.postValue(result)
        }
    }

    fun loadDubShareInfo(videoId: Long, isLoading: Boolean) {
        val call = ApiFactory.getEzClientApi().GetDubShareInfo(videoId)
        request(isLoading, call) {
            // Assigning value directly, unlike the postValue calls elsewhere, is only valid on the
            // main thread and notifies observers at once.
            shareInfo.value = it
        }
    }

    fun loadCampGuidePopInfo(popupType: Int) {
        val call = ApiFactory.getEzClientApi().popupInfo(popupType)
        request(false, call) {
            campGuidePopup.postValue(Converter.convertPopup(it.data.popup))
        }
    }

    /**
     * Uses the same endpoint as loadCampGuidePopInfo, but converts the popup to ActivityPopupInfo
     * and posts it to noticeData instead.
     */
    fun fetchNotice(popupType: Int) {
        request(false, ApiFactory.getEzClientApi().popupInfo(popupType)) {
            noticeData.postValue(Converter.toActivityPopupInfo(it.data.popup))
        }
    }
}
