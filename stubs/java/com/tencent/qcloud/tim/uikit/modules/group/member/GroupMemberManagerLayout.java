// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberManagerLayout
// (TUIKit is a source module nobody publishes): a title bar over the list of a group's members,
// one line per member account.
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/**
 * Puts each member's account on its own plain text line, and sets the title bar to the bare member
 * count. A null group clears the list but keeps the old title. TUIKit's layout shows members in a
 * grid with avatars.
 */
public class GroupMemberManagerLayout extends LinearLayout {
    private TextView titleBar;
    private LinearLayout memberList;

    public GroupMemberManagerLayout(Context context) {
        super(context);
        init();
    }

    public GroupMemberManagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupMemberManagerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        titleBar = new TextView(getContext());
        memberList = new LinearLayout(getContext());
        memberList.setOrientation(VERTICAL);
        addView(titleBar);
        addView(memberList);
    }

    public TextView getTitleBar() {
        return titleBar;
    }

    public void setDataSource(GroupInfo groupInfo) {
        memberList.removeAllViews();
        if (groupInfo == null) {
            return;
        }
        titleBar.setText(String.valueOf(groupInfo.getMemberCount()));
        for (GroupMemberInfo member : groupInfo.getMemberDetails()) {
            TextView line = new TextView(getContext());
            line.setText(member.getAccount());
            memberList.addView(line);
        }
    }
}
