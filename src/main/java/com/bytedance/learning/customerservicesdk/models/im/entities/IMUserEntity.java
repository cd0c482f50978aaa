/*
 * User record mapped from JSON, where avatarUrl and userId come from the snake_case keys
 * avatar_url and user_id, and name keeps its own field name as its key.
 */
package com.bytedance.learning.customerservicesdk.models.im.entities;

import com.google.gson.annotations.SerializedName;

public class IMUserEntity {
    @SerializedName("avatar_url")
    public String avatarUrl;
    public String name;
    @SerializedName("user_id")
    public String userId;

    @Override
    public String toString() {
        return "IMUserEntity{" +
                "avatarUrl='" + avatarUrl + '\'' +
                ", name='" + name + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
