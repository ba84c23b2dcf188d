// Stand-in for Umeng Share's com.umeng.socialize.UMShareAPI (share-core, not served here). With no
// share client on this device no share is ever waiting for a result, so there is nothing to relay
// or release.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
