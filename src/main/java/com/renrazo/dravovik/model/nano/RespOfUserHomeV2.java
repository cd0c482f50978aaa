/*
 * Represents a response with an error code, an error message and two lists of UserHomeModuleV2
 * entries, and encodes and decodes it in the protobuf nano wire format. Presence of the code and
 * the message is kept as bits 0 and 1 of bitField0_. Setters turn those bits on and clear methods
 * turn them off, and serialization, sizing and equals depend on them. mergeFrom consumes tags
 * until 0 and extends the existing arrays, while both parseFrom overloads begin from a cleared
 * instance. Most methods defer to PatchProxy.proxy first and return its result when it reports
 * isSupported.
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

public final class RespOfUserHomeV2 extends MessageNano {
   /**
    * Lazily built zero-length array shared through emptyArray; volatile so a reader outside the
    * lock never sees a half-built value.
    */
   private static volatile RespOfUserHomeV2[] _emptyArray;
   /**
    * Handed to every PatchProxy.proxy call below, which decides whether the method's normal body
    * runs.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Repeated field 3. Being public, it may be set to null from outside; writing, sizing and
    * merging all handle a null array, and null entries are not written or counted.
    */
   public UserHomeModuleV2[] headerModules;
   public UserHomeModuleV2[] normalModules;
   /**
    * Bit value 1 marks errNo_ as present and bit value 2 marks errTips_. Only marked scalars are
    * serialized, even when they hold 0 or "".
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;

   public RespOfUserHomeV2() {
      // Calling clear gives every new instance empty module arrays, "" as text and no presence
      // bits.
      this.clear();
   }

   public static RespOfUserHomeV2[] emptyArray() {
      // Double-checked locking on the nano library's shared lock, so only one array is ever
      // stored.
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new RespOfUserHomeV2[0];
            }
         }
      }
      return _emptyArray;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public RespOfUserHomeV2 setErrNo(int errNo) {
      this.errNo_ = errNo;
      // Marking field 1 present means a 0 error code is still serialized.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasErrNo() {
      boolean has;
      if((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public RespOfUserHomeV2 clearErrNo() {
      this.errNo_ = 0;
      // -2 equals ~1 and clears just bit 0; for example bitField0_ 3 becomes 2, so errTips_ stays
      // marked.
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public RespOfUserHomeV2 setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 57879);
      if(result.isSupported) {
         return (RespOfUserHomeV2)result.result;
      } else if(errTips == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasErrTips() {
      boolean has;
      if((this.bitField0_ & 2) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public RespOfUserHomeV2 clearErrTips() {
      this.errTips_ = "";
      // -3 equals ~2 and drops just bit 1, and the text resets to "" instead of null.
      this.bitField0_ &= -3;
      return this;
   }

   public RespOfUserHomeV2 clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57880);
      if(result.isSupported) {
         return (RespOfUserHomeV2)result.result;
      } else {
         this.bitField0_ = 0;
         this.errNo_ = 0;
         this.errTips_ = "";
         // These shared empty arrays are never filled in place, because mergeFrom builds a new
         // array each time it appends.
         this.headerModules = UserHomeModuleV2.emptyArray();
         this.normalModules = UserHomeModuleV2.emptyArray();
         // -1 means no size has been computed yet, so any cached value from before the clear is
         // dropped.
         this.cachedSize = -1;
         return this;
      }
   }

   public boolean equals(Object object) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 57876);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(object == this) {
         return true;
      } else if(!(object instanceof RespOfUserHomeV2)) {
         return false;
      } else {
         RespOfUserHomeV2 other = (RespOfUserHomeV2)object;
         // Both the values and their presence bits must match, so an explicitly set 0 differs from
         // a field that was never set.
         if((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_) && InternalNano.equals(this.headerModules, other.headerModules) && InternalNano.equals(this.normalModules, other.normalModules)) {
            return true;
         } else {
            return false;
         }
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57873);
      // 527 is added to the class name hash, then each field is mixed in with multiplier 31.
      // Presence bits are not mixed in, which is still consistent with equals.
      return result.isSupported?((Integer)result.result).intValue():((((this.getClass().getName().hashCode() + 527) * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31 + InternalNano.hashCode(this.headerModules)) * 31 + InternalNano.hashCode(this.normalModules);
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57874);
      if(!result.isSupported) {
         // Output order is field 1, field 2, every non-null header module as field 3, every
         // non-null normal module as field 4, then whatever the base class writeTo emits.
         if((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         int index;
         if(this.headerModules != null && this.headerModules.length > 0) {
            for(index = 0; index < this.headerModules.length; ++index) {
               UserHomeModuleV2 headerModule = this.headerModules[index];
               if(headerModule != null) {
                  output.writeMessage(3, headerModule);
               }
            }
         }

         if(this.normalModules != null && this.normalModules.length > 0) {
            for(index = 0; index < this.normalModules.length; ++index) {
               UserHomeModuleV2 normalModule = this.normalModules[index];
               if(normalModule != null) {
                  output.writeMessage(4, normalModule);
               }
            }
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57877);
      if(result.isSupported) {
            return ((Integer)result.result).intValue();
         } else {
            // The sum passes back and forth between size and total, each step adding to one and
            // copying the result into the other. Example: base 0, errTips "ab" present (tag 1 +
            // length 1 + 2 = 4), and one normal module of 2 bytes (tag 1 + length 1 + 2 = 4) gives
            // 8.
            int size = super.computeSerializedSize();
            int total = size;
            if((this.bitField0_ & 1) != 0) {
                total = size + CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
            }

            size = total;
            if((this.bitField0_ & 2) != 0) {
                size = total + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
            }

            total = size;
            int index;
            if(this.headerModules != null) {
                total = size;
                if(this.headerModules.length > 0) {
                    index = 0;

                    while(true) {
                        total = size;
                        if(index >= this.headerModules.length) {
                            break;
                        }

                        UserHomeModuleV2 headerModule = this.headerModules[index];
                        // Reset first, so a null header element leaves the sum unchanged.
                        total = size;
                        if(headerModule != null) {
                            total = size + CodedOutputByteBufferNano.computeMessageSize(3, headerModule);
                        }

                        ++index;
                        size = total;
                    }
                }
            }

            size = total;
            if(this.normalModules != null) {
                size = total;
                if(this.normalModules.length > 0) {
                    for(index = 0; index < this.normalModules.length; ++index) {
                        UserHomeModuleV2 normalModule = this.normalModules[index];
                        size = total;
                        if(normalModule != null) {
                            size = total + CodedOutputByteBufferNano.computeMessageSize(4, normalModule);
                        }

                        total = size;
                    }
                }
            }

            // Whichever branch was taken, size holds the full sum here.
            return size;
         }
   }

   public RespOfUserHomeV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57875);
      if(result.isSupported) {
         return (RespOfUserHomeV2)result.result;
      } else {
         while(true) {
            // tags 8, 18, 26 and 34 are fields 1 to 4; 0 ends the input
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            UserHomeModuleV2[] existing;
            int arrayLength;
            int index;
            // Each tag equals the field number times 8 plus the wire type: 8 is field 1 as varint,
            // and 18, 26 and 34 are fields 2 to 4 as length-delimited data.
            if(tag != 8) {
               if(tag != 18) {
                  if(tag != 26) {
                     if(tag != 34) {
                        // Unrecognised tags go to WireFormatNano.parseUnknownField. A false result ends parsing,
                        // keeping what was read.
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                           return this;
                        }
                        continue;
                     }

                     // getRepeatedFieldArrayLength returns how many consecutive entries carry tag
                     // 34, counting from the current one. Those entries are appended: 1 existing
                     // and 2 incoming give 3 slots, the loop fills slot 1, and slot 2 is filled
                     // after it.
                     arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                     existing = this.normalModules;
                     if(existing == null) {
                        index = 0;
                     } else {
                        index = existing.length;
                     }

                     UserHomeModuleV2[] newNormalModules = new UserHomeModuleV2[arrayLength + index];
                     if(index != 0) {
                        System.arraycopy(this.normalModules, 0, newNormalModules, 0, index);
                     }

                     // Each element except the last is followed by another input.readTag() call. The
                     // loop therefore stops one short and the final slot is filled after it, which
                     // assumes arrayLength is at least 1.
                     while(index < newNormalModules.length - 1) {
                        newNormalModules[index] = new UserHomeModuleV2();
                        input.readMessage(newNormalModules[index]);
                        input.readTag();
                        ++index;
                     }

                     newNormalModules[index] = new UserHomeModuleV2();
                     input.readMessage(newNormalModules[index]);
                     this.normalModules = newNormalModules;
                     continue;
                  }

                  // Field 3 uses the same appending scheme, sized from the run of consecutive
                  // tag-26 entries.
                  arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                  existing = this.headerModules;
                  if(existing == null) {
                     index = 0;
                  } else {
                     index = existing.length;
                  }

                  UserHomeModuleV2[] newHeaderModules = new UserHomeModuleV2[arrayLength + index];
                  if(index != 0) {
                     System.arraycopy(this.headerModules, 0, newHeaderModules, 0, index);
                  }

                  while(index < newHeaderModules.length - 1) {
                     newHeaderModules[index] = new UserHomeModuleV2();
                     input.readMessage(newHeaderModules[index]);
                     input.readTag();
                     ++index;
                  }

                  newHeaderModules[index] = new UserHomeModuleV2();
                  input.readMessage(newHeaderModules[index]);
                  this.headerModules = newHeaderModules;
                  continue;
               }

               // If field 2 appears more than once, the last value read replaces the earlier ones.
               this.errTips_ = input.readString();
               this.bitField0_ |= 2;
               continue;
            }

            // Field 1 behaves the same way: the last value read is kept.
            this.errNo_ = input.readInt32();
            this.bitField0_ |= 1;
         }
      }
   }

   public static RespOfUserHomeV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 57881);
      // Decodes the whole array into a new instance and reports bad input as
      // InvalidProtocolBufferNanoException. null stands for the instance in the proxy call because
      // the method is static.
      return result.isSupported?(RespOfUserHomeV2)result.result:(RespOfUserHomeV2)MessageNano.mergeFrom(new RespOfUserHomeV2(), data);
   }

   public static RespOfUserHomeV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 57878);
      // Fills a new instance from the stream until a zero tag, or until an unknown field that
      // parseUnknownField rejects.
      return result.isSupported?(RespOfUserHomeV2)result.result:(new RespOfUserHomeV2()).mergeFrom(input);
   }
}
