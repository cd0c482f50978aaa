/*
 * Shows a dialog that lists the exercise's profile options in a two-column grid, lets the user
 * mark any number of them, and submits the marked set. Each tap flips a Boolean kept in the
 * button's tag, restyles the button, adds or removes the option in selectedOptions, and sets the
 * submit button's alpha. Tapping submit with nothing marked only shows a toast. Otherwise it
 * reports the choice and sends a request built from collectType and the marked options. After the
 * view model's callback, it dismisses the dialog and then asks for the next step. All wiring is
 * done once, from init.
 */
package com.renrazo.dravovik.landing.video.card.collect

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.o
import com.renrazo.common.widget.GridItemOffsetDecoration
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.setOnDebouncingClickListener
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.landing.video.card.BaseLandingDialog
import com.renrazo.dravovik.landing.video.helper.VideoDialogueReporter
import com.renrazo.dravovik.landing.video.helper.VideoLandingHelper
import com.renrazo.dravovik.model.nano.CollectProfileOption
import com.renrazo.dravovik.model.nano.ReqOfReportUserProfile
import com.renrazo.dravovik.model.nano.UserProfileExercise

/**
 * submitResId is the text shown on the submit button, so callers can change its label without
 * changing its behavior.
 */
class UserProfileCollectCard3(context: Context, val cardData: UserProfileExercise, private val submitResId: Int = R.string.af9) : BaseLandingDialog(context) {
    /**
     * Holds the options currently marked. Adding an equal option twice has no effect, and
     * submitCollection sends them as an array in insertion order.
     */
    val selectedOptions = mutableSetOf<CollectProfileOption>()

    init {
        computeHeight()
    }

    private fun computeHeight() {
        animated = false
        val titleView = findViewById<TextView>(R.id.afl)
        o.a(titleView, cardData.title)
        val layoutManager = GridLayoutManager(
                context,
                2
        ).apply {
            orientation = RecyclerView.VERTICAL
        }
        val collectAdapter: UserProfileCollectSimpleAdapter = UserProfileCollectSimpleAdapter(
                cardData.options?.toList() ?: listOf()
        ).apply {
            bindToRecyclerView(findViewById<RecyclerView>(R.id.afi))
            setOnItemClickListener { adapter, view, i ->
                val btn = view as? ShapeButton

                if (btn != null) {
                    // The tag carries each button's marked state; a button that was never tapped
                    // has no tag and counts as unmarked.
                    val isMarked = btn.getTag() as? Boolean ?: false
                    // i is the adapter position, which lines up with the options array because the
                    // adapter was built from that same array; a tap with no matching option is
                    // ignored.
                    val option = cardData.options.getOrNull(i)

                    if (option != null) {
                        VideoDialogueReporter.reportCardClick(option.id.toString())
                        if (isMarked) {
                            btn.unmarkButton()
                            this@UserProfileCollectCard3.selectedOptions.remove(option)
                        } else {
                            btn.markButton()
                            this@UserProfileCollectCard3.selectedOptions.add(option)
                            // Only marking plays the spring animation; unmarking just restyles the
                            // button.
                            VideoLandingHelper.animateSpringScale(btn)
                        }

                        // The tag flips after the set is updated, so the next tap on this button
                        // takes the other branch.
                        btn.setTag(!isMarked)
                        configureWindow()
                    }
                }
            }
        }

        findViewById<RecyclerView>(R.id.afi)?.apply {
            this@apply.layoutManager = layoutManager
            this@apply.adapter = collectAdapter
            setHasFixedSize(true)
            addItemDecoration(GridItemOffsetDecoration(5.5.toPx(), 6.toPx()))
            visible(true)
        }
        findViewById<ShapeButton>(R.id.afk)?.visible(true)
        findViewById<ShapeButton>(R.id.afk)?.setOnDebouncingClickListener {
            // The check is needed here because setSubmitEnabled only changes alpha and does not
            // block clicks on a dimmed button.
            if (this@UserProfileCollectCard3.selectedOptions.isEmpty()) {
                showToast(getString(R.string.ae8))
            } else {
                submitCollection()
            }
        }
        findViewById<ShapeButton>(R.id.afk)?.setText(submitResId)
    }

    private fun submitCollection() {
        VideoDialogueReporter.reportSubmit(this.selectedOptions)
        // The request is created through its declared no-arg constructor
        val req = ReqOfReportUserProfile::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apply {
            this.collectType = cardData.collectType
            this.options = selectedOptions.toTypedArray()
        }
        // If viewModel is null nothing is sent and the dialog stays open; otherwise the dialog is
        // closed through dismissThen, with handleNext as the block it is given.
        viewModel?.reportUserProfile(req) {
            dismissThen {
                viewModel?.handleNext()
            }
        }
    }

    private fun configureWindow() {
        val isEnabled = selectedOptions.isNotEmpty()
        setSubmitEnabled(isEnabled)
    }

    /**
     * Full opacity marks a usable button and 0.4 a dimmed one; nothing but alpha changes.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            findViewById<ShapeButton>(R.id.afk)?.alpha = 1.0f
        } else {
            findViewById<ShapeButton>(R.id.afk)?.alpha = 0.4f
        }
    }

    private fun ShapeButton.markButton() {
        styleConfirmButton(this)
    }

    private fun ShapeButton.unmarkButton() {
        styleCancelButton(this)
    }

}
