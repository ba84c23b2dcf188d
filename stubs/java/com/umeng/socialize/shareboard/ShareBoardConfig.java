// Stand-in for Umeng Share's com.umeng.socialize.shareboard.ShareBoardConfig (share-board, not
// served here): how the share board looks.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    private boolean indicatorVisible = true;

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        this.indicatorVisible = visible;
        return this;
    }
}
