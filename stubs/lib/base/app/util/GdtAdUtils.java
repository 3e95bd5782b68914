/*
 * Stand-in for the GDT ad SDK wrapper (an ad service, not rebuilt): "loads" a plain ad view naming the
 * ad id, with a close control that calls onClose; tapping the ad calls onAdClicked.
 */
package lib.base.app.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import lib.ads.api.callback.ExpressAdCallback;

public class GdtAdUtils {
    public static void loadExpressAd(Context context, String adId, final ExpressAdCallback callback) {
        FrameLayout adView = new FrameLayout(context);
        adView.setBackgroundColor(Color.parseColor("#FFF3E0"));
        TextView text = new TextView(context);
        text.setText("广告 " + adId);
        text.setPadding(32, 48, 32, 48);
        adView.addView(text);
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setPadding(32, 16, 32, 16);
        adView.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClose();
            }
        });
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAdClicked();
            }
        });
        callback.onAdLoaded(adView);
        callback.onAdViewReady(adView);
    }

    public static boolean isAdViewAvailable(ViewGroup adView) {
        return adView != null;
    }
}
