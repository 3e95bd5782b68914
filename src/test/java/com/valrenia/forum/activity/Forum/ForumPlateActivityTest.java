/*
 * Runs ForumPlateActivity under Robolectric against a local HTTP server. start points the static
 * HostManager.HOST at the server before the activity is built. awaitFooter alternates idling the
 * main looper with short sleeps until the footer state is neither 1103 nor 1107. layout forces a
 * measure and layout pass so rows get holders. The first test uses a ForumServer to check page
 * one, a post image, an ad tap and page two; the second uses a MockWebServer that answers 500 and
 * then a 20-post page to check the retry path.
 */
package com.valrenia.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import com.valrenia.forum.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowStickTopAdapter;
import com.valrenia.forum.activity.infoflowmodule.viewholder.BaseView;
import com.valrenia.forum.base.module.BaseQfDelegateAdapter;
import com.valrenia.forum.base.retrofit.HostManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import forumserver.ForumServer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * ForumPlateActivity against the stand-in forum server on 127.0.0.1, and a mock server for a failed first page.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumPlateActivityTest {
    /**
     * Set only by the test that starts a ForumServer; tearDown checks for null because the other
     * test never assigns it.
     */
    ForumServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    static ForumPlateActivity start(int port) {
        // Must be set before setup(), because the activity sends its first request while it is
        // being created, which the retry test depends on.
        HostManager.HOST = "http://127.0.0.1:" + port + "/";
        return Robolectric.buildActivity(ForumPlateActivity.class).setup().get();
    }

    /**
     * Runs the main looper until the footer leaves the loading states.
     */
    public static int awaitFooter(ForumPlateActivity activity) throws InterruptedException {
        // At most 1000 rounds of 10 ms, so about ten seconds, before the assertion fails.
        for (int i = 0; i < 1000; i++) {
            // Runs work posted back to the main thread, so the footer state is up to date before
            // it is read.
            ShadowLooper.idleMainLooper();
            int state = activity.adapter.getFooterState();
            if (state != 1103 && state != 1107) {
                return state;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no answer from the server");
    }

    static void layout(ForumPlateActivity activity) {
        // Fixed 1080 by 1920 exact specs; without this measure and layout pass no child views
        // exist and findViewHolderForAdapterPosition returns null.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsPageOneThenScrollingToTheFooterLoadsPageTwo() throws Exception {
        server = ForumServer.start(0);
        ForumPlateActivity activity = start(server.getPort());
        // 1104 is the state after a successful page; the footer test in BaseQfDelegateAdapterTest
        // shows it as the load-more text.
        assertEquals(1104, awaitFooter(activity));
        BaseQfDelegateAdapter adapter = activity.adapter;
        assertEquals(1, adapter.findAdaptersByClass(InfoFlowStickTopAdapter.class).size());
        // Row and post counts of page one, compared after page two arrives.
        int pageOne = adapter.getItemCount();
        int posts = adapter.findAdaptersByClass(InfoFlowNoImageAdapter.class).size();
        layout(activity);
        assertTrue(activity.recyclerView.getChildCount() > 3);

        // A post's picture is fetched, decoded and shown once the main looper has run.
        int imagePost = adapter.indexOfAdapterClass(InfoFlowOneImageAdapter.class);
        // scrollToPosition only takes effect on the next layout pass, hence the layout call after
        // it.
        activity.recyclerView.scrollToPosition(imagePost);
        layout(activity);
        SimpleDraweeView image = ((BaseView) activity.recyclerView.findViewHolderForAdapterPosition(imagePost)).imageViews[0];
        // Up to 200 rounds; the fetch and decode run off the main thread, and the hierarchy gets
        // the image only once the looper runs.
        for (int i = 0; i < 200 && !image.getHierarchy().hasImage(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(image.getHierarchy().hasImage());

        // An ad post tapped inside this activity reports scene 8_2.
        int adPost = 0;
        // Finds the first NoImage post with a nonzero advert_id. Its index in getAdapters() is
        // also its row position because each module adapter gives one row. With no such post, the
        // index runs past the list and get throws.
        while (!(adapter.getAdapters().get(adPost) instanceof InfoFlowNoImageAdapter) || ((InfoFlowNoImageAdapter) adapter.getAdapters().get(adPost)).getEntity().getAdvert_id() == 0) {
            adPost++;
        }
        activity.recyclerView.scrollToPosition(adPost);
        layout(activity);
        ((BaseView) activity.recyclerView.findViewHolderForAdapterPosition(adPost)).contentLayout.performClick();
        // Depends on this tap being the first entry logged under the AdStatUtils tag.
        assertTrue(ShadowLog.getLogsForTag("AdStatUtils").get(0).msg.contains("scene=8_2"));

        // Scrolling to the last position, the footer, starts the load of the next page.
        activity.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        layout(activity);
        assertEquals(1104, awaitFooter(activity));
        // page holds the next page to request: 2 after one loaded page, 3 after two.
        assertEquals(3, activity.page);
        assertTrue(adapter.getItemCount() > pageOne);
        assertTrue(adapter.findAdaptersByClass(InfoFlowNoImageAdapter.class).size() > posts);
    }

    @Test
    public void failedLoadShowsRetryAndTheRetryTapLoadsThePage() throws Exception {
        // The first answer fails after the empty list has been laid out, as on a phone: the mock
        // server holds each request until its answer is queued.
        MockWebServer mock = new MockWebServer();
        mock.start();
        ForumPlateActivity activity = start(mock.getPort());
        // Laying out before the answer is queued keeps the request pending while the empty list is
        // on screen.
        layout(activity);
        mock.enqueue(new MockResponse().setResponseCode(500));
        // 1106 is the state whose footer shows againText, the retry text.
        assertEquals(1106, awaitFooter(activity));
        layout(activity);
        BaseQfDelegateAdapter.FooterViewHolder footer = (BaseQfDelegateAdapter.FooterViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(activity.adapter.getItemCount() - 1);
        assertEquals(View.VISIBLE, footer.againText.getVisibility());

        String post = "{\"type\":111,\"line\":1,\"data\":{\"id\":1,\"title\":\"帖子\"}}";
        mock.enqueue(new MockResponse().setBody("{\"ret\":0,\"text\":\"\",\"data\":{\"head\":[],\"feed\":[" + String.join(",", Collections.nCopies(20, post)) + "]}}"));
        // The retry tap requests page one again, which now gets the 20-post answer queued just
        // before.
        footer.againText.performClick();
        assertEquals(1104, awaitFooter(activity));
        assertEquals(2, activity.page);
        mock.shutdown();
    }
}
