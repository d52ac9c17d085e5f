/*
 * One lazily built Retrofit Api, shared by all Repository instances, does the HTTP work. Each
 * public method only forwards to it and returns a cold Observable, so nothing is sent until
 * someone subscribes; callers can add convert() and execute() first. The interceptor reads the
 * AppConstant hosts and the stored token on every request, so changes to them apply without
 * rebuilding the client.
 */
package com.mobile.ftfx_xatrjych.http.repository;

import com.mobile.base.data.protocol.BaseResp;
import com.mobile.ftfx_xatrjych.constans.AppConstant;
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean;
import com.mobile.ftfx_xatrjych.data.bean.BannerNotice;
import com.mobile.ftfx_xatrjych.data.bean.BindResultBean;
import com.mobile.ftfx_xatrjych.data.bean.ExchangeVipBean;
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean;
import com.mobile.ftfx_xatrjych.data.bean.RecomendListBean;
import com.mobile.ftfx_xatrjych.data.bean.StarDetailBean;
import com.mobile.ftfx_xatrjych.data.bean.VideoCateBean;
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule;
import com.mobile.ftfx_xatrjych.data.bean.StarListBean;
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean;
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean;
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean;
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean;
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPicListBean;
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPickBean;
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean;
import com.mobile.ftfx_xatrjych.http.api.Api;
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's calls to the backend over Api. Each request's "url_type" header picks its host from
 * AppConstant (config, server, cmsSdk) and is removed before the request is sent. Java, so that
 * callers see platform types and may read getDialog()/getHotData() as properties.
 */
public class Repository {
    /**
     * This field is static, so every injected Repository shares one OkHttp client and its
     * connection pool.
     */
    private static Api api;

    /**
     * The constructor is empty because all state is static; it exists only so that Dagger can
     * create instances.
     */
    @Inject
    public Repository() {
    }

