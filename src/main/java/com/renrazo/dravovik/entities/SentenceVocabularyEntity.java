/*
 * A word placed in a sentence by character range together with its VocabularyEntity, sent as a
 * Parcelable; SentenceEntity rebuilds lists of it through CREATOR, and the nested word travels
 * inside the same Parcel.
 */
package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A word of a sentence, at startIndex to endIndex, with the word it stands for.
 */
public class SentenceVocabularyEntity implements Parcelable {
    public int startIndex;
    public int endIndex;
    public VocabularyEntity vocabulary;

    public SentenceVocabularyEntity() {
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public VocabularyEntity getVocabulary() {
        return vocabulary;
    }

    public void setVocabulary(VocabularyEntity vocabulary) {
        this.vocabulary = vocabulary;
    }

    protected SentenceVocabularyEntity(Parcel in) {
        startIndex = in.readInt();
        endIndex = in.readInt();
        // readParcelable needs a class loader that can find VocabularyEntity, and it returns null
        // when null was written, so a sentence word without vocabulary stays without one.
        vocabulary = in.readParcelable(VocabularyEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeInt(startIndex);
        dest.writeInt(endIndex);
        // writeParcelable records the class name before the word's fields, which lets
        // readParcelable above recreate it; the flags are handed down unchanged.
        dest.writeParcelable(vocabulary, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SentenceVocabularyEntity> CREATOR = new Creator<SentenceVocabularyEntity>() {
        @Override
        public SentenceVocabularyEntity createFromParcel(Parcel in) {
            return new SentenceVocabularyEntity(in);
        }

        @Override
        public SentenceVocabularyEntity[] newArray(int size) {
            return new SentenceVocabularyEntity[size];
        }
    };
}
