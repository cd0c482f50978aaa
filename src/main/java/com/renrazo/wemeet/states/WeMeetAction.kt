/*
 * Lists the meeting steps as actions. Each entry overrides toString with a lowercase label, and
 * every label equals the label of one WeMeetState entry.
 */
package com.renrazo.wemeet.states

enum class WeMeetAction {
    WARM_UP {
        override fun toString() = "warm_up"
    },
    ENTER_ROOM {
        override fun toString() = "enter_room"
    },
    PREPARE {
        override fun toString() = "prepare"
    },
    HOST_START_SPEAK {
        override fun toString() = "host_speak"
    },
    /**
     * The label one_by_one does not follow the entry name; it matches USER_TAKE_TURNS_TO_SPEAK.
     */
    USER_START_SPEAK {
        override fun toString() = "one_by_one"
    },
    START_FREE_SPEECH {
        override fun toString() = "free_speech"
    },
    FINISH {
        override fun toString() = "finish"
    }
}
