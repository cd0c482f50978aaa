package com.renrazo.dravovik.camp

import com.renrazo.base.web.CommonWebFragment

/**
 * The camp centre (//camp/center): the web page of the camps, at the url its link carries. The
 * camp pages it leads to know they came from here by the source "CampCenter".
 */
class CampCenterFragment : CommonWebFragment()
