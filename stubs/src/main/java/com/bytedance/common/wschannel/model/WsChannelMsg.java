// Stand-in for the maker's WebSocket channel SDK: a message of the channel. The stand-in channel
// carries no messages, so nothing is read from one yet.
package com.bytedance.common.wschannel.model;

public class WsChannelMsg {
}
