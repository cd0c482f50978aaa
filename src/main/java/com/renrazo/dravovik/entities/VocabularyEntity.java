package com.renrazo.dravovik.entities;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A word: its id, spelling (target), phonetics, meanings (source, and sourceStr as one text), the
 * dictionary schema, its audio, whether it is a favourite and whether it is the last card of a
 * list.
 */
public class VocabularyEntity extends BaseIndexPinyinBean implements Parcelable, com.chad.library.adapter.base.entity.MultiItemEntity {
    public String vocabularyId;
    public String target;
    public String phonetics;
    public List<ExplanationEntity> source;
    public String sourceStr;
    public String dictDetailSchema;
    public AudioStructEntity audio;
    public boolean isFavor;
    public boolean lastCard;

    public VocabularyEntity() {
    }

    public String getVocabularyId() {
        return vocabularyId;
    }

    public String getTarget() {
        return target;
    }

    public String getPhonetics() {
        return phonetics;
    }

    public String getDictDetailSchema() {
        return dictDetailSchema;
    }

    public AudioStructEntity getAudio() {
        return audio;
    }

    public boolean isFavor() {
        return isFavor;
    }

    public void setFavor(boolean isFavor) {
        this.isFavor = isFavor;
    }

    /** The meanings, each as "part of speech meaning", joined by the separator. */
    public String joinSourceStr(String separator) {
        StringBuilder sb = new StringBuilder();
        if (source != null) {
            for (ExplanationEntity explanation : source) {
                if (explanation == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                if (explanation.partOfSpeech != null && !explanation.partOfSpeech.isEmpty()) {
                    sb.append(explanation.partOfSpeech).append(' ');
                }
                if (explanation.meaning != null) {
                    sb.append(explanation.meaning);
                }
            }
        }
        return sb.toString();
    }

    protected VocabularyEntity(Parcel in) {
        vocabularyId = in.readString();
        target = in.readString();
        phonetics = in.readString();
        source = in.createTypedArrayList(ExplanationEntity.CREATOR);
        sourceStr = in.readString();
        dictDetailSchema = in.readString();
        audio = in.readParcelable(AudioStructEntity.class.getClassLoader());
        isFavor = in.readByte() != 0;
        lastCard = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeString(vocabularyId);
        dest.writeString(target);
        dest.writeString(phonetics);
        dest.writeTypedList(source);
        dest.writeString(sourceStr);
        dest.writeString(dictDetailSchema);
        dest.writeParcelable(audio, flags);
        dest.writeByte((byte) (isFavor ? 1 : 0));
        dest.writeByte((byte) (lastCard ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The word step's card list (a multi-type list) shows the trailing card with its own type. */
    @Override
    public int getItemType() {
        return lastCard ? -255 : 1;
    }

    public static final Creator<VocabularyEntity> CREATOR = new Creator<VocabularyEntity>() {
        @Override
        public VocabularyEntity createFromParcel(Parcel in) {
            return new VocabularyEntity(in);
        }

        @Override
        public VocabularyEntity[] newArray(int size) {
            return new VocabularyEntity[size];
        }
    };
}
