/*
 * OkHttp interceptor that adds the same set of headers to every request: a signature over the JSON
 * body, a random nonce and timestamp, client and device details, and, for a logged-in user, the
 * user id and credentials. getPostRequestBodyString supplies the body text that SignUtil signs,
 * and getScreenHeight picks which screen height to report for the URL.
 */
package com.valrenia.forum.base.retrofit;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.core.config.AppConfig;
import com.app.core.config.api.ApiConfig;
import com.app.core.util.PlatformUtil;
import com.app.core.util.SignUtil;
import com.app.core.util.UserManager;
import com.common.account.session.LoginSession;
import com.common.utils.Logger;
import com.valrenia.forum.MyApplication;

import java.io.IOException;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class QfInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The body text comes from the original request, so the signature covers the body that is
        // actually sent.
        String paramsContent = getPostRequestBodyString(request);
        Request.Builder builder = request.newBuilder();

        // All spaces are removed from the user agent; for example, Foo App/1.0 becomes FooApp/1.0.
        final String userAgent = AppConfig.userAgent.replaceAll(" ", "");
        // A random UUID with its four dashes removed, giving 32 hex characters.
        final String nonce = UUID.randomUUID().toString().replaceAll("-", "");
        final long timestamp = System.currentTimeMillis();
        // Appending an empty string turns a null authorization into the text null; it is only sent
        // when the user is logged in.
        final String authorization = LoginSession.getInstance().getAuthorization() + "";
        final String url = request.url().toString();

        // addHeader appends rather than replaces, so a request that already has one of these names
        // will carry it twice.
        builder.addHeader("Content-Type", "application/json");
        // nonce and timestamp are also sent in their own headers, so they must be the exact values
        // used for the signature.
        builder.addHeader("codeSign", SignUtil.getCodeSign(nonce, paramsContent, timestamp));
        builder.addHeader("nonce", nonce);
        builder.addHeader("User-Agent", userAgent);
        builder.addHeader("timestamp", timestamp + "");
        builder.addHeader("version", AppConfig.version + "");
        builder.addHeader("product-version", "500");
        builder.addHeader("platform", PlatformUtil.getPlatform());
        builder.addHeader("network", MyApplication.getNetworkType() + "");
        builder.addHeader("device", MyApplication.getDeviceId_2() + "");
        builder.addHeader("screen-width", AppConfig.screenWidth + "");
        builder.addHeader("screen-height", getScreenHeight(url));
        builder.addHeader("system", "2");
        builder.addHeader("system-version", Build.VERSION.SDK_INT + "");

        builder.addHeader("third-app-token", UserManager.getInstance().getThirdAppToken() + "");
        // Only logged-in users get the identity headers; third-app-token is always sent, as the
        // text null when it is null.
        if (LoginSession.getInstance().isLogin()) {
            builder.addHeader("user-id", LoginSession.getInstance().getUid() + "");
            builder.addHeader("Authorization", authorization);
            builder.addHeader("login-token", LoginSession.getInstance().getLoginToken() + "");
        }
        return chain.proceed(builder.build());
    }

    /**
     * 获取提交的接口参数
     *
     * @param request
     * @return
     */
    private String getPostRequestBodyString(Request request) {
        RequestBody requestBody = request.body();
        // Form, multipart and missing bodies all give an empty string, so they are signed as if no
        // body were present.
        if (requestBody == null) {
            return "";
        }
        if (requestBody instanceof FormBody) {
            return "";
        } else if (requestBody instanceof MultipartBody) {
            return "";
        } else {
            String bodyString = "";
            try {
                // contentLength returns -1 when the length is unknown, so such bodies are still
                // read.
                if (requestBody.contentLength() == 0) {
                    bodyString = "";
                } else {
                    bodyString = getParamContent(requestBody);
                }
                Logger.log("getPostRequestBody", "jsonObject==>" + bodyString);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return bodyString;
        }
    }


    /**
     * 获取提交的接口参数
     *
     * @param request
     * @return
     */
    private JSONObject getPostRequestBody(Request request) {

        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return null;
        }
        if (requestBody instanceof FormBody) {
            return null;
        } else if (requestBody instanceof MultipartBody) {
            return null;
        } else {
            JSONObject jsonObject = null;
            try {
                if (requestBody.contentLength() == 0) {
                    jsonObject = new JSONObject();
                } else {
                    jsonObject = JSON.parseObject(getParamContent(requestBody));
                }

                Logger.log("getPostRequestBody", "jsonObject==>" + jsonObject.toString());
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

    /**
     * 获取请求的内容
     *
     * @param requestBody
     * @return
     * @throws IOException
     */
    private String getParamContent(RequestBody requestBody) throws IOException {
        // Copies the body into an in-memory buffer and decodes it as UTF-8, whatever charset the
        // body declares.
        Buffer requestBuffer = new Buffer();
        requestBody.writeTo(requestBuffer);
        return requestBuffer.readUtf8();
    }

    public static String getScreenHeight(String url) {
        String screenHeight;
        if (!TextUtils.isEmpty(url)) {
            // Only URLs containing the configured screen-height endpoint report the real height; a
            // real height of 0 or less falls back to AppConfig.screenHeight.
            if (url.contains(ApiConfig.getUrl(ApiConfig.SCREEN_HEIGHT_URL))) {
                int screenRealHeight = MyApplication.getScreenRealHeight();
                screenHeight = "" + (screenRealHeight <= 0 ? AppConfig.screenHeight : screenRealHeight);
            } else {
                screenHeight = "" + AppConfig.screenHeight;
            }
        } else {
            screenHeight = "" + AppConfig.screenHeight;
        }
        return screenHeight;
    }


}
