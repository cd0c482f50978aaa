/*
 * Pulls one inbox's messages page by page from a stored cursor, saves them in a database
 * transaction on a background task, then notifies listeners and reports timings. pull reads the
 * stored cursor and hands it to pullFrom, which marks the inbox as pulling and sends the request.
 * handleResponse passes non-empty pages to saveMsg and calls pullFrom again with next_cursor while
 * has_more is set. saveMsg's run converts messages, groups them by conversation, updates or
 * creates conversations and then advances the cursor; its callback notifies observers and calls
 * finishPull after the last page. The counters and cost fields grow through += across pages, and
 * finishPull hands them all to StatisticsReporter.
 */
package com.bytedance.im.core.internal.messagepull;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.im.core.client.IMClient;
import com.bytedance.im.core.pull.PullIntervalManager;
import com.bytedance.im.core.report.MetricCollector;
import com.bytedance.im.core.report.StatisticsReporter;
import com.bytedance.im.core.dispatch.MessageDispatcher;
import com.bytedance.im.core.internal.sync.InboxStateManager;
import com.bytedance.im.core.internal.task.AsyncTask;
import com.bytedance.im.core.internal.task.AsyncTaskRunner;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutors;
import com.bytedance.im.core.internal.db.transaction.DbTransactionHelper;
import com.bytedance.im.core.internal.db.IMConversationDao;
import com.bytedance.im.core.internal.queue.QueueTask;
import com.bytedance.im.core.internal.utils.ConversationObserverManager;
import com.bytedance.im.core.internal.utils.CursorManager;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.core.internal.utils.MessageListUtils;
import com.bytedance.im.core.internal.utils.SyncStatusManager;
import com.bytedance.im.core.metric.MetricCenter;
import com.bytedance.im.core.metric.MetricRecord;
import com.bytedance.im.core.metric.MetricReporter;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationError;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.MessageExtra;
import com.bytedance.im.core.model.MessageSaveResult;
import com.bytedance.im.core.proto.ClientMetricType;
import com.bytedance.im.core.proto.ConversationBadgeCountInfo;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.MessagesPerUserRequestBody;
import com.bytedance.im.core.proto.MessagesPerUserResponseBody;
import com.bytedance.im.core.proto.RequestBody;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Handler for the GET_MESSAGES_BY_USER command on one inbox. A single instance carries pull state
 * in its fields, so values written while handling one page are read by later pages and by the
 * background save task.
 */
public final class GetMsgByUserHandler extends BaseHandler {

    /**
     * Read by every PatchProxy.proxy call here; when the proxy reports isSupported, the method
     * returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by recordException after a save failure is counted. While it is true, recordException
     * returns at once and saveMsg's run skips updateCursor, so the stored cursor does not move.
     */
    public boolean exceptionRecorded = false;
    /**
     * validMsgCount, invalidMsgCount, conversationCount and unreadDelta add up over every saved
     * page and are passed to StatisticsReporter.reportPullResult by finishPull.
     */
    public int invalidMsgCount = 0;
    public int validMsgCount = 0;
    public int conversationCount = 0;
    /**
     * Sum of getUnreadCount() after minus before for conversations updated in place; one update
     * can add a negative amount.
     */
    public int unreadDelta = 0;
    /**
     * Reason of the latest request that was not a follow-up page (reason 1). Metric records use
     * it, so pages fetched with reason 1 keep the reason that started the chain.
     */
    public int lastPullReason;
    /**
     * Reason of the current request, 1 included. It decides whether an interval is sent or
     * applied, whether new_user is set, whether finishPull calls notifyPullStart, and the argument
     * to setAllSynced.
     */
    public int pullReason;
    public int inbox;
    /**
     * requestCost is time spent inside pullFrom building and sending requests; responseCost is
     * time from each send to the matching handleResponse.
     */
    private long requestCost = 0;
    private long responseCost = 0;
    public long saveMsgCost = 0;
    public long conversationUpdateCost = 0;
    public long taskWaitCost = 0;
    public long callbackHandleCost = 0;
    public long processCost = 0;
    /**
     * Set only in pull, so the duration finishPull reports covers the first request and every
     * follow-up page.
     */
    private long pullStartTime;
    private long requestStartTime;

