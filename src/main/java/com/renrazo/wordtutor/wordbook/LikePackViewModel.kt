/*
 * Fetches the pack types from the server, wraps each label as an unselected PackTypeItem and
 * publishes the list through likePackTypeLiveData. The selected flags on those same item objects
 * later decide what sendLikePackData sends: it reads the list back, sends the labels of the
 * selected items with the given extras, and sets sendSuccessLiveData to true on a response.
 * getLikePackTypeData must have published a list first, because sending does nothing while the
 * LiveData holds null.
 */
package com.renrazo.wordtutor.wordbook

import androidx.lifecycle.MutableLiveData
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.openvideo.edclient.api.model.GetLikePackTypeResponse
import com.openvideo.edclient.api.model.UpdateLikePackTypeRequest
import com.openvideo.edclient.api.model.UpdateLikePackTypeResponse

class LikePackViewModel : BaseViewModel() {
    val sendSuccessLiveData = MutableLiveData<Boolean>()
    val likePackTypeLiveData = MutableLiveData<List<PackTypeItem>>()
    fun getLikePackTypeData() {
        val likePackTypeCall = ApiFactory.getEdClientApi().GetLikePackType()
        request<GetLikePackTypeResponse>(true, likePackTypeCall, onResponse = {
            val pacsages = it.packTypes
            if (pacsages.size == 0) {
                // An empty response keeps whatever the LiveData already held, null or an earlier
                // list, rather than publishing an empty list.
                return@request
            }
            val list = mutableListOf<PackTypeItem>()
            pacsages.forEach {
                val item = PackTypeItem(it)
                list.add(item)
            }
            likePackTypeLiveData.value = list
        })
    }

    fun sendLikePackData(packageExtras: String, errorCallback: (tr: Throwable?) -> Unit) {
        // Returns with no request and no callback when no list has been loaded yet.
        var currentList = likePackTypeLiveData.value ?: return
        val body = UpdateLikePackTypeRequest()
        val packTypes = ArrayList<String>()
        // Example: items A selected, B not, C selected send the array [A, C], in list order.
        currentList.forEach {
            if (it.selected) {
                packTypes.add(it.label)
            }
        }
        val types = packTypes.toTypedArray()
        body.packTypes = types
        body.setPackageExtras(packageExtras)
        var call = ApiFactory.getEdClientApi().UpdateLikePackType(body)
        // Failures reach only errorCallback, and sendSuccessLiveData is set only on a response, so
        // it is never set to false here.
        request<UpdateLikePackTypeResponse>(false, call, onError = errorCallback, onResponse = {
            sendSuccessLiveData.value = true
        })
    }
}
