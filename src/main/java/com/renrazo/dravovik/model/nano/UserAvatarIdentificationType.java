/*
 * Declares int codes for the identity badge on a user avatar, such as anchor, teacher, service
 * staff or PM. 0 means no known identity.
 */
package com.renrazo.dravovik.model.nano;

public interface UserAvatarIdentificationType {
    public static final int UserAvatarIdentificationTypeUnknown = 0;
    // 主播类型--进播热门课程讲解主播
    public static final int UserAvatarIdentificationTypeAnchor = 1;
    // 老师类型
    public static final int UserAvatarIdentificationTypeTeacher = 2;
    // 客服类型
    public static final int UserAvatarIdentificationTypeService = 3;
    // PM身份
    public static final int UserAvatarIdentificationTypePM = 4;
}
