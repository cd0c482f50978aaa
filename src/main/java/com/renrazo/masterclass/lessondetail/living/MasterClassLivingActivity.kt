/*
 * Hosts a live lesson page: initViews sets up the back button and asks LessonDetailHelper to load
 * data into the view model, and observeLessonDetail reacts to that view model's lessonDetailData.
 * A non-empty living lesson url adds a LivingWebFragment to container aiu once. A blank url or a
 * load error shows the aj3 ExceptionView with retry and back actions. Each non-lifecycle method
 * first asks PatchProxy whether a replacement is supported and returns early if so, while the
 * lifecycle overrides are wrapped in ActivityAgent trace calls instead.
 */
package com.renrazo.masterclass.lessondetail.living

import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.base.arch.ArchViewModel
import com.renrazo.base.arch.BaseArchActivity
import com.renrazo.base.utils.ExceptionViewUtils
import com.renrazo.base.widget.ExceptionView
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.dravovik.R
import com.renrazo.masterclass.lessondetail.LessonDetailHelper
import com.renrazo.network.NetworkUtils
import com.renrazo.network.error.NetworkErrorMapper

class MasterClassLivingActivity : BaseArchActivity() {

    companion object {
        /**
         * Read by every PatchProxy.proxy call in this class, together with the per-method number
         * passed alongside it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getContentViewLayoutId(): Int {
        // R.layout.om is the lesson video header's layout: the live lesson page has one of its own.
        return R.layout.masterclass_living_activity
    }

    /**
     * Delegates to getLivingViewModel so the base class receives the activity-scoped view model.
     */
    override fun getViewModel(): ArchViewModel {
        return getLivingViewModel()
    }

    override fun initViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51492).isSupported) {
            return
        }
        super.initViews()
        findViewById<ImageView>(R.id.ait)?.setOnClickListener {
            onBackPressed()
        }
        // The load starts only after the base setup and the back listener, and retries from
        // showLoadError go through this same loadLessonDetail path.
        loadLessonDetail()
    }

    fun getLivingViewModel(): MasterClassLivingViewModel {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51491)
        if (result.isSupported) {
            return result.result as MasterClassLivingViewModel
        }
        // ViewModelProvider(this) scopes the view model to this activity, so repeated calls return
        // the same instance while the activity lives, including across configuration changes.
        return ViewModelProvider(this).get(MasterClassLivingViewModel::class.java)
    }

    override fun observeLessonDetail() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51489).isSupported) {
            return
        }
        (getArchViewModel() as MasterClassLivingViewModel).lessonDetailData.observe(this, { detail ->
            val url = detail.data?.livingLesson?.url ?: ""
            // A null data, null livingLesson or null url all collapse to "" and take this error
            // branch, the same as an empty url.
            if (url.isEmpty()) {
                showLoadError(Throwable("暂无直播课数据"))
            } else {
                showLivingUrl(url)
                hideLoading()
            }
        }, onLoading = {
            showLoading()
        }, onError = {
            showLoadError(it)
        })
    }

    private fun showLivingUrl(url: String) {
        if (PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 51493).isSupported) {
            return
        }
        // The observer can fire again, for example after a retry, and a fragment already in aiu is
        // kept, so a later url is ignored.
        if (supportFragmentManager.findFragmentById(R.id.aiu) != null) {
            return
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The fragment reads its settings from string arguments, and the on/off flags use "1" as
        // their value.
        fragmentTransaction.add(R.id.aiu, LivingWebFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
                putString("status_bar_color", "black")
                putString("immersive_status_bar", "1")
                putString("hide_back_btn", "1")
                putString("bounce_disable", "1")
            }
        })
        // commitAllowingStateLoss lets the add go through even if the observer fires after the
        // activity state has been saved, at the cost of the transaction possibly being lost on
        // restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun showLoading() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51487).isSupported) {
            return
        }
        super.showLoading()
        // The null-safe call means a layout without aj3 simply shows no overlay.
        findViewById<ExceptionView>(R.id.aj3)?.show()
    }

    override fun hideLoading() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51499).isSupported) {
            return
        }
        super.hideLoading()
        findViewById<ExceptionView>(R.id.aj3)?.hide()
    }

    private fun showLoadError(e: Throwable) {
        if (PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 51495).isSupported) {
            return
        }
        // With a network, the ExceptionView shows the error as mapped by NetworkErrorMapper;
        // without one, ExceptionViewUtils shows aj3 with no error passed. Both give a retry
        // callback that reruns loadLessonDetail and a back callback that calls onBackPressed, each
        // returning true.
        if (NetworkUtils.isNetworkAvailable(getAppContext())) {
            findViewById<ExceptionView>(R.id.aj3)?.show(
                Handler.Callback { loadLessonDetail(); true },
                Handler.Callback { onBackPressed(); true },
                NetworkErrorMapper.map(e)
            )
        } else {
            ExceptionViewUtils.show(
                findViewById<ExceptionView>(R.id.aj3),
                Handler.Callback { loadLessonDetail(); true },
                Handler.Callback { onBackPressed(); true }
            )
        }
    }

    private fun loadLessonDetail() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51496).isSupported) {
            return
        }
        // Results come back through lessonDetailData, which observeLessonDetail watches, so
        // nothing is returned here.
        LessonDetailHelper.load(getArchViewModel() as MasterClassLivingViewModel)
    }

    override fun onCreate(bundle: Bundle?) {
        // The start and end trace calls bracket super.onCreate so the recorded span covers the
        // base class work.
        ActivityAgent.onTrace("com.renrazo.masterclass.lessondetail.living.MasterClassLivingActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.renrazo.masterclass.lessondetail.living.MasterClassLivingActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.masterclass.lessondetail.living.MasterClassLivingActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.masterclass.lessondetail.living.MasterClassLivingActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.masterclass.lessondetail.living.MasterClassLivingActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.masterclass.lessondetail.living.MasterClassLivingActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.masterclass.lessondetail.living.MasterClassLivingActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}
