/*
 * Binds a multi-type RecyclerView list of square items. The constructor maps each negative item
 * type to a layout, and convert maps it to a bind routine that reads the matching nested card from
 * the SquareItem and fills the row's views. A LifecycleOwner held by the adapter supplies the
 * coroutine scopes and is handed to the custom card views, so those views are not bound while it
 * is null. New lists go through updateWithDiff, which computes a diff off the main thread and then
 * swaps the data and dispatches updates on the main thread. Partial rebinds that carry a Bundle
 * payload go to the WeMeet view in onBindViewHolder, and each method first calls PatchProxy with
 * the shared changeQuickRedirect field and skips its own body when the proxy reports isSupported.
 */
package com.renrazo.dravovik.square.adapter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.l
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.doraemon.utility.BaseClickListener
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.BrandActivityCard
import com.renrazo.dravovik.model.nano.SquareBrandActivityCard
import com.renrazo.dravovik.model.nano.SquareFragmentStudyCell
import com.renrazo.dravovik.model.nano.SquareGamblingCard
import com.renrazo.dravovik.model.nano.SquareScholarShipCard
import com.renrazo.dravovik.model.nano.SquareScholarShipSubCard
import com.renrazo.dravovik.model.nano.SquareStudyTeamCard
import com.renrazo.dravovik.square.model.ScholarShipSubItem
import com.renrazo.dravovik.square.model.SquareItem
import com.renrazo.dravovik.square.utils.ScholarShipSubCardMapper
import com.renrazo.dravovik.square.utils.SquareActivityHelper
import com.renrazo.dravovik.square.utils.SquareCardTracker
import com.renrazo.dravovik.square.utils.SquareClickRouter
import com.renrazo.dravovik.square.utils.SquareTimeFormatter
import com.renrazo.dravovik.square.utils.diff.SquareDiffUtil
import com.renrazo.dravovik.square.view.DubbingCardView
import com.renrazo.dravovik.square.view.SquareCountdownView
import com.renrazo.dravovik.square.view.StudyFragmentWeMeetView
import com.renrazo.dravovik.square.view.StudyFragmentWordTutorView
import com.renrazo.dravovik.square.view.TagGroupView
import com.renrazo.dravovik.square.view.brand.BrandActivityCardView
import com.renrazo.dravovik.square.view.brand.BrandActivityFooterView
import com.renrazo.dravovik.square.view.marquee.AvatarMarqueeView
import com.renrazo.xspace.utils.TextFormatter
import com.ss.android.agilelogger.ALog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Rows are SquareItem values whose itemType picks both the layout registered in init and the
 * branch taken in convert; the list passed here becomes the adapter's data.
 */
