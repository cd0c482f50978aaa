// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.utils.gl.GlUtils.
package com.ss.video.rtc.oner.utils.gl;

/** The shared EGL context: none is made without a GPU, so no context is shared. */
public class GlUtils {
    public enum EglVersion {
        EGL10, EGL14
    }

    private final EglVersion mVersion;

    private GlUtils(EglVersion version) {
        mVersion = version;
    }

    public static GlUtils create(EglVersion version) {
        return new GlUtils(version);
    }

    /** No shared context (null), for either version. */
    public Object getEglContext() {
        return null;
    }

    public void release() {
    }
}
