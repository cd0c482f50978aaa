package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A level in plan making: its id, name, lesson count, and the intros of the mode and interest steps
 * ("###" marks where the level name and the choice go).
 */
public class PlanLevelIntroEntity implements Parcelable, Serializable {
    public int levelId;
    public String originLevelName;
    public int lessonCount;
    public String modeIntro;
    public String interestIntro;

    public PlanLevelIntroEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlanLevelIntroEntity> CREATOR = new Creator<PlanLevelIntroEntity>() {
        @Override
        public PlanLevelIntroEntity createFromParcel(Parcel in) {
            return (PlanLevelIntroEntity) in.readSerializable();
        }

        @Override
        public PlanLevelIntroEntity[] newArray(int size) {
            return new PlanLevelIntroEntity[size];
        }
    };
}
