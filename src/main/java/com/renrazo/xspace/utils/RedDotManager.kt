/*
 * Combines the per-entrance red-dot states held by RedDotRepository into two derived states, a
 * channel dot and an aggregate dot. It also gives UI code calls to query, observe and clean dots
 * by entrance id. Both derived states register forever-observers on their source dots' LiveData in
 * their init blocks, and every source change calls notifyChanged on the derived state.
 * RedDotRepository.get() must return non-null by the time the manager is first touched, because
 * both constructors use !! on it.
 */
package com.renrazo.xspace.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renrazo.frontier.WsChannelManager
import com.ss.android.agilelogger.ALog

/**
 * 红点管理入口
 */
object RedDotManager {
    /** The callers' name for the manager itself. */
    val instance get() = this


    /**
     * Must stay declared above aggregateRedDot: AggregateRedDot's init reads channel, which
     * returns this field, and would see it still unset if the two lines were swapped.
     */
    private val channelRedDot = ChannelRedDot()
    private val aggregateRedDot = AggregateRedDot()

    val aggregate: AggregateRedDot get() = aggregateRedDot

    val channel: ChannelRedDot get() = channelRedDot

    /**
     * 指定入口是否展示红点
     */
    fun isShowing(entranceId: Int): Boolean {
        // Gives false instead of throwing when the repository is not available; hasDot below
        // follows the same rule.
        return RedDotRepository.get()?.getDot(entranceId)?.isShowing?:false
    }

    /**
     * 指定入口是否有红点
     */
    fun hasDot(entranceId: Int) : Boolean{
        return RedDotRepository.get()?.getDot(entranceId)?.hasDot?:false
    }

    /**
     * 聚合红点展示且聚合数量为0
     */
    fun isAnyShowing(): Boolean{
        // True only when some source of the aggregate dot is showing and homeDot's count is 0,
        // that is, a plain dot with no number. With homeDot.count at 3 this is false even while
        // the aggregate shows.
        return aggregate.isShowing && count == 0
    }

    /**
     * 频道红点是否展示
     */
    fun isChannelShowing(): Boolean{
        return channel.isShowing
    }

    /**
     * 监听红点聚合数据
     */
    fun observeAggregate(owner: LifecycleOwner, observer: Observer<Any>) {
        // Removing first lets a caller register the same observer again, even under a new owner,
        // without LiveData rejecting it for being bound to another lifecycle.
        with(aggregate.liveData) {
            removeObserver(observer)
            observe(owner, observer)
        }
    }

    /**
     * The unread messages of entrance 1 (my messages), for the mine tab's message badge.
     */
    fun observeMessageCount(owner: LifecycleOwner, observer: Observer<RedDotRepository.HomeDot>) {
        observeEntrance1(owner, observer)
    }

    /**
     * The channel dot, for the mine tab's channel badge (observeChannel under the mine tab's name).
     */
    fun observeChannelUpdate(owner: LifecycleOwner, observer: Observer<ChannelRedDot>) {
        observeChannel(owner, observer)
    }

    /**
     * 监听频道数据
     */
    fun observeChannel(owner: LifecycleOwner, observer: Observer<ChannelRedDot>){
        channel.liveData.observe(owner, observer)
    }

    /**
     * Each observeEntranceN does nothing when the repository is absent and throws
     * ClassCastException if entrance N holds a different dot type. The observer is bound to owner
     * and stops with it.
     */
    fun observeEntrance14(owner: LifecycleOwner, observer: Observer<RedDotRepository.ShortVideoDot>){
        RedDotRepository.get()?.getDot(14)?.let {
            (it as RedDotRepository.ShortVideoDot).liveData.observe(owner, observer)
        }
    }

    fun observeEntrance1(owner: LifecycleOwner, observer: Observer<RedDotRepository.HomeDot>){
        RedDotRepository.get()?.getDot(1)?.let {
            (it as RedDotRepository.HomeDot).liveData.observe(owner, observer)
        }
    }

