/*
 * Inflates one RecyclerView row and exposes three section holders, each built over a ViewStub in
 * that row, plus an exception view. The page controller must be set through setPageController
 * before initViews, because initViews passes the current controller into each section holder it
 * builds. Binding, expansion, clicks, refreshes and events are forwarded to the controller
 * unchanged, and each of these calls does nothing while the controller is null.
 */
package com.renrazo.wordtutor.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.base.widget.ExceptionView
import com.renrazo.dravovik.R
import com.renrazo.wordtutor.mainprocess.enties.VocEntity

class WordTutorVocViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parentView.context).inflate(R.layout.xw, parentView, false)), SectionProvider {
    private var planStub: ViewStub? = null
    private var learningStub: ViewStub? = null
    private var completeStub: ViewStub? = null
    private var unlearnSectionHolder: UnlearnSectionHolder? = null
    private var learningSectionHolder: LearningSectionHolder? = null
    private var completeSectionHolder: CompleteSectionHolder? = null
    private var exceptionView: ExceptionView? = null
    /**
     * Guards initViews so the stubs are looked up and the holders built only once per view holder,
     * even when the row is bound again.
     */
    private var initialized: Boolean = false
    private var pageController: WordTutorVocPageController? = null

    override val unlearnSection: UnlearnSectionHolder?
        get() = unlearnSectionHolder

    override val learningSection: LearningSectionHolder?
        get() = learningSectionHolder

    override val completeSection: CompleteSectionHolder?
        get() = completeSectionHolder


    fun setPageController(pageController: WordTutorVocPageController) {
        this.pageController = pageController
    }

    /**
     * init section
     */
    fun initViews() {
        if (initialized) {
            return
        }
        planStub = itemView.findViewById(R.id.b6k) as ViewStub?
        learningStub = itemView.findViewById(R.id.bu5) as ViewStub?
        completeStub = itemView.findViewById(R.id.wa) as ViewStub?
        exceptionView = itemView.findViewById(R.id.am8) as ExceptionView?
        unlearnSectionHolder = UnlearnSectionHolder(planStub, pageController)
        learningSectionHolder = LearningSectionHolder(learningStub, pageController)
        completeSectionHolder = CompleteSectionHolder(completeStub, pageController)
        initialized = true

    }

    /**
     * Only data and position reach the controller; index is not used.
     */
    fun bind(data: VocEntity?, index: Int, position: Int) {
        val pc = pageController
        pc?.bind(data, position)
    }

    /**
     * Only the flag is forwarded; position is not used.
     */
    fun setExpanded(position: Int, isExpanded: Boolean) {
        val pc = pageController
        pc?.setExpanded(isExpanded)
    }

    fun onItemClick(position: Int) {
        val pc = pageController
        pc?.onItemClick(position)
    }
    /**
     * Until initViews has run, exceptionView is null, so this method and hideException do nothing.
     */
    override fun showException() {
        exceptionView?.showLoading()
    }

    override fun hideException() {
        exceptionView?.hideLoading()
    }

    fun refreshPage() {
        val pc = pageController
        pc?.refreshPage()
    }

    fun onEvent(event: VocPageEvent) {
        val pc = pageController
        pc?.onEvent(event)
    }

}
