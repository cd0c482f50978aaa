/*
 * Shows one lesson's extension content as swipeable tabs (example sentences, grammar, culture),
 * with a toolbar that has a note action and a back action. initViews must run before onFirstLoad,
 * because onFirstLoad uses the toolbar, pager and tab strip references that initViews looks up.
 * onFirstLoad builds one page per recognised presenter tab, attaches the pager to the tab strip
 * and selects the presenter's starting tab. Playback and metadata events from the media session
 * are passed on to each child page that also implements the step listener.
 */
package com.renrazo.dravovik.courses.detailnew

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bytedance.common.utility.NetworkUtils
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.more.culture.CultureFragment as LessonCultureFragment
import com.renrazo.dravovik.courses.step.ExampleSentenceFragment
import com.renrazo.dravovik.lesson.step.LessonAccessChecker
import com.renrazo.dravovik.courses.step.GrammarFragment as LessonGrammarFragment
import com.renrazo.dravovik.courses.step.StepListener as LessonStepListener
import com.renrazo.tablayout.SlidingTabLayout
import com.renrazo.tablayout.TabFragmentPagerAdapter
import com.renrazo.tablayout.TabItem

/**
 * Routable fragment that draws its page title, tab list, lesson arguments and note link from
 * ExpandStudyPresenter and forwards media callbacks to its child pages.
 */
@RouteFragment
public class ExpandLearningFragment : BaseFragment<ExpandStudyPresenter>(), PresenterProvider, LessonStepListener {
    private var toolbar: CommonToolbarLayout? = null
    private var tabLayout: SlidingTabLayout? = null
    private var viewPager: ViewPager? = null
    private var cachedViews: HashMap<Any, Any?>? = null
    /**
     * Stays null until onFirstLoad runs.
     */
    private var pagerAdapter: TabFragmentPagerAdapter? = null

    protected override fun createPresenter(context: Context?): ExpandStudyPresenter {
        return ExpandStudyPresenter(context)
    }

    protected override fun getLayoutId(): Int {
        return R.layout.expand_study_fragment_layout
    }

    protected override fun initViews(view: View?, savedInstanceState: Bundle?) {
        this.toolbar = view?.findViewById(R.id.toolbar)
        this.tabLayout = view?.findViewById(R.id.tab_layout)
        this.viewPager = view?.findViewById(R.id.viewpager)
    }

    private fun setupToolbar() {
        toolbar?.setTitle(getPresenter().getPageTitle())
        toolbar?.setActionVisibility(1, 0)
        toolbar?.setActionText(1, null, getResources().getDrawable(R.drawable.icon_note_thick))
        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            public override fun onToolbarActionClick(actionId: Int) {
                when (actionId) {
                    // Action 1 opens the note schema only when the access check passes for the
                    // presenter's lesson privilege.
                    1 -> if (LessonAccessChecker.checkAccess(getContext(), false, getPresenter().getLessonPrivilege())) {
                        if (!NetworkUtils.isNetworkAvailable(getContext()))
                            ToastUtils.showToast(getContext(), R.string.no_network_available)
                        AppRouter.open(getContext(), getPresenter().getNoteSchema())
                    }
                    // Action 4 goes back through the hosting activity, and does nothing if the
                    // fragment is detached.
                    4 -> getActivity()?.onBackPressed()
                }
            }
        })
    }

    protected override fun onFirstLoad(view: View?) {
        setupToolbar()
        this.pagerAdapter = TabFragmentPagerAdapter(getContext(), getChildFragmentManager())
        pagerAdapter?.setTabs(this.createTabItems())
        // Keeps up to three pages on each side of the current one alive, so nearby child fragments
        // survive swiping and keep receiving forwarded playback events.
        viewPager?.setOffscreenPageLimit(3)
        viewPager?.setAdapter(pagerAdapter)
        tabLayout?.setViewPager(viewPager)
        // Falls back to the first tab when the presenter is null.
        tabLayout?.setCurrentTab(getPresenter()?.getCurrentTabIndex() ?: 0)
        val adapter = pagerAdapter
        // Hide the tab strip when there is only a single tab
        tabLayout?.setVisibility(if (adapter != null && adapter.getCount() == 1) 8 else 0)
    }

    /**
     * Turns each (key, title) pair from the presenter into a tab and skips unknown keys, so
     * presenter tabs [example, quiz, grammar] yield two tabs. Tab order follows the presenter's
     * list.
     */
    private fun createTabItems(): List<TabItem> {
        val tabItems = ArrayList<TabItem>()
        for (pair in getPresenter().getTabs()) {
            // Each tab gets its own Bundle carrying the same lesson id, offline flag, extension
            // JSON and privilege.
            val bundle = Bundle()
            bundle.putString("lesson_id", getPresenter().getLessonId())
            bundle.putBoolean("use_offline_data", getPresenter().isUseOfflineData())
            bundle.putString("gd_ext_json", getPresenter().gdExtJson)
            bundle.putInt("extra_lesson_privilege", getPresenter().getLessonPrivilege())
            when (pair.first) {
                "example" -> tabItems.add(
                    TabItem(
                        TabItem.TabInfo(pair.first, pair.second),
                        ExampleSentenceFragment::class.java, bundle
                    )
                )
                "grammar" -> tabItems.add(
                    TabItem(
                        TabItem.TabInfo(pair.first, pair.second),
                        LessonGrammarFragment::class.java, bundle
                    )
                )
                "culture" -> tabItems.add(
                    TabItem(
                        TabItem.TabInfo(pair.first, pair.second),
                        LessonCultureFragment::class.java, bundle
                    )
                )
            }
        }
        return tabItems
    }

    public override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        // getChildFragmentManager throws when the fragment is not attached, so events that arrive
        // after detach are dropped.
        if (getActivity() != null && isAdded()) {
            // Only children that implement the step listener get the event; all other child
            // fragments are skipped.
            getChildFragmentManager().getFragments().forEach { fragment ->
                (fragment as? LessonStepListener)?.onPlaybackStateChanged(state)
            }
        }
    }

    public override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        if (getActivity() != null && isAdded()) {
            getChildFragmentManager().getFragments().forEach { fragment ->
                (fragment as? LessonStepListener)?.onMetadataChanged(metadata)
            }
        }
    }

    /**
     * Empties the map if it exists and does nothing when it is null.
     */
    fun clearCachedViews() {
        val views = this.cachedViews
        if (views != null)
            views.clear()
    }

    protected fun onLazyLoad() {
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown, once the view hierarchy is gone.
        this.clearCachedViews()
    }
}
