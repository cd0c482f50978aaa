package com.renrazo.dravovik.entities;

/**
 * One bonus (prize) of a clock-in: its image, title and subtitle.
 */
public class BonusItemEntity {
    public String imageUrl;
    public String title;
    public String subtitle;

    public BonusItemEntity() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /** The prize image, under the name the popup mappers set it (imgUrl). */
    public void setImgUrl(String imgUrl) {
        this.imageUrl = imgUrl;
    }
}
