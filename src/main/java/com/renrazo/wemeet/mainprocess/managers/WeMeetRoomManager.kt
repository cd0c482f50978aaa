/*
 * Runs one activity room screen: the room's data arrives through onPackAndRoomInfoChanged and is
 * fanned out to RoomInfoListeners, the StateManager and the controllers. StateManager then calls
 * back into onStateChanged, and dispatchState picks what to do, such as starting a countdown,
 * reporting an enter once, or playing the player. Countdowns tick on a private HandlerThread,
 * publish remaining time through countdown LiveData, and at zero post stateCheckTask to the main
 * thread. That task reports an action for the current state and queues viewModel.refresh five
 * seconds later. init registers channels, controllers and the thread; onDestroy or release undo
 * that and shut down.
 */
package com.renrazo.wemeet.mainprocess.managers

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.frontier.WsMessageEntity as MessageEntity
import com.renrazo.dravovik.model.nano.ReqOfReportWeMeetRoomAction
import com.renrazo.dravovik.model.nano.RespOfReportWeMeetRoomAction
import com.renrazo.dravovik.model.nano.WeMeetNowDoing
import com.renrazo.dravovik.model.nano.WeMeetPack
import com.renrazo.dravovik.model.nano.WeMeetRoomInfoResponse
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.NetworkExecutor
import com.renrazo.wemeet.channel.ChannelRegistry
import com.renrazo.wemeet.channel.commands.NowDoingCommand
import com.renrazo.wemeet.channel.commands.RoomCommand
import com.renrazo.wemeet.channel.commands.SystemAuditFatalCommand
import com.renrazo.wemeet.channel.handler.AuditDataHolder
import com.renrazo.wemeet.channel.handler.CommandListenerHolder
import com.renrazo.wemeet.channel.handler.listener.CommandListener
import com.renrazo.wemeet.mainprocess.controllers.RoomPartController
import com.renrazo.wemeet.mainprocess.controllers.board.BoardController
import com.renrazo.wemeet.mainprocess.controllers.bottom.BottomController
import com.renrazo.wemeet.mainprocess.controllers.content.ContentController
import com.renrazo.wemeet.mainprocess.controllers.interaction.InteractionController
import com.renrazo.wemeet.mainprocess.viewmodels.RoomViewModel
import com.renrazo.wemeet.states.RoomStateListener
import com.renrazo.wemeet.states.WeMeetState
import com.ss.android.agilelogger.ALog
import com.ss.android.common.util.json.JsonUtil
import org.json.JSONObject

/**
 * 社群活动房间管理
 *
 */
