/*
 * Maps bridge function names, such as "app.fetch", to the Java class that handles them, and builds
 * reflective call descriptions for those handlers when they are asked for. Two static concurrent
 * maps hold the shared state. sClassNameMap maps each function name to its handler class and is
 * filled by the private getSubscriberClassMap. sSubscriberInfoMap maps each handler class to a
 * SubscriberInfo and is filled one class at a time by putSubscriberInfoMap through
 * putSubscriberInfo. A lookup through getSubscriberInfoMap fills the name table on first use,
 * registers every method of the class that owns the requested name, then copies all registered
 * classes into the caller's map. Each method first offers its call to PatchProxy and returns early
 * when that call reports isSupported.
 */
package com.bytedance.sdk.bridge;

import com.bytedance.sdk.bridge.model.BridgeContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.bridge.AppJsbBridge;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no instance fields, so every instance reads and writes the same two static maps; creating
 * several indexes does not create separate registries, and a class registered through one instance
 * is visible through all others.
 */
public class BridgeIndex_open_language_business_hybrid_hybrid implements SubscriberIndex {

    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class; it is public
     * and static and nothing in this class assigns it, so any value it holds is set elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Handler class to the SubscriberInfo holding that class's registered methods, each added
     * through addMethod under its function name. Entries appear one class per putSubscriberInfoMap
     * call and stay for the life of the process; a class whose method lookup failed is removed
     * again. ConcurrentHashMap rejects null keys and values, which holds here because every key is
     * a class literal.
     */
    private static Map<Class<?>, SubscriberInfo> sSubscriberInfoMap = new ConcurrentHashMap();
    /**
     * Function name to the handler class that serves it, for example "view.close" to PageBridge.
     * Many names share one class, but each name appears once, so a lookup yields one class.
     * getSubscriberClassMap fills it completely; getSubscriberInfoMap treats an empty map as the
     * sign that it has not been filled yet.
     */
    private static Map<String, Class<?>> sClassNameMap = new ConcurrentHashMap();

