package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The interest step of plan making: the labels to choose (1 to 3), its button text and the text shown
 * when too many are chosen.
 */
public class PlanStudyInterestEntity implements Parcelable, Serializable {
    public ArrayList<Label> labels = new ArrayList<>();
    public String buttonText;
    public String selectTooManyText;

    /** An interest label. */
    public static class Label implements Serializable {
        public String labelId;
        public String labelName;
        public boolean selected;
    }

    public PlanStudyInterestEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlanStudyInterestEntity> CREATOR = new Creator<PlanStudyInterestEntity>() {
        @Override
        public PlanStudyInterestEntity createFromParcel(Parcel in) {
            return (PlanStudyInterestEntity) in.readSerializable();
        }

        @Override
        public PlanStudyInterestEntity[] newArray(int size) {
            return new PlanStudyInterestEntity[size];
        }
    };
}
