/*
 * Wraps a single string so it can travel through a Parcel. CREATOR rebuilds the object by reading
 * back the one string that writeToParcel wrote.
 */
package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PJLessonEntity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String content;

    public PJLessonEntity() {
    }

    public PJLessonEntity(Parcel in) {
        content = in.readString();
    }

    public static final Creator<PJLessonEntity> CREATOR = new Creator<PJLessonEntity>() {
        // This hook is separate from the class's static one. It belongs to the anonymous creator
        // and controls only createFromParcel.
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PJLessonEntity createFromParcel(Parcel in) {
            // When a patch claims this method, the dispatch returns the result and the constructor
            // is skipped.
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 16346, new Class[]{Parcel.class}, PJLessonEntity.class)) {
                return (PJLessonEntity) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 16346, new Class[]{Parcel.class}, PJLessonEntity.class);
            }
            return new PJLessonEntity(in);
        }

        @Override
        public PJLessonEntity[] newArray(int size) {
            return new PJLessonEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 16345, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 16345, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            // The early return stops the normal body from writing content a second time after a
            // patched write.
            return;
        }
        // A null content is written as a null marker and read back as null, not as an empty
        // string.
        dest.writeString(content);
    }
}
