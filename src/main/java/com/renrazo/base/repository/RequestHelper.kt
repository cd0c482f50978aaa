package com.renrazo.base.repository

import androidx.lifecycle.MutableLiveData
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.network.Resource

/** Runs a backend call for a yes/no result: success when the answer's errNo is 0, else its errTips as the error. */
object RequestHelper {

    fun <T> execute(call: Call<T>, data: MutableLiveData<Resource<Boolean>>, errNo: (T) -> Int, errTips: (T) -> String?) {
        data.value = Resource.loading(null)
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>?, response: SsResponse<T>?) {
                val body = response?.body()
                data.postValue(if (body != null && errNo(body) == 0) Resource.success(true) else Resource.error(body?.let(errTips), false))
            }

            override fun onFailure(call: Call<T>?, t: Throwable?) {
                data.postValue(Resource.error(t?.message, false))
            }
        })
    }
}
