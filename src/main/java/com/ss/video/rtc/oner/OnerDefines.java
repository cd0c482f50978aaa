/*
 * Collects the enums and placeholder classes the engine API takes for client role, channel
 * profile, render mode, mirror mode, log filtering and log level.
 */
package com.ss.video.rtc.oner;

public class OnerDefines {
    /**
     * Ordinals follow declaration order, 0 to 2. CLIENT_ROLE_AUDIENCE_SILENT is the audience whose
     * microphone and speaker are disabled.
     */
    public static enum ClientRole {
        /**
         * 0: 此用户是直播用户
         */
        CLIENT_ROLE_BROADCASTER,
        /**
         * 1: 此用户是观众
         */
        CLIENT_ROLE_AUDIENCE,
        CLIENT_ROLE_AUDIENCE_SILENT
    }

    /**
     * Ordinals 0 to 3 match the Javadoc numbers, so reordering constants changes any value taken
     * from ordinal().
     */
    public static enum ChannelProfile {
        /**
         * 0: 用户与频道应当为通信（Communication）模式
         */
        CHANNEL_PROFILE_COMMUNICATION,
        /**
         * 1: 用户与频道应当为直播（Live Broadcasting）模式
         */
        CHANNEL_PROFILE_LIVE_BROADCASTING,

        /**
         * 2: CHANNEL_PROFILE_GAME
         */
        CHANNEL_PROFILE_GAME,

        /**
         * 3: CHANNEL_PROFILE_CLOUD_GAME
         */
        CHANNEL_PROFILE_CLOUD_GAME
    }

    /**
     * 视频流类型
     */
    public class OnerVideoStreamType {
    }

    /**
     * Like RtcErrorCode, this is a non-static inner class, so creating one needs an enclosing
     * OnerDefines instance.
     */
    public class ServiceLevel {
    }

    public enum RenderMode {
        RENDER_MODE_HIDDEN,
        RENDER_MODE_FIT,
        RENDER_MODE_ADAPTIVE
    }

    public enum MirrorMode {
        DEFAULT_MIRROR_MODE,
        OPEN_MIRROR_MODE,
        CLOSE_MIRROR_MODE
    }

    public enum LogFilter {
        LOG_FILTER_OFF,
        LOG_FILTER_DEBUG,
        LOG_FILTER_INFO,
        LOG_FILTER_WARNING,
        LOG_FILTER_ERROR,
        LOG_FILTE_RCRITICAL
    }

    /**
     * 错误信息
     */
    public class RtcErrorCode {
        /**
         * The package-private constructor limits creation to code in this package.
         */
        RtcErrorCode() {
        }
    }

    /**
     * 警告信息
     */
    public static class RtcWarnCode {
    }

    /**
     * SDK 日志等级
     */
    public enum OnerRtcLogLevel {
        RTC_LOG_LEVEL_TRACE,
        RTC_LOG_LEVEL_DEBUG,
        RTC_LOG_LEVEL_INFO,
        RTC_LOG_LEVEL_WARNING,
        RTC_LOG_LEVEL_ERROR
    }
}
