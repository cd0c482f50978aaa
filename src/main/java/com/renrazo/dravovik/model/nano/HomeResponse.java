/*
 * Holds the home-screen response as a protobuf nano message: a repeated list of Cell messages, an
 * int flag, two nested messages and a log id string. Only showCampInfo_ and logId_ have presence
 * bits in bitField0_, while cellList, clockInLine and popup count as present when non-null.
 * writeTo and computeSerializedSize emit fields 1 to 5 in order under the same conditions, and
 * mergeFrom reads them back, growing cellList once for each run of field-1 records. setLogId,
 * clear, equals, hashCode and the serialization methods first ask PatchProxy whether a replacement
 * body is supported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class HomeResponse extends MessageNano {

    private static volatile HomeResponse[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bit 1 marks showCampInfo_ as set and bit 2 marks logId_; the message fields rely on null
     * checks instead.
     */
    private int bitField0_;

    /**
     * clear() sets it to Cell.emptyArray() rather than null; as a public field it can still be set
     * to null or hold null slots, which writeTo and computeSerializedSize tolerate.
     */
    public Cell[] cellList;

    private int showCampInfo_;

    public ClockInLine clockInLine;

    /**
     * 弹窗
     */
    public BannerStruct popup;

    /**
     * 日志id
     */
    private String logId_;


    /**
     * Same double-checked lazy creation as in HomePracticeInfo, giving one shared zero-length
     * array.
     */
    public static HomeResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HomeResponse[0];
                }
            }
        }

        return _emptyArray;
    }


    public int getShowCampInfo() {
        return showCampInfo_;
    }


    /**
     * Marks bit 1 even for 0, so writeTo then emits field 2 with the value 0.
     */
    public HomeResponse setShowCampInfo(int showCampInfo) {
        showCampInfo_ = showCampInfo;
        bitField0_ |= 1;
        return this;
    }


    public boolean hasShowCampInfo() {
        return (bitField0_ & 1) != 0;
    }


    public HomeResponse clearShowCampInfo() {
        showCampInfo_ = 0;
        bitField0_ = (bitField0_ & ~1);
        return this;
    }


    public String getLogId() {
        return logId_;
    }


    /**
     * Rejects null so logId_ stays non-null for equals and hashCode, which call its methods
     * directly.
     */
    public HomeResponse setLogId(String logId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{logId}, this, changeQuickRedirect, false, 47332);
        if (result.isSupported) {
            return (HomeResponse) result.result;
        }
        if (logId == null) {
            throw new NullPointerException();
        } else {
            logId_ = logId;
            bitField0_ |= 2;
            return this;
        }
    }


    public boolean hasLogId() {
        return (bitField0_ & 2) != 0;
    }


    public HomeResponse clearLogId() {
        logId_ = "";
        bitField0_ = (bitField0_ & ~2);
        return this;
    }


    public HomeResponse() {
        clear();
    }


    public HomeResponse clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47330);
        if (result.isSupported) {
            return (HomeResponse) result.result;
        } else {
            bitField0_ = 0;
            // An empty array rather than null means code reading cellList.length after clear()
            // gets 0.
            cellList = Cell.emptyArray();
            showCampInfo_ = 0;
            clockInLine = null;
            popup = null;
            logId_ = "";
            // -1 forces the next size query to recompute after the reset.
            cachedSize = -1;
            return this;
        }
    }


    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47326);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (o == this) { return true; }
        if (!(o instanceof HomeResponse)) { return false; }
        HomeResponse other = (HomeResponse) o;
        // cellList is compared first through InternalNano.equals. After that, showCampInfo_ needs
        // a matching bit and value, clockInLine and popup need matching null-ness and equals, and
        // logId_ needs a matching bit and value.
        if (!InternalNano.equals(cellList, other.cellList)) { return false; }
        if ((bitField0_ & 1) == (other.bitField0_ & 1)) { if (showCampInfo_ != other.showCampInfo_) { return false; }
            if (clockInLine == null) { if (other.clockInLine != null) { return false; }
            }
            else if (!clockInLine.equals(other.clockInLine)) { return false; }
            if (popup == null) { if (other.popup != null) { return false; }
            }
            else if (!popup.equals(other.popup)) { return false; }
            if ((bitField0_ & 2) == (other.bitField0_ & 2)) { return !logId_.equals(other.logId_) ? false : true; }
            else { return false; }
        }
        else { return false; }
    }


    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47324);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Combines the class name hash with every field in declaration order. Presence bits are
        // not hashed, so a set field holding its default hashes like an absent one, which equals
        // still tells apart.
        int hash = (getClass().getName().hashCode() + 527) * 31 + InternalNano.hashCode(cellList);
        hash = hash * 31 + showCampInfo_;
        int popupHash = 0;
        int clockInLineHash;
        if (clockInLine == null) {
            clockInLineHash = 0;
        }
        else {
            clockInLineHash = clockInLine.hashCode();
        }

        hash = hash * 31 + clockInLineHash;
        if (popup != null) {
            popupHash = popup.hashCode();
        }

        hash = hash * 31 + popupHash;
        return hash * 31 + logId_.hashCode();
    }


    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47325).isSupported) {
            return;
        }
        // Each non-null element goes out as its own field-1 message, so three cells produce three
        // tag-10 records; null slots are skipped.
        if (cellList != null) { if (cellList.length > 0) { for (int index = 0; index < cellList.length; ++index) {
            Cell cell = cellList[index];
            if (cell != null) { output.writeMessage(1, cell); }
        } } }

        if ((1 & bitField0_) != 0) { output.writeInt32(2, showCampInfo_); }

        if (clockInLine != null) { output.writeMessage(3, clockInLine); }

        if (popup != null) { output.writeMessage(4, popup); }

        // logId_ is written when bit 2 is set, even when it is "".
        if ((bitField0_ & 2) != 0) { output.writeString(5, logId_); }

        super.writeTo(output);
    }


    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47327);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Mirrors writeTo element by element and field by field; a change to either method must be
        // repeated in the other.
        int size = super.computeSerializedSize();
        if (cellList != null) { if (cellList.length > 0) { for (int index = 0; index < cellList.length; ++index) {
            Cell cell = cellList[index];
            if (cell != null) { size += CodedOutputByteBufferNano.computeMessageSize(1, cell); }
        } } }

        if ((bitField0_ & 1) != 0) { size += CodedOutputByteBufferNano.computeInt32Size(2, showCampInfo_); }

        if (clockInLine != null) { size += CodedOutputByteBufferNano.computeMessageSize(3, clockInLine); }

        if (popup != null) { size += CodedOutputByteBufferNano.computeMessageSize(4, popup); }

        return (bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(5, logId_) : size;
    }


    @Override
    public HomeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47328);
        if (result.isSupported) {
            return (HomeResponse) result.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags: 10 is field 1 message, 16 field 2 varint, 26 and 34 are message fields 3 and
            // 4, and 42 is string field 5.
            if (tag != 10) {
                if (tag != 16) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 42) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            }
                            else {
                                logId_ = input.readString();
                                bitField0_ |= 2;
                            }
                        }
                        else {
                            // popup and clockInLine are reused when already present, so repeated
                            // occurrences merge into one object.
                            if (popup == null) {
                                popup = new BannerStruct();
                            }

                            input.readMessage(popup);
                        }
                    }
                    else {
                        if (clockInLine == null) {
                            clockInLine = new ClockInLine();
                        }

                        input.readMessage(clockInLine);
                    }
                }
                else {
                    showCampInfo_ = input.readInt32();
                    bitField0_ |= 1;
                }
            }
            else {
                // Counts how many field-1 records follow in a row, starting with the one whose tag
                // was just read, so the array can be sized once for the whole run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                Cell[] cells;
                Cell[] existing;
                int index;
                fillCells: {
                    existing = cellList;
                    if (existing == null) {
                        index = 0;
                    }
                    else {
                        index = existing.length;
                    }

                    // New cells are appended after the existing ones; e.g. with 2 cells held and a
                    // run of 3, the array gets 5 slots, slots 0 and 1 are copied, slots 2 and 3
                    // are read in the loop, and slot 4 below.
                    cells = new Cell[arrayLength + index];
                    if (index != 0) { System.arraycopy(cellList, 0, cells, 0, index); }

                    // Every element but the last is followed by its repeated tag
                    while (true) {
                        // Stops one slot short of the end, so the final element is read below
                        // without consuming a following tag, leaving that tag for the outer loop's
                        // readTag.
                        if (index >= cells.length - 1) { break fillCells; }
                        cells[index] = new Cell();
                        input.readMessage(cells[index]);
                        input.readTag();
                        ++index;
                    }
                }

                cells[index] = new Cell();
                input.readMessage(cells[index]);
                // cellList is replaced only after the whole run has parsed; if readMessage throws,
                // the previous array stays in place.
                cellList = cells;
            }
        }
    }


    /**
     * Parses the whole byte array into a fresh instance, reporting malformed input as
     * InvalidProtocolBufferNanoException.
     */
    public static HomeResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 47329);
        if (result.isSupported) {
            return (HomeResponse) result.result;
        }
        else { return MessageNano.mergeFrom(new HomeResponse(), bytes); }
    }


    /**
     * Fills a fresh instance from the stream until readTag returns 0 or an end-group tag is met.
     */
    public static HomeResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47331);
        if (result.isSupported) {
            return (HomeResponse) result.result;
        }
        else { return (new HomeResponse()).mergeFrom(input); }
    }
}
