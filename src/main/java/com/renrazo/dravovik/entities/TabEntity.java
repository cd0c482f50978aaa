/*
 * Describes one tab: its name, an int type, an int red-dot flag and a list of TabItemEntity
 * children. writeToParcel writes the three scalar fields and then the item list. CREATOR calls the
 * Parcel constructor to read them back.
 */
package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class TabEntity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String tabName; //tab 名称
    public int tabType;
    /**
     * Stored as an int and carried with writeInt and readInt, so any value, not only 0 or 1,
     * round-trips unchanged.
     */
    public int showRedDot;
    public ArrayList<TabItemEntity> items;

    public TabEntity() {
    }

    /**
     * Reads name, type, red dot, then items, the same order writeToParcel uses. Any new field must go at
     * the same position on both sides.
     */
    public TabEntity(Parcel in) {
        tabName = in.readString();
        tabType = in.readInt();
        showRedDot = in.readInt();
        // Each element is rebuilt through TabItemEntity.CREATOR. The result is a new ArrayList,
        // which matches the declared field type.
        items = in.createTypedArrayList(TabItemEntity.CREATOR);
    }

    public static final Creator<TabEntity> CREATOR = new Creator<TabEntity>() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public TabEntity createFromParcel(Parcel in) {
            // When a patch is registered for this creator, it supplies the TabEntity and the
            // constructor is skipped.
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 16476, new Class[]{Parcel.class}, TabEntity.class)) {
                return (TabEntity) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 16476, new Class[]{Parcel.class}, TabEntity.class);
            }
            return new TabEntity(in);
        }

        @Override
        public TabEntity[] newArray(int size) {
            return new TabEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 16475, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 16475, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            // This return stops the fields from being written again after a patched write.
            return;
        }
        dest.writeString(tabName);
        dest.writeInt(tabType);
        dest.writeInt(showRedDot);
        dest.writeTypedList(items);
    }
}
