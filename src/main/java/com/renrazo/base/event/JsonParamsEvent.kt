package com.renrazo.base.event

import org.json.JSONObject

/**
 * params may be null; the event keeps whatever JSONObject reference it was given.
 */
class JsonParamsEvent(var params: JSONObject?)