class WeMeetRoomManager(
        private val fragment: Fragment, private val activityId: Long) : LifecycleObserver, CommandListener, RoomStateListener {

    /**
     * Registered with ChannelRegistry in registerChannels with this manager as its listener;
     * unregisterChannels clears the listener before unregistering.
     */
    @JvmField
    val commandListenerHolder = CommandListenerHolder()
    @JvmField
    val auditDataHolder = AuditDataHolder()
    /**
     * Written only by the two onStateChanged overloads; read by dispatchState, scheduleStateCheck,
     * stateName and reportInitialAction.
     */
    private var state = WeMeetState.UNKNOWN
    /**
     * Started in init and quit in shutdown; its looper backs handler, which runs countdownTask and
     * refreshTask.
     */
    private val handlerThread = HandlerThread(WeMeetRoomManager::class.java.name)

    interface RoomInfoListener {
        fun onPackUpdated(pack: WeMeetPack?, roomInfo: WeMeetRoomInfoResponse?)
    }

    /**
     * Filled by addListener(RoomInfoListener), which ignores duplicates, and notified in insertion
     * order by onPackAndRoomInfoChanged.
     */
    private val listeners: MutableList<RoomInfoListener> = ArrayList()

    /**
     * Updated with postValue because countdownTask runs on the handler thread, not the main
     * thread.
     */
    @JvmField
    val countdown = MutableLiveData<Long>()
    /**
     * Volatile because countdownTask changes it on the handler thread while startCountdown and
     * stopCountdown set it from their callers' thread.
     */
    @Volatile
    @JvmField
    var countdownMillis = 0L
    @JvmField
    var nowDoing: WeMeetNowDoing? = null

    @JvmField
    var stateManager = StateManager()
    @JvmField
    val statusHelper: StatusHelper = StatusHelper(fragment, this)

    /**
     * Kotlin runs property initializers in order, so mediaController must stay above
     * boardController and bottomController, which receive it.
     */
    @JvmField
    val mediaController: MediaController = MediaController(fragment, activityId, this)
    @JvmField
    val boardController: BoardController = BoardController(fragment, activityId, mediaController, statusHelper, this)
    @JvmField
    val contentController: ContentController = ContentController(fragment, activityId, statusHelper, this)

    @JvmField
    val interactionController: InteractionController = InteractionController(fragment, activityId, statusHelper, this)
    @JvmField
    val bottomController: BottomController = BottomController(fragment, activityId, statusHelper, mediaController, this)

    private var pack: WeMeetPack? = null
    private var roomInfo: WeMeetRoomInfoResponse? = null
    @JvmField
    var viewModel: RoomViewModel? = null
    @JvmField
    var player: WeMeetPlayer? = null

    private var topicId: Long = 0
    private var enterFrom: String = ""

    /** 进入页面的时间  */
    private var enterTime: Long = 0

    /** 暂停时刻  */
    private var pauseTime = Long.MAX_VALUE

    /**
     * Runs on the handler thread. scheduleStateCheck posts it with a 5 s delay; startCountdown and
     * the HOST_SPEAKING branch remove it.
     */
    private val refreshTask = Runnable { viewModel?.refresh() }

    /** Set on the main thread by shutdown. */
    private var isShutDown = false

    /**
     * Runs scheduleStateCheck on the main thread, where state, nowDoing, roomInfo and player are updated.
     */
    private val stateCheckTask = Runnable { if (!isShutDown) scheduleStateCheck() }

    /**
     * Assigned in init only after handlerThread.start(), because the looper exists only once the
     * thread is running.
     */
    @JvmField
    val handler: Handler
    /**
     * enterReported and startScheduled make reportEnter and scheduleStart act once each; resetRoom
     * clears both.
     */
    private var enterReported = false
    private var startScheduled = false

    /**
     * 是否违规进入社群
     */
    @JvmField
    var isIllegal: Boolean = false

    /**
     * Runs after every property initializer above it, so the controllers already exist when
     * registerControllers adds them. player stays null if the fragment has no context yet.
     */
    init {
        loadArguments()
        registerChannels()
        registerControllers()
        player = fragment.context?.let {
            WeMeetPlayer(it, activityId = activityId)
        }
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    private val countdownTask: Runnable = object : Runnable {
        override fun run() {
            // Example with 2500: it posts 2500, waits 500 and leaves 2000; then it posts 2000,
            // waits 1000 and leaves 1000; then it posts 1000 and leaves 0; the next run posts 0
            // and triggers the state check. Ticks therefore land on whole seconds.
            if (countdownMillis <= 0L) {
                // 出 0 后再重置为 0
                countdownMillis = 0L
                countdown.postValue(countdownMillis)
                // 走到这里表示到了某个倒计时的截止时间了，需要检查下状态
                MainHandler.getInstance().post(stateCheckTask)
                return
            }

            countdown.postValue(countdownMillis)
            // 枪响的下一刻，countdown 应该行直接得到 0 而不是下次循环的 -1000
            var delta = countdownMillis % 1000
            if (countdownMillis != 0L && delta == 0L) delta = 1000L
            if (countdownMillis >= 0) {
                handler.postDelayed(this, delta)
                countdownMillis -= delta
            } else {
                // 走到这里表示到了某个倒计时的截止时间，需要检查下状态
                MainHandler.getInstance().post(stateCheckTask)
            }
        }
    }

    private fun loadArguments() {
        enterTime = SystemClock.elapsedRealtime()
        val args: Bundle? = fragment.arguments
        if (args != null) {
            // A missing extra becomes an empty JSON object. A topic_id that cannot be parsed as a
            // Long leaves topicId at 0.
            val extra = args.getString("gd_ext_json")?:"{}"
            enterFrom = JsonUtil.parseValueByName(extra, "enter_from")
            topicId = try {
                JsonUtil.parseValueByName(extra, "topic_id").toLong()
            } catch (e: Exception) {
                0L
            }
        }
    }

    /**
     * Called on the main thread by stateCheckTask when a countdown reaches zero. It queues a
     * refresh 5 s later, then acts by state: a different action code for the current speaker
     * versus others, playing the player in PREPARE, or a report in FREE_SPEECH.
     */
    fun scheduleStateCheck() {
        handler.postDelayed(refreshTask, 5 * 1000L)
        when (state) {
            WeMeetState.USER_TAKE_TURNS_TO_SPEAK -> {
                // A missing or non-numeric speaker id becomes 0, which does not equal a real user
                // id string. A null account user id also fails the comparison, so the else branch
                // is taken.
                val currentUserId: Long = nowDoing?.nowSpeakUserId?.toLongOrNull() ?: 0L
                val userId: String? = ModuleManager.getAccountModule()?.getUserId()
                if (currentUserId.toString() == userId) {
                    reportAction(4)
                } else {
                    reportAction(8)
                }
            }
            WeMeetState.PREPARE -> {
                player?.play()
            }
            WeMeetState.FREE_SPEECH -> {
                reportAction(9)
            }
            else -> {
            }
        }
    }

    fun addListener(listener: RoomInfoListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: RoomInfoListener) {
        listeners.remove(listener)
    }

    /**
     * This overload takes RoomStateListener and forwards it to stateManager, unlike the
     * RoomInfoListener overload above.
     */
    fun addListener(controller: RoomStateListener) {
        stateManager.addListener(controller)
    }

    /**
     * Returns true only for a command carrying a non-zero roomId that differs from the loaded
     * room's id. Before roomInfo is loaded, no command is filtered.
     */
    override fun handleCommand(command: RoomCommand, msgEntity: MessageEntity): Boolean {
        val roomId: Long? = roomInfo?.roomId
        if (roomId != null && command.roomId != 0L && command.roomId != roomId) { //过滤掉与当前房间无关的指令
            return true
        }
        if (command is NowDoingCommand) {
            val nowDoing: WeMeetNowDoing? = command.getNowDoingData()
            if (nowDoing != null) {
                // nowDoing is applied on the main thread, where onStateChanged and the other
                // readers of nowDoing run.
                MainHandler.getInstance().post(Runnable {
                    stateManager.updateNowDoing(nowDoing)
                    this.nowDoing = nowDoing
                })
            }
            return false
        } else {
            return false
        }
    }

    /**
     * Off the main thread it only logs and still continues. stateManager.resetRoom runs first, so
     * state from the previous room is cleared before updateRoom. This does not reset enterReported
     * or startScheduled. logEnterPage runs on every call.
     */
    fun onPackAndRoomInfoChanged(pack: WeMeetPack, roomInfo: WeMeetRoomInfoResponse) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ALog.b("WeMeet", "WeMeetPackAndRoomInfoChanged 必须要在主线程回调")
        }
        stateManager.resetRoom()
        this.pack = pack
        this.roomInfo = roomInfo
        nowDoing = roomInfo.status?.nowDoing
        for (listener in listeners) {
            listener.onPackUpdated(pack, roomInfo)
        }
        stateManager.updateRoom(pack, roomInfo)
        contentController.onRoomInfoUpdated()
        contentController.onContentUpdated()
        interactionController.onRoomInfoUpdated()
        logEnterPage()
    }

    /**
     * Maps state to a name. USER_TAKE_TURNS_TO_SPEAK depends on the main part's type: 4 gives
     * self_intro, 2 gives one_by_one, and any other type or no part gives an empty string.
     * Unlisted states also give an empty string.
     */
    fun stateName(): String {
        var stateName = ""
        when (state) {
            WeMeetState.WARM_UP -> {
                stateName = "warm_up"
            }
            WeMeetState.PREPARE -> {
                stateName = "count_down"
            }
            WeMeetState.FREE_SPEECH -> {
                stateName = "free"
            }
            WeMeetState.USER_TAKE_TURNS_TO_SPEAK -> {
                val part = RoomPartController.findMainPart(pack,nowDoing)
                part?.let { part ->
                    if (part.type == 4) {
                        stateName = "self_intro"
                    } else if (part.type == 2) {
                        stateName = "one_by_one"
                    }
                }
                return stateName
            }
            WeMeetState.HOST_SPEAKING -> {
                stateName = "host"
            }
            WeMeetState.FINISH -> {
                stateName = "finish"
            }
            else -> {
            }
        }
        return stateName
    }

    fun resetStates() {
        stateManager.resetStates()
    }

    /**
     * Clears the once-only flags so that reportEnter and scheduleStart act again for the next
     * room.
     */
    fun resetRoom() {
        enterReported = false
        startScheduled = false
        stateManager.resetRoom()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        mediaController.resume()
        boardController.resume()
        // 在后台停留超过 10 秒后重新拉取数据
        if (SystemClock.elapsedRealtime() - pauseTime > 10 * 1000) viewModel?.refresh()
        pauseTime = Long.MAX_VALUE
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        pauseTime = SystemClock.elapsedRealtime()
        mediaController.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Only this path calls onLeave; release skips the leave report and the stay_page params.
        onLeave()
        unregisterChannels()
        destroyControllers()
        shutdown()
    }

    fun release() {
        unregisterChannels()
        destroyControllers()
        shutdown()
    }

    private fun onLeave() {
        reportInitialAction()
        logStayPage()
    }

    private fun unregisterChannels() {
        commandListenerHolder.listener = null
        auditDataHolder.listener = null
        ChannelRegistry.unregister(commandListenerHolder)
        ChannelRegistry.unregister(auditDataHolder)
        stateManager.clearListeners()
    }

    private fun destroyControllers() {
        mediaController.destroy()
        boardController.destroy()
        contentController.destroy()
        interactionController.destroy()
        bottomController.destroy()
    }

    private fun shutdown() {
        // The flag turns an already posted stateCheckTask into a no-op. quit() drops messages
        // still queued on the handler thread.
        isShutDown = true
        stopCountdown()
        handlerThread.quit()
        player?.release()
    }

    private fun registerChannels() {
        commandListenerHolder.listener = this
        auditDataHolder.listener = this

        ChannelRegistry.register(commandListenerHolder)
        ChannelRegistry.register(auditDataHolder)

        // Observed with the fragment as lifecycle owner; once a fatal audit event arrives,
        // isIllegal stays true and is sent as is_illegal by logStayPage.
        auditDataHolder.fatalEvent.observe(fragment, Observer<SystemAuditFatalCommand.FatalEntity?> {
            isIllegal = true
        })

    }

    private fun registerControllers() {
        stateManager.addListener(this)
        addListener(boardController as RoomStateListener)
        addListener(contentController as RoomStateListener)
        addListener(interactionController as RoomStateListener)
        addListener(bottomController as RoomStateListener)
    }

    /**
     * Cancels any running countdown and pending refresh first. A value of zero or less starts
     * nothing, so no state check follows from it.
     */
    private fun startCountdown(millis: Long) {
        handler.removeCallbacks(countdownTask)
        handler.removeCallbacks(refreshTask)
        countdownMillis = millis
        if (countdownMillis > 0) {
            handler.post(countdownTask)
        }
    }

    private fun stopCountdown() {
        handler.removeCallbacks(countdownTask)
        countdownMillis = 0
    }

    /**
     * The action code depends on statusHelper's status and on whether the room is still in
     * WARM_UP.
     */
    private fun reportInitialAction() {
        if (statusHelper.currentStatus() == 1) {
            if (state == WeMeetState.WARM_UP) {
                reportAction(2)
            } else {
                reportAction(3)
            }
        } else {
            reportAction(2)
        }
    }

    private fun reportEnter() {
        if (enterReported) return
        enterReported = true
        reportAction(1)
    }

    /**
     * Does nothing until roomInfo is set. finishUserId falls back to 0 when the speaker id is
     * missing or not numeric.
     */
    private fun reportAction(actionType: Int) {
        roomInfo?.let {
            val roomId = it.roomId
            val action = ReqOfReportWeMeetRoomAction()
            action.activityId = activityId
            action.roomId = roomId
            action.actionType = actionType
            action.finishUserId = nowDoing?.nowSpeakUserId?.toLongOrNull() ?: 0L
            NetworkExecutor.enqueue(ApiFactory.getEzClientApi().reportWeMeetRoomAction(action), ReportActionCallback())
        }
    }

    private fun scheduleStart() {
        if (startScheduled) return
        startScheduled = true
        // Example: startTime 90000 and serverTime 30000 give a 60000 countdown. A start already
        // passed gives a negative value, which startCountdown ignores.
        roomInfo?.info?.let {
            val startTime = it.startTime
            roomInfo?.info?.serverTime?.let { serverTime ->
                val countdown = startTime - serverTime
                startCountdown(countdown)
            }
        }
    }

    override fun onStateChanged(state: WeMeetState, nowDoing: WeMeetNowDoing?) {
        this.nowDoing = nowDoing
        this.state = state
        dispatchState()
    }

    /**
     * This overload keeps the previous nowDoing and does not use resultSchema.
     */
    override fun onStateChanged(state: WeMeetState, resultSchema: String) {
        this.state = state
        dispatchState()
    }

    /**
     * Re-run on every state change. The once-only flags stop repeated WARM_UP, PREPARE or IN_ROOM
     * notifications from restarting the start countdown or re-reporting enter.
     */
    private fun dispatchState() {
        when (state) {
            WeMeetState.WARM_UP, WeMeetState.PREPARE -> {
                scheduleStart()
            }
            WeMeetState.IN_ROOM -> {
                reportEnter()
            }
            WeMeetState.HOST_SPEAKING -> {
                player?.play()
                handler.removeCallbacks(refreshTask)
            }

            WeMeetState.FREE_SPEECH, WeMeetState.USER_TAKE_TURNS_TO_SPEAK -> {
                player?.play()
                scheduleAnswerTimeout()
            }
            else -> {
            }
        }

    }

    /**
     * Example: answerTimeLimit 60000, serverTime 100000 and holdMicTime 80000 leave 60000 - 20000
     * = 40000 to count down. A result of zero or less starts nothing.
     */
    private fun scheduleAnswerTimeout() {
        nowDoing?.let { current ->
            RoomPartController.findMainPart(pack, nowDoing)?.let {
                // 剩余作答时间 = 作答时限 - 已持麦时长
                val countdown: Long = it.answerTimeLimit - (current.serverTime - current.holdMicTime)
                stopCountdown()
                startCountdown(countdown)
            }
        }
    }

    private fun logEnterPage() {
        val params = JSONObject()
        params.put("enter_from", enterFrom)
        params.put("topic_id", topicId)
        params.put("activity_id", activityId)
        params.put("content", "wemeet_activity")
        // stateName reflects the state at the time of the call, which onPackAndRoomInfoChanged
        // triggers after updating stateManager.
        params.put("type", stateName())
        com.ss.android.common.c.a.a("enter_page", params)
    }

    private fun logStayPage() {
        val params = JSONObject()
        params.put("enter_from", enterFrom)
        params.put("type", stateName())
        params.put("content", "wemeet_activity")
        params.put("topic_id", topicId)
        params.put("activity_id", activityId)
        params.put("is_illegal", if (isIllegal) 1 else 0)
        // enterTime is set in loadArguments during construction, so stay_time covers the whole
        // life of this manager.
        val stayTime = SystemClock.elapsedRealtime() - enterTime
        params.put("stay_time", stayTime)
        com.ss.android.common.c.a.a("stay_page", params)
    }

    override fun onCommand(command: RoomCommand) {}

    /**
     * Failures only print the stack trace; the response body is ignored.
     */
    internal class ReportActionCallback : Callback<RespOfReportWeMeetRoomAction?> {
        override fun onFailure(call: Call<RespOfReportWeMeetRoomAction?>?, t: Throwable?) {
            t?.printStackTrace()
        }

        override fun onResponse(call: Call<RespOfReportWeMeetRoomAction?>?, response: SsResponse<RespOfReportWeMeetRoomAction?>?) {}

    }

}
