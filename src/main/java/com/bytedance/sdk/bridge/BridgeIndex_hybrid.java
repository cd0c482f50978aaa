/*
 * Registers the Java handler classes and methods that serve named bridge calls such as
 * "app.fetch", reflecting a class's methods only when one of its names is requested. The private
 * getSubscriberClassMap fills sClassNameMap from bridge name to class. getSubscriberInfoMap uses
 * that table to find the class for a requested name and calls putSubscriberInfoMap, which looks up
 * each method of that class and stores it through putSubscriberInfo. It then copies every group
 * registered so far into the caller's map. Both tables are static, so all instances share them and
 * they persist between calls. Each bridge name is written once in each table-building method, and
 * the two spellings must agree for a name to resolve.
 */
package com.bytedance.sdk.bridge;

import com.bytedance.sdk.bridge.model.c;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.bridge.AppCoreBridge;
import com.renrazo.bridge.AppInfoBridge;
import com.renrazo.bridge.clipboard.ClipboardBridge;
import com.renrazo.bridge.lesson.LessonBridge;
import com.renrazo.bridge.media.MediaBridge;
import com.renrazo.bridge.media.OralTestingBridge;
import com.renrazo.bridge.media.SpeechSynthesisBridge;
import com.renrazo.bridge.navigation.NavigationBarBridge;
import com.renrazo.bridge.network.NetworkBridge;
import com.renrazo.bridge.page.PageBridge;
import com.renrazo.bridge.pay.PayBridge;
import com.renrazo.bridge.push.PushBridge;
import com.renrazo.bridge.reading.ReadingGradeBridge;
import com.renrazo.bridge.reddot.RedDotBridge;
import com.renrazo.bridge.search.SearchWordBridge;
import com.renrazo.bridge.share.ShareBridge;
import com.renrazo.bridge.visibility.PageVisibilityBridge;
import com.renrazo.bridge.vocabulary.AppBridge;
import com.renrazo.bridge.vocabulary.VocabularyBridge;
import com.renrazo.bridge.wemeet.CalendarBridge;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements j; the two overridden methods are the entry points, and the rest of the class builds
 * the static tables they copy out.
 */
public class BridgeIndex_hybrid implements j {
    /**
     * Passed to every PatchProxy.proxy call below; when that call reports isSupported, the method
     * returns at once and none of its own work runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by handler class; each value is the one l group holding every method registered for
     * that class. It is filled lazily by putSubscriberInfo and copied whole by
     * getSubscriberInfoMap, so it grows as more names are requested. Nothing here clears it except
     * the removal of a class whose method lookup failed.
     */
    private static Map<Class<?>, l> sSubscriberInfoMap = new HashMap();
    /**
     * Maps each bridge name to the class that serves it; several names can share one class, e.g.
     * five "view." names map to NavigationBarBridge. Filling it again puts the same pairs, so its
     * contents do not change.
     */
    private static Map<String, Class<?>> sClassNameMap = new HashMap();

