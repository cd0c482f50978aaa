package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A note on a lesson: its id, text, when it was last changed (in server time units), the lesson
 * and the schemas of the lesson and of the note. Two notes are the same note when their ids are
 * equal, so a set of selected notes keeps each note once while its text changes.
 */
public class NoteEntity implements Parcelable {
    public String noteId = "";
    public String content = "";
    public long modifyTime;
    public LessonEntity lesson;
    public String lessonSchema = "";
    public String schema = "";

    public NoteEntity() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoteEntity)) {
            return false;
        }
        String id = ((NoteEntity) o).noteId;
        return noteId == null ? id == null : noteId.equals(id);
    }

    @Override
    public int hashCode() {
        return noteId == null ? 0 : noteId.hashCode();
    }

    protected NoteEntity(Parcel in) {
        noteId = in.readString();
        content = in.readString();
        modifyTime = in.readLong();
        lesson = in.readParcelable(LessonEntity.class.getClassLoader());
        lessonSchema = in.readString();
        schema = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeString(noteId);
        dest.writeString(content);
        dest.writeLong(modifyTime);
        dest.writeParcelable(lesson, flags);
        dest.writeString(lessonSchema);
        dest.writeString(schema);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final NoteCreator CREATOR = new NoteCreator();

    public static final class NoteCreator implements Creator<NoteEntity> {
        @Override
        public NoteEntity createFromParcel(Parcel in) {
            return new NoteEntity(in);
        }

        @Override
        public NoteEntity[] newArray(int size) {
            return new NoteEntity[size];
        }

        /** A new, empty note on the lesson with this id. */
        public NoteEntity fromLessonId(String lessonId) {
            NoteEntity note = new NoteEntity();
            note.lesson = new LessonEntity();
            note.lesson.lessonId = lessonId;
            return note;
        }
    }
}
