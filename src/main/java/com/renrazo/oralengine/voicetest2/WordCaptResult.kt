/*
 * Records one correction: the original and corrected tokens with their positions, the error type
 * and its Chinese label, and a score. Every field has a default, so an empty instance can be
 * filled in later.
 */
package com.renrazo.oralengine.voicetest2

data class WordCaptResult(var originalToken: String = "", // 原单词
                          var originalIndex: Int = 0, // 原单词位置
                          var correctedToken: String = "", // 修正后单词
                          var correctedIndex: Int = 0, // 修正后的单词位置
                          var errorType: String = "", // 修正类型
                          var errorTypeCn: String = "", // 修正类型中文
                          var errorScore: Double = 0.0
)
