/*
 * Holds a protobuf-nano message with six optional fields: the strings tabName (1) and
 * lessonIntroUrl (2), the ButtonInfo messages trialClassPurchase (3) and contactTeacher (5), the
 * Product message product (4), and the int32 trialStatus (6). The string and int fields track
 * presence with bits in bitField0_, while a nested message counts as present when it is non-null.
 * writeTo, computeSerializedSize and mergeFrom share this numbering and these presence rules, so
 * they must change together. The string setters, equals, hashCode and the serialise and parse
 * methods first ask PatchProxy for a replacement result.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class OneOnOneClassInfo extends MessageNano {
   private static volatile OneOnOneClassInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Public nested message; null means absent, and writeTo then omits field 5.
    */
   public ButtonInfo contactTeacher;
   /**
    * Presence bits: 1 for tabName, 2 for lessonIntroUrl, 4 for trialStatus. The nested messages
    * have no bit.
    */
   private int bitField0_;
   private String lessonIntroUrl_;
   public Product product;
   private String tabName_;
   public ButtonInfo trialClassPurchase;
   /**
    * Defaults to 0; only bit 4 tells a stored 0 apart from an unset value.
    */
   private int trialStatus_;

   /**
    * Builds the shared zero-length array once under InternalNano.LAZY_INIT_LOCK; the repeated null
    * check inside the lock prevents a second allocation when two threads race.
    */
   public static OneOnOneClassInfo[] emptyArray() {
      if (_emptyArray == null) {
         Object lock = InternalNano.LAZY_INIT_LOCK;
         synchronized(lock) {
            if (_emptyArray == null) {
               _emptyArray = new OneOnOneClassInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getTabName() {
      return this.tabName_;
   }

   /**
    * Null is rejected so that tabName_ stays non-null for equals, hashCode and writeTo.
    */
   public OneOnOneClassInfo setTabName(String tabName) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{tabName}, this, changeQuickRedirect, false, 49882);
      if (result.isSupported) {
         return (OneOnOneClassInfo)result.result;
      } else if (tabName == null) {
         throw new NullPointerException();
      } else {
         this.tabName_ = tabName;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasTabName() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * -2 clears only bit 1, so field 1 is dropped from the output.
    */
   public OneOnOneClassInfo clearTabName() {
      this.tabName_ = "";
      this.bitField0_ &= -2;
      return this;
   }

   public String getLessonIntroUrl() {
      return this.lessonIntroUrl_;
   }

   /**
    * Same null rule as setTabName; sets bit 2.
    */
   public OneOnOneClassInfo setLessonIntroUrl(String lessonIntroUrl) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{lessonIntroUrl}, this, changeQuickRedirect, false, 49881);
      if (result.isSupported) {
         return (OneOnOneClassInfo)result.result;
      } else if (lessonIntroUrl == null) {
         throw new NullPointerException();
      } else {
         this.lessonIntroUrl_ = lessonIntroUrl;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasLessonIntroUrl() {
      return (this.bitField0_ & 2) != 0;
   }

   /**
    * -3 clears only bit 2, so field 2 is dropped from the output.
    */
   public OneOnOneClassInfo clearLessonIntroUrl() {
      this.lessonIntroUrl_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public int getTrialStatus() {
      return this.trialStatus_;
   }

   /**
    * Takes a primitive, so there is no null check, and it sets bit 4 even for 0; writeTo then
    * emits field 6 with value 0.
    */
   public OneOnOneClassInfo setTrialStatus(int trialStatus) {
      this.trialStatus_ = trialStatus;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasTrialStatus() {
      return (this.bitField0_ & 4) != 0;
   }

   /**
    * -5 clears only bit 4.
    */
   public OneOnOneClassInfo clearTrialStatus() {
      this.trialStatus_ = 0;
      this.bitField0_ &= -5;
      return this;
   }

   public OneOnOneClassInfo() {
      this.clear();
   }

   /**
    * Drops the references to the nested messages rather than clearing them, so objects held
    * elsewhere keep their contents. cachedSize -1 forces a fresh size.
    */
   public OneOnOneClassInfo clear() {
      this.bitField0_ = 0;
      this.tabName_ = "";
      this.lessonIntroUrl_ = "";
      this.trialClassPurchase = null;
      this.product = null;
      this.contactTeacher = null;
      this.trialStatus_ = 0;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 49877);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof OneOnOneClassInfo)) {
         return false;
      } else {
         OneOnOneClassInfo other = (OneOnOneClassInfo)o;
         // The strings are compared by presence bit and then by value; each nested message counts
         // as equal to null only when both sides are null.
         if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
            return false;
         } else if (!this.tabName_.equals(other.tabName_)) {
            return false;
         } else if ((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
            return false;
         } else if (!this.lessonIntroUrl_.equals(other.lessonIntroUrl_)) {
            return false;
         } else {
            if (this.trialClassPurchase == null) {
               if (other.trialClassPurchase != null) {
                  return false;
               }
            } else if (!this.trialClassPurchase.equals(other.trialClassPurchase)) {
               return false;
            }

            if (this.product == null) {
               if (other.product != null) {
                  return false;
               }
            } else if (!this.product.equals(other.product)) {
               return false;
            }

            if (this.contactTeacher == null) {
               if (other.contactTeacher != null) {
                  return false;
               }
            } else if (!this.contactTeacher.equals(other.contactTeacher)) {
               return false;
            }

            // trialStatus must agree in both bit 4 and value, so a 0 that was set and a 0 that is
            // unset are not equal.
            if ((this.bitField0_ & 4) == (other.bitField0_ & 4) && this.trialStatus_ == other.trialStatus_) {
               return true;
            } else {
               return false;
            }
         }
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49875);
      int hash;
      if (result.isSupported) {
         hash = ((Integer)result.result).intValue();
      } else {
         // Folds in the class name, both strings, each nested message's hash (0 when null) and
         // trialStatus; the presence bits are left out, and equal objects share them anyway.
         hash = (527 + this.getClass().getName().hashCode()) * 31;
         int fieldHash = this.tabName_.hashCode();
         hash = (hash + fieldHash) * 31 + this.lessonIntroUrl_.hashCode();
         int nullHash = 0;
         if (this.trialClassPurchase == null) {
            fieldHash = 0;
         } else {
            fieldHash = this.trialClassPurchase.hashCode();
         }

         hash = (hash * 31 + fieldHash) * 31;
         if (this.product == null) {
            fieldHash = 0;
         } else {
            fieldHash = this.product.hashCode();
         }

         hash = hash * 31 + fieldHash * 31;
         fieldHash = nullHash;
         if (this.contactTeacher != null) {
            fieldHash = this.contactTeacher.hashCode();
         }

         hash = (hash + fieldHash) * 31 + this.trialStatus_;
      }

      return hash;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 49876).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.tabName_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.lessonIntroUrl_);
         }

         // Nested messages are written only when non-null, each as a length-delimited field whose
         // size is computed before its bytes.
         if (this.trialClassPurchase != null) {
            output.writeMessage(3, this.trialClassPurchase);
         }

         if (this.product != null) {
            output.writeMessage(4, this.product);
         }

         if (this.contactTeacher != null) {
            output.writeMessage(5, this.contactTeacher);
         }

         if ((this.bitField0_ & 4) != 0) {
            // int32 is written as a varint: for example, 5 takes one byte after the one-byte tag,
            // while a negative value is sign-extended and takes ten.
            output.writeInt32(6, this.trialStatus_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49878);
      if (result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.tabName_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.lessonIntroUrl_);
         }

         // nextSize and size alternate as running totals. Each step adds a field only under the
         // same test writeTo uses, so the total equals the written length.
         int nextSize = size;
         if (this.trialClassPurchase != null) {
            nextSize = size + CodedOutputByteBufferNano.computeMessageSize(3, this.trialClassPurchase);
         }

         size = nextSize;
         if (this.product != null) {
            size = nextSize + CodedOutputByteBufferNano.computeMessageSize(4, this.product);
         }

         nextSize = size;
         if (this.contactTeacher != null) {
            nextSize = size + CodedOutputByteBufferNano.computeMessageSize(5, this.contactTeacher);
         }

         size = nextSize;
         if ((this.bitField0_ & 4) != 0) {
            size = nextSize + CodedOutputByteBufferNano.computeInt32Size(6, this.trialStatus_);
         }

         return size;
      }
   }

   @Override
   public OneOnOneClassInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49879);
      if (result.isSupported) {
         return (OneOnOneClassInfo)result.result;
      } else {
         while(true) {
            // Tags 10, 18, 26, 34 and 42 are fields 1 to 5 as length-delimited. 48 is field 6 as a
            // varint (6 << 3 | 0). Tag 0 ends the input; unknown tags go to WireFormatNano.parseUnknownField, and
            // a false result stops the merge.
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            if (tag != 10) {
               if (tag != 18) {
                  if (tag != 26) {
                     if (tag != 34) {
                        if (tag != 42) {
                           if (tag != 48) {
                              if (WireFormatNano.parseUnknownField(input, tag)) {
                                 continue;
                              }

                              return this;
                           }

                           // A later field 6 overwrites an earlier one.
                           this.trialStatus_ = input.readInt32();
                           this.bitField0_ |= 4;
                        } else {
                           // A repeated field 5 merges into the existing ButtonInfo instead of
                           // replacing it; fields 3 and 4 work the same way.
                           if (this.contactTeacher == null) {
                              this.contactTeacher = new ButtonInfo();
                           }

                           input.readMessage(this.contactTeacher);
                        }
                     } else {
                        if (this.product == null) {
                           this.product = new Product();
                        }

                        input.readMessage(this.product);
                     }
                  } else {
                     if (this.trialClassPurchase == null) {
                        this.trialClassPurchase = new ButtonInfo();
                     }

                     input.readMessage(this.trialClassPurchase);
                  }
               } else {
                  this.lessonIntroUrl_ = input.readString();
                  this.bitField0_ |= 2;
               }
            } else {
               this.tabName_ = input.readString();
               this.bitField0_ |= 1;
            }
         }
      }
   }

   /**
    * Parses the full byte array into a new instance; malformed input raises
    * InvalidProtocolBufferNanoException.
    */
   public static OneOnOneClassInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 49883);
      return result.isSupported?(OneOnOneClassInfo)result.result:MessageNano.mergeFrom(new OneOnOneClassInfo(), data);
   }

   /**
    * Reads until tag 0, or until an unknown tag that parseUnknownField refuses.
    */
   public static OneOnOneClassInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 49880);
      return result.isSupported?(OneOnOneClassInfo)result.result:(new OneOnOneClassInfo()).mergeFrom(input);
   }
}
