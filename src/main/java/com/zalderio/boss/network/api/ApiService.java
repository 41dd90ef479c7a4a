/*
 * Builds Retrofit services for the merchant server, with or without the login token, and for the
 * map web service. The base URLs are read from string resources. Everything depends on the static
 * context, which must be set before any method here is called. authorize logs in through the
 * tokenless client and stores the token with an absolute expiry time. The tokened client reads
 * that stored token on every request it sends.
 */
package com.zalderio.boss.network.api;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.zalderio.boss.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Builds the Retrofit services of the merchant server and of the map web service. Both base
 * URLs are settings (res/values/settings.xml).
 */
public class ApiService {

    /**
     * Set once in BossApplication.onCreate. If it is still null, every factory method here fails
     * when it reads the base URL.
     */
    public static Context context;

    /**
     * A form-encoded POST to oauth/token, sent only through the tokenless client by authorize.
     */
    interface OAuthApi {
        @FormUrlEncoded
        @POST("oauth/token")
        Observable<OAuthInfo> token(@Field("grant_type") String grantType, @Field("username") String username, @Field("password") String password);
    }

    /**
     * The merchant server, with the saved login token on every request.
     */
    public static <T> T createService(Class<T> cls) {
        // A new OkHttpClient and Retrofit are built on every call, so nothing is cached between
        // services.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The token is read from storage per request rather than captured when the service
                // is built, so a later login takes effect on services that already exist.
                OAuthInfo info = new OAuthStorage(context).readOAuthInfo();
                // local_expires_in is wall-clock milliseconds. For example, a token stored at
                // 1,000,000 with 7,200 s of lifetime expires at 8,200,000, and any request after
                // that fails here.
                if (info == null || info.local_expires_in < System.currentTimeMillis()) {
                    // Throwing inside the interceptor stops the request before it reaches the
                    // network, so the caller's Observable ends with this exception.
                    throw new OAuthInvalidException();
                }
                Request request = chain.request().newBuilder()
                        .header("Authorization", "Bearer " + info.access_token)
                        .build();
                return chain.proceed(request);
            }
        }).build();
        // Both tokened and tokenless merchant services use the same base URL, api_base_url.
        return build(context.getString(R.string.api_base_url), client).create(cls);
    }

    /**
     * The merchant server for calls made before login.
     */
    public static <T> T createServices(Class<T> cls) {
        // This client has no interceptor, so no Authorization header is sent. It is meant for
        // calls such as login that run without a token.
        return build(context.getString(R.string.api_base_url), new OkHttpClient()).create(cls);
    }

    /**
     * The map web service.
     */
    public static <T> T createTencent(Class<T> cls) {
        return build(context.getString(R.string.map_base_url), new OkHttpClient()).create(cls);
    }

    /**
     * Logs in with the account's name and password and saves the token it gets.
     */
    public static Observable<OAuthInfo> authorize(String user, String password) {
        // Uses the password grant with the account's name and password as form fields.
        return createServices(OAuthApi.class).token("password", user, password)
                .doOnNext(new Consumer<OAuthInfo>() {
                    @Override
                    public void accept(OAuthInfo info) throws Exception {
                        // Converts the relative lifetime in seconds into an absolute time in
                        // milliseconds. The long literal keeps the multiplication out of int
                        // range. For example, 7,200 s becomes now + 7,200,000.
                        info.local_expires_in = System.currentTimeMillis() + info.expires_in * 1000L;
                        // doOnNext runs before the subscriber sees the value, so the token is
                        // already stored when the login result arrives.
                        new OAuthStorage(context).saveOAuthInfo(info);
                    }
                });
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        // Gson converts JSON bodies, and the RxJava2 adapter lets interface methods return
        // Observable.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
