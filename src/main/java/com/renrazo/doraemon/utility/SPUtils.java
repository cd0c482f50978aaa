/*
 * Wraps MMKV key-value stores behind a SharedPreferences-style API, keeping one cached instance
 * per store name. Callers get an instance from getInstance, which opens the named MMKV store. When
 * migration is enabled, it also copies the old SharedPreferences file of that name into the store
 * once and empties that file. The two-argument put methods delegate to the deprecated
 * three-argument forms, which encode straight into MMKV, and each getter decodes with a default.
 * Every public method except setNeedMigrate, the one-argument getInstance, the three-argument puts
 * and getSp first asks Robust's PatchProxy whether the call is redirected, and if so returns the
 * dispatched result instead of running its own body.
 */
package com.renrazo.doraemon.utility;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MMKV 封装类
 */
public final class SPUtils {

    /**
     * Passed to each PatchProxy check and dispatch call; the class reads it only there.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds one SPUtils per normalized store name, so repeated getInstance calls with the same
     * name share one MMKV handle; the shown code never removes entries.
     */
    private static ConcurrentHashMap<String, SPUtils> SP_UTILS_MAP = new ConcurrentHashMap<>();
    /**
     * The backing MMKV store, assigned once in the constructor; getSp exposes it directly.
     */
    private MMKV sp;
    /**
     * Set once at start-up (before any store is opened): whether a store opened for the first time
     * takes over the old SharedPreferences file of the same name.
     */
    private static volatile boolean needMigrate = false;

    /**
     * Only affects stores constructed afterwards: instances already in SP_UTILS_MAP have finished
     * their constructor and will not migrate.
     */
    public static void setNeedMigrate(boolean migrate) {
        needMigrate = migrate;
    }

    /**
     * @deprecated use {@link #getInstance(Context, String)} instead
     */
    @Deprecated
    public static SPUtils getInstance(Context context) {
        // An empty name counts as blank in isSpace, so this opens the shared default store named
        // spUtils.
        return getInstance(context, "");
    }

    public static SPUtils getInstance(Context context, String spName) {
        // When PatchProxy reports the call as supported, the dispatched result replaces the whole
        // lookup below; each method passes its own id and parameter types.
        if (PatchProxy.isSupport(new Object[]{context, spName}, null, changeQuickRedirect, true,  11695, new Class[]{Context.class, String.class}, SPUtils.class)) {
            return (SPUtils) PatchProxy.accessDispatch(new Object[]{context, spName}, null, changeQuickRedirect, true,  11695, new Class[]{Context.class, String.class}, SPUtils.class);
        }
        // Null, empty and whitespace-only names all map to one default store, e.g. null, "" and "
        // " return the same instance.
        if (isSpace(spName)) {
            spName = "spUtils";
        }
        // Lock-free fast path: ConcurrentHashMap reads are thread-safe, so an existing instance is
        // returned without synchronizing.
        SPUtils spUtils = SP_UTILS_MAP.get(spName);
        if (spUtils == null) {
            synchronized (SPUtils.class) {
                // Re-checks under the class lock so two threads asking for a new name cannot both
                // construct it and run the migration twice.
                spUtils = SP_UTILS_MAP.get(spName);
                if (spUtils == null) {
                    // The context is used only here; later calls for the same name ignore whatever
                    // context they pass.
                    spUtils = new SPUtils(context, spName);
                    SP_UTILS_MAP.put(spName, spUtils);
                }
            }
        }
        return spUtils;
    }


    /**
     * Suffix of the per-store import flag, which is kept inside that same store, e.g. store
     * settings gets the flag key settingskey_import_mmkv.
     */
    private static final String KEY_IMPORT = "key_import_mmkv";

    /**
     * Private, so construction goes through getInstance and each name is opened and migrated at
     * most once per cached instance.
     */
    private SPUtils(Context context, String spName) {
        // MMKV must already have been initialized by the app before this runs.
        sp = MMKV.mmkvWithID(spName);

        String importKey = spName + KEY_IMPORT;

        // Move the old SharedPreferences content into MMKV once, then clear it
        boolean importFlag = sp.decodeBool(importKey, false);
        // The flag lives in the same MMKV store, so it survives restarts; a store that has already
        // been imported is skipped even while migration stays enabled.
        if (needMigrate && !importFlag) {
            SharedPreferences sharedPreferences;
            // Prefers the application context and falls back to the given context when there is
            // none.
            if (context.getApplicationContext() == null) {
                sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            } else {
                sharedPreferences = context.getApplicationContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
            }
            sp.importFromSharedPreferences(sharedPreferences);
            // The stored flag is the result of commit(): if clearing the old file fails, the flag
            // stays false and the import runs again the next time this store is constructed,
            // copying whatever the old file still holds.
            sp.encode(importKey, sharedPreferences.edit().clear().commit());
        }

    }

