package com.renrazo.dravovik.entities;

/**
 * A level tab: its id, name, summary and the schema it opens.
 */
public class LevelItem {
    public String id;
    public String name;
    public String summary;
    public String schema;

    public LevelItem() {
    }
}
