package com.renrazo.dravovik.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment or a reply: its ids (a reply has the id of the comment it answers as parentId), the
 * author (user) and the name of the user replied to, the text and the schema it opens, its type,
 * the author's level and identity, whether it is pinned or liked, its like and reply counts, when
 * it was written (seconds) and its replies.
 */
public class CommentEntity implements Cloneable {
    public String commentId = "";
    public String id = "";
    public String parentId = "";
    public String replyId = "";
    public String userId = "";
    public UserEntity user;
    public String replyUserName = "";
    public String content = "";
    public String schema = "";
    public int type;
    public int commentType;
    public int level;
    public int identity;
    public boolean isTop;
    public boolean isDigg;
    public boolean hasDigg;
    public int diggCount;
    public long replyCount;
    public long createTime;
    public List<CommentEntity> replies;

    public CommentEntity() {
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public UserEntity getUser() {
        return user;
    }

    /** The replies under their other name: the same list as {@link #replies}. */
    public List<CommentEntity> getReplyList() {
        return replies;
    }

    public void setReplyList(List<CommentEntity> replyList) {
        replies = replyList;
    }

    /** A copy whose reply list is a copy too, so adding a reply to one leaves the other as it was. */
    @Override
    public CommentEntity clone() {
        try {
            CommentEntity copy = (CommentEntity) super.clone();
            copy.replies = replies == null ? null : new ArrayList<>(replies);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
