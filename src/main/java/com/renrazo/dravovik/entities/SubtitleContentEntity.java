/*
 * Holds a list of timed subtitle lines and moves it through a Parcel. The outer entity writes only
 * its list. writeTypedList passes each SubtitleLineEntity to that line's own writeToParcel, and on
 * the way back createTypedArrayList calls SubtitleLineEntity.CREATOR once for each element. The
 * outer and nested classes each declare their own static patch hook field, and each of their
 * creators has its own hook too.
 */
package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SubtitleContentEntity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<SubtitleLineEntity> subtitleLineList;

    public SubtitleContentEntity() {
    }

    public SubtitleContentEntity(Parcel in) {
        // The list is written as a length followed by the lines. A length of -1, written for a
        // null list, makes this field null again.
        subtitleLineList = in.createTypedArrayList(SubtitleLineEntity.CREATOR);
    }

    public static final Creator<SubtitleContentEntity> CREATOR = new Creator<SubtitleContentEntity>() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public SubtitleContentEntity createFromParcel(Parcel in) {
            // When a patch is registered for this creator, the patch produces the result and the
            // constructor below is not reached.
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 16472, new Class[]{Parcel.class}, SubtitleContentEntity.class)) {
                return (SubtitleContentEntity) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 16472, new Class[]{Parcel.class}, SubtitleContentEntity.class);
            }
            return new SubtitleContentEntity(in);
        }

        @Override
        public SubtitleContentEntity[] newArray(int size) {
            return new SubtitleContentEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 16471, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 16471, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Each element is preceded by a presence marker, so a null entry inside the list comes
        // back as null rather than as an empty line.
        dest.writeTypedList(subtitleLineList);
    }

    /**
     * One subtitle line: a begin and end time, then source and target text. The two ints are
     * written first, then the two strings.
     */
    public static class SubtitleLineEntity implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int beginTime;
        public int endTime;
        public String source;
        public String target;

        public SubtitleLineEntity() {
        }

        /**
         * If beginTime and endTime are swapped here or in writeToParcel, the two values are
         * exchanged silently, because both are ints and no error is raised.
         */
        public SubtitleLineEntity(Parcel in) {
            beginTime = in.readInt();
            endTime = in.readInt();
            source = in.readString();
            target = in.readString();
        }

        public static final Creator<SubtitleLineEntity> CREATOR = new Creator<SubtitleLineEntity>() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public SubtitleLineEntity createFromParcel(Parcel in) {
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 16474, new Class[]{Parcel.class}, SubtitleLineEntity.class)) {
                    return (SubtitleLineEntity) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 16474, new Class[]{Parcel.class}, SubtitleLineEntity.class);
                }
                return new SubtitleLineEntity(in);
            }

            @Override
            public SubtitleLineEntity[] newArray(int size) {
                // Parcel uses this to size arrays of lines. For example, a size of 3 gives three
                // null slots for the reader to fill.
                return new SubtitleLineEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 16473, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 16473, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                // This return keeps a patched write from being followed by a second, normal write
                // of the four fields.
                return;
            }
            dest.writeInt(beginTime);
            dest.writeInt(endTime);
            dest.writeString(source);
            dest.writeString(target);
        }
    }
}
