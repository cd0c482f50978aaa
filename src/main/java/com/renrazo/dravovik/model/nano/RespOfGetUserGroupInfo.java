/*
 * Holds one protobuf-nano response with an error number, error text and an optional nested
 * MasterClassTrialVipInfo, and converts it to and from the wire format. errNo_ and errTips_ keep
 * presence bits 1 and 2 in bitField0_. The nested message has no bit and counts as present exactly
 * when the public field is non-null. Several methods first call PatchProxy.proxy with their own
 * numeric id and return its result when it reports isSupported.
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

public final class RespOfGetUserGroupInfo extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   private static volatile RespOfGetUserGroupInfo[] _emptyArray;
   private int bitField0_;
   private int errNo_;
   private String errTips_;
   /**
    * Public and without a presence bit. Assigning null removes field 3 from the output, the size,
    * equals and hashCode, and mergeFrom creates the object the first time field 3 arrives.
    */
   public MasterClassTrialVipInfo masterClassTrialVipInfo;

   public RespOfGetUserGroupInfo() {
      // Going through clear() starts the message with no presence bits and no nested message.
      this.clear();
   }

   public static RespOfGetUserGroupInfo[] emptyArray() {
      // lazily created, double-checked under the shared nano lock
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfGetUserGroupInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public static RespOfGetUserGroupInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 55768);
      // Builds a new instance and lets mergeFrom read fields from input until it stops.
      return result.isSupported ? (RespOfGetUserGroupInfo)result.result : (new RespOfGetUserGroupInfo()).mergeFrom(input);
   }

   public static RespOfGetUserGroupInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, (Object)null, changeQuickRedirect, true, 55767);
      // MessageNano.mergeFrom parses the whole array and reports malformed data as
      // InvalidProtocolBufferNanoException.
      return result.isSupported ? (RespOfGetUserGroupInfo)result.result : (RespOfGetUserGroupInfo)MessageNano.mergeFrom(new RespOfGetUserGroupInfo(), bytes);
   }

   public RespOfGetUserGroupInfo clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      // clear() and direct assignment are the only ways this class drops the nested message.
      this.masterClassTrialVipInfo = null;
      // -1 marks the cached serialized size as stale, so it is recomputed the next time it is
      // needed.
      this.cachedSize = -1;
      return this;
   }

   public RespOfGetUserGroupInfo clearErrNo() {
      this.errNo_ = 0;
      // -2 is ~1, so only the errNo_ bit drops; for example, bitField0_ 3 becomes 2.
      this.bitField0_ &= -2;
      return this;
   }

   public RespOfGetUserGroupInfo clearErrTips() {
      this.errTips_ = "";
      // -3 is ~2, which drops only the errTips_ bit.
      this.bitField0_ &= -3;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      boolean equal = true;
      // Presence bits and values are compared field by field, and the nested message is compared
      // by nullness and then by its own equals.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55764);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof RespOfGetUserGroupInfo)) {
         return false;
      } else {
         RespOfGetUserGroupInfo other = (RespOfGetUserGroupInfo)o;
         boolean matches;
         if ((this.bitField0_ & 1) == (other.bitField0_ & 1)) {
            matches = true;
         } else {
            matches = false;
         }

         if (!matches) {
            return false;
         } else {
            boolean same;
            if (this.errNo_ == other.errNo_) {
               same = true;
            } else {
               same = false;
            }

            if (!same) {
               return false;
            } else {
               if ((this.bitField0_ & 2) == (other.bitField0_ & 2)) {
                  same = true;
               } else {
                  same = false;
               }

               if (!same) {
                  return false;
               } else if (!this.errTips_.equals(other.errTips_)) {
                  return false;
               } else {
                  MasterClassTrialVipInfo vipInfo = this.masterClassTrialVipInfo;
                  // Two null nested messages match. If only this one is null, the other must be
                  // null as well; otherwise the nested equals decides.
                  if (vipInfo == null) {
                     if (other.masterClassTrialVipInfo != null) {
                        return false;
                     }

                     matches = equal;
                  } else {
                     matches = vipInfo.equals(other.masterClassTrialVipInfo);
                  }

                  if (matches) {
                     return equal;
                  } else {
                     return false;
                  }
               }
            }
         }
      }
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public boolean hasErrNo() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasErrTips() {
      boolean has;
      if ((this.bitField0_ & 2) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55762);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // 527 is 17*31. The hash covers the class name and the values but no presence bits, which
         // still agrees with equals because equal messages have equal values.
         int hash = ((527 + this.getClass().getName().hashCode()) * 31 + this.errNo_) * 31 + this.errTips_.hashCode();
         MasterClassTrialVipInfo vipInfo = this.masterClassTrialVipInfo;
         int vipHash;
         // A missing nested message hashes as 0, in line with equals treating two nulls as equal.
         if (vipInfo == null) {
            vipHash = 0;
         } else {
            vipHash = vipInfo.hashCode();
         }

         return hash * 31 + vipHash;
      }
   }

   @Override
   public RespOfGetUserGroupInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55766);
      if (result.isSupported) {
         return (RespOfGetUserGroupInfo)result.result;
      } else {
         while(true) {
            // Tag 8 is field 1 varint, 18 is field 2 length-delimited and 26 is field 3
            // length-delimited; a tag of 0 means the input has ended.
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            if (tag != 8) {
               if (tag != 18) {
                  if (tag != 26) {
                     // Other tags are skipped, and a false return on an end-group tag ends this
                     // message.
                     if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                     }
                  } else {
                     // An existing nested instance is reused, so a second field-3 entry is merged
                     // into the first instead of replacing it.
                     if (this.masterClassTrialVipInfo == null) {
                        this.masterClassTrialVipInfo = new MasterClassTrialVipInfo();
                     }

                     input.readMessage(this.masterClassTrialVipInfo);
                  }
               } else {
                  this.errTips_ = input.readString();
                  this.bitField0_ |= 2;
               }
            } else {
               this.errNo_ = input.readInt32();
               this.bitField0_ |= 1;
            }
         }
      }
   }

   public RespOfGetUserGroupInfo setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfGetUserGroupInfo setErrTips(String errTips) {
      // Null is rejected so that errTips_ stays usable by equals and hashCode.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 55761);
      if (result.isSupported) {
         return (RespOfGetUserGroupInfo)result.result;
      } else if (errTips == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55765);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Starts from the base class's size and adds each present field. The nested message
         // counts whenever it is non-null.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         MasterClassTrialVipInfo vipInfo = this.masterClassTrialVipInfo;
         if (vipInfo != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            size += CodedOutputByteBufferNano.computeMessageSize(3, vipInfo);
         }

         return size;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55763).isSupported) {
         // Fields are written in ascending field-number order, which matches what
         // computeSerializedSize counts.
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         MasterClassTrialVipInfo vipInfo = this.masterClassTrialVipInfo;
         if (vipInfo != null) {
            // Writes the tag, the length prefix and then the nested message's fields.
            output.writeMessage(3, vipInfo);
         }

         super.writeTo(output);
      }
   }
}
