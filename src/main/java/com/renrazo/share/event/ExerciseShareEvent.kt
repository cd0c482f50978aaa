package com.renrazo.share.event

import org.json.JSONObject

/** The exercise page's script asks to share; data holds its "share_info". */
class ExerciseShareEvent(@JvmField val data: JSONObject?)
