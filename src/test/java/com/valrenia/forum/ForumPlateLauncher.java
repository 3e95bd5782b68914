package com.valrenia.forum;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrenia.forum.activity.Forum.ForumPlateActivity;
import com.valrenia.forum.activity.Forum.ForumPlateActivityTest;
import com.valrenia.forum.base.retrofit.HostManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import forumserver.ForumServer;

/**
 * The start (README: mvn -B -q test -Pstart), not part of the test run: starts the stand-in forum
 * server on 127.0.0.1, points HostManager at it, opens ForumPlateActivity under Robolectric, waits for
 * the first page, saves target/forum-plate.png and prints each row the list shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class ForumPlateLauncher {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back for the host URL.
        ForumServer server = ForumServer.start(0);
        // Set before the activity is built, so its first request goes to the local server.
        HostManager.updateHost("http://127.0.0.1:" + server.getPort() + "/");
        ForumPlateActivity activity = Robolectric.buildActivity(ForumPlateActivity.class).setup().get();
        // Waits for the first page; the footer state it returns is printed with the rows.
        int footer = ForumPlateActivityTest.awaitFooter(activity);

        View decor = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Measured and laid out at full screen size, so the decor has real bounds before it draws
        // into a screen-sized bitmap.
        layout(decor, metrics);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        // The rows' pictures are decoded in the background meanwhile. Fresco fades each one in from
        // its first draw, timed by the main looper's clock, which Robolectric holds still: the first
        // draw starts the fades and the clock runs past them before the second.
        Thread.sleep(500);
        for (int i = 0; i < 2; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            decor.draw(new Canvas(bitmap));
        }
        // Path is relative to the test's working directory; target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/forum-plate.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("版块 " + HostManager.HOST + " 第 1 页，底部状态 " + footer + "：");
        RecyclerView list = activity.recyclerView;
        int count = list.getAdapter().getItemCount();
        // Stops before the last position, which holds the footer whose state is printed above.
        for (int position = 0; position < count - 1; position++) {
            // findViewHolderForAdapterPosition finds only attached rows, so each row is scrolled
            // in and laid out first; otherwise holder would be null.
            list.scrollToPosition(position);
            layout(decor, metrics);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            List<String> texts = new ArrayList<>();
            collectTexts(holder.itemView, texts);
            // Each line shows position, view type and visible texts, as in "  3  [7] A | B".
            System.out.println(String.format("%3d  [%d] %s", position, holder.getItemViewType(), String.join(" | ", texts)));
        }
        System.out.println("截图: target/forum-plate.png");
        server.stop();
    }

    static void layout(View decor, DisplayMetrics metrics) {
        // EXACTLY pins the root to the screen in pixels: 1080 x 2280 for w360dp-h760dp at xxhdpi,
        // density 3.
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public static void collectTexts(View view, List<String> texts) {
        // Invisible and gone views and their children are skipped, so only shown texts are listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
