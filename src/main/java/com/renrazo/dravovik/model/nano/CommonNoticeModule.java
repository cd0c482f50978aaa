/*
 * CommonNoticeModule is a protobuf nano message with four optional strings, a nested ButtonInfo
 * and a string-to-string map, and it converts between these fields and the wire format. The string
 * setters and mergeFrom mark presence in bitField0_. writeTo, computeSerializedSize and equals
 * read those bits. btn and gpMap count as present when they are non-null. mergeFrom reads tags
 * until the stream ends or an end-group tag appears. The setters, writeTo, computeSerializedSize,
 * mergeFrom, parseFrom, equals and hashCode first ask PatchProxy, and run their own body only when
 * it reports the call unsupported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

public final class CommonNoticeModule extends MessageNano {
    /**
     * emptyArray fills this once under InternalNano.LAZY_INIT_LOCK. It is volatile so that a
     * thread seeing a non-null value also sees the fully built array.
     */
    private static volatile CommonNoticeModule[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String title_;
    private String subtitle_;
    private String icon_;
    /**
     * Presence is tracked by null, not by bitField0_. mergeFrom merges repeated field-4 data into
     * an existing instance rather than replacing it.
     */
    public ButtonInfo btn;
    private String arrowImgUrl_;
    /**
     * Null means absent. mergeFrom creates or extends it through the map factory and writes it
     * back here.
     */
    public Map<String, String> gpMap;
    /**
     * Presence bits: 1 title_, 2 subtitle_, 4 icon_, 8 arrowImgUrl_. Only fields whose bit is set
     * are written, sized and counted as present by equals.
     */
    private int bitField0_;

    public static CommonNoticeModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommonNoticeModule[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Runs clear so every string starts as "" rather than null and cachedSize starts at -1.
     */
    public CommonNoticeModule() {
        clear();
    }

    public String getTitle() {
        return title_;
    }

    public CommonNoticeModule setTitle(String title) {
        // When PatchProxy reports the call as supported, its result replaces the whole body.
        // Otherwise null is refused, so title_ holds null only if mergeFrom stores one.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 45229);
        if (proxy.isSupported) {
            return (CommonNoticeModule) proxy.result;
        } else if (title == null) {
            throw new NullPointerException();
        } else {
            title_ = title;
            // The bit is set even for "", so an explicitly empty title is still serialized and
            // differs from an unset one in equals.
            bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasTitle() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Resets the value and drops bit 1, so writeTo skips field 1 afterwards.
     */
    public CommonNoticeModule clearTitle() {
        title_ = "";
        bitField0_ = (bitField0_ & ~1);
        return this;
    }

    public String getSubtitle() {
        return subtitle_;
    }

    public CommonNoticeModule setSubtitle(String subtitle) {
        // Same pattern as setTitle, using bit 2 for field 2.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{subtitle}, this, changeQuickRedirect, false, 45224);
        if (proxy.isSupported) {
            return (CommonNoticeModule) proxy.result;
        } else if (subtitle == null) {
            throw new NullPointerException();
        } else {
            subtitle_ = subtitle;
            bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasSubtitle() {
        return (bitField0_ & 2) != 0;
    }

    public CommonNoticeModule clearSubtitle() {
        subtitle_ = "";
        bitField0_ = (bitField0_ & ~2);
        return this;
    }

    public String getIcon() {
        return icon_;
    }

    public CommonNoticeModule setIcon(String icon) {
        // Same pattern as setTitle, using bit 4 for field 3.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{icon}, this, changeQuickRedirect, false, 45227);
        if (proxy.isSupported) {
            return (CommonNoticeModule) proxy.result;
        } else if (icon == null) {
            throw new NullPointerException();
        } else {
            icon_ = icon;
            bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasIcon() {
        return (bitField0_ & 4) != 0;
    }

    public CommonNoticeModule clearIcon() {
        icon_ = "";
        bitField0_ = (bitField0_ & ~4);
        return this;
    }

    public String getArrowImgUrl() {
        return arrowImgUrl_;
    }

    public CommonNoticeModule setArrowImgUrl(String arrowImgUrl) {
        // Same pattern as setTitle, using bit 8; the value goes out as field 7.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{arrowImgUrl}, this, changeQuickRedirect, false, 45228);
        if (proxy.isSupported) {
            return (CommonNoticeModule) proxy.result;
        } else if (arrowImgUrl == null) {
            throw new NullPointerException();
        } else {
            arrowImgUrl_ = arrowImgUrl;
            bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasArrowImgUrl() {
        return (bitField0_ & 8) != 0;
    }

    public CommonNoticeModule clearArrowImgUrl() {
        arrowImgUrl_ = "";
        bitField0_ = (bitField0_ & ~8);
        return this;
    }

    public CommonNoticeModule clear() {
        bitField0_ = 0;
        title_ = "";
        subtitle_ = "";
        icon_ = "";
        btn = null;
        arrowImgUrl_ = "";
        gpMap = null;
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A supported proxy call writes nothing here. Otherwise fields go out in the order 1, 2,
        // 3, 4, 5, 7.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45222).isSupported) {
            return;
        }
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }

        if ((bitField0_ & 2) != 0) {
            output.writeString(2, this.subtitle_);
        }

        if ((bitField0_ & 4) != 0) {
            output.writeString(3, this.icon_);
        }

        if (this.btn != null) {
            // Written length-delimited: tag, then btn's size, then btn's own bytes.
            output.writeMessage(4, this.btn);
        }

        if (this.gpMap != null) {
            // Each map entry is written as its own field-5 entry, with both key and value using
            // the string type code 9.
            InternalNano.serializeMapField(output, this.gpMap, 5, 9, 9);
        }

        if ((bitField0_ & 8) != 0) {
            output.writeString(7, this.arrowImgUrl_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Every branch must match a branch in writeTo. If the two disagree, the length prefix
        // written for this message when nested will not match its bytes.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45226);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.subtitle_);
            }

            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.icon_);
            }

            if (this.btn != null) {
                // Counts tag, length prefix and btn's own size, just as writeMessage emits them.
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.btn);
            }

            if (this.gpMap != null) {
                size += InternalNano.computeMapFieldSize(this.gpMap, 5, 9, 9);
            }

            if ((bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.arrowImgUrl_);
            }

            return size;
        }
    }

    @Override
    public CommonNoticeModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45230);
        if (proxy.isSupported) {
            return (CommonNoticeModule) proxy.result;
        }
        // Fetched once per call and reused for every map entry read below.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

        // A break in the switch only leaves the switch, so the loops run until one of the returns
        // fires.
        while (true) {
            while (true) {
                // A tag is field number << 3 | wire type. For example, 10 = (1 << 3) | 2 is field
                // 1, length-delimited. 0 means the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated occurrence overwrites the earlier value, so the last one
                        // wins.
                        this.title_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.subtitle_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    case 26:
                        this.icon_ = input.readString();
                        this.bitField0_ |= 4;
                        break;
                    case 34:
                        if (this.btn == null) {
                            // Created only on first sight, so later field-4 occurrences merge
                            // their fields into the same object.
                            this.btn = new ButtonInfo();
                        }

                        input.readMessage(this.btn);
                        break;
                    case 42:
                        // Reads one entry whose key has tag 10 and value has tag 18. The result is
                        // assigned back because gpMap may have been null.
                        this.gpMap = InternalNano.mergeMapEntry(input, this.gpMap, mapFactory, 9, 9, null, 10, 18);
                        break;
                    case 58:
                        // Tag 58 = (7 << 3) | 2, field 7, length-delimited.
                        this.arrowImgUrl_ = input.readString();
                        this.bitField0_ |= 8;
                        break;
                    default:
                        // Unknown fields are skipped. parseUnknownField returns false on an
                        // end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static com.renrazo.dravovik.model.nano.CommonNoticeModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 45223);
        if (proxy.isSupported) {
            return (CommonNoticeModule) proxy.result;
        } else {
            // Builds a fresh instance and merges the bytes. Malformed input raises
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new CommonNoticeModule(), data);
        }
    }

    public static com.renrazo.dravovik.model.nano.CommonNoticeModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 45220);
        if (proxy.isSupported) {
            return (CommonNoticeModule) proxy.result;
        } else {
            // Reads from the caller's stream at its current position until tag 0 or an end-group
            // tag.
            return (new CommonNoticeModule()).mergeFrom(input);
        }
    }

    @Override
    public boolean equals(Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 45225);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else if (object == this) {
            return true;
        } else if (!(object instanceof CommonNoticeModule)) {
            return false;
        } else {
            CommonNoticeModule other = (CommonNoticeModule) object;
            // Both the presence bit and the value must match. A title set to "" and a title never
            // set both hold "", but their bit 1 differs, so the messages are unequal.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.title_.equals(other.title_)) {
                if ((this.bitField0_ & 2) == (other.bitField0_ & 2) && this.subtitle_.equals(other.subtitle_)) {
                    if ((this.bitField0_ & 4) == (other.bitField0_ & 4) && this.icon_.equals(other.icon_)) {
                        // A null btn equals only a null btn; otherwise ButtonInfo.equals decides.
                        if (this.btn == null) {
                            if (other.btn != null) {
                                return false;
                            }
                        } else if (!this.btn.equals(other.btn)) {
                            return false;
                        }

                        return (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.arrowImgUrl_.equals(other.arrowImgUrl_) && InternalNano.equals(this.gpMap, other.gpMap);
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45221);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            // Starts from the class name hash plus 527. Presence bits are not mixed in, so only
            // field values drive the hash.
            int hash = this.getClass().getName().hashCode() + 527;
            hash = 31 * hash + this.title_.hashCode();
            hash = 31 * hash + this.subtitle_.hashCode();
            hash = 31 * hash + this.icon_.hashCode();
            hash *= 31;
            ButtonInfo button = this.btn;
            // Together with hash *= 31 above, this is the usual 31 * h + x chain applied first to
            // btn (0 when null) and then to arrowImgUrl_.
            int withButton = 31 * (hash + (button != null ? button.hashCode() : 0)) + this.arrowImgUrl_.hashCode();
            return 31 * withButton + InternalNano.hashCode(this.gpMap);
        }
    }
}
