package com.renrazo.dravovik.audio

import android.net.Uri
import com.renrazo.base.network.ApiFactory
import com.ss.ttvideoengine.DataSource

/**
 * Where the video engine asks for the play info of an audio given only by its video id: the
 * backend's media play request for that id, with the engine's own parameters added.
 */
class AudioDataSource(private val vid: String) : DataSource {
    override fun apiForFetcher(params: MutableMap<String, String>?, apiVersion: Int): String {
        val builder = Uri.parse(ApiFactory.getHost() + "/ez/studentapp/v15/mediaPlay").buildUpon()
                .appendQueryParameter("vid", vid)
        params?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
