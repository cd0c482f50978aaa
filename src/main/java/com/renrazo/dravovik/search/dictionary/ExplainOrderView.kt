package com.renrazo.dravovik.search.dictionary

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.model.nano.DictSnippetResponse

/** The explanation order page: the loaded order (null when loading failed) and the save's result. */
interface ExplainOrderView : MvpView {
    fun onSnippetsLoaded(response: DictSnippetResponse?)

    fun onSaveResult(success: Boolean)
}
