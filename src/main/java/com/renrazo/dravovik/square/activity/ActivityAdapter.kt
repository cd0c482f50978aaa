/*
 * Binds the activity tab's list rows, each an ActivityModuleItem whose itemType picks both the
 * inflated layout and the binder. convert hands every row to bindItem, which calls the matching
 * private binder only when that type's module field is non-null. The challenge, WeMeet and dubbing
 * binders first fill the shared name and enrolled-count text views through bindNameAndCount. The
 * WeMeet and dubbing views also get the adapter's lifecycle owner, and the challenge and WeMeet
 * binders log a show event every time they bind.
 */
package com.renrazo.dravovik.square.activity

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.learn.view.LearnHomeBanner
import com.renrazo.dravovik.model.nano.ActivityBannerModule
import com.renrazo.dravovik.model.nano.ActivityClockInChallengeModule
import com.renrazo.dravovik.model.nano.ActivityDubbingModule
import com.renrazo.dravovik.model.nano.ActivityWeMeetModule
import com.renrazo.dravovik.square.view.DubbingCardView
import com.renrazo.dravovik.square.view.StudyFragmentWeMeetView

class ActivityAdapter(lifecycleOwner: LifecycleOwner, data: List<ActivityModuleItem>?, private var challengeButtonListener: ChallengeButtonListener) : BaseMultiItemQuickAdapter<ActivityModuleItem, BaseViewHolder>(data) {

    private var lifecycleOwner: LifecycleOwner? = lifecycleOwner

    // Item types: 1 banner, 3 clock-in challenge, 4 dubbing, 5 WeMeet
    init {
        addItemType(1, R.layout.an)
        addItemType(3, R.layout.ap)
        addItemType(5, R.layout.b4)
        addItemType(4, R.layout.`as`)
        // Any itemType not registered above, for example 2, gets this layout, and bindItem's when
        // has no branch for it, so such rows are inflated but never bound.
        setDefaultViewTypeLayout(R.layout.wo)
    }

    override fun convert(holder: BaseViewHolder, item: ActivityModuleItem) {
        bindItem(holder, item)
    }

    fun bindItem(holder: BaseViewHolder, item: ActivityModuleItem) {
        if (PatchProxy.proxy(arrayOf<Any>(holder, item), this, changeQuickRedirect, false, 60142).isSupported) {
            return
        }
        // A known type with a null module, such as type 3 with no clockInChallengeActivity, binds
        // nothing and leaves the holder's views as they were.
        when (item.itemType) {
            1 -> {
                item.module.activityBanner?.let { bindBanner(holder, it) }

            }
            3 -> {
                item.module.clockInChallengeActivity?.let { bindClockInChallenge(holder, it) }
            }
            5 -> {
                item.module.wemeetActivity?.let { bindWeMeet(holder, it) }
            }
            4 -> {
                item.module.dubbingActivity?.let { bindDubbing(holder, it) }
            }
        }

    }

    private fun bindBanner(holder: BaseViewHolder, module: ActivityBannerModule) {
        if (PatchProxy.proxy(arrayOf<Any>(holder, module), this, changeQuickRedirect, false, 60138).isSupported) {
            return
        }
        holder.getView<LearnHomeBanner>(R.id.c6)?.run {
            // A missing bannerCell or bannerList turns into an empty list rather than skipping the
            // bindBanners call.
            val bannerList = module.bannerCell?.bannerList?.toList() ?: listOf()
            bindBanners(bannerList, "activity_tab", true)
        }

    }

    private fun bindClockInChallenge(holder: BaseViewHolder, module: ActivityClockInChallengeModule) {
        if (PatchProxy.proxy(arrayOf<Any>(holder, module), this, changeQuickRedirect, false, 60139).isSupported) {
            return
        }
        bindNameAndCount(holder, module.name, module.enrollUserCnt)
        val view = holder.getView<ActivityChallengeModuleView>(R.id.n8)
        view?.bindModule(module)
        // The listener from the constructor is shared by every challenge row.
        view?.callback = challengeButtonListener
        // Reporting happens per bind, so a row scrolled out and back is reported again.
        ActivityModuleTracker.reportModuleShow("challenge")
    }

    private fun bindWeMeet(holder: BaseViewHolder?, module: ActivityWeMeetModule) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, module), this, changeQuickRedirect, false, 60140).isSupported) {
            return
        }
        bindNameAndCount(holder, module.name, module.enrollUserCnt)
        holder?.getView<StudyFragmentWeMeetView>(R.id.bgx)?.apply {
            // Inside apply, this is the view, so the adapter's owner needs the qualified this; a
            // null owner skips setLifecycleOwner.
            this@ActivityAdapter.lifecycleOwner?.run { setLifecycleOwner(this) }
            bindData(ActivityModuleConverter.convert(module), true)
        }
        ActivityModuleTracker.reportModuleShow("wemeet")
    }

    private fun bindNameAndCount(holder: BaseViewHolder?, name: String?, count: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, name, count), this, changeQuickRedirect, false, 60137).isSupported) {
            return
        }
        // Null texts become empty strings so a reused row never keeps the previous module's name
        // or count.
        holder?.setText(R.id.ca, name ?: "")
        holder?.setText(R.id.c_, count ?: "")
    }

    private fun bindDubbing(holder: BaseViewHolder?, module: ActivityDubbingModule) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, module), this, changeQuickRedirect, false, 60141).isSupported) {
            return
        }
        bindNameAndCount(holder, module.name, module.enrollUserCnt)
        val card = ActivityModuleConverter.convert(module)
        val dubbingCard = holder?.getView<DubbingCardView>(R.id.a0x)
        // With a null lifecycle owner or a missing view, bindCard is not called at all.
        lifecycleOwner?.run { dubbingCard?.bindCard(this, card, true) }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
