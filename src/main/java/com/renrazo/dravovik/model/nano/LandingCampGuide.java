/*
 * Holds a protobuf nano message with two optional fields, a nested IntroVideo message as field 1
 * and a string as field 2, and converts it to and from the wire format. The string's presence
 * lives in bit 0 of bitField0_. That bit is set by setJoinCampSchema and mergeFrom, and cleared by
 * clearJoinCampSchema and clear. The nested message counts as present whenever beginIntroVideo is
 * non-null. writeTo and computeSerializedSize apply the same presence tests, so the size reported
 * matches the bytes written. Most methods first ask PatchProxy.proxy and, when its result reports
 * isSupported, return that result in place of their own logic.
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
import com.renrazo.dravovik.feed.proto.IntroVideo;

import java.io.IOException;

public final class LandingCampGuide extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, built on the first call to emptyArray; volatile so a thread that
     * sees it non-null also sees the finished array.
     */
    private static volatile LandingCampGuide[] _emptyArray;
    /**
     * Presence bits for scalar fields; only bit 0, for joinCampSchema_, is used here.
     */
    private int bitField0_;
    private String joinCampSchema_ = "";
    /**
     * Field 1; null means absent, so it needs no presence bit and is written only when non-null.
     */
    public IntroVideo beginIntroVideo = null;

    /**
     * Double-checked locking: the outer test skips the lock once the array exists, and the inner
     * test stops two threads that both saw null from each building one.
     */
    public static LandingCampGuide[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LandingCampGuide[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getJoinCampSchema() {
        return joinCampSchema_;
    }

    public LandingCampGuide setJoinCampSchema(String value) {
        // PatchProxy goes first; when it reports isSupported, its result replaces the rest of the
        // method.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47880);
        if (proxy.isSupported) {
            return (LandingCampGuide) proxy.result;
        }
        // Null is rejected so equals, hashCode and writeString can use the field without null
        // checks.
        if (value == null) {
            throw new NullPointerException();
        } else {
            joinCampSchema_ = value;
            bitField0_ |= 0x1;
            return this;
        }
    }

    public boolean hasJoinCampSchema() {
        return (bitField0_ & 0x1) != 0;
    }

    public LandingCampGuide clearJoinCampSchema() {
        joinCampSchema_ = "";
        // -0x2 is all ones except bit 0, so only the presence of joinCampSchema_ is cleared and
        // other bits are kept.
        bitField0_ &= -0x2;
        return this;
    }

    public LandingCampGuide() {
        clear();
    }

    public LandingCampGuide clear() {
        bitField0_ = 0;
        beginIntroVideo = null;
        joinCampSchema_ = "";
        // -1 marks the cached serialized size as unknown, so the next size request recomputes it
        // instead of reusing a stale value.
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47877);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (o == this) {
            return true;
        } else {
            if (!(o instanceof LandingCampGuide)) {
                return false;
            }
            LandingCampGuide other = (LandingCampGuide) o;
            if (beginIntroVideo == null) {
                if (other.beginIntroVideo != null) {
                    return false;
                }
            } else if (!beginIntroVideo.equals(other.beginIntroVideo))
                return false;

            // Presence counts as well as value: a message whose joinCampSchema_ was explicitly set
            // to the default differs from one where it was never set, though both hold the same
            // string.
            return (bitField0_ & 1) == (other.bitField0_ & 1) && joinCampSchema_.equals(other.joinCampSchema_);
        }
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47875);
        // 527 is 17 * 31, and each field is folded in as hash * 31 + fieldHash. Presence bits are
        // left out, which still gives equal messages equal hashes, since equals also requires
        // equal values.
        return proxy.isSupported
                ? (Integer) proxy.result
                : (((getClass().getName().hashCode() + 527) * 31 +
                (beginIntroVideo != null ? beginIntroVideo.hashCode() : 0)) * 31 +
                joinCampSchema_.hashCode());
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47876).isSupported) {
            return;
        }
        if (beginIntroVideo != null) {
            // Fields are written in ascending field-number order, 1 then 2, each only when
            // present.
            output.writeMessage(1, beginIntroVideo);
        }

        if ((1 & bitField0_) != 0) {
            output.writeString(2, joinCampSchema_);
        }

        // Whatever the base class writes follows the declared fields.
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47878);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            // Starts from the base class's size and adds each field under the same tests writeTo
            // uses; if the two disagreed, the stated size would not match the bytes written.
            int computeSerializedSize = super.computeSerializedSize();
            if (beginIntroVideo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, beginIntroVideo);
            }

            if ((bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, joinCampSchema_);
            }

            return computeSerializedSize;
        }
    }

    public LandingCampGuide mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47882);
        if (proxy.isSupported) {
            return (LandingCampGuide) proxy.result;
        } else {
            while (true) {
                // readTag returns 0 at end of input, which case 0 turns into a normal return.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Any other tag is passed to WireFormatNano.parseUnknownField. A false result ends the merge,
                    // and true keeps the loop reading. The position of default has no effect,
                    // since labels match by value.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tag 10 is field 1 with wire type 2 (length-delimited), since a tag is
                    // fieldNumber << 3 | wireType. An existing beginIntroVideo is merged into
                    // rather than replaced, so repeated occurrences combine.
                    case 10:
                        if (beginIntroVideo == null) {
                            beginIntroVideo = new IntroVideo();
                        }

                        input.readMessage(beginIntroVideo);
                        break;
                    // Tag 18 is field 2, length-delimited, and a later occurrence overwrites an
                    // earlier one. As the last label it needs no break: control leaves the switch
                    // and the loop reads the next tag.
                    case 18:
                        joinCampSchema_ = input.readString();
                        bitField0_ |= 1;
                }
            }
        }
    }

    public static LandingCampGuide parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47879);
        // MessageNano.mergeFrom fills a fresh instance from the whole array and reports malformed
        // bytes as InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (LandingCampGuide) proxy.result : MessageNano.mergeFrom(new LandingCampGuide(), data);
    }

    public static LandingCampGuide parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47881);
        // Reads from the stream's current position until readTag returns 0 or an unknown field
        // stops the merge.
        return proxy.isSupported ? (LandingCampGuide) proxy.result : (new LandingCampGuide()).mergeFrom(input);
    }
}
