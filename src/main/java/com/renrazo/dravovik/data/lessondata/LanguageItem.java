package com.renrazo.dravovik.data.lessondata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The common type of a lesson's list entries (dialogue lines, words, vocabulary, expansions,
 * grammar points and their sentences, headers). The lesson screens hand lists of them to
 * GeneralItemAdapter through bundles; entries that travel in a bundle write their own fields.
 */
public abstract class LanguageItem implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
