/*
 * Shows a spoken-training result from SpokenTrainingResultPresenter values: score, fluency,
 * accuracy, integrity, card content and a beat-users line, with buttons to close, share, view the
 * ranking, retry through the homework schema, challenge again and toggle ranking participation.
 * setupView binds the views and loadPage fills them, so loadPage must run after it; every view
 * access is null-safe, so an earlier call would fill nothing. Closing and retrying may first play
 * cached offline audio and run the action when playback ends. The ranking toggle flips presenter
 * state before a config request, and rankingCallback either reverts it or redraws the icon and
 * posts RankingJoinChangedEvent.
 */
package com.renrazo.dravovik.lesson.more.oraltraining.result

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.event.RankingJoinChangedEvent
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.ApiRequestHelper
import com.renrazo.base.utility.JsonUtils2
import com.renrazo.dravovik.R
import com.renrazo.dravovik.lesson.more.oraltraining.OfflineAudioPlayer
import com.renrazo.dravovik.model.nano.ReqOfRankingConfig
import com.renrazo.dravovik.model.nano.RespOfRankingConfig
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.jetbrains.anko.k

@RouteFragment
class SpokenTrainingSuggestFragment : BaseFragment() {

    /**
     * Recasts the base fragment's presenter on every access; the cast throws ClassCastException if
     * the presenter is any other type.
     */
    private val presenter: SpokenTrainingResultPresenter
        get() = getMvpPresenter() as SpokenTrainingResultPresenter


    private var closeButton: ImageView? = null
    private var shareButton: ImageView? = null
    private var scoreView: TextView? = null
    private var fluencyView: TextView? = null
    private var accuracyView: TextView? = null
    private var integrityView: TextView? = null
    private var descriptionView: TextView? = null
    private var viewRankView: TextView? = null
    private var cardContentView: TextView? = null
    private var rankSelectButton: TextView? = null
    private var homeworkButton: TextView? = null
    private var challengeButton: TextView? = null
    /**
     * Set when a ranking config request is sent and cleared by rankingCallback, so taps made while
     * a request is in flight are ignored.
     */
    private var requesting = false
    /**
     * Created on the first playOfflineAudioIfCached call that has a context, then reused by later
     * close and homework taps.
     */
    private var offlineAudioPlayer: OfflineAudioPlayer? = null
    /**
     * Posted on the message bus to make this fragment finish its activity; onKillMeEvent handles
     * it.
     */
    class KillMeEvent()
    override fun createPresenter(context: Context?): MvpPresenter<*>? {
        return newPresenter(context) as MvpPresenter<*>
    }

    override fun getLayoutId(): Int {
        return R.layout.spoken_training_result_layout
    }

    override fun onReleaseHook() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected fun newPresenter(context: Context?): SpokenTrainingResultPresenter {
        return SpokenTrainingResultPresenter(context)
    }

    override fun setupView(view: View?, savedInstanceState: Bundle?) {
        closeButton = view?.findViewById(R.id.close)
        this.shareButton = view?.findViewById(R.id.share)
        this.scoreView = view?.findViewById(R.id.score)
        this.fluencyView = view?.findViewById(R.id.fluency)
        this.accuracyView = view?.findViewById(R.id.accuracy)
        this.integrityView = view?.findViewById(R.id.integrity)
        this.descriptionView = view?.findViewById(R.id.description)
        this.viewRankView = view?.findViewById(R.id.view_rank)
        this.cardContentView = view?.findViewById(R.id.card_content)
        this.rankSelectButton = view?.findViewById(R.id.rank_select_btn)
        this.homeworkButton = view?.findViewById(R.id.homework_btn)
        this.challengeButton = view?.findViewById(R.id.challenge_btn)

    }

    private fun hideSharingAndRankViews() {
        // Runs only for a non-empty source tag; a null or empty tag leaves these four views as
        // loadPage set them.
        if (presenter.getSourceTag()?.isNotEmpty() == true) {
            this.viewRankView?.visibility = View.GONE
            this.shareButton?.visibility = View.GONE
            this.rankSelectButton?.visibility = View.GONE
            this.homeworkButton?.visibility = View.GONE
        }
    }

