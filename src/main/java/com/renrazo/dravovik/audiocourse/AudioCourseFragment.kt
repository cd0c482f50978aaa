package com.renrazo.dravovik.audiocourse

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.R
import com.renrazo.dravovik.course.audio.AudioCourseAdapter
import com.renrazo.dravovik.model.nano.RespOfGetAudioCoursePage
import com.renrazo.network.NetRequestProxy

/**
 * The audio course page (//audio_course): asks the backend for the audio course page and lists its
 * audio courses as the course tab's audio rows; when that fails, shows why in place of the page.
 */
class AudioCourseFragment : BaseFragment() {

    private var messageView: TextView? = null
    private val adapter = AudioCourseAdapter(null, null)

    override fun createPresenter(context: Context?): CommonEmptyPresenter {
        return CommonEmptyPresenter(context)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.audio_course_fragment
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        messageView = contentView?.findViewById(R.id.audio_course_message)
        val list = contentView?.findViewById<RecyclerView>(R.id.audio_course_list)
        list?.layoutManager = LinearLayoutManager(context)
        list?.adapter = adapter
    }

    override fun initData() {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().getAudioCoursePage(), object : Callback<RespOfGetAudioCoursePage> {
            override fun onResponse(call: Call<RespOfGetAudioCoursePage>?, response: SsResponse<RespOfGetAudioCoursePage>?) {
                messageView?.visibility = View.GONE
                adapter.setNewData(response?.body()?.latestAudioCourse?.toList())
            }

            // NetRequestProxy sends an answer with a nonzero errNo here as an ApiError carrying
            // the server's errTips.
            override fun onFailure(call: Call<RespOfGetAudioCoursePage>?, t: Throwable?) {
                messageView?.visibility = View.VISIBLE
                messageView?.text = t?.message ?: getString(R.string.audio_course_load_failed)
            }
        })
    }
}
