/*
 * Static logging front end that filters by a global level and forwards to one replaceable
 * AbstractLogger delegate. Each public logging method first consults the patch proxy, then drops
 * null messages, then asks delegate.isLoggable, whose default compares against the global level,
 * so level and delegate are shared state read on every call. Until setDelegate is called the
 * delegate is a SilentLogger, so nothing is written anywhere. The report helpers build a
 * stack-trace string and route it through error only when debug logging is enabled.
 */
package com.bytedance.android.standard.tools.log;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Level-filtered logger that forwards to a replaceable delegate.
 */
public class Logger2 {

    /**
     * The delegate is dereferenced on every log call without a null check, so passing null makes
     * later logging throw NullPointerException; the change applies at once to all callers.
     */
    public static void setDelegate(AbstractLogger logger) {
        delegate = logger;
    }

    /**
     * Set log level.
     *
     * @param level     Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT
     */
    public static void setLevel(int level) {
        // Lower values log more: with the default Log.INFO (4), verbose (2) and debug (3) are
        // dropped while info, warn and error pass, as long as the delegate keeps the default
        // isLoggable.
        Logger2.level = level;
    }

    public static int getLevel() {
        return level;
    }

    public static boolean isDebugEnabled() {
        // True only at VERBOSE or DEBUG; it gates reportThrowable and reportIllegalState.
        return level <= Log.DEBUG;
    }

    public static void verbose(String tag) {
        if(PatchProxy.proxy(new Object[]{tag},null, quickRedirect,true,661).isSupported){ return;  }
        // The single argument is used as the message, not the tag, under the fixed tag "Logger";
        // the other one-argument level methods do the same.
        verbose("Logger", tag);
    }

    public static void verbose(String tag, String msg) {
        if(PatchProxy.proxy(new Object[]{tag,msg},null, quickRedirect,true,645).isSupported){ return;  }
        // A null message is dropped before the level check, whereas the three-argument form keeps
        // the call when either the message or the throwable is present.
        if (msg == null) { return; }
        if (delegate.isLoggable(Log.VERBOSE)) {
            delegate.verbose(tag, msg);
        }
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        if(PatchProxy.proxy(new Object[]{tag,msg,tr},null, quickRedirect,true,662).isSupported){ return;  }
        // Returns only when both are null, so a throwable with a null message is still forwarded.
        if (msg == null && tr == null) {
            return;
        }
        if (delegate.isLoggable(Log.VERBOSE)) {
            delegate.verbose(tag, msg, tr);
        }
    }

    public static void debug(String tag) {
        if(PatchProxy.proxy(new Object[]{tag},null, quickRedirect,true,650).isSupported){ return;  }
        debug("Logger", tag);
    }

