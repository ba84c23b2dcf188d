// Stand-in for AndroidVideoCache's com.danikula.videocache.HttpProxyCacheServer (no registry here
// serves com.danikula:videocache). The real server caches media through a local HTTP proxy; here
// the app plays the original address, so getProxyUrl hands the URL back unchanged.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        return url;
    }
}
