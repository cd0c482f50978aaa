/*
 * Holds one home-screen practice entry as a protobuf nano message and converts it to and from the
 * wire format. Each of the seven scalar fields has get, set, has and clear methods, and its
 * presence is kept as one bit in bitField0_. The button message and the string map have no bit and
 * count as present when non-null. writeTo and computeSerializedSize walk the same fields in
 * field-number order under the same conditions and must stay in step, while mergeFrom reads tags
 * back into those fields. The string setters, equals, hashCode and the serialization methods first
 * ask PatchProxy whether a replacement body is supported and, if so, return its result without
 * running their own code.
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
import com.renrazo.dravovik.feed.proto.ButtonInfo2;

import java.io.IOException;
import java.util.Map;

public final class HomePracticeInfo extends MessageNano {

    /**
     * 练习模块类型，参见{@link HomePracticeModuleType}
     */
    private int practiceType_;

    /**
     * 标题名
     */
    private String title_;

    /**
     * 描述文字
     */
    private String content_;

    /**
     * 练习量
     */
    private String wordNum_;

    /**
     * 图片
     */
    private String bgImg_;

    /**
     * 背景颜色
     */
    private String bgRgb_;

    /**
     * 练习按钮
     */
    public ButtonInfo2 btn;

    /**
     * Presence bit 0x40; written as an int64 under field 8, and hashCode folds its high 32 bits
     * into the low ones.
     */
    private long showTime_;

    /**
     * String-to-string map carried as field 100; null counts as absent, so writeTo and
     * computeSerializedSize skip it, and mergeFrom stores back whatever map
     * InternalNano.mergeMapEntry returns.
     */
    public Map<String, String> gpMap;
    /**
     * Presence bits: 1 practiceType_, 2 title_, 4 content_, 8 wordNum_, 0x10 bgImg_, 0x20 bgRgb_,
     * 0x40 showTime_. A set bit makes writeTo emit the field even when it holds the default, e.g.
     * setPracticeType(0) still writes tag 8 followed by 0.
     */
    private int bitField0_;

    /**
     * Shared zero-length array created lazily by emptyArray; volatile so the unlocked first read
     * in the double-checked pattern sees a fully published array.
     */
    private static volatile HomePracticeInfo[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; each such call's isSupported flag
     * decides whether the regular body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns one zero-length array for all callers, built under InternalNano.LAZY_INIT_LOCK with
     * a second null check so that concurrent first calls still create only one instance.
     */
    public static HomePracticeInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HomePracticeInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPracticeType() {
        return practiceType_;
    }


    /**
     * Takes any int and marks bit 1; no range check happens here, unlike mergeFrom, which keeps
     * only 0, 1 and 2.
     */
    public HomePracticeInfo setPracticeType(int practiceType) {
        practiceType_ = practiceType;
        bitField0_ |= 1;
        return this;
    }


    public boolean hasPracticeType() {
        return (bitField0_ & 1) != 0;
    }


    public HomePracticeInfo clearPracticeType() {
        practiceType_ = 0;
        bitField0_ = (bitField0_ & ~1);
        return this;
    }


    public String getTitle() {
        return title_;
    }


    /**
     * Null is rejected with NullPointerException so title_ stays non-null; equals and hashCode
     * call title_ methods without a null check and depend on that. The other string setters follow
     * the same pattern.
     */
    public HomePracticeInfo setTitle(String title) {
        // When PatchProxy reports the call as supported, its result is returned and the null check
        // and assignment below are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 47321);
        if (result.isSupported) {
            return (HomePracticeInfo) result.result;
        }
        if(title == null) {
            throw new NullPointerException();
        } else {
            title_ = title;
            bitField0_ |= 2;
            return this;
        }
    }


    public boolean hasTitle() {
        return (bitField0_ & 2) != 0;
    }


    public HomePracticeInfo clearTitle() {
        // Resets to the empty string rather than null, keeping the non-null rule that equals and
        // hashCode depend on.
        title_ = "";
        bitField0_ = (bitField0_ & ~2);
        return this;
    }


    public String getContent() {
        return content_;
    }


    public HomePracticeInfo setContent(String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 47317);
        if (result.isSupported) {
            return (HomePracticeInfo) result.result;
        }
        if (content == null ) {
            throw new NullPointerException();
        } else {
            content_ = content;
            bitField0_ |= 4;
            return this;
        }
    }


    public boolean hasContent() {
        return (bitField0_ & 4) != 0;
    }


    public HomePracticeInfo clearContent() {
        content_ = "";
        bitField0_ = (bitField0_ & ~4);
        return this;
    }


    public String getWordNum() {
        return wordNum_;
    }


    public HomePracticeInfo setWordNum(String wordNum) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{wordNum}, this, changeQuickRedirect, false, 47322);
        if (result.isSupported) {
            return (HomePracticeInfo) result.result;
        }
        if (wordNum == null) {
            throw new NullPointerException();
        } else {
            wordNum_ = wordNum;
            bitField0_ |= 8;
            return this;
        }
    }


    public boolean hasWordNum() {
        return (bitField0_ & 8) != 0;
    }


    public HomePracticeInfo clearWordNum() {
        wordNum_ = "";
        bitField0_ = (bitField0_ & ~8);
        return this;
    }


    public String getBgImg() {
        return bgImg_;
    }


    public HomePracticeInfo setBgImg(String bgImg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bgImg}, this, changeQuickRedirect, false, 47323);
        if (result.isSupported) {
            return (HomePracticeInfo) result.result;
        }
        if (bgImg == null) {
            throw new NullPointerException();
        } else {
            bgImg_ = bgImg;
            bitField0_ |= 0x10;
            return this;
        }
    }


    public boolean hasBgImg() {
        return (bitField0_ & 0x10) != 0;
    }


    public HomePracticeInfo clearBgImg() {
        bgImg_ = "";
        bitField0_ = (bitField0_ & ~ 0x10);
        return this;
    }


    public  String getBgRgb() {
        return bgRgb_;
    }
    public HomePracticeInfo setBgRgb(String bgRgb) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bgRgb}, this, changeQuickRedirect, false, 47318);
        if (result.isSupported) {
            return (HomePracticeInfo) result.result;
        }
        if (bgRgb == null) {
            throw new NullPointerException();
        } else {
            bgRgb_ = bgRgb;
            bitField0_ |= 0x20;
            return this;
        }
    }


    public boolean hasBgRgb() {
        return (bitField0_ & 0x20) != 0;
    }


    public HomePracticeInfo clearBgRgb() {
        bgRgb_ = "";
        bitField0_ = (bitField0_ & ~0x20);
        return this;
    }


    public long getShowTime() {
        return showTime_;
    }


    public HomePracticeInfo setShowTime(long showTime) {
        showTime_ = showTime;
        bitField0_ |= 0x40;
        return this;
    }


    public boolean hasShowTime() {
        return (bitField0_ & 0x40) != 0;
    }


    public HomePracticeInfo clearShowTime() {
        showTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x40);
        return this;
    }


    /**
     * Starting from clear() gives the string fields "" instead of null and sets cachedSize to -1
     * before first use.
     */
    public HomePracticeInfo() {
        clear();
    }


    /**
     * Resets every field and every presence bit in one step; btn and gpMap become null, which
     * writeTo treats as absent.
     */
    public HomePracticeInfo clear() {
        bitField0_ = 0;
        practiceType_ = 0;
        title_ = "";
        content_ = "";
        wordNum_ = "";
        bgImg_ = "";
        bgRgb_ = "";
        btn = null;
        showTime_ = 0L;
        gpMap = null;
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it
        // instead of reusing a value from before the reset.
        cachedSize = -1;
        return this;
    }


    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47314);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomePracticeInfo)) {
            return false;
        }
        // Fields are checked in declaration order, and the first mismatch returns false. A
        // bit-tracked field needs both a matching presence bit and an equal value, so a title set
        // to "" differs from a cleared title even though both hold "".
        HomePracticeInfo other = (HomePracticeInfo) o;
        if ((bitField0_ & 1) == (other.bitField0_ & 1)) {
            if (practiceType_ == other.practiceType_) {
                if (((bitField0_ & 2) == (other.bitField0_ & 2))
                        && title_.equals(other.title_)) {
                    if (((bitField0_ & 4) == (other.bitField0_ & 4))
                            && content_.equals(other.content_)) {
                        if (((bitField0_ & 8) == (other.bitField0_ & 8))
                                && wordNum_.equals(other.wordNum_)) {
                            if (((bitField0_ & 0x10) == (other.bitField0_ & 0x10))
                                    && bgImg_.equals(other.bgImg_)) {
                                if (((bitField0_ & 0x20) == (other.bitField0_ & 0x20))
                                        && bgRgb_.equals(other.bgRgb_)) {
                                    // btn has no presence bit: null on one side and non-null on
                                    // the other makes the messages unequal, and otherwise
                                    // btn.equals decides.
                                    if (btn == null) {
                                        if (other.btn != null) {
                                            return false;
                                        }
                                    } else if (!btn.equals(other.btn)) {
                                        return false;
                                    }

                                    if (((bitField0_ & 0x40) == (other.bitField0_ & 0x40))
                                            && showTime_ == other.showTime_) {
                                        // The map is compared through InternalNano.equals rather
                                        // than directly, after every other field has matched.
                                        if (!InternalNano.equals(gpMap, other.gpMap)) {
                                            return false;
                                        }

                                        return true;
                                    } else {
                                        return false;
                                    }
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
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


    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47312);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Seeds with the class name hash, then folds in each field with the multiply-by-31 step.
        // Presence bits are left out, so a set field holding its default hashes like a cleared
        // one, while equals still tells them apart; unequal objects may share a hash.
        int hash = (getClass().getName().hashCode() + 527) * 31 + practiceType_;
        hash = hash * 31 + title_.hashCode();
        hash = hash * 31 + content_.hashCode();
        hash = hash * 31 + wordNum_.hashCode();
        hash = hash * 31 + bgImg_.hashCode();
        hash = hash * 31 + bgRgb_.hashCode();
        int btnHash;
        if (btn == null) {
            btnHash = 0;
        } else {
            btnHash = btn.hashCode();
        }

        long showTime = showTime_;
        // showTime ^ showTime >>> 32 parses as showTime ^ (showTime >>> 32), folding the high half
        // into the low half before the int cast; e.g. 1L << 32 becomes 1.
        hash = (((hash * 31 + btnHash) * 31 + (int) (showTime ^ showTime >>> 32)) * 31) + InternalNano.hashCode(gpMap);
        return hash;
    }


    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47313).isSupported) {
            return;
        }
        // Each field is written only when its bit is set, and its key combines the field number
        // with the wire type, e.g. title_ goes out as tag 18 (2 << 3 | 2).
        if ((bitField0_ & 1) != 0) {
            output.writeInt32(1, practiceType_);
        }

        if ((bitField0_ & 2) != 0) {
            output.writeString(2, title_);
        }

        if ((bitField0_ & 4) != 0) {
            output.writeString(3, content_);
        }

        if ((bitField0_ & 8) != 0) {
            output.writeString(4, wordNum_);
        }

        if ((bitField0_ & 0x10) != 0) {
            output.writeString(5, bgImg_);
        }

        if ((bitField0_ & 0x20) != 0) {
            output.writeString(6, bgRgb_);
        }

        // Written whenever non-null, as length-delimited field 7, with no presence bit involved.
        if (btn != null) {
            output.writeMessage(7, btn);
        }

        if ((bitField0_ & 0x40) != 0) {
            output.writeInt64(8, showTime_);
        }

        if (gpMap != null) {
            // Each entry goes out as field 100 with a string key and a string value, 9 being
            // protobuf's string type code for both; computeSerializedSize uses the same numbers.
            InternalNano.serializeMapField(output, gpMap, 100, 9, 9);
        }

        // Lets the base class append its own output; computeSerializedSize starts from the base
        // size so the two totals match.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47315);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Must count exactly what writeTo emits, field by field under the same conditions;
            // otherwise the length written ahead of this message as a nested field would not match
            // its bytes.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, practiceType_);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title_);
            }

            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, content_);
            }

            if ((bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, wordNum_);
            }

            if ((bitField0_ & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, bgImg_);
            }

            if ((bitField0_ & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, bgRgb_);
            }

            if (btn != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, btn);
            }

            if ((bitField0_ & 0x40) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, showTime_);
            }

            return gpMap != null ? size + InternalNano.computeMapFieldSize(gpMap, 100, 9, 9) : size;
        }
    }


    @Override
    public HomePracticeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47316);
        if (result.isSupported) {
            return (HomePracticeInfo) result.result;
        } else {
            // One factory is fetched per call and reused for every map entry read below.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

            while (true) {
                // readTag returns 0 at the end of the input, which ends the merge; fields absent
                // from the input keep the values they already had.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag is field number << 3 | wire type: 8 is field 1 varint, 18 to 50 are fields 2
                // to 6 length-delimited, 58 is message field 7, 64 is field 8 varint, and 802 is
                // field 100 length-delimited.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    if (tag != 50) {
                                        if (tag != 58) {
                                            if (tag != 64) {
                                                if (tag != 802) {
                                                    // Unknown tags are skipped; parseUnknownField
                                                    // returns false on an end-group tag, which also ends
                                                    // this message.
                                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                        return this;
                                                    }
                                                } else {
                                                    // Reads one map entry, whose key (tag 10) and value
                                                    // (tag 18) are both strings, and keeps the map that
                                                    // mergeMapEntry returns, since it may differ from
                                                    // the one passed in.
                                                    gpMap = InternalNano.mergeMapEntry(input, gpMap, mapFactory, 9, 9,
                                                            null, 10, 18);
                                                }
                                            } else {
                                                showTime_ = input.readInt64();
                                                bitField0_ |= 0x40;
                                            }
                                        } else {
                                            // An existing btn is reused, so a second field 7 in
                                            // the input merges into it rather than replacing it.
                                            if (btn == null) {
                                                btn = new ButtonInfo2();
                                            }

                                            input.readMessage(btn);
                                        }
                                    } else {
                                        bgRgb_ = input.readString();
                                        bitField0_ |= 0x20;
                                    }
                                } else {
                                    bgImg_ = input.readString();
                                    bitField0_ |= 0x10;
                                }
                            } else {
                                wordNum_ = input.readString();
                                bitField0_ |= 8;
                            }
                        } else {
                            content_ = input.readString();
                            bitField0_ |= 4;
                        }
                    } else {
                        title_ = input.readString();
                        bitField0_ |= 2;
                    }
                } else {
                    int practiceType = input.readInt32();
                    // Only known practice types are accepted
                    switch (practiceType) {
                        // A value outside 0 to 2 is read and dropped, and practiceType_ and its
                        // bit keep their earlier state.
                        default:
                            continue;
                        case 0:
                        case 1:
                        case 2:
                            practiceType_ = practiceType;
                            bitField0_ |= 1;
                            continue;
                    }
                }
            }
        }
    }

    public static HomePracticeInfo parseFrom(byte[] bytes)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 47319);
        if (result.isSupported) {
            return (HomePracticeInfo) result.result;
        } else {
            // MessageNano.mergeFrom parses the whole array into a fresh instance and reports
            // malformed bytes as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new HomePracticeInfo(), bytes);
        }
    }


    public static HomePracticeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47320);
        if (result.isSupported) {
            return (HomePracticeInfo) result.result;
        } else {
            // Fills a fresh instance from the stream until readTag returns 0 or an end-group tag
            // is met.
            return (new HomePracticeInfo()).mergeFrom(input);
        }
    }
}
