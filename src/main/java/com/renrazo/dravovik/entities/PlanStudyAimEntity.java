/*
 * Data for the aim step of plan making, passed between Android components by writing the whole
 * object into a Parcel through Java serialization and reading it back with a cast.
 */
package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The aim step of plan making: its text ("###" marks the level), button text, the level range and
 * each level's name and description.
 */
public class PlanStudyAimEntity implements Parcelable, Serializable {
    public String text;
    public String buttonText;
    public int minLevel;
    public int maxLevel;
    /**
     * Both lists start empty, so a newly built object has no null lists; every field must stay
     * Serializable for writeSerializable to work.
     */
    public ArrayList<String> levelNames = new ArrayList<>();
    public ArrayList<String> levelDescriptions = new ArrayList<>();

    public PlanStudyAimEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlanStudyAimEntity> CREATOR = new Creator<PlanStudyAimEntity>() {
        @Override
        public PlanStudyAimEntity createFromParcel(Parcel in) {
            return (PlanStudyAimEntity) in.readSerializable();
        }

        @Override
        public PlanStudyAimEntity[] newArray(int size) {
            return new PlanStudyAimEntity[size];
        }
    };
}
