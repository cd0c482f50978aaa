/*
 * Defines a request message that declares no fields of its own and, when parsed, skips every field
 * it reads. emptyArray shares one zero-length array, and clear only resets the cached size. Both
 * parseFrom methods run mergeFrom on a new instance after offering the call to a PatchProxy
 * redirect.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

/**
 * 获取专题列表
 */
public final class ReqOfMiniCourseList extends MessageNano {
    /**
     * Zero-length array created once under the library's lazy-init lock and shared by every caller
     * of emptyArray.
     */
    private static volatile ReqOfMiniCourseList[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReqOfMiniCourseList() {
        clear();
    }

    public static ReqOfMiniCourseList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMiniCourseList[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * With no fields to reset, only the cached serialized size is marked unknown with -1.
     */
    public ReqOfMiniCourseList clear() {
        cachedSize = -1;
        return this;
    }

    /**
     * Consumes the input tag by tag: tag 0 marks the end of data and returns, and every other tag
     * is skipped through parseUnknownField. A false return from it, as on an end-group tag, stops
     * early. Nothing is stored, so merging never changes this instance.
     */
    @Override
    public ReqOfMiniCourseList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 19212, new Class[]{CodedInputByteBufferNano.class}, ReqOfMiniCourseList.class)) {
            return (ReqOfMiniCourseList) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, 19212, new Class[]{CodedInputByteBufferNano.class}, ReqOfMiniCourseList.class);
        } else {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Returns a fresh instance once the bytes have been read through; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static ReqOfMiniCourseList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 19213, new Class[]{byte[].class}, ReqOfMiniCourseList.class)) {
            return (ReqOfMiniCourseList) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 19213, new Class[]{byte[].class}, ReqOfMiniCourseList.class);
        } else {
            return MessageNano.mergeFrom(new ReqOfMiniCourseList(), data);
        }
    }

    /**
     * Reads the stream to its end or current limit and returns a new instance.
     */
    public static ReqOfMiniCourseList parseFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, true, 19214, new Class[]{CodedInputByteBufferNano.class}, ReqOfMiniCourseList.class)) {
            return (ReqOfMiniCourseList) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, true, 19214, new Class[]{CodedInputByteBufferNano.class}, ReqOfMiniCourseList.class);
        } else {
            return new ReqOfMiniCourseList().mergeFrom(input);
        }
    }
}
