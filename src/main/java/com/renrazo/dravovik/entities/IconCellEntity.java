package com.renrazo.dravovik.entities;

/**
 * An icon cell: what a tap does (action and call type), the schema it opens and the H5 popup
 * content some actions show.
 */
public class IconCellEntity {
    public int actionType;
    public int callType;
    public String schema;
    public String popupContentH5;
    public String iconUrl;
    public String title;

    public IconCellEntity() {
    }
}