    fun observeEntrance2(owner: LifecycleOwner, observer: Observer<RedDotRepository.MineDot>){
        RedDotRepository.get()?.getDot(2)?.let {
            (it as RedDotRepository.MineDot).liveData.observe(owner, observer)
        }
    }

    fun observeEntrance12(owner: LifecycleOwner, observer: Observer<RedDotRepository.EntranceDot>){
        RedDotRepository.get()?.getDot(12)?.let {
            (it as RedDotRepository.EntranceDot).liveData.observe(owner, observer)
        }
    }

    fun observeEntrance3(owner: LifecycleOwner, observer: Observer<RedDotRepository.ProfileDot>){
        RedDotRepository.get()?.getDot(3)?.let {
            (it as RedDotRepository.ProfileDot).liveData.observe(owner, observer)
        }
    }

    fun observeEntrance13(owner: LifecycleOwner, observer: Observer<RedDotRepository.MessageDot>){
        RedDotRepository.get()?.getDot(13)?.let {
            (it as RedDotRepository.MessageDot).liveData.observe(owner, observer)
        }
    }

    fun observeEntrance4(owner: LifecycleOwner, observer: Observer<RedDotRepository.FeedDot>){
        RedDotRepository.get()?.getDot(4)?.let {
            (it as RedDotRepository.FeedDot).liveData.observe(owner, observer)
        }
    }

    fun observeEntrance5(owner: LifecycleOwner, observer: Observer<RedDotRepository.TabRedDot>){
        RedDotRepository.get()?.getDot(5)?.let {
            (it as RedDotRepository.TabRedDot).liveData.observe(owner, observer)
        }
    }

    fun observeEntrance6(owner: LifecycleOwner, observer: Observer<RedDotRepository.ChannelDot>){
        RedDotRepository.get()?.getDot(6)?.let {
            (it as RedDotRepository.ChannelDot).liveData.observe(owner, observer)
        }
    }

    fun observeEntrance9(owner: LifecycleOwner, observer: Observer<RedDotRepository.DiscoverDot>){
        RedDotRepository.get()?.getDot(9)?.let {
            (it as RedDotRepository.DiscoverDot).liveData.observe(owner, observer)
        }
    }


    /**
     * 清除由客户端清理的红点
     */
    fun cleanRedDot(entranceId: Int, associateObjId: String = "") {
        RedDotRepository.get()?.let {
            // states whose cleanByClient is false are only logged; otherwise clean receives
            // associateObjId so the caller can name the object whose dot is cleared.
            val state = it.getDot(entranceId)
            ALog.d("profile_mine", "cleanRedDot: entranceId:$entranceId,associateObjId:$associateObjId," +
                    "redDotRepository.cleanByClient():${state.cleanByClient}")
            if (state.cleanByClient) {
                state.clean(associateObjId)
            }
        }
    }

    /**
     * Unlike cleanRedDot, this sets isShowing to false directly instead of calling clean, and
     * takes no associated object id. It still acts only on dots the client may clean.
     */
    fun clearRedDot(entranceId: Int) {
        RedDotRepository.get()?.let {
            val state = it.getDot(entranceId)
            if (state.cleanByClient) {
                state.isShowing = false
            }
        }
    }

    /**
     * 聚合数量
     */
    val count: Int get() {
        // Only homeDot's count feeds the aggregate number; the other sources affect isShowing but
        // never the count.
        return aggregate.count
    }

    /**
     * 聚合文案
     */
    val summary: String get() {
        return aggregate.summary
    }

    /**
     * Merges tab dot 5 and channel dot 6 into one state. It must be built only once the repository
     * exists, because init uses !! and hard casts.
     */
    class ChannelRedDot: RedDotRepository.RedDotState() {

        private val tabRedDot: RedDotRepository.TabRedDot
        private val channelDot: RedDotRepository.ChannelDot
        private val lazyLiveData = lazy { MutableLiveData<ChannelRedDot>() }

