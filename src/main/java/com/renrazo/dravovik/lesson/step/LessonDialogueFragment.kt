/*
 * Shows a lesson's dialogue step as a list of sentences, with a play-dialogue header, a
 * translation-switch header and a next-step footer, using LessonDialoguePresenter and
 * LessonRefineAdapter. Data arrives through onDataLoaded. When loadDialogue is called, the
 * fragment instead reads a stored LessonDialogueRecord on a background task. Both paths end in
 * setupFooterAndHeaders, which rebuilds the headers and footer and wires their clicks. Two players
 * share the screen: a per-sentence SentenceAudioPlayer bound to the adapter, and the
 * whole-dialogue track driven through the activity's media controller, whose state callbacks start
 * or stop the header animation and clear the adapter's playing sentence. Most methods first offer
 * the call to PatchProxy and skip their own body when a redirect takes it.
 */
package com.renrazo.dravovik.lesson.step

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import bolts.Continuation
import bolts.Task
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.config.FeatureConfig
import com.renrazo.base.monitor.PageLoadMonitor
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.utility.ColorUtil
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.audio.AudioBaseActivity
import com.renrazo.dravovik.audio.MediaControllerHelper
import com.renrazo.dravovik.audio.MediaControllerProvider
import com.renrazo.dravovik.audio.PlayQueueTracker
import com.renrazo.dravovik.audio.PlaybackStateHelper
import com.renrazo.dravovik.audio.SentenceAudioPlayer
import com.renrazo.dravovik.db.LocalDatabase
import com.renrazo.dravovik.entities.EntityConverter
import com.renrazo.dravovik.entities.LessonDialogueRecord
import com.renrazo.dravovik.lesson.LessonDetailActivity
import com.renrazo.dravovik.lesson.detailnew.LessonNormalDetailFragment
import com.renrazo.dravovik.model.nano.LessonBlockExtend
import com.renrazo.dravovik.utility.clearAnimation
import com.renrazo.dravovik.utility.startAnimationOrNot
import java.util.HashMap
import java.util.concurrent.Callable
import bolts.Task as BoltsTask

class LessonDialogueFragment : BasePageListFragment<LessonRefineAdapter, LessonDialoguePresenter>(), LessonDialogueMvpView {
  private var toolbarLayout: CommonToolbarLayout? = null
  /**
   * Only ever cleared in the code shown (clearCache, from onDestroyView); nothing here fills it.
   */
  private var cache: HashMap<Any?, Any?>? = null
  /**
   * Next-step schema and privilege level, both taken from the block item in setupFooterAndHeaders.
   * They fall back to "" and 1 when no item is found, and are read later by the click handlers.
   */
  private var schema: String = ""
  private var parentFrag: Fragment? = null
  private var privilegeStatus: Int = 1
  /**
   * Replaced with a new instance each time the page becomes visible with a lesson id, then rebound
   * to the adapter.
   */
  private var audioPlayer: SentenceAudioPlayer? = null
  private var playButton: LottieAnimationView? = null
  /**
   * Distance the subtitle travels before the toolbar is fully opaque. Zero means not measured yet;
   * the first pre-draw pass sets it.
   */
  private var scrollDistance: Float = 0f
  private var footerView: StepStudyFooter? = null
  private var headerView: View? = null
  private var dialogueHeader: View? = null

  override fun getLayoutId(): Int {
    return R.layout.lesson_dialogue_layout
  }

  override fun createAdapter(): LessonRefineAdapter {
    return newAdapter()
  }

  override fun createPresenter(context: Context?): LessonDialoguePresenter {
    return newPresenter(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // When PatchProxy.isSupport accepts this call for changeQuickRedirect, accessDispatch runs it
    // instead and the method returns without running its body. Every guarded method and callback
    // below has the same shape.
    if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 15471, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 15471, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
      return
    }
    super.onCreate(savedInstanceState)
    // Presenter data is initialised here, before initViews calls loadData.
    presenter?.initData()
  }

