/*
 * Builds one shared OkHttpClient when constructed and hands out Retrofit-backed API interfaces
 * that all use it. Every request through that client is logged, gets headers from ApiUtils (plus
 * BFF pre-API headers when the host is a BFF host), has its Cache-Control max-age copied onto GET
 * responses, and goes to TokenAuthenticator on a 401. Each API getter reads a base URL from
 * PreferenceManager or Paths and passes it to getApi, which builds a Gson and RxJava2 Retrofit;
 * only categoryV2ApiOfFlashDeal goes through getJacksonConverterApi instead. getInstance keeps a
 * single instance built from the application context.
 */
package com.mobile.app.networkbase

import android.content.Context

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.google.gson.GsonBuilder
import com.melvovan.api.NullOnEmptyConverterFactory
import com.melvovan.api.SecureCheckoutApiInterface
import com.melvovan.api.SecureCheckoutWebsiteInterface
import com.melvovan.api.TokenAuthenticator
import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.Constants
import com.melvovan.classes.Paths
import com.melvovan.classes.PreferenceManager
import com.melvovan.logger.MelvoVanLogInterceptor
import com.melvovan.refactor.api.Ugc2Api
import com.mobile.app.api.AddressApi
import com.mobile.app.api.BffApi
import com.mobile.app.api.CartApi
import com.mobile.app.api.CartApiR
import com.mobile.app.api.CatalogV3Api
import com.mobile.app.api.CommsPreferenceApi
import com.mobile.app.api.CssApi
import com.mobile.app.api.CustomerApi
import com.mobile.app.api.CustomsInformationApi
import com.mobile.app.api.DataScienceApi
import com.mobile.app.api.LoginInterface
import com.mobile.app.api.OrderReviewApi
import com.mobile.app.api.PaymentApi
import com.mobile.app.api.PaymentMethodApi
import com.mobile.app.api.SecureUgcApi
import com.mobile.app.api.ShippingMethodApi
import com.mobile.app.api.external.IterableApi
import com.mobile.app.api.legacy.CatalogV2Api
import com.mobile.app.api.legacy.MyAccountV2Api
import com.mobile.app.networkbase.logging.ApiTrackerInterceptor

import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.KoinComponent

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * The header interceptor reads this context property on every request, so assigning a new context
 * changes the headers of later requests.
 */
open class ApiService(var context: Context) : KoinComponent {

    /**
     * Set once in init and passed to every Retrofit built below, so all API interfaces share its
     * interceptors, authenticator and timeouts.
     */
    var okHttpClient: OkHttpClient

    /**
     * Looks up the enum constant by the upper-cased method name, e.g. "post" gives HttpType.POST;
     * a method with no matching constant makes valueOf throw IllegalArgumentException.
     */
    private fun getHttpType(request: Request): Constants.HttpType {
        return Constants.HttpType.valueOf(
            request.method().toString().uppercase(Locale.US)
        )
    }

    init {

        val melvoVanLogInterceptor = MelvoVanLogInterceptor()
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        val apiLoggingInterceptor = HttpLoggingInterceptor()
        apiLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)

        // Application interceptors run in the order added: RequestLogInterceptor logs the URL
        // before the header interceptor adds headers, and the interceptors added after it see the
        // request with those headers.
        val builder = OkHttpClient.Builder()
            .addInterceptor(RequestLogInterceptor)
            .addInterceptor { chain ->
                val request = chain.request()
                val builder = request.newBuilder()

                // Only the host is matched, by substring; e.g. a host containing "bff-api" gets
                // BFF pre-API headers, and any other host passes null.
                val apiEndpoint = request.url().host()

                // Get bff api headers
                val bffHeaders = if (apiEndpoint.contains("bff.app")
                    || apiEndpoint.contains("bff-app")
                    || apiEndpoint.contains("bff-api")
                ) {
                    ApiUtils.getBffPreApiHeaders(context)
                } else {
                    null
                }

                // Removing before adding makes each returned header replace any value the request
                // already had under that name instead of sending both.
                ApiUtils.getFullApiHeaders(
                    context,
                    request.url().toString(),
                    bffHeaders,
                    getHttpType(request)
                ).forEach { (headerName, headerValue) ->
                    builder.removeHeader(headerName).addHeader(headerName, headerValue)
                }

                chain.proceed(builder.build())
            }
            .addNetworkInterceptor(CacheHeaderInterceptor)
            .addInterceptor(apiLoggingInterceptor)
            .addInterceptor(ApiTrackerInterceptor())
            .addInterceptor(melvoVanLogInterceptor)
            .authenticator(TokenAuthenticator(MelvoVanApplication.get(context)))

