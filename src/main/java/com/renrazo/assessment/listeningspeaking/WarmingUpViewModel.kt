/*
 * Empty view model that adds nothing to BaseViewModel.
 */
package com.renrazo.assessment.listeningspeaking

import com.renrazo.base.arch.BaseViewModel

class WarmingUpViewModel : BaseViewModel() {
}