        init {
            tabRedDot = RedDotRepository.get()!!.getDot(
                5) as RedDotRepository.TabRedDot
            channelDot = RedDotRepository.get()!!.getDot(
                6) as RedDotRepository.ChannelDot

            // observeForever keeps these observers with no lifecycle; every change of either
            // source calls notifyChanged on this merged state.
            tabRedDot.liveData.observeForever(object : Observer<RedDotRepository.TabRedDot>{
                override fun onChanged(t: RedDotRepository.TabRedDot) {
                    notifyChanged()
                }
            })
            channelDot.liveData.observeForever(object : Observer<RedDotRepository.ChannelDot>{
                override fun onChanged(t: RedDotRepository.ChannelDot) {
                    notifyChanged()
                }
            })
        }

        override val isShowing: Boolean get() {
            // A blocked WsChannelManager state hides the channel dot whatever the sources say. A
            // null state counts as not blocked, since null == true is false.
            return if (WsChannelManager.getState()?.isBlocked == true) {
                false
            } else {
                tabRedDot.isShowing || channelDot.isShowing
            }
        }

        /**
         * Reports false, so code that checks cleanByClient leaves this merged state alone; its
         * isShowing changes only as its sources change.
         */
        override val cleanByClient: Boolean get() {
            return false
        }

        override val associateObjId: String get() {
            return ""
        }

        override val liveData: MutableLiveData<ChannelRedDot> get() = liveDataValue
        /**
         * lazy creates the LiveData on first access, so it exists only once something reads
         * liveData.
         */
        private val liveDataValue get() = lazyLiveData.value
    }

    /**
     * Merges most entrance dots and the channel dot into one "anything showing" state. Entrances
     * 7, 1, 2, 4, 8 and 9 are required and hard-cast after !!, while 12, 13 and 14 are typed
     * nullable and guarded with ?. at every use.
     */
    class AggregateRedDot: RedDotRepository.RedDotState() {

        private val followDot: RedDotRepository.FollowDot
        private val homeDot: RedDotRepository.HomeDot
        private val mineDot: RedDotRepository.MineDot
        private val feedDot: RedDotRepository.FeedDot
        private val liveDot: RedDotRepository.LiveDot
        private val discoverDot: RedDotRepository.DiscoverDot
        private val channelRedDot: ChannelRedDot

        private val entranceDot: RedDotRepository.EntranceDot?
        private val messageDot: RedDotRepository.MessageDot?
        private val lazyLiveData = lazy { MutableLiveData<AggregateRedDot>() }

        /**
         * Stays null until observeProfile runs; until then the profile dot counts as not showing
         * and sends no change notifications here.
         */
        private var profileDot: RedDotRepository.ProfileDot? = null
        /**
         * Kept in a field so that repeated observeProfile calls pass the same observer object,
         * which LiveData registers only once.
         */
        private val profileObserver: Observer<RedDotRepository.ProfileDot> = object :
            Observer<RedDotRepository.ProfileDot> {
            override fun onChanged(t: RedDotRepository.ProfileDot?) {
                notifyChanged()
            }
        }

        private val shortVideoDot: RedDotRepository.ShortVideoDot?

        /** Tells the observers the current aggregate state again. */
        fun refresh() = notifyChanged()

