/*
 * Serves the Flutter method channel named vocabulary_learn. registerWith takes the plugin
 * registrar, creates the channel on its messenger and installs a new handler. onMethodCall then
 * answers each call from the Dart side. The refresh_word_note method posts RefreshWordNoteEvent on
 * the message bus and replies true; every other method gets notImplemented.
 */
package com.renrazo.flutter.vocabulary;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.base.event.wordnote.RefreshWordNoteEvent;
import com.ss.android.messagebus.BusProvider;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VocabularyLearnHandler implements MethodChannel.MethodCallHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Companion() {
        }

        /**
         * Takes the marker only to reach the private constructor; the shared object is the static
         * Companion field.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void registerWith(PluginRegistry.Registrar registrar) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{registrar}, this, changeQuickRedirect, false, 29494);
            if (!proxy.isSupported) {
                Intrinsics.checkParameterIsNotNull(registrar, "registrar");
                new MethodChannel(registrar.messenger(), "vocabulary_learn").setMethodCallHandler(new VocabularyLearnHandler());
            }
        }
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{methodCall, result}, this, changeQuickRedirect, false, 29495);
        if (proxy.isSupported) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(methodCall, "call");
        Intrinsics.checkParameterIsNotNull(result, "result");
        String method = methodCall.method;
        // The hash test only filters; equals decides, so another name with the same hash still
        // falls through to notImplemented.
        if (method != null && method.hashCode() == 873820067 && method.equals("refresh_word_note")) {
            BusProvider.post(new RefreshWordNoteEvent());
            // Each call is answered exactly once, here after the event is posted, so the Dart
            // side's pending call completes.
            result.success(true);
            return;
        }
        result.notImplemented();
    }
}
