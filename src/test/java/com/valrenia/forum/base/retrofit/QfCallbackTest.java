/*
 * Feeds QfCallback answers through onResponse and onFailure under Robolectric and checks which of
 * its hooks fire, in what order, and any toast it shows. Each overridden hook appends a tag to a
 * shared events list. For ret codes 712, 1009 and 1560, the tests also click a button on the
 * dialog that appears and check which activity the click starts.
 */
package com.valrenia.forum.base.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.common.utils.PrefsHelper;
import com.valrenia.forum.activity.Chat.ChatActivity;
import com.valrenia.forum.activity.My.PayForMakeFriendsActivity;
import com.valrenia.forum.activity.My.PersonDetailActivity;
import com.app.core.widget.TipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * QfCallback's reaction to each kind of answer; onAfter is always the last event.
 */
@RunWith(RobolectricTestRunner.class)
public class QfCallbackTest {
    /**
     * JUnit 4 builds a fresh test instance for each test method, so this list starts empty in
     * every test.
     */
    final List<String> events = new ArrayList<>();
    /**
     * The fail and other tags carry the code they were given, so one list comparison checks both
     * which hook ran and with which code.
     */
    final QfCallback<BaseEntity<Object>> callback = new QfCallback<BaseEntity<Object>>() {
        @Override
        public void onSuc(BaseEntity<Object> data) {
            events.add("suc");
        }

        @Override
        public void onAfter() {
            events.add("after");
        }

        @Override
        public void onFail(retrofit2.Call<BaseEntity<Object>> call, Throwable t, int responseCode) {
            events.add("fail:" + responseCode);
        }

        @Override
        public void onOtherRet(BaseEntity<Object> entity, int code) {
            events.add("other:" + code);
        }
    };

    @Before
    public void setUp() {
        // Runs before every test, so ChatActivity has been created and set up before any answer
        // reaches the callback.
        Robolectric.buildActivity(ChatActivity.class).setup();
    }

    /**
     * Wraps ret and text in a BaseEntity and delivers it as a successful HTTP response with a null
     * call; tests vary only these two fields.
     */
    void answer(int ret, String text) {
        BaseEntity<Object> body = new BaseEntity<>();
        body.setRet(ret);
        body.setText(text);
        callback.onResponse(null, Response.success(body));
    }

    /**
     * getNextStartedActivity removes the intent it returns and gives null if nothing was started,
     * so a missing navigation fails as a NullPointerException in the caller.
     */
    Intent clickAndGetStarted(android.widget.Button button) {
        button.performClick();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void retZeroCallsOnSucThenOnAfter() {
        answer(0, "");
        assertEquals(List.of("suc", "after"), events);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void silentCodeOnlyReachesOnOtherRet() {
        // Code 2 reaches onOtherRet like any other nonzero code, but unlike 3001 below it shows no
        // toast.
        answer(2, "静默");
        assertEquals(List.of("other:2", "after"), events);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unknownCodeToastsTheServerText() {
        answer(3001, "帖子已删除");
        assertEquals(List.of("other:3001", "after"), events);
        assertEquals("帖子已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpErrorNullBodyAndTransportFailureGoToOnFail() {
        // An HTTP 500 reaches onFail with code 500 and toasts the code after a fixed prefix.
        callback.onResponse(null, Response.error(500, ResponseBody.create(MediaType.parse("text/plain"), "x")));
        assertEquals("接口请求失败500", ShadowToast.getTextOfLatestToast());
        // A 200 response with a null body still counts as a failure, reported with code 200.
        callback.onResponse(null, Response.success((BaseEntity<Object>) null));
        // A transport error has no HTTP status, so onFail gets -200.
        callback.onFailure(null, new IOException("refused"));
        assertEquals(List.of("fail:500", "after", "fail:200", "after", "fail:-200", "after"), events);
    }

    @Test
    public void code712ConfirmOpensPersonDetail() {
        answer(712, "请完善资料");
        TipDialog dialog = (TipDialog) ShadowDialog.getLatestDialog();
        Intent intent = clickAndGetStarted(dialog.getConfirmButton());
        assertEquals(PersonDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(List.of("other:712", "after"), events);
    }

    @Test
    public void code1009SecondButtonOpensChatWithTheAdmin() {
        // Stores admin_uid as a JSON number; the chat intent is expected to carry it as the string
        // "7".
        PrefsHelper.getInstance().putString("base_setting", "{\"admin_uid\":7,\"admin_username\":\"管理员\",\"admin_icon\":\"a.png\"}");
        answer(1009, "请绑定手机号");
        com.app.core.widget.ConfirmDialog dialog = (com.app.core.widget.ConfirmDialog) ShadowDialog.getLatestDialog();
        Intent intent = clickAndGetStarted(dialog.getSecondButton());
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("uid"));
        assertEquals("管理员", intent.getStringExtra("nickname"));
        assertEquals("a.png", intent.getStringExtra("headimagename"));
    }

    @Test
    public void code1560ConfirmOpensMembershipPurchase() {
        // Like code 712, this code shows a TipDialog, but its confirm button opens the membership
        // purchase screen instead.
        answer(1560, "开通会员后可查看");
        TipDialog dialog = (TipDialog) ShadowDialog.getLatestDialog();
        Intent intent = clickAndGetStarted(dialog.getConfirmButton());
        assertEquals(PayForMakeFriendsActivity.class.getName(), intent.getComponent().getClassName());
    }
}
