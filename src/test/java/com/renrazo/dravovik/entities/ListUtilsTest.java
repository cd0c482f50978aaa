/*
 * Round-trips a two-cell study record response through the wire format, then checks how
 * ListUtils.addAll turns the parsed cells into CellEntity rows. The lesson cell becomes a row
 * whose audio item is built from its lesson meta and type code. The record cell keeps its record
 * and gets no audio item.
 */
package com.renrazo.dravovik.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.MessageNano;
import com.renrazo.dravovik.model.nano.Cell;
import com.renrazo.dravovik.model.nano.LessonCell;
import com.renrazo.dravovik.model.nano.LessonMeta;
import com.renrazo.dravovik.model.nano.LessonRecordInfo;
import com.renrazo.dravovik.model.nano.RespOfLessonRecord;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A study record response, read off the wire, becomes the rows of the learn record list. */
public class ListUtilsTest {

    @Test
    public void learnRecordCellsBecomeLessonAndRecordRows() throws Exception {
        LessonMeta meta = new LessonMeta().setLessonId("L1").setTitle("Ordering coffee").setSchema("ollocal://lesson?lesson_id=L1");
        LessonCell lessonCell = new LessonCell();
        lessonCell.lessonMeta = meta;
        // cellType 1 and cellType 13 are the two cell kinds compared below; typeCode 2 should
        // reappear on the lesson row's audio item.
        Cell lesson = new Cell().setCellType(1).setTypeCode(2);
        lesson.lessonCell = lessonCell;
        Cell record = new Cell().setCellType(13);
        record.lessonRecord = new LessonRecordInfo().setTitle("Week 3").setStatus(4).setDuration(90);
        RespOfLessonRecord resp = new RespOfLessonRecord();
        resp.lessonList = new Cell[]{lesson, record};

        // Serialising and parsing again means the rows are built from decoded messages, as they
        // would be from a response, not from the objects built above.
        RespOfLessonRecord read = RespOfLessonRecord.parseFrom(MessageNano.toByteArray(resp));
        List<CellEntity> rows = new ArrayList<>();
        // addAll appends to the given list, here one row per cell, in cell order.
        ListUtils.addAll(rows, Arrays.asList(read.lessonList));

        assertEquals(2, rows.size());
        CellEntity first = rows.get(0);
        assertEquals(1, first.cellType);
        assertEquals("L1", first.audioItem.lessonId);
        assertEquals("Ordering coffee", first.audioItem.lesson.title);
        assertEquals("ollocal://lesson?lesson_id=L1", first.audioItem.schema);
        assertEquals(2, first.audioItem.typeCode);
        CellEntity second = rows.get(1);
        assertEquals(13, second.cellType);
        // The record row has no audio item, so code that reads rows has to check cellType or null
        // before using audioItem.
        assertNull(second.audioItem);
        assertEquals("Week 3", second.lessonRecord.getTitle());
        assertEquals(4, second.lessonRecord.getStatus());
        assertEquals(90L, second.lessonRecord.getDuration());
    }
}
