/*
 * Models the home screen as either empty or content with mutable, defaulted fields.
 */
package com.renrazo.wordtutor.home.display

import android.text.SpannableStringBuilder
import com.renrazo.wordtutor.home.states.WordTutorHomeState

sealed class HomeViewState {
    object EmptyState : HomeViewState()
    /**
     * With every default, ContentState() is HAS_PLAN_TODAY_COMPLETE, zero progress, empty strings
     * and null styled, word and day data.
     */
    class ContentState(
        var state: WordTutorHomeState = WordTutorHomeState.HAS_PLAN_TODAY_COMPLETE,
        var isAnimated: Boolean = false,
        var packTitle: String = "",
        var spannedText: SpannableStringBuilder? = null,
        var normalText: String = "",
        var animText: String = "",
        var progress: Float = 0f,
        var completeWord: CompleteWordText? = null,
        var dayProgress: DayProgressInfo? = null
    ) : HomeViewState()
}
