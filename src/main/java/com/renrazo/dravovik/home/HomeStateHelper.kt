package com.renrazo.dravovik.home

import com.renrazo.base.event.FlagsFactory
import com.ss.android.messagebus.BusProvider

/**
 * Asks the home page to refresh part of its state: posts the flag event of the given type
 * (FlagsFactory: 0 all, 1 header, 2 cards, 3 the rest), which HomeViewModel handles.
 */
class HomeStateHelper private constructor() {

    fun refresh(type: Int) {
        BusProvider.post(FlagsFactory(type).build())
    }

    companion object {
        private val instance = HomeStateHelper()

        @JvmStatic
        fun getInstance(): HomeStateHelper? = instance
    }
}
