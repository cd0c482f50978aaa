/*
 * Bundles a lesson's two typed lists, one embedded SubtitleContentEntity and four strings so the
 * whole lesson can pass through a Parcel. writeToParcel flattens everything in one pass. CREATOR
 * and the Parcel constructor rebuild it: each list is decoded element by element through its
 * CREATOR, and the subtitle object is found by its class name.
 */
package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class VideoLessonEntity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<SentenceEntity> sentenceList;
    public List<LessonBlockEntity> blockList;
    /**
     * This object is nested as a single Parcelable and written with writeParcelable, not inlined
     * field by field.
     */
    public SubtitleContentEntity subtitleContent;
    public String learnMoreSchema; //深入学习 schema
    public String pasterImageUrl; // 图片 url
    public String pasterImageSchema; // 图片跳转 schema
    public String pasterImageContent; // 图片跳转文案

    public VideoLessonEntity() {
    }

    public VideoLessonEntity(Parcel in) {
        sentenceList = in.createTypedArrayList(SentenceEntity.CREATOR);
        blockList = in.createTypedArrayList(LessonBlockEntity.CREATOR);
        // readParcelable first reads the class name that writeParcelable stored, then loads that
        // class with the given loader and calls its CREATOR. A subtitle that was null when written
        // comes back as null.
        subtitleContent = in.readParcelable(SubtitleContentEntity.class.getClassLoader());
        learnMoreSchema = in.readString();
        pasterImageUrl = in.readString();
        pasterImageSchema = in.readString();
        pasterImageContent = in.readString();
    }

    public static final Creator<VideoLessonEntity> CREATOR = new Creator<VideoLessonEntity>() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public VideoLessonEntity createFromParcel(Parcel in) {
            // When a patch is registered for this creator, the patch returns the lesson and the
            // constructor below is skipped.
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 16497, new Class[]{Parcel.class}, VideoLessonEntity.class)) {
                return (VideoLessonEntity) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 16497, new Class[]{Parcel.class}, VideoLessonEntity.class);
            }
            return new VideoLessonEntity(in);
        }

        @Override
        public VideoLessonEntity[] newArray(int size) {
            return new VideoLessonEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 16496, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 16496, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            // Without this return, a patched write would be followed by a second copy of all seven
            // fields.
            return;
        }
        // The write order here fixes the read order in the constructor: two lists, the subtitle
        // object, then four strings.
        dest.writeTypedList(sentenceList);
        dest.writeTypedList(blockList);
        // Passing flags on gives the nested object the same write flags this object received.
        dest.writeParcelable(subtitleContent, flags);
        dest.writeString(learnMoreSchema);
        dest.writeString(pasterImageUrl);
        dest.writeString(pasterImageSchema);
        dest.writeString(pasterImageContent);
    }
}
