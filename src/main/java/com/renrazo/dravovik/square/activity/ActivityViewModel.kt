/*
 * Loads the activity entrance modules for the square screen and keeps them current. A load with no
 * module filter fills activityTabs, while a load limited to some module types fills updatedTabs.
 * refreshIfNeeded compares the time, hour and day that loadActivityTabs stamped to decide whether
 * types 5 and 3 are due. joinClockIn and the clock-in success event reload type 3 only. Bus events
 * arrive only between loadExtJson and onDestroy, and most methods first let PatchProxy.proxy take
 * over the call when it reports the call as supported.
 */
package com.renrazo.dravovik.square.activity

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.BaseImpressionStayTimeViewModel
import com.renrazo.base.arch.LoginDialogHelper
import com.renrazo.base.event.ClockInSuccessEvent
import com.renrazo.base.event.LoginDialogCloseEvent
import com.renrazo.base.event.RefreshSquareActivityCardEvent
import com.renrazo.base.event.RefreshSquareFragmentEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.showToast
import com.renrazo.dravovik.R
import com.renrazo.dravovik.activity.ActivityItem as ActivityModuleItem
import com.renrazo.dravovik.model.nano.ReqOfActivityTab
import com.renrazo.dravovik.model.nano.ReqOfJoinSoloClockInActivity
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import java.util.Calendar

class ActivityViewModel : BaseImpressionStayTimeViewModel() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Stamped by loadActivityTabs whenever type 5 is included and read by shouldRefresh; because
     * it starts at 0, the first check is always due.
     */
    private var lastRefreshTime = 0L
    private var lastRefreshHour = 0
    /**
     * Stored as year * 1000 + day of year. Day of year never exceeds 366, so different days give
     * different values: day 45 of year Y is Y * 1000 + 45. Because it starts at 0, the first
     * refreshIfNeeded always includes type 3.
     */
    private var lastRefreshDay = 0
    /**
     * Receives loads with no module filter and replaces the whole list.
     */
    val activityTabs = MutableLiveData<List<ActivityModuleItem>>()
    /**
     * Receives loads limited to some module types, and holds only those modules.
     */
    val updatedTabs = MutableLiveData<List<ActivityModuleItem>>()
    /**
     * Posted with the medal id after a join succeeds.
     */
    val joinedMedalId = MutableLiveData<Int>()

    /**
     * isRefresh is passed on to request. A null or empty requiredModules sends an empty type array
     * and stamps both refresh records.
     */
    fun loadActivityTabs(isRefresh: Boolean = false, requiredModules: List<Int>? = null) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isRefresh) 1 else 0).toByte(), requiredModules),
                this,
                changeQuickRedirect,
                false,
                60235
            ).isSupported
        ) {
            return
        }
        if (requiredModules.isNullOrEmpty() || requiredModules.contains(5)) {
            // The stamps are taken before the call is sent, so they stand even if the request
            // fails.
            lastRefreshTime = System.currentTimeMillis()
        }
        if (requiredModules.isNullOrEmpty() || requiredModules.contains(3)) {
            val calendar = Calendar.getInstance()
            lastRefreshHour = calendar.get(Calendar.HOUR_OF_DAY)
            lastRefreshDay = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        }

        val request = ReqOfActivityTab().apply {
            // A null list becomes an empty array rather than null.
            activityModuleTypes = requiredModules?.toIntArray() ?: intArrayOf()
        }

        val call = ApiFactory.getEzClientApi()
            .pullActivityEntrance(request)

        // Each returned module is wrapped with its moduleType. A missing activities list gives an
        // empty list, which is still posted.
        request(isRefresh, call, null, onResponse = {
            val items = mutableListOf<ActivityModuleItem>()
            it.activities?.forEach { module ->
                items.add(ActivityModuleItem(module.moduleType, module))
            }
            if (requiredModules.isNullOrEmpty()) {
                activityTabs.value = items
            } else {
                updatedTabs.value = items

            }
        })
    }

    fun joinClockIn(medalId: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(medalId), this, changeQuickRedirect, false, 60233).isSupported) {
            return
        }
        val request = ReqOfJoinSoloClockInActivity()
        val call = ApiFactory.getEzClientApi()
            .joinSoloClockInActivity(request)

        // On failure only a toast with string cp appears. On success medalId is posted and type 3
        // alone is reloaded, which also moves its hour and day stamps forward.
        request(false, call, onError = {
            showToast(getString(R.string.cp))
        }, onResponse = {
            joinedMedalId.value = medalId
            loadActivityTabs(false, listOf(3))
        })
    }

    private fun shouldRefresh(currentTime: Long): Boolean {
        // Due once 60000 ms, one minute, have passed: stamped at t, a check at t + 59999 gives
        // false and a check at t + 60000 gives true.
        return currentTime - lastRefreshTime >= 60000
    }

    // Module type 5 is reloaded at most once a minute, module type 3 when the hour has advanced
    fun refreshIfNeeded() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 60234).isSupported) {
            return
        }

        // Collects the due module types so that both can go out in one request.
        val requiredModules = mutableListOf<Int>()
        if (shouldRefresh(System.currentTimeMillis())) {
            requiredModules.add(5)
        }


        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        // Module type 3 reloads when the hour or the day differs from the stored one, for example
        // stored 9 and now 10, or stored 23 and now 0 on the next day.
        if (currentHour != lastRefreshHour ||
                calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR) != lastRefreshDay) {
            requiredModules.add(3)
        }

        // When neither type is due, no request is made.
        if (requiredModules.isNotEmpty()) {
            loadActivityTabs(isRefresh = false, requiredModules = requiredModules)
        }


    }

    override fun loadExtJson(bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 60230).isSupported) {
            return
        }
        super.loadExtJson(bundle)
        // Bus registration starts here, so the subscribers below fire only after loadExtJson has
        // run.
        BusProvider.register(this)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 60236).isSupported) {
            return
        }
        // Unregistering before super.onDestroy keeps events from reaching a view model that is
        // being torn down.
        BusProvider.unregister(this)
        super.onDestroy()
    }

    @Subscriber
    fun onClockInSuccessEvent(event: ClockInSuccessEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 60238).isSupported) {
            return
        }
        // Only type 3 is reloaded, and the result goes to updatedTabs.
        loadActivityTabs(false, listOf(3))
    }

    @Subscriber
    private fun onRefreshSquareFragment(
        niuRefreshSquareFragmentEvent: RefreshSquareFragmentEvent
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(niuRefreshSquareFragmentEvent),
                this,
                changeQuickRedirect,
                false,
                60239
            ).isSupported
        ) {
            return
        }
        // A full reload with isRefresh true, whose result goes to activityTabs.
        loadActivityTabs(true)
    }

    @Subscriber
    private fun onRefreshSquareActivityCardEvent(event: RefreshSquareActivityCardEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 60231).isSupported) {
            return
        }
        // The same full reload as the fragment event, but with isRefresh false.
        loadActivityTabs(false)
    }

    @Subscriber
    private fun onLoginDialogClose(niuLoginDialogCloseEvent: LoginDialogCloseEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(niuLoginDialogCloseEvent), this, changeQuickRedirect, false, 60237).isSupported) {
            return
        }
        // Only clears the showing flag on LoginDialogHelper; nothing is reloaded.
        LoginDialogHelper.instance.setShowing(false)
    }


}
