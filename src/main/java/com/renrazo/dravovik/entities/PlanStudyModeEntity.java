package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A study mode to choose when making a plan: its level, name, intro ("###" marks where the level
 * and mode names go), tag image, lessons a day and whether it is chosen.
 */
public class PlanStudyModeEntity implements Parcelable {
    public int levelId;
    public String originLevelName;
    public String modeName;
    public String modeIntro;
    public String modeTagUrl;
    public int days;
    public boolean selected;

    public PlanStudyModeEntity() {
    }

    protected PlanStudyModeEntity(Parcel in) {
        levelId = in.readInt();
        originLevelName = in.readString();
        modeName = in.readString();
        modeIntro = in.readString();
        modeTagUrl = in.readString();
        days = in.readInt();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeInt(levelId);
        dest.writeString(originLevelName);
        dest.writeString(modeName);
        dest.writeString(modeIntro);
        dest.writeString(modeTagUrl);
        dest.writeInt(days);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlanStudyModeEntity> CREATOR = new Creator<PlanStudyModeEntity>() {
        @Override
        public PlanStudyModeEntity createFromParcel(Parcel in) {
            return new PlanStudyModeEntity(in);
        }

        @Override
        public PlanStudyModeEntity[] newArray(int size) {
            return new PlanStudyModeEntity[size];
        }
    };
}
