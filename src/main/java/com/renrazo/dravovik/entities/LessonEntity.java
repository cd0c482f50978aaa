package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A lesson as the lists, the player and the download tables keep it. The fields are the columns
 * of the download tables (AppDatabase): ids and names of the lesson, its level and course, its
 * type, images, times in seconds, the study, favour and privilege states and isFree (1: free).
 */
public class LessonEntity implements Parcelable, Serializable {
    public String lessonId;
    public String title;
    public String levelId;
    public String levelName;
    public String courseId;
    public String courseName;
    public String description;
    public int lessonType;
    public String lessonTypeName;
    public String imageUrl;
    public String additionalImageUrl;
    public long publishTime;
    public int favorStatus;
    public int studyStatus;
    public String content;
    public long duration;
    public int privilegeStatus;
    public long studyTime;
    public long favorTime;
    public int isFree;
    public long modifyTime;
    public int assignmentGrade;
    public int privilegeAcquireType;
    public String lessonTags;

    public LessonEntity() {
    }

    public int getPrivilegeStatus() {
        return privilegeStatus;
    }

    /** Marks the lesson studied (studyStatus 1) or not studied (0). */
    public void setItemStudy(boolean studied) {
        studyStatus = studied ? 1 : 0;
    }

    /** A favourite lesson has favorStatus 1. */
    public boolean isFavor() {
        return favorStatus == 1;
    }

    /** Turns a favourite into a plain lesson and back. */
    public void toggleFavorStatus() {
        favorStatus = isFavor() ? 0 : 1;
    }

    protected LessonEntity(Parcel in) {
        lessonId = in.readString();
        title = in.readString();
        levelId = in.readString();
        levelName = in.readString();
        courseId = in.readString();
        courseName = in.readString();
        description = in.readString();
        lessonType = in.readInt();
        lessonTypeName = in.readString();
        imageUrl = in.readString();
        additionalImageUrl = in.readString();
        publishTime = in.readLong();
        favorStatus = in.readInt();
        studyStatus = in.readInt();
        content = in.readString();
        duration = in.readLong();
        privilegeStatus = in.readInt();
        studyTime = in.readLong();
        favorTime = in.readLong();
        isFree = in.readInt();
        modifyTime = in.readLong();
        assignmentGrade = in.readInt();
        privilegeAcquireType = in.readInt();
        lessonTags = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeString(lessonId);
        dest.writeString(title);
        dest.writeString(levelId);
        dest.writeString(levelName);
        dest.writeString(courseId);
        dest.writeString(courseName);
        dest.writeString(description);
        dest.writeInt(lessonType);
        dest.writeString(lessonTypeName);
        dest.writeString(imageUrl);
        dest.writeString(additionalImageUrl);
        dest.writeLong(publishTime);
        dest.writeInt(favorStatus);
        dest.writeInt(studyStatus);
        dest.writeString(content);
        dest.writeLong(duration);
        dest.writeInt(privilegeStatus);
        dest.writeLong(studyTime);
        dest.writeLong(favorTime);
        dest.writeInt(isFree);
        dest.writeLong(modifyTime);
        dest.writeInt(assignmentGrade);
        dest.writeInt(privilegeAcquireType);
        dest.writeString(lessonTags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LessonEntity> CREATOR = new Creator<LessonEntity>() {
        @Override
        public LessonEntity createFromParcel(Parcel in) {
            return new LessonEntity(in);
        }

        @Override
        public LessonEntity[] newArray(int size) {
            return new LessonEntity[size];
        }
    };
}
