/*
 * Models one comment, building it from a server JSON object or rebuilding it from a Parcel, and
 * holds its replies as a nested list of Comment objects. Replies are parsed recursively and
 * parcelled recursively, so a whole comment tree moves as one value. writeToParcel and the Parcel
 * constructor must keep exactly the same field order, or every field read after the first mismatch
 * is wrong.
 */
package com.renrazo.dravovik.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Comment implements Parcelable {

    public static final String ROLE_ADMIN = "admin_admin";

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    /**
     * Key names in the JSON comment object; getString throws JSONException if any of ID through
     * ROLE is absent, so all of them are required.
     */
    public static final String ID = "id";
    public static final String SENDER_ID = "sender_id";
    public static final String SENDER_NAME = "sender_name";
    public static final String BIO = "bio";
    public static final String AVATAR_URL = "avatar_url";
    public static final String BODY = "body";
    public static final String DATE = "date";
    public static final String LINK = "link";
    public static final String SEND_FROM = "send_from";
    public static final String ROLE = "role";
    public static final String COMMENT = "comment";
    public static final String REPLIES = "replies";


    public int id;
    public int senderId;
    public String senderName;
    public String bio;
    public String avatarUrl;
    public String body;
    public String date;
    public String link;
    public String sendFrom;
    public String role;
    /**
     * Kept as a byte so it can go through writeByte and readByte directly; the JSON constructor
     * sets it to 0 for top-level comments and for their replies alike.
     */
    public byte isReply = 0;
    public ArrayList<Comment> replies;

    private Comment(Parcel in) {
        id = in.readInt();
        senderId = in.readInt();
        senderName = in.readString();
        bio = in.readString();
        avatarUrl = in.readString();
        body = in.readString();
        date = in.readString();
        link = in.readString();
        sendFrom = in.readString();
        role = in.readString();
        isReply = in.readByte();
        // readTypedList fills an existing list rather than creating one, so the list must be
        // allocated first.
        replies = new ArrayList<>();
        in.readTypedList(replies, Comment.CREATOR);
    }

    public Comment(JSONObject o) throws JSONException {
        // Both ids arrive as JSON strings; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException, not JSONException.
        id = Integer.parseInt(o.getString(ID));
        senderId = Integer.parseInt(o.getString(SENDER_ID));
        senderName = o.getString(SENDER_NAME);
        bio = o.getString(BIO);
        avatarUrl = o.getString(AVATAR_URL);
        body = o.getString(BODY);
        date = o.getString(DATE);
        link = o.getString(LINK);
        sendFrom = o.getString(SEND_FROM);
        role = o.getString(ROLE);

        isReply = 0;
        replies = new ArrayList<>();
        // The replies key is optional, leaving an empty list when missing; each element is parsed
        // with this same constructor, so replies of replies are built too.
        if (o.has(REPLIES)) {
            JSONArray replies_raw = o.getJSONArray(REPLIES);
            for (int i = 0; i < replies_raw.length(); i++) {
                replies.add(new Comment(replies_raw.getJSONObject(i)));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(senderId);
        dest.writeString(senderName);
        dest.writeString(bio);
        dest.writeString(avatarUrl);
        dest.writeString(body);
        dest.writeString(date);
        dest.writeString(link);
        dest.writeString(sendFrom);
        dest.writeString(role);
        dest.writeByte(isReply);
        // Writes each reply through its own writeToParcel, so nested replies recurse to any depth.
        dest.writeTypedList(replies);
    }
}