  override fun initViews(v: View?) {
    if (PatchProxy.isSupport(arrayOf<Any?>(v), this, changeQuickRedirect, false, 15472, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(v), this, changeQuickRedirect, false, 15472, arrayOf<Class<*>>(View::class.java), Void.TYPE)
      return
    }
    val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    // The !! makes a missing context or drawable throw here instead of adding an empty divider.
    dividerItemDecoration.setDrawable(context?.resources?.getDrawable(R.drawable.comment_divider)!!)
    mRecyclerView.addItemDecoration(dividerItemDecoration)
    // The toolbar stays hidden until setupFooterAndHeaders makes it visible once data is bound.
    toolbarLayout?.setChildVisibility(View.INVISIBLE, View.GONE)
    presenter.loadData()
    // The sentence player is only created when a lesson id is known; otherwise the adapter gets no
    // player here.
    if (hasLoaded) {
      presenter?.let {
        if (!it.lessonId.isNullOrEmpty()) {
          audioPlayer = SentenceAudioPlayer(context!!)
          mQuickAdapter.bindAudioPlayer(audioPlayer)
          presenter.registerAudioCallback()
        }
      }
    }

  }

  override fun bindViews(view: View?) {
    if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 15473, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 15473, arrayOf<Class<*>>(View::class.java), Void.TYPE)
      return
    }
    super.bindViews(view)
    toolbarLayout = view?.findViewById(R.id.toolbar_layout)
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    if (PatchProxy.isSupport(arrayOf<Any?>(isVisibleToUser), this, changeQuickRedirect, false, 15474, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(isVisibleToUser), this, changeQuickRedirect, false, 15474, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
      return
    }
    super.setUserVisibleHint(isVisibleToUser)
    // Becoming visible with a lesson id marks step 2 studied, binds a fresh sentence player,
    // registers the audio callback and unhides the page, then returns early. Becoming visible
    // without a lesson id does none of this and does not unhide the page either.
    if (isVisibleToUser) {
      (presenter?.let {
        if (!it.lessonId.isNullOrEmpty()) {
          StepDispatcher.markStepStudied(presenter.lessonId, 2)
          audioPlayer = SentenceAudioPlayer(context!!)
          mQuickAdapter.bindAudioPlayer(audioPlayer)
          presenter?.registerAudioCallback()
          presenter?.setPageHidden(false)
          return
        }
      })
    }
    // Only hiding is reported on this path; unhiding is done inside the branch above.
    if (!isVisibleToUser) {
      presenter?.setPageHidden(true)
    }
  }

  override fun onResume() {
    if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 15475, arrayOf<Class<*>>(), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 15475, arrayOf<Class<*>>(), Void.TYPE)
      return
    }
    super.onResume()
    // The presenter only gets resume and stop callbacks after the first load has completed.
    if (hasLoaded) {
      presenter.onPageResume()
    }
  }

  override fun onStop() {
    if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 15476, arrayOf<Class<*>>(), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 15476, arrayOf<Class<*>>(), Void.TYPE)
      return
    }
    super.onStop()
    if (hasLoaded) {
      presenter?.onPageStop()
    }
  }

  override fun onDestroyView() {
    if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 15477, arrayOf<Class<*>>(), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 15477, arrayOf<Class<*>>(), Void.TYPE)
      return
    }
    super.onDestroyView()
    // Stops the header's play animation before the view goes away, then empties the cache.
    playButton?.let { clearAnimation(it, this.playButton) }
    clearCache()
  }

  fun newAdapter(): LessonRefineAdapter {
    if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 15478, arrayOf<Class<*>>(), LessonRefineAdapter::class.java)) {
      return PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 15478, arrayOf<Class<*>>(), LessonRefineAdapter::class.java) as LessonRefineAdapter
    }
    // Reads presenter.lessonEntity at the moment the adapter is built, so the value present then
    // is what the adapter receives.
    return LessonRefineAdapter(presenter.lessonEntity)
  }

  fun newPresenter(context: Context?): LessonDialoguePresenter {
    if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 15479, arrayOf<Class<*>>(Context::class.java), LessonDialoguePresenter::class.java)) {
      return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 15479, arrayOf<Class<*>>(Context::class.java), LessonDialoguePresenter::class.java) as LessonDialoguePresenter
    }
    // Throws if no context is given, because of the !!.
    return LessonDialoguePresenter(context!!)
  }

  override fun onDataLoaded(isEmpty: Boolean, isOfflineData: Boolean, hasReachMax: Boolean, data: MutableList<*>?) {
    if (PatchProxy.isSupport(arrayOf<Any?>(isEmpty, isOfflineData, hasReachMax, data), this, changeQuickRedirect, false, 15480, arrayOf<Class<*>>(Boolean::class.java, Boolean::class.java, Boolean::class.java, MutableList::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(isEmpty, isOfflineData, hasReachMax, data), this, changeQuickRedirect, false, 15480, arrayOf<Class<*>>(Boolean::class.java, Boolean::class.java, Boolean::class.java, MutableList::class.java), Void.TYPE)
      return
    }
    super.onDataLoaded(isEmpty, isOfflineData, hasReachMax, data)
    // Reports the page load, tagged with whether the data was offline, before the headers and
    // footer are built around the loaded rows.
    PageLoadMonitor.getInstance().report("lessonRefine", isOfflineData, "/ez/studentapp/v15/lessonDialogue")
    setupFooterAndHeaders()
  }

  /**
   * Hands the original failure back to the base class's loadDialogue. It is used when no stored
   * dialogue exists, so the default empty or error handling runs.
   */
  private fun handleLoadResult(isEmpty: Boolean, error: Throwable?, isOfflineData: Boolean) {
    if (PatchProxy.isSupport(arrayOf<Any?>(isEmpty, error, isOfflineData), this, changeQuickRedirect, false, 15481, arrayOf<Class<*>>(Boolean::class.java, Throwable::class.java, Boolean::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(isEmpty, error, isOfflineData), this, changeQuickRedirect, false, 15481, arrayOf<Class<*>>(Boolean::class.java, Throwable::class.java, Boolean::class.java), Void.TYPE)
      return
    }
    super.loadDialogue(isEmpty, error, isOfflineData)
  }

  override fun loadDialogue(isEmpty: Boolean, error: Throwable?, isOfflineData: Boolean) {
    if (PatchProxy.isSupport(arrayOf<Any?>(isEmpty, error, isOfflineData), this, changeQuickRedirect, false, 15482, arrayOf<Class<*>>(Boolean::class.java, Throwable::class.java, Boolean::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(isEmpty, error, isOfflineData), this, changeQuickRedirect, false, 15482, arrayOf<Class<*>>(Boolean::class.java, Throwable::class.java, Boolean::class.java), Void.TYPE)
      return
    }
    // Does nothing if the page already counts as loaded.
    if (isLoaded()) {
      return
    }
    // try the locally stored copy of the dialogue before showing the error
    var dialogue: LessonDialogueRecord? = null
    // The query runs off the UI thread and writes into the captured local. The UI-thread
    // continuation only reads it after this callable has finished.
    BoltsTask.callInBackground(Callable {
      if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 15498, arrayOf<Class<*>>(), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 15498, arrayOf<Class<*>>(), Void.TYPE)
        return@Callable
      }
      val dao = LocalDatabase.lessonDialogueDao()
      try {
        val lessonId = presenter.lessonId
        // A signed-out user is queried with an empty id instead of null.
        val uid = LoginManager.getInstance().userId.orEmpty()
        dialogue = dao.queryDialogue(lessonId, uid)
      } catch (e: Exception) {
        // no stored copy; handled as missing below
      }
    }).onSuccess(Continuation<Unit, Unit> {
      if (PatchProxy.isSupport(arrayOf<Any?>(it), this, changeQuickRedirect, false, 15499, arrayOf<Class<*>>(BoltsTask::class.java), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any?>(it), this, changeQuickRedirect, false, 15499, arrayOf<Class<*>>(BoltsTask::class.java), Void.TYPE)
        return@Continuation
      }
      // No stored copy, or a failed query, falls back to the base-class error handling with the
      // original arguments.
      if (dialogue == null) {
        handleLoadResult(isEmpty, error, isOfflineData)
        return@Continuation
      }
      (presenter.model as LessonDialogueModel).dialogueAudio = EntityConverter.toAudioStructEntity(dialogue?.dialogueResp?.data?.dialogueAudio)
      mQuickAdapter.setNewData(EntityConverter.toEntityList(dialogue?.dialogueResp?.data?.dialogue, LessonDialogueSentenceConverter()))
      setupFooterAndHeaders()
      disableLoadMore()
      loadingView.dismiss()
    }, Task.UI_THREAD_EXECUTOR)
  }

  private fun setupFooterAndHeaders() {
    if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 15483, arrayOf<Class<*>>(), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 15483, arrayOf<Class<*>>(), Void.TYPE)
      return
    }
    // Marks step 2 studied on every bind, whether the data came from the network or from storage.
    StepDispatcher.markStepStudied(presenter.lessonId, 2)
    val fragment = activity?.supportFragmentManager?.findFragmentByTag("lesson_detail_root_fragment")
    // Block item 10 is looked up on the root detail fragment. If that fragment is missing or of
    // another type, item is null, so schema becomes "" and privilegeStatus becomes 1.
    val item = if (fragment is LessonNormalDetailFragment) fragment.findBlockItem(10) else null
    schema = item?.schema ?: ""
    privilegeStatus = item?.privilegeStatus ?: 1
    toolbarLayout?.visibility = View.VISIBLE
    // Old header and footer views are removed first, so calling this again (for example after a
    // retry) replaces them instead of stacking duplicates.
    mQuickAdapter.removeHeaderView(headerView)
    mQuickAdapter.removeHeaderView(dialogueHeader)
    mQuickAdapter.removeFooterView(footerView)
    headerView = LayoutInflater.from(context).inflate(R.layout.lesson_normal_header, mRecyclerView, false)
    dialogueHeader = LayoutInflater.from(context).inflate(R.layout.dialogue_header_layout, mRecyclerView, false)
    footerView = StepStudyFooter(context!!)
    // Insertion order fixes the layout: the play header sits above the dialogue header, which sits
    // above the sentence rows.
    mQuickAdapter.addHeaderView(headerView)
    mQuickAdapter.addHeaderView(dialogueHeader)
    mQuickAdapter.addFooterView(footerView)
    footerView?.apply {
      // The footer height is set from a value the helper derives from 110f and the context.
      val height = com.bytedance.common.utility.m.b(this@LessonDialogueFragment.context, 110f).toInt()
      layoutParams?.height = height
    }
    footerView?.bindNextStep(item) {
      if (PatchProxy.isSupport(arrayOf<Any?>(it), this, changeQuickRedirect, false, 15497, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any?>(it), this, changeQuickRedirect, false, 15497, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        return@bindNextStep
      }
      // interceptStep can swallow the tap, in which case nothing is bundled and no navigation
      // happens.
      if (StepDispatcher.interceptStep(this.activity, 10)) {
        return@bindNextStep
      }
      val extras = Bundle()
      extras.putBoolean("use_offline_data", presenter.useOfflineData)
      fillArgumentsBundle(extras)
      // Stops any sentence audio before leaving this step.
      audioPlayer?.stop()
      StepDispatcher.navigateToNextStep(activity?.supportFragmentManager, parentFragment, parentFrag, schema, extras, privilegeStatus, item?.type, presenter.lessonEntity?.lessonId.orEmpty())
    }
    val lessonBlock = (presenter.model as LessonDialogueModel).blockExtend
    bindPlayButton(lessonBlock, headerView)
    bindTranslationSwitch(dialogueHeader)
  }

  /**
   * Sets up the play button, the title and subtitle texts, a toolbar fade tied to scrolling, and
   * the tap handler that starts, pauses or resumes the whole-dialogue track.
   */
  private fun bindPlayButton(blockExtend: LessonBlockExtend?, headerView: View?) {
    if (PatchProxy.isSupport(arrayOf<Any?>(blockExtend, headerView), this, changeQuickRedirect, false, 15484, arrayOf<Class<*>>(LessonBlockExtend::class.java, View::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(blockExtend, headerView), this, changeQuickRedirect, false, 15484, arrayOf<Class<*>>(LessonBlockExtend::class.java, View::class.java), Void.TYPE)
      return
    }
    playButton = headerView?.findViewById(R.id.play_btn)
    val currentPlayId = (activity as? AudioBaseActivity)?.getCurrentPlayId()
    // The button animates only if the activity's current play id equals the dialogue audio's
    // playId. Both being null also counts as a match.
    if (currentPlayId == (presenter.model as LessonDialogueModel?)?.dialogueAudio?.playId) {
      playButton?.let { startAnimationOrNot(it, this.playButton, (presenter.model as LessonDialogueModel?)?.dialogueAudio) }
    } else {
      playButton?.let { clearAnimation(it, this.playButton) }
    }
    val title = headerView?.findViewById<TextView>(com.renrazo.dravovik.audio.R.id.title)
    val subtitle = headerView?.findViewById<TextView>(R.id.subtitle)
    // An empty or missing block title or subtitle falls back to the built-in literal.
    blockExtend?.title?.takeIf { it.isNotEmpty() }?.let {
      title?.text = blockExtend.title
    } ?: run {
      title?.text = "\u64ad\u653e\u5bf9\u8bdd"
    }
    blockExtend?.subtitle?.takeIf { it.isNotEmpty() }?.let {
      subtitle?.text = it
    } ?: run {
      subtitle?.text = "\u70b9\u51fb\u5f00\u59cb\u64ad\u653e\u5bf9\u8bdd\u97f3\u9891"
    }
    // fades the toolbar background in as the subtitle scrolls up under it
    toolbarLayout?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
      override fun onPreDraw(): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 15493, arrayOf<Class<*>>(), Boolean::class.java)) {
          return PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 15493, arrayOf<Class<*>>(), Boolean::class.java) as Boolean
        }
        // Once isLoaded() is true the listener removes itself and returns false, which cancels
        // that one draw pass.
        if (isLoaded()) {
          toolbarLayout?.viewTreeObserver?.removeOnPreDrawListener(this)
          return false
        }
        val toolbarLayoutHeight = toolbarLayout?.height?.toFloat() ?: 0f
        val location = IntArray(2)
        subtitle?.getLocationOnScreen(location)
        // Measured once: with the subtitle first at y=600 and a 100px toolbar, scrollDistance is
        // 500.
        if (scrollDistance == 0f) {
          scrollDistance = location[1] - toolbarLayoutHeight
        }
        // Alpha is the fraction of that distance scrolled. Subtitle at y=350 gives 1-250/500=0.5.
        // Subtitle at y=50 gives 1.1, which is clamped to 1. A subtitle lower than the start gives
        // a negative value, clamped to 0.
        val distance = 1 - (location[1] - toolbarLayoutHeight) / scrollDistance
        val distanceDouble = if (distance > 1) 1f else if (distance < 0) 0f else distance
        val bgColor = ColorUtil.withAlpha(resources.getColor(com.renrazo.dravovik.audio.R.color.wh500), distanceDouble)
        toolbarLayout?.setBackgroundColor(bgColor)
        return true
      }
    })
    playButton?.setOnClickListener {
      ClickAgent.onClick(it)
      if (PatchProxy.isSupport(arrayOf<Any?>(it), this, changeQuickRedirect, false, 15494, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any?>(it), this, changeQuickRedirect, false, 15494, arrayOf<Class<*>>(View::class.java), Void.TYPE)
        return@setOnClickListener
      }
      // Without the privilege the tap does nothing further.
      if (!StepDispatcher.checkPrivilege(it.context, true, privilegeStatus)) {
        return@setOnClickListener
      }
      // The sentence player is stopped before the dialogue track is driven.
      audioPlayer?.stop()
      // Dialogue playback only happens when the context provides a media controller; otherwise the
      // tap only stops sentence audio.
      if (this.context is MediaControllerProvider) {
        com.bytedance.frameworks.core.thread.a_2.a().b(object : com.bytedance.frameworks.core.thread.c() {
          override fun run() {
            if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 15495, arrayOf<Class<*>>(), Void.TYPE)) {
              PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 15495, arrayOf<Class<*>>(), Void.TYPE)
              return
            }
            val lessonEntity = presenter?.lessonEntity
            val audioStructEntity = (presenter.model as LessonDialogueModel).dialogueAudio
            val mediaControllerProvider = context as MediaControllerProvider
            val mediaController = mediaControllerProvider.getMediaController()
            val queueId = mediaController?.metadata?.description?.mediaId
            // Requires presenter.queueKey, lessonEntity and dialogueAudio to be non-null; the !!
            // throw otherwise. The queue is updated with the controller's current media id before
            // the state is read.
            PlayQueueTracker.updatePlayQueue(presenter.queueKey!!, lessonEntity!!, presenter.openUrl, queueId, audioStructEntity!!)
            // The controller state is used only if this lesson's queue and vid are current.
            // Otherwise state is null and the tap starts the dialogue fresh.
            val playbackState = if (PlayQueueTracker.isCurrentQueue(activity, presenter.queueKey, audioStructEntity.vid)) {
              mediaController?.playbackState
            } else {
              null
            }
            // A null, stopped, none or error state shows the audio panel and starts this vid with
            // queue and source extras. A paused state and a playing state each make their own
            // single transport call. Any other state is ignored.
            if (playbackState == null || PlaybackStateHelper.isStopped(playbackState) || PlaybackStateHelper.isNone(playbackState) || PlaybackStateHelper.isError(playbackState)) {
              (activity as? LessonDetailActivity)?.showAudioPanel()
              val extras = Bundle().apply {
                putString("queue_name", presenter.queueName)
                putString("queue_key", presenter.queueKey)
                putString("play_type", "manual")
                putString("play_position", "detail")
              }
              mediaController?.transportControls?.a(audioStructEntity.vid, extras)
              MediaControllerHelper.handlePlay(mediaController, false)
            } else if (PlaybackStateHelper.isPaused(playbackState)) {
              mediaController?.transportControls?.a()
            } else if (PlaybackStateHelper.isPlaying(playbackState)) {
              mediaController?.transportControls?.b()
            }
          }
        })
      }
    }
  }

  /**
   * Shows the translation switch only when the feature flag allows it; otherwise the switch is
   * hidden and has no listener.
   */
  private fun bindTranslationSwitch(view: View?) {
    if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 15485, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 15485, arrayOf<Class<*>>(View::class.java), Void.TYPE)
      return
    }
    val translationSwitcher = view?.findViewById<Switch>(R.id.translation_switcher)
    if (FeatureConfig.isTranslationEnabled()) {
      translationSwitcher?.visibility = View.VISIBLE
      translationSwitcher?.setOnCheckedChangeListener { button, isChecked ->
        if (PatchProxy.isSupport(arrayOf<Any?>(button, isChecked), this, changeQuickRedirect, false, 15496, arrayOf<Class<*>>(CompoundButton::class.java, Boolean::class.java), Void.TYPE)) {
          PatchProxy.accessDispatch(arrayOf<Any?>(button, isChecked), this, changeQuickRedirect, false, 15496, arrayOf<Class<*>>(CompoundButton::class.java, Boolean::class.java), Void.TYPE)
          return@setOnCheckedChangeListener
        }
        // Without the privilege the switch is flipped back to its previous value and the rows are
        // left unchanged.
        if (!StepDispatcher.checkPrivilege(context, true, privilegeStatus)) {
          translationSwitcher.isChecked = !isChecked
          return@setOnCheckedChangeListener
        }
        // Every row gets the same expand flag, followed by a full refresh.
        mQuickAdapter.data.forEach { it.setExpand(isChecked) }
        mQuickAdapter.notifyDataSetChanged()
      }
    } else {
      translationSwitcher?.visibility = View.GONE
    }
  }

  override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
    if (PatchProxy.isSupport(arrayOf<Any?>(state), this, changeQuickRedirect, false, 15486, arrayOf<Class<*>>(PlaybackStateCompat::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(state), this, changeQuickRedirect, false, 15486, arrayOf<Class<*>>(PlaybackStateCompat::class.java), Void.TYPE)
      return
    }
    // Any state other than playing stops the header animation.
    if (state != null && PlaybackStateHelper.isPlaying(state)) {
      val currentPlayId = (activity as? AudioBaseActivity)?.getCurrentPlayId()
      // When the playing track is this dialogue, the header animates and the adapter's sentence
      // highlight is cleared with an empty id. The list is refreshed in both playing branches.
      if (currentPlayId == (this.presenter.model as LessonDialogueModel?)?.dialogueAudio?.playId) {
        playButton?.let { startAnimationOrNot(it, this.playButton, (this.presenter.model as LessonDialogueModel?)?.dialogueAudio) }
        mQuickAdapter.updatePlayingId("")
      } else {
        playButton?.let { clearAnimation(it, this.playButton) }
      }
      mQuickAdapter.notifyDataSetChanged()
    } else {
      playButton?.let { clearAnimation(it, this.playButton) }
    }
  }

  override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
  }

  override fun onQueueChanged() {
  }

  private fun fillArgumentsBundle(arguments: Bundle) {
    if (PatchProxy.isSupport(arrayOf<Any?>(arguments), this, changeQuickRedirect, false, 15487, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(arguments), this, changeQuickRedirect, false, 15487, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
      return
    }
    // Every value the next step needs to rebuild the lesson context is copied from the presenter,
    // plus this fragment's refer.
    arguments.putParcelable("lesson_meta", this.presenter.lessonEntity)
    arguments.putString("lesson_id", presenter.lessonId)
    arguments.putString("enter_from", refer)
    arguments.putBoolean("use_offline_data", presenter.useOfflineData)
    arguments.putString("queue_key", presenter.queueKey)
    arguments.putString("queue_name", presenter.queueName)
    arguments.putString("open_url", presenter.openUrl)
    arguments.putString("gd_ext_json", presenter.gdExtJson)
    arguments.putString("lesson_note_detail_schema", presenter.noteDetailSchema)
  }

  override fun disableLoadMore() {
    if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 15488, arrayOf<Class<*>>(), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 15488, arrayOf<Class<*>>(), Void.TYPE)
      return
    }
    // Turns off load-more on the adapter; called after the stored dialogue is bound, since that
    // list is complete.
    mQuickAdapter.setEnableLoadMore(false)
  }

  fun clearCache() {
    if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 15492, arrayOf<Class<*>>(), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 15492, arrayOf<Class<*>>(), Void.TYPE)
      return
    }
    cache?.clear()
  }
  
  override fun onPlaybackStopped(state: PlaybackStateCompat?) {
    if (PatchProxy.isSupport(arrayOf<Any?>(state), this, changeQuickRedirect, false, 15489, arrayOf<Class<*>>(PlaybackStateCompat::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(state), this, changeQuickRedirect, false, 15489, arrayOf<Class<*>>(PlaybackStateCompat::class.java), Void.TYPE)
      return
    }
    // When the media controller reports playback stopped, the sentence player stops as well and no
    // row stays marked as playing.
    audioPlayer?.stop()
    mQuickAdapter.updatePlayingId("")
    mQuickAdapter.notifyDataSetChanged()
  }
  
  override fun bindEmptyView(emptyIcon: Drawable?, emptyTitle: String?) {
    if (PatchProxy.isSupport(arrayOf<Any?>(emptyIcon, emptyTitle), this, changeQuickRedirect, false, 15490, arrayOf<Class<*>>(Drawable::class.java, String::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(emptyIcon, emptyTitle), this, changeQuickRedirect, false, 15490, arrayOf<Class<*>>(Drawable::class.java, String::class.java), Void.TYPE)
      return
    }
    // The icon and title arguments are not used. The loading view shows a retry action that
    // reloads through the presenter and returns true so the message counts as handled.
    loadingView.showRetry(Handler.Callback {
      if (PatchProxy.isSupport(arrayOf<Any?>(it), this, changeQuickRedirect, false, 15501, arrayOf<Class<*>>(Message::class.java), Boolean::class.java)) {
        return@Callback PatchProxy.accessDispatch(arrayOf<Any?>(it), this, changeQuickRedirect, false, 15501, arrayOf<Class<*>>(Message::class.java), Boolean::class.java) as Boolean
      }
      presenter.loadData()
      true
    })
    
  }
  
  companion object {
    /**
     * Null unless assigned elsewhere, in which case PatchProxy redirects the guarded methods
     * above.
     */
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
