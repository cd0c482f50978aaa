package com.renrazo.dravovik.event;

/**
 * Posted on the message bus when the IM SDK finishes pulling messages (ImMessageClient.c), so the
 * conversation list reloads (IMMainActivity.pullMsgCompleted).
 */
public class PullMsgCompletedEvent {
}
