package com.renrazo.base.cache.util;

import com.renrazo.modulemanager.modules.IAccountModule;

/** Keys of the disk cache. */
public class CacheUtils {
    /** The key of an entry that belongs to the signed-in user: "<user id>_<key>". */
    public static String compoundUserKey(String key) {
        IAccountModule account = com.bytedance.frameworks.a.a.c.a(IAccountModule.class);
        String userId = account != null ? account.getLoginUserId() : "";
        return userId + "_" + key;
    }
}
