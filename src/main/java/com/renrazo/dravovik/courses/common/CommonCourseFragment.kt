package com.renrazo.dravovik.courses.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.testresult.LevelLessonLoader
import com.renrazo.dravovik.entities.CellEntity

/**
 * A level's lessons, one tab of the level result page (its sub_tab_id names the level): loads
 * them, lists them (a tap opens the lesson) and hands them to the page's batch download
 * ([downloadItems]). An empty level or a failed load shows a message; a tap on it loads again.
 */
open class CommonCourseFragment : Fragment(), BaseListLoader.LoadListener {
    private val loader by lazy { LevelLessonLoader(arguments?.getString("sub_tab_id") ?: "").also { it.listener = this } }
    private val adapter = LessonAdapter()
    private var messageView: TextView? = null

    /** the lessons shown, for the page's batch download */
    val downloadItems: List<CellEntity>
        get() = loader.items

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.common_course_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.common_course_list)
        list.layoutManager = LinearLayoutManager(context)
        adapter.bindToRecyclerView(list)
        adapter.setOnItemClickListener { _, _, position ->
            SchemaHandler.openSchema(context, adapter.getItem(position)?.audioItem?.schema)
        }
        messageView = view.findViewById(R.id.common_course_message)
        messageView?.setOnClickListener { loader.refresh() }
        loader.refresh()
    }

    override fun onLoadFinished(isRefresh: Boolean, success: Boolean, error: Throwable?) {
        if (view == null) return
        adapter.setNewData(ArrayList(loader.items))
        val message = when {
            !success -> R.string.common_course_load_failed
            loader.items.isEmpty() -> R.string.common_course_empty
            else -> 0
        }
        messageView?.visibility = if (message == 0) View.GONE else View.VISIBLE
        if (message != 0) messageView?.setText(message)
    }

    override fun onDestroyView() {
        messageView = null
        super.onDestroyView()
    }

    /** one row per lesson: its title and the level it belongs to */
    private class LessonAdapter : BaseQuickAdapter<CellEntity, BaseViewHolder>(R.layout.common_course_lesson_item) {
        override fun convert(helper: BaseViewHolder, item: CellEntity?) {
            val lesson = item?.lesson
            helper.setText(R.id.common_course_lesson_title, lesson?.title ?: "")
            helper.setText(R.id.common_course_lesson_level, lesson?.levelName ?: "")
        }
    }
}
