package com.renrazo.dravovik.entities.learning_data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * What a user has learned: dialogues, sentences and words in all and this week (-1: unknown), the
 * total study time, a summary text and the daily and weekly study time points.
 */
public class LearnDataDetailEntity implements Parcelable {
    public int totalDialogue;
    public int totalSentence;
    public int totalVocab;
    public int weeklyDialogue;
    public int weeklySentence;
    public int weeklyVocab;
    public long totalTime;
    public String content;
    public List<DurationGraphPointEntity> dailyTimeList;
    public List<DurationGraphPointEntity> weeklyTimeList;

    public LearnDataDetailEntity() {
    }

    protected LearnDataDetailEntity(Parcel in) {
        totalDialogue = in.readInt();
        totalSentence = in.readInt();
        totalVocab = in.readInt();
        weeklyDialogue = in.readInt();
        weeklySentence = in.readInt();
        weeklyVocab = in.readInt();
        totalTime = in.readLong();
        content = in.readString();
        dailyTimeList = in.createTypedArrayList(DurationGraphPointEntity.CREATOR);
        weeklyTimeList = in.createTypedArrayList(DurationGraphPointEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeInt(totalDialogue);
        dest.writeInt(totalSentence);
        dest.writeInt(totalVocab);
        dest.writeInt(weeklyDialogue);
        dest.writeInt(weeklySentence);
        dest.writeInt(weeklyVocab);
        dest.writeLong(totalTime);
        dest.writeString(content);
        dest.writeTypedList(dailyTimeList);
        dest.writeTypedList(weeklyTimeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LearnDataDetailEntity> CREATOR = new Creator<LearnDataDetailEntity>() {
        @Override
        public LearnDataDetailEntity createFromParcel(Parcel in) {
            return new LearnDataDetailEntity(in);
        }

        @Override
        public LearnDataDetailEntity[] newArray(int size) {
            return new LearnDataDetailEntity[size];
        }
    };
}
