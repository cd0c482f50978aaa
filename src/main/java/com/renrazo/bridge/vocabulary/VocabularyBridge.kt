package com.renrazo.bridge.vocabulary

/** app.vocabularyCollect under the older index's name: the bridge_js module of that name. */
class VocabularyBridge : com.renrazo.bridge_js.vocabulary.VocabularyCollectBridge()
