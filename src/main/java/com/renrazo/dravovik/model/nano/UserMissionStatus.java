package com.renrazo.dravovik.model.nano;

/**
 * Zero is unknown; codes 1 to 5 track a user's mission from underway to paused.
 */
public interface UserMissionStatus {
    public static final int UnknownMissionStatus = 0;
    // 进行中
    public static final int Underway = 1;
    // 存在完成的课程 失败--完成条件：fail完成的课程 成功
    public static final int Succeed = 2;
    // 无完成课程 失败--完成条件：fail完成的课程 失败
    public static final int Failed = 3;
    // 用户放弃任务--意志力任务专用
    public static final int Abandon = 4;
    // 用户VIP过期，暂时停止该任务
    public static final int VipExpiredPause = 5;
}