    /**
     * Reflects and registers every bridge method of one handler class. The class is compared with
     * equals against twenty known classes; an unknown class falls through every branch and nothing
     * is registered. A null argument would throw NullPointerException at the first equals, but
     * getSubscriberInfoMap only passes values taken from sClassNameMap. No check skips a class
     * already registered, so each call repeats the reflection for the whole class.
     */
    public void putSubscriberInfoMap(Class<?> clazz) {
        // Instance form of the PatchProxy guard: it passes this and false, while the static
        // putSubscriberInfo passes null and true.
        if (PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 14211).isSupported) {
            return;
        }
        // Every branch follows one pattern: find the Java method by exact name and parameter
        // types, then register it under a bridge name with a scope string, an execution string and
        // a list of f descriptors. That list has one entry per Java parameter, in order: new f(1)
        // for the leading c parameter, then new f(0, type, name, default, flag) for each later
        // one, with a type equal to the reflected parameter type.
        if (clazz.equals(NavigationBarBridge.class)) {
            try {
                // Worked example of the descriptor rule: setBackButtonStyle(c, String) has two
                // parameters, so it gets new f(1) plus one String descriptor named "color" with
                // default "". If a Java signature changes, both the getDeclaredMethod types and
                // the descriptors have to change with it.
                putSubscriberInfo(NavigationBarBridge.class, NavigationBarBridge.class.getDeclaredMethod("setBackButtonStyle", c.class, String.class), "view.setBackButtonStyle", "protected", "ASYNC", new f(1), new f(0, String.class, "color", "", false));
                // This has the same signature as setBackButtonStyle but passes "SYNC" instead of
                // "ASYNC"; the execution string is chosen for each entry, not for each class.
                putSubscriberInfo(NavigationBarBridge.class, NavigationBarBridge.class.getDeclaredMethod("setStatusBarStyle", c.class, String.class), "view.setStatusBarStyle", "protected", "SYNC", new f(1), new f(0, String.class, "color", "", false));
                putSubscriberInfo(NavigationBarBridge.class, NavigationBarBridge.class.getDeclaredMethod("setTitle", c.class, String.class), "view.setTitle", "protected", "ASYNC", new f(1), new f(0, String.class, "title", "", false));
                // Primitive parameters are looked up with Boolean.TYPE, not Boolean.class.
                // getDeclaredMethod matches types exactly, so the boxed class would not find a
                // boolean parameter. The default here is the boxed false.
                putSubscriberInfo(NavigationBarBridge.class, NavigationBarBridge.class.getDeclaredMethod("hideNavigationBar", c.class, Boolean.TYPE), "view.hideNavigationBar", "protected", "ASYNC", new f(1), new f(0, Boolean.TYPE, "hide", false, false));
                // An int parameter is found through Integer.TYPE; its default 0 is autoboxed when
                // passed to f.
                putSubscriberInfo(NavigationBarBridge.class, NavigationBarBridge.class.getDeclaredMethod("changeNavBarByScroll", c.class, Integer.TYPE), "view.changeNavBarByScroll", "protected", "ASYNC", new f(1), new f(0, Integer.TYPE, "height", 0, false));
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                // A NoSuchMethodException from any lookup ends the whole try block, so methods
                // listed after the missing one are never registered. Removing the class key also
                // drops the group that putSubscriberInfo may already have filled with earlier
                // methods of this class, so none of its names stay available.
                sSubscriberInfoMap.remove(NavigationBarBridge.class);
            }
        } else if (clazz.equals(AppBridge.class)) {
            try {
                // "__all_params__" is the descriptor name for many JSONObject parameters across
                // these classes, each with a null default.
                putSubscriberInfo(AppBridge.class, AppBridge.class.getDeclaredMethod("vocabularyCorrect", c.class, JSONObject.class), "app.vocabularyCorrect", "protected", "ASYNC", new f(1), new f(0, JSONObject.class, "__all_params__", null, false));
            } catch (NoSuchMethodException e2) {
                e2.printStackTrace();
                sSubscriberInfoMap.remove(AppBridge.class);
            }
        } else if (clazz.equals(NetworkBridge.class)) {
            try {
                // The largest signature here: c plus six Strings, a boolean and two longs, ten
                // parameters matched by ten descriptors. "timeout" defaults to -1L while
                // "recvJsFirstTime" defaults to 0L. Both are written as long literals, which box
                // to Long.
                putSubscriberInfo(NetworkBridge.class, NetworkBridge.class.getDeclaredMethod("fetch", c.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, Long.TYPE, Long.TYPE), "app.fetch", "protected", "ASYNC", new f(1), new f(0, String.class, "url", "", false), new f(0, String.class, "method", "", false), new f(0, String.class, "header", "", false), new f(0, String.class, "requestType", "", false), new f(0, String.class, "params", "", false), new f(0, String.class, "data", "", false), new f(0, Boolean.TYPE, "needCommonParams", false, false), new f(0, Long.TYPE, "recvJsFirstTime", 0L, false), new f(0, Long.TYPE, "timeout", -1L, false));
            } catch (NoSuchMethodException e3) {
                e3.printStackTrace();
                sSubscriberInfoMap.remove(NetworkBridge.class);
            }
        } else if (clazz.equals(OralTestingBridge.class)) {
            try {
                putSubscriberInfo(OralTestingBridge.class, OralTestingBridge.class.getDeclaredMethod("oralTesting", c.class, JSONObject.class), "media.oralTesting", "protected", "ASYNC", new f(1), new f(0, JSONObject.class, "__all_params__", null, false));
            } catch (NoSuchMethodException e4) {
                e4.printStackTrace();
                sSubscriberInfoMap.remove(OralTestingBridge.class);
            }
        } else if (clazz.equals(ShareBridge.class)) {
            try {
                // A JSONObject named "__all_params__" can follow named String parameters in one
                // signature; here it is the last of seven descriptors, after new f(1), platform,
                // title, image, desc and url.
                putSubscriberInfo(ShareBridge.class, ShareBridge.class.getDeclaredMethod("share", c.class, String.class, String.class, String.class, String.class, String.class, JSONObject.class), "app.share", "protected", "ASYNC", new f(1), new f(0, String.class, "platform", "", false), new f(0, String.class, "title", "", false), new f(0, String.class, "image", "", false), new f(0, String.class, "desc", "", false), new f(0, String.class, "url", "", false), new f(0, JSONObject.class, "__all_params__", null, false));
                putSubscriberInfo(ShareBridge.class, ShareBridge.class.getDeclaredMethod("showSharePanel", c.class, String.class, String.class, String.class, String.class, JSONObject.class), "app.showSharePanel", "protected", "ASYNC", new f(1), new f(0, String.class, "title", "", false), new f(0, String.class, "image", "", false), new f(0, String.class, "desc", "", false), new f(0, String.class, "url", "", false), new f(0, JSONObject.class, "__all_params__", null, false));
                // This differs from showSharePanel only in the last descriptor: its JSONObject
                // parameter is named "imageData" instead of "__all_params__".
                putSubscriberInfo(ShareBridge.class, ShareBridge.class.getDeclaredMethod("showSharePanelV2", c.class, String.class, String.class, String.class, String.class, JSONObject.class), "app.showSharePanelV2", "protected", "ASYNC", new f(1), new f(0, String.class, "title", "", false), new f(0, String.class, "image", "", false), new f(0, String.class, "desc", "", false), new f(0, String.class, "url", "", false), new f(0, JSONObject.class, "imageData", null, false));
                // A handler that takes only c still gets one descriptor, new f(1), which keeps the
                // one-per-parameter rule.
                putSubscriberInfo(ShareBridge.class, ShareBridge.class.getDeclaredMethod("onShareFinish", c.class), "app.onShareFinish", "protected", "ASYNC", new f(1));
            } catch (NoSuchMethodException e5) {
                e5.printStackTrace();
                sSubscriberInfoMap.remove(ShareBridge.class);
            }
        } else if (clazz.equals(MediaBridge.class)) {
            try {
                // media.audio and media.saveImage each take a single String; the other MediaBridge
                // entries take either one String or only c.
                putSubscriberInfo(MediaBridge.class, MediaBridge.class.getDeclaredMethod("audio", c.class, String.class), "media.audio", "protected", "ASYNC", new f(1), new f(0, String.class, "type", "", false));
                putSubscriberInfo(MediaBridge.class, MediaBridge.class.getDeclaredMethod("saveImage", c.class, String.class), "media.saveImage", "protected", "ASYNC", new f(1), new f(0, String.class, "url", "", false));
                putSubscriberInfo(MediaBridge.class, MediaBridge.class.getDeclaredMethod("startRecord", c.class), "media.startRecord", "protected", "ASYNC", new f(1));
                putSubscriberInfo(MediaBridge.class, MediaBridge.class.getDeclaredMethod("stopRecord", c.class), "media.stopRecord", "protected", "ASYNC", new f(1));
                putSubscriberInfo(MediaBridge.class, MediaBridge.class.getDeclaredMethod("uploadVoice", c.class, String.class), "media.uploadVoice", "protected", "ASYNC", new f(1), new f(0, String.class, "localId", "", false));
                putSubscriberInfo(MediaBridge.class, MediaBridge.class.getDeclaredMethod("playVoice", c.class, String.class), "media.playVoice", "protected", "ASYNC", new f(1), new f(0, String.class, "audioUrl", "", false));
                putSubscriberInfo(MediaBridge.class, MediaBridge.class.getDeclaredMethod("stopVoice", c.class), "media.stopVoice", "protected", "ASYNC", new f(1));
                putSubscriberInfo(MediaBridge.class, MediaBridge.class.getDeclaredMethod("onVoiceRecordEnd", c.class), "media.onVoiceRecordEnd", "protected", "ASYNC", new f(1));
                putSubscriberInfo(MediaBridge.class, MediaBridge.class.getDeclaredMethod("onVoicePlayEnd", c.class), "media.onVoicePlayEnd", "protected", "ASYNC", new f(1));
            } catch (NoSuchMethodException e6) {
                e6.printStackTrace();
                sSubscriberInfoMap.remove(MediaBridge.class);
            }
        } else if (clazz.equals(SpeechSynthesisBridge.class)) {
            try {
                // Both SpeechSynthesisBridge methods have the signature (c, JSONObject), so the
                // two lookups differ only by method name.
                putSubscriberInfo(SpeechSynthesisBridge.class, SpeechSynthesisBridge.class.getDeclaredMethod("speechSynthesisVoice", c.class, JSONObject.class), "media.speechSynthesisVoice", "protected", "ASYNC", new f(1), new f(0, JSONObject.class, "__all_params__", null, false));
                putSubscriberInfo(SpeechSynthesisBridge.class, SpeechSynthesisBridge.class.getDeclaredMethod("stopSynthesisVoice", c.class, JSONObject.class), "media.stopSynthesisVoice", "protected", "ASYNC", new f(1), new f(0, JSONObject.class, "__all_params__", null, false));
            } catch (NoSuchMethodException e7) {
                e7.printStackTrace();
                sSubscriberInfoMap.remove(SpeechSynthesisBridge.class);
            }
        } else if (clazz.equals(PayBridge.class)) {
            try {
                // The JSONObject parameter here is named "data" and defaults to null, after a
                // String "version" that defaults to "".
                putSubscriberInfo(PayBridge.class, PayBridge.class.getDeclaredMethod("pay", c.class, String.class, JSONObject.class), "app.pay", "protected", "ASYNC", new f(1), new f(0, String.class, "version", "", false), new f(0, JSONObject.class, "data", null, false));
                // adrPay is overloaded, and getDeclaredMethod chooses the overload by its
                // parameter types. This two-parameter form is registered as "app.adrPurchase", and
                // the next lookup finds the four-parameter form for "app.adrPay", so one Java name
                // serves two bridge names.
                putSubscriberInfo(PayBridge.class, PayBridge.class.getDeclaredMethod("adrPay", c.class, String.class), "app.adrPurchase", "protected", "ASYNC", new f(1), new f(0, String.class, "productId", "", false));
                putSubscriberInfo(PayBridge.class, PayBridge.class.getDeclaredMethod("adrPay", c.class, String.class, Integer.TYPE, Long.TYPE), "app.adrPay", "protected", "ASYNC", new f(1), new f(0, String.class, "productId", "", false), new f(0, Integer.TYPE, "activityType", 0, false), new f(0, Long.TYPE, "activityID", 0L, false));
            } catch (NoSuchMethodException e8) {
                e8.printStackTrace();
                sSubscriberInfoMap.remove(PayBridge.class);
            }
        } else if (clazz.equals(AppCoreBridge.class)) {
            try {
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("login", c.class), "app.login", "protected", "ASYNC", new f(1));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("checkLoginStatus", c.class), "app.checkLoginStatus", "protected", "ASYNC", new f(1));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("logout", c.class), "app.logout", "protected", "ASYNC", new f(1));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("useHuaweiPay", c.class), "app.useHuaweiPay", "protected", "ASYNC", new f(1));
                // The bridge name need not equal the Java method name: setSwipeEnable is exposed
                // as "app.setSwipeEnabled", and getABTestResult below as "app.ABTestResult".
                // Lookups use the string passed here, which must match the key written in
                // getSubscriberClassMap.
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("setSwipeEnable", c.class), "app.setSwipeEnabled", "protected", "ASYNC", new f(1));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("setSwipeDisable", c.class), "app.setSwipeDisabled", "protected", "ASYNC", new f(1));
                // This is one of the few entries with scope "public". Its "text" descriptor is the
                // only one in this class with a true final flag; every other descriptor passes
                // false.
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("toast", c.class, String.class, String.class, JSONObject.class), "app.toast", "public", "SYNC", new f(1), new f(0, String.class, "text", "", true), new f(0, String.class, "icon_type", "", false), new f(0, JSONObject.class, "__all_params__", null, false));
                // The three logging entries share the shape (c, String event, JSONObject params,
                // boolean isDoubleSendingControl), and all of them run "SYNC".
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("sendLogV3", c.class, String.class, JSONObject.class, Boolean.TYPE), "app.sendLogV3", "protected", "SYNC", new f(1), new f(0, String.class, "event", "", false), new f(0, JSONObject.class, "params", null, false), new f(0, Boolean.TYPE, "isDoubleSendingControl", false, false));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("sendAppsFlyerLog", c.class, String.class, JSONObject.class, Boolean.TYPE), "app.sendAppsFlyerLog", "protected", "SYNC", new f(1), new f(0, String.class, "event", "", false), new f(0, JSONObject.class, "params", null, false), new f(0, Boolean.TYPE, "isDoubleSendingControl", false, false));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("sendFirebaseLog", c.class, String.class, JSONObject.class, Boolean.TYPE), "app.sendFirebaseLog", "protected", "SYNC", new f(1), new f(0, String.class, "event", "", false), new f(0, JSONObject.class, "params", null, false), new f(0, Boolean.TYPE, "isDoubleSendingControl", false, false));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("onWebApiLoaded", c.class, String.class, Long.TYPE), "app.onWebApiLoaded", "protected", "SYNC", new f(1), new f(0, String.class, "pageName", "", false), new f(0, Long.TYPE, "cost", 0L, false));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("alert", c.class, String.class, String.class, String.class, String.class, JSONObject.class), "app.alert", "protected", "ASYNC", new f(1), new f(0, String.class, "title", "", false), new f(0, String.class, "message", "", false), new f(0, String.class, "confirm_text", "", false), new f(0, String.class, "cancel_text", "", false), new f(0, JSONObject.class, "__all_params__", null, false));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("openApp", c.class, String.class), "app.openApp", "protected", "SYNC", new f(1), new f(0, String.class, "url", "", false));
                // The JSONArray parameter "images" defaults to null and the int "index" defaults
                // to 0.
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("gallery", c.class, JSONArray.class, Integer.TYPE), "app.gallery", "protected", "ASYNC", new f(1), new f(0, JSONArray.class, "images", null, false), new f(0, Integer.TYPE, "index", 0, false));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("getCommonParams", c.class), "app.getCommonParams", "protected", "ASYNC", new f(1));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("openAppMarket", c.class), "app.openAppMarket", "protected", "ASYNC", new f(1));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("getABTestResult", c.class, String.class), "app.ABTestResult", "protected", "ASYNC", new f(1), new f(0, String.class, "name", "", false));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("refreshLearnPage", c.class, Integer.TYPE), "app.refreshLearnPage", "protected", "ASYNC", new f(1), new f(0, Integer.TYPE, "refresh_type", 0, false));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("getLandingProfession", c.class), "app.landingProfession", "protected", "ASYNC", new f(1));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("getAppSafePadding", c.class), "app.safePadding", "protected", "ASYNC", new f(1));
                putSubscriberInfo(AppCoreBridge.class, AppCoreBridge.class.getDeclaredMethod("goToExistEOMap", c.class), "app.goToExistEOMap", "protected", "ASYNC", new f(1));
            } catch (NoSuchMethodException e9) {
                e9.printStackTrace();
                // As in every branch, the AppCoreBridge group is removed as a whole, so a single
                // missing method among these twenty-one entries drops them all.
                sSubscriberInfoMap.remove(AppCoreBridge.class);
            }
        } else if (clazz.equals(LessonBridge.class)) {
            try {
                // goLessonModule takes two Strings and an int; "blockType" defaults to 0.
                putSubscriberInfo(LessonBridge.class, LessonBridge.class.getDeclaredMethod("goLessonModule", c.class, String.class, String.class, Integer.TYPE), "app.goLessonModule", "protected", "ASYNC", new f(1), new f(0, String.class, "lessonId", "", false), new f(0, String.class, "schema", "", false), new f(0, Integer.TYPE, "blockType", 0, false));
            } catch (NoSuchMethodException e10) {
                e10.printStackTrace();
                sSubscriberInfoMap.remove(LessonBridge.class);
            }
        } else if (clazz.equals(RedDotBridge.class)) {
            try {
                // cleanRedDot and hasRedDot have the same (c, int) signature and the same
                // "redDotDisplaySite" descriptor.
                putSubscriberInfo(RedDotBridge.class, RedDotBridge.class.getDeclaredMethod("cleanRedDot", c.class, Integer.TYPE), "app.cleanRedDot", "protected", "ASYNC", new f(1), new f(0, Integer.TYPE, "redDotDisplaySite", 0, false));
                putSubscriberInfo(RedDotBridge.class, RedDotBridge.class.getDeclaredMethod("hasRedDot", c.class, Integer.TYPE), "app.hasRedDot", "protected", "ASYNC", new f(1), new f(0, Integer.TYPE, "redDotDisplaySite", 0, false));
            } catch (NoSuchMethodException e11) {
                e11.printStackTrace();
                sSubscriberInfoMap.remove(RedDotBridge.class);
            }
        } else if (clazz.equals(ReadingGradeBridge.class)) {
            try {
                // The Java method readingGradeTestFinished is exposed as
                // "app.finishReadingGradeTest".
                putSubscriberInfo(ReadingGradeBridge.class, ReadingGradeBridge.class.getDeclaredMethod("readingGradeTestFinished", c.class, JSONObject.class), "app.finishReadingGradeTest", "protected", "ASYNC", new f(1), new f(0, JSONObject.class, "__all_params__", null, false));
            } catch (NoSuchMethodException e12) {
                e12.printStackTrace();
                sSubscriberInfoMap.remove(ReadingGradeBridge.class);
            }
        } else if (clazz.equals(SearchWordBridge.class)) {
            try {
                putSubscriberInfo(SearchWordBridge.class, SearchWordBridge.class.getDeclaredMethod("searchWordPopup", c.class, JSONObject.class), "app.searchWordPopup", "protected", "ASYNC", new f(1), new f(0, JSONObject.class, "__all_params__", null, false));
            } catch (NoSuchMethodException e13) {
                e13.printStackTrace();
                sSubscriberInfoMap.remove(SearchWordBridge.class);
            }
        } else if (clazz.equals(CalendarBridge.class)) {
            try {
                // Eight parameters: two longs, three Strings, another long and a final JSONObject.
                // The descriptor list follows that exact sequence after new f(1).
                putSubscriberInfo(CalendarBridge.class, CalendarBridge.class.getDeclaredMethod("addSystemCalendar", c.class, Long.TYPE, Long.TYPE, String.class, String.class, String.class, Long.TYPE, JSONObject.class), "app.addSystemCalendar", "protected", "ASYNC", new f(1), new f(0, Long.TYPE, "date", 0L, false), new f(0, Long.TYPE, "date_end", 0L, false), new f(0, String.class, "event_type", "", false), new f(0, String.class, "event_desc", "", false), new f(0, String.class, "event_title", "", false), new f(0, Long.TYPE, "activity_id", 0L, false), new f(0, JSONObject.class, "__all_params__", null, false));
                putSubscriberInfo(CalendarBridge.class, CalendarBridge.class.getDeclaredMethod("cancelSystemCalendar", c.class, Long.TYPE, Long.TYPE, String.class, Long.TYPE, JSONObject.class), "app.cancelSystemCalendar", "protected", "ASYNC", new f(1), new f(0, Long.TYPE, "date", 0L, false), new f(0, Long.TYPE, "date_end", 0L, false), new f(0, String.class, "event_type", "", false), new f(0, Long.TYPE, "activity_id", 0L, false), new f(0, JSONObject.class, "__all_params__", null, false));
                putSubscriberInfo(CalendarBridge.class, CalendarBridge.class.getDeclaredMethod("showCommentDialog", c.class, String.class, String.class, Integer.TYPE, JSONObject.class), "app.showCommentDialog", "protected", "ASYNC", new f(1), new f(0, String.class, "topic_id", "", false), new f(0, String.class, "evaluation", "", false), new f(0, Integer.TYPE, "satisfaction", 0, false), new f(0, JSONObject.class, "__all_params__", null, false));
            } catch (NoSuchMethodException e14) {
                e14.printStackTrace();
                sSubscriberInfoMap.remove(CalendarBridge.class);
            }
        } else if (clazz.equals(AppInfoBridge.class)) {
            try {
                // AppInfoBridge has a single handler, registered "public" and "SYNC", with no
                // parameters beyond c.
                putSubscriberInfo(AppInfoBridge.class, AppInfoBridge.class.getDeclaredMethod("getAppInfo", c.class), "app.getAppInfo", "public", "SYNC", new f(1));
            } catch (NoSuchMethodException e15) {
                e15.printStackTrace();
                sSubscriberInfoMap.remove(AppInfoBridge.class);
            }
        } else if (clazz.equals(ClipboardBridge.class)) {
            try {
                // setClipboardDataBridge is exposed as "device.setClipboardData". The prefix is
                // only part of the name string and does not choose the class; sClassNameMap does
                // that.
                putSubscriberInfo(ClipboardBridge.class, ClipboardBridge.class.getDeclaredMethod("setClipboardDataBridge", c.class, String.class, JSONObject.class), "device.setClipboardData", "protected", "SYNC", new f(1), new f(0, String.class, "content", "", false), new f(0, JSONObject.class, "__all_params__", null, false));
            } catch (NoSuchMethodException e16) {
                e16.printStackTrace();
                sSubscriberInfoMap.remove(ClipboardBridge.class);
            }
        } else if (clazz.equals(PageBridge.class)) {
            try {
                // view.open is the only PageBridge entry with scope "protected"; the other six
                // pass "public", and all seven run "SYNC".
                putSubscriberInfo(PageBridge.class, PageBridge.class.getDeclaredMethod("open", c.class, String.class), "view.open", "protected", "SYNC", new f(1), new f(0, String.class, "url", "", false));
                putSubscriberInfo(PageBridge.class, PageBridge.class.getDeclaredMethod("close", c.class), "view.close", "public", "SYNC", new f(1));
                putSubscriberInfo(PageBridge.class, PageBridge.class.getDeclaredMethod("pageStateChange", c.class, JSONObject.class), "view.pageStateChange", "public", "SYNC", new f(1), new f(0, JSONObject.class, "__all_params__", null, false));
                putSubscriberInfo(PageBridge.class, PageBridge.class.getDeclaredMethod("setupBackPress", c.class), "view.setupBackPress", "public", "SYNC", new f(1));
                putSubscriberInfo(PageBridge.class, PageBridge.class.getDeclaredMethod("onClickBackEvent", c.class), "view.onClickBackEvent", "public", "SYNC", new f(1));
                putSubscriberInfo(PageBridge.class, PageBridge.class.getDeclaredMethod("refreshCalendar", c.class), "view.refreshCalendar", "public", "SYNC", new f(1));
                putSubscriberInfo(PageBridge.class, PageBridge.class.getDeclaredMethod("refreshSquareActivityCard", c.class, JSONObject.class), "view.refreshSquareActivityCard", "public", "SYNC", new f(1), new f(0, JSONObject.class, "__all_params__", null, false));
            } catch (NoSuchMethodException e17) {
                e17.printStackTrace();
                sSubscriberInfoMap.remove(PageBridge.class);
            }
        } else if (clazz.equals(VocabularyBridge.class)) {
            try {
                putSubscriberInfo(VocabularyBridge.class, VocabularyBridge.class.getDeclaredMethod("vocabularyCollect", c.class, JSONObject.class), "app.vocabularyCollect", "protected", "ASYNC", new f(1), new f(0, JSONObject.class, "__all_params__", null, false));
            } catch (NoSuchMethodException e18) {
                e18.printStackTrace();
                sSubscriberInfoMap.remove(VocabularyBridge.class);
            }
        } else if (clazz.equals(PageVisibilityBridge.class)) {
            try {
                // PageVisibilityBridge registers "view.onPageStateChange", a name separate from
                // PageBridge's "view.pageStateChange", and each maps to its own class.
                putSubscriberInfo(PageVisibilityBridge.class, PageVisibilityBridge.class.getDeclaredMethod("onPageVisible", c.class), "view.onPageVisible", "protected", "ASYNC", new f(1));
                putSubscriberInfo(PageVisibilityBridge.class, PageVisibilityBridge.class.getDeclaredMethod("onPageInvisible", c.class), "view.onPageInvisible", "protected", "ASYNC", new f(1));
                putSubscriberInfo(PageVisibilityBridge.class, PageVisibilityBridge.class.getDeclaredMethod("onPageStateChange", c.class, JSONObject.class), "view.onPageStateChange", "protected", "ASYNC", new f(1), new f(0, JSONObject.class, "__all_params__", null, false));
            } catch (NoSuchMethodException e19) {
                e19.printStackTrace();
                sSubscriberInfoMap.remove(PageVisibilityBridge.class);
            }
        } else if (clazz.equals(PushBridge.class)) {
            try {
                putSubscriberInfo(PushBridge.class, PushBridge.class.getDeclaredMethod("openPush", c.class), "app.openPush", "protected", "ASYNC", new f(1));
                putSubscriberInfo(PushBridge.class, PushBridge.class.getDeclaredMethod("checkPushStatus", c.class), "app.checkPushStatus", "protected", "ASYNC", new f(1));
            } catch (NoSuchMethodException e20) {
                e20.printStackTrace();
                sSubscriberInfoMap.remove(PushBridge.class);
            }
        }
    }

    // Registers one bridge method under its JS name in the group kept for the subscriber class.
    private static void putSubscriberInfo(Class<?> cls, Method targetMethod, String name, String scope, String execution, f... params) {
        // Static form of the PatchProxy guard: it passes null where instance methods pass this,
        // and true where they pass false.
        if (PatchProxy.proxy(new Object[]{cls, targetMethod, name, scope, execution, params}, null, changeQuickRedirect, true, 14213).isSupported) {
            return;
        }
        // Lets the Method be invoked by reflection whatever its declared Java visibility; this is
        // done for every method before it is stored.
        targetMethod.setAccessible(true);
        l methodInfoGroup;
        // The first method of a class creates its l group and stores it, and later methods of the
        // same class reuse it, so each class has exactly one group in sSubscriberInfoMap.
        if (sSubscriberInfoMap.containsKey(cls)) {
            methodInfoGroup = sSubscriberInfoMap.get(cls);
        } else {
            methodInfoGroup = new l();
            sSubscriberInfoMap.put(cls, methodInfoGroup);
        }
        // The bridge name goes both as the key to the group's a method and into the e entry,
        // together with the method, scope, execution string and descriptors. The descriptor count
        // is not checked against the method's parameter count here, so callers keep the two
        // aligned.
        methodInfoGroup.a(name, new e(targetMethod, name, scope, execution, params));
    }

    /**
     * Entry point for one bridge name: it builds the name table if needed, registers the owning
     * class on demand, then copies every group registered so far into map. Example: a first call
     * with "app.fetch" fills sClassNameMap, finds NetworkBridge and registers fetch, so map
     * receives NetworkBridge and its group. A later call with "view.setTitle" adds
     * NavigationBarBridge, and map receives both classes.
     */
    @Override
    public void getSubscriberInfoMap(Map<Class<?>, l> map, String str) {
        if (PatchProxy.proxy(new Object[]{map, str}, this, changeQuickRedirect, false, 14214).isSupported) {
            return;
        }
        // The name table is built only while it is empty, so later lookups skip the fill of all
        // twenty groups.
        if (sClassNameMap.isEmpty()) {
            getSubscriberClassMap();
        }
        // An unknown or null name is not in the table, so no class is registered. The copy below
        // still runs and passes back whatever groups earlier calls registered.
        if (sClassNameMap.containsKey(str)) {
            putSubscriberInfoMap(sClassNameMap.get(str));
        }
        // Copies every class in sSubscriberInfoMap, not only the one just requested; any entry
        // already in map under the same class key is replaced.
        map.putAll(sSubscriberInfoMap);
    }

    /**
     * Fills sClassNameMap with each bridge name and its handler class, one try block per class in
     * the same order as putSubscriberInfoMap. An exception in one block does not stop the blocks
     * after it. Calling it again puts the same pairs once more.
     */
    private void getSubscriberClassMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14215).isSupported) {
            return;
        }
        try {
            // Keys here must be spelled exactly like the bridge names registered in
            // putSubscriberInfoMap. A name present here but missing there resolves to a class
            // whose group has no entry for it.
            sClassNameMap.put("view.setBackButtonStyle", NavigationBarBridge.class);
            sClassNameMap.put("view.setStatusBarStyle", NavigationBarBridge.class);
            sClassNameMap.put("view.setTitle", NavigationBarBridge.class);
            sClassNameMap.put("view.hideNavigationBar", NavigationBarBridge.class);
            sClassNameMap.put("view.changeNavBarByScroll", NavigationBarBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("app.vocabularyCorrect", AppBridge.class);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            sClassNameMap.put("app.fetch", NetworkBridge.class);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            sClassNameMap.put("media.oralTesting", OralTestingBridge.class);
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            sClassNameMap.put("app.share", ShareBridge.class);
            sClassNameMap.put("app.showSharePanel", ShareBridge.class);
            sClassNameMap.put("app.showSharePanelV2", ShareBridge.class);
            sClassNameMap.put("app.onShareFinish", ShareBridge.class);
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        try {
            sClassNameMap.put("media.audio", MediaBridge.class);
            sClassNameMap.put("media.saveImage", MediaBridge.class);
            sClassNameMap.put("media.startRecord", MediaBridge.class);
            sClassNameMap.put("media.stopRecord", MediaBridge.class);
            sClassNameMap.put("media.uploadVoice", MediaBridge.class);
            sClassNameMap.put("media.playVoice", MediaBridge.class);
            sClassNameMap.put("media.stopVoice", MediaBridge.class);
            sClassNameMap.put("media.onVoiceRecordEnd", MediaBridge.class);
            sClassNameMap.put("media.onVoicePlayEnd", MediaBridge.class);
        } catch (Exception e6) {
            e6.printStackTrace();
        }
        try {
            sClassNameMap.put("media.speechSynthesisVoice", SpeechSynthesisBridge.class);
            sClassNameMap.put("media.stopSynthesisVoice", SpeechSynthesisBridge.class);
        } catch (Exception e7) {
            e7.printStackTrace();
        }
        try {
            // "app.adrPurchase" and "app.adrPay" both point to PayBridge; putSubscriberInfoMap,
            // not this table, decides which adrPay overload each one gets.
            sClassNameMap.put("app.pay", PayBridge.class);
            sClassNameMap.put("app.adrPurchase", PayBridge.class);
            sClassNameMap.put("app.adrPay", PayBridge.class);
        } catch (Exception e8) {
            e8.printStackTrace();
        }
        try {
            sClassNameMap.put("app.login", AppCoreBridge.class);
            sClassNameMap.put("app.checkLoginStatus", AppCoreBridge.class);
            sClassNameMap.put("app.logout", AppCoreBridge.class);
            sClassNameMap.put("app.useHuaweiPay", AppCoreBridge.class);
            sClassNameMap.put("app.setSwipeEnabled", AppCoreBridge.class);
            sClassNameMap.put("app.setSwipeDisabled", AppCoreBridge.class);
            sClassNameMap.put("app.toast", AppCoreBridge.class);
            sClassNameMap.put("app.sendLogV3", AppCoreBridge.class);
            sClassNameMap.put("app.sendAppsFlyerLog", AppCoreBridge.class);
            sClassNameMap.put("app.sendFirebaseLog", AppCoreBridge.class);
            sClassNameMap.put("app.onWebApiLoaded", AppCoreBridge.class);
            sClassNameMap.put("app.alert", AppCoreBridge.class);
            sClassNameMap.put("app.openApp", AppCoreBridge.class);
            sClassNameMap.put("app.gallery", AppCoreBridge.class);
            sClassNameMap.put("app.getCommonParams", AppCoreBridge.class);
            sClassNameMap.put("app.openAppMarket", AppCoreBridge.class);
            // The key is "app.ABTestResult", matching the bridge name and not the Java method
            // getABTestResult.
            sClassNameMap.put("app.ABTestResult", AppCoreBridge.class);
            sClassNameMap.put("app.refreshLearnPage", AppCoreBridge.class);
            sClassNameMap.put("app.landingProfession", AppCoreBridge.class);
            sClassNameMap.put("app.safePadding", AppCoreBridge.class);
            sClassNameMap.put("app.goToExistEOMap", AppCoreBridge.class);
        } catch (Exception e9) {
            e9.printStackTrace();
        }
        try {
            sClassNameMap.put("app.goLessonModule", LessonBridge.class);
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        try {
            sClassNameMap.put("app.cleanRedDot", RedDotBridge.class);
            sClassNameMap.put("app.hasRedDot", RedDotBridge.class);
        } catch (Exception e11) {
            e11.printStackTrace();
        }
        try {
            sClassNameMap.put("app.finishReadingGradeTest", ReadingGradeBridge.class);
        } catch (Exception e12) {
            e12.printStackTrace();
        }
        try {
            sClassNameMap.put("app.searchWordPopup", SearchWordBridge.class);
        } catch (Exception e13) {
            e13.printStackTrace();
        }
        try {
            sClassNameMap.put("app.addSystemCalendar", CalendarBridge.class);
            sClassNameMap.put("app.cancelSystemCalendar", CalendarBridge.class);
            sClassNameMap.put("app.showCommentDialog", CalendarBridge.class);
        } catch (Exception e14) {
            e14.printStackTrace();
        }
        try {
            sClassNameMap.put("app.getAppInfo", AppInfoBridge.class);
        } catch (Exception e15) {
            e15.printStackTrace();
        }
        try {
            sClassNameMap.put("device.setClipboardData", ClipboardBridge.class);
        } catch (Exception e16) {
            e16.printStackTrace();
        }
        try {
            sClassNameMap.put("view.open", PageBridge.class);
            sClassNameMap.put("view.close", PageBridge.class);
            sClassNameMap.put("view.pageStateChange", PageBridge.class);
            sClassNameMap.put("view.setupBackPress", PageBridge.class);
            sClassNameMap.put("view.onClickBackEvent", PageBridge.class);
            sClassNameMap.put("view.refreshCalendar", PageBridge.class);
            sClassNameMap.put("view.refreshSquareActivityCard", PageBridge.class);
        } catch (Exception e17) {
            e17.printStackTrace();
        }
        try {
            sClassNameMap.put("app.vocabularyCollect", VocabularyBridge.class);
        } catch (Exception e18) {
            e18.printStackTrace();
        }
        try {
            sClassNameMap.put("view.onPageVisible", PageVisibilityBridge.class);
            sClassNameMap.put("view.onPageInvisible", PageVisibilityBridge.class);
            // view.onPageStateChange maps to PageVisibilityBridge while view.pageStateChange maps
            // to PageBridge; the keys differ, so neither overwrites the other.
            sClassNameMap.put("view.onPageStateChange", PageVisibilityBridge.class);
        } catch (Exception e19) {
            e19.printStackTrace();
        }
        try {
            sClassNameMap.put("app.openPush", PushBridge.class);
            sClassNameMap.put("app.checkPushStatus", PushBridge.class);
        } catch (Exception e20) {
            e20.printStackTrace();
        }
    }

    /**
     * Unlike getSubscriberInfoMap, this runs the fill every time without checking for an empty
     * table. Each repeated put stores the same class under its key, so the copied contents stay
     * the same.
     */
    @Override
    public void getSubscriberClassMap(Map<String, Class<?>> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 14212).isSupported) {
            return;
        }
        getSubscriberClassMap();
        // Only the name-to-class table is copied; this path does no reflection and registers no
        // methods.
        map.putAll(sClassNameMap);
    }
}
