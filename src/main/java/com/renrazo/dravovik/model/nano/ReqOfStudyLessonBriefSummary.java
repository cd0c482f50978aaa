/*
 * Defines a request message with no fields of its own in the protobuf nano format. Parsing reads
 * and skips every tag it meets, so a parsed instance looks the same as a freshly built one, and
 * serialization uses what MessageNano provides. mergeFrom and both parseFrom methods first call
 * PatchProxy.proxy and return its result when it reports isSupported.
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

public final class ReqOfStudyLessonBriefSummary extends MessageNano {
   private static volatile ReqOfStudyLessonBriefSummary[] _emptyArray;
   /**
    * Passed to each PatchProxy.proxy call; while the proxy reports no support, the local code
    * runs.
    */
   public static ChangeQuickRedirect changeQuickRedirect;

   public static ReqOfStudyLessonBriefSummary[] emptyArray() {
      // Double-checked creation of one shared zero-length array under the nano lock; the volatile
      // field publishes the finished array.
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ReqOfStudyLessonBriefSummary[0];
            }
         }
      }

      return _emptyArray;
   }

   public ReqOfStudyLessonBriefSummary() {
      this.clear();
   }

   public ReqOfStudyLessonBriefSummary clear() {
      // With no fields to reset, clearing only marks the cached size as not computed (-1).
      this.cachedSize = -1;
      return this;
   }

   public ReqOfStudyLessonBriefSummary mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53503);
      if(result.isSupported) {
         return (ReqOfStudyLessonBriefSummary)result.result;
      } else {
         int tag;
         // Loops until a tag of 0, or until WireFormatNano.parseUnknownField returns false for a tag. The message
         // comes back unchanged either way.
         do {
            tag = input.readTag();
         } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

         return this;
      }
   }

   public static ReqOfStudyLessonBriefSummary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 53502);
      // Yields a new empty message once the array's tags have been read and skipped.
      return result.isSupported?(ReqOfStudyLessonBriefSummary)result.result:(ReqOfStudyLessonBriefSummary)MessageNano.mergeFrom(new ReqOfStudyLessonBriefSummary(), data);
   }

   public static ReqOfStudyLessonBriefSummary parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 53501);
      // Like the array form, but reads from the given stream at its current position.
      return result.isSupported?(ReqOfStudyLessonBriefSummary)result.result:(new ReqOfStudyLessonBriefSummary()).mergeFrom(input);
   }
}
