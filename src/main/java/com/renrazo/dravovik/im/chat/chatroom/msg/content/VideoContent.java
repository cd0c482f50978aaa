/*
 * Video message payload: the "__files" JSON object is read into videoList, and its "cover" entry
 * is parsed with FileInfo's fields into videoList.image.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.content;

import com.google.gson.annotations.SerializedName;

public class VideoContent extends BaseContent {

    public static class CoverInfo extends FileContent.FileInfo {
    }

    public static class VideoList {
        @SerializedName("cover")
        public CoverInfo image;
    }

    @SerializedName("__files")
    public VideoList videoList;
}
