/*
 * System message content whose single text value is stored under the JSON key tips and read or
 * written through getText and setText.
 */
package com.bytedance.learning.customerservicesdk.models.im.entities;

import com.google.gson.annotations.SerializedName;

public class IMSystemContent extends IMBaseContent {

    @SerializedName("tips")
    String tips;

    public String getText() {
        return tips;
    }

    public void setText(String text) {
        this.tips = text;
    }
}
