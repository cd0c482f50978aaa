/*
 * Holds four repeated lists of CollectProfileOption messages and converts them to and from the
 * protocol buffer wire format as fields 1 to 4, in the order careerCollection, aimCollection,
 * userCurrentCareer, userCurrentAim. writeTo and computeSerializedSize walk the lists in that same
 * order and skip null entries, so the size reported matches the bytes written. mergeFrom appends
 * parsed entries to whatever the lists already hold, while the parseFrom helpers start from a
 * cleared instance. Every member except the constructor and emptyArray first offers its call to
 * PatchProxy with a fixed id and returns the redirected result when that call is reported
 * supported.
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

public final class UserProfileList extends MessageNano {
   /**
    * Lazily created zero-length array handed out by emptyArray; volatile so the unlocked first
    * check in emptyArray sees a fully built array.
    */
   private static volatile UserProfileList[] _emptyArray;
   /**
    * Passed to PatchProxy.proxy by each proxied method; when the call is reported unsupported, the
    * method's own body runs.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Repeated field 2 (tag 18); may be null after direct assignment, which writeTo,
    * computeSerializedSize and mergeFrom all accept.
    */
   public CollectProfileOption[] aimCollection;
   /**
    * Repeated field 1 (tag 10).
    */
   public CollectProfileOption[] careerCollection;
   /**
    * Repeated field 4 (tag 34).
    */
   public CollectProfileOption[] userCurrentAim;
   /**
    * Repeated field 3 (tag 26).
    */
   public CollectProfileOption[] userCurrentCareer;

   /**
    * Checks once without locking and again under InternalNano.LAZY_INIT_LOCK, so two threads
    * racing on the first call still create only one array.
    */
   public static UserProfileList[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new UserProfileList[0];
            }
         }
      }

      return _emptyArray;
   }

   public UserProfileList() {
      // Runs clear so a new instance starts with all four lists set rather than null and with no
      // cached size.
      this.clear();
   }

   public UserProfileList clear() {
      // Id 59896 identifies this method to PatchProxy; when the redirect handles it, its object is
      // returned and nothing here is reset.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59896);
      if(result.isSupported) {
         return (UserProfileList)result.result;
      } else {
         this.careerCollection = CollectProfileOption.emptyArray();
         this.aimCollection = CollectProfileOption.emptyArray();
         this.userCurrentCareer = CollectProfileOption.emptyArray();
         this.userCurrentAim = CollectProfileOption.emptyArray();
         // -1 marks the serialized size as not yet computed, so the next size query recomputes it
         // after the lists change.
         this.cachedSize = -1;
         return this;
      }
   }

   @Override
   public boolean equals(Object o) {
      // Compares the four lists pairwise in field order and stops at the first mismatch; the
      // instanceof test also rejects null.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 59893);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(o == this) {
         return true;
      } else if(!(o instanceof UserProfileList)) {
         return false;
      } else {
         UserProfileList other = (UserProfileList)o;
         if(!InternalNano.equals(this.careerCollection, other.careerCollection)) {
            return false;
         } else if(!InternalNano.equals(this.aimCollection, other.aimCollection)) {
            return false;
         } else if(!InternalNano.equals(this.userCurrentCareer, other.userCurrentCareer)) {
            return false;
         } else {
            return InternalNano.equals(this.userCurrentAim, other.userCurrentAim);
         }
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59891);
      // Folds the class name hash and the four list hashes with factor 31 from a start of 527 (17
      // * 31), over the same fields equals compares, so equal instances get equal hashes.
      return result.isSupported?((Integer)result.result).intValue():((((527 + this.getClass().getName().hashCode()) * 31 + InternalNano.hashCode(this.careerCollection)) * 31 + InternalNano.hashCode(this.aimCollection)) * 31 + InternalNano.hashCode(this.userCurrentCareer)) * 31 + InternalNano.hashCode(this.userCurrentAim);
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Object[] args = new Object[]{output};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 59892);
      if(!result.isSupported) {
         int i;
         // Entries go out in array order, each as its own length-delimited record under field 1; a
         // null array, an empty one or a null entry adds nothing.
         if(this.careerCollection != null && this.careerCollection.length > 0) {
            for(i = 0; i < this.careerCollection.length; ++i) {
               CollectProfileOption option = this.careerCollection[i];
               if(option != null) {
                  output.writeMessage(1, option);
               }
            }
         }

         if(this.aimCollection != null && this.aimCollection.length > 0) {
            for(i = 0; i < this.aimCollection.length; ++i) {
               CollectProfileOption option = this.aimCollection[i];
               if(option != null) {
                  output.writeMessage(2, option);
               }
            }
         }

         if(this.userCurrentCareer != null && this.userCurrentCareer.length > 0) {
            for(i = 0; i < this.userCurrentCareer.length; ++i) {
               CollectProfileOption option = this.userCurrentCareer[i];
               if(option != null) {
                  output.writeMessage(3, option);
               }
            }
         }

         if(this.userCurrentAim != null && this.userCurrentAim.length > 0) {
            for(i = 0; i < this.userCurrentAim.length; ++i) {
               CollectProfileOption option = this.userCurrentAim[i];
               if(option != null) {
                  output.writeMessage(4, option);
               }
            }
         }

         // The superclass is called only after all four fields are written, so anything it emits
         // follows them.
         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59894);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Starts from the superclass size and adds, for each non-null entry, its tag, length
         // prefix and nested message size, mirroring writeTo so both must change together.
         int size = super.computeSerializedSize();
         int i;
         if(this.careerCollection != null && this.careerCollection.length > 0) {
            for(i = 0; i < this.careerCollection.length; ++i) {
               CollectProfileOption option = this.careerCollection[i];
               if(option != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(1, option);
               }
            }
         }

         if(this.aimCollection != null && this.aimCollection.length > 0) {
            for(i = 0; i < this.aimCollection.length; ++i) {
               CollectProfileOption option = this.aimCollection[i];
               if(option != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(2, option);
               }
            }
         }

         if(this.userCurrentCareer != null && this.userCurrentCareer.length > 0) {
            for(i = 0; i < this.userCurrentCareer.length; ++i) {
               CollectProfileOption option = this.userCurrentCareer[i];
               if(option != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(3, option);
               }
            }
         }

         if(this.userCurrentAim != null && this.userCurrentAim.length > 0) {
            for(i = 0; i < this.userCurrentAim.length; ++i) {
               CollectProfileOption option = this.userCurrentAim[i];
               if(option != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(4, option);
               }
            }
         }

         return size;
      }
   }

   @Override
   public UserProfileList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59895);
      if(result.isSupported) {
         return (UserProfileList)result.result;
      } else {
         // Reads tags until tag 0 (end of input) or an end-group tag; each known tag is field
         // number times 8 plus wire type 2, for example 10 = 1 * 8 + 2 for field 1.
         while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            case 10:
               // Counts how many consecutive records with tag 10 start here without consuming
               // them. Example: 2 entries already held and 3 records in a row give a 5-slot array;
               // slots 0 and 1 are copied, slots 2 and 3 are read in the loop and slot 4 after it.
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
               int i;
               if(this.careerCollection == null) {
                  i = 0;
               } else {
                  i = this.careerCollection.length;
               }

               // A new array is built, so entries from earlier records or an earlier mergeFrom are
               // kept and the new ones appended after them.
               CollectProfileOption[] careers = new CollectProfileOption[i + length];
               if(i != 0) {
                  System.arraycopy(this.careerCollection, 0, careers, 0, i);
               }

               // Every element but the last is followed by input.readTag(). The last is read after the
               // loop without it, so the call at the top of the outer loop follows it instead.
               while(i < careers.length - 1) {
                  careers[i] = new CollectProfileOption();
                  input.readMessage(careers[i]);
                  input.readTag();
                  ++i;
               }

               careers[i] = new CollectProfileOption();
               input.readMessage(careers[i]);
               this.careerCollection = careers;
               break;
            case 18:
               // Same appending scheme as field 1, here for field 2 into aimCollection.
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
               if(this.aimCollection == null) {
                  i = 0;
               } else {
                  i = this.aimCollection.length;
               }

               CollectProfileOption[] aims = new CollectProfileOption[i + length];
               if(i != 0) {
                  System.arraycopy(this.aimCollection, 0, aims, 0, i);
               }

               while(i < aims.length - 1) {
                  aims[i] = new CollectProfileOption();
                  input.readMessage(aims[i]);
                  input.readTag();
                  ++i;
               }

               aims[i] = new CollectProfileOption();
               input.readMessage(aims[i]);
               this.aimCollection = aims;
               break;
            case 26:
               // Same appending scheme, for field 3 into userCurrentCareer.
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
               if(this.userCurrentCareer == null) {
                  i = 0;
               } else {
                  i = this.userCurrentCareer.length;
               }

               CollectProfileOption[] currentCareers = new CollectProfileOption[i + length];
               if(i != 0) {
                  System.arraycopy(this.userCurrentCareer, 0, currentCareers, 0, i);
               }

               while(i < currentCareers.length - 1) {
                  currentCareers[i] = new CollectProfileOption();
                  input.readMessage(currentCareers[i]);
                  input.readTag();
                  ++i;
               }

               currentCareers[i] = new CollectProfileOption();
               input.readMessage(currentCareers[i]);
               this.userCurrentCareer = currentCareers;
               break;
            case 34:
               // Same appending scheme, for field 4 into userCurrentAim.
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
               if(this.userCurrentAim == null) {
                  i = 0;
               } else {
                  i = this.userCurrentAim.length;
               }

               CollectProfileOption[] currentAims = new CollectProfileOption[i + length];
               if(i != 0) {
                  System.arraycopy(this.userCurrentAim, 0, currentAims, 0, i);
               }

               while(i < currentAims.length - 1) {
                  currentAims[i] = new CollectProfileOption();
                  input.readMessage(currentAims[i]);
                  input.readTag();
                  ++i;
               }

               currentAims[i] = new CollectProfileOption();
               input.readMessage(currentAims[i]);
               this.userCurrentAim = currentAims;
               break;
            default:
               // Skips a field with an unrecognised tag so later fields still parse; a false
               // result, as for an end-group tag, ends this message.
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   /**
    * Parses a whole byte array into a fresh instance; malformed input is reported as
    * InvalidProtocolBufferNanoException.
    */
   public static UserProfileList parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      Object[] args = new Object[]{bytes};
      PatchProxyResult result = PatchProxy.proxy(args, (Object)null, changeQuickRedirect, true, 59897);
      return result.isSupported?(UserProfileList)result.result:MessageNano.mergeFrom(new UserProfileList(), bytes);
   }

   /**
    * Parses from the stream's current position into a fresh instance, stopping at end of input or
    * an end-group tag.
    */
   public static UserProfileList parseFrom(CodedInputByteBufferNano input) throws IOException {
      Object[] args = new Object[]{input};
      PatchProxyResult result = PatchProxy.proxy(args, (Object)null, changeQuickRedirect, true, 59898);
      return result.isSupported?(UserProfileList)result.result:(new UserProfileList()).mergeFrom(input);
   }
}
