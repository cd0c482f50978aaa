package com.renrazo.dravovik.entities;

/**
 * A change to sync to the cloud: the action (0: delete), the user and the id of the item.
 */
public class CloudDataEntity {
    public int action;
    public String user_id;
    public String cloud_id;

    public CloudDataEntity() {
    }
}
