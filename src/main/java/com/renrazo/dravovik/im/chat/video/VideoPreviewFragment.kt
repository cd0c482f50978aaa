/*
 * Plays one video, whose address comes from the fragment's "url" argument, in a media view from
 * the fragment's layout, starting as soon as the views are set up. The player is built and started
 * in initViews and released in onDestroyView. Its playback layer callback closes the host activity
 * when it is asked to show.
 */
package com.renrazo.dravovik.im.chat.video

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.videoshop.VideoPlayer
import com.renrazo.dravovik.videoshop.layer.PlaybackLayer
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView

class VideoPreviewFragment : BaseVmFragment() {
    private val videoContext by unsafeLazy { VideoContext.getVideoContext(context) }

    /**
     * Scoped to this fragment's own ViewModelStore, so repeated calls return the same instance.
     */
    fun createPreviewViewModel(): VideoPreviewViewModel {
        return ViewModelProvider(this).get(VideoPreviewViewModel::class.java)
    }

    override fun createViewModel(): BaseViewModel = createPreviewViewModel()

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        // A missing bundle or argument becomes an empty string rather than null.
        val url = arguments?.getString("url").orEmpty()
        loadVideo(url)
    }

    private fun loadVideo(url: String) {
        // If there is no view yet or it lacks the media view, nothing is built or played.
        view?.findViewById<SimpleMediaView>(R.id.aa_)?.run {
            VideoPlayer.VideoPlayerBuilder(this)
                    .setSeekDisabled(true)
                    .setVideoUrl(url)
                    .setShowMoreButton(false)
                    .setShowBackButton(false)
                    .setShowTitle(true)
                    .enableDefaultLayers()
                    .setLayerCallback(object : PlaybackLayer {
                        override fun release() {}

                        override fun hide() {}

                        override fun show() {
                            activity?.finish()
                        }
                    }).build()
            setTextureLayout(2)
            play()
        }
    }

    override fun onDestroyView() {
        // Released before super so that the view still exists for requireView.
        requireView().findViewById<SimpleMediaView>(R.id.aa_).release()
        super.onDestroyView()
    }

    override fun getContentViewLayoutId(): Int = R.layout.jn
}
