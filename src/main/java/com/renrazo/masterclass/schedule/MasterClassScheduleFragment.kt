/*
 * Shows a course's schedule. onViewCreated wires the list and requests the schedule for the
 * course_id argument. toItems flattens the response into rows, a unit plan row followed by that
 * unit's lessons, and show or showMessage puts either the rows or a text into the message view.
 * The answer comes back through a callback, so every path that touches the view first checks
 * isAdded.
 */
package com.renrazo.masterclass.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiError
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.RespOfMasterClassGetSchedule
import com.renrazo.masterclass.MasterClassAdapter
import com.renrazo.masterclass.model.MasterClassItemData
import com.renrazo.masterclass.model.UnitPlanInfo
import com.renrazo.network.NetworkExecutor

/**
 * A master class's schedule (//master_class/schedule?course_id=N): its units, each with its plan
 * and lessons, in the master class list.
 */
class MasterClassScheduleFragment : Fragment() {
    /**
     * Created along with the fragment; only show fills it, through setNewData.
     */
    private val adapter = MasterClassAdapter(ArrayList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.masterclass_fragment_schedule, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setPageName("master_class_schedule")
        view.findViewById<RecyclerView>(R.id.masterclass_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MasterClassScheduleFragment.adapter
        }
        // The argument is read as any type and turned into text, so a numeric id also works. A
        // missing one becomes "", which is still sent.
        val courseId = arguments?.get("course_id")?.toString() ?: ""
        NetworkExecutor.enqueue(ApiFactory.getEzClientApi().masterClassGetSchedule(courseId), object : Callback<RespOfMasterClassGetSchedule> {
            override fun onResponse(call: Call<RespOfMasterClassGetSchedule>?, response: SsResponse<RespOfMasterClassGetSchedule>?) {
                // A null response or body becomes an empty list, which show turns into the
                // empty-schedule message.
                show(toItems(response?.body()))
            }

            override fun onFailure(call: Call<RespOfMasterClassGetSchedule>?, t: Throwable?) {
                if (!isAdded) return
                // Only an ApiError carries tips. Any other failure, or empty tips, falls back to
                // the generic server error text.
                val tips = (t as? ApiError)?.mErrorTips
                showMessage(if (tips.isNullOrEmpty()) getString(R.string.ol_server_error) else tips)
            }
        })
    }

    private fun toItems(resp: RespOfMasterClassGetSchedule?): List<MasterClassItemData> {
        val items = ArrayList<MasterClassItemData>()
        resp?.units?.forEach { unit ->
            items.add(MasterClassItemData(2).apply { unitPlan = UnitPlanInfo(unit.title, unit.desc) })
            unit.lessons?.forEach { lesson ->
                if (lesson.lessonType == 2 && (lesson.lessonStatus == 5 || lesson.lessonStatus == 6)) items.add(MasterClassItemData(5).apply { liveLesson = lesson })
                else items.add(MasterClassItemData(3).apply { lessonMeta = lesson })
            }
        }
        return items
    }

    private fun show(items: List<MasterClassItemData>) {
        if (!isAdded) return
        if (items.isEmpty()) {
            showMessage(getString(R.string.masterclass_schedule_empty))
            return
        }
        // The message view is hidden once rows arrive, so an earlier failure text doesn't stay
        // visible.
        view?.findViewById<TextView>(R.id.masterclass_message)?.visibility = View.GONE
        adapter.setNewData(items)
    }

    private fun showMessage(text: String) {
        if (!isAdded) return
        view?.findViewById<TextView>(R.id.masterclass_message)?.apply {
            visibility = View.VISIBLE
            this.text = text
        }
    }
}
