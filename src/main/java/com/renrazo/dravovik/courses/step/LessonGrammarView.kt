package com.renrazo.dravovik.courses.step

import com.renrazo.base.pagelist.PageListView

/** The grammar step's page: the list of the lesson's grammar points. */
interface LessonGrammarView : PageListView