    public void put(@NonNull String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false,  11696, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false,  11696, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // Both paths end in the same MMKV encode, so values written through either form read
            // back identically.
            put(key, value, false);
        }
    }

    /**
     * The commit flag is ignored.
     * @deprecated use {@link #put(String, String)} instead
     */
    @Deprecated
    public void put(@NonNull String key, String value, boolean commit) {
        sp.encode(key, value);
    }

    public String getString(@NonNull String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false,  11697, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false,  11697, new Class[]{String.class}, String.class);
        } else {
            // A missing key yields an empty string rather than null.
            return getString(key, "");
        }
    }

    public String getString(@NonNull String key, String defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, false,  11698, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, false,  11698, new Class[]{String.class, String.class}, String.class);
        }
        // Falls back to defaultValue when MMKV finds no value for the key.
        return sp.decodeString(key, defaultValue);

    }

    public void put(@NonNull String key, int value) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(value)}, this, changeQuickRedirect, false,  11699, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Integer(value)}, this, changeQuickRedirect, false,  11699, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else {
            put(key, value, false);
        }
    }

    /**
     * The commit flag is ignored.
     * @deprecated use {@link #put(String, int)} instead
     */
    @Deprecated
    public void put(@NonNull String key, int value, boolean commit) {
        sp.encode(key, value);
    }

    public int getInt(@NonNull String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false,  11700, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false,  11700, new Class[]{String.class}, Integer.TYPE)).intValue();
        } else {
            // A missing key yields -1, which a caller cannot tell apart from a stored -1; use
            // contains or the two-argument form when -1 is a valid value.
            return getInt(key, -1);
        }
    }

    public int getInt(@NonNull String key, int defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(defaultValue)}, this, changeQuickRedirect, false,  11701, new Class[]{String.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{key, new Integer(defaultValue)}, this, changeQuickRedirect, false,  11701, new Class[]{String.class, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Falls back to defaultValue when MMKV finds no value for the key.
        return sp.decodeInt(key, defaultValue);

    }

    public void put(@NonNull String key, long value) {
        if (PatchProxy.isSupport(new Object[]{key, new Long(value)}, this, changeQuickRedirect, false,  11702, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Long(value)}, this, changeQuickRedirect, false,  11702, new Class[]{String.class, Long.TYPE}, Void.TYPE);
        } else {
            put(key, value, false);
        }
    }

    /**
     * The commit flag is ignored.
     * @deprecated use {@link #put(String, long)} instead
     */
    @Deprecated
    public void put(@NonNull String key, long value, boolean commit) {
        sp.encode(key, value);
    }

    public long getLong(@NonNull String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false,  11703, new Class[]{String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false,  11703, new Class[]{String.class}, Long.TYPE)).longValue();
        } else {
            // A missing key yields -1L, indistinguishable from a stored -1L without contains.
            return getLong(key, -1L);
        }
    }

    public long getLong(@NonNull String key, long defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, new Long(defaultValue)}, this, changeQuickRedirect, false,  11704, new Class[]{String.class, Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{key, new Long(defaultValue)}, this, changeQuickRedirect, false,  11704, new Class[]{String.class, Long.TYPE}, Long.TYPE)).longValue();
        }
        return sp.decodeLong(key, defaultValue);
    }

    public void put(@NonNull String key, float value) {
        if (PatchProxy.isSupport(new Object[]{key, new Float(value)}, this, changeQuickRedirect, false,  11705, new Class[]{String.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Float(value)}, this, changeQuickRedirect, false,  11705, new Class[]{String.class, Float.TYPE}, Void.TYPE);
        } else {
            put(key, value, false);
        }
    }

    /**
     * The commit flag is ignored.
     * @deprecated use {@link #put(String, float)} instead
     */
    @Deprecated
    public void put(@NonNull String key, float value, boolean commit) {
        sp.encode(key, value);
    }

    public float getFloat(@NonNull String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false,  11706, new Class[]{String.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false,  11706, new Class[]{String.class}, Float.TYPE)).floatValue();
        } else {
            // A missing key yields -1f, indistinguishable from a stored -1f without contains.
            return getFloat(key, -1f);
        }
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, new Float(defaultValue)}, this, changeQuickRedirect, false,  11707, new Class[]{String.class, Float.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{key, new Float(defaultValue)}, this, changeQuickRedirect, false,  11707, new Class[]{String.class, Float.TYPE}, Float.TYPE)).floatValue();
        }
        return sp.decodeFloat(key, defaultValue);
    }

    public void put(@NonNull String key, boolean value) {
        // Boolean arguments are boxed as a Byte of 1 or 0 for PatchProxy, while the declared
        // parameter type stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,  11708, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,  11708, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        } else {
            put(key, value, false);
        }
    }

    /**
     * The commit flag is ignored.
     * @deprecated use {@link #put(String, boolean)} instead
     */
    @Deprecated
    public void put(@NonNull String key, boolean value, boolean commit) {
        sp.encode(key, value);
    }

    public boolean getBoolean(@NonNull String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false,  11709, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false,  11709, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else {
            // A missing key reads as false, the same as a stored false.
            return getBoolean(key, false);
        }
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,  11710, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,  11710, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        return sp.decodeBool(key, defaultValue);
    }

    public void put(@NonNull String key, Set<String> values) {
        if (PatchProxy.isSupport(new Object[]{key, values}, this, changeQuickRedirect, false,  11711, new Class[]{String.class, Set.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, values}, this, changeQuickRedirect, false,  11711, new Class[]{String.class, Set.class}, Void.TYPE);
        } else {
            put(key, values, false);
        }
    }

    /**
     * The commit flag is ignored.
     * @deprecated use {@link #put(String, Set)} instead
     */
    @Deprecated
    public void put(@NonNull String key, Set<String> values, boolean commit) {
        sp.encode(key, values);
    }

    public Set<String> getStringSet(@NonNull String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false,  11712, new Class[]{String.class}, Set.class)) {
            return (Set) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false,  11712, new Class[]{String.class}, Set.class);
        }
        // When the key is missing, the result is the immutable Collections.emptySet, so callers
        // must copy it before adding elements.
        return getStringSet(key, Collections.<String>emptySet());
    }

    public Set<String> getStringSet(@NonNull String key, Set<String> defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, false,  11713, new Class[]{String.class, Set.class}, Set.class)) {
            return (Set) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, false,  11713, new Class[]{String.class, Set.class}, Set.class);
        }
        return sp.decodeStringSet(key, defaultValue);
    }


    public boolean contains(@NonNull String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false,  11714, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false,  11714, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // All put overloads share one key space, so this is true for a key stored with any type.
        return sp.contains(key);
    }

    public void remove(@NonNull String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false,  11715, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false,  11715, new Class[]{String.class}, Void.TYPE);
        } else {
            remove(key, false);
        }
    }

    public void remove(@NonNull String key, boolean commit) {
        if (PatchProxy.isSupport(new Object[]{key, new Byte(commit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,  11716, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Byte(commit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,  11716, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Removes only this key; other keys, including the import flag, are untouched.
            sp.removeValueForKey(key);
        }
    }

    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,  11717, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,  11717, new Class[0], Void.TYPE);
        } else {
            // Wipes every key in this store, including the import flag written at construction.
            sp.clear();
        }
    }

    public SharedPreferences.Editor getEditor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,  11718, new Class[0], SharedPreferences.Editor.class)) {
            return (SharedPreferences.Editor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,  11718, new Class[0], SharedPreferences.Editor.class);
        }
        // Edits made through this editor write into the same MMKV store that the put methods use.
        return sp.edit();
    }

    public SharedPreferences getSp() {
        // Returns the MMKV handle typed as SharedPreferences, which MMKV implements, so existing
        // SharedPreferences code can read this store.
        return sp;
    }

    private static boolean isSpace(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, null, changeQuickRedirect, true,  11719, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{s}, null, changeQuickRedirect, true,  11719, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (s == null) {
            return true;
        } else {
            int length = s.length();
            // Stops at the first non-whitespace character, e.g. " a" returns false at index 1; an
            // empty string skips the loop and counts as blank.
            for (int i = 0; i < length; i++) {
                if (!Character.isWhitespace(s.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
    }
}
