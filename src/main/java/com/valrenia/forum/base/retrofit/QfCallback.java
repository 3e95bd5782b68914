/*
 * Base Retrofit callback that maps each reply onto four abstract hooks and, for several result
 * codes, shows its own dialogs or toasts first. A transport error, a status other than 200 or a
 * null body goes to onFail; a body with ret 0 goes to onSuc; any other ret first gets the built-in
 * handling in the switch and then reaches onOtherRet. onAfter runs last on every path, success or
 * failure.
 */
package com.valrenia.forum.base.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.app.core.util.DialogUtil;
import com.app.core.util.RetCodeHandler;
import com.app.core.util.UserManager;
import com.app.core.util.VerifyTipHelper;
import com.app.core.widget.ConfirmDialog;
import com.app.core.widget.NoticeDialog;
import com.app.core.widget.TipDialog;
import com.common.utils.AppContext;
import com.common.utils.Logger;
import com.valrenia.forum.activity.Chat.ChatActivity;
import com.valrenia.forum.activity.My.PayForMakeFriendsActivity;
import com.valrenia.forum.activity.My.PersonDetailActivity;
import com.valrenia.forum.entity.home.BaseSettingDataEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class QfCallback<T extends BaseEntity> implements Callback<T> {
    /**
     * Called only for a 200 reply with a body whose ret is 0, and receives the whole envelope, not
     * just data.
     */
    public abstract void onSuc(T data);

    public abstract void onAfter();

    /**
     * For HTTP-level failures t is null and responseCode is the status; for transport errors t is
     * the exception and responseCode is -200.
     */
    public abstract void onFail(Call<T> call, Throwable t, int responseCode);

    /**
     * Called for every non-zero ret, including codes that already showed a dialog or toast above.
     */
    public abstract void onOtherRet(T t, int code);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Logger.log("MyCallback", t.toString());
        // No HTTP status exists for a transport error, so onFail receives the fixed code -200
        // together with the exception.
        onFail(call, t, -200);
        onAfter();
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        // Retrofit still calls onResponse for 4xx and 5xx statuses, so this status check is what
        // sends them to onFail.
        int code = response.raw().code();
        if (code != 200) {
            // A failed status also shows a toast ending with the status, for example 接口请求失败500.
            onFail(call, null, code);
            Toast.makeText(AppContext.getContext(), "接口请求失败" + code, Toast.LENGTH_SHORT).show();
        } else {
            // A null body is handled like a failed status in the else branch further down, with
            // the same toast.
            if (response.body() != null) {
                final int ret = response.body().getRet();
                // Locals are final so the anonymous click listeners below can capture the dialog
                // they dismiss.
                final TipDialog mTipDialog;
                final TipDialog mCurrentTipsDialog;
                final ConfirmDialog hasBindPhoneDialog;
                final TipDialog dialog712;
                switch (ret) {
                    case 0:
                        onSuc(response.body());
                        break;
                    // Codes that only break get no built-in UI here; they still reach onOtherRet
                    // after the switch.
                    case 2:
                        break;
                    case 4:
                        //冻结
                        if (AppContext.getContext() != null) {
                            // The notice is built inside runOnUiThread on the current activity, so
                            // it can be created even when this callback runs off the main thread.
                            AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Activity activity = AppContext.getCurrentActivity();
                                    final NoticeDialog dialog = new NoticeDialog(activity);
                                    dialog.setCanceledOnTouchOutside(false);
                                    // With no server text the notice shows only the fixed message;
                                    // with text, it is appended as HTML under a bold heading, so
                                    // tags in the server text are rendered.
                                    dialog.showInfo("账号已被冻结", TextUtils.isEmpty(response.body().getText()) ? Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录") : Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录<br/><br/><b>解冻方法：</b><br/>" + response.body().getText()), "知道了");
                                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            });
                        }
                        break;
                    case 705:
                    case 404:
                        break;
                    case 712:
                        //未完善资料
                        if (AppContext.getContext() != null) {
                            // Confirm opens PersonDetailActivity and then dismisses; cancel only
                            // dismisses.
                            dialog712 = new TipDialog(AppContext.getCurrentActivity());
                            // Appending an empty string turns a null message into the text null
                            // instead of throwing.
                            dialog712.showInfo(response.body().getText() + "", "去完善", "取消");
                            dialog712.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Context context = AppContext.getContext();
                                    if (context != null) {
                                        Intent intent = new Intent(context, PersonDetailActivity.class);
                                        // Starting an activity from a Context that is not an
                                        // Activity needs FLAG_ACTIVITY_NEW_TASK, so the flag is
                                        // set before startActivity.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                    dialog712.dismiss();
                                }
                            });
                            dialog712.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog712.dismiss();
                                }
                            });
                        }
                        break;
                    case 815:
                        break;
                    case 1008:
                        break;
                    case 1009:
                        //没有绑定手机号
                        if (AppContext.getCurrentActivity() != null) {
                            // Here the current activity itself is checked before the dialog is
                            // built. The first button only dismisses, and the second opens a chat
                            // with the admin account.
                            hasBindPhoneDialog = new ConfirmDialog(AppContext.getCurrentActivity());
                            hasBindPhoneDialog.showInfo(response.body().getText() + "", "知道了", "联系管理员");
                            hasBindPhoneDialog.getFirstButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hasBindPhoneDialog.dismiss();
                                }
                            });
                            hasBindPhoneDialog.getSecondButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    BaseSettingDataEntity entity = UserManager.getInstance().getBaseSetting();
                                    // With no cached base settings the chat is skipped, but the
                                    // dialog still closes.
                                    if (entity != null) {
                                        Intent intent = new Intent(AppContext.getCurrentActivity(), ChatActivity.class);
                                        // The admin id is passed as a String extra under uid,
                                        // alongside the admin's nickname and icon.
                                        intent.putExtra("uid", String.valueOf(entity.getAdmin_uid()));
                                        intent.putExtra("nickname", entity.getAdmin_username());
                                        intent.putExtra("headimagename", entity.getAdmin_icon());
                                        AppContext.getCurrentActivity().startActivity(intent);
                                    }

                                    hasBindPhoneDialog.dismiss();
                                }
                            });
                        }
                        break;
                    case 1202:
                    case 1203:
                    case 1204:
                    case 1205:
                        break;

                    case 1211:
                        break;
                    case 1301:
                        break;


                    // 1560 and 1561 build the same dialog leading to PayForMakeFriendsActivity;
                    // they differ only in whether the confirm text is made bold before or after
                    // showInfo.
                    case 1560:
                        if (AppContext.getContext() != null) {
                            mTipDialog = new TipDialog(AppContext.getCurrentActivity());
                            mTipDialog.showInfo(response.body().getText() + "", "开通会员", "取消");
                            //给确认按钮文字加粗
                            mTipDialog.getConfirmButton().getPaint().setFakeBoldText(true);
                            mTipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipDialog.dismiss();
                                }
                            });
                            mTipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Context context = AppContext.getContext();
                                    if (context != null) {
                                        Intent intent = new Intent(context, PayForMakeFriendsActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                    mTipDialog.dismiss();
                                }

                            });
                        }

                        break;
                    case 1561:
                        if (AppContext.getContext() != null) {
                            mCurrentTipsDialog = new TipDialog(AppContext.getCurrentActivity());
                            //给确认按钮文字加粗
                            mCurrentTipsDialog.getConfirmButton().getPaint().setFakeBoldText(true);
                            mCurrentTipsDialog.showInfo(response.body().getText() + "", "开通会员", "取消");
                            mCurrentTipsDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mCurrentTipsDialog.dismiss();
                                }
                            });
                            mCurrentTipsDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Context context = AppContext.getContext();
                                    if (context != null) {
                                        Intent intent = new Intent(context, PayForMakeFriendsActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                    mCurrentTipsDialog.dismiss();
                                }

                            });
                        }
                        break;
                    case 2005:
                    case 2006:
                    case 2007:
                        // These three codes are handed to RetCodeHandler instead of showing UI
                        // here.
                        RetCodeHandler.handle(ret);
                        break;
                    case 10001:
                        break;
                    case 10002:
                        if (AppContext.getContext() != null) {
                            // Shows the server text as a tip on the current activity, with null
                            // turned into the text null.
                            DialogUtil.showTip(AppContext.getCurrentActivity(), response.body().getText() + "");
                        }
                        break;
                    case 70004:
                        break;
                    case 80001:
                        // 80001 and 80002 both pass the code and the server text to
                        // VerifyTipHelper.
                        VerifyTipHelper.show(AppContext.getCurrentActivity(), ret, "" + response.body().getText());
                        break;
                    case 80002:
                        VerifyTipHelper.show(AppContext.getCurrentActivity(), ret, "" + response.body().getText());
                        break;
                    default:
                        // Any code not listed above shows the server text as a short toast; for
                        // example, an unlisted ret 3 toasts its message.
                        Toast.makeText(AppContext.getContext(), response.body().getText() + "", Toast.LENGTH_SHORT).show();
                        break;
                }
                // This runs after the switch, so any dialog or toast above already exists when the
                // subclass handles the code.
                if (ret != 0) {
                    onOtherRet(response.body(), ret);
                }
            } else {
                onFail(call, null, code);
                Toast.makeText(AppContext.getContext(), "接口请求失败" + code, Toast.LENGTH_SHORT).show();
            }
        }
        // Reached on every path through onResponse, after onSuc, onFail or onOtherRet.
        onAfter();
    }
}
