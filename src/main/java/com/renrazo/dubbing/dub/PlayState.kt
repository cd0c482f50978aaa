package com.renrazo.dubbing.dub

/** What a dubbing page remembers of its video's playing. */
class PlayState {
    /** a play of the current video is still to be logged (detail page) */
    var shouldReportDetailPlay: Boolean = false

    /** the key-words tab is shown (the preview's video then stays paused) */
    var isKeywordsTabSelected: Boolean = false

    /** the video may play by itself when the page shows */
    var autoPlayEnabled: Boolean = true

    /** a play of the video is still to be logged (preview page) */
    var shouldReportPlay: Boolean = true

    /** the last play position (ms) */
    var playProgress: Int = 0

    /** the video was played once */
    var hasPlayedOnce: Boolean = false

    /** the page logs its close */
    var shouldLogClose: Boolean = true

    /** the audio player plays beside the video (dubbing page) */
    var audioPlaying: Boolean = false

    /** the progress bar does not follow the video (the user is seeking it) */
    var progressPaused: Boolean = false
}
