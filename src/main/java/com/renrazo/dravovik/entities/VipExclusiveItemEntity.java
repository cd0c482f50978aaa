package com.renrazo.dravovik.entities;

/**
 * One VIP exclusive item and the schema it opens.
 */
public class VipExclusiveItemEntity {
    public String title;
    public String subTitle;
    public String imageUrl;
    public String schema;

    public VipExclusiveItemEntity() {
    }
}
