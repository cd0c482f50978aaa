/*
 * A tab entry made of a name, an int type, a schema string and an int finished flag, carried
 * through a Parcel. TabEntity keeps these in its items list and rebuilds them through this class's
 * CREATOR.
 */
package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TabItemEntity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String itemName;
    public int itemType;
    public String schema;
    /**
     * Kept as an int, so any value is carried through unchanged, not just 0 or 1.
     */
    public int hasFinished;

    public TabItemEntity() {
    }

    /**
     * Alternates string, int, string, int, the same sequence writeToParcel uses. Reading both
     * strings before the ints would misread the data, because strings and ints are encoded
     * differently.
     */
    public TabItemEntity(Parcel in) {
        itemName = in.readString();
        itemType = in.readInt();
        schema = in.readString();
        hasFinished = in.readInt();
    }

    public static final Creator<TabItemEntity> CREATOR = new Creator<TabItemEntity>() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public TabItemEntity createFromParcel(Parcel in) {
            // When a patch is registered for this creator, the patch returns the item and the
            // constructor is not called.
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 16478, new Class[]{Parcel.class}, TabItemEntity.class)) {
                return (TabItemEntity) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 16478, new Class[]{Parcel.class}, TabItemEntity.class);
            }
            return new TabItemEntity(in);
        }

        @Override
        public TabItemEntity[] newArray(int size) {
            return new TabItemEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 16477, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 16477, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            // This early return keeps the four fields from being written after a patched write.
            return;
        }
        dest.writeString(itemName);
        dest.writeInt(itemType);
        dest.writeString(schema);
        dest.writeInt(hasFinished);
    }
}
