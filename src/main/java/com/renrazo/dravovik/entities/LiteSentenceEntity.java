/*
 * Carries one sentence record through an Android Parcel: ids, source and target text, a time span,
 * an image reference and position, and two typed child lists. writeToParcel flattens the nine
 * fields in a fixed order. CREATOR hands the Parcel to the constructor, which reads them back in
 * that same order, so both sides must change together.
 */
package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class LiteSentenceEntity implements Parcelable {
    /**
     * Static patch hook shared by the instance methods. While it stays null, PatchProxy.isSupport
     * finds no patch and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String sentenceId;
    public String source;
    public String target;
    public List<SentenceVocabularyEntity> sentenceVocabulary;
    public int beginTime;
    public int endTime;
    public String imgUrl;
    public int imgPos;
    public List<SentenceHighlightEntity> sentenceHighlightList;

    public LiteSentenceEntity() {
    }

    /**
     * Reads in the order writeToParcel writes. A list written as null comes back as null, and an
     * empty list comes back as an empty ArrayList. If a string is read where an int was written,
     * every later read goes out of step.
     */
    public LiteSentenceEntity(Parcel in) {
        sentenceId = in.readString();
        source = in.readString();
        target = in.readString();
        sentenceVocabulary = in.createTypedArrayList(SentenceVocabularyEntity.CREATOR);
        beginTime = in.readInt();
        endTime = in.readInt();
        imgUrl = in.readString();
        imgPos = in.readInt();
        sentenceHighlightList = in.createTypedArrayList(SentenceHighlightEntity.CREATOR);
    }

    public static final Creator<LiteSentenceEntity> CREATOR = new Creator<LiteSentenceEntity>() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public LiteSentenceEntity createFromParcel(Parcel in) {
            // When a patch is registered for this creator, the patch builds the object and the
            // constructor below is not called.
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 16296, new Class[]{Parcel.class}, LiteSentenceEntity.class)) {
                return (LiteSentenceEntity) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 16296, new Class[]{Parcel.class}, LiteSentenceEntity.class);
            }
            return new LiteSentenceEntity(in);
        }

        @Override
        public LiteSentenceEntity[] newArray(int size) {
            return new LiteSentenceEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 16295, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 16295, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            // Without this return, a patched write would be followed by the normal writes, putting
            // the fields into the Parcel twice.
            return;
        }
        dest.writeString(sentenceId);
        dest.writeString(source);
        dest.writeString(target);
        // writeTypedList calls each element's own writeToParcel, so the element classes must also
        // keep their read and write orders matched.
        dest.writeTypedList(sentenceVocabulary);
        dest.writeInt(beginTime);
        dest.writeInt(endTime);
        dest.writeString(imgUrl);
        dest.writeInt(imgPos);
        dest.writeTypedList(sentenceHighlightList);
    }
}
