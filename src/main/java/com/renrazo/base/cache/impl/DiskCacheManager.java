/*
 * Maps the cache contract onto DiskCacheService: strings, byte arrays, Java-serialized objects and
 * JSON text from JsonUtils all become byte arrays written with the fixed TTL 2592000 and a
 * content-type tag. Reads all funnel through getByte, which returns null on a miss or on any
 * service failure, and the typed getters then return null too. Whenever the user flag is set, the
 * key is first passed through CacheUtils.compoundUserKey on put, get and remove alike.
 */
package com.renrazo.base.cache.impl;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.renrazo.base.cache.api.IDiskCacheManager;
import com.renrazo.base.cache.util.CacheException;
import com.renrazo.base.cache.util.CacheUtils;
import com.renrazo.base.monitor.CacheStatusReporter;
import com.renrazo.base.utility.JsonUtils;
import com.ss.android.agilelogger.ALog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores every value as bytes in DiskCacheService under group "openlanguage" and namespace
 * "dravovik", tagged with a content type. Service failures are reported as monitor events rather
 * than thrown.
 */
public class DiskCacheManager implements IDiskCacheManager {
    private static String TAG = "DiskCacheManager";
    /**
     * Created together with the manager and never reassigned in this class, so the null checks
     * below only guard against it being absent.
     */
    private DiskCacheService mDiskCacheService = new DiskCacheService();

    @Override
    public String getDirectory() {
        DiskCacheService diskCacheService = this.mDiskCacheService;
        if (diskCacheService != null) {
            return diskCacheService.getDirectory();
        }
        return null;
    }

    @Override
    public long getSize() {
        DiskCacheService diskCacheService = this.mDiskCacheService;
        if (diskCacheService != null) {
            return diskCacheService.getSize();
        }
        return 0;
    }

    @Override
    public long getMaxsize() {
        DiskCacheService diskCacheService = this.mDiskCacheService;
        if (diskCacheService != null) {
            return diskCacheService.getMaxsize();
        }
        return 0;
    }

    @Override
    public void put(String key, String value, boolean isUserKey) {
        if (key != null && value != null) {
            // With isUserKey true the entry is stored under CacheUtils.compoundUserKey(key), so
            // reads and removes must pass the same flag to reach it.
            put("openlanguage", "dravovik", isUserKey ? CacheUtils.compoundUserKey(key) : key, value.getBytes(), System.currentTimeMillis(), 2592000, "string");
        }
    }

    @Override
    public void putByte(String key, byte[] value, boolean isUserKey) {
        if (key != null && value != null) {
            // The array is passed straight to the service; the "byte" content type only tags the
            // entry.
            put("openlanguage", "dravovik", isUserKey ? CacheUtils.compoundUserKey(key) : key, value, System.currentTimeMillis(), 2592000, "byte");
        }
    }

    @Override
    @Deprecated
    public void putSerializable(String key, Serializable value, boolean isUserKey) {
        // Serializes value in memory with Java object serialization and stores the bytes tagged
        // "serializable". An IOException, such as a field that cannot be serialized, is rethrown
        // unchecked, unlike service failures, which the private put only reports.
        if (key != null && value != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = null;
            try {
                objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(value);
                byte[] bytes = byteArrayOutputStream.toByteArray();
                put("openlanguage", "dravovik", isUserKey ? CacheUtils.compoundUserKey(key) : key, bytes, System.currentTimeMillis(), 2592000, "serializable");
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                // Close failures are only logged, so they never replace the result or the
                // exception from the try block.
                try {
                    byteArrayOutputStream.close();
                    if (objectOutputStream != null) {
                        objectOutputStream.close();
                    }
                } catch (IOException e) {
                    ALog.a(TAG, e);
                }
            }
        }
    }

    @Override
    public String get(String key, boolean isUserKey) {
        String str;
        try {
            byte[] value = getByte(key, isUserKey);
            if (value != null) {
                str = new String(value);
            } else {
                str = null;
            }
            return str;
        } catch (Exception e) {
            ALog.a(TAG, e);
            return null;
        }
    }

    @Override
    @Deprecated
    public Serializable getSerializable(String key, boolean isUserKey) throws CacheException {
        byte[] value;
        try {
            value = getByte(key, isUserKey);
        } catch (Exception e) {
            ALog.a(TAG, e);
            value = null;
        }
        if (value == null) {
            return null;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(value);
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            return (Serializable) objectInputStream.readObject();
        } catch (StreamCorruptedException e) {
            ALog.a(TAG, e);
            throw new CacheException(e.getMessage());
        } catch (IOException e) {
            ALog.a(TAG, e);
            throw new CacheException(e.getMessage());
        } catch (ClassNotFoundException e) {
            ALog.a(TAG, e);
            throw new CacheException(e.getMessage());
        } finally {
            try {
                byteArrayInputStream.close();
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
            } catch (IOException e) {
                ALog.a(TAG, e);
            }
        }
    }