    override fun loadPage(view: View?) {
        // Lets onKillMeEvent receive events; onDestroy undoes this, not onDestroyView, so the
        // subscription outlives the view.
        BusProvider.register(this)
        this.viewRankView?.text = presenter.getViewRankText()
        this.viewRankView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                val bundle = Bundle()
                // Forwards this fragment's offline-data router flag unchanged to the ranking page;
                // the description click below does the same.
                bundle.putBoolean("use_offline_data", routerParams.getBoolean("use_offline_data"))
                AppRouter.open(context, presenter.getRankSchema(), bundle)
            }
        })
        this.descriptionView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                val bundle = Bundle()
                bundle.putBoolean("use_offline_data", routerParams.getBoolean("use_offline_data"))
                AppRouter.open(context, presenter.getRankSchema(), bundle)
            }
        })
        this.closeButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                // If cached audio takes over, the activity finishes in the completion callback;
                // otherwise it finishes right away.
                if (!playOfflineAudioIfCached{activity?.finish()}) {
                    activity?.finish()
                }

            }
        })
        this.shareButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                presenter.share()
            }
        })
        this.challengeButton?.text = presenter.getChallengeText()
        this.challengeButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                val bundle = Bundle()
                bundle.putBoolean("use_offline_data", routerParams.getBoolean("use_offline_data"))
                val extJson = presenter.gdExtJson
                // Stores the tagged JSON back on the presenter, so the enter_from = test_again
                // value persists for later clicks and for startRetryTest.
                presenter.gdExtJson = JsonUtils2.put(extJson, "enter_from", "test_again")
                bundle.putString("gd_ext_json", presenter.gdExtJson)
                AppRouter.open(context, presenter.getChallengeSchema(), bundle)
            }
        })
        this.homeworkButton?.text = presenter.getHomeworkText()
        this.homeworkButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                // This is true only for a non-null, non-empty schema; a null schema yields null,
                // which is not false, so the tap does nothing.
                if (presenter.getHomeworkSchema()?.isNullOrEmpty() == false) {
                    if (!playOfflineAudioIfCached{startRetryTest()}) {
                        startRetryTest()
                    }
                }
            }
        })
        // Length is null when the text is null, so only an empty string hides the button: "" gives
        // 0 and hides it, while null falls to the else branch and shows it.
        val homeworkButtonTextLength = presenter.getHomeworkText()?.length
        if (homeworkButtonTextLength == 0) {
            this.homeworkButton?.visibility = View.GONE
            // With the homework button gone, the challenge button takes the oral_suggest_btn_bg
            // background and the wh500 color passed to k.a.
            this.challengeButton?.setBackground(resources.getDrawable(R.drawable.oral_suggest_btn_bg))
            this.challengeButton?.let { k.a(it, resources.getColor(R.color.wh500)) }
        } else {
            this.homeworkButton?.visibility = View.VISIBLE
        }
        this.scoreView?.text = presenter.getScore().toString()
        this.cardContentView?.text = presenter.getCardContent()
        this.fluencyView?.text = getString(R.string.test_fluency_text, presenter.getFluency().toString())
        this.integrityView?.text = getString(R.string.test_integrity_text, presenter.getIntegrity().toString())
        this.accuracyView?.text = getString(R.string.test_accuracy_text, presenter.getAccuracy().toString())
        this.descriptionView?.text = getString(R.string.beat_users, presenter.getBeatUsersPercent())
        // The initial icon and beat-users visibility depend on isJoinedRanking alone; after a
        // toggle, rankingCallback also requires canShowRank.
        this.rankSelectButton?.setCompoundDrawablesWithIntrinsicBounds(if (presenter.isJoinedRanking()) R.drawable.rank_select_icon else R.drawable.rank_unselect_icon,0,0,0);
        this.descriptionView?.visibility = if (presenter.isJoinedRanking()) View.VISIBLE else View.GONE

        this.rankSelectButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                // Without this guard, a second tap could flip the presenter flag again before the
                // first request answers.
                if (requesting) {
                    return
                }
                requesting = true
                // The presenter flag is flipped before the request, and the new value is sent:
                // joined = true becomes false, and joinRankingList = false goes out. onFailure
                // flips it back.
                presenter.setJoinedRanking(!presenter.isJoinedRanking())
                val request = ReqOfRankingConfig()
                request.lessonId = presenter.getLessonId()
                request.joinRankingList = presenter.isJoinedRanking()
                request.rankingType = 1
                // The icon is not redrawn here; rankingCallback updates it once the request
                // completes.
                ApiRequestHelper.enqueue<RespOfRankingConfig>(ApiFactory.getEzClientApi().userLessonRankingConfig(request), rankingCallback)
            }
        })

        // Must run after the homework visibility logic above, because it can hide the homework
        // button that was set VISIBLE there.
        hideSharingAndRankViews()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the register call in loadPage.
        BusProvider.unregister(this)
    }

    /*
    * 在callback回调前，需要先判断Fragment是否已处于非正常状态（比如已经死亡）*/
    private fun isStateInvalid(): Boolean {
        return isFragmentDestroyed()
    }

    // 返回true时由音频播放接管，播放结束后执行callback
    private fun playOfflineAudioIfCached(callback:()->Unit):Boolean{
        // Only a main lesson with a lesson id and audio enabled can take over; every other case
        // returns false, so the caller runs its action itself.
        val lessonId = this.presenter.getLessonId()
        val isMain = this.presenter.isMainLesson()
        if (isMain && lessonId != null) {
            if (!presenter.isAudioEnabled()) {
                return false
            }
            val context = this.context
            // If there is no context and no player yet, offlineAudioPlayer stays null and the
            // elvis below returns false.
            if (offlineAudioPlayer == null && context != null) {
                // The player keeps the lesson id and audio info from this first creation, even if
                // later calls see different presenter values.
                offlineAudioPlayer = OfflineAudioPlayer(context, lessonId, presenter.getAudioInfo())
            }
            val onCompleteCallback = callback
            return offlineAudioPlayer?.tryPlay(onCompleteCallback) ?: false
        }
        return false
    }

    /**
     * Opens the homework schema with the offline flag and ext JSON tagged enter_from = test_again,
     * then finishes the activity, leaving the result screen behind.
     */
    private fun startRetryTest() {
        val bundle = Bundle()
        bundle.putBoolean("use_offline_data", routerParams.getBoolean("use_offline_data"))
        val extJson = presenter.gdExtJson
        presenter.gdExtJson = JsonUtils2.put(extJson, "enter_from", "test_again")
        bundle.putString("gd_ext_json", presenter.gdExtJson)
        AppRouter.open(context, presenter.getHomeworkSchema(), bundle)
        activity?.finish()
    }

    /**
     * Both branches return early once the fragment is destroyed, leaving the views and presenter
     * untouched.
     */
    private val rankingCallback = object : Callback<RespOfRankingConfig> {

        override fun onFailure(p0: Call<RespOfRankingConfig>?, p1: Throwable?) {
            if (isStateInvalid()) {
                return
            } else {
                // Reverts the flip made in the click handler; the icon was never changed, so it
                // needs no reset.
                presenter.setJoinedRanking(!presenter.isJoinedRanking())
                requesting = false
            }

        }

        override fun onResponse(p0: Call<RespOfRankingConfig>?, p1: SsResponse<RespOfRankingConfig>?) {
            if (isStateInvalid()) {
                return
            }


            // Redraws the icon from the already-flipped presenter state; the response body is not
            // inspected.
            this@SpokenTrainingSuggestFragment.rankSelectButton?.setCompoundDrawablesWithIntrinsicBounds(if (presenter.isJoinedRanking()) R.drawable.rank_select_icon else R.drawable.rank_unselect_icon, 0, 0, 0)
            requesting = false
            // Tells other subscribers the lesson's new join state.
            BusProvider.post(RankingJoinChangedEvent(presenter.getLessonId(), presenter.isJoinedRanking()))

            // The beat-users line shows only when the user has joined and canShowRank is true.
            this@SpokenTrainingSuggestFragment.descriptionView?.visibility = if (presenter.isJoinedRanking() && presenter.canShowRank()) View.VISIBLE else View.GONE

        }
    }

    @Subscriber
    private fun onKillMeEvent(event: KillMeEvent) {
        // activity?.isFinishing != false is true for a null result as well as for true, so finish
        // is called only for an activity that is present and not finishing.
        if (activity == null || activity?.isFinishing != false) {
            //此时Activity正在死亡
            return
        } else {
            activity?.finish()
        }
    }
}
