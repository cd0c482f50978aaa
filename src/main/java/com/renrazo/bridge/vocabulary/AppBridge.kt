package com.renrazo.bridge.vocabulary

/** app.vocabularyCorrect under the older index's name: VocabularyCorrectBridge. */
class AppBridge : VocabularyCorrectBridge()
