/*
 * Defines a protobuf-nano message with no fields. mergeFrom consumes tags until end of input or
 * until WireFormatNano.parseUnknownField returns false, so the instance carries no data after
 * parsing. mergeFrom and both parseFrom overloads first call PatchProxy.proxy and return its
 * result when it reports isSupported.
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

public final class RefreshDataMessage extends MessageNano {
   /**
    * A single zero-length array, created on demand and handed to every emptyArray caller.
    */
   private static volatile RefreshDataMessage[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * The repeated null check under InternalNano.LAZY_INIT_LOCK lets only one thread create the
    * array, and volatile publishes it to readers that skip the lock.
    */
   public static RefreshDataMessage[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new RefreshDataMessage[0];
            }
         }
      }

      return _emptyArray;
   }

   public RefreshDataMessage() {
      this.clear();
   }

   /**
    * There are no fields to reset; cachedSize = -1 only marks the serialized size as not yet
    * computed.
    */
   public RefreshDataMessage clear() {
      this.cachedSize = -1;
      return this;
   }

   @Override
   public RefreshDataMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 50734);
      if (proxy.isSupported) {
         return (RefreshDataMessage)proxy.result;
      } else {
         while(true) {
            int tag = input.readTag();
            // Parsing stops at tag 0 (end of input) or when WireFormatNano.parseUnknownField returns false. With
            // no known fields, every other tag is handed to it and discarded.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public static RefreshDataMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 50732);
      // The byte-array overload goes through MessageNano.mergeFrom; the stream overload calls
      // mergeFrom on a new instance directly.
      return proxy.isSupported ? (RefreshDataMessage)proxy.result : (RefreshDataMessage)MessageNano.mergeFrom(new RefreshDataMessage(), data);
   }

   public static RefreshDataMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 50733);
      return proxy.isSupported ? (RefreshDataMessage)proxy.result : (new RefreshDataMessage()).mergeFrom(input);
   }
}