    /**
     * Wall-clock time of the latest successful response; saveMsg copies it into metric records as
     * responseTime.
     */
    public long responseTime = 0;
    /**
     * Latest response task; saveMsg's background run reads its getWaitTime() as the queue time of
     * each metric record.
     */
    public QueueTask task = null;

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Passes the command value to BaseHandler; the inbox stays fixed for this instance.
     */
    GetMsgByUserHandler(int inbox) {
        super(IMCMD.GET_MESSAGES_BY_USER.getValue());
        this.inbox = inbox;
    }

    @Override
    public boolean hasMessageBody(QueueTask task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 10688);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A task that succeeded but lacks either body is still treated as a failure by
        // handleResponse.
        return task.response.body != null && task.response.body.messages_per_user_body != null;
    }

    @Override
    public void handleResponse(QueueTask task, Runnable onFinish) {
        if (PatchProxy.proxy(new Object[]{task, onFinish}, this, changeQuickRedirect, false, 10696).isSupported) {
            return;
        }
        // Measured against the requestStartTime that pullFrom stored after sending.
        responseCost += SystemClock.uptimeMillis() - requestStartTime;
        this.task = task;
        final long handleResponseStartTime = SystemClock.uptimeMillis();
        final boolean success = task.isSuccess() && hasMessageBody(task);
        IMLog.info("GetMsgByUserHandler handleResponse, seqId:" + task.seqId + ", success:" + success);
        if (success) {
            this.responseTime = System.currentTimeMillis();
            MessagesPerUserResponseBody body = task.response.body.messages_per_user_body;
            final boolean hasMessage = body.messages != null && body.messages.size() > 0;
            // A non-empty page goes to saveMsg, whose callback calls finishPull once has_more is
            // false. An empty last page finishes here. An empty page with has_more does neither
            // and only requests the next page.
            if (hasMessage) {
                processCost += SystemClock.uptimeMillis() - handleResponseStartTime;
                saveMsg(body, task.seqId);
            } else {
                if (!body.has_more) {
                    processCost += SystemClock.uptimeMillis() - handleResponseStartTime;
                    finishPull(true, null);
                }
            }

            long processCallbackStart = SystemClock.uptimeMillis();
            // next_interval is only applied to reason-8 requests: a positive value becomes the new
            // interval, zero or a negative value resets it.
            if (pullReason == 8 && body.next_interval != null) {
                if (body.next_interval > 0) {
                    PullIntervalManager.getInstance().setInterval(body.next_interval);
                } else {
                    PullIntervalManager.getInstance().reset();
                }
            }
            // Called on every successful response before any follow-up pullFrom, which returns
            // early while the inbox is reported as pulling or locked.
            InboxStateManager.onPullEnd(inbox);
            processCost += SystemClock.uptimeMillis() - processCallbackStart;

            // The follow-up request uses next_cursor from this response, not the stored cursor.
            // The stored cursor is written later, by saveMsg's background run.
            if (body.has_more) {
                pullFrom(1, body.next_cursor);
            } else {
                // Reached on the last page as soon as the response is handled, possibly before
                // saveMsg's background work has finished. Result 5 makes reportPullResult pass
                // true to notifyPullFinished.
                final long reportTime = SystemClock.uptimeMillis();
                reportPullResult(5);
                MetricReporter.forPull(task, true).report();
                SyncStatusManager.getInstance().onPullDone();
                processCost += SystemClock.uptimeMillis() - reportTime;
            }
        } else {
            // On failure the inbox gets state 2, result 7 makes notifyPullFinished receive false,
            // and finishPull reports an error built from the task.
            InboxStateManager.onPullEnd(inbox);
            InboxStateManager.setState(inbox, 2);
            reportPullResult(7);
            MetricReporter.forPull(task, false).report();
            finishPull(false, ConversationError.fromTask(task));
        }
    }

    public void pull(int reason) {
        if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 10699).isSupported) {
            return;
        }
        // Reason 9 never reports a trigger. Any other reason reports trigger 3 while the sync
        // state is non-zero.
        if (reason != 9 && SyncStatusManager.getInstance().getSyncState() != 0) {
            StatisticsReporter.reportPullTrigger(3, reason);
        }

        pullStartTime = SystemClock.uptimeMillis();
        // Starts from the cursor stored for this inbox. Follow-up pages bypass this method and
        // call pullFrom directly.
        pullFrom(reason, CursorManager.getInstance().getCursor(inbox));
    }

    private void pullFrom(final int reason, final long cursor) {
        if (PatchProxy.proxy(new Object[]{reason, cursor}, this, changeQuickRedirect, false, 10695).isSupported) {
            return;
        }
        final long pullFromStartTime = SystemClock.uptimeMillis();
        // A request already in flight or a locked inbox drops this call entirely, and no reason,
        // report or timing is recorded.
        if (InboxStateManager.isPulling(inbox) || InboxStateManager.isLocked(inbox)) {
            IMLog.info("GetMsgByUserHandler pull, reason:" + reason + ", inbox:" + inbox + ", already doing, return");
            return;
        }
        IMLog.info("GetMsgByUserHandler pull, reason:" + reason + ", inbox:" + inbox + ", cursor:" + cursor);

        // Reason 1 marks follow-up pages. Example: pull(8) sets both fields to 8, then pullFrom(1,
        // next) leaves lastPullReason at 8 but sets pullReason to 1. That follow-up therefore
        // sends no interval, and its next_interval is ignored.
        if (reason != 1) {
            lastPullReason = reason;
        }

        pullReason = reason;
        if (reason != 1) {
            reportPullResult(reason);
        }

        // Marked before sending, so overlapping calls hit the guard above until the response
        // arrives.
        InboxStateManager.markPulling(inbox);

        MessagesPerUserRequestBody.Builder builder = new MessagesPerUserRequestBody.Builder().
                cursor(cursor);
        if (pullReason == 8) {
            builder.interval(PullIntervalManager.getInstance().getInterval());
        }
        // new_user is only requested on reason 0 when the notifier reports a new user.
        if (pullReason == 0 && IMClient.getInstance().messageNotifier.isNewUser()) {
            builder.new_user(1);
        }
        RequestBody body = new RequestBody.Builder()
                .messages_per_user_body(builder.build())
                .build();
        sendRequest(inbox, body, null);
        // requestStartTime is taken after the send; handleResponse measures responseCost from this
        // point.
        requestCost += SystemClock.uptimeMillis() - pullFromStartTime;
        requestStartTime = SystemClock.uptimeMillis();
    }

    /**
     * The cursor is always overwritten with next_cursor. The conversation version and cmd index
     * only move forward: a null value, or one not greater than the local value, leaves them
     * unchanged and logs a warning. Example: local version 100 and next 100 logs and keeps 100.
     */
    private void updateCursor(MessagesPerUserResponseBody body) {
        if (PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 10697).isSupported) {
            return;
        }
        CursorManager.getInstance().setCursor(inbox, body.next_cursor);

        long localVersion = CursorManager.getInstance().getVersion(inbox);
        if (body.next_conversation_version != null
                && body.next_conversation_version > localVersion) {
            CursorManager.getInstance().setVersion(inbox, body.next_conversation_version);
        } else {
            IMLog.warn("GetMsgByUserHandler updateCursor version invalid, local:"
                    + localVersion + ", next:" + body.next_conversation_version);
        }
        long localCmdIndex = CursorManager.getInstance().getCmdIndex(inbox);
        if (body.next_cmd_index != null
                && body.next_cmd_index > localCmdIndex) {
            CursorManager.getInstance().setCmdIndex(inbox, body.next_cmd_index);
        } else {
            IMLog.warn("GetMsgByUserHandler updateCursor cmd_index invalid, local:"
                    + localCmdIndex + ", next:" + body.next_cmd_index);
        }
    }

    private void saveMsg(final MessagesPerUserResponseBody body, final long seqId) {
        if (PatchProxy.proxy(new Object[]{body, seqId}, this, changeQuickRedirect, false, 10687).isSupported) {
            return;
        }
        // This local shadows the field and marks when saveMsg was called; the callback adds the
        // time since then to taskWaitCost.
        final long requestStartTime = SystemClock.uptimeMillis();
        // Response fields are copied into finals so the anonymous task and callback can use them
        // after this method returns.
        final List<MessageBody> messages = body.messages;
        final Boolean has_more = body.has_more;
        final Long next_cursor = body.next_cursor;
        final Long next_conversation_version = body.next_conversation_version;

        IMLog.info("GetMsgByUserHandler saveMsg, messages:" + (messages == null ? null : messages.size()) +
                ", hasMore:" + has_more + ", nextCursor:" + next_cursor + ", nextVersion:" +
                next_conversation_version + ", seqId:" + seqId);
        AsyncTaskRunner.execute(
                new AsyncTask<Map<String, List<Message>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Map<String, List<Message>> run() {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10684);
                        if (proxyResult.isSupported) {
                            return (Map) proxyResult.result;
                        }
                        IMLog.info("GetMsgByUserHandler saveMsg, Task onRun, seqId:" + seqId);
                        Map<String, List<Message>> result = new HashMap<>();
                        try {
                            // All conversions and conversation writes for the page run in one
                            // transaction. It is committed at the end, or ended with false if
                            // anything throws.
                            DbTransactionHelper.beginTransaction("GetMsgByUserHandler.saveMsg(List)");
                            long saveMsgStartTime = SystemClock.uptimeMillis();
                            int wrongCount = 0;
                            int rightCount = 0;
                            for (MessageBody bMsg : messages) {
                                // Validity is only counted here; an invalid message still goes on
                                // to dispatch or conversion.
                                if (MessageValidator.isValid(bMsg))
                                    ++rightCount;
                                else
                                    ++wrongCount;

                                // Dispatchable messages go to MessageDispatcher and skip
                                // conversion, so they are left out of the result map and the
                                // conversation updates.
                                if (MessageDispatcher.isDispatchable(bMsg)) {
                                    MessageDispatcher.getInstance().dispatch(inbox, bMsg);
                                    continue;
                                }
                                String conversationId = bMsg.conversation_id;
                                MessageSaveResult r = MessageConverter.convert(bMsg, false, new Pair<>("s:msg_get_by_pull", "1"), 3);
                                if (r != null && r.message != null) {
                                    Message message = r.message;
                                    // Only a new, non-duplicate message that converts to an
                                    // invalid one records an exception; invalid duplicates do not.
                                    if (r.isNew && !r.isDuplicate && message.invalid()) {
                                        IMLog.warn("GetMsgByUserHandler saveMsg new msg failed, uuid:"
                                                + message.getUuid() + ", svrId:" + message.getMsgId());
                                        recordException();
                                    }
                                    // Messages are grouped per conversation in response order, so
                                    // the last list element is the last one received for that
                                    // conversation.
                                    if (result.containsKey(conversationId)) {
                                        result.get(conversationId).add(message);
                                    } else {
                                        List<Message> messageList = new ArrayList<>();
                                        messageList.add(message);
                                        result.put(conversationId, messageList);
                                    }
                                    // Metric records are only created when the pull chain started
                                    // with a non-zero reason.
                                    if (lastPullReason != 0) {
                                        MetricRecord metricRecord = MetricCenter.instance.create(message.getMsgId());
                                        metricRecord.sendTime = message.getCreatedAt();
                                        metricRecord.responseTime = responseTime;
                                        metricRecord.pullReason = lastPullReason;
                                        metricRecord.createdAt = message.getCreatedAt();
                                        // Example: createdAt 1000 and responseTime 1500 give a
                                        // pullLatency of 500 ms.
                                        metricRecord.pullLatency = metricRecord.responseTime - metricRecord.sendTime;
                                        metricRecord.isCached = false;
                                        metricRecord.setQueueTime(task.getWaitTime());
                                    }
                                }
                            }
                            validMsgCount += rightCount;
                            invalidMsgCount += wrongCount;
                            conversationCount += result.size();
                            try {
                                JSONObject categoryObj = new JSONObject();
                                categoryObj.put("duration", SystemClock.uptimeMillis() - saveMsgStartTime);
                                categoryObj.put("msg_count", messages.size());
                                categoryObj.put("msg_source", 3);
                                MetricReporter.reportEvent("im_save_msg_list_duration", categoryObj, null);
                            } catch (Exception e) { /* ignore */ }
                            saveMsgCost += SystemClock.uptimeMillis() - saveMsgStartTime;
                            long subSaveMsgStartTime = SystemClock.uptimeMillis();
                            // Badge counts from the response, keyed by conversation id, for the
                            // updates below.
                            Map<String, ConversationBadgeCountInfo> badgeCountInfoMap = buildBadgeCountMap(body);
                            for (String conversationId : result.keySet()) {
                                List<Message> list = result.get(conversationId);
                                if (list == null || list.isEmpty()) {
                                    continue;
                                }
                                Message msg = list.get(list.size() - 1);
                                Conversation conversation = IMConversationDao.getConversation(conversationId);
                                // An existing conversation is updated in place when it is not
                                // waiting for info and either its read badge count was updated or
                                // counts are not yet synced. The badge count comes from the
                                // response if present, otherwise from the conversation itself.
                                if (conversation != null
                                        && !conversation.isWaitingInfo()
                                        && (conversation.isReadBadgeCountUpdated() || !CursorManager.getInstance().isCountSynced())) {
                                    long previousUnreadCount = conversation.getUnreadCount();
                                    ConversationBadgeCountInfo cbci = badgeCountInfoMap.get(conversationId);
                                    MessageConverter.updateConversation(conversation, msg, cbci != null ? cbci.badge_count : conversation.getBadgeCount());
                                    unreadDelta += conversation.getUnreadCount() - previousUnreadCount;
                                    continue;
                                }
                                // A missing conversation is created locally with the response's
                                // badge count, or 0. An existing conversation that fails the check
                                // above is not updated, but still reaches setLastMessage.
                                if (conversation == null && msg != null) {
                                    int conversationBadgeCount = 0;
                                    ConversationBadgeCountInfo cbci = badgeCountInfoMap.get(conversationId);
                                    if (cbci != null) {
                                        conversationBadgeCount = cbci.badge_count;
                                    }
                                    if (IMClient.getInstance().getConfig().splitListEnabled) {
                                        LocalConversationHelper.create(inbox, msg.getConversationId(), msg.getConversationShortId(), msg.getConversationType(), msg.getCreatedAt(), conversationBadgeCount, msg);
                                    } else {
                                        LocalConversationHelper.create(inbox, msg.getConversationId(), msg.getConversationShortId(), msg.getConversationType(), msg.getCreatedAt(), conversationBadgeCount);
                                    }
                                }
                                InboxStateManager.setLastMessage(inbox, msg);
                            }
                            conversationUpdateCost += SystemClock.uptimeMillis() - subSaveMsgStartTime;
                            DbTransactionHelper.commitTransaction("GetMsgByUserHandler.saveMsg(List)");
                        } catch (Exception e) {
                            IMLog.info("GetMsgByUserHandler saveMsg error", e);
                            DbTransactionHelper.endTransaction("GetMsgByUserHandler.saveMsg(List)", false);
                            recordException();
                            StatisticsReporter.reportError(3, e);
                            Map<String, String> attributes = new HashMap<>();
                            attributes.put("exception", e.toString());
                            MetricCollector.getInstance().record(ClientMetricType.COUNTER, "mix_link_msg_handle_fail", 1L, attributes);
                        }
                        // Once a failure has been recorded, the cursor is left unchanged, so the
                        // next pull from the stored cursor asks for the same page again.
                        if (!exceptionRecorded) {
                            updateCursor(body);
                        }
                        return result;
                    }
                },
                new TaskCallback<Map<String, List<Message>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(Map<String, List<Message>> result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 10685).isSupported) {
                            return;
                        }
                        long waitingTime = SystemClock.uptimeMillis() - requestStartTime;
                        taskWaitCost += waitingTime;
                        IMLog.info("GetMsgByUserHandler saveMsg onCallback, result:" +
                                (result == null ? 0 : result.size()) + ", seqId:" + seqId);
                        final long callbackHandleStart = SystemClock.uptimeMillis();
                        // Each conversation's list is sent to observers with source 3. Matching
                        // metric records are completed, reported and removed, and the filtered
                        // messages are gathered for one combined notification.
                        if (result != null && !result.isEmpty()) {
                            List<Message> messageList0 = new ArrayList<>();
                            for (String conversationId : result.keySet()) {
                                List<Message> messages = result.get(conversationId);
                                ConversationObserverManager.getInstance().notifyMessages(messages, 3, new MessageExtra());

                                for (Message msg : messages) {
                                    MetricRecord metricRecord = MetricCenter.instance.getRecord(msg.getMsgId());
                                    if (metricRecord != null && lastPullReason != 0) {
                                        // deliverLatency runs from the response to now;
                                        // totalLatency runs from message creation to now.
                                        metricRecord.deliverLatency = System.currentTimeMillis() - metricRecord.responseTime;
                                        metricRecord.totalLatency = System.currentTimeMillis() - metricRecord.createdAt;
                                        MetricCenter.instance.reportMessage(msg);
                                        MetricCenter.instance.removeRecord(msg);
                                    }
                                }

                                IMLog.info("GetMsgByUserHandler saveMsg onCallback onGetMessage, conversationId:", conversationId + ", messageList:" + (messages == null ? null : messages.size()) + ", seqId:" + seqId);
                                List<Message> filtered;
                                if (IMClient.getInstance().getConfig().splitListEnabled) {
                                    filtered = MessageListUtils.filterMessages(conversationId, messages);
                                } else {
                                    filtered = MessageListUtils.filterMessages(conversationId, result.get(conversationId));
                                }
                                if (filtered != null) {
                                    messageList0.addAll(filtered);
                                }
                                // Observers get change type 2 for conversations that
                                // InboxStateManager does not yet hold for this inbox.
                                if (!InboxStateManager.hasConversation(inbox, conversationId)) {
                                    IMLog.info("GetMsgByUserHandler  saveMsg onCallback onUpdateConversation, conversationId:", conversationId + ", seqId:" + seqId);
                                    ConversationManager.getInstance().notifyChanged(2, new Conversation[]{ConversationManager.getInstance().getConversation(conversationId)});
                                }
                            }
                            if (!messageList0.isEmpty()) {
                                IMClient.getInstance().messageNotifier.notifyMessages(messageList0);
                            }
                        }

                        callbackHandleCost += SystemClock.uptimeMillis() - callbackHandleStart;
                        final long processStart0 = SystemClock.uptimeMillis();
                        // In badge mode 1, setAllSynced runs after every saved page. Otherwise it
                        // runs only on the last page, which also sets state 1 when the inbox is
                        // not synced.
                        if (IMClient.getInstance().getConfig().badgeMode == 1) {
                            InboxStateManager.setAllSynced(pullReason == 0);
                        } else if (!has_more) {
                            InboxStateManager.setAllSynced(pullReason == 0);
                            if (!InboxStateManager.isSynced(inbox)) {
                                InboxStateManager.setState(inbox, 1);
                            }
                        }
                        processCost += SystemClock.uptimeMillis() - processStart0;
                        // For non-empty pages, this is the only place a successful pull chain
                        // reaches finishPull.
                        if (!has_more) {
                            finishPull(true, null);
                        }
                    }
                }, TaskExecutors.getExecutor());
    }



    /**
     * Builds a map from conversation id to badge info. Null entries, empty ids and null counts are
     * skipped, and a later entry with the same id replaces an earlier one. An absent list gives an
     * empty map.
     */
    private Map<String, ConversationBadgeCountInfo> buildBadgeCountMap(MessagesPerUserResponseBody body) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 10686);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        Map<String, ConversationBadgeCountInfo> map = new HashMap<>();
        if (body.conversation_badge_count == null) {
            return map;
        }
        for (ConversationBadgeCountInfo cbc : body.conversation_badge_count) {
            if (cbc == null || TextUtils.isEmpty(cbc.conversation_id)
                    || cbc.badge_count == null) {
                continue;
            }
            map.put(cbc.conversation_id, cbc);
        }
        return map;
    }

    /**
     * Counts failures per cursor. A new cursor starts at 1 and a repeated cursor goes up by one;
     * either way exceptionRecorded is set, which blocks the cursor update. When the stored count
     * for this cursor is already 2, it only logs and returns without setting the flag. Example: a
     * third failure at cursor C finds (C, 2), so saveMsg's updateCursor runs and moves past C.
     */
    private void recordException() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10693).isSupported) {
            return;
        }
        if (exceptionRecorded) return;
        IMLog.info("GetMsgByUserHandler recordExceptionWhileSaveMsg");
        long curCursor = CursorManager.getInstance().getCursor(inbox);
        Pair<Long, Integer> record = CursorManager.getInstance().getFailRecord(inbox);
        if (record == null) {
            CursorManager.getInstance().setFailRecord(inbox, curCursor, 1);
        } else {
            long previousCursor = record.first;
            int previousCount = record.second;
            if (previousCursor != curCursor) {
                CursorManager.getInstance().setFailRecord(inbox, curCursor, 1);
            } else {
                if (previousCount == 2) {
                    IMLog.warn("GetMsgByUserHandler cursor always fail, skip: " + curCursor);
                    return;
                } else {
                    CursorManager.getInstance().setFailRecord(inbox, curCursor, previousCount + 1);
                }
            }
        }
        exceptionRecorded = true;
    }

    private void finishPull(boolean isSuccess, ConversationError error) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), error}, this, changeQuickRedirect, false, 10691).isSupported) {
            return;
        }
        final long st = SystemClock.uptimeMillis();
        // Only a request whose own reason is 0 sends notifyPullStart. A reason-0 pull that needed
        // follow-up pages ends with pullReason 1 and skips it.
        if (pullReason == 0) {
            ConversationObserverManager.getInstance().notifyPullStart(inbox);
        }
        ConversationObserverManager.getInstance().notifyPullFinished(isSuccess);
        processCost += SystemClock.uptimeMillis() - st;
        // The total duration runs from pull() to now, and the other figures are the accumulated
        // counters and costs.
        StatisticsReporter.reportPullResult(false, isSuccess, SystemClock.uptimeMillis() - pullStartTime,
                invalidMsgCount, validMsgCount, conversationCount, unreadDelta, error,
                requestCost, responseCost, saveMsgCost, conversationUpdateCost, taskWaitCost, callbackHandleCost, processCost);
    }

    private void reportPullResult(int result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 10700).isSupported) {
            return;
        }
        // The messageNotifier is not told about reason-8 requests. notifyPullFinished always runs,
        // and receives true only when the result is 5.
        if (pullReason != 8) {
            IMClient.getInstance().messageNotifier.onPullResult(inbox, result);
        }
        ConversationObserverManager.getInstance().notifyPullFinished(result == 5);
    }

}