    public static void debug(String tag, String msg) {
        if(PatchProxy.proxy(new Object[]{tag,msg},null, quickRedirect,true,660).isSupported){ return;  }
        if (msg == null) { return; }
        if (delegate.isLoggable(Log.DEBUG)) {
            delegate.debug(tag, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if(PatchProxy.proxy(new Object[]{tag,msg,tr},null, quickRedirect,true,648).isSupported){ return;  }
        if (msg == null && tr == null) {
            return;
        }
        if (delegate.isLoggable(Log.DEBUG)) {
            delegate.debug(tag, msg, tr);
        }
    }

    public static void info(String tag) {
        if(PatchProxy.proxy(new Object[]{tag},null, quickRedirect,true,659).isSupported){ return;  }
        info("Logger", tag);
    }

    public static void info(String tag, String msg) {
        if(PatchProxy.proxy(new Object[]{tag,msg},null, quickRedirect,true,652).isSupported){ return;  }
        if (msg == null) { return; }
        if (delegate.isLoggable(Log.INFO)) {
            delegate.info(tag, msg);
        }
    }

    public static void info(String tag, String msg, Throwable tr) {
        if(PatchProxy.proxy(new Object[]{tag,msg,tr},null, quickRedirect,true,655).isSupported){ return;  }
        if (msg == null && tr == null) {
            return;
        }
        if (delegate.isLoggable(Log.INFO)) {
            delegate.info(tag, msg, tr);
        }
    }

    public static void warn(String tag) {
        if(PatchProxy.proxy(new Object[]{tag},null, quickRedirect,true,658).isSupported){ return;  }
        warn("Logger", tag);
    }

    public static void warn(String tag, String msg) {
        if(PatchProxy.proxy(new Object[]{tag,msg},null, quickRedirect,true,646).isSupported){ return;  }
        if (msg == null) { return; }
        if (delegate.isLoggable(Log.WARN)) {
            delegate.warn(tag, msg);
        }
    }

    public static void warn(String tag, String msg, Throwable tr) {
        if(PatchProxy.proxy(new Object[]{tag,msg,tr},null, quickRedirect,true,654).isSupported){ return;  }
        if (msg == null && tr == null) {
            return;
        }
        if (delegate.isLoggable(Log.WARN)) {
            delegate.warn(tag, msg, tr);
        }
    }

    public static void error(String tag) {
        if(PatchProxy.proxy(new Object[]{tag},null, quickRedirect,true,651).isSupported){ return;  }
        error("Logger", tag);
    }

    public static void error(String tag, String msg) {
        if(PatchProxy.proxy(new Object[]{tag,msg},null, quickRedirect,true,656).isSupported){ return;  }
        if (msg == null) { return; }
        if (delegate.isLoggable(Log.ERROR)) {
            delegate.error(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if(PatchProxy.proxy(new Object[]{tag,msg,tr},null, quickRedirect,true,663).isSupported){ return;  }
        if (msg == null && tr == null) {
            return;
        }
        if (delegate.isLoggable(Log.ERROR)) {
            delegate.error(tag, msg , tr);
        }
    }
    
    @Deprecated
    public static void debugLegacy(String msg) {
        debugLegacy("Logger", msg);
    }

    @Deprecated
    public static void debugLegacy(String tag, String msg) {
        // Goes to delegate.debugLegacy, which AbstractLogger leaves empty and SilentLogger does
        // not override, so output appears only if a custom delegate implements it.
        if (delegate.isLoggable(Log.DEBUG)) {
            delegate.debugLegacy(tag, msg);
        }
    }

    /**
     * Log the calling stack trace, up to <i>maxStackDepth</i> frames, skipping this method itself.
     * 
     * @param tag                   Log tag
     * @param maxStackDepth         Max stack trace to log
     */
    public static void logStack(String tag, int maxStackDepth) {
        if(PatchProxy.proxy(new Object[]{tag,maxStackDepth},null, quickRedirect,true,649).isSupported){ return;  }
        try {
            // The exception is thrown and caught only to capture the current stack; frame 0 is
            // logStack itself.
            throw new Exception();
        } catch (Exception e) {
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            StringBuilder sb = new StringBuilder();
            // Starting at 1 skips logStack, and the bound is min(maxStackDepth, length), so at
            // most maxStackDepth - 1 frames appear; e.g. maxStackDepth 3 on a 10-frame stack logs
            // frames 1 and 2, and a maxStackDepth of 1 or less logs an empty string.
            for (int i = 1; i < Math.min(maxStackDepth, stackTraceElements.length); ++i) {
                if (i > 1) {
                    sb.append("\n");
                }
                StackTraceElement ste = stackTraceElements[i];
                sb.append(simpleClassName(ste.getClassName()));
                sb.append(".");
                sb.append(ste.getMethodName());
            }
            // Output goes at verbose level, so under the default Log.INFO level it is filtered
            // out.
            Logger2.verbose(tag, sb.toString());
        }
    }

    private static String simpleClassName(String cls) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, null, quickRedirect, true, 657);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Keeps the text after the last dot, e.g. "a.b.Outer$Inner" becomes "Outer$Inner"; a name
        // with no dot is returned unchanged.
        int idx = cls.lastIndexOf('.');
        if (idx < 0) { return cls; }
        return cls.substring(idx + 1);
    }

    public static void reportThrowable(Throwable tr) {
        if(PatchProxy.proxy(new Object[]{tr},null, quickRedirect,true,653).isSupported){ return;  }
        if (tr == null) { return; }
        if (isDebugEnabled()) {
            // Wraps tr as the cause of a new RuntimeException so the logged trace shows both this
            // reporting call and the original failure; the one-argument error puts it under the
            // tag "Logger".
            Logger2.error(Log.getStackTraceString(new RuntimeException("Error! Now in debug, we alert to you to correct it !", tr)));
        }
    }

    public static void reportIllegalState(String msg) {
        if(PatchProxy.proxy(new Object[]{msg},null, quickRedirect,true,647).isSupported){ return;  }
        // The exception is built only to render the caller's stack as text and is never thrown;
        // below debug level the call does nothing after the patch check.
        if (isDebugEnabled()) {
            Logger2.error(Log.getStackTraceString(new IllegalStateException(msg)));
        }
    }

    /**
     * Global threshold read by isDebugEnabled and AbstractLogger.isLoggable; it is a plain static
     * field with no synchronization.
     */
    private static int level = Log.INFO;
    /**
     * The default delegate discards everything, so logging stays silent until setDelegate installs
     * a real logger.
     */
    private static AbstractLogger delegate = SilentLogger.getInstance();

    /**
     * Base for delegates: every output hook is an empty method, so a subclass overrides only the
     * levels it wants, and may override isLoggable to replace the global-level rule.
     */
    public static abstract class AbstractLogger {
        public boolean isLoggable(int level) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{level}, this, quickRedirect, false, 644);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
            // A message passes when its level is at or above the global level, e.g. a global INFO
            // (4) admits WARN (5) but rejects DEBUG (3).
            return Logger2.getLevel() <= level;
        }
        public void verbose(String tag, String msg) {}
        public void verbose(String tag, String msg, Throwable tr) {}
        public void debug(String tag, String msg) {}
        public void debug(String tag, String msg, Throwable tr) {}
        public void info(String tag, String msg) {}
        public void info(String tag, String msg, Throwable tr) {}
        public void warn(String tag, String msg) {}
        public void warn(String tag, String msg, Throwable tr) {}
        public void error(String tag, String msg) {}
        public void error(String tag, String msg, Throwable tr) {}
        public void debugLegacy(String tag, String msg) {}

        /**
         * Hook field read by isLoggable; it is separate from Logger2.quickRedirect because this
         * nested declaration shadows the outer one.
         */
        public static ChangeQuickRedirect quickRedirect;
    }


