/*
 * Loads the user's study reminder settings from the client API into observable and plain fields,
 * and sends reminder updates back. A screen calls loadRemindData to fill the LiveData, then
 * updateStudyRemind after edits; the factory creates the instance.
 */
package com.renrazo.wordtutor.remind

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.showToast
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ReqOfUpdateStudyReminder

class WordTutorRemindViewModel : BaseViewModel() {
    var wordMemPushRemind = MutableLiveData<Int>()
    var remindTime = MutableLiveData<String>()
    /**
     * Set on every load response: false when data is null or wordMemPushRemind is not 2, so a
     * value of 1 gives false.
     */
    val reminderEnabled = MutableLiveData<Boolean>()

    /**
     * These two fields are not observable; they stay 1 until a load response carrying data
     * overwrites them.
     */
    var wechatServiceRemind = 1
    var appPushRemind = 1

    /**
     * useProgress becomes showLoading, so loadRemindData(false) refreshes without a loading
     * indicator.
     */
    fun loadRemindData(useProgress: Boolean = true) {
        val firstRemindCall = ApiFactory.getEzClientApi().myStudyReminder()
        request(call = firstRemindCall, showLoading = useProgress, onResponse = { firstBean ->
            val data = firstBean.data
            if (data != null) {
                appPushRemind = data.appPushRemind
                wordMemPushRemind.value = data.wordMemPushRemind
                remindTime.value = data.remindTime
                wechatServiceRemind = data.wechatServiceRemind
            }
            reminderEnabled.value =
                data != null && data.wordMemPushRemind == 2
        })
    }

    fun updateStudyRemind(req: ReqOfUpdateStudyReminder) {
        val updateRemindCall = ApiFactory.getEzClientApi().updateStudyReminder(req)
        // Only a toast reports the outcome; the reminder LiveData is not refreshed here, so
        // callers must reload to see the server's state.
        request(call = updateRemindCall, showLoading = false, onError = {
            showToast(R.string.aa1)
        }, onResponse = {
            showToast(R.string.aa2)
        })
    }

    class WordTutorRemindViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Every call returns a new WordTutorRemindViewModel, whatever modelClass is passed.
            return WordTutorRemindViewModel() as T
        }
    }
}
