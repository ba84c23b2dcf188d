// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout (TUIKit is a source
// module nobody publishes): the chat panel the app's layout declares. It lists, as "sender: text",
// the text messages that reach the IM stand-in for the conversation set by setChatInfo.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

/**
 * Appends each text element of messages for the conversation set by setChatInfo, then scrolls to
 * the last line. initDefault must run first because it creates the list. exitChat drops the
 * listener and the conversation. Unlike TUIKit's chat panel, this stub builds no input bar, loads
 * no message history and skips every element that is not text.
 */
public class ChatLayout extends LinearLayout {

    private ArrayAdapter<String> messages;
    private ListView messageList;
    private ChatInfo chatInfo;

    private final TIMMessageListener listener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage msg : msgs) {
                TIMConversation conversation = msg.getConversation();
                if (chatInfo == null || conversation == null || conversation.getType() != chatInfo.getType()
                        || !conversation.getPeer().equals(chatInfo.getId())) {
                    continue;
                }
                for (int i = 0; i < msg.getElementCount(); i++) {
                    TIMElem elem = msg.getElement(i);
                    if (elem instanceof TIMTextElem) {
                        messages.add(msg.getSender() + ": " + ((TIMTextElem) elem).getText());
                    }
                }
            }
            messageList.setSelection(messages.getCount() - 1);
            // Other listeners get the messages as well.
            return false;
        }
    };

    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initDefault() {
        setOrientation(VERTICAL);
        messageList = new ListView(getContext());
        messages = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        messageList.setAdapter(messages);
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo.getType() == TIMConversationType.Group) {
            GroupChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        }
        TIMManager.getInstance().addMessageListener(listener);
    }

    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(listener);
        chatInfo = null;
    }
}
