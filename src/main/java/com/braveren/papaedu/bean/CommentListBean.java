/*
 * Holds one article comment with its author, counts, the viewer's like flag and a list of replies.
 * Only like_count, reply_count and is_like have setters, so these are the only values that can
 * change after parsing.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 文章评论及其回复
 */
public class CommentListBean {

    private int id;
    private UserBean user;
    private String content;
    /**
     * A long here but a String in each reply, so the two timestamps need different formatting.
     */
    private long created_at;
    private int like_count;     // 点赞数
    private int reply_count;    // 回复数
    private boolean is_like;    // 是否已点赞
    /**
     * Kept apart from reply_count, so the list's size need not equal that count.
     */
    private List<ArticleCommentRepliesBean> replies;

    public int getId() {
        return id;
    }

    public UserBean getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getReply_count() {
        return reply_count;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public List<ArticleCommentRepliesBean> getReplies() {
        return replies;
    }

    /**
     * Nothing ties this count to is_like; a caller toggling a like changes both, e.g. 4 likes with
     * false become 5 with true.
     */
    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public static class UserBean {

        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public static class ArticleCommentRepliesBean {

        private UserBean user;
        private String content;
        private String created_at;

        public UserBean getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
