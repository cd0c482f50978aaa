/*
 * Holds one protobuf-nano message with a repeated Cell list (field 1, nested messages) and an
 * optional int32 learnPlanStatus (field 2), and converts it to and from the wire format. Bit 0 of
 * bitField0_ records whether the status was set; writeTo, computeSerializedSize and equals read
 * it. mergeFrom appends incoming cells to the existing list and overwrites the status, and both
 * parseFrom start from a new instance. Each method that calls PatchProxy, including clear, which
 * the constructor calls, returns the proxy's result instead of running its own body when
 * isSupported is true.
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

public final class UnlockNextPlanResponse extends MessageNano {

    /**
     * Repeated field 1, public; callers may set the array or its entries to null, and both
     * serializers skip null cells.
     */
    public Cell[] cellList;
    /**
     * Field 2 value; 0 both when cleared and when explicitly set, so only bit 0 of bitField0_
     * tells them apart.
     */
    private int learnPlanStatus_;
    private int bitField0_;
    private static volatile UnlockNextPlanResponse[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public int getLearnPlanStatus() {
        return this.learnPlanStatus_;
    }

    public UnlockNextPlanResponse setLearnPlanStatus(int value) {
        this.learnPlanStatus_ = value;
        // Marks the status present so writeTo emits it even for 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLearnPlanStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public UnlockNextPlanResponse clearLearnPlanStatus() {
        this.learnPlanStatus_ = 0;
        // -2 is ~1, clearing only the status bit.
        this.bitField0_ &= -2;
        return this;
    }

    public static UnlockNextPlanResponse[] emptyArray() {
        // Lazily creates one shared zero-length array under InternalNano.LAZY_INIT_LOCK, with the
        // unlocked check skipping the lock after the first call.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UnlockNextPlanResponse[0];
                }
            }
        }

        return _emptyArray;
    }

    public UnlockNextPlanResponse() {
        this.clear();
    }

    public UnlockNextPlanResponse clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59728);
        if (proxyResult.isSupported) {
            return (UnlockNextPlanResponse)proxyResult.result;
        } else {
            this.bitField0_ = 0;
            // The list starts as the array returned by Cell.emptyArray() rather than null.
            this.cellList = Cell.emptyArray();
            this.learnPlanStatus_ = 0;
            // -1 marks the cached serialized size as stale so it is recomputed on the next size
            // query.
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public boolean equals(Object object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 59731);
        // Cells are compared with InternalNano.equals, then status presence and value; a cleared
        // status and one set to 0 compare unequal.
        return proxyResult.isSupported ? (boolean)proxyResult.result : object == this || object instanceof UnlockNextPlanResponse && InternalNano.equals(this.cellList, ((UnlockNextPlanResponse)object).cellList) && (this.bitField0_ & 1) == (((UnlockNextPlanResponse)object).bitField0_ & 1) && this.learnPlanStatus_ == ((UnlockNextPlanResponse)object).learnPlanStatus_;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59729);
        if (proxyResult.isSupported) {
            return (int)proxyResult.result;
        } else {
            // Folds the class name hash, the cell list hash and the status with the 31 multiplier
            // from a seed of 527 (17 * 31); presence is left out, which equals still respects
            // because equal messages have equal status values.
            return ((527 + this.getClass().getName().hashCode()) * 31 + InternalNano.hashCode(this.cellList)) * 31 + this.learnPlanStatus_;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 59730);
        if (proxyResult.isSupported) {
            return;
        }
        // Each non-null cell is written as its own length-delimited field-1 entry, in array order,
        // before the status.
        if (this.cellList != null && this.cellList.length > 0) {
            for(int index = 0; index < this.cellList.length; ++index) {
                Cell cell = this.cellList[index];
                if (cell != null) {
                    output.writeMessage(1, cell);
                }
            }
        }
        // Status goes out as field 2 only when present, mirroring computeSerializedSize; both must
        // test the same bit or the computed size will not match the bytes written.
        if ((1 & this.bitField0_) != 0) {
            output.writeInt32(2, this.learnPlanStatus_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59732);
        if (proxyResult.isSupported) {
            return (int)proxyResult.result;
        } else {
            int size = super.computeSerializedSize();
            if (this.cellList != null && this.cellList.length > 0) {
                for(int index = 0; index < this.cellList.length; ++index) {
                    Cell cell = this.cellList[index];
                    if (cell != null) {
                        // computeMessageSize counts the tag, the length prefix and the cell's own
                        // size, matching what writeMessage emits for each cell.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, cell);
                    }
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.learnPlanStatus_);
            }
            return size;
        }
    }

    @Override
    public UnlockNextPlanResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] args = new Object[]{input};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 59735);
        if (proxyResult.isSupported) {
            return (UnlockNextPlanResponse)proxyResult.result;
        } else {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    // readTag yields 0 at the end of input, so the message is complete.
                    case 0:
                        return this;
                    // Tag 10 is (1 << 3) | 2, field 1 in the length-delimited form used for nested
                    // messages.
                    case 10:
                        // Counts the back-to-back tag-10 entries so the array is grown once for
                        // the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int index = this.cellList == null ? 0 : this.cellList.length;
                        // Existing cells keep their positions; e.g. 1 held cell and a run of 2
                        // make an array of 3 whose indices 1 and 2 are read from input.
                        Cell[] cells = new Cell[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.cellList, 0, cells, 0, index);
                        }
                        for(; index < cells.length - 1; ++index) {
                            // Each entry gets its own fresh Cell for readMessage to fill.
                            cells[index] = new Cell();
                            input.readMessage(cells[index]);
                            // Consumes the next entry's tag, which the count above has shown to be
                            // 10.
                            input.readTag();
                        }
                        // The final cell is read after the loop, with no trailing input.readTag() call.
                        cells[index] = new Cell();
                        input.readMessage(cells[index]);
                        this.cellList = cells;
                        break;
                    // Tag 16 is (2 << 3) | 0, field 2 as a varint; a repeated status entry
                    // overwrites the earlier value.
                    case 16:
                        this.learnPlanStatus_ = input.readInt32();
                        this.bitField0_ |= 1;
                        break;
                    default:
                        // Unknown tags go to WireFormatNano.parseUnknownField. On a false result, parsing stops
                        // with what has been merged so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new response through MessageNano.mergeFrom.
     */
    public static UnlockNextPlanResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 59733);
        return proxyResult.isSupported ? (UnlockNextPlanResponse)proxyResult.result : (UnlockNextPlanResponse)MessageNano.mergeFrom(new UnlockNextPlanResponse(), data);
    }

    public static UnlockNextPlanResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 59734);
        // Builds a new response and fills it from the stream until readTag reports the end or an
        // unknown tag is rejected.
        return proxyResult.isSupported ? (UnlockNextPlanResponse)proxyResult.result : (new UnlockNextPlanResponse()).mergeFrom(input);
    }
}
