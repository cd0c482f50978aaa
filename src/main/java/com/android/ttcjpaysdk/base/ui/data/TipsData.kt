package com.android.ttcjpaysdk.base.ui.data

import com.android.ttcjpaysdk.base.json.JsonConvertible

/**
 * A tips dialog as the cashier's server describes it: a title and its rows.
 */
class TipsData : JsonConvertible {
    @JvmField
    var title: String = ""

    @JvmField
    var content_list: ArrayList<TipsContent> = ArrayList()

    class TipsContent : JsonConvertible {
        @JvmField
        var sub_title: String = ""

        @JvmField
        var sub_content: String = ""
    }
}
