/*
 * Loads the dictionary's explanation sections and saves a reordered list over the network. It
 * reports each outcome to the attached view through onSnippetsLoaded and onSaveResult. Both calls
 * are queued asynchronously. When no view is attached by the time an answer comes, nobody is told.
 * The response field is separate storage that the page sets and reads back, and neither network
 * call writes it.
 */
package com.renrazo.dravovik.search.dictionary

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.DictSnippetResponse
import com.renrazo.dravovik.model.nano.ReqOfArrangeDictSnippet
import com.renrazo.dravovik.model.nano.RespOfArrangeDictSnippet
import com.renrazo.dravovik.model.nano.RespOfListDictSnippet
import com.renrazo.dravovik.model.nano.Snippet

/**
 * The dictionary's explanation sections in the user's order: loads them (with the default order)
 * from /ez/dict/snippet/v1/list and saves a new order through /ez/dict/snippet/v1/arrange.
 */
class ExplainOrderPresenter(context: Context?) : AbsMvpPresenter<ExplainOrderView>(context) {

    private var response: DictSnippetResponse? = null

    fun getResponse(): DictSnippetResponse? = response

    fun setResponse(response: DictSnippetResponse?) {
        this.response = response
    }

    fun loadData() {
        ApiFactory.getEzClientApi().listDictSnippet(DICT_TYPE).enqueue(object : Callback<RespOfListDictSnippet> {
            override fun onResponse(call: Call<RespOfListDictSnippet>?, result: SsResponse<RespOfListDictSnippet>?) {
                val body = result?.body()
                // A missing body or a nonzero errNo is reported as null, the same as a network
                // failure, so the view has one failure signal to handle.
                mvpView?.onSnippetsLoaded(if (body != null && body.errNo == 0) body.data else null)
            }

            override fun onFailure(call: Call<RespOfListDictSnippet>?, t: Throwable?) {
                mvpView?.onSnippetsLoaded(null)
            }
        })
    }

    fun saveSnippets(snippets: List<Snippet>?) {
        val request = ReqOfArrangeDictSnippet()
        // A null list is sent as an empty array rather than left unset.
        request.snippets = snippets.orEmpty().toTypedArray()
        ApiFactory.getEzClientApi().arrangeDictSnippet(request).enqueue(object : Callback<RespOfArrangeDictSnippet> {
            override fun onResponse(call: Call<RespOfArrangeDictSnippet>?, result: SsResponse<RespOfArrangeDictSnippet>?) {
                // Success means a body came back with errNo 0. A missing body compares null to 0
                // and so counts as failure.
                mvpView?.onSaveResult(result?.body()?.errNo == 0)
            }

            override fun onFailure(call: Call<RespOfArrangeDictSnippet>?, t: Throwable?) {
                mvpView?.onSaveResult(false)
            }
        })
    }

    companion object {
        /** The English-Chinese dictionary, the one the search pages show. */
        private const val DICT_TYPE = 1
    }
}