    /**
     * Registers, in sSubscriberInfoMap, every bridge method of one handler class by testing it
     * against a fixed chain of 22 class checks; a class outside the chain is ignored without
     * error. Comparison uses Class.equals, so a subclass of a listed class does not match. A null
     * argument throws NullPointerException at the first equals call; the only caller in this class
     * passes values read from sClassNameMap, which cannot hold null.
     */
    public void putSubscriberInfoMap(Class<?> classes) {
        // When the proxy reports the call as supported, the method returns before touching either
        // map. The proxy receives the argument array, this, the shared redirect field, a false
        // static flag and a constant that differs for each method.
        if (PatchProxy.proxy(new Object[]{classes}, this, changeQuickRedirect, false, 22190).isSupported) {
            return;
        }
        // Each branch looks up methods with getDeclaredMethod, which finds only methods declared
        // on that exact class, public or not, and picks overloads by the listed parameter types,
        // so a signature change in a handler class must be mirrored here exactly. Every lookup
        // lists BridgeContext as the first parameter type, and every ParamInfo array starts with
        // new ParamInfo(1) in that slot.
        if (classes.equals(com.renrazo.bridge.pagestate.PageStateBridge.class)) {
            try {
                // Arguments to putSubscriberInfo, in order: owning class, reflected method, bridge
                // function name, access string, thread-mode string, then one ParamInfo per method
                // parameter in declaration order. The Java name onPageVisible is registered as
                // "view.onPageVisible"; the function string, not the Java name, is the key in both
                // maps.
                putSubscriberInfo(com.renrazo.bridge.pagestate.PageStateBridge.class, com.renrazo.bridge.pagestate.PageStateBridge.class.getDeclaredMethod("onPageVisible", BridgeContext.class), "view.onPageVisible", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                putSubscriberInfo(com.renrazo.bridge.pagestate.PageStateBridge.class, com.renrazo.bridge.pagestate.PageStateBridge.class.getDeclaredMethod("onPageInvisible", BridgeContext.class), "view.onPageInvisible", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                // The JSONObject parameter is described by a ParamInfo with key "__all_params__"
                // and a null default. Many JSONObject parameters below reuse this key, though some
                // use their own key, such as "imageData", "params" or "data". Its place in the
                // array must match the JSONObject's place in the parameter list.
                putSubscriberInfo(com.renrazo.bridge.pagestate.PageStateBridge.class, com.renrazo.bridge.pagestate.PageStateBridge.class.getDeclaredMethod("onPageStateChange", BridgeContext.class, JSONObject.class), "view.onPageStateChange", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
            } catch (NoSuchMethodException e) {
                // The stack trace goes to standard error and nothing is rethrown, so the caller
                // only sees the failure as a missing class entry.
                e.printStackTrace();
                // A NoSuchMethodException from any lookup ends the try block, so later methods are
                // never registered, and this removal then drops the whole class entry, including
                // methods added earlier in the block or by an earlier call. Example: if
                // onPageStateChange were missing, onPageVisible and onPageInvisible would already
                // sit in the SubscriberInfo, yet after this line PageStateBridge has no entry at
                // all. Every branch below handles failure the same way.
                sSubscriberInfoMap.remove(com.renrazo.bridge.pagestate.PageStateBridge.class);
            }
        } else if (classes.equals(com.renrazo.bridge.guide.GuideWechatBridge.class)) {
            try {
                // A single-method handler registered under a function name that differs from its
                // Java method name; only the function string reaches the maps.
                putSubscriberInfo(com.renrazo.bridge.guide.GuideWechatBridge.class, com.renrazo.bridge.guide.GuideWechatBridge.class.getDeclaredMethod("showGuideWechatPopup", BridgeContext.class), "app.showGuideWechat", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(com.renrazo.bridge.guide.GuideWechatBridge.class);
            }
        } else if (classes.equals(com.renrazo.bridge.reading.ReadingGradeBridge.class)) {
            try {
                // The function name differs from the Java method name here too; the method takes
                // the context plus one JSONObject under the "__all_params__" key.
                putSubscriberInfo(com.renrazo.bridge.reading.ReadingGradeBridge.class, com.renrazo.bridge.reading.ReadingGradeBridge.class.getDeclaredMethod("readingGradeTestFinished", BridgeContext.class, JSONObject.class), "app.finishReadingGradeTest", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(com.renrazo.bridge.reading.ReadingGradeBridge.class);
            }
        } else if (classes.equals(com.renrazo.bridge.network.NetworkBridge.class)) {
            try {
                // One lookup for a ten-parameter method: context, six Strings, a primitive boolean
                // and two primitive longs. boolean.class and Boolean.TYPE name the same primitive
                // class, as do Long.TYPE and long.class, so the lookup and the ParamInfo types
                // agree. Each default follows its type: "" for the Strings, false for
                // needCommonParams, 0L for recvJsFirstTime, and -1L for timeout, the only non-zero
                // numeric default in the file.
                putSubscriberInfo(com.renrazo.bridge.network.NetworkBridge.class, com.renrazo.bridge.network.NetworkBridge.class.getDeclaredMethod("fetch", BridgeContext.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Long.TYPE, Long.TYPE), "app.fetch", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "url", "", false), new ParamInfo(0, String.class, "method", "", false), new ParamInfo(0, String.class, "header", "", false), new ParamInfo(0, String.class, "requestType", "", false), new ParamInfo(0, String.class, "params", "", false), new ParamInfo(0, String.class, "data", "", false), new ParamInfo(0, Boolean.TYPE, "needCommonParams", false, false), new ParamInfo(0, Long.TYPE, "recvJsFirstTime", 0L, false), new ParamInfo(0, Long.TYPE, "timeout", -1L, false)});
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(com.renrazo.bridge.network.NetworkBridge.class);
            }
        } else if (classes.equals(com.renrazo.bridge.media.MediaBridgeModule.class)) {
            try {
                // Thirteen registrations for MediaBridgeModule, all "protected" and "ASYNC". They
                // share one try block, so a missing method anywhere in the list removes the whole
                // class, including the entries already added before it.
                putSubscriberInfo(com.renrazo.bridge.media.MediaBridgeModule.class, com.renrazo.bridge.media.MediaBridgeModule.class.getDeclaredMethod("audio", BridgeContext.class, String.class), "media.audio", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "type", "", false)});
                // saveImage and audio take the same types (context plus one String) and differ
                // only in the key, "url" against "type", so the key is what tells their parameters
                // apart in the descriptions.
                putSubscriberInfo(com.renrazo.bridge.media.MediaBridgeModule.class, com.renrazo.bridge.media.MediaBridgeModule.class.getDeclaredMethod("saveImage", BridgeContext.class, String.class), "media.saveImage", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "url", "", false)});
                putSubscriberInfo(com.renrazo.bridge.media.MediaBridgeModule.class, com.renrazo.bridge.media.MediaBridgeModule.class.getDeclaredMethod("startRecord", BridgeContext.class), "media.startRecord", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                putSubscriberInfo(com.renrazo.bridge.media.MediaBridgeModule.class, com.renrazo.bridge.media.MediaBridgeModule.class.getDeclaredMethod("stopRecord", BridgeContext.class), "media.stopRecord", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                putSubscriberInfo(com.renrazo.bridge.media.MediaBridgeModule.class, com.renrazo.bridge.media.MediaBridgeModule.class.getDeclaredMethod("uploadVoice", BridgeContext.class, String.class), "media.uploadVoice", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "localId", "", false)});
                putSubscriberInfo(com.renrazo.bridge.media.MediaBridgeModule.class, com.renrazo.bridge.media.MediaBridgeModule.class.getDeclaredMethod("playVoice", BridgeContext.class, String.class), "media.playVoice", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "audioUrl", "", false)});
                putSubscriberInfo(com.renrazo.bridge.media.MediaBridgeModule.class, com.renrazo.bridge.media.MediaBridgeModule.class.getDeclaredMethod("stopVoice", BridgeContext.class), "media.stopVoice", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                putSubscriberInfo(com.renrazo.bridge.media.MediaBridgeModule.class, com.renrazo.bridge.media.MediaBridgeModule.class.getDeclaredMethod("onVoiceRecordEnd", BridgeContext.class), "media.onVoiceRecordEnd", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                putSubscriberInfo(com.renrazo.bridge.media.MediaBridgeModule.class, com.renrazo.bridge.media.MediaBridgeModule.class.getDeclaredMethod("onVoicePlayEnd", BridgeContext.class), "media.onVoicePlayEnd", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                putSubscriberInfo(com.renrazo.bridge.media.MediaBridgeModule.class, com.renrazo.bridge.media.MediaBridgeModule.class.getDeclaredMethod("getCurrentLessonId", BridgeContext.class), "media.getCurrentLessonId", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                // playLesson and pauseLesson both take one String, keyed lessonCellList and
                // lessonId respectively, each defaulting to "".
                putSubscriberInfo(com.renrazo.bridge.media.MediaBridgeModule.class, com.renrazo.bridge.media.MediaBridgeModule.class.getDeclaredMethod("playLesson", BridgeContext.class, String.class), "media.playLesson", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "lessonCellList", "", false)});
                putSubscriberInfo(com.renrazo.bridge.media.MediaBridgeModule.class, com.renrazo.bridge.media.MediaBridgeModule.class.getDeclaredMethod("pauseLesson", BridgeContext.class, String.class), "media.pauseLesson", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "lessonId", "", false)});
                putSubscriberInfo(com.renrazo.bridge.media.MediaBridgeModule.class, com.renrazo.bridge.media.MediaBridgeModule.class.getDeclaredMethod("onPlayStatusChanged", BridgeContext.class), "media.onPlayStatusChanged", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(com.renrazo.bridge.media.MediaBridgeModule.class);
            }
        } else {
            // The chain continues inside this else block. Each test is still an exclusive equals
            // check, so the nesting does not change which branch runs for a given class.
            if (classes.equals(com.renrazo.bridge.clipboard.ClipboardBridge.class)) {
                try {
                    // A "SYNC" entry taking both a named String keyed "content" and a JSONObject
                    // under "__all_params__", so the method receives one named field plus the
                    // JSONObject entry.
                    putSubscriberInfo(com.renrazo.bridge.clipboard.ClipboardBridge.class, com.renrazo.bridge.clipboard.ClipboardBridge.class.getDeclaredMethod("setClipboardDataBridge", BridgeContext.class, String.class, JSONObject.class), "device.setClipboardData", "protected", "SYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "content", "", false), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.clipboard.ClipboardBridge.class);
                }
            } else if (classes.equals(com.renrazo.bridge.media.SpeechSynthesisBridgeModule.class)) {
                try {
                    // speechSynthesisVoice and stopSynthesisVoice have identical shapes, context
                    // plus one JSONObject, and differ only in method name and function string.
                    putSubscriberInfo(com.renrazo.bridge.media.SpeechSynthesisBridgeModule.class, com.renrazo.bridge.media.SpeechSynthesisBridgeModule.class.getDeclaredMethod("speechSynthesisVoice", BridgeContext.class, JSONObject.class), "media.speechSynthesisVoice", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    putSubscriberInfo(com.renrazo.bridge.media.SpeechSynthesisBridgeModule.class, com.renrazo.bridge.media.SpeechSynthesisBridgeModule.class.getDeclaredMethod("stopSynthesisVoice", BridgeContext.class, JSONObject.class), "media.stopSynthesisVoice", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.media.SpeechSynthesisBridgeModule.class);
                }
            } else if (classes.equals(com.renrazo.bridge.lesson.LessonBridge.class)) {
                try {
                    // One of the few "public" entries; every entry in this file marked "public" is
                    // also "SYNC". The primitive int blockType gets the boxed default 0, the two
                    // Strings default to "".
                    putSubscriberInfo(com.renrazo.bridge.lesson.LessonBridge.class, com.renrazo.bridge.lesson.LessonBridge.class.getDeclaredMethod("goLessonModule", BridgeContext.class, String.class, String.class, Integer.TYPE), "app.goLessonModule", "public", "SYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "lessonId", "", false), new ParamInfo(0, String.class, "schema", "", false), new ParamInfo(0, Integer.TYPE, "blockType", 0, false)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.lesson.LessonBridge.class);
                }
            } else if (classes.equals(com.renrazo.bridge.share.ShareBridgeModule.class)) {
                try {
                    // share has seven parameters: context, five Strings starting with platform,
                    // then a JSONObject. showSharePanel below takes the same list minus platform.
                    putSubscriberInfo(com.renrazo.bridge.share.ShareBridgeModule.class, com.renrazo.bridge.share.ShareBridgeModule.class.getDeclaredMethod("share", BridgeContext.class, String.class, String.class, String.class, String.class, String.class, JSONObject.class), "app.share", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "platform", "", false), new ParamInfo(0, String.class, "title", "", false), new ParamInfo(0, String.class, "image", "", false), new ParamInfo(0, String.class, "desc", "", false), new ParamInfo(0, String.class, "url", "", false), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    putSubscriberInfo(com.renrazo.bridge.share.ShareBridgeModule.class, com.renrazo.bridge.share.ShareBridgeModule.class.getDeclaredMethod("showSharePanel", BridgeContext.class, String.class, String.class, String.class, String.class, JSONObject.class), "app.showSharePanel", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "title", "", false), new ParamInfo(0, String.class, "image", "", false), new ParamInfo(0, String.class, "desc", "", false), new ParamInfo(0, String.class, "url", "", false), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    // showSharePanel and showSharePanelV2 have identical parameter types, but V2
                    // describes its JSONObject with key "imageData" rather than "__all_params__".
                    // The two arrays must each stay in step with their own method, because the
                    // types alone do not distinguish them.
                    putSubscriberInfo(com.renrazo.bridge.share.ShareBridgeModule.class, com.renrazo.bridge.share.ShareBridgeModule.class.getDeclaredMethod("showSharePanelV2", BridgeContext.class, String.class, String.class, String.class, String.class, JSONObject.class), "app.showSharePanelV2", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "title", "", false), new ParamInfo(0, String.class, "image", "", false), new ParamInfo(0, String.class, "desc", "", false), new ParamInfo(0, String.class, "url", "", false), new ParamInfo(0, JSONObject.class, "imageData", null, false)});
                    // Two Strings keyed image_url and image_base64, both defaulting to "".
                    putSubscriberInfo(com.renrazo.bridge.share.ShareBridgeModule.class, com.renrazo.bridge.share.ShareBridgeModule.class.getDeclaredMethod("sharePoster", BridgeContext.class, String.class, String.class), "app.sharePoster", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "image_url", "", false), new ParamInfo(0, String.class, "image_base64", "", false)});
                    putSubscriberInfo(com.renrazo.bridge.share.ShareBridgeModule.class, com.renrazo.bridge.share.ShareBridgeModule.class.getDeclaredMethod("onShareFinish", BridgeContext.class), "app.onShareFinish", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.share.ShareBridgeModule.class);
                }
            } else if (classes.equals(com.renrazo.bridge.search.SearchWordBridge.class)) {
                try {
                    // One JSONObject under "__all_params__"; the function name differs from the
                    // Java method name.
                    putSubscriberInfo(com.renrazo.bridge.search.SearchWordBridge.class, com.renrazo.bridge.search.SearchWordBridge.class.getDeclaredMethod("searchWordPopup", BridgeContext.class, JSONObject.class), "app.searchWordPopup", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.search.SearchWordBridge.class);
                }
            } else if (classes.equals(com.renrazo.bridge.vocabulary.VocabularyCorrectBridge.class)) {
                try {
                    // VocabularyCorrectBridge and VocabularyCollectBridge, further down, have the
                    // same one-JSONObject shape but are separate classes, so each has its own
                    // branch and its own map entry.
                    putSubscriberInfo(com.renrazo.bridge.vocabulary.VocabularyCorrectBridge.class, com.renrazo.bridge.vocabulary.VocabularyCorrectBridge.class.getDeclaredMethod("vocabularyCorrect", BridgeContext.class, JSONObject.class), "app.vocabularyCorrect", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.vocabulary.VocabularyCorrectBridge.class);
                }
            } else if (classes.equals(com.renrazo.bridge.BaseBridge.class)) {
                try {
                    // Only getAppInfo is registered for BaseBridge. getDeclaredMethod does not see
                    // methods BaseBridge inherits, and subclasses of BaseBridge fail the equals
                    // test, so they get nothing from this branch.
                    putSubscriberInfo(com.renrazo.bridge.BaseBridge.class, com.renrazo.bridge.BaseBridge.class.getDeclaredMethod("getAppInfo", BridgeContext.class), "app.getAppInfo", "public", "SYNC", new ParamInfo[]{new ParamInfo(1)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.BaseBridge.class);
                }
            } else if (classes.equals(com.renrazo.bridge.media.OralTestingBridgeModule.class)) {
                try {
                    // A single asynchronous method taking the context and one JSONObject under
                    // "__all_params__".
                    putSubscriberInfo(com.renrazo.bridge.media.OralTestingBridgeModule.class, com.renrazo.bridge.media.OralTestingBridgeModule.class.getDeclaredMethod("oralTesting", BridgeContext.class, JSONObject.class), "media.oralTesting", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.media.OralTestingBridgeModule.class);
                }
            } else if (classes.equals(com.renrazo.bridge.reddot.RedDotBridge.class)) {
                try {
                    // cleanRedDot and hasRedDot share the int key redDotDisplaySite with default
                    // 0, and both run as "protected" "ASYNC".
                    putSubscriberInfo(com.renrazo.bridge.reddot.RedDotBridge.class, com.renrazo.bridge.reddot.RedDotBridge.class.getDeclaredMethod("cleanRedDot", BridgeContext.class, Integer.TYPE), "app.cleanRedDot", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, Integer.TYPE, "redDotDisplaySite", 0, false)});
                    putSubscriberInfo(com.renrazo.bridge.reddot.RedDotBridge.class, com.renrazo.bridge.reddot.RedDotBridge.class.getDeclaredMethod("hasRedDot", BridgeContext.class, Integer.TYPE), "app.hasRedDot", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, Integer.TYPE, "redDotDisplaySite", 0, false)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.reddot.RedDotBridge.class);
                }
            } else if (classes.equals(AppJsbBridge.class)) {
                try {
                    // AppJsbBridge is imported, so it appears without a package prefix. Its 23
                    // registrations share one try block, the largest in the file, so one missing
                    // method among them removes every function this class serves.
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("login", BridgeContext.class), "app.login", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("checkLoginStatus", BridgeContext.class), "app.checkLoginStatus", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("logout", BridgeContext.class), "app.logout", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("useHuaweiPay", BridgeContext.class), "app.useHuaweiPay", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                    // Java and function names differ here: setSwipeEnable is exposed as
                    // "app.setSwipeEnabled" and setSwipeDisable as "app.setSwipeDisabled".
                    // sClassNameMap must use the function strings.
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("setSwipeEnable", BridgeContext.class), "app.setSwipeEnabled", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("setSwipeDisable", BridgeContext.class), "app.setSwipeDisabled", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                    // toast is the only ParamInfo in the file whose last argument is true, on its
                    // "text" key; every other named parameter passes false there.
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("toast", BridgeContext.class, String.class, String.class, JSONObject.class), "app.toast", "public", "SYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "text", "", true), new ParamInfo(0, String.class, "icon_type", "", false), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    // sendLogV3 and the two calls after it share the same signature and ParamInfo
                    // layout (event, params, isDoubleSendingControl), and all three are
                    // "protected" "SYNC". Here the JSONObject is keyed "params" rather than
                    // "__all_params__".
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("sendLogV3", BridgeContext.class, String.class, JSONObject.class, Boolean.TYPE), "app.sendLogV3", "protected", "SYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "event", "", false), new ParamInfo(0, JSONObject.class, "params", null, false), new ParamInfo(0, Boolean.TYPE, "isDoubleSendingControl", false, false)});
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("sendAppsFlyerLog", BridgeContext.class, String.class, JSONObject.class, Boolean.TYPE), "app.sendAppsFlyerLog", "protected", "SYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "event", "", false), new ParamInfo(0, JSONObject.class, "params", null, false), new ParamInfo(0, Boolean.TYPE, "isDoubleSendingControl", false, false)});
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("sendFirebaseLog", BridgeContext.class, String.class, JSONObject.class, Boolean.TYPE), "app.sendFirebaseLog", "protected", "SYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "event", "", false), new ParamInfo(0, JSONObject.class, "params", null, false), new ParamInfo(0, Boolean.TYPE, "isDoubleSendingControl", false, false)});
                    // A String pageName and a primitive long cost defaulting to 0L.
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("onWebApiLoaded", BridgeContext.class, String.class, Long.TYPE), "app.onWebApiLoaded", "protected", "SYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "pageName", "", false), new ParamInfo(0, Long.TYPE, "cost", 0L, false)});
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("alert", BridgeContext.class, String.class, String.class, String.class, String.class, JSONObject.class), "app.alert", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "title", "", false), new ParamInfo(0, String.class, "message", "", false), new ParamInfo(0, String.class, "confirm_text", "", false), new ParamInfo(0, String.class, "cancel_text", "", false), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("openApp", BridgeContext.class, String.class), "app.openApp", "protected", "SYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "url", "", false)});
                    // Exposed under a function name that differs from the Java method name, taking
                    // one String keyed enter_from.
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("bindWechat", BridgeContext.class, String.class), "app.bindWechatAccount", "protected", "SYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "enter_from", "", false)});
                    // The only JSONArray parameter in the file, keyed images with a null default,
                    // followed by an int index defaulting to 0.
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("gallery", BridgeContext.class, JSONArray.class, Integer.TYPE), "app.gallery", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, JSONArray.class, "images", null, false), new ParamInfo(0, Integer.TYPE, "index", 0, false)});
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("getCommonParams", BridgeContext.class), "app.getCommonParams", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("openAppMarket", BridgeContext.class), "app.openAppMarket", "public", "SYNC", new ParamInfo[]{new ParamInfo(1)});
                    // getABTestResult is exposed as "app.ABTestResult". Likewise,
                    // getLandingProfession and getAppSafePadding below are renamed to
                    // "app.landingProfession" and "app.safePadding".
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("getABTestResult", BridgeContext.class, String.class), "app.ABTestResult", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "name", "", false)});
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("refreshLearnPage", BridgeContext.class, Integer.TYPE), "app.refreshLearnPage", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, Integer.TYPE, "refresh_type", 0, false)});
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("getLandingProfession", BridgeContext.class), "app.landingProfession", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("getAppSafePadding", BridgeContext.class), "app.safePadding", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("goToExistEOMap", BridgeContext.class), "app.goToExistEOMap", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                    putSubscriberInfo(AppJsbBridge.class, AppJsbBridge.class.getDeclaredMethod("getVolume", BridgeContext.class), "app.getVolume", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(AppJsbBridge.class);
                }
            } else if (classes.equals(com.renrazo.bridge.ailab.AILabBridge.class)) {
                try {
                    // initEngine takes primitive ints for oralRegion and captLink, each defaulting
                    // to 0, interleaved with two Strings.
                    putSubscriberInfo(com.renrazo.bridge.ailab.AILabBridge.class, com.renrazo.bridge.ailab.AILabBridge.class.getDeclaredMethod("initEngine", BridgeContext.class, Integer.TYPE, String.class, Integer.TYPE, String.class), "app.initAILabEngine", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, Integer.TYPE, "oralRegion", 0, false), new ParamInfo(0, String.class, "regionUrl", "", false), new ParamInfo(0, Integer.TYPE, "captLink", 0, false), new ParamInfo(0, String.class, "captUri", "", false)});
                    // startEngine takes a boxed Integer for coreType, so the lookup uses
                    // Integer.class, not Integer.TYPE, and the default is null rather than 0.
                    // Swapping the two class objects would make getDeclaredMethod throw and drop
                    // the whole AILabBridge entry.
                    putSubscriberInfo(com.renrazo.bridge.ailab.AILabBridge.class, com.renrazo.bridge.ailab.AILabBridge.class.getDeclaredMethod("startEngine", BridgeContext.class, String.class, Integer.class, String.class, String.class), "app.startAILabEngine", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "refText", "", false), new ParamInfo(0, Integer.class, "coreType", null, false), new ParamInfo(0, String.class, "captCluster", "", false), new ParamInfo(0, String.class, "businessPosition", "", false)});
                    putSubscriberInfo(com.renrazo.bridge.ailab.AILabBridge.class, com.renrazo.bridge.ailab.AILabBridge.class.getDeclaredMethod("stopEngine", BridgeContext.class), "app.stopAILabEngine", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.ailab.AILabBridge.class);
                }
            } else if (classes.equals(com.renrazo.bridge.vocabulary.VocabularyCollectBridge.class)) {
                try {
                    putSubscriberInfo(com.renrazo.bridge.vocabulary.VocabularyCollectBridge.class, com.renrazo.bridge.vocabulary.VocabularyCollectBridge.class.getDeclaredMethod("vocabularyCollect", BridgeContext.class, JSONObject.class), "app.vocabularyCollect", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.vocabulary.VocabularyCollectBridge.class);
                }
            } else if (classes.equals(com.renrazo.bridge.wemeet.CalendarBridge.class)) {
                try {
                    // addSystemCalendar takes date and date_end as primitive longs defaulting to
                    // 0L, three Strings, an activity_id long, then the JSONObject.
                    // cancelSystemCalendar below keeps the longs and event_type but drops
                    // event_desc and event_title.
                    putSubscriberInfo(com.renrazo.bridge.wemeet.CalendarBridge.class, com.renrazo.bridge.wemeet.CalendarBridge.class.getDeclaredMethod("addSystemCalendar", BridgeContext.class, Long.TYPE, Long.TYPE, String.class, String.class, String.class, Long.TYPE, JSONObject.class), "app.addSystemCalendar", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, Long.TYPE, "date", 0L, false), new ParamInfo(0, Long.TYPE, "date_end", 0L, false), new ParamInfo(0, String.class, "event_type", "", false), new ParamInfo(0, String.class, "event_desc", "", false), new ParamInfo(0, String.class, "event_title", "", false), new ParamInfo(0, Long.TYPE, "activity_id", 0L, false), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    putSubscriberInfo(com.renrazo.bridge.wemeet.CalendarBridge.class, com.renrazo.bridge.wemeet.CalendarBridge.class.getDeclaredMethod("cancelSystemCalendar", BridgeContext.class, Long.TYPE, Long.TYPE, String.class, Long.TYPE, JSONObject.class), "app.cancelSystemCalendar", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, Long.TYPE, "date", 0L, false), new ParamInfo(0, Long.TYPE, "date_end", 0L, false), new ParamInfo(0, String.class, "event_type", "", false), new ParamInfo(0, Long.TYPE, "activity_id", 0L, false), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    // Listed under CalendarBridge in both tables, so a request for
                    // "app.showCommentDialog" registers all three CalendarBridge methods.
                    putSubscriberInfo(com.renrazo.bridge.wemeet.CalendarBridge.class, com.renrazo.bridge.wemeet.CalendarBridge.class.getDeclaredMethod("showCommentDialog", BridgeContext.class, String.class, String.class, Integer.TYPE, JSONObject.class), "app.showCommentDialog", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "topic_id", "", false), new ParamInfo(0, String.class, "evaluation", "", false), new ParamInfo(0, Integer.TYPE, "satisfaction", 0, false), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.wemeet.CalendarBridge.class);
                }
            } else if (classes.equals(com.renrazo.bridge.push.PushBridge.class)) {
                try {
                    // openPush is "public" "SYNC", while checkPushStatus in the same class is
                    // "protected" "ASYNC"; access and thread mode are set per method, not per
                    // class.
                    putSubscriberInfo(com.renrazo.bridge.push.PushBridge.class, com.renrazo.bridge.push.PushBridge.class.getDeclaredMethod("openPush", BridgeContext.class), "app.openPush", "public", "SYNC", new ParamInfo[]{new ParamInfo(1)});
                    putSubscriberInfo(com.renrazo.bridge.push.PushBridge.class, com.renrazo.bridge.push.PushBridge.class.getDeclaredMethod("checkPushStatus", BridgeContext.class), "app.checkPushStatus", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.push.PushBridge.class);
                }
            } else if (classes.equals(com.renrazo.bridge.pay.PayBridge.class)) {
                try {
                    // pay takes a String keyed version and a JSONObject keyed "data" with a null
                    // default.
                    putSubscriberInfo(com.renrazo.bridge.pay.PayBridge.class, com.renrazo.bridge.pay.PayBridge.class.getDeclaredMethod("pay", BridgeContext.class, String.class, JSONObject.class), "app.pay", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "version", "", false), new ParamInfo(0, JSONObject.class, "data", null, false)});
                    putSubscriberInfo(com.renrazo.bridge.pay.PayBridge.class, com.renrazo.bridge.pay.PayBridge.class.getDeclaredMethod("adrPay", BridgeContext.class, String.class), "app.adrPurchase", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "productId", "", false)});
                    // PayBridge declares two adrPay overloads, and getDeclaredMethod picks one by
                    // its parameter types. The (BridgeContext, String) overload above becomes
                    // "app.adrPurchase"; the (BridgeContext, String, int, long) overload here
                    // becomes "app.adrPay". Changing the parameters of either overload would make
                    // its lookup fail or match the other one.
                    putSubscriberInfo(com.renrazo.bridge.pay.PayBridge.class, com.renrazo.bridge.pay.PayBridge.class.getDeclaredMethod("adrPay", BridgeContext.class, String.class, Integer.TYPE, Long.TYPE), "app.adrPay", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "productId", "", false), new ParamInfo(0, Integer.TYPE, "activityType", 0, false), new ParamInfo(0, Long.TYPE, "activityID", 0L, false)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.pay.PayBridge.class);
                }
            } else if (classes.equals(com.renrazo.bridge.page.PageBridge.class)) {
                try {
                    // All seven PageBridge entries are "SYNC"; only view.open is "protected", the
                    // other six are "public".
                    putSubscriberInfo(com.renrazo.bridge.page.PageBridge.class, com.renrazo.bridge.page.PageBridge.class.getDeclaredMethod("open", BridgeContext.class, String.class), "view.open", "protected", "SYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "url", "", false)});
                    putSubscriberInfo(com.renrazo.bridge.page.PageBridge.class, com.renrazo.bridge.page.PageBridge.class.getDeclaredMethod("close", BridgeContext.class), "view.close", "public", "SYNC", new ParamInfo[]{new ParamInfo(1)});
                    putSubscriberInfo(com.renrazo.bridge.page.PageBridge.class, com.renrazo.bridge.page.PageBridge.class.getDeclaredMethod("pageStateChange", BridgeContext.class, JSONObject.class), "view.pageStateChange", "public", "SYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                    putSubscriberInfo(com.renrazo.bridge.page.PageBridge.class, com.renrazo.bridge.page.PageBridge.class.getDeclaredMethod("setupBackPress", BridgeContext.class), "view.setupBackPress", "public", "SYNC", new ParamInfo[]{new ParamInfo(1)});
                    putSubscriberInfo(com.renrazo.bridge.page.PageBridge.class, com.renrazo.bridge.page.PageBridge.class.getDeclaredMethod("onClickBackEvent", BridgeContext.class), "view.onClickBackEvent", "public", "SYNC", new ParamInfo[]{new ParamInfo(1)});
                    putSubscriberInfo(com.renrazo.bridge.page.PageBridge.class, com.renrazo.bridge.page.PageBridge.class.getDeclaredMethod("refreshCalendar", BridgeContext.class), "view.refreshCalendar", "public", "SYNC", new ParamInfo[]{new ParamInfo(1)});
                    // Like pageStateChange above, it takes the context and one JSONObject under
                    // "__all_params__".
                    putSubscriberInfo(com.renrazo.bridge.page.PageBridge.class, com.renrazo.bridge.page.PageBridge.class.getDeclaredMethod("refreshSquareActivityCard", BridgeContext.class, JSONObject.class), "view.refreshSquareActivityCard", "public", "SYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, JSONObject.class, "__all_params__", null, false)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.page.PageBridge.class);
                }
            } else if (classes.equals(com.renrazo.bridge.navigation.NavigationBarBridge.class)) {
                try {
                    putSubscriberInfo(com.renrazo.bridge.navigation.NavigationBarBridge.class, com.renrazo.bridge.navigation.NavigationBarBridge.class.getDeclaredMethod("setBackButtonStyle", BridgeContext.class, String.class), "view.setBackButtonStyle", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "color", "", false)});
                    // setStatusBarStyle is the one "SYNC" entry among the five NavigationBarBridge
                    // registrations; the rest are "ASYNC".
                    putSubscriberInfo(com.renrazo.bridge.navigation.NavigationBarBridge.class, com.renrazo.bridge.navigation.NavigationBarBridge.class.getDeclaredMethod("setStatusBarStyle", BridgeContext.class, String.class), "view.setStatusBarStyle", "protected", "SYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "color", "", false)});
                    putSubscriberInfo(com.renrazo.bridge.navigation.NavigationBarBridge.class, com.renrazo.bridge.navigation.NavigationBarBridge.class.getDeclaredMethod("setTitle", BridgeContext.class, String.class), "view.setTitle", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, String.class, "title", "", false)});
                    // The primitive boolean hide defaults to false, and changeNavBarByScroll below
                    // takes an int height defaulting to 0.
                    putSubscriberInfo(com.renrazo.bridge.navigation.NavigationBarBridge.class, com.renrazo.bridge.navigation.NavigationBarBridge.class.getDeclaredMethod("hideNavigationBar", BridgeContext.class, Boolean.TYPE), "view.hideNavigationBar", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, Boolean.TYPE, "hide", false, false)});
                    putSubscriberInfo(com.renrazo.bridge.navigation.NavigationBarBridge.class, com.renrazo.bridge.navigation.NavigationBarBridge.class.getDeclaredMethod("changeNavBarByScroll", BridgeContext.class, Integer.TYPE), "view.changeNavBarByScroll", "protected", "ASYNC", new ParamInfo[]{new ParamInfo(1), new ParamInfo(0, Integer.TYPE, "height", 0, false)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    sSubscriberInfoMap.remove(com.renrazo.bridge.navigation.NavigationBarBridge.class);
                }
            }
        }
    }

    /**
     * Adds one method to the SubscriberInfo of its class, creating and storing that SubscriberInfo
     * on first use, so later calls for the same class append to the same object. Being static, it
     * passes null and a true static flag to the proxy, unlike the instance methods.
     */
    private static void putSubscriberInfo(Class<?> classes, Method method, String function, String access, String threadMode, ParamInfo[] paramInfo) {
        SubscriberInfo subscriberInfo;
        if (PatchProxy.proxy(new Object[]{classes, method, function, access, threadMode, paramInfo}, null, changeQuickRedirect, true, 22192).isSupported) {
            return;
        }
        // setAccessible(true) suppresses Java access checks on this Method, so it can be invoked
        // reflectively even when it is private or protected. getDeclaredMethod returns non-public
        // methods too, which is why this step matters.
        method.setAccessible(true);
        // An existing SubscriberInfo is reused. Otherwise the new one is stored before addMethod
        // runs, so the object in the map is the one that receives the method.
        if (sSubscriberInfoMap.containsKey(classes)) {
            subscriberInfo = sSubscriberInfoMap.get(classes);
        } else {
            subscriberInfo = new SubscriberInfo();
            sSubscriberInfoMap.put(classes, subscriberInfo);
        }
        // The function string goes in twice, as the addMethod key and inside SubscriberMethod.
        // Registering the same class again reaches this line with the same keys on the same
        // SubscriberInfo.
        subscriberInfo.addMethod(function, new SubscriberMethod(method, function, access, threadMode, paramInfo));
    }

    /**
     * Answers a lookup for one function name by registering that name's class, then copying the
     * whole registry into map, not just the requested class. Example: a first call with
     * "app.toast" fills sClassNameMap with 81 names, finds AppJsbBridge, registers its 23 methods
     * and copies that one class. A later call with "view.close" adds PageBridge and copies both.
     * An unknown name registers nothing but still copies whatever earlier calls stored.
     */
    @Override // com.bytedance.sdk.bridge.SubscriberIndex
    public void getSubscriberInfoMap(Map<Class<?>, SubscriberInfo> map, String function) {
        // On a supported proxy call, the map argument is left untouched.
        if (PatchProxy.proxy(new Object[]{map, function}, this, changeQuickRedirect, false, 22193).isSupported) {
            return;
        }
        // The name table is filled only while empty, so the first lookup pays for all the puts and
        // later ones skip them.
        if (sClassNameMap.isEmpty()) {
            getSubscriberClassMap();
        }
        // A null function throws NullPointerException here, because ConcurrentHashMap rejects null
        // keys. The containsKey check keeps null from reaching putSubscriberInfoMap for names that
        // have no entry.
        if (sClassNameMap.containsKey(function)) {
            // Registration runs on every matching lookup, even for a class registered before, so
            // repeated requests repeat the reflective lookups and re-add the same methods.
            putSubscriberInfoMap(sClassNameMap.get(function));
        }
        // putAll copies references to the shared SubscriberInfo objects and overwrites any entry
        // the caller already had for the same class, so the caller sees later additions made to
        // those same objects.
        map.putAll(sSubscriberInfoMap);
    }

    /**
     * Fills sClassNameMap with every function name and its handler class, one try block per class,
     * in the same order as the branches of putSubscriberInfoMap. The strings here must match those
     * passed to putSubscriberInfo exactly. A name listed here but registered under a different
     * string would lead to a class whose SubscriberInfo holds no method under that name.
     */
    private void getSubscriberClassMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22194).isSupported) {
            return;
        }
        // Each group has its own try/catch that prints the error and continues, so an Exception
        // while adding one group does not stop the groups after it. A put replaces any earlier
        // value for the same key with the same class, so running this again leaves the map
        // unchanged.
        try {
            // Every "view." name in this method maps to PageStateBridge, PageBridge or
            // NavigationBarBridge. Here it is PageStateBridge, whose "view.onPageStateChange" is
            // distinct from PageBridge's "view.pageStateChange".
            sClassNameMap.put("view.onPageVisible", com.renrazo.bridge.pagestate.PageStateBridge.class);
            sClassNameMap.put("view.onPageInvisible", com.renrazo.bridge.pagestate.PageStateBridge.class);
            sClassNameMap.put("view.onPageStateChange", com.renrazo.bridge.pagestate.PageStateBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("app.showGuideWechat", com.renrazo.bridge.guide.GuideWechatBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("app.finishReadingGradeTest", com.renrazo.bridge.reading.ReadingGradeBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A single name for NetworkBridge, matching its ten-parameter fetch registration.
            sClassNameMap.put("app.fetch", com.renrazo.bridge.network.NetworkBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Thirteen media names, one for each MediaBridgeModule registration, all pointing at
            // the same class, so any one of them registers all thirteen methods.
            sClassNameMap.put("media.audio", com.renrazo.bridge.media.MediaBridgeModule.class);
            sClassNameMap.put("media.saveImage", com.renrazo.bridge.media.MediaBridgeModule.class);
            sClassNameMap.put("media.startRecord", com.renrazo.bridge.media.MediaBridgeModule.class);
            sClassNameMap.put("media.stopRecord", com.renrazo.bridge.media.MediaBridgeModule.class);
            sClassNameMap.put("media.uploadVoice", com.renrazo.bridge.media.MediaBridgeModule.class);
            sClassNameMap.put("media.playVoice", com.renrazo.bridge.media.MediaBridgeModule.class);
            sClassNameMap.put("media.stopVoice", com.renrazo.bridge.media.MediaBridgeModule.class);
            sClassNameMap.put("media.onVoiceRecordEnd", com.renrazo.bridge.media.MediaBridgeModule.class);
            sClassNameMap.put("media.onVoicePlayEnd", com.renrazo.bridge.media.MediaBridgeModule.class);
            sClassNameMap.put("media.getCurrentLessonId", com.renrazo.bridge.media.MediaBridgeModule.class);
            sClassNameMap.put("media.playLesson", com.renrazo.bridge.media.MediaBridgeModule.class);
            sClassNameMap.put("media.pauseLesson", com.renrazo.bridge.media.MediaBridgeModule.class);
            sClassNameMap.put("media.onPlayStatusChanged", com.renrazo.bridge.media.MediaBridgeModule.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The only "device." name in the table.
            sClassNameMap.put("device.setClipboardData", com.renrazo.bridge.clipboard.ClipboardBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("media.speechSynthesisVoice", com.renrazo.bridge.media.SpeechSynthesisBridgeModule.class);
            sClassNameMap.put("media.stopSynthesisVoice", com.renrazo.bridge.media.SpeechSynthesisBridgeModule.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("app.goLessonModule", com.renrazo.bridge.lesson.LessonBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Five share names. "app.showSharePanel" and "app.showSharePanelV2" are separate keys
            // even though both Java methods take the same parameter types.
            sClassNameMap.put("app.share", com.renrazo.bridge.share.ShareBridgeModule.class);
            sClassNameMap.put("app.showSharePanel", com.renrazo.bridge.share.ShareBridgeModule.class);
            sClassNameMap.put("app.showSharePanelV2", com.renrazo.bridge.share.ShareBridgeModule.class);
            sClassNameMap.put("app.sharePoster", com.renrazo.bridge.share.ShareBridgeModule.class);
            sClassNameMap.put("app.onShareFinish", com.renrazo.bridge.share.ShareBridgeModule.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("app.searchWordPopup", com.renrazo.bridge.search.SearchWordBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("app.vocabularyCorrect", com.renrazo.bridge.vocabulary.VocabularyCorrectBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // BaseBridge serves a single name, so only a request for "app.getAppInfo" registers
            // it.
            sClassNameMap.put("app.getAppInfo", com.renrazo.bridge.BaseBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("media.oralTesting", com.renrazo.bridge.media.OralTestingBridgeModule.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("app.cleanRedDot", com.renrazo.bridge.reddot.RedDotBridge.class);
            sClassNameMap.put("app.hasRedDot", com.renrazo.bridge.reddot.RedDotBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Twenty-three names for AppJsbBridge. They use the function strings as registered,
            // such as "app.setSwipeEnabled" for the Java method setSwipeEnable and
            // "app.safePadding" for getAppSafePadding.
            sClassNameMap.put("app.login", AppJsbBridge.class);
            sClassNameMap.put("app.checkLoginStatus", AppJsbBridge.class);
            sClassNameMap.put("app.logout", AppJsbBridge.class);
            sClassNameMap.put("app.useHuaweiPay", AppJsbBridge.class);
            sClassNameMap.put("app.setSwipeEnabled", AppJsbBridge.class);
            sClassNameMap.put("app.setSwipeDisabled", AppJsbBridge.class);
            sClassNameMap.put("app.toast", AppJsbBridge.class);
            sClassNameMap.put("app.sendLogV3", AppJsbBridge.class);
            sClassNameMap.put("app.sendAppsFlyerLog", AppJsbBridge.class);
            sClassNameMap.put("app.sendFirebaseLog", AppJsbBridge.class);
            sClassNameMap.put("app.onWebApiLoaded", AppJsbBridge.class);
            sClassNameMap.put("app.alert", AppJsbBridge.class);
            sClassNameMap.put("app.openApp", AppJsbBridge.class);
            sClassNameMap.put("app.bindWechatAccount", AppJsbBridge.class);
            sClassNameMap.put("app.gallery", AppJsbBridge.class);
            sClassNameMap.put("app.getCommonParams", AppJsbBridge.class);
            sClassNameMap.put("app.openAppMarket", AppJsbBridge.class);
            sClassNameMap.put("app.ABTestResult", AppJsbBridge.class);
            sClassNameMap.put("app.refreshLearnPage", AppJsbBridge.class);
            sClassNameMap.put("app.landingProfession", AppJsbBridge.class);
            sClassNameMap.put("app.safePadding", AppJsbBridge.class);
            sClassNameMap.put("app.goToExistEOMap", AppJsbBridge.class);
            sClassNameMap.put("app.getVolume", AppJsbBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Three AILabBridge names; a request for any one of them runs all three reflective
            // lookups, including the boxed-Integer startEngine signature.
            sClassNameMap.put("app.initAILabEngine", com.renrazo.bridge.ailab.AILabBridge.class);
            sClassNameMap.put("app.startAILabEngine", com.renrazo.bridge.ailab.AILabBridge.class);
            sClassNameMap.put("app.stopAILabEngine", com.renrazo.bridge.ailab.AILabBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("app.vocabularyCollect", com.renrazo.bridge.vocabulary.VocabularyCollectBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The three CalendarBridge names, including "app.showCommentDialog".
            sClassNameMap.put("app.addSystemCalendar", com.renrazo.bridge.wemeet.CalendarBridge.class);
            sClassNameMap.put("app.cancelSystemCalendar", com.renrazo.bridge.wemeet.CalendarBridge.class);
            sClassNameMap.put("app.showCommentDialog", com.renrazo.bridge.wemeet.CalendarBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("app.openPush", com.renrazo.bridge.push.PushBridge.class);
            sClassNameMap.put("app.checkPushStatus", com.renrazo.bridge.push.PushBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // "app.adrPurchase" and "app.adrPay" both map to PayBridge. Which adrPay overload each
            // reaches is decided by the registration in putSubscriberInfoMap, not here.
            sClassNameMap.put("app.pay", com.renrazo.bridge.pay.PayBridge.class);
            sClassNameMap.put("app.adrPurchase", com.renrazo.bridge.pay.PayBridge.class);
            sClassNameMap.put("app.adrPay", com.renrazo.bridge.pay.PayBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Seven PageBridge names, matching its seven "SYNC" registrations.
            sClassNameMap.put("view.open", com.renrazo.bridge.page.PageBridge.class);
            sClassNameMap.put("view.close", com.renrazo.bridge.page.PageBridge.class);
            sClassNameMap.put("view.pageStateChange", com.renrazo.bridge.page.PageBridge.class);
            sClassNameMap.put("view.setupBackPress", com.renrazo.bridge.page.PageBridge.class);
            sClassNameMap.put("view.onClickBackEvent", com.renrazo.bridge.page.PageBridge.class);
            sClassNameMap.put("view.refreshCalendar", com.renrazo.bridge.page.PageBridge.class);
            sClassNameMap.put("view.refreshSquareActivityCard", com.renrazo.bridge.page.PageBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Five NavigationBarBridge names, the last group, matching the last branch of
            // putSubscriberInfoMap.
            sClassNameMap.put("view.setBackButtonStyle", com.renrazo.bridge.navigation.NavigationBarBridge.class);
            sClassNameMap.put("view.setStatusBarStyle", com.renrazo.bridge.navigation.NavigationBarBridge.class);
            sClassNameMap.put("view.setTitle", com.renrazo.bridge.navigation.NavigationBarBridge.class);
            sClassNameMap.put("view.hideNavigationBar", com.renrazo.bridge.navigation.NavigationBarBridge.class);
            sClassNameMap.put("view.changeNavBarByScroll", com.renrazo.bridge.navigation.NavigationBarBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike getSubscriberInfoMap, this always reruns the fill before copying, which is harmless
     * because each put stores the same class again. The caller receives every function name,
     * whether or not its class has been registered in sSubscriberInfoMap yet.
     */
    @Override // com.bytedance.sdk.bridge.SubscriberIndex
    public void getSubscriberClassMap(Map<String, Class<?>> classes) {
        // On a supported proxy call, classes is returned untouched and sClassNameMap is not
        // filled.
        if (PatchProxy.proxy(new Object[]{classes}, this, changeQuickRedirect, false, 22191).isSupported) {
            return;
        }
        getSubscriberClassMap();
        // putAll copies the entries as they are at call time; later changes to sClassNameMap do
        // not reach the caller's map, and names already in the caller's map are overwritten by the
        // same keys here.
        classes.putAll(sClassNameMap);
    }
}
