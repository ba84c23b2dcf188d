// Stand-in for GeeTest OneLogin's com.geetest.onelogin.config.OneLoginThemeConfig: the look of the
// SDK's authorization page, which the stand-in doesn't draw.
package com.geetest.onelogin.config;

public class OneLoginThemeConfig {

    public static class Builder {
        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig();
        }
    }
}
