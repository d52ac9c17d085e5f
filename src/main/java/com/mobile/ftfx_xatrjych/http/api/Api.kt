/*
 * Declares the Retrofit endpoints the app calls for page layouts, app versions, accounts, VIP and
 * payment, collections, videos, actors, banners and ads. Each method returns an RxJava Observable,
 * so no request goes out until something subscribes. Every method except getWebSiteUrl wraps its
 * payload in BaseResp. Each endpoint also carries a url_type header valued config, server or
 * cmsSdk, which groups it with the others of that value. Paths begin with a slash, so Retrofit
 * resolves them against the host of the base URL and drops any path the base URL has.
 */
package com.mobile.ftfx_xatrjych.http.api

import com.mobile.base.data.protocol.BaseResp
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.BannerNotice
import com.mobile.ftfx_xatrjych.data.bean.BindResultBean
import com.mobile.ftfx_xatrjych.data.bean.ExchangeVipBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.OrderListBean
import com.mobile.ftfx_xatrjych.data.bean.PageByIdBean
import com.mobile.ftfx_xatrjych.data.bean.PayResultBean
import com.mobile.ftfx_xatrjych.data.bean.PayStatusBean
import com.mobile.ftfx_xatrjych.data.bean.PayType1Bean
import com.mobile.ftfx_xatrjych.data.bean.PayType2Bean
import com.mobile.ftfx_xatrjych.data.bean.RecomendListBean
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.StarDetailBean
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoCateBean
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPicListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPickBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface Api {


    /**
     * Shares its path with getPageByIdTv. The two differ only in which bean the same response is
     * parsed into, so the caller picks the method by the layout it expects.
     */
    @GET("/api/v2/page/{page_id}")
    @Headers("url_type:config")
    fun getPageById(@Path("page_id") page_id: String): Observable<BaseResp<PageByIdBean>>

    @GET("/api/v2/page/{page_id}")
    @Headers("url_type:config")
    fun getPageByIdTv(@Path("page_id") page_id: String): Observable<BaseResp<TVplayBean>>

    /**
     * type fills the last path segment, and Retrofit URL-encodes it before sending.
     */
    @GET("/api/v2/v/c/t/{type}")
    @Headers("url_type:config")
    fun getAppVersion(@Path("type") type: String): Observable<BaseResp<AppVersionBean>>


    @POST("/api/v2/vip/active")
    @Headers("url_type:server")
    fun exchangeVip(@Body body:RequestBody): Observable<BaseResp<ExchangeVipBean>>

    @POST("/api/v2/order")
    @Headers("url_type:server")
    fun payOrder1(@Body body:RequestBody): Observable<BaseResp<PayResultBean>>

    /**
     * Reads the status of one order, named by its number in the path.
     */
    @GET("/api/v2/order/{orderno}")
    @Headers("url_type:server")
    fun checkPayStatus(@Path("orderno") orderNo:String): Observable<BaseResp<PayStatusBean>>

    @POST("/api/v2/orders")
    @Headers("url_type:server")
    fun getOrders(@Body body:RequestBody): Observable<BaseResp<OrderListBean>>



    @POST("/api/v2/bind/tel")
    @Headers("url_type:server")
    fun bindTel(@Body body:RequestBody): Observable<BaseResp<BindResultBean>>

    /**
     * Each map entry becomes one query parameter, so the caller decides which filters reach the
     * server. An empty map sends none, and the result is a list of ads.
     */
    @GET("/api/v2/advers")
    @Headers("url_type:server")
    fun advers(@QueryMap params: Map<String, String>): Observable<BaseResp<List<AdInfoBean>>>

    @POST("/api/v2/bind/email")
    @Headers("url_type:server")
    fun bindEmail(@Body body:RequestBody): Observable<BaseResp<BindResultBean>>

    @POST("/api/v2/reset/password")
    @Headers("url_type:server")
    fun findPassword(@Body body:RequestBody): Observable<BaseResp<Any>>

    @POST("/api/v2/user/recommend/records")
    @Headers("url_type:server")
    fun getPromoteRecords(@Body body:RequestBody): Observable<BaseResp<RecomendListBean>>

    @POST("/api/v2/bind/code")
    @Headers("url_type:server")
    fun bindPromoteCode(@Body body:RequestBody): Observable<BaseResp<BindResultBean>>

    @GET("/api/v2/user/details")
    @Headers("url_type:server")
    fun getUserInfo(): Observable<BaseResp<UserInfoBean>>



    /**
     * Both unCollect and collect put the video id in the path and still send a body with it.
     */
    @POST("/api/v2/discollect/video/{id}")
    @Headers("url_type:server")
    fun unCollect(@Path("id") id: String,@Body body:RequestBody): Observable<BaseResp<Any>>

    @POST("/api/v2/collect/video/{id}")
    @Headers("url_type:server")
    fun collect(@Path("id") id: String,@Body body:RequestBody): Observable<BaseResp<Any>>


    @POST("/api/v2/collect/videos")
    @Headers("url_type:server")
    fun getVideoCollects(@Body body:RequestBody): Observable<BaseResp<VideoListBean>>

    @POST("/api/v2/collect/actors")
    @Headers("url_type:server")
    fun getStarCollects(@Body body:RequestBody): Observable<BaseResp<StarListBean>>

    /**
     * Takes no arguments and returns a bare list inside BaseResp.
     */
    @GET("/api/v2/gjs2")
    @Headers("url_type:server")
    fun getGjs(): Observable<BaseResp<List<VideoGJBean>>>

    /**
     * Uses an /api.php path but carries the server header, unlike the other /api.php endpoints,
     * which carry cmsSdk.
     */
    @POST("/api.php/v2/mx/videos")
    @Headers("url_type:server")
    fun getMxVideo(@Body body:RequestBody): Observable<BaseResp<VideoListBean>>

    /**
     * preregist, register and login all return LoginInfoBean, so the same parsing serves each step
     * of signing in.
     */
    @POST("/api/v2/preregist")
    @Headers("url_type:server")
    fun preregist(@Body body:RequestBody): Observable<BaseResp<LoginInfoBean>>

    @POST("/api/v2/regist")
    @Headers("url_type:server")
    fun register(@Body body:RequestBody): Observable<BaseResp<LoginInfoBean>>

    @POST("/api/v2/login")
    @Headers("url_type:server")
    fun login(@Body body:RequestBody): Observable<BaseResp<LoginInfoBean>>

    /**
     * Its response is not wrapped in BaseResp, so callers read WebSiteUrlBean directly. appid goes
     * out as a query parameter.
     */
    @GET("/api/v2/websiteurl")
    @Headers("url_type:server")
    fun getWebSiteUrl(@Query("appid") appid: String): Observable<WebSiteUrlBean>

    @POST("/api.php/v2/guess")
    @Headers("url_type:cmsSdk")
    fun guessVideos(@Body body:RequestBody): Observable<BaseResp<VideoListBean>>

    /**
     * Returns a plain list of strings rather than a bean.
     */
    @POST("/api.php/v2/jx")
    @Headers("url_type:cmsSdk")
    fun getJx(@Body body:RequestBody): Observable<BaseResp<List<String>>>

    @POST("/api.php/v2/mx/details")
    @Headers("url_type:cmsSdk")
    fun getStarDetail(@Body body:RequestBody): Observable<BaseResp<StarDetailBean>>

    @POST("/api.php/v2/find/mingxing")
    @Headers("url_type:cmsSdk")
    fun findStar(@Body body:RequestBody): Observable<BaseResp<StarListBean>>

    @POST("/api.php/v2/video")
    @Headers("url_type:cmsSdk")
    fun getVideoDetail(@Body body:RequestBody): Observable<BaseResp<VideoDetailBean>>

    @POST("/api.php/v2/topic_content")
    @Headers("url_type:cmsSdk")
    fun getVideoTopPickList(@Body body:RequestBody): Observable<BaseResp<VideoTopPickBean>>

    @POST("/api.php/v2/feedback")
    @Headers("url_type:cmsSdk")
    fun sendFeedback(@Body body:RequestBody): Observable<BaseResp<Any>>


    @POST("/api.php/v2/topic_list")
    @Headers("url_type:cmsSdk")
    fun getVideosTopic(@Body body:RequestBody): Observable<BaseResp<VideoTopPicListBean>>



    /**
     * sendRating and sendPlusTop post to the same path with the same types, so only the body the
     * caller builds tells the two requests apart.
     */
    @POST("/api.php/v2/plus_top")
    @Headers("url_type:cmsSdk")
    fun sendRating(@Body body:RequestBody): Observable<BaseResp<Any>>


    @POST("/api.php/v2/plus_top")
    @Headers("url_type:cmsSdk")
    fun sendPlusTop(@Body body:RequestBody): Observable<BaseResp<Any>>


    @POST("/api/v2/video/playreport")
    @Headers("url_type:server")
    fun playreport(@Body body:RequestBody): Observable<BaseResp<Any>>

    @POST("/api/v2/order/report")
    @Headers("url_type:server")
    fun payReport(@Body body:RequestBody):  Observable<BaseResp<Any>>


    /**
     * Parses into a list of the nested HotsBean type of SettingMdule.
     */
    @GET("/api/v2/hots")
    @Headers("url_type:config")
    fun getHotData(): Observable<BaseResp<List<SettingMdule.HotsBean>>>

    /**
     * The data is typed Any, so its shape is left to the installed converter and the caller must
     * inspect it at runtime.
     */
    @GET("/api/v2/setting")
    @Headers("url_type:config")
    fun getAppConfig():  Observable<BaseResp<Any>>

    @GET("/api/v2/global/dialog")
    @Headers("url_type:config")
    fun getDialog():  Observable<BaseResp<SettingMdule.DialogBean>>


    /**
     * This and getBannerDataByPage both return a map from string keys to BannerNotice. They differ
     * only in whether a tab item id or a page id selects the data.
     */
    @GET("/api/v2/prop/component/tabitem/{tab_item_id}")
    @Headers("url_type:config")
    fun getBannerData(@Path("tab_item_id") tab_item_id:String):  Observable<BaseResp<Map<String,BannerNotice>>>

    @GET("/api/v2/prop/component/page/{page_id}")
    @Headers("url_type:config")
    fun getBannerDataByPage(@Path("page_id") page_id:String):  Observable<BaseResp<Map<String,BannerNotice>>>

    /**
     * Has the same map shape as getBannerDataByPage, but it belongs to the cmsSdk group and sends
     * page_id as a query parameter instead of a path segment.
     */
    @GET("/api.php/v2/pagedata")
    @Headers("url_type:cmsSdk")
    fun getCmsBannerDataByPage(@Query("page_id") page_id:String):  Observable<BaseResp<Map<String,BannerNotice>>>

    @GET("/api.php/v2/banners")
    @Headers("url_type:cmsSdk")
    fun getBanner(@QueryMap params: Map<String, String>):  Observable<BaseResp<BannerBean>>


    /**
     * Retrofit ignores annotation order, so placing the header before the route works the same as
     * the route-first order used elsewhere.
     */
    @Headers("url_type:server")
    @POST("/api/v2/find/cates")
    fun findCates(@Body body:RequestBody): Observable<BaseResp<VideoCateBean>>

    @POST("/api.php/v2/videos")
    @Headers("url_type:cmsSdk")
    fun getVideos(@Body body:RequestBody): Observable<BaseResp<VideoListBean>>

    /**
     * Returns the same VideoListBean as getVideos and guessVideos, so their results share one
     * parsing shape.
     */
    @POST("/api.php/v2/tops")
    @Headers("url_type:cmsSdk")
    fun getVideosTopInPic(@Body body:RequestBody): Observable<BaseResp<VideoListBean>>



    /**
     * getPayType1 and getPayType2 both take no arguments and fetch two separately typed
     * payment-method lists.
     */
    @GET("/api/v2/payments")
    @Headers("url_type:server")
    fun getPayType1(): Observable<BaseResp<PayType1Bean>>


    @GET("/api/v2/payments/proxy")
    @Headers("url_type:server")
    fun getPayType2(): Observable<BaseResp<PayType2Bean>>

}
