/*
 * Holds a response made of an error number, an error text and two lists of UserHomeModule entries,
 * and converts it to and from the protobuf nano wire format. Whether each of the two scalar fields
 * is present is tracked in bits 0 and 1 of bitField0_. The setters set those bits, the clear
 * methods reset them, and equals, writeTo and computeSerializedSize read them. mergeFrom reads
 * tags until it gets 0 and appends repeated entries to the arrays already held, while parseFrom
 * starts from a fresh, cleared instance. Most methods first call PatchProxy.proxy and, when it
 * reports isSupported, return its result instead of running their own body.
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

public final class RespOfUserHome extends MessageNano {
   /**
    * Shared zero-length array, created on first use by emptyArray; volatile so the unlocked first
    * check sees a fully built array.
    */
   private static volatile RespOfUserHome[] _emptyArray;
   /**
    * Passed to each PatchProxy.proxy call below; that call decides whether a method's own body
    * runs.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Repeated field 3. It is public, so callers may assign null; writeTo, computeSerializedSize
    * and mergeFrom all accept a null array, and null elements are skipped when writing and sizing.
    */
   public UserHomeModule[] headerModules;
   public UserHomeModule[] normalModules;
   /**
    * Presence bits: value 1 for errNo_, value 2 for errTips_. A scalar is written and counted only
    * when its bit is set, so a set 0 or "" still goes on the wire.
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;

   public RespOfUserHome() {
      // Running clear here means a new instance starts with empty arrays, "" as text and no
      // presence bits, never null fields.
      this.clear();
   }

   public static RespOfUserHome[] emptyArray() {
      // Double-checked locking on the library-wide lock, so concurrent first callers all get the
      // same array instance.
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new RespOfUserHome[0];
            }
         }
      }
      return _emptyArray;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public RespOfUserHome setErrNo(int errNo) {
      this.errNo_ = errNo;
      // Setting bit 1 makes field 1 get written even when errNo is 0.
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

   public RespOfUserHome clearErrNo() {
      this.errNo_ = 0;
      // -2 is ~1, so only bit 0 is dropped; for example 3 & -2 gives 2, which leaves errTips_
      // still marked present.
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public RespOfUserHome setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 57870);
      if(result.isSupported) {
         return (RespOfUserHome)result.result;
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

   public RespOfUserHome clearErrTips() {
      this.errTips_ = "";
      // -3 is ~2, which clears only bit 1; the text goes back to "" rather than null.
      this.bitField0_ &= -3;
      return this;
   }

   public RespOfUserHome clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57871);
      if(result.isSupported) {
         return (RespOfUserHome)result.result;
      } else {
         this.bitField0_ = 0;
         this.errNo_ = 0;
         this.errTips_ = "";
         // The shared empty arrays are never written into, because mergeFrom always allocates a
         // new array before it adds entries.
         this.headerModules = UserHomeModule.emptyArray();
         this.normalModules = UserHomeModule.emptyArray();
         // -1 marks the serialized size as not computed, so the next size request recomputes it
         // instead of using a stale value.
         this.cachedSize = -1;
         return this;
      }
   }

   public boolean equals(Object object) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 57867);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(object == this) {
         return true;
      } else if(!(object instanceof RespOfUserHome)) {
         return false;
      } else {
         RespOfUserHome other = (RespOfUserHome)object;
         // Presence bits are compared as well as values, so a message whose errNo was set to 0 is
         // not equal to one where errNo was never set.
         if((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_) && InternalNano.equals(this.headerModules, other.headerModules) && InternalNano.equals(this.normalModules, other.normalModules)) {
            return true;
         } else {
            return false;
         }
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57865);
      // Starts from the class name hash plus 527 and folds in each field with factor 31. Presence
      // bits are left out, which stays consistent with equals because equal messages always hash
      // alike.
      return result.isSupported?((Integer)result.result).intValue():((((this.getClass().getName().hashCode() + 527) * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31 + InternalNano.hashCode(this.headerModules)) * 31 + InternalNano.hashCode(this.normalModules);
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57866);
      if(!result.isSupported) {
         // Fields are written in number order 1 to 4, with each repeated entry as its own tagged
         // message, and the base class writeTo runs last.
         if((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         int index;
         if(this.headerModules != null && this.headerModules.length > 0) {
            for(index = 0; index < this.headerModules.length; ++index) {
               UserHomeModule headerModule = this.headerModules[index];
               if(headerModule != null) {
                  output.writeMessage(3, headerModule);
               }
            }
         }

         if(this.normalModules != null && this.normalModules.length > 0) {
            for(index = 0; index < this.normalModules.length; ++index) {
               UserHomeModule normalModule = this.normalModules[index];
               if(normalModule != null) {
                  output.writeMessage(4, normalModule);
               }
            }
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57868);
      if(result.isSupported) {
            return ((Integer)result.result).intValue();
         } else {
            // size and total take turns as the running sum: each step adds to one and copies the
            // result into the other. Example: base 0, errNo 5 present (tag 1 byte + varint 1 byte
            // = 2), no text, one 3-byte header module (tag 1 + length 1 + 3 = 5) gives 7.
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

                        UserHomeModule headerModule = this.headerModules[index];
                        // Reset first, so a null element adds nothing to the sum.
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
                        UserHomeModule normalModule = this.normalModules[index];
                        size = total;
                        if(normalModule != null) {
                            size = total + CodedOutputByteBufferNano.computeMessageSize(4, normalModule);
                        }

                        total = size;
                    }
                }
            }

            // Both variables hold the same sum here, including when normalModules is null or
            // empty.
            return size;
         }
   }

   public RespOfUserHome mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57864);
      if(result.isSupported) {
         return (RespOfUserHome)result.result;
      } else {
         while(true) {
            // tags 8, 18, 26 and 34 are fields 1 to 4; 0 ends the input
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            UserHomeModule[] existing;
            int arrayLength;
            int index;
            // A tag is the field number times 8 plus the wire type: 8 = 1·8+0 (varint), 18 =
            // 2·8+2, 26 = 3·8+2 and 34 = 4·8+2 (length-delimited).
            if(tag != 8) {
               if(tag != 18) {
                  if(tag != 26) {
                     if(tag != 34) {
                        // Any other tag goes to WireFormatNano.parseUnknownField. When it returns false, parsing
                        // stops and the fields read so far are kept.
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                           return this;
                        }
                        continue;
                     }

                     // getRepeatedFieldArrayLength counts the run of consecutive tag-34 entries
                     // that starts at the current one. New entries go after any existing ones:
                     // with 2 existing and 3 incoming, the array has 5 slots, the loop fills slots
                     // 2 and 3, and slot 4 is filled afterwards.
                     arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                     existing = this.normalModules;
                     if(existing == null) {
                        index = 0;
                     } else {
                        index = existing.length;
                     }

                     UserHomeModule[] newNormalModules = new UserHomeModule[arrayLength + index];
                     if(index != 0) {
                        System.arraycopy(this.normalModules, 0, newNormalModules, 0, index);
                     }

                     // Every element but the last is followed by one more input.readTag() call, so the
                     // loop stops one slot short and the last slot is filled below. This relies on
                     // arrayLength being at least 1.
                     while(index < newNormalModules.length - 1) {
                        newNormalModules[index] = new UserHomeModule();
                        input.readMessage(newNormalModules[index]);
                        input.readTag();
                        ++index;
                     }

                     newNormalModules[index] = new UserHomeModule();
                     input.readMessage(newNormalModules[index]);
                     this.normalModules = newNormalModules;
                     continue;
                  }

                  // Same append scheme for field 3, sized from the run of consecutive tag-26
                  // entries.
                  arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                  existing = this.headerModules;
                  if(existing == null) {
                     index = 0;
                  } else {
                     index = existing.length;
                  }

                  UserHomeModule[] newHeaderModules = new UserHomeModule[arrayLength + index];
                  if(index != 0) {
                     System.arraycopy(this.headerModules, 0, newHeaderModules, 0, index);
                  }

                  while(index < newHeaderModules.length - 1) {
                     newHeaderModules[index] = new UserHomeModule();
                     input.readMessage(newHeaderModules[index]);
                     input.readTag();
                     ++index;
                  }

                  newHeaderModules[index] = new UserHomeModule();
                  input.readMessage(newHeaderModules[index]);
                  this.headerModules = newHeaderModules;
                  continue;
               }

               // A later field 2 in the input overwrites an earlier one, so the last value read
               // wins.
               this.errTips_ = input.readString();
               this.bitField0_ |= 2;
               continue;
            }

            // A repeated field 1 likewise keeps only the last value read.
            this.errNo_ = input.readInt32();
            this.bitField0_ |= 1;
         }
      }
   }

   public static RespOfUserHome parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 57872);
      // MessageNano.mergeFrom reads the whole byte array into a fresh instance and reports
      // malformed input as InvalidProtocolBufferNanoException. The proxy call gets null as the
      // instance because this method is static.
      return result.isSupported?(RespOfUserHome)result.result:(RespOfUserHome)MessageNano.mergeFrom(new RespOfUserHome(), data);
   }

   public static RespOfUserHome parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 57869);
      // Reads into a fresh instance until a zero tag, or until parseUnknownField returns false.
      return result.isSupported?(RespOfUserHome)result.result:(new RespOfUserHome()).mergeFrom(input);
   }
}
