/*
 * Gson-mapped body of a text message; SerializedName ties the field to the JSON key "text", so
 * renaming the field leaves the format unchanged.
 */
package com.bytedance.learning.customerservicesdk.models.im.entities;

import com.google.gson.annotations.SerializedName;

/** The content of a text message: {"text": ...}. */
public class IMTextContent extends IMBaseContent {
    @SerializedName("text")
    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
