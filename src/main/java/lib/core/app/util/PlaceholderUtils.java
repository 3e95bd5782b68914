/*
 * Holds a fixed palette of eight light color drawables to show while pictures load.
 */
package lib.core.app.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * 图片加载前的占位色块
 */
public class PlaceholderUtils {
    /**
     * Any index into the array must be from 0 to 7. The same Drawable objects are shared by every
     * user of the array.
     */
    public static final Drawable[] placeholderDrawables = {
            new ColorDrawable(Color.parseColor("#F2E8DC")), new ColorDrawable(Color.parseColor("#E3EEF5")),
            new ColorDrawable(Color.parseColor("#E8F3E6")), new ColorDrawable(Color.parseColor("#F5E6EC")),
            new ColorDrawable(Color.parseColor("#EDE7F6")), new ColorDrawable(Color.parseColor("#FFF4D6")),
            new ColorDrawable(Color.parseColor("#E0F2F1")), new ColorDrawable(Color.parseColor("#ECEFF1"))};
}
