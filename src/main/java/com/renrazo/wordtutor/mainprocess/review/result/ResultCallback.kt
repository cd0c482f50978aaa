/*
 * Lets a caller react when the result for one vocabulary word is accepted or dismissed.
 */
package com.renrazo.wordtutor.mainprocess.review.result

import com.renrazo.wordtutor.viewmodel.BaseFavorVocViewModel

interface ResultCallback {
    fun onResultDismissed(vocWord: BaseFavorVocViewModel.VocWord)
    fun onResultAccepted(vocWord: BaseFavorVocViewModel.VocWord)
}