        // 1000 * 60 = 60000 ms, so connecting and each read may take up to 60 seconds.
        builder.connectTimeout((1000 * 60).toLong(), TimeUnit.MILLISECONDS)
        builder.readTimeout((1000 * 60).toLong(), TimeUnit.MILLISECONDS)
        okHttpClient = builder.build()
    }

    /**
     * Each read of this property builds a new Retrofit and proxy over the shared client. A "/" is
     * appended because Retrofit rejects a base URL whose path doesn't end in "/".
     */
    open val myAccountV2Api: MyAccountV2Api get() {
        val domain = Paths.getDomainSecureMyAccountApiUrl()
        return getApi(MyAccountV2Api::class.java, domain + "/", true, true)
    }

    val bffApi: BffApi get() {
        val bffApiDomain = PreferenceManager.getInstance().getBffDomain()
        return getApi(BffApi::class.java, "$bffApiDomain/", true, true)
    }

    open fun getUgcApi2(): Ugc2Api {
        val ugcApiUrl = PreferenceManager.getInstance().getUgcApiUrl()
        return getApi(Ugc2Api::class.java, "$ugcApiUrl/", true, true)
    }

    /**
     * The stored checkout web domain is used as is, with no "/" added, so any path it has must
     * already end in "/".
     */
    val customerApi: CustomerApi get() {
        val checkoutWebDomain = PreferenceManager.getInstance().getCheckoutWebDomain()
        return getApi(CustomerApi::class.java, checkoutWebDomain, true, true)
    }

    fun getAddressApi(): AddressApi {
        val checkoutWebDomain = PreferenceManager.getInstance().getCheckoutWebDomain()
        return getApi(AddressApi::class.java, checkoutWebDomain, true, true)
    }

    fun getShippingMethodApi(): ShippingMethodApi {
        val checkoutWebDomain = PreferenceManager.getInstance().getCheckoutWebDomain()
        return getApi(ShippingMethodApi::class.java, checkoutWebDomain, true, true)
    }

    fun getOrderReviewApi(): OrderReviewApi {
        val checkoutWebDomain = PreferenceManager.getInstance().getCheckoutWebDomain()
        return getApi(OrderReviewApi::class.java, checkoutWebDomain, true, true)
    }

    open val customsInformationApi: CustomsInformationApi get() {
        val checkoutWebDomain = PreferenceManager.getInstance().getCheckoutWebDomain()
        return getApi(CustomsInformationApi::class.java, checkoutWebDomain, true, true)
    }

    /**
     * Uses the checkout API domain; getNewCartApiR builds the same CartApiR interface against the
     * checkout web domain instead.
     */
    open fun getCartApi(): CartApi {
        val checkoutApiDomain = PreferenceManager.getInstance().getCheckoutApiDomain()
        return getApi(CartApi::class.java, checkoutApiDomain, true, true)
    }

    open fun getCartApiR(): CartApiR {
        val checkoutApiDomain = PreferenceManager.getInstance().getCheckoutApiDomain()
        return getApi(CartApiR::class.java, checkoutApiDomain, true, true)
    }

    open fun getNewCartApiR(): CartApiR {
        val checkoutWebDomain = PreferenceManager.getInstance().getCheckoutWebDomain()
        return getApi(
            CartApiR::class.java,
            checkoutWebDomain,
            true,
            true
        )
    }

    val paymentMethodApi: PaymentMethodApi get() {
        val checkoutWebDomain = PreferenceManager.getInstance().getCheckoutWebDomain()
        return getApi(PaymentMethodApi::class.java, checkoutWebDomain, true, true)
    }

    val paymentApi: PaymentApi get() {
        val paymentApiDomain = PreferenceManager.getInstance().getPaymentApiDomain()
        return getApi(PaymentApi::class.java, paymentApiDomain, true, true)
    }

    /**
     * Same interface as categoryV2ApiOfFlashDeal and the same domain, but it parses responses with
     * Gson rather than Jackson.
     */
    val catalogV2Api: CatalogV2Api get() {
        val domain = Paths.getDomainCatalogApiUrl()
        return getApi(CatalogV2Api::class.java, domain + "/", true, true)
    }

    val catalogV3Api: CatalogV3Api get() {
        val catalogV3ApiDomain = PreferenceManager.getInstance().getCatalogV3ApiDomain()
        return getApi(CatalogV3Api::class.java, catalogV3ApiDomain, true, true)
    }

    fun getCssApi(): CssApi {
        val cssApiDomain = PreferenceManager.getInstance().getCssApiDomain()
        return getApi(CssApi::class.java, cssApiDomain, true, true)
    }

    val dataScienceApi: DataScienceApi get() {
        return getApi(DataScienceApi::class.java, Paths.getDataScienceApiUrl(), true, true)
    }

    /**
     * The only getter whose base URL is a fixed constant rather than a value read at call time.
     */
    val iterableApi: IterableApi get() {
        return getApi(IterableApi::class.java, Paths.ITERABLE_API_BASE_URL, true, true)
    }

    val secureUgcApi: SecureUgcApi get() {
        val userGeneratedContentSubdomain = Paths.getUserGeneratedContentSubdomain()
        return getApi(SecureUgcApi::class.java, userGeneratedContentSubdomain, true, true)
    }

    open val secureMyAccountApi: SecureMyAccountApiInterface get() {
        val domain = Paths.getDomainSecureMyAccountApiUrl()
        return getApi(SecureMyAccountApiInterface::class.java, domain + "/", true, true)
    }

    fun getSecureCheckoutApi(): SecureCheckoutApiInterface {
        val domain = Paths.getDomainSecureCheckoutApiUrl()
        return getApi(SecureCheckoutApiInterface::class.java, domain + "/", true, true)
    }

    fun getSecureCheckoutWebsiteApi(): SecureCheckoutWebsiteInterface {
        val domain = Paths.getSecureCheckoutWebUrl()
        return getApi(SecureCheckoutWebsiteInterface::class.java, domain, true, true)
    }

    /**
     * Shares the secure checkout web URL with getSecureCheckoutWebsiteApi; only the interface
     * differs.
     */
    fun getSecureLoginApi(): LoginInterface {
        val domain = Paths.getSecureCheckoutWebUrl()
        return getApi(LoginInterface::class.java, domain, true, true)
    }

    open val commsPreferenceApi: CommsPreferenceApi get() {
        val commsPreferenceDomain = PreferenceManager.getInstance().getCommsPreferenceDomain()
        return getApi(CommsPreferenceApi::class.java, commsPreferenceDomain, true, true)
    }

    /**
     * Each call builds a new Retrofit over okHttpClient; the converter and RxJava2 call adapter
     * are added only when their flags are true, and every caller here passes true for both.
     */
    private fun <T> getApi(
        clazz: Class<T>,
        domain: String,
        isAddGsonConverterFactory: Boolean,
        isAddRxJava2CallAdapterFactory: Boolean
    ): T {
        val mapper = ObjectMapper()
        mapper.registerModule(KotlinModule())
        mapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

        // Use customized gson
        val gsonBuilder = GsonBuilder().setLenient()
        val gson = gsonBuilder.create()

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(domain)
            .client(okHttpClient)

        if (isAddGsonConverterFactory) {
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
        }

        if (isAddRxJava2CallAdapterFactory) {
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }

        return retrofitBuilder.build().create(clazz)
    }

    /**
     * Each read builds a new Jackson-backed CatalogV2Api, with a "/" appended to the catalog
     * domain.
     */
    val categoryV2ApiOfFlashDeal: CatalogV2Api get() {
        val domain = Paths.getDomainCatalogApiUrl()
        return getJacksonConverterApi(CatalogV2Api::class.java, domain + "/")
    }

    private fun <T> getJacksonConverterApi(
        clazz: Class<T>,
        domain: String
    ): T {
        val mapper = ObjectMapper()
        mapper.registerModule(KotlinModule())
        // A lone JSON value where a list is expected is wrapped into a one-element list, e.g.
        // {"id":1} read as List<Item> gives one item, and fields the Kotlin class lacks are
        // ignored rather than failing.
        mapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(domain)
            .client(okHttpClient)
        // Retrofit asks converter factories in the order added and uses the first that returns a
        // converter, so NullOnEmptyConverterFactory is asked before Jackson.
        retrofitBuilder.addConverterFactory(NullOnEmptyConverterFactory())
        retrofitBuilder.addConverterFactory(JacksonConverterFactory.create(mapper))
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        return retrofitBuilder.build().create(clazz)
    }

    companion object {
        /**
         * Null until the first getInstance call, after which the same object is returned.
         */
        private var instance: ApiService? = null

        /**
         * The first call creates the instance from MelvoVanApplication.get(context). Later calls
         * ignore their context and return that same instance.
         */
        fun getInstance(context: Context): ApiService {
            if (instance == null) {
                instance = ApiService(MelvoVanApplication.get(context))
            }
            return instance!!
        }
    }
}
