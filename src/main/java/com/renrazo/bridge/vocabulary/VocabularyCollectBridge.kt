package com.renrazo.bridge.vocabulary

/** app.vocabularyCollect of the bridge index: the bridge_js module of that name. */
class VocabularyCollectBridge : com.renrazo.bridge_js.vocabulary.VocabularyCollectBridge()
