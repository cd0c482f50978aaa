package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A word written one way in a sentence (original) and spoken another (english), with the range
 * of each in its text.
 */
public class OralWordEntity implements Parcelable {
    public String originalText;
    public String englishText;
    public int originalStartIndex;
    public int originalEndIndex;
    public int englishStartIndex;
    public int englishEndIndex;

    public OralWordEntity() {
    }

    protected OralWordEntity(Parcel in) {
        originalText = in.readString();
        englishText = in.readString();
        originalStartIndex = in.readInt();
        originalEndIndex = in.readInt();
        englishStartIndex = in.readInt();
        englishEndIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeString(originalText);
        dest.writeString(englishText);
        dest.writeInt(originalStartIndex);
        dest.writeInt(originalEndIndex);
        dest.writeInt(englishStartIndex);
        dest.writeInt(englishEndIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OralWordEntity> CREATOR = new Creator<OralWordEntity>() {
        @Override
        public OralWordEntity createFromParcel(Parcel in) {
            return new OralWordEntity(in);
        }

        @Override
        public OralWordEntity[] newArray(int size) {
            return new OralWordEntity[size];
        }
    };
}
