/*
 * Declares int codes for the like action a request carries, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface LikeOperType {
    // 未知操作类型
    public static final int LikeOperTypeUnknown = 0;
    // 点赞
    public static final int LikeOperTypeLike = 1;
    // 取消点赞
    public static final int LikeOperTypeCancelLike = 2;
}
