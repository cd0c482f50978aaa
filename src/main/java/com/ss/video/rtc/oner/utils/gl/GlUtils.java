// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.utils.gl.GlUtils.
package com.ss.video.rtc.oner.utils.gl;

import android.opengl.EGL14;
import android.opengl.EGLContext;

/** The shared EGL context: none is made without a GPU, so the no-context value stands in. */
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

    public Object getEglContext() {
        if (mVersion == EglVersion.EGL14) {
            return EGL14.EGL_NO_CONTEXT;
        }
        return javax.microedition.khronos.egl.EGL10.EGL_NO_CONTEXT;
    }

    public void release() {
    }
}
