/*
 * Chat history message of a live class, parsed from JSON and read through getters only. compareTo
 * orders messages by ascending timestamp, so a list of them can be sorted into time order.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 直播课的聊天记录，按 timestamp 排序
 */
public class ChatRoomMessageBean implements Comparable<ChatRoomMessageBean> {

    private long timestamp;
    private FromAccountBean from_account;
    private BodyBean body;

    public long getTimestamp() {
        return timestamp;
    }

    public FromAccountBean getFrom_account() {
        return from_account;
    }

    public BodyBean getBody() {
        return body;
    }

    @Override
    public int compareTo(ChatRoomMessageBean o) {
        // Long.compare avoids the overflow that a subtraction cast to int could cause. Equal
        // timestamps compare as 0, so a stable sort such as Collections.sort keeps them in the
        // order they were received.
        return Long.compare(timestamp, o.timestamp);
    }

    public static class FromAccountBean {

        private String nickname;
        private String identity;    // teacher、assistant 或学员

        public String getNickname() {
            return nickname;
        }

        public String getIdentity() {
            return identity;
        }
    }

    public static class BodyBean {

        private String msg_type;    // TIMTextElem 或 TIMImageElem
        private MsgContentBean msg_content;

        public String getMsg_type() {
            return msg_type;
        }

        public MsgContentBean getMsg_content() {
            return msg_content;
        }

        public static class MsgContentBean {

            /**
             * Holds both text and images; msg_type decides which of the two carries the content.
             */
            private String text;
            private List<ImagesBean> images;

            public String getText() {
                return text;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public static class ImagesBean {

                private String url;
                private int width;
                private int height;

                public String getUrl() {
                    return url;
                }

                public int getWidth() {
                    return width;
                }

                public int getHeight() {
                    return height;
                }
            }
        }
    }
}
