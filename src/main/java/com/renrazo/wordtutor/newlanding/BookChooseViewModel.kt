/*
 * Loads the word packages for the book chooser, posts the user's choice to the server, and may
 * then set a default study reminder. getWordPackages fills wordPackages. postPackageId sends the
 * chosen id and, on success, may call setDefaultReminder, which goes through updateStudyRemind,
 * before refreshing the home ring config and setting packageSelected to true. Every method first
 * hands the call to PatchProxy and returns early when it reports the call as supported.
 */
package com.renrazo.wordtutor.newlanding

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.dravovik.model.nano.ReqOfUpdateStudyReminder
import com.renrazo.dravovik.model.nano.ReqOfWordMemSetPackage
import com.renrazo.wordtutor.home.helper.HomeRingController

class BookChooseViewModel : BaseViewModel() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each successful load replaces the whole list rather than adding to it.
     */
    val wordPackages: MutableLiveData<List<BookChooseItem>> = MutableLiveData()
    var packageSelected = MutableLiveData<Boolean>()

    class BookChooseViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        // Builds a new BookChooseViewModel whatever modelClass is, unless PatchProxy supplies the
        // result.
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            val patch = PatchProxy.proxy(arrayOf(modelClass), this, changeQuickRedirect, false, 67682)
            if (patch.isSupported) {
                return patch.result as T
            }
            return BookChooseViewModel() as T
        }
    }

    fun getWordPackages() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 67693).isSupported) {
            return
        }
        val call = ApiFactory.getEzClientApi().WordMemPackageChoose()
        request(true, call) { result ->
            val newResultList: List<BookChooseItem> = ArrayList<BookChooseItem>().apply {
                // The list starts with one item of type 1, followed by one type 2 item per theme
                // card, so three cards give four items.
                add(BookChooseItem(1))
                result.themeCardList.forEach {
                    add(BookChooseItem(2, it))
                }
            }

            wordPackages.value = newResultList
        }
    }

    fun postPackageId(packageId: Long, errorCallback: (Throwable) -> Unit) {
        if (PatchProxy.proxy(arrayOf(packageId, errorCallback), this, changeQuickRedirect, false, 67695).isSupported) {
            return
        }
        val req = ReqOfWordMemSetPackage()
        req.packageId = packageId.toString()
        val call = ApiFactory.getEzClientApi().WordMemSetPackage(req)
        // Failures go to the caller's errorCallback through request.
        request(false, call, errorCallback) {
            //通知已开启时，将研习提醒设为默认值
            if (NotificationManagerCompat.from(getAppContext()).areNotificationsEnabled()) {
                setDefaultReminder()
            }
            HomeRingController.updateUserConfig()

            // Set last, after the reminder and config calls have been issued.
            packageSelected.value = true
        }
    }

    /**
     * 将研习提醒初始化为默认值
     */
    private fun setDefaultReminder() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 67694).isSupported) {
            return
        }
        val updateReminder = ReqOfUpdateStudyReminder().apply {
            // Sends a constant reminder setting with the time 20:05.
            wordMemRemind = 2
            wordMemRemindTime = "20:05"
        }
        updateStudyRemind(updateReminder)
    }

    fun updateStudyRemind(request: ReqOfUpdateStudyReminder) {
        if (PatchProxy.proxy(arrayOf(request), this, changeQuickRedirect, false, 67697).isSupported) {
            return
        }
        val call = ApiFactory.getEzClientApi().updateStudyReminder(request)
        // The empty block ignores the response, and no LiveData is updated.
        this.request(false, call) { }
    }
}
