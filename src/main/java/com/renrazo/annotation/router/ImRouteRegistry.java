/*
 * Registers four chat routes in the caller's route map: notice, video preview, chat room and chat
 * detail. Nothing is added if the Robust patch proxy reports the call as supported.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteRegistrar;
import com.renrazo.dravovik.im.chat.chatroom.ChatRoomFragment;
import com.renrazo.dravovik.im.chat.chatroom.NoticeFragment;
import com.renrazo.dravovik.im.chat.chatroom.PrivateChatSetupFragment;
import com.renrazo.dravovik.im.chat.video.VideoPreviewFragment;

import java.util.Map;

public class ImRouteRegistry implements RouteRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerRoutes(Map<String, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23986).isSupported) {
            return;
        }
        dataMap.put("//im/notice", NoticeFragment.class);
        dataMap.put("//im/video/preview", VideoPreviewFragment.class);
        dataMap.put("//im/chat", ChatRoomFragment.class);
        // "//im/chat" opens ChatRoomFragment, while "//im/chat_detail" opens
        // PrivateChatSetupFragment. The map matches whole keys, so the shared prefix does not link
        // them.
        dataMap.put("//im/chat_detail", PrivateChatSetupFragment.class);
    }
}
