/*
 * File payload that also carries the image's width and height as ints.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.content;

public class ImageContent extends FileContent {
    public int height;
    public int width;
}
