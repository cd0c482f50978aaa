/*
 * Subclasses WsChannelService without adding or overriding any member.
 */
package com.renrazo.dravovik.hook;

import com.bytedance.common.wschannel.server.WsChannelService;

public class MainProcessWsChannelService extends WsChannelService {
}
