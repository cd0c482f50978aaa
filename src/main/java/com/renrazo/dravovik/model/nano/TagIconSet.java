/*
 * Holds five strings and two int32 values as a protobuf nano message, with one bit of bitField0_
 * per field recording whether that field is set. Setters and mergeFrom turn a bit on, and clear
 * and the clearX methods turn it off. writeTo and computeSerializedSize include a field only when
 * its bit is on, and equals compares the bits as well as the values. equals, hashCode, parsing,
 * sizing, writing and the string setters first call PatchProxy.proxy with their own id; when the
 * result reports isSupported, that result is returned and the body below is skipped.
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

public final class TagIconSet extends MessageNano {
   /**
    * Shared zero-length array built lazily by emptyArray(); volatile so the unlocked first read
    * sees a fully built array.
    */
   private static volatile TagIconSet[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: 1 plan, 2 square, 4 search, 8 course, 16 mine, 32 clickEndFrameIdx, 64
    * reversionEndFrameIdx; no other bit is set anywhere in this class.
    */
   private int bitField0_;
   private int clickEndFrameIdx_;
   private String course_;
   private String mine_;
   private String plan_;
   private int reversionEndFrameIdx_;
   private String search_;
   private String square_;

   public TagIconSet() {
      this.clear();
   }

   /**
    * Double-checked: the outer test skips the lock once the array exists, and the inner test under
    * InternalNano.LAZY_INIT_LOCK keeps two racing threads from each creating one, so every caller
    * receives the same instance.
    */
   public static TagIconSet[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new TagIconSet[0];
            }
         }
      }

      return _emptyArray;
   }

   /**
    * Resets every value to "" or 0 and drops all presence bits, so a cleared message writes none
    * of its own fields; the constructor relies on this for its defaults.
    */
   public TagIconSet clear() {
      this.bitField0_ = 0;
      this.plan_ = "";
      this.square_ = "";
      this.search_ = "";
      this.course_ = "";
      this.mine_ = "";
      this.clickEndFrameIdx_ = 0;
      this.reversionEndFrameIdx_ = 0;
      // -1 marks the cached serialized size as not computed, so the next size query recomputes it
      // instead of reusing a size from before the reset.
      this.cachedSize = -1;
      return this;
   }

   public TagIconSet clearClickEndFrameIdx() {
      this.clickEndFrameIdx_ = 0;
      // -33 is ~32, so only the clickEndFrameIdx bit drops; e.g. bits 96 (32 | 64) become 64 and
      // reversionEndFrameIdx stays present.
      this.bitField0_ &= -33;
      return this;
   }

   public TagIconSet clearCourse() {
      this.course_ = "";
      // -9 is ~8; the same pattern with -2, -3, -5, -17 and -65 clears bits 1, 2, 4, 16 and 64 in
      // the other clear methods, and the value returns to its default.
      this.bitField0_ &= -9;
      return this;
   }

   public TagIconSet clearMine() {
      this.mine_ = "";
      this.bitField0_ &= -17;
      return this;
   }

   public TagIconSet clearPlan() {
      this.plan_ = "";
      this.bitField0_ &= -2;
      return this;
   }

   public TagIconSet clearReversionEndFrameIdx() {
      this.reversionEndFrameIdx_ = 0;
      this.bitField0_ &= -65;
      return this;
   }

   public TagIconSet clearSearch() {
      this.search_ = "";
      this.bitField0_ &= -5;
      return this;
   }

   public TagIconSet clearSquare() {
      this.square_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 59371);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof TagIconSet)) {
         return false;
      } else {
         TagIconSet set = (TagIconSet)other;
         // Each field is checked twice, presence bit first and then value, so a message whose plan
         // was set to "" does not equal one whose plan was never set, although both hold ""; the
         // int fields behave the same, e.g. clickEndFrameIdx set to 0 versus unset.
         return (this.bitField0_ & 1) != (set.bitField0_ & 1) ? false : (!this.plan_.equals(set.plan_) ? false : ((this.bitField0_ & 2) != (set.bitField0_ & 2) ? false : (!this.square_.equals(set.square_) ? false : ((this.bitField0_ & 4) != (set.bitField0_ & 4) ? false : (!this.search_.equals(set.search_) ? false : ((this.bitField0_ & 8) != (set.bitField0_ & 8) ? false : (!this.course_.equals(set.course_) ? false : ((this.bitField0_ & 16) != (set.bitField0_ & 16) ? false : (!this.mine_.equals(set.mine_) ? false : ((this.bitField0_ & 32) != (set.bitField0_ & 32) ? false : (this.clickEndFrameIdx_ != set.clickEndFrameIdx_ ? false : ((this.bitField0_ & 64) != (set.bitField0_ & 64) ? false : this.reversionEndFrameIdx_ == set.reversionEndFrameIdx_))))))))))));
      }
   }

   public int getClickEndFrameIdx() {
      return this.clickEndFrameIdx_;
   }

   public String getCourse() {
      return this.course_;
   }

   public String getMine() {
      return this.mine_;
   }

   public String getPlan() {
      return this.plan_;
   }

   public int getReversionEndFrameIdx() {
      return this.reversionEndFrameIdx_;
   }

   public String getSearch() {
      return this.search_;
   }

   public String getSquare() {
      return this.square_;
   }

   /**
    * Only bit 32 tells a stored 0 that was set apart from the 0 left by clear, since
    * getClickEndFrameIdx returns 0 in both cases.
    */
   public boolean hasClickEndFrameIdx() {
      boolean has;
      if ((this.bitField0_ & 32) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasCourse() {
      boolean has;
      if ((this.bitField0_ & 8) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasMine() {
      boolean has;
      if ((this.bitField0_ & 16) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasPlan() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasReversionEndFrameIdx() {
      boolean has;
      if ((this.bitField0_ & 64) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasSearch() {
      boolean has;
      if ((this.bitField0_ & 4) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasSquare() {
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
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59368);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Starts from 527 (17 * 31) plus the class-name hash and folds each value in with
         // multiplier 31; presence bits are left out, so messages differing only in their bits
         // share a hash, which stays consistent because equals is the stricter test.
         return ((((((((getClass().getName().hashCode() + 527) * 31 + this.plan_.hashCode()) * 31 + this.square_.hashCode()) * 31 + this.search_.hashCode()) * 31 + this.course_.hashCode()) * 31 + this.mine_.hashCode()) * 31 + this.clickEndFrameIdx_) * 31 + this.reversionEndFrameIdx_);
      }
   }

   @Override
   public TagIconSet mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59376);
      if (result.isSupported) {
         return (TagIconSet)result.result;
      } else {
         while(true) {
            // readTag returns 0 once the input is exhausted, which ends the merge and returns the
            // message with everything read so far.
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            // Tags are the field number shifted left by 3, plus the wire type: 10, 18, 26, 34 and
            // 42 are fields 1 to 5 as length-delimited strings (3 << 3 | 2 = 26), while 48 and 56
            // are fields 6 and 7 as varints (6 << 3 | 0 = 48).
            if (tag != 10) {
               if (tag != 18) {
                  if (tag != 26) {
                     if (tag != 34) {
                        if (tag != 42) {
                           if (tag != 48) {
                              if (tag != 56) {
                                 // Any other tag goes to WireFormatNano.parseUnknownField. A false result stops
                                 // parsing and returns what was read.
                                 if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                 }
                              } else {
                                 this.reversionEndFrameIdx_ = input.readInt32();
                                 this.bitField0_ |= 64;
                              }
                           } else {
                              this.clickEndFrameIdx_ = input.readInt32();
                              this.bitField0_ |= 32;
                           }
                        } else {
                           // A repeated entry for the same field simply overwrites the earlier
                           // value, so the last occurrence in the input wins.
                           this.mine_ = input.readString();
                           this.bitField0_ |= 16;
                        }
                     } else {
                        this.course_ = input.readString();
                        this.bitField0_ |= 8;
                     }
                  } else {
                     this.search_ = input.readString();
                     this.bitField0_ |= 4;
                  }
               } else {
                  this.square_ = input.readString();
                  this.bitField0_ |= 2;
               }
            } else {
               this.plan_ = input.readString();
               this.bitField0_ |= 1;
            }
         }
      }
   }

   public static TagIconSet parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 59370);
      // Parses into a fresh message, so any field absent from the input keeps its cleared default
      // and an unset bit.
      return result.isSupported ? (TagIconSet)result.result : (new TagIconSet()).mergeFrom(input);
   }

   public static TagIconSet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 59367);
      // MessageNano.mergeFrom reads the whole array into the new message and reports malformed
      // bytes as InvalidProtocolBufferNanoException.
      return result.isSupported ? (TagIconSet)result.result : MessageNano.mergeFrom(new TagIconSet(), data);
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59372);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Adds one term per present field, in the same order and under the same bits as writeTo;
         // if the two disagree, a length prefix built from this size would not match the bytes
         // actually written.
         int size = super.computeSerializedSize();
         int newSize = size;
         if ((this.bitField0_ & 1) != 0) {
            // computeStringSize counts the tag byte, the length varint and the UTF-8 bytes, e.g.
            // plan "ab" gives 1 + 1 + 2 = 4.
            newSize = size + CodedOutputByteBufferNano.computeStringSize(1, this.plan_);
         }

         // size and newSize just alternate as the running total; when a bit is off, the previous
         // total is carried forward unchanged.
         size = newSize;
         if ((this.bitField0_ & 2) != 0) {
            size = newSize + CodedOutputByteBufferNano.computeStringSize(2, this.square_);
         }

         newSize = size;
         if ((this.bitField0_ & 4) != 0) {
            newSize = size + CodedOutputByteBufferNano.computeStringSize(3, this.search_);
         }

         size = newSize;
         if ((this.bitField0_ & 8) != 0) {
            size = newSize + CodedOutputByteBufferNano.computeStringSize(4, this.course_);
         }

         newSize = size;
         if ((this.bitField0_ & 16) != 0) {
            newSize = size + CodedOutputByteBufferNano.computeStringSize(5, this.mine_);
         }

         size = newSize;
         if ((this.bitField0_ & 32) != 0) {
            // computeInt32Size counts the tag byte plus the varint, e.g. 5 gives 1 + 1 = 2; a
            // negative value is sign-extended and takes 10 varint bytes.
            size = newSize + CodedOutputByteBufferNano.computeInt32Size(6, this.clickEndFrameIdx_);
         }

         if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.reversionEndFrameIdx_);
         }

         return size;
      }
   }

   /**
    * The int setters skip PatchProxy and accept any value; setting 0 still turns bit 32 on, so the
    * 0 is written and hasClickEndFrameIdx returns true.
    */
   public TagIconSet setClickEndFrameIdx(int clickEndFrameIdx) {
      this.clickEndFrameIdx_ = clickEndFrameIdx;
      this.bitField0_ |= 32;
      return this;
   }

   public TagIconSet setCourse(String course) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 59377);
      if (result.isSupported) {
         return (TagIconSet)result.result;
      } else if (course == null) {
         throw new NullPointerException();
      } else {
         this.course_ = course;
         this.bitField0_ |= 8;
         return this;
      }
   }

   public TagIconSet setMine(String mine) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{mine}, this, changeQuickRedirect, false, 59378);
      if (result.isSupported) {
         return (TagIconSet)result.result;
      } else if (mine == null) {
         throw new NullPointerException();
      } else {
         this.mine_ = mine;
         this.bitField0_ |= 16;
         return this;
      }
   }

   public TagIconSet setPlan(String plan) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{plan}, this, changeQuickRedirect, false, 59374);
      if (result.isSupported) {
         return (TagIconSet)result.result;
      } else if (plan == null) {
         throw new NullPointerException();
      } else {
         this.plan_ = plan;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public TagIconSet setReversionEndFrameIdx(int reversionEndFrameIdx) {
      this.reversionEndFrameIdx_ = reversionEndFrameIdx;
      this.bitField0_ |= 64;
      return this;
   }

   public TagIconSet setSearch(String search) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{search}, this, changeQuickRedirect, false, 59373);
      if (result.isSupported) {
         return (TagIconSet)result.result;
      } else if (search == null) {
         throw new NullPointerException();
      } else {
         this.search_ = search;
         this.bitField0_ |= 4;
         return this;
      }
   }

   public TagIconSet setSquare(String square) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{square}, this, changeQuickRedirect, false, 59375);
      if (result.isSupported) {
         return (TagIconSet)result.result;
      } else if (square == null) {
         throw new NullPointerException();
      } else {
         this.square_ = square;
         this.bitField0_ |= 2;
         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Nothing at all is written when the proxy reports isSupported; otherwise fields go out in
      // field-number order, each only when its bit is on, followed by super.writeTo.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 59369).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.plan_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.square_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.search_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.course_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.mine_);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.clickEndFrameIdx_);
         }

         if ((this.bitField0_ & 64) != 0) {
            output.writeInt32(7, this.reversionEndFrameIdx_);
         }

         super.writeTo(output);
      }
   }
}
