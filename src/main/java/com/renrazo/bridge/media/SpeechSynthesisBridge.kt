package com.renrazo.bridge.media

/** The speech functions under the older index's name: SpeechSynthesisBridgeModule. */
class SpeechSynthesisBridge : SpeechSynthesisBridgeModule()
