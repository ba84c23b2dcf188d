/*
 * Forwards the unbind confirmation button press to the owning PersonalInfoActivity's unbindWechat
 * request, ignoring which dialog or button fired.
 */
package com.braveren.papaedu.activity.user;

import android.content.DialogInterface;

class UnbindConfirmListener implements DialogInterface.OnClickListener {
    final PersonalInfoActivity activity;

    UnbindConfirmListener(final PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.unbindWechat();
    }
}
