/*
 * Builds a RespOfLevelLesson with paging fields and a three-cell lesson list, writes it with
 * MessageNano.toByteArray, parses the bytes back and checks the copy against the original as a
 * whole and field by field.
 */
package com.renrazo.dravovik.model.nano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

/**
 * A level's lesson list, as the backend answers it: a response holding a message that repeats
 * cells, each cell nesting a lesson and its meta, written and read back whole.
 */
public class LessonListRoundTripTest {

    private static Cell cell(String lessonId, String title) {
        Cell cell = new Cell();
        cell.lessonCell = new LessonCell();
        cell.lessonCell.lessonMeta = new LessonMeta()
                .setLessonId(lessonId)
                .setTitle(title)
                .setSchema("dravovik://lesson?id=" + lessonId);
        return cell;
    }

    @Test
    public void nestedAndRepeatedMessagesSurviveWriteAndParse() throws Exception {
        RespOfLevelLesson sent = new RespOfLevelLesson().setErrNo(0).setErrTips("");
        sent.data = new LevelLessonResponse().setHasMore(true).setNextOffset(20L);
        // The third cell is left empty to check that a cell with no nested message still parses,
        // as one whose lessonCell is null.
        sent.data.lessonList = new Cell[]{cell("101", "At the airport"), cell("102", "Ordering food"), new Cell()};

        RespOfLevelLesson got = RespOfLevelLesson.parseFrom(MessageNano.toByteArray(sent));

        assertEquals(sent, got);
        assertTrue(got.data.getHasMore());
        assertEquals(20L, got.data.getNextOffset());
        // All three cells come back, including the empty one, in their original order.
        assertEquals(3, got.data.lessonList.length);
        assertEquals("101", got.data.lessonList[0].lessonCell.lessonMeta.getLessonId());
        assertEquals("Ordering food", got.data.lessonList[1].lessonCell.lessonMeta.getTitle());
        assertEquals("dravovik://lesson?id=102", got.data.lessonList[1].lessonCell.lessonMeta.getSchema());
        // The image URL was never set, so its presence flag stays false after the round trip.
        assertFalse(got.data.lessonList[0].lessonCell.lessonMeta.hasImageUrl());
        assertNull(got.data.lessonList[2].lessonCell);
    }
}
