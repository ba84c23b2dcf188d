/*
 * Builds ExoPlayer pieces that share one on-disk media cache. getDataSourceFactory layers a
 * CacheDataSource over a DefaultDataSourceFactory that uses the shared HTTP factory. The cache is
 * a SimpleCache in a downloads folder, indexed by an ExoDatabaseProvider. Each shared object is
 * created lazily under the class lock and kept for the process, so whichever context reaches them
 * first settles their location.
 */
package com.braveren.papaedu.utils;

import android.content.Context;
import android.os.Build;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * 视频缓存管理类
 */

public class ExoCacheManager {
    private static final boolean cacheEnabled = true;
    public static final boolean enableExtension = false;
    private static final String USER_AGENT = "papaedu/2.14.1 (Linux; Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.14.1";
    private static final String CACHE_DIR_NAME = "downloads";

    private static DatabaseProvider databaseProvider;
    private static Cache downloadCache;
    private static HttpDataSource.Factory httpFactory;
    private static DataSource.Factory cacheDataSourceFactory;
    private static File baseDir;

    private static CacheDataSource.Factory createCacheDataSourceFactory(DataSource.Factory upstreamFactory, Cache cache) {
        // With a null write sink factory the cache is only read: data fetched from upstream is not
        // stored. FLAG_IGNORE_CACHE_ON_ERROR sends a read to upstream after a cache error.
        CacheDataSource.Factory factory = (new CacheDataSource.Factory()).setCache(cache).setUpstreamDataSourceFactory(upstreamFactory).setCacheWriteDataSinkFactory(null).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        return factory;
    }


    public static RenderersFactory createRenderersFactory(Context context, boolean preferExtensionDecoders) {
        // Picks DefaultRenderersFactory's extension mode: 0 is off, 1 is on and 2 prefers
        // extension decoders. With enableExtension false, isExtensionRendererEnabled returns false
        // and the mode is 0.
        int extensionRendererMode = isExtensionRendererEnabled() ? (preferExtensionDecoders ? 2 : 1) : 0;
        return new DefaultRenderersFactory(context.getApplicationContext()).setExtensionRendererMode(extensionRendererMode);
    }

    /**
     * The cache-backed factory is built once from the application context so no activity is kept
     * alive.
     */
    public static synchronized DataSource.Factory getDataSourceFactory(Context context) {
        if (cacheDataSourceFactory == null) {
            Context applicationContext = context.getApplicationContext();
            // DefaultDataSourceFactory handles file, asset and content URIs itself and passes
            // network URIs to the shared HTTP factory.
            cacheDataSourceFactory = createCacheDataSourceFactory(new DefaultDataSourceFactory(applicationContext,
                    getHttpDataSourceFactory(applicationContext)),
                    getDownloadCache(applicationContext));
        }
        return cacheDataSourceFactory;
    }

    private static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(context);
        }
        return databaseProvider;
    }


    private static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            File cacheDir = new File(getCacheBaseDir(context), CACHE_DIR_NAME);
            // NoOpCacheEvictor never removes entries, so the folder only grows. SimpleCache allows
            // one instance per folder, which the null check keeps to a single instance.
            downloadCache = new SimpleCache(cacheDir, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return downloadCache;
    }

    private static synchronized File getCacheBaseDir(Context context) {
        // The assignment inside the condition tries external files first. Internal files are used
        // only when that returns null, and the chosen directory is kept.
        if (baseDir == null && (baseDir = context.getExternalFilesDir(null)) == null) {
            baseDir = context.getFilesDir();
        }
        return baseDir;
    }

    public static synchronized HttpDataSource.Factory getHttpDataSourceFactory(Context context) {
        if (httpFactory == null) {
            context.getApplicationContext();
            // Built with the library's default settings, then kept for every later caller.
            httpFactory = new DefaultHttpDataSource.Factory();
        }
        return httpFactory;
    }


    public static boolean isExtensionRendererEnabled() {
        // Both flags are compile-time constants, so as set this returns false.
        return cacheEnabled && ExoCacheManager.enableExtension;
    }

}
