package com.renrazo.dravovik.courses

/**
 * The page a web (text) lesson shows: its content (an HTML fragment) in a page that fits the
 * screen's width.
 */
object LessonHtmlHelper {
    @JvmStatic
    fun buildHtml(content: String?): String {
        return "<html><head><meta charset=\"utf-8\"/>" +
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/></head>" +
            "<body>" + (content ?: "") + "</body></html>"
    }
}
