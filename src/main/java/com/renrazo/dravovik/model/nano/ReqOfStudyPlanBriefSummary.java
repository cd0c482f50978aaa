/*
 * Defines a protobuf nano request message that carries no fields. Its mergeFrom consumes and
 * discards each incoming tag, so every parsed instance equals a new one, while serialization is
 * left to MessageNano. Each parse path first asks PatchProxy.proxy and returns the proxy's result
 * when it reports isSupported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfStudyPlanBriefSummary extends MessageNano {
   private static volatile ReqOfStudyPlanBriefSummary[] _emptyArray;
   /**
    * Handed to every PatchProxy.proxy call here; the local body runs while the proxy reports no
    * support.
    */
   public static ChangeQuickRedirect changeQuickRedirect;

   public static ReqOfStudyPlanBriefSummary[] emptyArray() {
      // The shared empty array is made once under the nano lock, with a second null check inside
      // it so concurrent first callers build only one.
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ReqOfStudyPlanBriefSummary[0];
            }
         }
      }

      return _emptyArray;
   }

   public ReqOfStudyPlanBriefSummary() {
      this.clear();
   }

   public ReqOfStudyPlanBriefSummary clear() {
      // Only the cached size is reset to -1, meaning not yet computed; there is no field state.
      this.cachedSize = -1;
      return this;
   }

   public ReqOfStudyPlanBriefSummary mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53504);
      if(result.isSupported) {
         return (ReqOfStudyPlanBriefSummary)result.result;
      } else {
         int tag;
         // Stops on a tag of 0 or when WireFormatNano.parseUnknownField returns false. Nothing read is kept.
         do {
            tag = input.readTag();
         } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

         return this;
      }
   }

   public static ReqOfStudyPlanBriefSummary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 53505);
      // Builds a new message and runs the whole array through MessageNano.mergeFrom, which
      // discards the contents.
      return result.isSupported?(ReqOfStudyPlanBriefSummary)result.result:(ReqOfStudyPlanBriefSummary)MessageNano.mergeFrom(new ReqOfStudyPlanBriefSummary(), data);
   }

   public static ReqOfStudyPlanBriefSummary parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 53506);
      // Reads from the stream's current position into a new message, keeping nothing.
      return result.isSupported?(ReqOfStudyPlanBriefSummary)result.result:(new ReqOfStudyPlanBriefSummary()).mergeFrom(input);
   }
}
