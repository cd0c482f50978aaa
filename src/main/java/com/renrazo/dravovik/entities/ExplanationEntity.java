package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One meaning of a word, with its part of speech.
 */
public class ExplanationEntity implements Parcelable {
    public String partOfSpeech;
    public String meaning;

    public ExplanationEntity() {
    }

    /** The part of speech, so a meaning can be taken apart as (partOfSpeech, meaning). */
    public String component1() {
        return partOfSpeech;
    }

    public String component2() {
        return meaning;
    }

    protected ExplanationEntity(Parcel in) {
        partOfSpeech = in.readString();
        meaning = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeString(partOfSpeech);
        dest.writeString(meaning);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExplanationEntity> CREATOR = new Creator<ExplanationEntity>() {
        @Override
        public ExplanationEntity createFromParcel(Parcel in) {
            return new ExplanationEntity(in);
        }

        @Override
        public ExplanationEntity[] newArray(int size) {
            return new ExplanationEntity[size];
        }
    };
}
