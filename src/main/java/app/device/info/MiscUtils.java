/*
 * Small helpers: a stream copy, a quiet close, a permission check against the context held by
 * AppStoreGradeManager, and hex-to-bytes parsing.
 */
package app.device.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class MiscUtils {
    
    /**
     * Copies in 256-byte chunks and stops when read returns 0 or -1. It flushes the output and
     * returns the bytes copied, but closes neither stream.
     */
    public static long copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buf = new byte[256];
        long total = 0;
        int read;
        while ((read = is.read(buf)) > 0) {
            os.write(buf, 0, read);
            total += read;
        }
        os.flush();
        return total;
    }
    
    /**
     * Null is ignored. An IOException is printed and swallowed, while other exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if(closeable != null) {
                closeable.close();
            }
        } catch(IOException e) {
            e.printStackTrace();
        }
    }
    
    public static boolean hasDefaultPermission() {
        return hasPermissions((String) StringDecoder.decode(0x1000001, 0, 0, "",
                new byte[] {}));
    }
    
    /**
     * Returns false at the first permission not granted to this process and uid, and also on any
     * Throwable, such as a failed context lookup. With no permissions, it returns true once the
     * lookup succeeds.
     */
    public static boolean hasPermissions(final String... permissions) {
        try {
            Context context = AppStoreGradeManager.getInstance().context;
            for (final String permission : permissions) {
                final int permStatus = context.checkPermission(permission, Process.myPid(), Process.myUid());
                if (permStatus != PackageManager.PERMISSION_GRANTED)
                    return false;
            }
            return true;
        } catch (final Throwable unused) { }
        return false;
    }
    
    /**
     * Takes two hex digits per byte, so "7f" gives 7 << 4 + 15 = 127. An odd length makes the
     * final charAt(i + 1) throw.
     */
    public static byte[] hexToBytes(final String hex) {
        final int len = hex.length();
        final byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                                 + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }
}
