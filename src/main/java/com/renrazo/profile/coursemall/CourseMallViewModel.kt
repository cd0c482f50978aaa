package com.renrazo.profile.coursemall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.EZOClassInfo
import com.renrazo.dravovik.model.nano.RespOfGetProductListV2
import com.renrazo.network.await
import com.renrazo.network.mvvm.MvvmResult
import kotlinx.coroutines.launch

/**
 * The course mall's product list (productListGetV2), shared by the mall page and its tabs. It loads
 * when created and again on refresh(); each answer, or the error that ended the request, is posted to
 * productListLiveData.
 */
class CourseMallViewModel : ViewModel() {

    val productListLiveData: MutableLiveData<MvvmResult<RespOfGetProductListV2>> = MutableLiveData()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            val result = try {
                MvvmResult(ApiFactory.getEzClientApi().productListGetV2(false).await())
            } catch (e: Exception) {
                MvvmResult<RespOfGetProductListV2>(error = e)
            }
            productListLiveData.value = result
        }
    }

    /** The EZO class tab's part of the last answer (null before an answer or after a failure). */
    fun getEzoClassInfo(): EZOClassInfo? = productListLiveData.value?.data?.ezoClassInfo

    class CourseMallViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T = CourseMallViewModel() as T
    }
}
