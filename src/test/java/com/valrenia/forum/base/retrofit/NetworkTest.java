package com.valrenia.forum.base.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.app.core.config.AppConfig;
import com.app.core.config.api.ApiConfig;
import com.app.core.util.SignUtil;
import com.common.utils.PrefsHelper;
import com.valrenia.forum.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Requests go through Retrofit + QfInterceptor + CustomGsonConverterFactory + QfCallback against a
 * local server, as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * One endpoint per body kind: a fastjson JSONObject, a plain object, and a raw String
     * response.
     */
    public interface Api {
        @POST("forum/plate-modules")
        Call<BaseEntity<Item>> post(@Body JSONObject body);

        @POST("site/start")
        Call<BaseEntity<Item>> postItem(@Body Item body);

        @GET("text")
        Call<String> text();
    }

    public static class Item {
        public String name;
    }

    MockWebServer server;
    Api api;
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the system pick a free port.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // url("/") ends in a slash, which Retrofit's baseUrl requires.
        HostManager.HOST = server.url("/").toString();
        // Callbacks are posted to the main looper, which Robolectric runs only when idled, so
        // asynchronous calls need awaitEvents.
        api = new Retrofit.Builder().baseUrl(HostManager.HOST)
                .client(new OkHttpClient.Builder().addInterceptor(new QfInterceptor()).build())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build().create(Api.class);
    }

    <T extends BaseEntity> QfCallback<T> callback() {
        // Each hook appends a tag, so a test can check which hooks ran and in what order.
        return new QfCallback<T>() {
            @Override
            public void onSuc(T data) {
                events.add("suc:" + data.getRet());
            }

            @Override
            public void onAfter() {
                events.add("after");
            }

            @Override
            public void onFail(Call<T> call, Throwable t, int responseCode) {
                events.add("fail:" + responseCode);
            }

            @Override
            public void onOtherRet(T t, int code) {
                events.add("other:" + code);
            }
        };
    }

    void awaitEvents(int count) throws InterruptedException {
        // At most 500 rounds of 10 ms. It returns without failing and leaves a short list for the
        // assertion to catch.
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void signedRequestReachesOnSuc() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"text\":\"\",\"data\":{\"name\":\"版块\"}}"));
        JSONObject body = new JSONObject();
        body.put("page", 1);
        api.post(body).enqueue(this.<BaseEntity<Item>>callback());
        awaitEvents(2);
        // A ret of 0 reaches onSuc, followed by onAfter.
        assertEquals(List.of("suc:0", "after"), events);

        RecordedRequest request = server.takeRequest();
        String sent = request.getBody().readUtf8();
        // The JSONObject body is sent unchanged.
        assertEquals("{\"page\":1}", sent);
        // codeSign must equal SignUtil's signature over the nonce header, the body and the
        // timestamp header.
        assertEquals(SignUtil.getCodeSign(request.getHeader("nonce"), sent, Long.parseLong(request.getHeader("timestamp"))), request.getHeader("codeSign"));
        assertEquals(32, request.getHeader("nonce").length());
        // The User-Agent header is AppConfig.userAgent with its spaces removed.
        assertEquals(AppConfig.userAgent.replaceAll(" ", ""), request.getHeader("User-Agent"));
        assertEquals(AppConfig.screenHeight + "", request.getHeader("screen-height"));
        assertEquals("android", request.getHeader("platform"));
        // With no uid or tokens stored, no session headers are sent.
        assertNull(request.getHeader("user-id"));
        assertNull(request.getHeader("login-token"));
    }

    @Test
    public void loggedInRequestCarriesSessionHeaders() throws Exception {
        // The interceptor maps these stored values to headers: uid to user-id, authorization to
        // Authorization, and login_token to login-token.
        PrefsHelper.getInstance().putString("uid", "42");
        PrefsHelper.getInstance().putString("authorization", "Bearer abc");
        PrefsHelper.getInstance().putString("login_token", "tok");
        server.enqueue(new MockResponse().setBody("{\"ret\":0}"));
        // A synchronous call; only the recorded request matters here.
        api.postItem(new Item()).execute();
        RecordedRequest request = server.takeRequest();
        assertEquals("42", request.getHeader("user-id"));
        assertEquals("Bearer abc", request.getHeader("Authorization"));
        assertEquals("tok", request.getHeader("login-token"));
    }

    @Test
    public void screenHeightIsRealOnlyForTheScreenHeightUrl() {
        // Only the screen-height URL, even with a query string, gets the real height. Any other
        // URL, and an empty one, gets AppConfig.screenHeight, here 1000.
        AppConfig.screenHeight = 1000;
        assertEquals(MyApplication.getScreenRealHeight() + "", QfInterceptor.getScreenHeight(ApiConfig.getUrl(ApiConfig.SCREEN_HEIGHT_URL) + "?a=1"));
        assertEquals("1000", QfInterceptor.getScreenHeight(ApiConfig.getUrl("forum/plate-modules")));
        assertEquals("1000", QfInterceptor.getScreenHeight(""));
    }

    @Test
    public void converterSendsJsonObjectAsTextAndGsonForTheRestAndReadsStringRaw() throws Exception {
        Item item = new Item();
        item.name = "帖子";
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"name\":\"回帖\"}}"));
        // Gson writes the Item, and the response is read back into BaseEntity<Item>.
        BaseEntity<Item> answer = api.postItem(item).execute().body();
        assertEquals("回帖", answer.getData().name);
        RecordedRequest request = server.takeRequest();
        assertEquals("{\"name\":\"帖子\"}", request.getBody().readUtf8());
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));

        server.enqueue(new MockResponse().setBody("not json <b>"));
        // With a String return type, the body comes back raw, even when it is not JSON.
        assertEquals("not json <b>", api.text().execute().body());
    }

    @Test
    public void hostComesFromTheResourceForThisPackageAndUpdateHostPersists() {
        PrefsHelper.getInstance().putString("local_host", "http://127.0.0.1:1/");
        // initHost returns the 8080 host even though a different local_host is stored.
        assertEquals("http://127.0.0.1:8080/", HostManager.initHost());
        // updateHost sets HOST and stores the same value under local_host.
        HostManager.updateHost("http://127.0.0.1:9/");
        assertEquals("http://127.0.0.1:9/", HostManager.HOST);
        assertEquals("http://127.0.0.1:9/", PrefsHelper.getInstance().getString("local_host", null));
    }
}
