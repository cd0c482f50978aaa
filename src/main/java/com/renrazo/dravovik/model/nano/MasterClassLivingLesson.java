/*
 * Holds one string field, url, and converts it to and from the protobuf wire format through the
 * nano runtime. The constructor calls clear(), which sets url to "" before any use. writeTo and
 * computeSerializedSize both skip url when it is empty, so an empty url and an absent one encode
 * to zero bytes. mergeFrom reads tags until the end of input and keeps the last url it sees.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A master class live lesson. Fields: url (1), the page of the live class.
 */
public final class MasterClassLivingLesson extends MessageNano {
    /**
     * Shared zero-length array, created on first request. The field is volatile and null is
     * checked again inside the lock, so racing threads publish one instance.
     */
    private static volatile MasterClassLivingLesson[] _emptyArray;
    public String url;

    public static MasterClassLivingLesson[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassLivingLesson[0];
                }
            }
        }
        return _emptyArray;
    }

    public MasterClassLivingLesson() {
        clear();
    }

    public MasterClassLivingLesson clear() {
        this.url = "";
        // -1 marks the cached serialized size as unknown, so the runtime recomputes it the next
        // time it is asked.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Uses equals rather than a null check, so url must not be set to null before writing or
        // sizing.
        if (!this.url.equals("")) {
            output.writeString(1, this.url);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
        }
        return size;
    }

    @Override
    public MasterClassLivingLesson mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 once the input is exhausted, which is what ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string; a
                // repeated field 1 overwrites the earlier value.
                case 10:
                    this.url = input.readString();
                    break;
                default:
                    // Unknown tags are skipped. A false result, which comes from an end-group tag,
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MasterClassLivingLesson parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MasterClassLivingLesson(), data);
    }

    public static MasterClassLivingLesson parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MasterClassLivingLesson().mergeFrom(input);
    }
}
