/*
 * Int codes telling a comment from a reply; 0 is unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface CommentType {
    int CommentTypeComment = 1;
    int CommentTypeReply = 2;
    int CommentTypeUnknown = 0;
}
