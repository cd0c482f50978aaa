/*
 * Builds an in-app dictionary deep link whose url parameter holds an encoded page address carrying
 * the query and a JSON extras block, repeated once at the outer level.
 */
package com.renrazo.xspace.utils

object DictionaryUrls {
    /**
     * Arguments are inserted unencoded; content and enterFrom appear twice, double-encoded inside
     * the nested url and single-encoded outside.
     */
    fun buildUrl(target: String, enterFrom: String = "key_words", content: String = "dictionary") =
        "ollocal://dictionary/detail?url=https%3A%2F" +
                "%2Fm.learning.example%2Fofflinetpl%2Fez_fe_client%2Ftemplate%2F" +
                "dictionary.html%3Fquery%3D$target%26gd_ext_json%3D%257B%2522content%" +
                "2522%253A%2522$content%2522%252C%2522enter_from%2522" +
                "%253A%2522$enterFrom%2522%257D&gd_ext_json=%7B%22content%22%3A%22" +
                "$content%22%2C%22enter_from%22%3A%22$enterFrom%22%7D"
}
