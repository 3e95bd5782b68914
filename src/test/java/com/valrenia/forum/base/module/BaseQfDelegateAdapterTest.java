/*
 * Feeds module lists, written as JSON through the module helper, into a
 * ForumPlateTopDelegateAdapter on a VirtualLayoutManager RecyclerView. The tests check the
 * sub-adapters it builds, the rows it lays out and its footer. feed parses modules with fastjson,
 * calls replaceItems and lays out at 1080 by 6000. names lists the built sub-adapter classes with
 * InfoFlow and Adapter stripped, so expectations read as words. holderOf finds the laid-out row of
 * a sub-adapter class by mapping each child's adapter position into getAdapters(). Tests cover the
 * type-to-adapter mapping, Divider placement, GDT close, stick-top folding and its bus event,
 * weather updates, footer states and removal.
 */
package com.valrenia.forum.base.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.valrenia.forum.ForumPlateLauncher;
import com.valrenia.forum.MyApplication;
import com.valrenia.forum.activity.Chat.ChatActivity;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowStickTopAdapter;
import com.valrenia.forum.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.valrenia.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.valrenia.forum.entity.weather.HomeWeatherEntity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.core.app.event.infoflow.StickTopFoldEvent;

/**
 * The whole module list: ForumPlateTopDelegateAdapter turning modules into rows in a RecyclerView.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseQfDelegateAdapterTest {
    /**
     * Three items, because types 203, 205 and 214 are only built with at least three, as the
     * ad-styles test shows.
     */
    static final String ITEMS = "\"items\":[" + item(1) + "," + item(2) + "," + item(3) + "]";
    static final String LIST = "{\"show_title\":1,\"title\":\"推荐\"," + ITEMS + "}";
    /**
     * A post with three images, reused for post types 111 to 114.
     */
    static final String POST = "{\"id\":5,\"title\":\"周末去哪儿\",\"images\":[\"https://img.example.com/p1.jpg\",\"https://img.example.com/p2.jpg\",\"https://img.example.com/p3.jpg\"]}";

    ForumPlateTopDelegateAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Filled by onFold only while this object is registered on the app bus.
     */
    final List<Integer> foldEvents = new ArrayList<>();

    static String item(int id) {
        return "{\"id\":" + id + ",\"title\":\"第" + id + "项\",\"image\":\"https://img.example.com/" + id + ".jpg\",\"direct\":\"https://www.example.com/" + id + "\"}";
    }

    static String module(int type, int line, String data) {
        return "{\"type\":" + type + ",\"line\":" + line + ",\"data\":" + data + "}";
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ForumPlateTopDelegateAdapter(activity, new RecyclerView.RecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
    }

    void feed(String... modules) {
        // replaceItems swaps the whole module list; the layout pass then creates rows so holders
        // can be looked up.
        adapter.replaceItems(JSON.parseArray("[" + String.join(",", modules) + "]", ModuleItemEntity.class));
        layout();
    }

    void layout() {
        // 6000 px tall lays out many rows at once, but the first test still scrolls to each
        // position.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 6000);
    }

    String names() {
        List<String> names = new ArrayList<>();
        for (QfModuleAdapter module : adapter.getAdapters()) {
            // Strips InfoFlow and Adapter, so InfoFlowNoImageAdapter becomes NoImage.
            names.add(module.getClass().getSimpleName().replace("InfoFlow", "").replace("Adapter", ""));
        }
        return String.join(" ", names);
    }

    RecyclerView.ViewHolder holderOf(Class<?> cls) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            // Maps a child's adapter position to getAdapters(), which works because every
            // sub-adapter here gives exactly one row.
            if (adapter.getAdapters().get(holder.getAdapterPosition()).getClass() == cls) {
                return holder;
            }
        }
        // Only laid-out rows are searched, so a row outside the laid-out area is not found.
        throw new AssertionError("no row of " + cls.getSimpleName());
    }

    @Test
    public void everyModuleTypeBuildsItsAdaptersInOrderAndShowsARowEach() {
        StringBuilder pinned = new StringBuilder();
        // Eight line-0 posts for the pinned list, more than the five it shows folded.
        for (int i = 0; i < 8; i++) {
            pinned.append(i > 0 ? "," : "").append(module(111, 0, POST));
        }
        feed(module(101, 1, "{\"type\":1," + ITEMS + "}"), module(101, 1, "{\"type\":2," + ITEMS + "}"),
                module(501, 1, "{\"android_ad_id\":\"100\",\"ad_type\":1}"), module(122, 0, LIST), module(122, 1, LIST),
                module(111, 1, POST), module(112, 1, POST), module(113, 1, POST), module(114, 1, POST),
                module(115, 1, "{\"title\":\"专题\",\"items\":[" + module(112, 0, POST) + "]}"),
                module(116, 1, "{\"items\":[" + pinned + "]}"), module(201, 1, LIST), module(202, 1, LIST), module(203, 1, LIST),
                module(204, 1, LIST), module(205, 1, LIST), module(206, 1, LIST),
                module(207, 1, "{\"city\":\"杭州\",\"tips\":\"多云转晴\",\"weather_type\":\"多云\",\"icon\":\"https://img.example.com/w.png\"}"),
                module(211, 1, LIST), module(212, 1, LIST), module(213, 1, LIST), module(214, 1, LIST), module(215, 1, LIST),
                module(216, 1, LIST));
        assertEquals("ViewpagerAdMain Divider ViewpagerAdPai Divider Gdt Divider FriendRecommendEmpty FriendRecommend "
                + "FriendRecommend Divider NoImage Divider OneImage Divider ThreeImage Divider Banner Divider "
                + "SpecialTop Divider OneImage SpecialFoot Divider StickTop Divider IconEntrance Divider PictureSlip Divider "
                + "PictureMix Divider Card Divider TxtEntrance Divider RollNotice Divider Weather Divider Master Divider "
                + "TopicRecommend Divider PaiHot Divider SectionRecommend Divider Goods Divider Tasks Divider", names());

        // One position more than the sub-adapters: the footer.
        assertEquals(adapter.getAdapters().size() + 1, adapter.getItemCount());
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Scroll and layout at each position so its row exists even past the first 6000 px.
            recyclerView.scrollToPosition(position);
            layout();
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            // A module row's view type equals its sub-adapter's type for item 0; the footer's is
            // 9999.
            int expected = position < adapter.getAdapters().size() ? adapter.getAdapters().get(position).getItemViewType(0) : 9999;
            assertEquals(expected, holder.getItemViewType());
        }
    }

    @Test
    public void closingAGdtAdRemovesItsModuleAndDivider() {
        feed(module(111, 1, POST), module(501, 2, "{\"android_ad_id\":\"100\",\"ad_type\":1}"), module(112, 1, POST));
        InfoFlowGdtAdapter.GdtAdViewHolder holder = (InfoFlowGdtAdapter.GdtAdViewHolder) holderOf(InfoFlowGdtAdapter.class);
        ((ViewGroup) holder.container.getChildAt(0)).getChildAt(1).performClick();
        // Before the close the list was NoImage Divider Gdt Divider OneImage Divider; the close
        // removed Gdt and the Divider before it.
        assertEquals("NoImage Divider OneImage Divider", names());
    }

    @Subscribe
    public void onFold(StickTopFoldEvent event) {
        foldEvents.add(event.count);
    }

    @Test
    public void pinnedListFoldsAtFiveExpandsOnTapAndCollapsingPostsTheFoldEvent() {
        StringBuilder pinned = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            pinned.append(i > 0 ? "," : "").append(module(111, 0, POST));
        }
        feed(module(116, 1, "{\"items\":[" + pinned + "]}"));
        InfoFlowStickTopAdapter.ViewHolder holder = (InfoFlowStickTopAdapter.ViewHolder) holderOf(InfoFlowStickTopAdapter.class);
        // The eight pinned posts are folded to five in the pinned row's own delegate adapter.
        assertEquals(5, holder.getDelegateAdapter().findAdaptersByClass(InfoFlowNoImageAdapter.class).size());
        assertEquals("查看更多", holder.viewMoreText.getText().toString());

        // Registered only now, so only the taps below can add events.
        MyApplication.getBus().register(this);
        holder.topLayout.performClick();
        assertEquals(8, holder.getDelegateAdapter().getAdapters().size());
        assertEquals("收起全部", holder.viewMoreText.getText().toString());
        holder.topLayout.performClick();
        assertEquals(5, holder.getDelegateAdapter().getAdapters().size());
        // Collapsing from eight back to five posts one StickTopFoldEvent whose count is 3 = 8 - 5.
        assertEquals(Arrays.asList(3), foldEvents);
        // The bus comes from a static getter, so unregistering stops it from holding this test
        // object afterwards.
        MyApplication.getBus().unregister(this);
    }

    @Test
    public void updateWeatherChangesTheWeatherRow() {
        feed(module(207, 1, "{\"city\":\"杭州\",\"tips\":\"多云转晴\",\"weather_type\":\"多云\",\"icon\":\"https://img.example.com/w.png\"}"));
        HomeWeatherEntity weather = JSON.parseObject("{\"weather\":\"小雨\",\"city_name\":\"宁波\",\"weather_type\":\"雨\",\"weather_pic\":\"https://img.example.com/r.png\"}", HomeWeatherEntity.class);
        // updateWeather takes a HomeWeatherEntity, whose fields are weather, city_name,
        // weather_type and weather_pic rather than the module's city and tips.
        adapter.updateWeather(weather);
        layout();
        List<String> texts = new ArrayList<>();
        // collectTexts gathers the texts under row 0's view; the list is printed when the check
        // fails.
        ForumPlateLauncher.collectTexts(recyclerView.findViewHolderForAdapterPosition(0).itemView, texts);
        assertTrue(texts.toString(), texts.contains("宁波") && texts.contains("小雨") && texts.contains("雨"));
    }

    @Test
    public void adStylesAndThreeItemMinimumsDecideWhatIsBuilt() {
        String two = "{\"type\":4,\"items\":[" + item(1) + "," + item(2) + "]}";
        // Ad styles 4, 3 and 6, plus two-item 203, 205 and 214 modules. Only two of the ad modules
        // and the three-item 203, 205 and 214 modules are built, and a module that is not built
        // brings no Divider either.
        feed(module(101, 1, two), module(101, 1, two.replace("\"type\":4", "\"type\":3")), module(101, 1, two.replace("\"type\":4", "\"type\":6")),
                module(203, 1, two), module(205, 1, two), module(214, 1, two), module(203, 2, LIST), module(205, 3, LIST), module(214, 4, LIST));
        assertEquals("ViewpagerAdMain Divider ViewpagerAdPai Divider PictureMix Divider TxtEntrance Divider SectionRecommend Divider", names());
    }

    @Test
    public void footerStatesShowTheirViewsAndTapsReportTheirState() {
        feed(module(111, 1, POST));
        final List<Integer> taps = new ArrayList<>();
        // Collects the state reported by each footer tap.
        adapter.setFooterClickListener(taps::add);
        // Shown by noMoreText in state 1105.
        adapter.setFooterText("到底啦");
        int[] states = {1103, 1104, 1105, 1106, 1107, 1108, 1109};
        for (int index = 0; index < states.length; index++) {
            adapter.setFooterState(states[index]);
            layout();
            BaseQfDelegateAdapter.FooterViewHolder footer = (BaseQfDelegateAdapter.FooterViewHolder) recyclerView.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
            // views[i] is the view expected for states[i]; 1107 has no view of its own here, so
            // null skips it.
            View[] views = {footer.progressBar, footer.loadMoreText, footer.noMoreText, footer.againText, null, footer.emptyLayout, footer.loadAllText};
            for (int v = 0; v < views.length; v++) {
                if (views[v] != null) {
                    // Exactly the matching view is VISIBLE and every other listed view is GONE;
                    // the message names the state and the view index.
                    assertEquals(states[index] + "/" + v, v == index ? View.VISIBLE : View.GONE, views[v].getVisibility());
                }
            }
            if (states[index] == 1105) {
                assertEquals("到底啦", footer.noMoreText.getText().toString());
            }
            // All four views are clicked in every state, visible or not.
            for (View view : new View[]{footer.againText, footer.loadAllText, footer.emptyLayout, footer.noMoreText}) {
                view.performClick();
            }
        }
        // The first round, made in state 1103 with all four views gone, already gives 1106, 1109,
        // 1108, 1105 in click order, so each view reports its own state, not the current one.
        assertEquals(Arrays.asList(1106, 1109, 1108, 1105), taps.subList(0, 4));
    }

    @Test
    public void removeAdapterAtAlsoRemovesTheOneBeforeAndClassLookupIsExact() {
        final List<String> longPressed = new ArrayList<>();
        // Records the class and position of each long-pressed module row.
        adapter.setItemLongClickListener((module, position) -> longPressed.add(module.getClass().getSimpleName() + "@" + position));
        feed(module(111, 1, POST), module(112, 1, POST), module(111, 0, POST));
        // Position 2 is the OneImage row.
        recyclerView.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        assertEquals(Arrays.asList("InfoFlowOneImageAdapter@2"), longPressed);
        assertEquals(2, adapter.findAdaptersByClass(InfoFlowNoImageAdapter.class).size());
        // Class lookup matches the exact class, so the base QfModuleAdapter finds nothing.
        assertEquals(0, adapter.findAdaptersByClass(QfModuleAdapter.class).size());
        // Removing index 2 also removes the Divider at index 1.
        adapter.removeAdapterAt(2);
        assertEquals("NoImage Divider NoImage", names());
        // Index 0 has nothing before it, so only the NoImage post goes.
        adapter.removeAdapterAt(0);
        assertEquals("Divider NoImage", names());
        // Two sub-adapters plus the footer.
        assertEquals(3, adapter.getItemCount());
        adapter.reloadAdapters();
        // After reloadAdapters, only the footer position is counted.
        assertEquals(1, adapter.getItemCount());
    }
}