        init {
            followDot = RedDotRepository.get()!!.getDot(
                7
            ) as RedDotRepository.FollowDot
            homeDot = RedDotRepository.get()!!.getDot(
                1
            ) as RedDotRepository.HomeDot
            mineDot = RedDotRepository.get()!!.getDot(
                2
            ) as RedDotRepository.MineDot

            feedDot = RedDotRepository.get()!!.getDot(
                4
            ) as RedDotRepository.FeedDot
            liveDot = RedDotRepository.get()!!.getDot(
                8
            ) as RedDotRepository.LiveDot
            discoverDot = RedDotRepository.get()!!.getDot(
                9
            ) as RedDotRepository.DiscoverDot

            // Reuses the manager's single channel dot rather than building a second ChannelRedDot,
            // which would add another pair of forever-observers on dots 5 and 6.
            channelRedDot = channel

            entranceDot = RedDotRepository.get()?.getDot(
                12
            ) as RedDotRepository.EntranceDot?

            messageDot = RedDotRepository.get()?.getDot(
                13
            ) as RedDotRepository.MessageDot?

            shortVideoDot = RedDotRepository.get()?.getDot(
                14
            ) as RedDotRepository.ShortVideoDot?

            followDot.liveData.observeForever(object : Observer<RedDotRepository.FollowDot>{
                override fun onChanged(t: RedDotRepository.FollowDot) {
                    notifyChanged()
                }
            })

            homeDot.liveData.observeForever(object : Observer<RedDotRepository.HomeDot>{
                override fun onChanged(t: RedDotRepository.HomeDot) {
                    notifyChanged()
                }
            })

            mineDot.liveData.observeForever(object : Observer<RedDotRepository.MineDot>{
                override fun onChanged(t: RedDotRepository.MineDot) {
                    notifyChanged()
                }
            })

            feedDot.liveData.observeForever(object : Observer<RedDotRepository.FeedDot>{
                override fun onChanged(t: RedDotRepository.FeedDot) {
                    notifyChanged()
                }
            })

            channelRedDot.liveData.observeForever(object : Observer<ChannelRedDot>{
                override fun onChanged(t: ChannelRedDot) {
                    notifyChanged()
                }
            })

            liveDot.liveData.observeForever(object : Observer<RedDotRepository.LiveDot>{
                override fun onChanged(t: RedDotRepository.LiveDot) {
                    notifyChanged()
                }
            })

            discoverDot.liveData.observeForever(object : Observer<RedDotRepository.DiscoverDot>{
                override fun onChanged(t: RedDotRepository.DiscoverDot) {
                    notifyChanged()
                }
            })

            entranceDot?.liveData?.observeForever(object : Observer<RedDotRepository.EntranceDot>{
                override fun onChanged(t: RedDotRepository.EntranceDot) {
                    notifyChanged()
                }
            })

            messageDot?.liveData?.observeForever(object : Observer<RedDotRepository.MessageDot>{
                override fun onChanged(t: RedDotRepository.MessageDot) {
                    notifyChanged()
                }
            })

            shortVideoDot?.liveData?.observeForever(object : Observer<RedDotRepository.ShortVideoDot>{
                override fun onChanged(t: RedDotRepository.ShortVideoDot) {
                    notifyChanged()
                }
            })
        }

        /**
         * Short video contributes through hasDot rather than isShowing. The Elvis operator binds
         * tighter than ||, so each nullable source counts as false when it is null.
         */
        override val isShowing: Boolean get() {
            return homeDot.isShowing || mineDot.isShowing
                    || profileDot?.isShowing?:false
                    || feedDot.isShowing
                    || channelRedDot.isShowing
                    || followDot.isShowing
                    || liveDot.isShowing
                    || discoverDot.isShowing
                    || entranceDot?.isShowing?:false
                    || messageDot?.isShowing?:false
                    || shortVideoDot?.hasDot?:false
        }


        override val count: Int get() {
            return homeDot.count
        }

        override val cleanByClient: Boolean get() {
            return false
        }

        override val associateObjId: String get() {
            return ""
        }

        override val liveData: MutableLiveData<AggregateRedDot> get() = liveDataValue
        private val liveDataValue get() = lazyLiveData.value

        /**
         * Call this to include profile dot 3 in the aggregate. Repeat calls are harmless: the dot
         * is fetched only the first time and the same observer object is reused.
         */
        fun observeProfile() {
            if (profileDot == null) {
                profileDot = RedDotRepository.get()!!.getDot(
                    3
                ) as RedDotRepository.ProfileDot
            }

            profileDot?.liveData?.observeForever(profileObserver)
        }
    }

    /**
     * 重置红点
     */
    fun resetRedDot(entranceId: Int) {
        // Same as cleanRedDot with an empty associated object id.
        cleanRedDot(entranceId, "")
    }
}
