/*
 * Declares the version 2 catalog, blog and product endpoints as a Retrofit service, so each method
 * becomes an HTTP GET on a path relative to the configured base URL. Most methods return a Call
 * that sends nothing until the caller executes or enqueues it, while getLiveChat returns an RxJava
 * Single that sends the request on subscription. Bodies are converted into the listed model types,
 * except getDailyDeals, which returns the raw body.
 */
package com.melvovan.api.catalog.v2;

import com.melvovan.activities.checkout.orderreceipt.model.CustomersAlsoBoughtModel;
import com.melvovan.api.catalog.v2.models.GetLiveChatResponse;
import com.melvovan.api.catalog.v2.models.HealthTopic;
import com.melvovan.api.catalog.v2.models.ProductCategories;
import com.melvovan.api.catalog.v2.models.ProductDetailJsonModel;
import com.melvovan.api.catalog.v2.models.ProductInfo;
import com.melvovan.api.catalog.v2.models.SalesTrendJsonModel;
import com.melvovan.api.catalog.v2.models.TrendingModel;
import com.melvovan.api.catalog.v2.models.banners.Banners;
import com.melvovan.api.catalog.v2.models.bestsellers.BestSeller;
import com.melvovan.api.catalog.v2.models.blogcategories.BlogCategories;
import com.melvovan.api.catalog.v2.models.brands.BrandsList;
import com.melvovan.api.catalog.v2.models.brandsoftheweek.BrandsOfTheWeek;
import com.melvovan.api.catalog.v2.models.flashdeals.FlashDeals;
import com.melvovan.catalog.AllHashTagStoresResponse;
import com.melvovan.catalog.comparison.CompareProductResponse;
import com.melvovan.home.models.welcomebanner.WelcomeBannerResponse;
import com.melvovan.models.ProductInfoJsonModel;
import com.melvovan.models.blog.BlogsModel;
import com.melvovan.models.blog.SingleBlogArticleModel;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * fetch data from api. Version 2
 */
public interface CatalogApiInterfaceV2 {

    /**
     * The type value is URL-encoded into the path, and each map entry becomes a query parameter;
     * Retrofit rejects a null key or value in the map.
     */
    @GET("ctg/{type}")
    Call<ProductInfo> getCategories(@Path("type") String type, @QueryMap Map<String, String> cpage);

    /**
     * With encoded = true the keys and values are appended unchanged, so callers must URL-encode
     * them beforehand.
     */
    @GET("ctg/gpl")
    Call<ProductInfo> getCategories(@QueryMap(encoded = true) Map<String, String> request);

    @GET("ctg/gcn")
    Call<ProductInfo> getCategoryByName(@QueryMap Map<String, String> request);

    /**
     * The caller parses the raw body itself and must close the ResponseBody afterwards to release
     * the connection.
     */
    @GET("ctg/gdd")
    Call<ResponseBody> getDailyDeals();

    @GET("ctg/gbw")
    Call<BrandsOfTheWeek> getBrandsOfTheWeek();

    @GET("ctg/gab")
    Call<BrandsList> getAllBrands();

    @GET("blog/gbai")
    Call<SingleBlogArticleModel> getBlogArticleById(@Query("articleID") String articleId);

    @GET("blog/gbc")
    Call<BlogCategories> getBlogCategories(@QueryMap Map<String, String> request);

    @GET("blog/gba")
    Call<BlogsModel> getBlogArticles(@QueryMap Map<String, String> request);

    /**
     * Retrofit drops a query parameter whose value is null, so a null numberOfItems sends only
     * pid.
     */
    @GET("ctg/gcab")
    Call<CustomersAlsoBoughtModel> getCustomersAlsoBought(@Query("pid") String encodedPidlist, @Query("items") Integer numberOfItems);

    @GET("ctg/gt")
    Call<TrendingModel> getTrending();

    /**
     * The whole relative path is the country code, e.g. "us" requests the base URL plus "us".
     */
    @GET("{countrycode}")
    Call<SalesTrendJsonModel> getTrending(@Path("countrycode") String countryCode, @QueryMap Map<String, String> request);

    @GET("pr/gpi")
    Call<ProductInfoJsonModel> getProductsByPids(@QueryMap Map<String, String> request);

    @GET("pr/gpc")
    Call<CompareProductResponse> getCompareProducts(@QueryMap Map<String, String> request);

    /**
     * Adds a Cache-Control request header with a negative max-age to this call only.
     */
    @Headers("Cache-Control: max-age=-1")
    @GET("ctg/gbc")
    Call<Banners> getBanners();

    /**
     * Returning Single works only if the Retrofit instance has an RxJava 2 call adapter
     * registered.
     */
    @GET("ctg/glc")
    Single<GetLiveChatResponse> getLiveChat();

    @GET("ctg/gbs")
    Call<BestSeller> getBestSeller();

    @GET("ctg/ght")
    Call<HealthTopic> getHealthTopics();

    @GET("ctg/gpc")
    Call<ProductCategories> getProductCategories();

    @GET("ctg/gfld")
    Call<FlashDeals> getFlashDeals();

    @GET("pr/gpd")
    Call<ProductDetailJsonModel> getProductDetail(@QueryMap(encoded = true)Map<String, String> request);

    @GET("srch/gps")
    Call<ProductInfo> getSearchResult(@QueryMap(encoded = true) Map<String, String> request);

    @GET("ctg/gahs")
    Call<AllHashTagStoresResponse> getAllHashTag();

    @GET("ctg/gwbc")
    Call<WelcomeBannerResponse> getWelcomeBannerContent();
}
