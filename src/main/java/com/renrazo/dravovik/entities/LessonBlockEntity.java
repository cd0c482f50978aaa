/*
 * Carries one block of a lesson page through an Android Parcel. The Parcel constructor reads type,
 * title and the item list back in the order writeToParcel wrote them, and the framework rebuilds
 * the block through CREATOR.
 */
package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A block of a lesson page: its type, title and items.
 */
public class LessonBlockEntity implements Parcelable {
    public int type;
    public String title;
    public List<LessonBlockItem> blockItems;

    public LessonBlockEntity() {
    }

    protected LessonBlockEntity(Parcel in) {
        type = in.readInt();
        title = in.readString();
        // The items are rebuilt with LessonBlockItem.CREATOR, and a list written as null comes
        // back as null.
        blockItems = in.createTypedArrayList(LessonBlockItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeTypedList(blockItems);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are set.
        return 0;
    }

    public static final Creator<LessonBlockEntity> CREATOR = new Creator<LessonBlockEntity>() {
        @Override
        public LessonBlockEntity createFromParcel(Parcel in) {
            return new LessonBlockEntity(in);
        }

        @Override
        public LessonBlockEntity[] newArray(int size) {
            return new LessonBlockEntity[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<LessonBlockItem> getBlockItems() {
        return blockItems;
    }
}
