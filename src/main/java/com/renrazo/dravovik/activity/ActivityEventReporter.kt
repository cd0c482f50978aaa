/*
 * Builds JSON payloads for activity-tab analytics events and sends them, mostly through
 * AppLogNewUtils.onEventV3 under event names such as cell_show, click_button and pop_up_show. Each
 * JSON-building method starts from a fresh JSONObject and sets page_name, fixed to activity_tab
 * except in reportButtonClick, plus a content tag. Clock-in events also add the medal id, status
 * and progress from the challenge module. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.renrazo.dravovik.activity

import com.renrazo.base.arch.Analytics
import com.renrazo.dravovik.model.nano.ActivityClockInChallengeModule
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

object ActivityEventReporter {
    fun reportClockInCellShow(challengeModule: ActivityClockInChallengeModule) {
        val data = JSONObject().apply {
            put("page_name", "activity_tab")
            put("content", "clock_in_challenge")
            // A null challenge or medal falls back to 0, so all three keys are always present; for
            // example, a challenge whose medal is null sends current_medal 0 and progress 0 along
            // with its real status.
            put("current_medal", challengeModule.clockInChallenge?.medal?.id ?: 0L)
            put("status", challengeModule.clockInChallenge?.status ?: 0)
            put("progress", challengeModule.clockInChallenge?.medal?.progress ?: 0)
        }
        AppLogNewUtils.onEventV3("cell_show", data)
    }

    fun reportClockInButtonClick(challengeModule: ActivityClockInChallengeModule) {
        val data = JSONObject().apply {
            put("page_name", "activity_tab")
            val status = challengeModule.clockInChallenge?.status
            val content = statusToContent(status)
            // Unmapped statuses leave content out: status 1 sends start_study, while status 2 or a
            // null status sends no content key.
            if (content.isNotEmpty()) {
                put("content", content)
            }

            put("current_medal", challengeModule.clockInChallenge?.medal?.id ?: 0L)
            // A null status is sent as 0 but without content, which tells it apart from a real
            // status 0, since that one carries start_clock_challenge.
            put("status", status ?: 0)
            put("progress", challengeModule.clockInChallenge?.medal?.progress ?: 0)
        }
        AppLogNewUtils.onEventV3("click_button", data)
    }

    // Maps a challenge status to the event content; other statuses give an empty string.
    private fun statusToContent(status: Int?): String {
        return when (status) {
            0 -> "start_clock_challenge"
            1 -> "start_study"
            3 -> "check_target"
            else -> ""
        }
    }

    fun reportStartClockConfirmPopup(currentMedal: Int) {
        val data = JSONObject().apply {
            put("page_name", "activity_tab")
            put("content", "start_clock_challenge_confirm")
            put("current_medal", currentMedal)
        }
        AppLogNewUtils.onEventV3("pop_up_show", data)
    }

    fun reportConfirmClockChallengeClick(currentMedal: Int) {
        val data = JSONObject().apply {
            put("page_name", "activity_tab")
            put("content", "confirm_clock_challenge")
            put("current_medal", currentMedal)
        }
        AppLogNewUtils.onEventV3("click_button", data)
    }

    fun reportMyBadgesClick(challengeModule: ActivityClockInChallengeModule) {
        val data = JSONObject().apply {
            put("page_name", "activity_tab")
            put("content", "my_badges")
            put("current_medal", challengeModule.clockInChallenge?.medal?.id ?: 0L)
            put("status", challengeModule.clockInChallenge?.status ?: 0)
            put("progress", challengeModule.clockInChallenge?.medal?.progress ?: 0)
        }
        AppLogNewUtils.onEventV3("click_button", data)
    }

    fun reportTeamClick() {
        val data = JSONObject().apply {
            put("page_name", "activity_tab")
            put("content", "team")
        }
        AppLogNewUtils.onEventV3("click_button", data)
    }

    fun reportCellShow(content: String) {
        val data = JSONObject().apply {
            put("page_name", "activity_tab")
            put("content", content)
        }
        AppLogNewUtils.onEventV3("cell_show", data)
    }

    fun reportButtonClick(position: String, pageName: String, content: String) {
        val data = JSONObject().apply {
            // Position is left out entirely when empty, whereas pageName and content are put even
            // when they are empty.
            if (position.isNotEmpty()) {
                put("position", position)
            }
            put("page_name", pageName)
            put("content", content)
        }

        AppLogNewUtils.onEventV3("click_button", data)
    }

    fun reportTabContent(content: String) {
        // This method goes through Analytics.reportEvent instead of AppLogNewUtils, with
        // activity_tab first, content last and two empty strings between them.
        Analytics.reportEvent(
            "activity_tab",
            "",
            "",
            content
        )
    }
}
