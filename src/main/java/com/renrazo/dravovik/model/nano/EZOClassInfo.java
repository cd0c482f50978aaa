/*
 * Holds one message of class and course display data and converts it to and from the protocol
 * buffer wire format through the nano runtime. Nine string fields track their presence in the bit
 * mask bitField0_. Their setters and clearers update it, and equals, writeTo and
 * computeSerializedSize read it. The nested message, the two repeated message arrays and the
 * string map count as present when they are non-null or non-empty. mergeFrom reads tags until end
 * of input and sends each to the matching field, while writeTo and computeSerializedSize walk the
 * same fields in field-number order and must stay in step. Every setter and each of clear, equals,
 * hashCode, writeTo, computeSerializedSize, mergeFrom and parseFrom first calls PatchProxy, and
 * when the result reports isSupported they return that result instead of running their own body.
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

/**
 * Wire field numbers run from 1 for tabName_ to 13 for buttonGdMap, as writeTo lists them. Callers
 * read and write the public fields directly, while the string fields go through accessors so their
 * presence bits stay correct.
 */
public final class EZOClassInfo extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; it is volatile so the double-checked lazy
     * initialisation publishes it safely to other threads.
     */
    private static volatile EZOClassInfo[] _emptyArray;
    /**
     * Static hook passed to each PatchProxy.proxy call along with a per-method number; when the
     * returned result reports isSupported, the calling method returns that result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nested message, field 8, with no presence bit: null means absent, and any non-null value is
     * written, even one with no fields set.
     */
    public VipWelfare lessonWelfare;
    /**
     * String-to-string map, field 13; it is null after clear, mergeFrom fills it as map entries
     * arrive, and it is written only when non-null.
     */
    public Map<String, String> buttonGdMap;
    /**
     * Repeated message field 4; clear sets it to the shared empty array rather than null, and
     * writing and sizing skip null elements.
     */
    public Product[] productList;
    /**
     * Repeated message field 3, handled with the same steps as productList.
     */
    public LowPriceInfo[] specialCourseList;
    /**
     * Each of these nine strings defaults to the empty string and pairs with one bit of
     * bitField0_, from 1 for tabName_ up to 256 for buttonSchema_, the bit doubling in declaration
     * order.
     */
    private String tabName_;
    private String lessonIntroImg_;
    private String defaultProduct_;
    private String activityEntranceSchema_;
    private String recordDetailSchema_;
    private String freeTrial_;
    private String activityEntranceText_;
    private String buttonText_;
    private String buttonSchema_;
    /**
     * Presence mask for the nine string fields; only bits 1 through 256 are used, and a set bit
     * means the field is written even when its value is the empty string.
     */
    private int bitField0_;

    /**
     * Returns one cached zero-length array so callers need not allocate, the same way clear uses
     * LowPriceInfo.emptyArray; every call after the first returns the same instance.
     */
    public static EZOClassInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second check inside the shared nano lock stops two threads that both saw
                // null from each assigning a different array.
                if (_emptyArray == null) {
                    _emptyArray = new EZOClassInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTabName() {
        return this.tabName_;
    }

    /**
     * Stores the value, marks bit 1 present and returns this so calls can chain. A null value
     * throws NullPointerException before any state changes, so the old value and bit stay as they
     * were.
     */
    public EZOClassInfo setTabName(String value) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45925);
        if (patchRedirect.isSupported) {
            return (EZOClassInfo) patchRedirect.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.tabName_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasTabName() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Resets the value to the empty string and clears bit 1. Afterwards writeTo omits field 1, and
     * equals treats this message as different from one where tabName was set to the empty string.
     */
    public EZOClassInfo clearTabName() {
        this.tabName_ = "";
        // -2 is every bit except 1, so only this field's presence bit is cleared; the other
        // clearers use -3, -5 and so on down to -257 in the same way, each the complement of its
        // own bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getLessonIntroImg() {
        return this.lessonIntroImg_;
    }

    /**
     * Same steps as setTabName, using bit 2 for wire field 2.
     */
    public EZOClassInfo setLessonIntroImg(String value) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45931);
        if (patchRedirect.isSupported) {
            return (EZOClassInfo) patchRedirect.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.lessonIntroImg_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasLessonIntroImg() {
        return (this.bitField0_ & 2) != 0;
    }

    public EZOClassInfo clearLessonIntroImg() {
        this.lessonIntroImg_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getDefaultProduct() {
        return this.defaultProduct_;
    }

    /**
     * Uses bit 4 but wire field 5: the bits follow declaration order, not field numbers, because
     * fields 3 and 4 are the arrays, which have no bit.
     */
    public EZOClassInfo setDefaultProduct(String value) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45934);
        if (patchRedirect.isSupported) {
            return (EZOClassInfo) patchRedirect.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.defaultProduct_ = value;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasDefaultProduct() {
        return (this.bitField0_ & 4) != 0;
    }

    public EZOClassInfo clearDefaultProduct() {
        this.defaultProduct_ = "";
        // -5 is the complement of 4, so only defaultProduct_'s bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public String getActivityEntranceSchema() {
        return this.activityEntranceSchema_;
    }

    /**
     * Bit 8 pairs with wire field 6.
     */
    public EZOClassInfo setActivityEntranceSchema(String value) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45932);
        if (patchRedirect.isSupported) {
            return (EZOClassInfo) patchRedirect.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.activityEntranceSchema_ = value;
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasActivityEntranceSchema() {
        return (this.bitField0_ & 8) != 0;
    }

    public EZOClassInfo clearActivityEntranceSchema() {
        this.activityEntranceSchema_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getRecordDetailSchema() {
        return this.recordDetailSchema_;
    }

    /**
     * Bit 16 pairs with wire field 7.
     */
    public EZOClassInfo setRecordDetailSchema(String value) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45937);
        if (patchRedirect.isSupported) {
            return (EZOClassInfo) patchRedirect.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.recordDetailSchema_ = value;
            this.bitField0_ |= 16;
            return this;
        }
    }

    public boolean hasRecordDetailSchema() {
        return (this.bitField0_ & 16) != 0;
    }

    public EZOClassInfo clearRecordDetailSchema() {
        this.recordDetailSchema_ = "";
        // -17 is the complement of 16, leaving every other presence bit untouched.
        this.bitField0_ &= -17;
        return this;
    }

    public String getFreeTrial() {
        return this.freeTrial_;
    }

    /**
     * Bit 32 pairs with wire field 9; field 8 is lessonWelfare, which has no bit.
     */
    public EZOClassInfo setFreeTrial(String value) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45933);
        if (patchRedirect.isSupported) {
            return (EZOClassInfo) patchRedirect.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.freeTrial_ = value;
            this.bitField0_ |= 32;
            return this;
        }
    }

    public boolean hasFreeTrial() {
        return (this.bitField0_ & 32) != 0;
    }

    public EZOClassInfo clearFreeTrial() {
        this.freeTrial_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getActivityEntranceText() {
        return this.activityEntranceText_;
    }

    /**
     * Bit 64 pairs with wire field 10.
     */
    public EZOClassInfo setActivityEntranceText(String value) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45930);
        if (patchRedirect.isSupported) {
            return (EZOClassInfo) patchRedirect.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.activityEntranceText_ = value;
            this.bitField0_ |= 64;
            return this;
        }
    }

    public boolean hasActivityEntranceText() {
        return (this.bitField0_ & 64) != 0;
    }

    public EZOClassInfo clearActivityEntranceText() {
        this.activityEntranceText_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    /**
     * Bit 128 pairs with wire field 11.
     */
    public EZOClassInfo setButtonText(String value) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45940);
        if (patchRedirect.isSupported) {
            return (EZOClassInfo) patchRedirect.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.buttonText_ = value;
            this.bitField0_ |= 128;
            return this;
        }
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 128) != 0;
    }

    public EZOClassInfo clearButtonText() {
        this.buttonText_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public String getButtonSchema() {
        return this.buttonSchema_;
    }

    /**
     * Bit 256, the highest bit used, pairs with wire field 12.
     */
    public EZOClassInfo setButtonSchema(String value) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45935);
        if (patchRedirect.isSupported) {
            return (EZOClassInfo) patchRedirect.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.buttonSchema_ = value;
            this.bitField0_ |= 256;
            return this;
        }
    }

    public boolean hasButtonSchema() {
        return (this.bitField0_ & 256) != 0;
    }

    public EZOClassInfo clearButtonSchema() {
        this.buttonSchema_ = "";
        this.bitField0_ &= -257;
        return this;
    }

    /**
     * Starts from the cleared state so every string and both arrays are non-null, which equals and
     * hashCode rely on when they call methods on them.
     */
    public EZOClassInfo() {
        clear();
    }

    /**
     * Returns the message to its default state in place and returns this. The constructor uses it,
     * and an instance can be reset with it before another mergeFrom, since mergeFrom appends to
     * the arrays rather than replacing them.
     */
    public EZOClassInfo clear() {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45926);
        if (patchRedirect.isSupported) {
            return (EZOClassInfo) patchRedirect.result;
        }
        // Zeroing the mask marks all nine strings absent at once; the assignments below reset
        // their values.
        this.bitField0_ = 0;
        this.tabName_ = "";
        this.lessonIntroImg_ = "";
        // The arrays go to shared empty arrays, not null, so a later mergeFrom copies zero
        // existing elements.
        this.specialCourseList = LowPriceInfo.emptyArray();
        this.productList = Product.emptyArray();
        this.defaultProduct_ = "";
        this.activityEntranceSchema_ = "";
        this.recordDetailSchema_ = "";
        // The nested message and the map use null to mean absent.
        this.lessonWelfare = null;
        this.freeTrial_ = "";
        this.activityEntranceText_ = "";
        this.buttonText_ = "";
        this.buttonSchema_ = "";
        this.buttonGdMap = null;
        // -1 marks any cached serialized size as stale after the contents change.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Two messages are equal only if every string field matches in both presence bit and value,
     * both arrays match element by element through InternalNano.equals, lessonWelfare is null on
     * both sides or equal, and the maps match. Each check returns false as soon as one differs.
     */
    public boolean equals(Object o) {
        PatchProxyResult _patchRedirect = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 45938);
        if (_patchRedirect.isSupported) {
            return ((Boolean) _patchRedirect.result).booleanValue();
        }
        if (o == this) {
            return true;
        } else {
            if (!(o instanceof EZOClassInfo)) {
                return false;
            }
            EZOClassInfo other = (EZOClassInfo) o;
            // Presence is compared as well as value. A cleared tabName and one set to the empty
            // string both hold "" but differ in bit 1, so the messages are not equal.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.tabName_.equals(other.tabName_)) {
                if ((this.bitField0_ & 2) == (other.bitField0_ & 2)
                        && this.lessonIntroImg_.equals(other.lessonIntroImg_)) {
                    if (!InternalNano.equals(this.specialCourseList, other.specialCourseList)) {
                        return false;
                    } else if (!InternalNano.equals(this.productList, other.productList)) {
                        return false;
                    } else if ((this.bitField0_ & 4) == (other.bitField0_ & 4)
                            && this.defaultProduct_.equals(other.defaultProduct_)) {
                        if ((this.bitField0_ & 8) == (other.bitField0_ & 8)
                                && this.activityEntranceSchema_.equals(other.activityEntranceSchema_)) {
                            if ((this.bitField0_ & 16) == (other.bitField0_ & 16)
                                    && this.recordDetailSchema_.equals(other.recordDetailSchema_)) {
                                // lessonWelfare has no presence bit, so null on one side and
                                // non-null on the other makes the messages unequal; two non-null
                                // values are compared with VipWelfare.equals.
                                if (this.lessonWelfare == null) {
                                    if (other.lessonWelfare != null) {
                                        return false;
                                    }
                                } else if (!this.lessonWelfare.equals(other.lessonWelfare)) {
                                    return false;
                                }

                                if ((this.bitField0_ & 32) == (other.bitField0_ & 32)
                                        && this.freeTrial_.equals(other.freeTrial_)) {
                                    if ((this.bitField0_ & 64) == (other.bitField0_ & 64)
                                            && this.activityEntranceText_.equals(other.activityEntranceText_)) {
                                        if ((this.bitField0_ & 128) == (other.bitField0_ & 128)
                                                && this.buttonText_.equals(other.buttonText_)) {
                                            if ((this.bitField0_ & 256) == (other.bitField0_ & 256)
                                                    && this.buttonSchema_.equals(other.buttonSchema_)) {
                                                // The map comparison is the last check, and its
                                                // result decides the whole comparison once every
                                                // earlier field has matched.
                                                return InternalNano.equals(this.buttonGdMap, other.buttonGdMap);
                                            }
                                            return false;
                                        }
                                        return false;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    } else {
                        return false;
                    }
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Folds the class name and each field value into the hash in the same order equals compares
     * them, using the multiply-by-31 scheme. Presence bits are left out, and equal messages still
     * hash equal because they also have equal values.
     */
    public int hashCode() {
        PatchProxyResult _patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45927);
        if (_patchRedirect.isSupported) {
            return ((Integer) _patchRedirect.result).intValue();
        } else {
            // The seed is 17 * 31 = 527 plus the hash of the class name; the running result is
            // then multiplied by 31 before each field's hash is added.
            int result = (527 + this.getClass().getName().hashCode()) * 31 + this.tabName_.hashCode();
            result = result * 31 + this.lessonIntroImg_.hashCode();
            result = result * 31 + InternalNano.hashCode(this.specialCourseList);
            result = result * 31 + InternalNano.hashCode(this.productList);
            result = result * 31 + this.defaultProduct_.hashCode();
            result = result * 31 + this.activityEntranceSchema_.hashCode();
            result = result * 31 + this.recordDetailSchema_.hashCode();
            // A null lessonWelfare adds 0, in line with equals treating two nulls as equal.
            int hash = 0;
            if (this.lessonWelfare != null) {
                hash = this.lessonWelfare.hashCode();
            }

            result = result * 31 + hash;
            result = result * 31 + this.freeTrial_.hashCode();
            result = result * 31 + this.activityEntranceText_.hashCode();
            result = result * 31 + this.buttonText_.hashCode();
            result = result * 31 + this.buttonSchema_.hashCode();
            result = result * 31 + InternalNano.hashCode(this.buttonGdMap);
            return result;
        }
    }

    /**
     * Writes the present fields in ascending field number: each string when its bit is set, the
     * arrays one element at a time, and the nested message and the map when non-null. Nothing is
     * written here if PatchProxy reports isSupported.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 45928).isSupported) {
            // writeString(1, ...) emits tag 10, which is field 1 shifted left by 3 combined with
            // wire type 2 for length-delimited, followed by the length and the bytes.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.tabName_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.lessonIntroImg_);
            }

            int i;
            // Each non-null element becomes its own field-3 entry. A three-element array with one
            // null writes two entries, and mergeFrom later reads back only those two.
            if (this.specialCourseList != null && this.specialCourseList.length > 0) {
                for (i = 0; i < this.specialCourseList.length; ++i) {
                    LowPriceInfo element = this.specialCourseList[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }

            if (this.productList != null && this.productList.length > 0) {
                for (i = 0; i < this.productList.length; ++i) {
                    Product product = this.productList[i];
                    if (product != null) {
                        output.writeMessage(4, product);
                    }
                }
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeString(5, this.defaultProduct_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeString(6, this.activityEntranceSchema_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.writeString(7, this.recordDetailSchema_);
            }

            // Written whenever non-null, even if the nested message has no fields set, which gives
            // a zero-length field-8 entry.
            if (this.lessonWelfare != null) {
                output.writeMessage(8, this.lessonWelfare);
            }

            if ((this.bitField0_ & 32) != 0) {
                output.writeString(9, this.freeTrial_);
            }

            if ((this.bitField0_ & 64) != 0) {
                output.writeString(10, this.activityEntranceText_);
            }

            if ((this.bitField0_ & 128) != 0) {
                output.writeString(11, this.buttonText_);
            }

            if ((this.bitField0_ & 256) != 0) {
                output.writeString(12, this.buttonSchema_);
            }

            if (this.buttonGdMap != null) {
                // Writes each map pair as its own field-13 entry; both 9s are the protobuf string
                // type code, for key and for value.
                InternalNano.serializeMapField(output, this.buttonGdMap, 13, 9, 9);
            }

            // Lets the base class append whatever it contributes after the known fields.
            super.writeTo(output);
        }
    }

    /**
     * Sums the encoded size of the same fields writeTo emits, using the same presence and null
     * checks. A change to one method must be mirrored in the other, or the length written for this
     * message when it is nested will not match its bytes.
     */
    public int computeSerializedSize() {
        PatchProxyResult _patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45929);
        if (_patchRedirect.isSupported) {
            return ((Integer) _patchRedirect.result).intValue();
        } else {
            // Starts from the base class's share, in step with the super.writeTo call at the end
            // of writeTo.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.tabName_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.lessonIntroImg_);
            }

            int i;
            // Null elements add nothing, in step with writeTo skipping them.
            if (this.specialCourseList != null && this.specialCourseList.length > 0) {
                for (i = 0; i < this.specialCourseList.length; ++i) {
                    LowPriceInfo element = this.specialCourseList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }

            if (this.productList != null && this.productList.length > 0) {
                for (i = 0; i < this.productList.length; ++i) {
                    Product element = this.productList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.defaultProduct_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.activityEntranceSchema_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.recordDetailSchema_);
            }

            // Sized whenever non-null, matching the unconditional write of a non-null
            // lessonWelfare.
            if (this.lessonWelfare != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.lessonWelfare);
            }

            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.freeTrial_);
            }

            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.activityEntranceText_);
            }

            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.buttonText_);
            }

            if ((this.bitField0_ & 256) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.buttonSchema_);
            }

            // The map size uses the same field number and key and value type codes as
            // serializeMapField in writeTo.
            if (this.buttonGdMap != null) {
                size += InternalNano.computeMapFieldSize(this.buttonGdMap, 13, 9, 9);
            }

            return size;
        }
    }

    /**
     * Reads fields into this message until tag 0 (end of input) or until an unknown field cannot
     * be skipped. Strings overwrite the old value and set their bit, the arrays grow by appending,
     * lessonWelfare merges into any existing instance, and map entries are added to the current
     * map.
     */
    public EZOClassInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult _patchRedirect = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45939);
        if (_patchRedirect.isSupported) {
            return (EZOClassInfo) _patchRedirect.result;
        } else {
            // The factory is passed to mergeMapEntry for the case where buttonGdMap is still null.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

            while (true) {
                while (true) {
                    // Each tag is the field number times 8 plus the wire type. Every known field
                    // here is length-delimited (type 2), so field 1 is 10, field 3 is 26 and field
                    // 13 is 106.
                    int tag = input.readTag();
                    int arrayLength;
                    int existing;
                    int index;
                    LowPriceInfo[] newInfos;
                    Product[] newProducts;
                    switch (tag) {
                        // readTag returns 0 at end of input, so the message is complete.
                        case 0:
                            return this;
                        case 10:
                            this.tabName_ = input.readString();
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            this.lessonIntroImg_ = input.readString();
                            this.bitField0_ |= 2;
                            break;
                        case 26:
                            // Counts how many field-3 entries follow back to back, starting with
                            // the one whose tag was just read, so the array can be grown once for
                            // the whole run.
                            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            // Existing elements are kept, so a second run of field 3 later in the
                            // input is appended to the first.
                            existing = this.specialCourseList == null ? 0 : this.specialCourseList.length;
                            newInfos = new LowPriceInfo[arrayLength + existing];
                            if (existing != 0) {
                                System.arraycopy(this.specialCourseList, 0, newInfos, 0, existing);
                            }

                            // Reads every new element except the last, each followed by a readTag
                            // that consumes the next field-3 tag. Example: 2 existing elements and
                            // a run of 3 give length 5, and indexes 2 and 3 are read here.
                            for (index = existing; index < newInfos.length - 1; ++index) {
                                newInfos[index] = new LowPriceInfo();
                                input.readMessage(newInfos[index]);
                                input.readTag();
                            }

                            // The last element, index 4 in that example, is read without consuming
                            // a tag, so the outer loop's next readTag sees the field that follows
                            // the run.
                            newInfos[index] = new LowPriceInfo();
                            input.readMessage(newInfos[index]);
                            this.specialCourseList = newInfos;
                            break;
                        case 34:
                            // Same grow-and-append steps as field 3, for the field-4 product
                            // entries.
                            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            existing = this.productList == null ? 0 : this.productList.length;
                            newProducts = new Product[arrayLength + existing];
                            if (existing != 0) {
                                System.arraycopy(this.productList, 0, newProducts, 0, existing);
                            }

                            for (index = existing; index < newProducts.length - 1; ++index) {
                                newProducts[index] = new Product();
                                input.readMessage(newProducts[index]);
                                input.readTag();
                            }

                            newProducts[index] = new Product();
                            input.readMessage(newProducts[index]);
                            this.productList = newProducts;
                            break;
                        case 42:
                            this.defaultProduct_ = input.readString();
                            this.bitField0_ |= 4;
                            break;
                        case 50:
                            this.activityEntranceSchema_ = input.readString();
                            this.bitField0_ |= 8;
                            break;
                        case 58:
                            this.recordDetailSchema_ = input.readString();
                            this.bitField0_ |= 16;
                            break;
                        // Repeated occurrences of field 8 merge into one VipWelfare rather than
                        // replacing it.
                        case 66:
                            if (this.lessonWelfare == null) {
                                this.lessonWelfare = new VipWelfare();
                            }

                            input.readMessage(this.lessonWelfare);
                            break;
                        case 74:
                            this.freeTrial_ = input.readString();
                            this.bitField0_ |= 32;
                            break;
                        case 82:
                            this.activityEntranceText_ = input.readString();
                            this.bitField0_ |= 64;
                            break;
                        case 90:
                            this.buttonText_ = input.readString();
                            this.bitField0_ |= 128;
                            break;
                        case 98:
                            this.buttonSchema_ = input.readString();
                            this.bitField0_ |= 256;
                            break;
                        case 106:
                            // Reads one key and value entry (key tag 10 and value tag 18 inside
                            // the entry, both of string type 9, with a null default value) and
                            // assigns back the returned map, passing mapFactory for the case where
                            // buttonGdMap is still null.
                            this.buttonGdMap = InternalNano.mergeMapEntry(input, this.buttonGdMap, mapFactory, 9, 9, null, 10, 18);
                            break;
                        // Unrecognised tags go to parseUnknownField to be skipped; when it returns
                        // false, reading stops and returns what has been merged so far.
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                    }
                }
            }
        }
    }

    /**
     * Builds a new message and fills it from the whole byte array through MessageNano.mergeFrom;
     * malformed data surfaces as InvalidProtocolBufferNanoException.
     */
    public static EZOClassInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult _patchRedirect = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 45941);
        return _patchRedirect.isSupported ? (EZOClassInfo) _patchRedirect.result
                : MessageNano.mergeFrom(new EZOClassInfo(), data);
    }

    /**
     * Builds a new message and reads from the stream until the end-of-input tag, or until parsing
     * stops at a field it cannot skip.
     */
    public static EZOClassInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult _patchRedirect = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 45936);
        return _patchRedirect.isSupported ? (EZOClassInfo) _patchRedirect.result : (new EZOClassInfo()).mergeFrom(input);
    }
}
