/*
 * Shows a dialog card listing the profile options carried by a UserProfileExercise plus one
 * appended "other" entry, and acts on the option the user taps. Setup runs from init: it builds
 * the option list, binds it to UserProfileCollectSimpleAdapter and installs ItemClickListener,
 * which holds a reference back to the card. Tapping a normal option sends a report through the
 * view model and plays a spring animation, and the card moves to the next state only after both
 * have finished. Tapping "other" sends nothing; when its animation ends, the card is dismissed and
 * an occupation collect state is queued. The submitting flag, which the card and the listener
 * share, blocks overlapping taps.
 */
package com.renrazo.dravovik.landing.video.card.collect

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.o
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.landing.video.card.BaseLandingDialog
import com.renrazo.dravovik.landing.video.helper.VideoDialogueReporter
import com.renrazo.dravovik.landing.video.helper.VideoLandingHelper
import com.renrazo.dravovik.landing.video.model.LandingStateEntity
import com.renrazo.dravovik.landing.video.state.VideoStateList.OccupationCollectState
import com.renrazo.dravovik.model.nano.CollectProfileOption
import com.renrazo.dravovik.model.nano.ReqOfReportUserProfile
import com.renrazo.dravovik.model.nano.UserProfileExercise

class UserProfileCollectCard(context: Context, val exercise: UserProfileExercise) : BaseLandingDialog(context) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * This field is public because the listener compares tapped descs against it. Any exercise
     * option whose desc equals this label also takes the "other" path.
     */
    val otherLabel: String = com.renrazo.doraemon.utility.getString(R.string.aeq)
    /**
     * skipLabel and noneLabel are read only by isSkipOrNone.
     */
    private val skipLabel: String = com.renrazo.doraemon.utility.getString(R.string.aeh)
    private val noneLabel: String = com.renrazo.doraemon.utility.getString(R.string.aet)

    /** True while a tapped choice is being handled; further taps are ignored. */
    var submitting = false

    init {
        setupDialog()
    }

    /**
     * Returns a copy of the exercise's subOptions with one extra option, whose desc is otherLabel,
     * appended last. For example, three sub-options give four rows, and the fourth is "other". The
     * exercise's own list is left unchanged.
     */
    private fun computeHeight(): List<CollectProfileOption> {
        // When PatchProxy reports a patch for this method, the patched result is returned instead
        // of running the code below. Most methods here open with the same check.
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 42881)
        if (result.isSupported) return result.result as List<CollectProfileOption>
        val options = exercise.subOptions.toMutableList()
        // The "other" option is appended after the options sent with the exercise
        val emptyOption = CollectProfileOption::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apply {
            desc = otherLabel
        }
        options.add(emptyOption)
        return options
    }

    private fun setupDialog() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 42882).isSupported) return
        // The card starts unlocked so that the first tap is handled.
        submitting = false

        o.a(findViewById<TextView>(R.id.afl), getString(R.string.ae9))

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val collectOptions = computeHeight()
        val adapter = UserProfileCollectSimpleAdapter(collectOptions)
        adapter.bindToRecyclerView(findViewById(R.id.afi))
        // The listener receives the adapter so it can read the tapped option from the adapter's
        // data, and the card so it can use the submitting flag and the card's follow-up calls.
        adapter.onItemClickListener = ItemClickListener(adapter, this)

        findViewById<RecyclerView>(R.id.afi)?.apply {
            setLayoutManager(layoutManager)
            setAdapter(adapter)
            setHasFixedSize(true)
            val horizontalSpacing = 0.toPx()
            val verticalSpacing = 6.toPx()
            val itemDecoration = CommonSpacingItemDecoration(horizontalSpacing, verticalSpacing)
            // Only the spacing between rows is non-zero, because start, end and edge spacing are
            // all turned off.
            itemDecoration.setStartSpacingEnable(false)
            itemDecoration.setEndSpacingEnable(false)
            itemDecoration.setEdgeSpacingEnable(false)
            addItemDecoration(itemDecoration)
            visible(true)
        }
    }

    private fun isSkipOrNone(item: CollectProfileOption): Boolean {
        val result = PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 42886)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // TextUtils.equals returns false for a null desc against a non-null label, so an option
        // without a desc counts as neither skip nor none.
        return TextUtils.equals(item.desc, skipLabel) || TextUtils.equals(item.desc, noneLabel)
    }

    private fun configureWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 42885).isSupported) return
        // Runs only after the card has been dismissed following an "other" tap. If viewModel is
        // null, no state is added.
        val landingEntity = LandingStateEntity(userProfileExercise = exercise)
        viewModel?.addState(OccupationCollectState().bindData(landingEntity))
    }

    class ItemClickListener(private val optionAdapter: UserProfileCollectSimpleAdapter, val card: UserProfileCollectCard) : BaseQuickAdapter.OnItemClickListener {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            if (PatchProxy.proxy(arrayOf(adapter, view, position), this, changeQuickRedirect, false, 42880).isSupported) return

            if (card.submitting) return

            // Buttons are restyled before the row is checked, so the restyling happens even when
            // the tap is then rejected for a missing desc.
            card.styleAllButtons()
            card.submitting = true
            // A position without an option, or an option without a desc, unlocks the card again.
            if (optionAdapter.data.getOrNull(position)?.desc == null) {
                card.submitting = false
                return
            }

            (view as? ShapeButton)?.let { btn ->
                card.styleConfirmButton(btn)

                optionAdapter.data.getOrNull(position)?.let {
                    it.desc?.let { desc ->
                        VideoDialogueReporter.recordStartTime(it.id.toString())
                        val isOther = TextUtils.equals(desc, card.otherLabel)
                        var isSkipOrNone = card.isSkipOrNone(it)
                        // The two flags join the network reply and the animation: whichever
                        // finishes second sees the other's flag already set, dismisses the card
                        // and calls handleNext. For example, if the reply arrives first it only
                        // sets isNetEnd; when the animation ends later, it finds isNetEnd true and
                        // advances.
                        var isAnimEnd = false
                        var isNetEnd = false

                        // Choosing "other" reports nothing here and opens the follow-up collection state instead
                        if (!isOther) {
                            // The request is created through its no-argument constructor by
                            // reflection and carries the exercise's collectType.
                            val exercise = ReqOfReportUserProfile::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apply {
                                collectType = card.exercise.collectType
                                // slice returns only the tapped option; for example, position 2
                                // gives a one-element list holding data[2]. The getOrNull check
                                // above guarantees that the index exists.
                                val targetOption = optionAdapter.data.slice(position until position + 1)
                                options = targetOption.toTypedArray()
                            }
                            VideoLandingHelper.setPrimaryMiddleStudent(isSkipOrNone)

                            // On error only the lock is cleared, so the user can tap again.
                            // isNetEnd stays false, so the animation callback does not dismiss the
                            // card.
                            card.viewModel?.reportUserProfile(exercise, errorBlock = {
                                card.run {
                                    submitting = false
                                }
                            }, successBlock = {
                                isNetEnd = true
                                if (isAnimEnd) {
                                    card.run {
                                        dismissThen {
                                            viewModel?.handleNext()
                                        }
                                    }
                                }
                            })
                        }

                        VideoLandingHelper.animateSpringScale(btn) {
                            isAnimEnd = true
                            if (isNetEnd) {
                                card.run {
                                    dismissThen {
                                        viewModel?.handleNext()
                                    }
                                }
                            }

                            // Because no request was sent for "other", isNetEnd stays false and
                            // the branch above never runs. This branch dismisses the card and then
                            // queues the occupation collect state instead of calling handleNext.
                            if (isOther) {
                                VideoLandingHelper.setPrimaryMiddleStudent(false)

                                card.dismissThen {
                                    card.run {
                                        configureWindow()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
