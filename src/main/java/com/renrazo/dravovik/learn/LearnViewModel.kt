/*
 * Loads home-screen data from HomeRepository into observable result holders, either as one
 * combined HomeData or one section at a time, and reloads the cards when a lesson status change
 * event arrives. The bus registration in onCreate and unregistration in onDestroy bound when that
 * event handler is called. onResume and onPause keep isResumed current, and pendingRefresh holds
 * back an event that arrives while paused until the next resume.
 */
package com.renrazo.dravovik.learn

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.ResultLiveData
import com.renrazo.base.event.LessonStatusChangeEvent
import com.renrazo.dravovik.model.nano.RespOfFloatingWindow
import com.renrazo.dravovik.model.nano.RespOfGetHomeCards
import com.renrazo.dravovik.model.nano.RespOfHomeBroadcast
import com.renrazo.dravovik.model.nano.RespOfHomeHeader
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import kotlinx.coroutines.async

class LearnViewModel : BaseViewModel() {

    val allData = ResultLiveData<HomeData>()
    val headerData = ResultLiveData<RespOfHomeHeader>()
    val homeCardsData = createScopedLiveData<RespOfGetHomeCards>()
    val bottomData = ResultLiveData<RespOfHomeBroadcast>()
    val floatingData = ResultLiveData<RespOfFloatingWindow>()

    /**
     * Set by an event that arrives while paused; several such events fold into a single reload on
     * the next resume.
     */
    private var pendingRefresh = false
    private var isResumed = false


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        BusProvider.register(this)
    }

    fun loadAllData(cardType: Int) {
        launchRequest(
            {
                // All four requests run in parallel; the result is posted only when the required ones succeed
                val headerDataReq = viewModelScope.async {
                    HomeRepository.fetchHeader()
                }
                val homeCardsDataReq = viewModelScope.async {
                    HomeRepository.fetchHomeCards(cardType)
                }
                val bottomReq = viewModelScope.async {
                    HomeRepository.fetchBroadcast()
                }
                val floatingReq = viewModelScope.async {
                    HomeRepository.fetchFloating()
                }

                val headerData = headerDataReq.await()
                val homeCardsData = homeCardsDataReq.await()
                val broadcastData = bottomReq.await()
                val floatingData = floatingReq.await()

                // Floating data is not checked, so it may be null inside the posted HomeData. If
                // header and cards succeed but the broadcast has an errNo, the whole load is
                // posted as the "no data" error.
                if (headerData != null &&
                    homeCardsData != null &&
                    broadcastData != null &&
                    !headerData.hasErrNo() &&
                    !homeCardsData.hasErrNo() &&
                    !broadcastData.hasErrNo()
                ) {
                    allData.setData(HomeData(headerData, homeCardsData, broadcastData, floatingData))
                } else {
                    allData.setError(Throwable("no data"))
                }
            },
            {
            },
            allData
        )
    }

    fun loadHeaderData() {
        launchRequest({
            // A null response skips setData, so observers keep the previous header.
            HomeRepository.fetchHeader()?.let {
                headerData.setData(it)
            }
        }, {
        }, headerData, false)
    }

    fun loadHomeCards(cardType: Int) {
        launchRequest({
            HomeRepository.fetchHomeCards(cardType)?.let {
                // A response whose data is null is dropped, which leaves the cards already shown
                // in place.
                if (it.data != null) {
                    homeCardsData.setData(it)
                }
            }
        }, {
        }, homeCardsData, false)
    }

    fun loadBottomData() {
        launchRequest({
            HomeRepository.fetchBroadcast()?.let {
                bottomData.setData(it)
            }
        }, {
        }, bottomData, false)
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        if (pendingRefresh) {
            // Refreshes always use card type 0, whatever type loadAllData was given.
            loadHomeCards(0)
            // Cleared so a deferred event triggers only one reload.
            pendingRefresh = false
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    // Refreshes the cards right away when visible, otherwise on the next resume
    @Subscriber
    private fun onLessonStatusChangeEvent(event: LessonStatusChangeEvent?) {
        if (isResumed) {
            loadHomeCards(0)
        } else {
            pendingRefresh = true
        }
    }


    override fun onDestroy() {
        // Pairs with the register call in onCreate, so the event handler is no longer called once
        // the view model is destroyed.
        BusProvider.unregister(this)
        super.onDestroy()
    }
}
