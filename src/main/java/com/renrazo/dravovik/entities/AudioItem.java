package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A lesson as the audio lists and the player hold it: its ids, the lesson, the image and schema,
 * the cell type it came from (4: a real-person lesson), its type code and whether it is a
 * favourite.
 */
public class AudioItem implements Parcelable {
    public String lessonId;
    public String audioId;
    public LessonEntity lesson;
    public String imageUrl;
    public String schema;
    public int cellType;
    public int typeCode;
    public boolean favored;

    public AudioItem() {
    }

    protected AudioItem(Parcel in) {
        lessonId = in.readString();
        audioId = in.readString();
        lesson = in.readParcelable(LessonEntity.class.getClassLoader());
        imageUrl = in.readString();
        schema = in.readString();
        cellType = in.readInt();
        typeCode = in.readInt();
        favored = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeString(lessonId);
        dest.writeString(audioId);
        dest.writeParcelable(lesson, flags);
        dest.writeString(imageUrl);
        dest.writeString(schema);
        dest.writeInt(cellType);
        dest.writeInt(typeCode);
        dest.writeByte((byte) (favored ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AudioItem> CREATOR = new Creator<AudioItem>() {
        @Override
        public AudioItem createFromParcel(Parcel in) {
            return new AudioItem(in);
        }

        @Override
        public AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }
    };
}
