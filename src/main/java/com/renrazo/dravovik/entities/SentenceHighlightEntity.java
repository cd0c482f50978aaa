/*
 * One highlighted span of a sentence's text with its colour string, sent as a Parcelable;
 * SentenceEntity reads lists of it through CREATOR, so the write order and the read order here
 * must match.
 */
package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A highlighted range of a sentence, from startIndex to endIndex.
 */
public class SentenceHighlightEntity implements Parcelable {
    public int startIndex;
    public int endIndex;
    public String color;

    public SentenceHighlightEntity() {
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    /**
     * Reads startIndex, endIndex and color in exactly the order writeToParcel writes them;
     * changing the order on one side only puts each value into the wrong field.
     */
    protected SentenceHighlightEntity(Parcel in) {
        startIndex = in.readInt();
        endIndex = in.readInt();
        color = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeInt(startIndex);
        dest.writeInt(endIndex);
        dest.writeString(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SentenceHighlightEntity> CREATOR = new Creator<SentenceHighlightEntity>() {
        @Override
        public SentenceHighlightEntity createFromParcel(Parcel in) {
            return new SentenceHighlightEntity(in);
        }

        @Override
        public SentenceHighlightEntity[] newArray(int size) {
            // Gives an array of nulls of the asked size for the Parcel code to fill.
            return new SentenceHighlightEntity[size];
        }
    };
}
