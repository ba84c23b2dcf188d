/*
 * Read-only view of one course review: author in UserBean, text, timestamp string, progress text,
 * score and teacher reply.
 */
package com.braveren.papaedu.bean;

/**
 * 课程评价
 */
public class CommentBean {

    private UserBean user;
    private String content;
    private String created_at;
    private String learn_progress;  // 学习进度文字
    /**
     * A float, so half scores such as 4.5 can be held.
     */
    private float star;             // 评分
    private String reply;           // 老师回复

    public UserBean getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getLearn_progress() {
        return learn_progress;
    }

    public float getStar() {
        return star;
    }

    public String getReply() {
        return reply;
    }

    /**
     * A separate type from CommentListBean.UserBean despite the same fields, so the two cannot be
     * assigned to each other.
     */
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
}
