/*
 * Holds one nested BrandActivityHeader, two repeated message lists of TalkIntroduceCell and
 * TalkQA, and one optional string, as a protobuf nano message with fields 1 to 4. Only the string
 * has a presence bit; the header counts as present when non-null. mergeFrom appends parsed entries
 * to the existing arrays and merges into an existing header. writeTo and computeSerializedSize
 * walk the same fields in the same order, skipping a null header and null array slots. The
 * parsing, clearing, comparing, hashing, sizing and writing methods and the setter first consult
 * PatchProxy.proxy and return its result when isSupported is true.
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

public final class TalkIntroduce extends MessageNano {
   private static volatile TalkIntroduce[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   private String activityListSchema_;
   /**
    * Only bit 1 is used; it marks activityListSchema_ as set.
    */
   private int bitField0_;
   public BrandActivityHeader header;
   /**
    * Public arrays that callers may replace directly; null slots are skipped by writeTo and
    * computeSerializedSize, and a null array is handled like an empty one there and in mergeFrom.
    */
   public TalkIntroduceCell[] introduceCells;
   public TalkQA[] qas;

   public TalkIntroduce() {
      this.clear();
   }

   public static TalkIntroduce[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new TalkIntroduce[0];
            }
         }
      }

      return _emptyArray;
   }

   public static TalkIntroduce parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 59381);
      return result.isSupported ? (TalkIntroduce)result.result : MessageNano.mergeFrom(new TalkIntroduce(), data);
   }

   public static TalkIntroduce parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 59386);
      return result.isSupported ? (TalkIntroduce)result.result : (new TalkIntroduce()).mergeFrom(input);
   }

   public TalkIntroduce clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59384);
      if (result.isSupported) {
         return (TalkIntroduce)result.result;
      } else {
         this.bitField0_ = 0;
         // The header is dropped to null rather than cleared in place, so a cleared message writes
         // no field 1.
         this.header = null;
         // The shared zero-length arrays from emptyArray() are never written into here, because
         // mergeFrom always allocates a new array before storing entries.
         this.introduceCells = TalkIntroduceCell.emptyArray();
         this.qas = TalkQA.emptyArray();
         this.activityListSchema_ = "";
         this.cachedSize = -1;
         return this;
      }
   }

   /**
    * -2 is ~1, so the schema's only presence bit drops and the value returns to "".
    */
   public TalkIntroduce clearActivityListSchema() {
      this.activityListSchema_ = "";
      this.bitField0_ &= -2;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 59382);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof TalkIntroduce)) {
         return false;
      } else {
         TalkIntroduce introduce = (TalkIntroduce)other;
         BrandActivityHeader header = this.header;
         // A null header equals only another null header; otherwise BrandActivityHeader.equals
         // decides.
         if (header == null) {
            if (introduce.header != null) {
               return false;
            }
         } else if (!header.equals(introduce.header)) {
            return false;
         }

         if (!InternalNano.equals(this.introduceCells, introduce.introduceCells)) {
            return false;
         } else if (!InternalNano.equals(this.qas, introduce.qas)) {
            return false;
         } else {
            // The string's presence bit is compared before its value, so an unset schema and one
            // set to "" are not equal.
            return (this.bitField0_ & 1) != (introduce.bitField0_ & 1) ? false : this.activityListSchema_.equals(introduce.activityListSchema_);
         }
      }
   }

   public String getActivityListSchema() {
      return this.activityListSchema_;
   }

   public boolean hasActivityListSchema() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59379);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int nameHash = getClass().getName().hashCode();
         BrandActivityHeader header = this.header;
         int hash;
         // A null header contributes 0, and both arrays are folded in through
         // InternalNano.hashCode; the presence bit itself is not hashed.
         if (header == null) {
            hash = 0;
         } else {
            hash = header.hashCode();
         }

         hash = (((nameHash + 527) * 31 + hash) * 31 + InternalNano.hashCode(this.introduceCells)) * 31 + InternalNano.hashCode(this.qas);
         return hash * 31 + this.activityListSchema_.hashCode();
      }
   }

   @Override
   public TalkIntroduce mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59385);
      if (result.isSupported) {
         return (TalkIntroduce)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            // 10, 18, 26 and 34 are fields 1 to 4, all length-delimited (n << 3 | 2), since nested
            // messages and strings share that wire type, so only the field number picks the
            // branch.
            if (tag != 10) {
               if (tag != 18) {
                  if (tag != 26) {
                     if (tag != 34) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                           return this;
                        }
                     } else {
                        this.activityListSchema_ = input.readString();
                        this.bitField0_ |= 1;
                     }
                  } else {
                     // getRepeatedFieldArrayLength counts the consecutive tag-26 entries starting
                     // with the one just read and leaves the read position unchanged; tag is then
                     // reused as the write index.
                     tag = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                     TalkQA[] qas = this.qas;
                     int oldLength;
                     if (qas == null) {
                        oldLength = 0;
                     } else {
                        oldLength = qas.length;
                     }

                     // New entries go after the existing ones: with 2 qas held and 3 consecutive
                     // entries, the array grows to 5, slots 0 and 1 are copied and slots 2 to 4
                     // are parsed.
                     TalkQA[] newQas = new TalkQA[tag + oldLength];
                     tag = oldLength;
                     if (oldLength != 0) {
                        System.arraycopy(this.qas, 0, newQas, 0, oldLength);
                        tag = oldLength;
                     }

                     // Every slot but the last is followed by an extra input.readTag() call. The last
                     // slot is filled outside the loop, so the outer loop's own input.readTag() fetches
                     // the tag that comes after this run.
                     while(tag < newQas.length - 1) {
                        newQas[tag] = new TalkQA();
                        input.readMessage(newQas[tag]);
                        input.readTag();
                        ++tag;
                     }

                     newQas[tag] = new TalkQA();
                     input.readMessage(newQas[tag]);
                     this.qas = newQas;
                  }
               } else {
                  // Same counting and appending as the qas branch above, for field 2 entries.
                  tag = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                  TalkIntroduceCell[] cells = this.introduceCells;
                  int oldLength;
                  if (cells == null) {
                     oldLength = 0;
                  } else {
                     oldLength = cells.length;
                  }

                  TalkIntroduceCell[] newCells = new TalkIntroduceCell[tag + oldLength];
                  tag = oldLength;
                  if (oldLength != 0) {
                     System.arraycopy(this.introduceCells, 0, newCells, 0, oldLength);
                     tag = oldLength;
                  }

                  while(tag < newCells.length - 1) {
                     newCells[tag] = new TalkIntroduceCell();
                     input.readMessage(newCells[tag]);
                     input.readTag();
                     ++tag;
                  }

                  newCells[tag] = new TalkIntroduceCell();
                  input.readMessage(newCells[tag]);
                  this.introduceCells = newCells;
               }
            } else {
               // An existing header is merged into rather than replaced, so a second field-1 entry
               // only overwrites the fields it carries.
               if (this.header == null) {
                  this.header = new BrandActivityHeader();
               }

               input.readMessage(this.header);
            }
         }
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Object[] args = new Object[]{output};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 59380);
      if (!result.isSupported) {
         BrandActivityHeader header = this.header;
         if (header != null) {
            output.writeMessage(1, header);
         }

         TalkIntroduceCell[] cells = this.introduceCells;
         if (cells != null && cells.length > 0) {
            // Each non-null cell becomes its own field-2 entry, so reading the bytes back yields
            // one entry per cell, with the null slots gone.
            for(int i = 0; i < this.introduceCells.length; ++i) {
               TalkIntroduceCell cell = this.introduceCells[i];
               if (cell != null) {
                  output.writeMessage(2, cell);
               }
            }
         }

         TalkQA[] qas = this.qas;
         if (qas != null && qas.length > 0) {
            int i = 0;

            // Re-reads this.qas on each pass but otherwise matches the cell loop: one field-3
            // entry per non-null qa.
            while(true) {
               qas = this.qas;
               if (i >= qas.length) {
                  break;
               }

               TalkQA qa = qas[i];
               if (qa != null) {
                  output.writeMessage(3, qa);
               }

               ++i;
            }
         }

         // Written last among the fields and only when bit 1 is set, matching the order and test
         // in computeSerializedSize.
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(4, this.activityListSchema_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59383);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         BrandActivityHeader header = this.header;
         if (header != null) {
            // computeMessageSize counts the tag, the length varint and the nested size, e.g. a
            // 5-byte header in field 1 gives 1 + 1 + 5 = 7.
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
         }

         TalkIntroduceCell[] cells = this.introduceCells;
         if (cells != null && cells.length > 0) {
            for(int i = 0; i < this.introduceCells.length; ++i) {
               TalkIntroduceCell cell = this.introduceCells[i];
               if (cell != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(2, cell);
               }
            }
         }

         TalkQA[] qas = this.qas;
         if (qas != null && qas.length > 0) {
            for(int i = 0; i < this.qas.length; ++i) {
               TalkQA qa = this.qas[i];
               if (qa != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(3, qa);
               }
            }
         }

         if ((this.bitField0_ & 1) != 0) {
            // Counted only under bit 1, like writeTo, so the total matches the bytes written.
            size += CodedOutputByteBufferNano.computeStringSize(4, this.activityListSchema_);
         }

         return size;
      }
   }

   public TalkIntroduce setActivityListSchema(String activityListSchema) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{activityListSchema}, this, changeQuickRedirect, false, 59387);
      if (result.isSupported) {
         return (TalkIntroduce)result.result;
      } else if (activityListSchema == null) {
         throw new NullPointerException();
      } else {
         this.activityListSchema_ = activityListSchema;
         this.bitField0_ |= 1;
         return this;
      }
   }
}
