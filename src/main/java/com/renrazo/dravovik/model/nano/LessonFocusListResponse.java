/*
 * Holds a list of LessonFocus messages as repeated field 1 and converts it to and from the
 * protobuf nano wire format. writeTo and computeSerializedSize walk the same array and skip the
 * same null slots, so the size reported matches the bytes written. mergeFrom appends decoded
 * elements to whatever list is already present rather than replacing it. Most methods first hand
 * the call to PatchProxy with their own id and, when it reports the call as supported, return its
 * result instead of running the body.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class LessonFocusListResponse extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created at most once; volatile so a reference set under the lock
     * is seen by threads that read it without locking.
     */
    private static volatile LessonFocusListResponse[] _emptyArray;
    public LessonFocus[] lessonFocusList;

    /**
     * Double-checked locking: the unlocked read avoids the lock once the array exists, and the
     * second check inside stops two racing threads from each creating one.
     */
    public static LessonFocusListResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonFocusListResponse[0];
                }
            }
        }

        return _emptyArray;
    }

    public LessonFocusListResponse() {
        this.clear();
    }

    /**
     * Resets to an empty array rather than null, so callers can read lessonFocusList.length
     * without a null check; cachedSize -1 marks the serialized size as not yet computed.
     */
    public LessonFocusListResponse clear() {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48248)).isSupported) {
            return (LessonFocusListResponse)result.result;
        } else {
            this.lessonFocusList = LessonFocus.emptyArray();
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 48251)).isSupported) {
            return (Boolean)result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof LessonFocusListResponse)) {
            return false;
        } else {
            LessonFocusListResponse other = (LessonFocusListResponse)o;
            // Compares the list contents through InternalNano rather than by array identity.
            if (!InternalNano.equals(this.lessonFocusList, other.lessonFocusList)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result;
        // Mixes the class name into the seed, then folds in the list hash with the usual 31
        // multiplier.
        return (result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48249)).isSupported ? (Integer)result.result : (527 + this.getClass().getName().hashCode()) * 31 + InternalNano.hashCode(this.lessonFocusList);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 48250).isSupported) {
            return;
        }
        // Each non-null element is written as its own length-prefixed field 1 entry; null slots
        // are skipped here and in computeSerializedSize alike, so the totals agree.
        if (this.lessonFocusList != null && this.lessonFocusList.length > 0) {
            for(int i = 0; i < this.lessonFocusList.length; ++i) {
                LessonFocus focus;
                if ((focus = this.lessonFocusList[i]) != null) {
                    output.writeMessage(1, focus);
                }
            }
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48252)).isSupported) {
            return (Integer)result.result;
        } else {
            // Starts from the base class size so whatever super.writeTo emits is counted too.
            int size = super.computeSerializedSize();
            if (this.lessonFocusList != null && this.lessonFocusList.length > 0) {
                for(int i = 0; i < this.lessonFocusList.length; ++i) {
                    LessonFocus focus;
                    if ((focus = this.lessonFocusList[i]) != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, focus);
                    }
                }
            }

            return size;
        }
    }

    @Override
    public LessonFocusListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 48254)).isSupported) {
            return (LessonFocusListResponse)result.result;
        } else {
            while(true) {
                int tag;
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); a tag of 0
                // means the input is exhausted.
                switch(tag = input.readTag()) {
                    case 0:
                        return this;
                    case 10:
                        // Grow the repeated field and read the following elements, each preceded by its tag
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing elements are kept and new ones appended, so merging twice
                        // concatenates. Example: 2 existing elements and 3 consecutive tag-10
                        // entries give a 5-slot array; the loop fills slots 2 and 3, reading the
                        // next tag after each, and slot 4 is filled below.
                        int i = this.lessonFocusList == null ? 0 : this.lessonFocusList.length;
                        LessonFocus[] newArray = new LessonFocus[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.lessonFocusList, 0, newArray, 0, i);
                        }

                        while(i < newArray.length - 1) {
                            newArray[i] = new LessonFocus();
                            input.readMessage(newArray[i]);
                            ++i;
                            input.readTag();
                        }

                        // The last element is read without consuming a further tag, leaving the
                        // next tag for the outer readTag call.
                        newArray[i] = new LessonFocus();
                        input.readMessage(newArray[i]);
                        this.lessonFocusList = newArray;
                        break;
                    default:
                        // Unknown fields are skipped; a false result, returned for an end-group
                        // tag, stops parsing this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a fresh instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static LessonFocusListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result;
        return (result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 48255)).isSupported ? (LessonFocusListResponse)result.result : MessageNano.mergeFrom(new LessonFocusListResponse(), data);
    }

    /**
     * Reads from an open stream into a fresh instance until tag 0 or an end-group tag, as
     * mergeFrom does.
     */
    public static LessonFocusListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result;
        return (result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 48253)).isSupported ? (LessonFocusListResponse)result.result : (new LessonFocusListResponse()).mergeFrom(input);
    }
}
