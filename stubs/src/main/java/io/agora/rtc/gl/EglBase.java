// Stand-in for the Agora RTC SDK: io.agora.rtc.gl.EglBase (no GL surface: holds the shared context it was given).
package io.agora.rtc.gl;

public class EglBase {
    public static final int[] CONFIG_PLAIN = new int[0];

    public interface Context {
    }

    private final Context context;

    private EglBase(Object shared) {
        this.context = new Context() {
        };
    }

    public static EglBase createEgl14(android.opengl.EGLContext sharedContext, int[] configAttributes) {
        return new EglBase(sharedContext);
    }

    public static EglBase createEgl10(javax.microedition.khronos.egl.EGLContext sharedContext, int[] configAttributes) {
        return new EglBase(sharedContext);
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }
}
