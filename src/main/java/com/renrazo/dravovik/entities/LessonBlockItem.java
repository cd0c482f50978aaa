package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of a lesson block: its type, title, the schema it opens, its images, its privilege
 * status and the pass line of its test.
 */
public class LessonBlockItem implements Parcelable {
    public int type;
    public String title;
    public String schema;
    public String imageUrl;
    public String odditionalImageUrl;
    public String foreshowImage;
    public int privilegeStatus;
    public int passLine;
    /** The line shown under the item's title (e.g. how far the user got). */
    public String desc;

    public LessonBlockItem() {
    }

    protected LessonBlockItem(Parcel in) {
        type = in.readInt();
        title = in.readString();
        schema = in.readString();
        imageUrl = in.readString();
        odditionalImageUrl = in.readString();
        foreshowImage = in.readString();
        privilegeStatus = in.readInt();
        passLine = in.readInt();
        desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(schema);
        dest.writeString(imageUrl);
        dest.writeString(odditionalImageUrl);
        dest.writeString(foreshowImage);
        dest.writeInt(privilegeStatus);
        dest.writeInt(passLine);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LessonBlockItem> CREATOR = new Creator<LessonBlockItem>() {
        @Override
        public LessonBlockItem createFromParcel(Parcel in) {
            return new LessonBlockItem(in);
        }

        @Override
        public LessonBlockItem[] newArray(int size) {
            return new LessonBlockItem[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOdditionalImageUrl() {
        return odditionalImageUrl;
    }

    public String getDesc() {
        return desc;
    }
}
