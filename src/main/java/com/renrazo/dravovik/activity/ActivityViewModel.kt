/*
 * Pulls the activity-tab modules from the client API and publishes them as ActivityItem lists
 * through LiveData. A pull with no types goes to activityListLiveData with a type-20 item
 * appended. A pull for chosen types goes to activityTabListLiveData. Timestamps record when the
 * WeMeet (5) and clock-in (3) modules were last requested, and refreshActivityIfNeeded checks them
 * to re-pull only the stale types. The bus subscription opens in loadExtJson and closes in
 * onDestroy; in between, bus events start pulls or clear the login-dialog flag.
 */
package com.renrazo.dravovik.activity

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.BaseImpressionStayTimeViewModel
import com.renrazo.base.arch.DialogHelper
import com.renrazo.base.event.ClockInSuccessEvent
import com.renrazo.base.event.IntArrayEvent
import com.renrazo.base.event.LoadingEvent
import com.renrazo.base.event.LoginDialogCloseEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ActivityModule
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

    val activityListLiveData = MutableLiveData<List<ActivityItem>>()
    /**
     * Holds only the modules returned for the requested types, with no placeholder.
     */
    val activityTabListLiveData = MutableLiveData<List<ActivityItem>>()
    val medalIdLiveData = MutableLiveData<Int>()
    /**
     * Zero until the first pull that covers type 5. Because of that, the first call to
     * shouldRefresh returns true.
     */
    private var lastPullTime: Long = 0
    private var lastClockHour: Int = 0
    /**
     * Encoded as year * 1000 + day of year. Day of year never passes 366, so two different days
     * never share a value. The starting 0 matches no real day, so the first refresh always adds
     * type 3.
     */
    private var lastClockDay: Int = 0

    fun pullActivityTabs(isShowLoading: Boolean = false,
                         types: List<Int>? = null) {
        if (PatchProxy.proxy(arrayOf(isShowLoading, types), this, changeQuickRedirect, false,
                        30888).isSupported){
            return
        }
        // 模块类型: 5 为 WeMeet, 3 为打卡挑战
        if (types.isNullOrEmpty() || types.contains(5)) {
            lastPullTime = System.currentTimeMillis()
        }
        if (types.isNullOrEmpty() || types.contains(3)) {
            val clockNow = Calendar.getInstance()
            lastClockHour = clockNow.get(Calendar.HOUR_OF_DAY)
            lastClockDay = clockNow.get(Calendar.YEAR) * 1000 + clockNow.get(Calendar.DAY_OF_YEAR)
        }
        val req = ReqOfActivityTab()
        // Both null and an empty list give an empty array. The code below treats either one as a
        // full pull.
        val requestTypes = types?.run { types.toIntArray() } ?: IntArray(0)
        req.activityModuleTypes = requestTypes
        val call = ApiFactory.getEzClientApi().pullActivityEntrance(req)
        // The trailing lambda builds one ActivityItem per returned module, using the module's own
        // moduleType as the row type.
        request(isShowLoading, call, null) { loadData ->
            val itemList = mutableListOf<ActivityItem>()
            loadData.activities?.forEach { activityModule ->
                itemList.add(ActivityItem(activityModule.moduleType, activityModule))
            }
            // This checks the types argument from the call, so an empty list, like null, fills
            // activityListLiveData and gets the placeholder.
            if (types.isNullOrEmpty()) {
                // 20 为占位模块
                itemList.add(ActivityItem(20, ActivityModule()))
                activityListLiveData.value = itemList
            } else {
                activityTabListLiveData.value = itemList
            }
        }
    }

    /**
     * medalId is not put into the request. The trailing handler publishes it to medalIdLiveData
     * and then re-pulls only type 3.
     */
    fun joinClock(medalId: Int) {
        if (PatchProxy.proxy(arrayOf(medalId), this, changeQuickRedirect, false, 30886).isSupported) {
            return
        }
        val req = ReqOfJoinSoloClockInActivity()
        val call = ApiFactory.getEzClientApi().joinSoloClockInActivity(req)
        request(false,
                call,
                { showToast(getString(R.string.cn)) }) {
            medalIdLiveData.value = medalId
            pullActivityTabs(false, listOf(3))
        }
    }

    private fun shouldRefresh(newTime: Long): Boolean {
        // Returns true once at least 60,000 ms have passed. For example, a pull at t checked at t
        // + 59,999 ms gives false, and checked at t + 60,000 ms gives true.
        return newTime - lastPullTime >= 1 * 60 * 1000
    }

    fun refreshActivityIfNeeded() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false,30887).isSupported) {
            return
        }
        val types = mutableListOf<Int>()
        // Type 5 is added after a minute has passed, and type 3 after a change of hour or day, so
        // one request can carry both.
        if (shouldRefresh(System.currentTimeMillis())) {
            types.add(5)
        }
        // Example: last pull at hour 9 and now 10 on the same day, so type 3 is pulled. The same
        // hour on the same day gives no pull.
        val clockNow = Calendar.getInstance()
        // The day check covers coming back at the same hour on a different day, such as 9 o'clock
        // on two days in a row.
        if (clockNow.get(Calendar.HOUR_OF_DAY) != lastClockHour ||
                clockNow.get(Calendar.YEAR) * 1000 + clockNow.get(Calendar.DAY_OF_YEAR) != lastClockDay) {
            types.add(3)
        }
        // When nothing is stale, no request is made. Otherwise the pull runs without the loading
        // indicator and its result goes to activityTabListLiveData.
        if (types.isNotEmpty()) {
            pullActivityTabs(types = types)
        }
    }

    override fun loadExtJson(bundle: Bundle?) {
        if(PatchProxy.proxy(arrayOf(bundle), this, changeQuickRedirect, false,30883).isSupported) {
            return
        }
        super.loadExtJson(bundle)
        // Until this call, no @Subscriber method below receives events.
        BusProvider.register(this)
    }

    override fun onDestroy() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false,30889).isSupported) {
            return
        }
        // Unregistering comes before super.onDestroy.
        BusProvider.unregister(this)
        super.onDestroy()
    }

    @Subscriber
    fun onClockInSuccessEvent(event: ClockInSuccessEvent) {
        if(PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false,30891).isSupported) {
            return
        }
        // Re-pulls only the challenge module, which also resets the hour and day stamps.
        pullActivityTabs(false, listOf(3))
    }

    @Subscriber
    private fun onRefreshSquareFragment(event: LoadingEvent) {
        if(PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false,30892).isSupported) {
            return
        }
        // Starts a full pull with the loading indicator shown.
        pullActivityTabs(true)
    }

    @Subscriber
    private fun onRefreshSquareActivityCardEvent(event: IntArrayEvent) {
        if(PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false,30884).isSupported) {
            return
        }
        // Starts a full pull without the indicator; the event's contents are never read.
        pullActivityTabs()
    }

    @Subscriber
    private fun onLoginDialogClose(event: LoginDialogCloseEvent) {
        if(PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false,30890).isSupported) {
            return
        }
        // Only clears the shared login-dialog flag; no pull happens here.
        DialogHelper.LoginDialogHelper.setLoginDialogShowing(false)
    }
}
