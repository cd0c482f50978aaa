/*
 * Lists the meeting states, each with a lowercase toString label. UNKNOWN and START have labels
 * that no WeMeetAction entry uses. The other seven share a label with exactly one action, for
 * example IN_ROOM and ENTER_ROOM share "enter_room".
 */
package com.renrazo.wemeet.states

enum class WeMeetState {
    UNKNOWN {
        override fun toString() = "unknown"
    },
    START {
        override fun toString() = "start"
    },
    WARM_UP {
        override fun toString() = "warm_up"
    },
    IN_ROOM {
        override fun toString() = "enter_room"
    },
    PREPARE {
        override fun toString() = "prepare"
    },
    HOST_SPEAKING {
        override fun toString() = "host_speak"
    },
    USER_TAKE_TURNS_TO_SPEAK {
        override fun toString() = "one_by_one"
    },
    FREE_SPEECH {
        override fun toString() = "free_speech"
    },
    FINISH {
        override fun toString() = "finish"
    }
}
