// Stand-in for XBanner's SimpleBannerInfo (com.github.xiaohaibin:XBanner, not served here): a
// banner item with no title of its own.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
