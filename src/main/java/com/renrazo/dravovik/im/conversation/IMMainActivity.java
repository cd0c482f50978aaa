/*
 * Screen that hosts the conversation list fragment and shows an unread-message count. It registers
 * with the message bus in onCreate and unregisters in onDestroy, so updateUnReadNum gets unread
 * events only between them. Its stop is routed through ActivityStopHook, which calls back into
 * superOnStop, and lifecycle methods are bracketed by ActivityAgent trace calls, true on entry and
 * false on exit.
 */
package com.renrazo.dravovik.im.conversation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.im.core.internal.utils.IMLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.common.utils.ArrayUtils;
import com.renrazo.dravovik.common.utils.PermissionDispatcher;
import com.renrazo.dravovik.conversation.ConversationFragment;
import com.renrazo.dravovik.event.PullMsgCompletedEvent;
import com.renrazo.dravovik.event.UnReadNumEvent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

public class IMMainActivity extends AppCompatActivity {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Found in onCreate; hidden unless the last unread event carried a positive count.
     */
    private TextView unReadNumView;
    /**
     * Null until showConversationFragment adds it; kept so a later call shows it instead of adding
     * another.
     */
    private ConversationFragment conversationFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.renrazo.dravovik.im.conversation.IMMainActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 42678).isSupported) {
            // Closes the trace opened above on the early-return path too.
            ActivityAgent.onTrace("com.renrazo.dravovik.im.conversation.IMMainActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b0);
        BusProvider.register(this);

        unReadNumView = findViewById(R.id.bn9);

        showConversationFragment();
        ActivityAgent.onTrace("com.renrazo.dravovik.im.conversation.IMMainActivity", "onCreate", false);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 42680).isSupported) return;
        super.onDestroy();
        BusProvider.unregister(this);
    }

    @Subscriber
    public void updateUnReadNum(UnReadNumEvent unReadNumEvent) {
        if (PatchProxy.proxy(new Object[]{unReadNumEvent}, this, patchRedirect, false, 42679).isSupported) return;

        // Example: num 3 shows "3"; num 0, a negative num or a null event hides the badge.
        if (unReadNumEvent != null && unReadNumEvent.num > 0) {
            unReadNumView.setVisibility(View.VISIBLE);
            unReadNumView.setText(String.valueOf(unReadNumEvent.num));
        } else {
            unReadNumView.setVisibility(View.GONE);
        }
    }

    @Subscriber
    public void pullMsgCompleted(PullMsgCompletedEvent pullMsgCompletedEvent) {
    }

    private void showConversationFragment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 42682).isSupported) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // 隐藏原来的
        if (conversationFragment != null) {
            transaction.hide(conversationFragment);
        }

        // Only onCreate calls this, with the field still null, so the fragment is added to the
        // container; the else branch would show an existing one.
        if (conversationFragment == null) {
            conversationFragment = new ConversationFragment();
            transaction.add(R.id.a2u, conversationFragment);
        } else {
            transaction.show(conversationFragment);
        }
        // commitAllowingStateLoss does not throw if the state was already saved; the change is
        // then lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, patchRedirect, false, 42681).isSupported) return;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Logs the request and both arrays joined into strings, then hands the result to
        // PermissionDispatcher.
        IMLog.info("IMMainActivity onRequestPermissionsResult, requestCode:" + requestCode +
                ", permissions:" + ArrayUtils.joinStrings(permissions) + ", grantResults:" + ArrayUtils.joinInts(grantResults));
        PermissionDispatcher.dispatchResult(this, requestCode, permissions, grantResults);
    }

    // 供 ActivityStopHook 调用父类的 onStop
    public void superOnStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.renrazo.dravovik.im.conversation.IMMainActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.renrazo.dravovik.im.conversation.IMMainActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.renrazo.dravovik.im.conversation.IMMainActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.renrazo.dravovik.im.conversation.IMMainActivity", "onStart", false);
    }

    // 父类的 onStop 由 ActivityStopHook 通过 superOnStop 调用
    @Override
    public void onStop() {
        ActivityStopHook.onActivityStop(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.renrazo.dravovik.im.conversation.IMMainActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
