/*
 * Exercises single module adapters by placing them in a vlayout DelegateAdapter on a RecyclerView
 * hosted by a ChatActivity built with Robolectric. setUp gives each test a fresh activity and
 * list. show wraps the given adapters and lays them out, and layout measures at 1080 by 4000 and
 * returns the holder at a position. parse turns JSON into entities with fastjson. Tests tap views
 * and check started intents, rebinding, AdStatUtils log lines, close callbacks, drag reordering
 * through ItemDraggableCallback, and which headers, tags and cards are shown.
 */
package com.valrenia.forum.activity.infoflowmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.valrenia.forum.activity.Chat.ChatActivity;
import com.valrenia.forum.activity.infoflowmodule.viewholder.BaseView;
import com.valrenia.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.valrenia.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.valrenia.forum.base.BaseRecyclerViewAdapterHelper.callback.ItemDraggableCallback;
import com.valrenia.forum.entity.GdtAdEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowMasterEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowTasksEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Module adapters, shown through the vlayout DelegateAdapter in a RecyclerView.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleAdaptersTest {
    Activity activity;
    RecyclerView recyclerView;

    @Before
    public void setUp() {
        // The activity only hosts the list: setContentView below replaces its content with the
        // test RecyclerView.
        activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new VirtualLayoutManager(activity));
        activity.setContentView(recyclerView);
    }

    RecyclerView.ViewHolder show(int position, DelegateAdapter.Adapter... adapters) {
        // The true flag makes each row's view type come from its sub-adapter's own
        // getItemViewType, so adapters of the same class can share holders, which the GDT reuse
        // test depends on.
        DelegateAdapter delegateAdapter = new DelegateAdapter((VirtualLayoutManager) recyclerView.getLayoutManager(), true);
        delegateAdapter.setAdapters(new ArrayList<DelegateAdapter.Adapter>(Arrays.asList(adapters)));
        recyclerView.setAdapter(delegateAdapter);
        return layout(position);
    }

    RecyclerView.ViewHolder layout(int position) {
        // A 4000 px tall list lays out every row these tests use at once, so holders at position 1
        // can be found without scrolling. The lookup returns null when no row is at that position.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        return recyclerView.findViewHolderForAdapterPosition(position);
    }

    static <T> T parse(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    @Test
    public void tappedPostOpensItsTargetRebindsAsReadAndReportsTheAd() {
        // advert_id is nonzero, so the tap also logs an ad click; id 9 and direct reappear in the
        // intent and in the log.
        InfoFlowListEntity post = parse("{\"id\":9,\"title\":\"周末骑行路线\",\"direct\":\"https://www.example.com/thread/9\",\"advert_id\":3}", InfoFlowListEntity.class);
        BaseView holder = (BaseView) show(0, new InfoFlowNoImageAdapter(activity, post));
        // #222222 is the unread title color.
        assertEquals(Color.parseColor("#222222"), holder.titleView.getCurrentTextColor());

        // The tap starts an ACTION_VIEW intent for direct with the id as an extra, and marks the
        // post read.
        holder.contentLayout.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.example.com/thread/9", intent.getDataString());
        assertEquals(9, intent.getIntExtra("id", 0));
        // A fresh layout pass rebinds the row, and the read title turns #999999.
        BaseView rebound = (BaseView) layout(0);
        assertEquals(Color.parseColor("#999999"), rebound.titleView.getCurrentTextColor());
        // The same kind of tap made inside ForumPlateActivity logs scene=8_2 instead of 4_2.
        assertEquals("click type=0 scene=4_2 id=9", ShadowLog.getLogsForTag("AdStatUtils").get(0).msg);
    }

    @Test
    public void gdtModuleShowsTheAdAndItsCloseReportsTheHolderPosition() {
        // Collects the position/index pairs reported by the close listener.
        final List<String> closed = new ArrayList<>();
        GdtAdEntity ad = parse("{\"android_ad_id\":\"8863364436303842\",\"ad_type\":2}", GdtAdEntity.class);
        InfoFlowNoImageAdapter post = new InfoFlowNoImageAdapter(activity, parse("{\"title\":\"帖子\"}", InfoFlowListEntity.class));
        // Scene 5_5 and index 7 come back in the click log and in the close callback.
        InfoFlowGdtAdapter gdt = new InfoFlowGdtAdapter(activity, ad, "5_5", 7, (position, index) -> closed.add(position + "/" + index));
        // The post comes first, so the ad row sits at position 1, keeping the reported position
        // apart from the index 7.
        InfoFlowGdtAdapter.GdtAdViewHolder holder = (InfoFlowGdtAdapter.GdtAdViewHolder) show(1, post, gdt);

        // The ad view is the container's first child; its first child is the label and its second
        // the close control.
        ViewGroup adView = (ViewGroup) holder.container.getChildAt(0);
        assertEquals("广告 8863364436303842", ((TextView) adView.getChildAt(0)).getText().toString());
        adView.performClick();
        // type=2 comes from ad_type in the JSON.
        assertEquals("click type=2 scene=5_5 id=8863364436303842", ShadowLog.getLogsForTag("AdStatUtils").get(0).msg);
        adView.getChildAt(1).performClick();
        // Closing reports the holder position 1 and the module's index 7, then empties the
        // container.
        assertEquals(Arrays.asList("1/7"), closed);
        assertEquals(0, holder.container.getChildCount());
    }

    @Test
    public void gdtHolderReusedByAnotherModuleShowsThatModulesAd() {
        InfoFlowGdtAdapter first = new InfoFlowGdtAdapter(activity, parse("{\"android_ad_id\":\"1\"}", GdtAdEntity.class), "5_5", 0, null);
        InfoFlowGdtAdapter second = new InfoFlowGdtAdapter(activity, parse("{\"android_ad_id\":\"2\"}", GdtAdEntity.class), "5_5", 1, null);
        InfoFlowGdtAdapter.GdtAdViewHolder holder = (InfoFlowGdtAdapter.GdtAdViewHolder) show(0, first, second);

        // Binding the second adapter into the holder created for the first imitates recycling: the
        // container must end with only the second ad's view, not both.
        second.onBindViewHolderWithOffset(holder, 0, 0);
        assertEquals(1, holder.container.getChildCount());
        assertSame(second.getEntity().getViewGroup(), holder.container.getChildAt(0));
    }

    /**
     * Minimal list whose view type is 1 for items starting with 头 and 0 otherwise, giving the drag
     * callback two kinds of item.
     */
    static class DragAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        DragAdapter(List<String> data) {
            super(data);
        }

        @Override
        public int getItemViewType(int position) {
            return data.get(position).startsWith("头") ? 1 : 0;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            ((TextView) holder.convertView).setText(data.get(position));
        }
    }

    /**
     * Calls the callback in ItemTouchHelper's order: select for drag, move while onMove allows, clear.
     */
    @Test
    public void dragReordersItemsOfTheSameTypeOnly() {
        // 头条 is the only type 1 item; A, B and C are type 0.
        DragAdapter adapter = new DragAdapter(new ArrayList<>(Arrays.asList("头条", "A", "B", "C")));
        ItemDraggableCallback callback = new ItemDraggableCallback();
        // The callback moves entries in this adapter's data, so the field is set before attaching.
        callback.adapter = adapter;
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // a is the holder of A at position 1.
        RecyclerView.ViewHolder a = layout(1);

        // Selecting for drag activates the item view; clearView later deactivates it.
        callback.onSelectedChanged(a, ItemTouchHelper.ACTION_STATE_DRAG);
        assertTrue(a.itemView.isActivated());
        // Trace: [头条, A, B, C] becomes [头条, B, A, C] after moving to 2, then [头条, B, C, A] after
        // moving to 3. Each move is followed by a layout so the next target lookup sees the new
        // positions.
        for (int to : new int[]{2, 3}) {
            RecyclerView.ViewHolder target = recyclerView.findViewHolderForAdapterPosition(to);
            if (callback.onMove(recyclerView, a, target)) {
                // getAdapterPosition gives A's current position, 1 and then 2, as the from index.
                callback.onMoved(recyclerView, a, a.getAdapterPosition(), target, to, 0, 0);
                layout(0);
            }
        }
        RecyclerView.ViewHolder head = recyclerView.findViewHolderForAdapterPosition(0);
        // Moving onto the type 1 head is refused.
        assertEquals(false, callback.onMove(recyclerView, a, head));
        callback.clearView(recyclerView, a);
        assertEquals(Arrays.asList("头条", "B", "C", "A"), adapter.data);
        assertEquals(false, a.itemView.isActivated());
    }

    @Test
    public void tasksBindAtMostThreeCardsAndClearTheUnusedOnes() {
        // Four items but only three cards; show_title 1 shows the module title.
        InfoFlowTasksEntity tasks = parse("{\"show_title\":1,\"title\":\"每日任务\",\"items\":[{\"title\":\"签到\"},{\"title\":\"发帖\"},{\"title\":\"回帖\"},{\"title\":\"分享\"}]}", InfoFlowTasksEntity.class);
        InfoFlowTasksAdapter.ViewHolder holder = (InfoFlowTasksAdapter.ViewHolder) show(0, new InfoFlowTasksAdapter(activity, tasks));
        assertEquals("每日任务", holder.titleView.getText().toString());
        assertEquals(View.GONE, holder.rightArrow.getVisibility());
        // Only the first three items are bound: 签到, 发帖 and 回帖, while 分享 is dropped.
        assertEquals(Arrays.asList("签到", "发帖", "回帖"), Arrays.asList(holder.titleViews[0].getText().toString(), holder.titleViews[1].getText().toString(), holder.titleViews[2].getText().toString()));

        // Rebinding the same holder with a one-item module must clear the cards it no longer uses,
        // so no text or click listener from the four-item bind remains.
        new InfoFlowTasksAdapter(activity, parse("{\"items\":[{\"title\":\"签到\"}]}", InfoFlowTasksEntity.class)).onBindViewHolderWithOffset(holder, 0, 0);
        assertEquals("", holder.titleViews[1].getText().toString());
        assertFalse(holder.imageViews[2].hasOnClickListeners());
    }

    @Test
    public void specialHeadShowsTheTagOnlyWithTagText() {
        // The tag shows only when title_tag_text is set; the second module has no tag fields at
        // all.
        InfoFlowSpecialEntity withTag = parse("{\"title\":\"春季装修专题\",\"title_tag_text\":\"专题\",\"title_tag_color\":\"#FF6F4A\"}", InfoFlowSpecialEntity.class);
        InfoFlowSpecialEntity noTag = parse("{\"title\":\"装修问答\"}", InfoFlowSpecialEntity.class);
        BaseViewHolder tagged = (BaseViewHolder) show(0, new InfoFlowSpecialTopAdapter(activity, withTag), new InfoFlowSpecialTopAdapter(activity, noTag));
        // Position 1 is already laid out because the list is 4000 px tall.
        BaseViewHolder plain = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, tagged.getView(com.valrenia.forum.R.id.imv_tag).getVisibility());
        assertEquals(View.GONE, plain.getView(com.valrenia.forum.R.id.imv_tag).getVisibility());
    }

    @Test
    public void goodsAndMasterShowTheHeaderOnlyWhenShowTitleIsOne() {
        String items = "\"items\":[{\"title\":\"空气炸锅\",\"image\":\"https://img.example.com/a.jpg\"},{\"title\":\"电饭煲\",\"image\":\"https://img.example.com/b.jpg\"}]";
        // Both modules share the same two items; they differ in show_title, and only master has a
        // direct.
        InfoFlowGoodsEntity goods = parse("{\"show_title\":0,\"title\":\"好物\"," + items + "}", InfoFlowGoodsEntity.class);
        InfoFlowMasterEntity master = parse("{\"show_title\":1,\"title\":\"达人\",\"direct\":\"https://www.example.com/masters\"," + items + "}", InfoFlowMasterEntity.class);
        InfoFlowGoodsAdapter.GoodsViewHolder goodsHolder = (InfoFlowGoodsAdapter.GoodsViewHolder) show(0,
                new InfoFlowGoodsAdapter(activity, goods, new RecyclerView.RecycledViewPool()), new InfoFlowMasterAdapter(activity, master, new RecyclerView.RecycledViewPool()));
        InfoFlowMasterAdapter.MasterViewHolder masterHolder = (InfoFlowMasterAdapter.MasterViewHolder) recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(View.GONE, goodsHolder.topLayout.getVisibility());
        // The goods row's inner adapter holds one entry per item.
        assertEquals(2, goodsHolder.goodsAdapter.getItemCount());
        assertEquals(View.VISIBLE, masterHolder.topLayout.getVisibility());
        // With show_title 1, the master header shows its title and arrow.
        assertEquals(View.VISIBLE, masterHolder.arrowView.getVisibility());
        assertEquals("达人", masterHolder.titleView.getText().toString());
    }
}
