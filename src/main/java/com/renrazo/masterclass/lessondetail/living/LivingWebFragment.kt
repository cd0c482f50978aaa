package com.renrazo.masterclass.lessondetail.living

import com.renrazo.base.web.CommonWebFragment

/** The live class: the web page at the url the live lesson gives, inside the live lesson page. */
class LivingWebFragment : CommonWebFragment()
