package com.renrazo.dravovik.guide

import com.renrazo.dravovik.model.nano.PromoteTipsResponse

/** The camp guide page: shows the promotion tips CampGuidePresenter loads (null when the load failed). */
interface CampGuideView {
    fun onPromoteTipsLoaded(response: PromoteTipsResponse?)
}
