/*
 * A request message with no fields of its own: clear only resets the cached size, and mergeFrom
 * reads and discards every field until the input ends. Writing and size are inherited from
 * MessageNano. The parseFrom overloads and mergeFrom first ask PatchProxy, via
 * changeQuickRedirect, and return its result when isSupported is true.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfCrashCourseInfo extends MessageNano {
   private static volatile ReqOfCrashCourseInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;

   public ReqOfCrashCourseInfo() {
      this.clear();
   }

   /**
    * Lazily creates one shared zero-length array, using double-checked locking on the library
    * lock.
    */
   public static ReqOfCrashCourseInfo[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ReqOfCrashCourseInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ReqOfCrashCourseInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 51392);
      return result.isSupported?(ReqOfCrashCourseInfo)result.result:(new ReqOfCrashCourseInfo()).mergeFrom(input);
   }

   public static ReqOfCrashCourseInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 51391);
      return result.isSupported?(ReqOfCrashCourseInfo)result.result:MessageNano.mergeFrom(new ReqOfCrashCourseInfo(), data);
   }

   public ReqOfCrashCourseInfo clear() {
      // -1 marks the serialized size as not yet cached.
      this.cachedSize = -1;
      return this;
   }

   public ReqOfCrashCourseInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51393);
      if(result.isSupported) {
         return (ReqOfCrashCourseInfo)result.result;
      } else {
         int tag;
         do {
            // A tag of 0 ends the input; any other tag is skipped by parseUnknownField, so any
            // bytes parse to the same empty message.
            tag = input.readTag();
            if(tag == 0) {
               break;
            }
         } while(WireFormatNano.parseUnknownField(input, tag));

         return this;
      }
   }
}