    /**
     * Delegate that drops every message; its overrides only perform the patch-proxy check and
     * write nothing.
     */
    private static final class SilentLogger extends AbstractLogger {
        static SilentLogger getInstance() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 638);
            if (proxy.isSupported) {
                return (SilentLogger) proxy.result;
            }
            // The holder class is initialised on first access, so the single instance is created
            // lazily and once, under the JVM's class-initialisation lock.
            return SilentLoggerHolder.INSTANCE;
        }

        private static class SilentLoggerHolder {
            public static final SilentLogger INSTANCE = new SilentLogger();
        }


        @Override
        public void verbose(String tag, String msg) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag, msg}, this, quickRedirect, false, 634);
            if (proxy.isSupported) {
                return;
            }
        }
        @Override
        public void verbose(String tag, String msg, Throwable tr) {
            if(PatchProxy.proxy(new Object[]{tag,msg,tr},this, quickRedirect,false,643).isSupported){ return;  }
        }
        @Override
        public void debug(String tag, String msg) {
            if(PatchProxy.proxy(new Object[]{tag,msg},this, quickRedirect,false,633).isSupported){ return;  }
        }
        @Override
        public void debug(String tag, String msg, Throwable tr) {
            if(PatchProxy.proxy(new Object[]{tag,msg,tr},this, quickRedirect,false,637).isSupported){ return;  }
        }
        @Override
        public void info(String tag, String msg) {
            if(PatchProxy.proxy(new Object[]{tag,msg},this, quickRedirect,false,639).isSupported){ return;  }
        }
        @Override
        public void info(String tag, String msg, Throwable tr) {
            if(PatchProxy.proxy(new Object[]{tag,msg,tr},this, quickRedirect,false,635).isSupported){ return;  }
        }
        @Override
        public void warn(String tag, String msg) {
            if(PatchProxy.proxy(new Object[]{tag,msg},this, quickRedirect,false,636).isSupported){ return;  }
        }
        @Override
        public void warn(String tag, String msg, Throwable tr) {
            if(PatchProxy.proxy(new Object[]{tag,msg,tr},this, quickRedirect,false,640).isSupported){ return;  }
        }
        @Override
        public void error(String tag, String msg) {
            if(PatchProxy.proxy(new Object[]{tag,msg},this, quickRedirect,false,642).isSupported){ return;  }
        }
        @Override
        public void error(String tag, String msg, Throwable tr) {
            if(PatchProxy.proxy(new Object[]{tag,msg,tr},this, quickRedirect,false,641).isSupported){ return;  }
        }

        /**
         * SilentLogger's methods read this field rather than AbstractLogger.quickRedirect, since
         * this declaration shadows the inherited one.
         */
        public static ChangeQuickRedirect quickRedirect;
    }


    /**
     * Hook field passed to each PatchProxy.proxy call in Logger2's own static methods.
     */
    public static ChangeQuickRedirect quickRedirect;

}