    /**
     * synchronized so that two threads making their first call at once cannot both build a client.
     * Later calls just return the cached api.
     */
    static synchronized Api api() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String type = request.header("url_type");
                // A request without the header keeps the URL that Retrofit built from the base
                // URL.
                if (type == null) return chain.proceed(request);
                // Any value other than "config" or "server" falls through to cmssdkAddress; this
                // covers "cmsSdk" and also any misspelt type.
                String host = "config".equals(type) ? AppConstant.INSTANCE.getConfigAddress()
                        : "server".equals(type) ? AppConstant.INSTANCE.getServerAdress()
                        : AppConstant.INSTANCE.getCmssdkAddress();
                HttpUrl url = request.url();
                // Only the encoded path and query are kept; the scheme, host and port of the base
                // URL are dropped.
                String query = url.encodedQuery() == null ? "" : "?" + url.encodedQuery();
                // Trailing slashes are trimmed so the path's leading slash is the only one. For
                // example, host "X/base//" plus path "/v/list" gives "X/base/v/list". An empty or
                // malformed host makes HttpUrl.parse return null.
                HttpUrl target = HttpUrl.parse(host.trim().replaceAll("/+$", "") + url.encodedPath() + query);
                // An IOException thrown here fails the call through onError. BaseSubscriber then
                // also calls noNetwork, because it handles every IOException that way.
                if (target == null) throw new java.io.IOException("No " + type + " address: " + host);
                Request.Builder builder = request.newBuilder().url(target).removeHeader("url_type");
                // The token is read for each request, so a newly stored token applies from the
                // next call. An empty token sends no header, and header() replaces any token
                // header that the Api method set.
                String token = UserPrefsUtils.INSTANCE.getLoginInfo().getToken();
                if (!token.isEmpty()) builder.header("token", token);
                return chain.proceed(builder.build());
            }).build();
            // The base URL is a placeholder that the interceptor swaps out. Retrofit only needs it
            // to be a valid URL ending in "/". Gson turns bodies into the beans, and the RxJava2
            // adapter makes each Api method return an Observable.
            api = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    public Observable<BaseResp<AppVersionBean>> getAppVersion(String type) {
        return api().getAppVersion(type);
    }

    /**
     * Until a token is stored, requests go out without a token header, and that includes this one.
     */
    public Observable<BaseResp<LoginInfoBean>> preregist(RequestBody body) {
        return api().preregist(body);
    }

    /**
     * The result is typed Object, so Gson yields generic maps and lists that the caller has to
     * read itself.
     */
    public Observable<BaseResp<Object>> getAppConfig() {
        return api().getAppConfig();
    }

    /**
     * This reply is the only one here not wrapped in BaseResp, so convert() cannot be applied to
     * it.
     */
    public Observable<WebSiteUrlBean> getWebSiteUrl(String appid) {
        return api().getWebSiteUrl(appid);
    }

    public Observable<BaseResp<SettingMdule.DialogBean>> getDialog() {
        return api().getDialog();
    }

    public Observable<BaseResp<List<SettingMdule.HotsBean>>> getHotData() {
        return api().getHotData();
    }

    /**
     * Gives one BannerNotice per string key. This method passes a tab item id, and
     * getBannerDataByPage passes a page id.
     */
    public Observable<BaseResp<Map<String, BannerNotice>>> getBannerData(String tabItemId) {
        return api().getBannerData(tabItemId);
    }

    public Observable<BaseResp<Map<String, BannerNotice>>> getBannerDataByPage(String pageId) {
        return api().getBannerDataByPage(pageId);
    }

    public Observable<BaseResp<VideoTopPickBean>> getVideoTopPickList(RequestBody body) {
        return api().getVideoTopPickList(body);
    }

    public Observable<BaseResp<VideoListBean>> getVideos(RequestBody body) {
        return api().getVideos(body);
    }

    /** Same filtered, paged list as getVideos. */
    public Observable<BaseResp<VideoListBean>> getVideos1(RequestBody body) {
        return api().getVideos(body);
    }

    /** The page list of SingleVideoFragment: filters plus start/num/paging, as getVideos takes. */
    public Observable<BaseResp<VideoListBean>> getVideos2(RequestBody body) {
        return api().getVideos(body);
    }

    public Observable<BaseResp<VideoListBean>> getVideosTopInPic(RequestBody body) {
        return api().getVideosTopInPic(body);
    }

    public Observable<BaseResp<VideoTopPicListBean>> getVideosTopic(RequestBody body) {
        return api().getVideosTopic(body);
    }

    /**
     * The Object result carries no typed data. After convert(), status 200 gives a NullableResult
     * that may be empty.
     */
    public Observable<BaseResp<Object>> sendFeedback(RequestBody body) {
        return api().sendFeedback(body);
    }

    public Observable<BaseResp<Object>> sendRating(RequestBody body) {
        return api().sendRating(body);
    }

    public Observable<BaseResp<VideoDetailBean>> getVideoDetail(RequestBody body) {
        return api().getVideoDetail(body);
    }

    public Observable<BaseResp<List<String>>> getJx(RequestBody body) {
        return api().getJx(body);
    }

    public Observable<BaseResp<List<VideoGJBean>>> getGjs() {
        return api().getGjs();
    }

    public Observable<BaseResp<VideoListBean>> guessVideos(RequestBody body) {
        return api().guessVideos(body);
    }

    public Observable<BaseResp<Object>> playreport(RequestBody body) {
        return api().playreport(body);
    }

    /**
     * collect and unCollect pass the id as a separate argument next to the body.
     */
    public Observable<BaseResp<Object>> collect(String id, RequestBody body) {
        return api().collect(id, body);
    }

    public Observable<BaseResp<Object>> unCollect(String id, RequestBody body) {
        return api().unCollect(id, body);
    }

    public Observable<BaseResp<StarListBean>> getStarCollects(RequestBody body) {
        return api().getStarCollects(body);
    }

    public Observable<BaseResp<ExchangeVipBean>> exchangeVip(RequestBody body) {
        return api().exchangeVip(body);
    }

    /**
     * No body is sent, so the user is identified only by the token header that the interceptor
     * adds, if one is stored.
     */
    public Observable<BaseResp<UserInfoBean>> getUserInfo() {
        return api().getUserInfo();
    }

    public Observable<BaseResp<StarDetailBean>> getStarDetail(RequestBody body) {
        return api().getStarDetail(body);
    }

    public Observable<BaseResp<VideoListBean>> getMxVideo(RequestBody body) {
        return api().getMxVideo(body);
    }

    public Observable<BaseResp<VideoCateBean>> findCates(RequestBody body) {
        return api().findCates(body);
    }

    public Observable<BaseResp<RecomendListBean>> getPromoteRecords(RequestBody body) {
        return api().getPromoteRecords(body);
    }

    /**
     * bindPromoteCode, bindTel and bindEmail share BindResultBean, so one check of code and msg
     * serves all three.
     */
    public Observable<BaseResp<BindResultBean>> bindPromoteCode(RequestBody body) {
        return api().bindPromoteCode(body);
    }

    public Observable<BaseResp<BindResultBean>> bindTel(RequestBody body) {
        return api().bindTel(body);
    }

    public Observable<BaseResp<BindResultBean>> bindEmail(RequestBody body) {
        return api().bindEmail(body);
    }
}
