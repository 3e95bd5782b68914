/*
 * Draws a small label: a rounded rectangle in the given color, with white text 4dp in from the
 * left and centered vertically. Sizes scale with screen density: the text is 11dp, the height
 * 16dp, and the width the text width plus 8dp. One Paint serves both the block and the text, so
 * draw sets its color twice. update replaces the text and the color and asks the host to redraw.
 */
package lib.core.app.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 圆角色块标签，中间是白色文字；color 为 "#RRGGBB" 形式
 */
public class TagDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float density;
    public String text;
    public int color;

    public TagDrawable(Context context, String text, String color) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(11 * density);
        update(text, color);
    }

    public void update(String text, String color) {
        this.text = text;
        // Color.parseColor accepts forms such as "#FF6F4A" and throws IllegalArgumentException on
        // a malformed value.
        this.color = Color.parseColor(color);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        // Example at density 3 with text 60px wide: 60 + 24 = 84px, which leaves 4dp on each side.
        return (int) (paint.measureText(text) + 8 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (16 * density);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        paint.setColor(color);
        canvas.drawRoundRect(bounds, 2 * density, 2 * density, paint);
        paint.setColor(Color.WHITE);
        // The baseline moves down by minus half of ascent plus descent; with ascent -30 and
        // descent 8 that is 11px below center, so the glyphs sit centered.
        canvas.drawText(text, bounds.left + 4 * density, bounds.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The rounded corners leave transparent pixels, so the label is never reported as opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
