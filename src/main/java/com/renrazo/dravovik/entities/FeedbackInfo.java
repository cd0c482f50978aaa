/*
 * Room entity for the "feedback" table, keyed by a caller-supplied int id and Serializable so it
 * can be passed as a whole.
 */
package com.renrazo.dravovik.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "feedback")
public class FeedbackInfo implements Serializable{
    @PrimaryKey
    public int id;
    public int type;
    public String content;
    public String avatar_url;
    public String pub_date;
    public String image_url;
    public String uuid;
    public String app_key;
}