    @Override
    public void putFastJsonObject(String key, Object obj, boolean isUserRelated) {
        if (!TextUtils.isEmpty(key) && obj != null) {
            long start = System.currentTimeMillis();
            put(key, JsonUtils.getInstance().toJson(obj), isUserRelated);
            ALog.b(TAG, "write key = [" + key + "], object = [" + obj.getClass().getSimpleName() + "] cost time = [" + (System.currentTimeMillis() - start) + "ms]");
        }
    }

    @Override
    public <T> T getFastJsonObject(String key, Class<T> classOfT, boolean isUserRelated) {
        if (!TextUtils.isEmpty(key)) {
            long start = System.currentTimeMillis();
            String str = get(key, isUserRelated);
            try {
                T result = JsonUtils.getInstance().fromJson(str, classOfT);
                ALog.b(TAG, "get key = [" + key + "], object = [" + classOfT.getSimpleName() + "] cost time = [" + (System.currentTimeMillis() - start) + "ms]");
                return result;
            } catch (Exception e) {
                if (str != null) {
                    ALog.c(TAG, "FAIL to deserialize key = [" + key + "], object = [" + classOfT.getSimpleName() + "]");
                }
                ALog.a(TAG, e);
            }
        }
        return null;
    }

    @Override
    public void putFastJsonArray(String key, Object list, boolean isUserRelated) {
        if (!TextUtils.isEmpty(key) && list != null) {
            long start = System.currentTimeMillis();
            put(key, JsonUtils.getInstance().toJson(list), isUserRelated);
            ALog.b(TAG, "write key = [" + key + "], object = [" + list.getClass().getSimpleName() + "] cost time = [" + (System.currentTimeMillis() - start) + "ms]");
        }
    }

    @Override
    public <T> List<T> getFastJsonArray(String key, Class<T> clazz, boolean isUserRelated) {
        if (!TextUtils.isEmpty(key)) {
            long start = System.currentTimeMillis();
            String str = get(key, isUserRelated);
            try {
                // TypeToken.getParameterized builds the runtime type List<clazz>, so the parser
                // knows the element class despite generic erasure.
                List<T> result = (List) JsonUtils.getInstance().fromJson(str, TypeToken.getParameterized(List.class, clazz).getType());
                ALog.b(TAG, "get key = [" + key + "], object = [" + clazz.getSimpleName() + "] cost time = [" + (System.currentTimeMillis() - start) + "ms]");
                return result;
            } catch (Exception e) {
                if (str != null) {
                    ALog.c(TAG, "FAIL to deserialize key = [" + key + "], object = [" + clazz.getSimpleName() + "]");
                }
                ALog.a(TAG, e);
            }
        }
        return null;
    }

    @Override
    public byte[] getByte(String key, boolean isUserKey) throws CacheException {
        try {
            if (this.mDiskCacheService != null) {
                return this.mDiskCacheService.get("openlanguage", isUserKey ? CacheUtils.compoundUserKey(key) : key);
            }
        } catch (Throwable cause) {
            JSONObject params = new JSONObject();
            try {
                params.put("key", key);
                params.put("type", "getByte");
            } catch (JSONException e) {
            }
            CacheStatusReporter.report("cache_get_put_error_status", 1, params);
        }
        return null;
    }

    @Override
    public void removeAll() {
        DiskCacheService diskCacheService = this.mDiskCacheService;
        if (diskCacheService != null) {
            diskCacheService.removeByGroup("openlanguage");
        }
    }

    @Override
    public void remove(String key, boolean isUserKey) {
        String uKey;
        DiskCacheService diskCacheService = this.mDiskCacheService;
        if (diskCacheService != null) {
            if (isUserKey) {
                uKey = CacheUtils.compoundUserKey(key);
            } else {
                uKey = key;
            }
            diskCacheService.remove(uKey);
        }
    }

    /**
     * The single write path for every public put. Service failures, including Errors, never
     * propagate. They are reported with type "put" and the stored key, which may already be
     * user-compounded, unlike the raw key that getByte reports.
     */
    private void put(String group, String namespace, String key, byte[] value, long dataTimestamp, long ttl, String contentType) {
        try {
            if (this.mDiskCacheService != null) {
                this.mDiskCacheService.put(group, namespace, key, value, dataTimestamp, ttl, contentType);
            }
        } catch (Throwable cause) {
            JSONObject params = new JSONObject();
            try {
                params.put("key", key);
                params.put("type", "put");
            } catch (JSONException e) {
            }
            CacheStatusReporter.report("cache_get_put_error_status", 1, params);
        }
    }
}
