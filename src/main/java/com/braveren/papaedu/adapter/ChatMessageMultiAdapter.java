/*
 * Binds chat-room messages through two view types, text and image, chosen by each entity's item
 * type. Both types put the sender's nickname in the name view. Senders whose identity is "teacher"
 * or "assistant" get a rounded label in front of the nickname. Text messages use an optional
 * colour override set through setTextColor. Image messages size their view from the third entry of
 * the message's image list and load it with Glide. Taps on the image view go to the item-child
 * click listener.
 */
package com.braveren.papaedu.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.view.RoundImageView;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.utils.RoundBackGroundColorSpan;

import java.util.List;

public class ChatMessageMultiAdapter extends BaseMultiItemQuickAdapter<ChatRoomMessageEntity, BaseViewHolder> {

    /**
     * 0 means no override, so convert falls back to AppConfig.TEXT_LIGHT_COLOR. A caller cannot
     * choose colour value 0 itself.
     */
    private int textColor;

    public ChatMessageMultiAdapter(List<ChatRoomMessageEntity> data) {
        super(data);
        // Each item type is mapped to its layout. An item whose type is not registered here has no
        // layout to bind.
        addItemType(ChatRoomMessageEntity.ITEM_TYPE_TEXT,R.layout.item_chat_message_text);
        addItemType(ChatRoomMessageEntity.ITEM_TYPE_IMAGE,R.layout.item_chat_message_image);

        // Image taps are reported as child clicks so the host screen can act on the tapped
        // message.
        addChildClickViewIds(R.id.msg_content_image_iv);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatRoomMessageEntity item) {
        String nickname = item.getMessageBean().getFrom_account().getNickname();
        String identityPrefix = "";
        // Identity is compared exactly: "teacher" maps to "老师" and "assistant" maps to "助教". Any
        // other identity, including null, gets no label.
        if (TextUtils.equals(item.getMessageBean().getFrom_account().getIdentity(),"teacher")){
            identityPrefix = "老师";
        }else if (TextUtils.equals(item.getMessageBean().getFrom_account().getIdentity(),"assistant")){
            identityPrefix = "助教";
        }

        switch (item.getItemType()){
            case ChatRoomMessageEntity.ITEM_TYPE_TEXT:
                if (!TextUtils.isEmpty(identityPrefix)){
                    // For a teacher named Nick the text is "老师  Nick", and the span covers indices
                    // 0 to 2, the label only.
                    SpannableString spannableString = new SpannableString(identityPrefix + "  " + nickname);
                    RoundBackGroundColorSpan colorTagSpan = new RoundBackGroundColorSpan(Color.parseColor("#FFE2FDE1"), AppConfig.GREEN_COLOR);
                    spannableString.setSpan(colorTagSpan, 0, identityPrefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.msg_user_name_tv,spannableString);
                }else {
                    helper.setText(R.id.msg_user_name_tv,nickname);
                }

                TextView textView = helper.getView(R.id.msg_content_text_tv);
                // The colour is applied on every bind, so recycled text views never keep an older
                // colour.
                if (textColor != 0){
                    textView.setTextColor(textColor);
                }else {
                    textView.setTextColor(AppConfig.TEXT_LIGHT_COLOR);
                }
                FaceManager.handlerEmojiText(textView, item.getMessageBean().getBody().getMsg_content().getText());
                break;
            case ChatRoomMessageEntity.ITEM_TYPE_IMAGE:
                if (!TextUtils.isEmpty(identityPrefix)){
                    SpannableString spannableString = new SpannableString(identityPrefix + "  " + nickname);
                    RoundBackGroundColorSpan colorTagSpan = new RoundBackGroundColorSpan(Color.parseColor("#FFE2FDE1"), AppConfig.GREEN_COLOR);
                    spannableString.setSpan(colorTagSpan, 0, identityPrefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.msg_user_name_tv,spannableString);
                }else {
                    helper.setText(R.id.msg_user_name_tv,nickname);
                }

                RoundImageView imageIv = helper.getView(R.id.msg_content_image_iv);
                ViewGroup.LayoutParams lp = imageIv.getLayoutParams();
                // The images list must have at least three entries, or get(2) throws
                // IndexOutOfBoundsException. Its width and height are written straight into the
                // layout params as pixel sizes.
                lp.width = item.getMessageBean().getBody().getMsg_content().getImages().get(2).getWidth();
                lp.height = item.getMessageBean().getBody().getMsg_content().getImages().get(2).getHeight();
                imageIv.setLayoutParams(lp);

                Glide.with(MyApplication.Companion.getContextProperty())
                        .load(item.getMessageBean().getBody().getMsg_content().getImages().get(2).getUrl())
                        .apply(MyApplication.placeholderOptions)
                        .into(imageIv);
                break;
        }
    }

    /**
     * Only stores the colour. Rows that are already bound pick it up only after the caller
     * triggers a rebind.
     */
    public void setTextColor(int color){
        this.textColor = color;
    }
}
