/*
 * Wraps a lesson's word list so it can pass through an Android Parcel. Only the list is written,
 * and the Parcel constructor reads it back with VocabularyEntity.CREATOR.
 */
package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The words of a lesson.
 */
public class LessonVocabularyEntity implements Parcelable {
    public List<VocabularyEntity> vocabularyList;

    public LessonVocabularyEntity() {
    }

    protected LessonVocabularyEntity(Parcel in) {
        // A null list that was written out is read back as null, and an empty one as an empty
        // list.
        vocabularyList = in.createTypedArrayList(VocabularyEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeTypedList(vocabularyList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing special, such as a file descriptor, is in the contents.
        return 0;
    }

    public static final Creator<LessonVocabularyEntity> CREATOR = new Creator<LessonVocabularyEntity>() {
        @Override
        public LessonVocabularyEntity createFromParcel(Parcel in) {
            return new LessonVocabularyEntity(in);
        }

        @Override
        public LessonVocabularyEntity[] newArray(int size) {
            return new LessonVocabularyEntity[size];
        }
    };
}
