package com.renrazo.wordtutor.home.states

/** Where the user stands with the word plan, as the home page shows it. */
enum class WordTutorHomeState {
    NO_PLAN,
    HAS_PLAN_TODAY_UNLEARN,
    HAS_PLAN_TODAY_LEARNING,
    HAS_PLAN_TODAY_COMPLETE,
    HAS_PLAN_TODAY_COMPLETE_LEARN_AGAIN,
    PLAN_COMPLETE
}
