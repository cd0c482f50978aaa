package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A section of the discovery page: its title and button, the schemas to view all and load more,
 * how it is laid out (displayType 1: images) and its lessons.
 */
public class DiscoverySectionEntity {
    public String title;
    public String buttonText;
    public String schema;
    public String loadMoreSchema;
    public int displayType;
    public List<AudioItem> items;

    public DiscoverySectionEntity() {
    }
}
