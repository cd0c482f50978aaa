/*
 * Round-trips one RespOfCampOnSuccessV2 through bytes. It checks that each field set on the way in
 * comes back with the same value, and that fields never set come back absent or empty.
 */
package com.renrazo.dravovik.model.nano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

/**
 * Writes a message through the protobuf-nano runtime and reads it back through its parseFrom.
 * RespOfCampOnSuccessV2 calls the runtime's writers, sizes and readers (output.writeInt32/writeString,
 * CodedOutputByteBufferNano.computeInt32Size/computeStringSize/computeMessageSize,
 * input.readTag/readInt32/readString/readBool, WireFormatNano.parseUnknownField/getRepeatedFieldArrayLength),
 * so this covers them.
 */
public class NanoRoundTripTest {

    @Test
    public void fieldsSurviveWriteAndParse() throws Exception {
        // The values cover a negative int32, a non-ASCII string, a bool and plain ints, and a
        // nested message follows, so signed, multi-byte and nested encodings are all written and
        // read.
        RespOfCampOnSuccessV2 sent = new RespOfCampOnSuccessV2()
                .setErrNo(-1)
                .setErrTips("出错了")
                .setMentorWechat("mentor_01")
                .setCampTotalDays(300)
                .setSwitchWechatAccountGuide(true)
                .setPageStyle(2);
        sent.freePronunciationLessonConfig = new FreePronunciationLessonConfig().setInExperimentGroup(true);
        // A repeated int32 with three values; assertArrayEquals below also checks that their order
        // is kept.
        sent.pageStyleConfigList = new int[]{1, 5, 3};

        RespOfCampOnSuccessV2 got = RespOfCampOnSuccessV2.parseFrom(MessageNano.toByteArray(sent));

        assertEquals(-1, got.getErrNo());
        assertEquals("出错了", got.getErrTips());
        assertEquals("mentor_01", got.getMentorWechat());
        assertEquals(300, got.getCampTotalDays());
        assertTrue(got.getSwitchWechatAccountGuide());
        assertEquals(2, got.getPageStyle());
        // wechatCode was never set, so its presence flag must still be false after parsing.
        assertFalse(got.hasWechatCode());
        assertTrue(got.freePronunciationLessonConfig.getInExperimentGroup());
        assertArrayEquals(new int[]{1, 5, 3}, got.pageStyleConfigList);
        // An unset repeated message field parses to an empty array rather than null; reading
        // .length on null would throw here.
        assertEquals(0, got.joinGroupWayList.length);
        // Whole-message equality compares every field, including the ones not asserted one by one
        // above.
        assertEquals(sent, got);
    }
}
