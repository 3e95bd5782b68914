/*
 * Opens a module target URI with ACTION_VIEW. jump and jumpWithId both go through open. open
 * returns quietly on an empty target and shows a toast instead when login is needed but missing.
 * Otherwise it starts the activity, adding an id extra when one is given.
 */
package lib.core.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.account.session.LoginSession;

/**
 * 打开模块项的跳转目标 direct；need_login 为 1 且未登录时提示先登录
 */
public class JumpUtils {
    public static void jump(Context context, String direct, int needLogin) {
        open(context, direct, needLogin, null);
    }

    public static void jumpWithId(Context context, String direct, int needLogin, int id) {
        open(context, direct, needLogin, id);
    }

    public static void open(Context context, String direct, int needLogin, Integer id) {
        if (TextUtils.isEmpty(direct)) {
            return;
        }
        if (needLogin == 1 && !LoginSession.getInstance().isLogin()) {
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(direct));
        if (id != null) {
            // A null id adds no extra; this is the only difference between jump and jumpWithId.
            intent.putExtra("id", id);
        }
        // startActivity throws ActivityNotFoundException when no activity handles the URI.
        context.startActivity(intent);
    }
}
