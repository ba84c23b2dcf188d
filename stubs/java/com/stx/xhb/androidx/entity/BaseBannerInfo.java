// Stand-in for XBanner's BaseBannerInfo (com.github.xiaohaibin:XBanner, not served here): what a
// banner item gives the banner: its image and its title.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
