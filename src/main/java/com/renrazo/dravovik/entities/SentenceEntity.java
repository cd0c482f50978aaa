package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A sentence of a dialogue or an exercise: its id, the English text (target) and its translation
 * (source), its audio and speaker, the tips and mode text shown with it, the recording of the
 * user (filePath), play and view states, its key words, the spoken forms of special words, its
 * words and its highlighted ranges.
 */
public class SentenceEntity implements Parcelable {
    public String sentenceId;
    public String target;
    public String source;
    public AudioStructEntity audio;
    public String speaker;
    public String speakerAvatar;
    public String roleTipString;
    public String switchModeString;
    public String filePath;
    public boolean hasAutoPlay;
    public boolean isOrigin;
    public boolean originClicked;
    public boolean isExpand;
    public boolean hasSpecialWords;
    /** Where the sentence is spoken in the lesson's video (ms): after startTime, up to endTime. */
    public long startTime;
    public long endTime;
    public List<String> keyEntityWords;
    public List<OralWordEntity> oralWords;
    public List<SentenceVocabularyEntity> sentenceVocabularyList;
    public List<SentenceHighlightEntity> sentenceHighlight;

    public SentenceEntity() {
    }

    public String getSentenceId() {
        return sentenceId;
    }

    public String getTarget() {
        return target;
    }

    public AudioStructEntity getAudio() {
        return audio;
    }

    public List<SentenceVocabularyEntity> getSentenceVocabularyList() {
        return sentenceVocabularyList;
    }

    public List<SentenceHighlightEntity> getSentenceHighlight() {
        return sentenceHighlight;
    }

    protected SentenceEntity(Parcel in) {
        sentenceId = in.readString();
        target = in.readString();
        source = in.readString();
        audio = in.readParcelable(AudioStructEntity.class.getClassLoader());
        speaker = in.readString();
        speakerAvatar = in.readString();
        roleTipString = in.readString();
        switchModeString = in.readString();
        filePath = in.readString();
        hasAutoPlay = in.readByte() != 0;
        isOrigin = in.readByte() != 0;
        originClicked = in.readByte() != 0;
        isExpand = in.readByte() != 0;
        hasSpecialWords = in.readByte() != 0;
        startTime = in.readLong();
        endTime = in.readLong();
        keyEntityWords = in.createStringArrayList();
        oralWords = in.createTypedArrayList(OralWordEntity.CREATOR);
        sentenceVocabularyList = in.createTypedArrayList(SentenceVocabularyEntity.CREATOR);
        sentenceHighlight = in.createTypedArrayList(SentenceHighlightEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeString(sentenceId);
        dest.writeString(target);
        dest.writeString(source);
        dest.writeParcelable(audio, flags);
        dest.writeString(speaker);
        dest.writeString(speakerAvatar);
        dest.writeString(roleTipString);
        dest.writeString(switchModeString);
        dest.writeString(filePath);
        dest.writeByte((byte) (hasAutoPlay ? 1 : 0));
        dest.writeByte((byte) (isOrigin ? 1 : 0));
        dest.writeByte((byte) (originClicked ? 1 : 0));
        dest.writeByte((byte) (isExpand ? 1 : 0));
        dest.writeByte((byte) (hasSpecialWords ? 1 : 0));
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeStringList(keyEntityWords);
        dest.writeTypedList(oralWords);
        dest.writeTypedList(sentenceVocabularyList);
        dest.writeTypedList(sentenceHighlight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SentenceEntity> CREATOR = new Creator<SentenceEntity>() {
        @Override
        public SentenceEntity createFromParcel(Parcel in) {
            return new SentenceEntity(in);
        }

        @Override
        public SentenceEntity[] newArray(int size) {
            return new SentenceEntity[size];
        }
    };

    public String getSource() {
        return source;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
