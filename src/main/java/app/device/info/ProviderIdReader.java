/*
 * Queries a content provider at a URI from StringDecoder.decode and returns one named column of
 * the first row, or null.
 */
package app.device.info;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class ProviderIdReader {
    
    private final Context context;
    
    public ProviderIdReader(Context context) {
        this.context = context;
    }
    
    /**
     * Returns null when the query gives no cursor, when there are no rows, or on any Throwable
     * while reading. The cursor is closed in every case.
     */
    public String readId() {
        String id = null;
        Cursor cursor = context.getContentResolver().query(
                Uri.parse((String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{})),
                null, null, null, null);
        if(cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    id = cursor.getString(cursor.getColumnIndex(
                            (String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{})));
                }
            } catch (Throwable e) {
                StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{});        
            } finally {
               try {cursor.close();} catch (Throwable e) {}
            }
        }
        return id;
    }
}
