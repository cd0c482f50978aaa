/*
 * Declares int codes for permission scope: unrestricted or limited, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface ScopeType {
    // 未知权限
    public static final int ST_Unknown = 0;
    // 不限制
    public static final int ST_All = 1;
    // 限制权限
    public static final int ST_Limit = 2;
}
