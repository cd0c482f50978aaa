/*
 * Shows one list row per ActivityItem and binds it from the sub-module of item.module that matches
 * the item's type. The constructor links each type to its own layout. convert then sends the item
 * to one bind method per module kind. The clock-in challenge, WeMeet and dubbing binders all call
 * bindTitleAndCount for the name and the enrolled-user count before they hand the module to their
 * card view. The constructor's lifecycle owner goes to the WeMeet and dubbing views, and the
 * MedalListener becomes the challenge view's presenter.
 */
package com.renrazo.dravovik.activity

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.activity.banner.ActivityTabBanner
import com.renrazo.dravovik.activity.challenge.ActivityChallengeModuleView
import com.renrazo.dravovik.activity.dubbing.DubbingCardView
import com.renrazo.dravovik.activity.wemeet.StudyFragmentWeMeetView
import com.renrazo.dravovik.model.nano.ActivityBannerModule
import com.renrazo.dravovik.model.nano.ActivityClockInChallengeModule
import com.renrazo.dravovik.model.nano.ActivityDubbingModule
import com.renrazo.dravovik.model.nano.ActivityWeMeetModule

class ActivityAdapter(lifecycleOwner: LifecycleOwner,
                      list: List<ActivityItem>?,
                      private val challengeButtonListener: MedalListener) :
    BaseMultiItemQuickAdapter<ActivityItem, BaseViewHolder>(list) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Stored as nullable. The WeMeet binder sets the view's owner only when this is non-null, and
     * the dubbing binder skips binding its card entirely when it is null.
     */
    private val lifecycleOwner: LifecycleOwner? = lifecycleOwner

    init {
        // 模块类型: 1 banner, 3 打卡挑战, 5 WeMeet, 4 配音, 20 占位
        addItemType(1, R.layout.ao)
        addItemType(3, R.layout.aq)
        addItemType(5, R.layout.b9)
        addItemType(4, R.layout.au)
        addItemType(20, R.layout.jb)
        // Any type with no layout registered above uses this layout. convert has no branch for
        // such a type, so its row, like a type-20 row, is created but nothing is bound to it.
        setDefaultViewTypeLayout(R.layout.at)
    }

    public override fun convert(holder: BaseViewHolder, item: ActivityItem) {
        // When PatchProxy reports the call as supported through changeQuickRedirect, the method
        // returns at once. Every method in this class opens with the same guard.
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 30816).isSupported) {
            return
        }
        // The type picks which nullable field of item.module is read. If that field is null,
        // nothing is bound, so a type-3 item with no clockInChallengeActivity gets no title, count
        // or challenge data.
        when (item.type) {
            1 -> item.module.activityBanner?.run { bindBanner(holder, this) }
            3 -> item.module.clockInChallengeActivity?.run {
                bindClockInChallenge(holder,
                    this)
            }
            5 -> item.module.wemeetActivity?.run { bindWeMeet(holder, this) }
            4 -> item.module.dubbingActivity?.run { bindDubbing(holder, this) }
        }
    }

    private fun bindBanner(holder: BaseViewHolder, module: ActivityBannerModule) {
        if (PatchProxy.proxy(arrayOf(holder, module), this, changeQuickRedirect, false, 30817).isSupported) {
            return
        }
        (holder.getView<ActivityTabBanner>(R.id.c6))?.run {
            // A missing bannerCell or bannerList becomes an empty list, so bindBanners is still
            // called, always with the fixed source tag activity_tab.
            bindBanners(module.bannerCell?.bannerList?.toList() ?: emptyList(), "activity_tab")
        }
    }

    private fun bindClockInChallenge(holder: BaseViewHolder,
                                     module: ActivityClockInChallengeModule) {
        if (PatchProxy.proxy(arrayOf(holder, module), this, changeQuickRedirect, false,30818).isSupported) {
            return
        }
        bindTitleAndCount(holder, module.name, module.enrollUserCnt)
        val challengeView = holder.getView<ActivityChallengeModuleView>(R.id.mc)
        challengeView?.bindModule(module)
        // The presenter is assigned again on every bind, after bindModule, so each challenge view
        // holds this adapter's listener.
        challengeView?.presenter = challengeButtonListener
        // This runs each time a challenge row is bound, not once per item.
        ActivityEventReporter.reportCellShow("challenge")
    }

    private fun bindWeMeet(holder: BaseViewHolder?, module: ActivityWeMeetModule) {
        if (PatchProxy.proxy(arrayOf(holder, module), this, changeQuickRedirect, false,30819).isSupported) {
            return
        }
        bindTitleAndCount(holder, module.name, module.enrollUserCnt)
        val view = holder?.getView<StudyFragmentWeMeetView>(R.id.bbn)
        // Without a lifecycle owner, the view is given no owner, but setData below still runs.
        lifecycleOwner?.run { view?.setLifecycleOwner(this) }
        view?.setData(module.toFragmentStudyWeMeetCard())
        ActivityEventReporter.reportCellShow("wemeet")
    }

    private fun bindTitleAndCount(holder: BaseViewHolder?, name: String?, count: String?) {
        if (PatchProxy.proxy(arrayOf(holder, name, count), this, changeQuickRedirect, false, 30815).isSupported) {
            return
        }
        // A null name or count is written as empty text, so the row does not keep text from an
        // earlier bind.
        holder?.setText(R.id.ca, name ?: "")
        holder?.setText(R.id.c_, count ?: "")
    }

    private fun bindDubbing(holder: BaseViewHolder?, module: ActivityDubbingModule) {
        if (PatchProxy.proxy(arrayOf(holder, module), this, changeQuickRedirect, false,30820).isSupported) {
            return
        }
        bindTitleAndCount(holder, module.name, module.enrollUserCnt)
        val content = module.toFragmentStudyDubCard()
        // Unlike the other binders, this one reports no show event.
        holder?.getView<DubbingCardView>(R.id.yo)?.run { this@ActivityAdapter.lifecycleOwner?.let { bindData(it, content) } }
    }
}
