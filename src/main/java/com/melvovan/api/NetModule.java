/*
 * Configures the OkHttp layer that the app's Retrofit services run on: one shared disk Cache, two
 * cache-header interceptors and six named clients. The "network", "networkV3" and "website"
 * clients add identifying headers to each request. They also rewrite each network response's
 * Cache-Control so the shared cache keeps it. The "cache" and "cacheV3" clients mark each request
 * only-if-cached, so it is answered from that same cache. The V3 pair sends a "Pref" header from
 * getIHPrefV3 in place of "IH-Pref", and the "iterable" client has no cache or authenticator.
 */
package com.melvovan.api;

import android.app.Application;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.Constants;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.logger.MelvoVanLogInterceptor;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.NetworkUtil;
import com.melvovan.util.RemoteConfigKt;
import com.melvovan.util.Utils;
import com.mobile.app.networkbase.ApiUtils;
import com.mobile.app.networkbase.logging.ApiTrackerInterceptor;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

@dagger.Module public class NetModule {

  /**
   * Kept across calls so every client built from this module instance reads from and writes to one
   * disk cache. It is created lazily by provideOkHttpCache.
   */
  private Cache sharedCache;

  // Provide the okhttp3 Cache object (size 'cachingMaxSizeBytes' in MB on the device's disk), using the given PreferenceManager.
  @Provides synchronized Cache provideOkHttpCache(Application application, PreferenceManager preferenceManager) {

    // The preference is read in megabytes, and with no PreferenceManager the constant default is
    // used. For example, a stored 10 gives 10 * 1024 * 1024 = 10485760 bytes.
    final int cacheSize = preferenceManager != null ?
        preferenceManager.getIntValue("cachingMaxSizeBytes", Constants.CACHE_MAX_SIZE_DEFAULT) : Constants.CACHE_MAX_SIZE_DEFAULT; // 10MB cache size

    // Only the first call sizes the cache; later calls return the same instance even if the
    // preference has changed. The method is synchronized so two first calls cannot each create a
    // Cache over the same directory.
    if (sharedCache == null) {
      sharedCache = new Cache(application.getCacheDir(), cacheSize * 1024 * 1024);
    }
    return sharedCache;
  }

  // Provide an interceptor that rewrites the cache headers of responses
  @Provides @Named("network") Interceptor providesWithCacheInterceptor(PreferenceManager preferenceManager) {
    return new Interceptor() {
      @Override public Response intercept(Chain chain) throws IOException {
        // Lets the request complete first, then replaces the caching headers the server sent so
        // OkHttp treats the response as cacheable.
        Response response = chain.proceed(chain.request());
        // re-write response header to force use of cache
        Response.Builder builder = (Object) response instanceof Response.Builder ?
            OkHttp3Instrumentation.newBuilder((Response.Builder) (Object) response) :
            response.newBuilder();

        return builder
            .header("Cache-Control", "public, max-age="
                + preferenceManager.getIntValue("cachingExpirationLengthHours", 2))
            .removeHeader("Pragma")
            .build();
      }
    };
  }

  // cache only
  @Provides @Named("cache") Interceptor providesCacheInterceptor(PreferenceManager preferenceManager) {
    return new Interceptor() {
      @Override public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // only-if-cached stops OkHttp from using the network, and without a usable cached copy
        // OkHttp answers with a 504 response. max-stale is the preference times 86400, so the
        // default 2 accepts entries up to 172800 seconds past expiry.
        requestBuilder.header("Cache-Control", "private, only-if-cached, max-stale="
            + preferenceManager.getIntValue("cachingExpirationLengthHours", 2) * 86400);
        // builder is always a Request.Builder here, so the request is built through
        // OkHttp3Instrumentation.build.
        return chain.proceed(!(requestBuilder instanceof Request.Builder)
            ? requestBuilder.build()
            : OkHttp3Instrumentation.build(requestBuilder));
      }
    };
  }

  // Provide the OkHttpClient that can be used by Retrofit objects
  @Provides @Named("network") OkHttpClient providesOkHttpClient(Cache cache,
      @Named("network") Interceptor with_cache_interceptor, Application application) {

    // Application interceptors run in the order added: headers first, then the
    // IllegalArgumentException retry, then logging and tracking, each seeing the previous one's
    // request. The network interceptor sits after the cache layer, so the response it rewrites is
    // the one the cache stores. The authenticator is asked for credentials when a response comes
    // back 401.
    OkHttpClient.Builder okHttpBuilder =
        new OkHttpClient.Builder().cache(cache)
            .authenticator(new TokenAuthenticator(application))
            .addInterceptor(new Interceptor() {
              @Override public Response intercept(Chain chain) throws IOException {
                // addHeader appends, so a header already set by the Retrofit interface is kept and
                // a second value is added beside it. IH-Pref, User-Agent and the x- ids are
                // computed per request, so changes in preferences show up without rebuilding the
                // client.
                Request.Builder builder = chain.request()
                    .newBuilder()
                    .addHeader("Platform", "android")
                    .addHeader("RegionType", "GLOBAL")
                    .addHeader("AppV", NetworkUtil.getAppVersionCodeString(application))
                    .addHeader("IH-Pref", BaseActivity.getIHPref(PreferenceManager.getInstance()))
                    .addHeader("Track", "")
                    .addHeader("User-Agent", getCustomClientUserAgent(application))
                    .addHeader("x-request-id", ApiUtils.Companion.getRequestID())
                    .addHeader("x-application-id", ApiUtils.Companion.getApplicationID())
                    .addHeader("x-device-id", ApiUtils.Companion.getDeviceID(application));
                return chain.proceed(!(builder instanceof Request.Builder)
                    ? builder.build()
                    : OkHttp3Instrumentation.build(builder));
              }
            })
            .addNetworkInterceptor(new Interceptor() {
              @Override public Response intercept(Chain chain) throws IOException {
                // Rewrites the server response before the cache layer stores it. The stored copy
                // carries this Cache-Control (max-age=2 with the default preference) and an
                // IH-Pref header computed from current preferences.
                Response response = chain.proceed(chain.request());
                // re-write response header to force use of cache
                Response.Builder builder = (Object) response instanceof Response.Builder ?
                    OkHttp3Instrumentation.newBuilder((Response.Builder) (Object) response) :
                    response.newBuilder();

                return builder.header("Cache-Control", "public, max-age="
                        + PreferenceManager.getInstance().getIntValue("cachingExpirationLengthHours", 2))
                    .addHeader("IH-Pref", BaseActivity.getIHPref(PreferenceManager.getInstance()))
                    .removeHeader("Pragma")
                    .build();
              }
            })
            .addInterceptor(chain -> {
              // Catches only IllegalArgumentException from the rest of the chain and logs the URL
              // and the exception. It then retries the same request once with FORCE_NETWORK so the
              // cache is bypassed, and a second failure propagates to the caller.
              try {
                return chain.proceed(chain.request());
              } catch (IllegalArgumentException e) {
                Utils.setLog("IllegalArgumentException", "Interceptor.intercept",
                    "url = " + chain.request().url());
                AnalyticsUtil.getInstance().logException(e);
                Request.Builder requestBuilder =
                    chain.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK);
                return chain.proceed(
                    !(requestBuilder instanceof Request.Builder) ? requestBuilder.build()
                        : OkHttp3Instrumentation.build(requestBuilder));
              }
            })
            .addInterceptor(new MelvoVanLogInterceptor())
            .addInterceptor(new ApiTrackerInterceptor())
            .connectTimeout(Constants.CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(Constants.SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
    return okHttpBuilder.build();
  }

  // Provide the OkHttpClient that can be used by Retrofit objects
  @Provides @Named("cache") OkHttpClient providesCacheOkHttpClient(Cache cache,
      @Named("cache") Interceptor cacheInterceptor, Application application) {
    // No network interceptor is added, so nothing is rewritten on the way in. With only-if-cached,
    // each response comes from the shared cache filled by the network clients, or is a 504 when no
    // cached copy fits.
    OkHttpClient.Builder okHttpBuilder =
        new OkHttpClient.Builder().cache(cache)
            .authenticator(new TokenAuthenticator(application))
            .addInterceptor(new Interceptor() {
              @Override public Response intercept(Chain chain) throws IOException {
                // header() replaces any Cache-Control the Retrofit interface set, using the same
                // preference times 86400 max-stale rule as the cache interceptor. The identifying
                // headers are appended as in the network client, but no User-Agent is added, so
                // OkHttp's own value is sent.
                Request.Builder builder = chain.request()
                    .newBuilder()
                    .header("Cache-Control", "private, only-if-cached, max-stale="
                        + PreferenceManager.getInstance().getIntValue("cachingExpirationLengthHours", 2) * 86400)
                    .addHeader("Platform", "android")
                    .addHeader("RegionType", "GLOBAL")
                    .addHeader("AppV", NetworkUtil.getAppVersionCodeString(application))
                    .addHeader("IH-Pref", BaseActivity.getIHPref(PreferenceManager.getInstance()))
                    .addHeader("Track", "")
                    .addHeader("x-request-id", ApiUtils.Companion.getRequestID())
                    .addHeader("x-application-id", ApiUtils.Companion.getApplicationID())
                    .addHeader("x-device-id", ApiUtils.Companion.getDeviceID(application));
                return chain.proceed(!(builder instanceof Request.Builder)
                    ? builder.build()
                    : OkHttp3Instrumentation.build(builder));
              }
            })
            .addInterceptor(new ApiTrackerInterceptor())
            .connectTimeout(Constants.CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(Constants.SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
    return okHttpBuilder.build();
  }

  // Provide the OkHttpClient that can be used by Retrofit objects
  @Provides @Named("networkV3") OkHttpClient providesOkHttpClientV3(Cache cache,
      @Named("network") Interceptor with_cache_interceptor, Application application) {
    // Same chain as the network client except there is no IllegalArgumentException retry, and the
    // preference header is sent as Pref from getIHPrefV3.
    OkHttpClient.Builder okHttpBuilder =
        new OkHttpClient.Builder().cache(cache)
            .authenticator(new TokenAuthenticator(application))
            .addInterceptor(new Interceptor() {
              @Override public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request()
                    .newBuilder()
                    .addHeader("Platform", "android")
                    .addHeader("RegionType", "GLOBAL")
                    .addHeader("AppV", NetworkUtil.getAppVersionCodeString(application))
                    .addHeader("Pref", BaseActivity.getIHPrefV3(PreferenceManager.getInstance()))
                    .addHeader("Track", "")
                    .addHeader("User-Agent", getCustomClientUserAgent(application))
                    .addHeader("x-request-id", ApiUtils.Companion.getRequestID())
                    .addHeader("x-application-id", ApiUtils.Companion.getApplicationID())
                    .addHeader("x-device-id", ApiUtils.Companion.getDeviceID(application));
                return chain.proceed(!(builder instanceof Request.Builder)
                    ? builder.build()
                    : OkHttp3Instrumentation.build(builder));
              }
            })
            .addNetworkInterceptor(new Interceptor() {
              @Override public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // re-write response header to force use of cache
                Response.Builder builder = (Object) response instanceof Response.Builder ?
                    OkHttp3Instrumentation.newBuilder((Response.Builder) (Object) response) :
                    response.newBuilder();

                // Gives the stored response the same Cache-Control as the other network clients
                // and attaches the V3 Pref header instead of IH-Pref.
                return builder.header("Cache-Control", "public, max-age="
                        + PreferenceManager.getInstance().getIntValue("cachingExpirationLengthHours", 2))
                    .addHeader("Pref", BaseActivity.getIHPrefV3(PreferenceManager.getInstance()))
                    .removeHeader("Pragma")
                    .build();
              }
            })
            .addInterceptor(new MelvoVanLogInterceptor())
            .addInterceptor(new ApiTrackerInterceptor())
            .connectTimeout(Constants.CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(Constants.SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
    return okHttpBuilder.build();
  }

  // Provide the OkHttpClient that can be used by Retrofit objects
  @Provides @Named("cacheV3") OkHttpClient providesCacheOkHttpClientV3(Cache cache,
      @Named("cache") Interceptor cacheInterceptor, Application application) {
    OkHttpClient.Builder okHttpBuilder =
        new OkHttpClient.Builder().cache(cache)
            .authenticator(new TokenAuthenticator(application))
            .addInterceptor(new Interceptor() {
              @Override public Response intercept(Chain chain) throws IOException {
                // Cache-only counterpart of the V3 client: the same only-if-cached and max-stale
                // rule as the cache client, Pref instead of IH-Pref, and no logging interceptor.
                Request.Builder builder = chain.request()
                    .newBuilder()
                    .header("Cache-Control", "private, only-if-cached, max-stale="
                        + PreferenceManager.getInstance().getIntValue("cachingExpirationLengthHours", 2) * 86400)
                    .addHeader("Platform", "android")
                    .addHeader("RegionType", "GLOBAL")
                    .addHeader("AppV", NetworkUtil.getAppVersionCodeString(application))
                    .addHeader("Pref", BaseActivity.getIHPrefV3(PreferenceManager.getInstance()))
                    .addHeader("Track", "")
                    .addHeader("x-request-id", ApiUtils.Companion.getRequestID())
                    .addHeader("x-application-id", ApiUtils.Companion.getApplicationID())
                    .addHeader("x-device-id", ApiUtils.Companion.getDeviceID(application));
                return chain.proceed(!(builder instanceof Request.Builder)
                    ? builder.build()
                    : OkHttp3Instrumentation.build(builder));
              }
            })
            .addInterceptor(new ApiTrackerInterceptor())
            .connectTimeout(Constants.CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(Constants.SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
    return okHttpBuilder.build();
  }

  // Provide the OkHttpClient that can be used by Retrofit objects
  @Provides @Named("website") OkHttpClient providesWebsiteOkHttpClient(Cache cache,
      @Named("network") Interceptor with_cache_interceptor, Application application) {
    OkHttpClient.Builder okHttpBuilder =
        new OkHttpClient.Builder().cache(cache)
            .authenticator(new TokenAuthenticator(application))
            .addInterceptor(new Interceptor() {
              @Override public Response intercept(Chain chain) throws IOException {
                // Matches the network client minus the IllegalArgumentException retry. The
                // User-Agent comes straight from getHttpUserAgent and never from the remote-config
                // custom agent.
                Request.Builder builder = chain.request()
                    .newBuilder()
                    .addHeader("Platform", "android")
                    .addHeader("RegionType", "GLOBAL")
                    .addHeader("AppV", NetworkUtil.getAppVersionCodeString(application))
                    .addHeader("IH-Pref", BaseActivity.getIHPref(PreferenceManager.getInstance()))
                    .addHeader("Track", "")
                    .addHeader("User-Agent", getHttpUserAgent())
                    .addHeader("x-request-id", ApiUtils.Companion.getRequestID())
                    .addHeader("x-application-id", ApiUtils.Companion.getApplicationID())
                    .addHeader("x-device-id", ApiUtils.Companion.getDeviceID(application));
                return chain.proceed(!(builder instanceof Request.Builder)
                    ? builder.build()
                    : OkHttp3Instrumentation.build(builder));
              }
            })
            .addNetworkInterceptor(new Interceptor() {
              @Override public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // re-write response header to force use of cache
                Response.Builder builder = (Object) response instanceof Response.Builder ?
                    OkHttp3Instrumentation.newBuilder((Response.Builder) (Object) response) :
                    response.newBuilder();

                // As in the network client, the rewritten response is what the shared cache
                // stores.
                return builder.header("Cache-Control", "public, max-age="
                        + PreferenceManager.getInstance().getIntValue("cachingExpirationLengthHours", 2))
                    .addHeader("IH-Pref", BaseActivity.getIHPref(PreferenceManager.getInstance()))
                    .removeHeader("Pragma")
                    .build();
              }
            })
            .addInterceptor(new MelvoVanLogInterceptor())
            .addInterceptor(new ApiTrackerInterceptor())
            .connectTimeout(Constants.CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(Constants.SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
    return okHttpBuilder.build();
  }

  /**
   * Has no cache and no authenticator, so requests always go to the network and a 401 is returned
   * to the caller unchanged.
   */
  @Provides @Named("iterable") OkHttpClient providesIterableOkHttpClient() {
    try {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // Adds the Api_Key header to each outgoing request before the tracking interceptor runs.
      builder.addInterceptor(new Interceptor() {
        @Override public Response intercept(Chain chain) throws IOException {
          Request.Builder builder = chain.request()
              .newBuilder()
              .addHeader("Api_Key", "YOUR_ITERABLE_API_KEY");
          return chain.proceed(!(builder instanceof Request.Builder)
              ? builder.build()
              : OkHttp3Instrumentation.build(builder));
        }
      });
      builder.addInterceptor(new ApiTrackerInterceptor());
      builder.connectTimeout(Constants.CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS);
      builder.readTimeout(Constants.SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
      return builder.build();
    } catch (Exception e) {
      // Any exception while building is rethrown unchecked, so the provision fails instead of
      // returning null.
      throw new RuntimeException(e);
    }
  }

  /**
   * Remote config picks the format. When it is enabled, the agent is the platform, region and app
   * version code joined by spaces, e.g. "android GLOBAL 123" for version code string 123.
   * Otherwise the runtime's http.agent property is used.
   */
  private String getCustomClientUserAgent(Application application) {
    if (RemoteConfigKt.isCustomApiUserAgentEnabled()) {
      final String userAgent = String.format("%s %s %s",
          "android", "GLOBAL",
          NetworkUtil.getAppVersionCodeString(application));
      Timber.d("Set User Agent Type, custom client: %s", userAgent);
      return userAgent;
    }
    return getHttpUserAgent();
  }

  private String getHttpUserAgent() {
    // Read on every call, so the value is whatever the runtime reports at that moment; it is
    // logged at debug level before it is returned.
    String userAgent = System.getProperty("http.agent");
    Timber.d("Set User Agent Type, HTTP: %s", userAgent);
    return userAgent;
  }
}
