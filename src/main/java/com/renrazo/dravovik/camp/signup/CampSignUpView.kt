package com.renrazo.dravovik.camp.signup

import com.renrazo.dravovik.model.nano.RespOfCampInfoPage

/**
 * A camp page that shows the camp's info page from the backend, or an error to retry from.
 */
interface CampSignUpView {
    fun showCampInfo(campInfo: RespOfCampInfoPage?)

    fun showError()
}
