/*
 * Payload for file messages; Gson maps the JSON key "__files" to fileList, and FileInfo maps type,
 * mime and remoteURL.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.content;

import com.google.gson.annotations.SerializedName;

public class FileContent extends BaseContent {

    public static class FileInfo {
        @SerializedName("type")
        public String fileType;
        @SerializedName("mime")
        public String mimeType;
        @SerializedName("remoteURL")
        public String remoteUrl;
    }

    public static class FileList {
    }

    @SerializedName("__files")
    public FileList fileList;
}