class SquareAdapter(lifecycleOwner: LifecycleOwner, data: MutableList<SquareItem>?) :
    BaseMultiItemQuickAdapter<SquareItem, BaseViewHolder>(data) {

    /**
     * Nullable and read at bind time: every coroutine launch and every setLifecycleOwner or
     * bindData call on the custom card views goes through it, so a null owner quietly skips those
     * steps.
     */
    private var lifecycleOwner: LifecycleOwner? = lifecycleOwner

    /**
     * Holds the coroutine of the latest diff so that a later updateWithDiff call can cancel one
     * that is still running.
     */
    private var diffJob: Job? = null

    init {
        // Title cell
        addItemType(-1, R.layout.wv)
        // Fragment study cells: WeMeet, dubbing, word tutor
        addItemType(-101, R.layout.ww)
        addItemType(-102, R.layout.wp)
        addItemType(-103, R.layout.x7)
        // Keep-study cards: gambling, study team, scholarship
        addItemType(-201, R.layout.x0)
        addItemType(-202, R.layout.x4)
        addItemType(-203, R.layout.x1)

        // Brand activity card and footer.
        addItemType(-301, R.layout.wm)
        addItemType(-302, R.layout.wj)

        // Any itemType not registered above inflates this default layout, and the else branch in
        // convert leaves such rows unbound.
        setDefaultViewTypeLayout(R.layout.wo)
    }

    /**
     * Dispatches on itemType to one bind routine. Each branch first pulls out the nested card it
     * needs and binds nothing when that card is null, so the row keeps whatever a recycled view
     * last showed.
     */
    override fun convert(holder: BaseViewHolder, item: SquareItem) {
        // When the proxy reports isSupported, the method returns without running its own body; the
        // same guard opens every method in this class.
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 60278)
                .isSupported
        ) {
            return
        }
        when (item.itemType) {
            -1 -> {
                convertCellTitle(holder, item)
            }
            -101 -> {
                item.fragmentStudyCell?.let {
                    convertWeMeetCell(holder, it)
                }
            }
            -102 -> {
                item.fragmentStudyCell?.let {
                    convertDubCell(holder, it)
                }
            }
            -103 -> {
                item.fragmentStudyCell?.let {
                    convertWordTutorCell(holder, it)
                }
            }
            -201 -> {
                item.studyCell?.keepStudyCard?.gamblingCard?.let {
                    convertStudyKeepGambling(holder, it)
                }
            }
            -203 -> {
                item.studyCell?.keepStudyCard?.scholarshipCard?.let {
                    convertScholarShipCard(holder, it)
                }
            }
            -202 -> {
                item.studyCell?.keepStudyCard?.studyTeamCard?.let {
                    convertStudyTeamCard(holder, it)
                }
            }
            -302 -> {
                // The footer type reads the brand card nested in studyCell, not the top-level
                // brandActivityCard that type -301 uses.
                item.studyCell?.brandActivityCard?.let { convertBrandActivityFooter(holder, it) }
            }
            -301 -> {
                item.brandActivityCard?.let {
                    convertBrandActivityCard(holder, it)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Replaces the list. An empty adapter takes the new list at once through setNewData; otherwise
     * the change is diffed in the background and applied as fine-grained notifications.
     */
    fun updateWithDiff(list: MutableList<SquareItem>?) {
        if (PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 60279).isSupported) {
            return
        }
        // On first load there is nothing to diff against, so even a null list is passed straight
        // to setNewData here.
        if (data.isNullOrEmpty()) {
            setNewData(list)
        } else {
            // A null list is ignored while data already exists, and with no lifecycleOwner no diff
            // runs at all, so the old rows stay in place.
            list?.let {
                // Cancelling the previous job keeps an older diff from being applied after a newer
                // list has been requested.
                diffJob?.cancel()
                diffJob = lifecycleOwner?.lifecycleScope?.launch {
                    // The old rows are copied before the diff starts because data is cleared and
                    // refilled later on the main thread; diffing against the live list would
                    // compare against changed contents.
                    val oldItems = data.toMutableList()
                    withContext(Dispatchers.IO) {
                        // The comparison runs on the IO dispatcher so the main thread is not
                        // blocked while the lists are walked.
                        val diffResult = SquareDiffUtil.calculate(
                            SquareDiffCallback(
                                oldItems,
                                list
                            )
                        )
                        // The data swap and the dispatch both happen on the main thread, in this
                        // order, so the adapter's contents already match diffResult's positions
                        // when the notifications arrive.
                        withContext(Dispatchers.Main) {
                            this@SquareAdapter.apply {
                                data.clear()
                                data.addAll(list)
                                diffResult.dispatchUpdatesTo(this@SquareAdapter)
                            }
                        }
                    }
                }
            }
        }
        // This runs right after the job is launched, not after the diff finishes, so load-more is
        // turned off on every call whichever path was taken.
        setEnableLoadMore(false)
    }

    /**
     * Both secondary title views show only when the item's studyCell has cellType 1; a null
     * studyCell hides them.
     */
    private fun convertCellTitle(holder: BaseViewHolder?, item: SquareItem) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 60283)
                .isSupported
        ) {
            return
        }
        holder?.getView<TextView>(R.id.bf9)?.text = item.title
        holder?.getView<View>(R.id.bfa)?.visibility =
            if (item.studyCell?.cellType == 1) View.VISIBLE else View.GONE
        holder?.getView<View>(R.id.bf_)?.visibility =
            if (item.studyCell?.cellType == 1) View.VISIBLE else View.GONE
    }

    private fun convertWeMeetCell(
        holder: BaseViewHolder?,
        cell: SquareFragmentStudyCell
    ) {
        if (PatchProxy.proxy(arrayOf(holder, cell), this, changeQuickRedirect, false, 60273)
                .isSupported
        ) {
            return
        }
        // Binding happens only for cellType 1; other cell types leave the view as it was.
        if (cell.cellType == 1) {
            holder?.getView<StudyFragmentWeMeetView>(R.id.bgx)?.let {
                lifecycleOwner?.let { owner ->
                    it.setLifecycleOwner(owner)
                }
                it.bindData(cell.weMeetCard)
            }
        }
    }

    /**
     * Binds only when cellType is 2, a dubCard exists, the row's root view is a DubbingCardView
     * and an owner is held; if any of these is missing, the row is left unbound.
     */
    private fun convertDubCell(holder: BaseViewHolder, cell: SquareFragmentStudyCell) {
        if (PatchProxy.proxy(arrayOf(holder, cell), this, changeQuickRedirect, false, 60274)
                .isSupported
        ) {
            return
        }
        if (cell.cellType == 2) {
            cell.dubCard?.let { card ->
                (holder.itemView as? DubbingCardView)?.let { cardView ->
                    lifecycleOwner?.let { owner ->
                        cardView.bindData(owner, card)
                    }
                }
            }
        }
    }

    /**
     * Requires cellType 3. The owner and wordMemCard go to the root view when it is a
     * StudyFragmentWordTutorView, and setData is still called when the owner is null.
     */
    private fun convertWordTutorCell(holder: BaseViewHolder, cell: SquareFragmentStudyCell) {
        if (PatchProxy.proxy(arrayOf(holder, cell), this, changeQuickRedirect, false, 60285)
                .isSupported
        ) {
            return
        }
        if (cell.cellType == 3) {
            val view: StudyFragmentWordTutorView? =
                holder.itemView as? StudyFragmentWordTutorView
            lifecycleOwner?.let { onwer ->
                view?.setLifecycleOwner(onwer)
            }
            view?.setData(cell.wordMemCard)
        }
    }

    /**
     * Fills the gambling card and uses card.status to choose which sub-views show. Every
     * status-specific step compares status to fixed values, so a status outside 1 to 6 gets only
     * the shared texts, the click handler and a stopped countdown.
     */
    private fun convertStudyKeepGambling(holder: BaseViewHolder?, card: SquareGamblingCard) {
        if (PatchProxy.proxy(arrayOf(holder, card), this, changeQuickRedirect, false, 60284)
                .isSupported
        ) {
            return
        }
        holder?.itemView?.run {
            val cardView = this
            l.a(findViewById<TextView>(R.id.bhf), card.title)
            l.a(findViewById<TextView>(R.id.bh_), card.subTitle)
            // For status 1, the amount string is split into one tag per character, so "¥12"
            // becomes "¥", "1", "2". This launches on the lifecycle scope, so it does nothing
            // without an owner, and the tags arrive after this method has returned.
            if (card.status == 1) {
                lifecycleOwner?.lifecycle?.coroutineScope?.launch {
                    val moneyAmount = "\u00A5${card.totalDeposit / 100}"
                    withContext(Dispatchers.IO) {
                        val amountList = moneyAmount.map { it.toString() }.toTypedArray()
                        withContext(Dispatchers.Main) {
                            findViewById<TagGroupView>(R.id.bhg)?.setTags(amountList)
                        }
                    }
                }
            }
            if (card.status == 2) {
                // A ViewStub keeps a parent only until it is inflated, so this check inflates the
                // stub once per row view and skips it on later binds.
                if (findViewById<ViewStub>(R.id.bhd)?.parent != null) {
                    findViewById<ViewStub>(R.id.bhd)?.inflate()
                }

                // The countdown is reset and restarted only when its time differs from
                // leftDuration, so rebinding the same card does not restart a running countdown.
                if (findViewById<SquareCountdownView>(R.id.bhb)?.countdownTime != card.leftDuration) {
                    findViewById<SquareCountdownView>(R.id.bhb)
                        ?.setCountdownTimeToView(card.leftDuration)
                    findViewById<SquareCountdownView>(R.id.bhb)?.startCountdown()
                }
            } else {
                // Any status other than 2 stops the countdown, because this recycled row view may
                // still be counting for an earlier card.
                findViewById<SquareCountdownView>(R.id.bhb)?.stopCountdown()
            }

            // The progress text places finishedLessonCount and requiredLessonCount into the string
            // resource in that order; for example, 3 and 5 become the arguments "3" and "5".
            l.a(
                findViewById<TextView>(R.id.bhc),
                String.format(
                    getString(R.string.a85),
                    card.finishedLessonCount.toString(),
                    card.requiredLessonCount.toString()
                )
            )

            // Only statuses 3 and 4 set the compound drawable; other statuses keep whatever
            // drawable the view already has.
            when (card.status) {
                3 -> {
                    findViewById<TextView>(R.id.bhc)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                4 -> {
                    findViewById<TextView>(R.id.bhc)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ahi, 0, 0, 0)
                }
                else -> {
                }
            }

            l.a(findViewById<TextView>(R.id.bhe), card.subTitle)

            // The arguments map in order to bh_, bhg, bhb, bhc and bhe. Status 2 shows bh_ and the
            // countdown, 1 shows bh_ and the tags, 5 and 6 show only bhe, and 3 and 4 show bh_ and
            // bhc. Any other status leaves visibility as a previous bind set it.
            when (card.status) {
                2 -> setSubViewsVisibility(
                    holder,
                    View.VISIBLE,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                )
                1 -> {
                    setSubViewsVisibility(
                        holder,
                        View.VISIBLE,
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                    )
                }

                5, 6 -> {
                    setSubViewsVisibility(
                        holder,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                    )
                }

                3, 4 -> {
                    setSubViewsVisibility(
                        holder,
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                        View.GONE,
                    )
                }
            }

            // The bounce replays on every bind that meets both conditions, and the Lottie
            // animation starts 200 ms later, once the bounce is under way.
            if (card.status == 5 && SquareActivityHelper.isBounceActivity(card.activityId.toString())) {
                playBounceAnimation(findViewById<ImageView>(R.id.bha))
                findViewById<LottieAnimationView>(R.id.bhy)?.let {
                    it.postDelayed(object:Runnable{
                        override fun run() {
                            if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 60259).isSupported) {
                                it.playAnimation()
                            }
                        }

                    }, 200)
                }
            }

            l.a(findViewById<TextView>(R.id.bh8), card.buttonText)
            // Each bind installs a new listener that captures the current card, so a click always
            // routes to the card most recently bound to this view.
            cardView.setOnClickListener(object : BaseClickListener() {
                override fun onViewClick(view: View?) {
                    if (!PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 60258).isSupported) {
                        SquareClickRouter.route(
                            cardView.context,
                            0,
                            card.buttonSchema
                        )
                        SquareCardTracker.trackDataArea(card.dataAreaType)
                    }
                }
            })
        }
    }

    /**
     * The parameters are positional: visibility1 through visibility5 go to bh_, bhg, bhb, bhc and
     * bhe in that order, and a view that is not found is skipped.
     */
    private fun setSubViewsVisibility(
        holder: BaseViewHolder?,
        visibility1: Int,
        visibility2: Int,
        visibility3: Int,
        visibility4: Int,
        visibility5: Int,
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    holder,
                    visibility1,
                    visibility2,
                    visibility3,
                    visibility4,
                    visibility5
                ), this, changeQuickRedirect, false, 60275
            ).isSupported
        ) {
            return
        }
        holder?.itemView?.apply {
            findViewById<TextView>(R.id.bh_)?.visibility = visibility1
            findViewById<TagGroupView>(R.id.bhg)?.visibility = visibility2
            findViewById<SquareCountdownView>(R.id.bhb)?.visibility = visibility3
            findViewById<TextView>(R.id.bhc)?.visibility = visibility4
            findViewById<TextView>(R.id.bhe)?.visibility = visibility5
        }
    }

    /**
     * Animates translationY through 0, 46.toPxF(), -14.toPxF() and back to 0 over 900 ms with
     * ease-in-out, so the view drops, overshoots upward and settles where it started.
     */
    private fun playBounceAnimation(bounceImageView: View?) {
        if (PatchProxy.proxy(arrayOf(bounceImageView), this, changeQuickRedirect, false, 60282)
                .isSupported
        ) {
            return
        }
        bounceImageView?.let {
            val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                it,
                PropertyValuesHolder.ofFloat("translationY", 0F, 46.toPxF(), -14.toPxF(), 0F)
            )
            objectAnimator.duration = 900
            objectAnimator.interpolator = AccelerateDecelerateInterpolator()
            objectAnimator.start()
        }
    }

    /**
     * Binds the study team card; the hop animation fires only for status 1 when
     * SquareActivityHelper accepts the activityId.
     */
    private fun convertStudyTeamCard(holder: BaseViewHolder?, card: SquareStudyTeamCard) {
        if (PatchProxy.proxy(arrayOf(holder, card), this, changeQuickRedirect, false, 60281)
                .isSupported
        ) {
            return
        }

        holder?.itemView?.run {
            val cardView = this
            l.a(findViewById<TextView>(R.id.bi1), card.title)
            val info = TextFormatter.format(card.subTitle)
            l.a(findViewById<TextView>(R.id.bhv), info)
            l.a(findViewById<TextView>(R.id.bhu), card.buttonText)
            // As with the gambling card, the animation replays on each qualifying bind and the
            // Lottie view starts 200 ms afterwards.
            if (card.status == 1 && SquareActivityHelper.isHopActivity(card.activityId.toString())) {
                playHopAnimation(findViewById<ConstraintLayout>(R.id.bhx))
                findViewById<LottieAnimationView>(R.id.bhw)?.let {
                    it.postDelayed(object:Runnable{
                        override fun run() {
                            if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 60261).isSupported) {
                                it.playAnimation()
                            }
                        }

                    }, 200)
                }
            }

            val showTime = SquareTimeFormatter.formatTime(card.time)
            l.a(findViewById<TextView>(R.id.bi0), showTime)
            // The avatars are reset and the marquee restarted on every bind, including rebinds of
            // the same card.
            findViewById<AvatarMarqueeView>(R.id.f0)?.setAvatars(card.avatarList)
            findViewById<AvatarMarqueeView>(R.id.f0)?.startMarquee()
            // Opens card.schema through SchemaHandler rather than SquareClickRouter, then records
            // the card's dataAreaType.
            cardView.setOnClickListener(object : BaseClickListener() {
                override fun onViewClick(view: View?) {
                    if (!PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 60260).isSupported) {
                        SchemaHandler.openSchema(cardView.context, card.schema)
                        SquareCardTracker.trackDataArea(card.dataAreaType)
                    }
                }
            })
        }
    }

    /**
     * Uses the same keyframe shape as playBounceAnimation but with offsets of 37 and -18 through
     * toPxF, over 900 ms.
     */
    private fun playHopAnimation(hopImageView: View?) {
        if (PatchProxy.proxy(arrayOf(hopImageView), this, changeQuickRedirect, false, 60286)
                .isSupported
        ) {
            return
        }
        hopImageView?.let {
            val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                it,
                PropertyValuesHolder.ofFloat("translationY", 0F, 37.toPxF(), -18.toPxF(), 0F)
            )
            objectAnimator.duration = 900
            objectAnimator.interpolator = AccelerateDecelerateInterpolator()
            objectAnimator.start()
        }
    }

    /**
     * Binds the scholarship card: a background image, two texts and a horizontal nested list of
     * sub-cards. The list's adapter, layout manager and spacing are created once per row view and
     * then reused.
     */
    private fun convertScholarShipCard(holder: BaseViewHolder?, card: SquareScholarShipCard) {
        if (PatchProxy.proxy(arrayOf(holder, card), this, changeQuickRedirect, false, 60272)
                .isSupported
        ) {
            return
        }

        holder?.itemView?.run {
            val cardView = this

            val eivBgPic = findViewById<EZImageView>(R.id.bhj)
            // The tag is the same constant for every card, so the image loads only on the first
            // bind of a given view, and later binds skip this block whatever bgImageUrl holds.
            if (eivBgPic.tag != scholarshipBgTag) {
                findViewById<EZImageView>(R.id.bhj).tag = scholarshipBgTag
                // An empty or null URL falls back to a bundled drawable; otherwise the card's URL
                // is loaded.
                if (TextUtils.isEmpty(card.bgImageUrl)) {
                    ImageLoaderUtils.loadImage(
                        OLImageRequestBuilder(findViewById<EZImageView>(R.id.bhj))
                            .imageResId(R.drawable.ahk)
                            .cornerRadii(OLImageRequestBuilder.CornerRadii(16f, 0f, 0f, 0f))
                            .placeHolderRes(R.drawable.i9).errorPlaceHolderRes(R.drawable.i9)
                            .build()
                    )
                } else {
                    ImageLoaderUtils.loadImage(
                        OLImageRequestBuilder(findViewById<EZImageView>(R.id.bhj))
                            .imageUrl(card.bgImageUrl)
                            .cornerRadii(OLImageRequestBuilder.CornerRadii(0f, 16f, 0f, 0f)).build()
                    )
                }
            }
            l.a(findViewById<TextView>(R.id.bhq), card.title)
            l.a(findViewById<TextView>(R.id.bhk), card.subTitle)
            findViewById<RecyclerView>(R.id.bhp)?.run {
                // The first bind creates the nested adapter; later binds replace its data only
                // when isSameSubCards finds a difference, which avoids a full reset of the
                // horizontal list on each rebind.
                if (this.adapter == null) {
                    this.adapter = SquareStudyKeepScholarshipAdapter(
                        ScholarShipSubCardMapper.mapSubCards(card.subCardList?.toList())
                    )
                } else {
                    (this.adapter as? SquareStudyKeepScholarshipAdapter)?.run {
                        if (!isSameSubCards(this.data, card.subCardList)) {
                            setNewData(
                                ScholarShipSubCardMapper.mapSubCards(
                                    card.subCardList?.toList()
                                )
                            )
                        }
                    }
                }

                // Set only once, so rebinding keeps the existing layout manager together with its
                // scroll position.
                if (this.layoutManager == null) {
                    this.layoutManager =
                        LinearLayoutManager(cardView.context, RecyclerView.HORIZONTAL, false)
                }

                // Checking the decoration count keeps each rebind from adding another spacing
                // decoration, which would stack the gaps; the one added uses 6.toPx() between
                // items and 16.toPx() at both ends.
                if (findViewById<RecyclerView>(R.id.bhp)?.itemDecorationCount == 0) {
                    findViewById<RecyclerView>(R.id.bhp)?.let {
                        val spacingItemDecoration = CommonSpacingItemDecoration(6.toPx())
                        spacingItemDecoration.setStartSpacingEnable(true)
                        spacingItemDecoration.setEndSpacingEnable(true)
                        spacingItemDecoration.setStartSpacing(16.toPx())
                        spacingItemDecoration.setEndSpacing(16.toPx())
                        it.addItemDecoration(spacingItemDecoration)
                    }
                }

            }
        }
    }

    /**
     * Compares the nested adapter's items with the new sub-cards by position, using equals on each
     * subCard. If either side is empty the result is false, so an empty list is always re-set.
     */
    private fun isSameSubCards(
        oldList: List<ScholarShipSubItem?>,
        list: Array<SquareScholarShipSubCard>
    ): Boolean {
        // Unlike the other methods, a supported proxy here supplies the Boolean result that is
        // returned.
        val result = PatchProxy.proxy(arrayOf(oldList, list), this, changeQuickRedirect, false, 60271)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if ((oldList.isNullOrEmpty() || list.isNullOrEmpty()).not()) {
            if (oldList.size != list.size) return false
            // For example, old subCards [A, B] against new [A, C] return false at index 1; a null
            // item or a null subCard also returns false at once.
            oldList.forEachIndexed { index, scholarShipSubItem ->
                scholarShipSubItem?.subCard?.let {
                    if (it != list[index]) return false
                } ?: return false
            }
            return true
        }
        return false
    }

    /**
     * Binds only when the row's root view is a BrandActivityCardView and an owner is held, and
     * logs before calling bindData.
     */
    private fun convertBrandActivityCard(holder: BaseViewHolder?, item: BrandActivityCard) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 60287)
                .isSupported
        ) {
            return
        }
        (holder?.itemView as? BrandActivityCardView)?.run {
            lifecycleOwner?.let {
                ALog.d(TAG, "convertStudyBrandActivityCard bindData")
                this.bindData(it, item)
            }
        }
    }

    /**
     * Binds the footer when the root view is a BrandActivityFooterView; unlike the brand card, it
     * needs no owner.
     */
    private fun convertBrandActivityFooter(
        holder: BaseViewHolder?,
        item: SquareBrandActivityCard
    ) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 60280)
                .isSupported
        ) {
            return
        }
        (holder?.itemView as? BrandActivityFooterView)?.run {
            bindData(item)
        }
    }

    /**
     * Handles partial rebinds. An empty payload list, a first payload that is not a Bundle, or any
     * row other than a WeMeet row with a weMeetCard falls back to the full bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (PatchProxy.proxy(arrayOf(holder, position, payloads), this, changeQuickRedirect, false, 60277)
                .isSupported
        ) {
            return
        }
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read; any further payloads in the list are ignored.
            val payload: Bundle = payloads[0] as? Bundle
                ?: return super.onBindViewHolder(holder, position, payloads)
            // Adapter positions include header rows, so the header count is subtracted: with one
            // header, position 3 reads data[2]. An index outside the data falls through to the
            // full bind.
            val dataIndex = position - headerLayoutCount
            if (dataIndex in 0 until data.size) {
                val item = data[dataIndex]
                if (item.itemType == -101) {
                    holder.getView<StudyFragmentWeMeetView>(R.id.bgx)?.run {
                        lifecycleOwner?.let {
                            setLifecycleOwner(it)
                        }
                        item.fragmentStudyCell?.weMeetCard?.let {
                            // Returning here skips super, so the full convert does not run for
                            // this row.
                            bindPayload(payload, it)
                            return
                        }
                    }
                }
            }
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field, so every PatchProxy.proxy call in the
         * class, including those inside the anonymous listeners and runnables, reads the same
         * value.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * A single fixed tag shared by every scholarship background view; convertScholarShipCard
         * compares against it so the image loads just once per view.
         */
        private var scholarshipBgTag = "scholarship_bg_tag_square_bg_keep_scholarship_right"
    }
}
