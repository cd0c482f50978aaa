/*
 * Maps the two accepted provider identifiers to the backend class names and feedback tags that
 * RtcEngineFactory uses.
 */
package com.ss.video.rtc.oner.engine;

public class RtcProvider {
    public final static String RTC_PROVIDER_AGORA = "agora";
    public final static String RTC_PROVIDER_BYTE = "byte";

    // RTC提供商对应的java实现类名称
    public final static String RTC_PROVIDER_AGORA_CLASS_NAME = "com.ss.video.rtc.oner.Agora.engine.AgoraRtcEngine";
    public final static String RTC_PROVIDER_BYTE_CLASS_NAME = "com.ss.video.rtc.oner.Byte.engine.ByteRtcEngine";

    // 维度统计
    public final static String FEEDBACK_RTC_PROVIDER_AGORA = "agoraRtc";
    public final static String FEEDBACK_RTC_PROVIDER_BYTE = "byteRtc";

    /**
     * Returns true when provider matches neither identifier, null included; the factory throws in
     * that case.
     */
    public static boolean isValidProvider(String provider) {
        return !RtcProvider.RTC_PROVIDER_AGORA.equals(provider)
                && !RtcProvider.RTC_PROVIDER_BYTE.equals(provider);
    }
}
