package com.renrazo.dravovik.entities;

/**
 * A popup the app shows as a one-image notice: its id, name and type for the logs, the image,
 * where a tap leads (url with its action and call type) and extra log text.
 */
public class ActivityPopupInfo {
    public int id;
    public String name = "";
    public int type;
    public String imageUrl = "";
    public String extra = "";
    public String url = "";
    public int actionType;
    public int callType;

    public ActivityPopupInfo() {
    }

    /**
     * The image URL under the name the push handlers write it (imgUrl); it is the same field as
     * imageUrl, which the notice popup reads.
     */
    public String getImgUrl() {
        return imageUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imageUrl = imgUrl;
    }

    /**
     * Adds a popup's content text to extra, which the show and click logs carry; texts appended
     * earlier stay in front, separated by a comma.
     */
    public void appendContent(String content) {
        if (content == null || content.isEmpty()) {
            return;
        }
        extra = (extra == null || extra.isEmpty()) ? content : extra + "," + content;
    }
}
