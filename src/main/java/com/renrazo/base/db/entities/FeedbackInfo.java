/*
 * Defines one Room row in the "feedback" table, keyed by id, with its text, image and avatar URLs,
 * stored as strings.
 */
package com.renrazo.base.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "feedback")
public class FeedbackInfo implements Serializable {

    /**
     * Has no autoGenerate, so the caller sets each id, and a duplicate id clashes on insert.
     */
    @PrimaryKey
    public int id;
    public String uuid;
    public int type;
    public String app_key;
    public String content;
    public String image_url;
    public String pub_date;
    public String avatar_url;
}
