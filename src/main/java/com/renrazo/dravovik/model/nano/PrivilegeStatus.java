/*
 * Declares int codes for whether content is covered by a privilege, paid for, or free.
 */
package com.renrazo.dravovik.model.nano;

public interface PrivilegeStatus {
    public static final int PrivilegeNo = 0;  // 没有权益
    public static final int PrivilegeYes = 1;  // 有权益
    public static final int PrivilegeFree = 2;  // 免费内容
}
