package com.renrazo.dravovik.entities.learning_data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One point of the study time chart: the day (or week) and the study time.
 */
public class DurationGraphPointEntity implements Parcelable {
    public String date;
    public long duration;

    public DurationGraphPointEntity() {
    }

    public String getDate() {
        return date;
    }

    public long getDuration() {
        return duration;
    }

    protected DurationGraphPointEntity(Parcel in) {
        date = in.readString();
        duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeString(date);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DurationGraphPointEntity> CREATOR = new Creator<DurationGraphPointEntity>() {
        @Override
        public DurationGraphPointEntity createFromParcel(Parcel in) {
            return new DurationGraphPointEntity(in);
        }

        @Override
        public DurationGraphPointEntity[] newArray(int size) {
            return new DurationGraphPointEntity[size];
        }
    };
}
