/*
 * Holds one nullable subtitle type value and nothing else.
 */
package com.renrazo.dravovik.courses.video

class SubtitleType(val subtitleType: Int?) {
}
