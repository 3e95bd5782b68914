/*
 * Turns a server-sent list of modules into a stack of vlayout sub-adapters, followed by one
 * load-state footer, for a single RecyclerView. Each ModuleItemEntity goes through addItem into
 * buildAdapters. That method picks an adapter by the item's type code, parses the item's raw data
 * with fastjson, may append a divider adapter, and then passes the item to the subclass through
 * appendAdapters. The built adapters collect in moduleAdapters, which is the state every other
 * method reads or edits. Nothing reaches the screen until rebuildAdapters copies that list into
 * DelegateAdapter and notifyDataSetChanged runs, so addItems, addData, removeAdapterAt and update
 * all end with that pair. The footer comes after every sub-adapter item; its look is chosen from
 * footerState at bind time, and taps on it are reported through OnFooterClickListener.
 */
package com.valrenia.forum.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.core.util.ResourceUtil;
import com.valrenia.forum.R;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowBannerAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowCardAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowDividerAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowFriendRecommendAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowFriendRecommendEmptyAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowGoodsAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowMasterAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowPaiHotAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowPictureMixAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowPictureSlipAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowRollNoticeAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowSectionRecommendAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowTasksAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowTopicRecommendAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowViewpagerAdPaiAdapter;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowWeatherAdapter;
import com.valrenia.forum.entity.GdtAdEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowCardEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowMasterEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowPaiHotEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowTasksEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowTopicRecommendEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.valrenia.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.valrenia.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.valrenia.forum.entity.weather.HomeWeatherEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目base-基类
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {

    /**
     * Ordered sub-adapters in display order, with each divider as its own entry. getAdapters
     * returns this same list and callers edit it in place; edits appear only after rebuildAdapters
     * copies it into DelegateAdapter.
     */
    public List<QfModuleAdapter> moduleAdapters = new ArrayList<>();
    public OnFooterClickListener footerClickListener;
    public OnItemLongClickListener itemLongClickListener;
    /**
     * Starts at 1107, the footer state in which onBindViewHolder hides every footer view;
     * isLoadMoreState is true only for 1104.
     */
    public int footerState = 1107;
    /**
     * Read only while binding state 1105, and only when non-empty; otherwise the no-more text
     * keeps whatever the view already shows.
     */
    public String footerText;
    public Context context;
    /**
     * Supplied by the constructor and handed to several child adapters; buildAdapters raises the
     * per-view-type holder caps on this same shared pool.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Created once in the constructor and given to every InfoFlowGdtAdapter that buildAdapters
     * creates, so any closed ad removes itself from moduleAdapters and triggers a rebuild.
     */
    public InfoFlowGdtAdapter.OnAdCloseListener removeListener;

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        // The true argument is DelegateAdapter's flag that item view types are consistent across
        // sub-adapters, so equal type values from different sub-adapters are treated as one view
        // type.
        super(layoutManager, true);
        this.context = context;
        recycledViewPool = pool;
        // The line value that reaches onClosed is the one the ad adapter got in buildAdapters, the
        // item's getLine(), which is also the value that decided whether a divider was appended
        // after it.
        removeListener = new InfoFlowGdtAdapter.OnAdCloseListener() {
            @Override
            public void onClosed(int position, int line) {
                if (line > 0) {
                    // Removing the entry after position first keeps position pointing at the same
                    // adapter. Doing it the other way round would shift the list and remove the
                    // wrong one. When line is 0, only the adapter at position is removed.
                    moduleAdapters.remove(position + 1);
                }
                moduleAdapters.remove(position);
                // The removal changes only moduleAdapters, so the closed ad stays on screen unless
                // update rebuilds the delegate and redraws.
                BaseQfDelegateAdapter.this.update();
            }
        };
    }

    /**
     * Only empties the list; DelegateAdapter keeps showing the old sub-adapters until
     * rebuildAdapters or update runs.
     */
    public void clearAdapters() {
        moduleAdapters.clear();
    }

    /**
     * Appends to the existing adapters and does not clear them. A null list still rebuilds and
     * notifies, so the view matches moduleAdapters afterwards.
     */
    public void addItems(List<ModuleItemEntity> items) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                addItem(items.get(i));
            }
        }
        rebuildAdapters(moduleAdapters);
        notifyDataSetChanged();
    }

    /**
     * 替换全部数据
     */
    public void replaceItems(List<ModuleItemEntity> items) {
        // Clearing first leaves only the new items; addItems then does the rebuild and the notify.
        moduleAdapters.clear();
        addItems(items);
    }

    /**
     * DelegateAdapter's clear() drops the sub-adapters it currently holds before setAdapters
     * installs the full list, so the result always matches the list passed in rather than adding
     * to it.
     */
    public void rebuildAdapters(List<QfModuleAdapter> list) {
        clear();
        // The copy is needed because setAdapters takes a List<Adapter>, and Java generics do not
        // accept a List<QfModuleAdapter> in its place even though each element is an Adapter.
        List<Adapter> adapters = new ArrayList<>();
        adapters.addAll(list);
        setAdapters(adapters);
    }


    @Override
    public int getItemCount() {
        // One extra position for the footer. For example, sub-adapters with 10 items give a count
        // of 11, and position 10 is the footer; with no adapters the count is 1 and only the
        // footer shows.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer type is decided by position alone, so any sub-adapter that returned 9999 as
        // its own view type would get a footer holder from onCreateViewHolder.
        int type;
        // 最后一项为底部footer
        if (position == getItemCount() - 1) {
            type = 9999;
        } else {
            type = super.getItemViewType(position);
        }
        return type;
    }

    public void setFooterState(int state) {
        footerState = state;
        // With no module adapters this method notifies nothing, so a footer already on screen
        // keeps its old look until something else rebinds it.
        if (moduleAdapters.size() > 0) {
            //do not notify each parts
            moduleAdapters.get(moduleAdapters.size() - 1).notifyDataSetChanged();
        }
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        // Only holders made for view type 9999 are FooterViewHolder, so this branch handles
        // exactly the footer position.
        if (holder instanceof FooterViewHolder) {
            final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Each known state sets all six views. 1103 shows only the progress bar, 1104 the
            // load-more text, 1105 the no-more text, 1106 the retry text, 1108 the empty layout
            // and 1109 the load-all text, while 1107 hides them all. An unknown state leaves the
            // views as a previous bind set them.
            switch (getFooterState()) {
                case 1103:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.againText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    break;
                case 1104:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    break;
                case 1105:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againText.setVisibility(View.GONE);
                    // A recycled holder keeps text set by an earlier bind, so once footerText has
                    // been shown it stays until a new non-empty footerText replaces it.
                    if(!TextUtils.isEmpty(footerText)){
                        footerViewHolder.noMoreText.setText(footerText);
                    }
                    footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    break;
                case 1106:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againText.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);

                    break;
                case 1107:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    break;
                case 1108:
                    footerViewHolder.emptyLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    break;
                case 1109:
                    footerViewHolder.loadAllText.setVisibility(View.VISIBLE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // 点击重新加载
            footerViewHolder.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerClickListener != null) {
                        footerClickListener.onFooterClick(1106);
                    }
                }
            });
            //显示加载全部数据
            footerViewHolder.loadAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerClickListener != null) {
                        footerClickListener.onFooterClick(1109);
                    }
                }
            });
            //没有数据的情况下 点击加载
            footerViewHolder.emptyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerClickListener != null) {
                        footerClickListener.onFooterClick(1108);
                    }
                }
            });

            // Each click listener is set again on every bind and reports the fixed state code of
            // the view tapped, not the current footerState. loadMoreText gets no listener, so
            // tapping it does nothing here.
            footerViewHolder.noMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerClickListener != null) {
                        footerClickListener.onFooterClick(1105);
                    }
                }
            });
        } else {
            // The two-argument overload is called, so the payloads list is not passed on to the
            // sub-adapters.
            super.onBindViewHolder(holder, position);
            // The long-click listener is attached only if one is set at bind time; holders bound
            // before setItemLongClickListener get it only when they are bound again.
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // position is the value captured when this holder was bound, not one read
                        // again at click time.
                        itemLongClickListener.onItemLongClick(moduleAdapters.get(position), position);
                        return true;
                    }
                });
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches the view itself.
            case 9999:
                View footerView = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
                FooterViewHolder footerViewHolder = new FooterViewHolder(footerView);
                return footerViewHolder;
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The footer position lies past every sub-adapter's range, so footer holders return early
        // instead of being dispatched to DelegateAdapter; the same applies to detach and recycle
        // below.
        if (holder instanceof FooterViewHolder) {
            return;
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            return;
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            return;
        }
        super.onViewRecycled(holder);
    }

    /**
     * Receives the code of the footer view that was tapped: 1106 for retry, 1109 for load all,
     * 1108 for the empty layout and 1105 for no more.
     */
    public interface OnFooterClickListener {
        void onFooterClick(int state);
    }

    /**
     * Receives the entry of moduleAdapters at the bound position, together with that position.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(QfModuleAdapter adapter, int position);
    }

    /**
     * This is the rebuild-and-redraw pair used after moduleAdapters is edited directly, as the ad
     * close listener does.
     */
    public void update() {
        rebuildAdapters(moduleAdapters);
        notifyDataSetChanged();
    }

    /**
     * 添加组件数据
     */
    public void addData(ModuleDataEntity.DataEntity data) {

        // 解析出 head 和 feed 数据
        List<ModuleItemEntity> head = data.getHead();

        List<ModuleItemEntity> feed = data.getFeed();

        // Head items are processed before feed items, so head modules always come ahead of the
        // feed modules from the same data, after any adapters already in the list.
        if (head != null) {
            for (int i = 0; i < head.size(); i++) {
                addItem(head.get(i));
            }
        }

        if (feed != null) {
            for (int i = 0; i < feed.size(); i++) {
                addItem(feed.get(i));
            }
        }

        rebuildAdapters(moduleAdapters);
        notifyDataSetChanged();
    }

    /**
     * 清空后重新添加数据
     */
    public void resetData(ModuleDataEntity.DataEntity data) {
        // Same pattern as replaceItems: clearing first means addData's rebuild shows only this
        // data set.
        moduleAdapters.clear();
        addData(data);
    }

    /**
     * True only while the footer is in 1104, the state in which updateFooterState leaves it after
     * a non-empty feed.
     */
    public boolean isLoadMoreState() {
        return footerState == 1104;
    }

    /**
     * Returns the live list, not a copy; buildAdapters, removeAdapterAt and indexOfAdapterClass
     * all work on it through this getter.
     */
    public List<QfModuleAdapter> getAdapters() {
        return moduleAdapters;
    }

    /**
     * Serializes the raw module data back to a JSON string and parses it into cls. Data that is
     * not a fastjson JSONObject triggers a ClassCastException and yields null, so every
     * buildAdapters case skips that item. Only ClassCastException is caught; errors thrown by
     * parseObject propagate to the caller.
     */
    public <T> T parseEntity(Object obj, Class cls) {
        T t = null;
        try {
            String jsonString = ((JSONObject) obj).toJSONString();
            t = (T) JSON.parseObject(jsonString, cls);
        } catch (ClassCastException e) {
            // 类型不符时返回 null
        }
        return t;
    }

    /**
     * 创建适配器
     */
    public void buildAdapters(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity data) {
        // A null item adds nothing and also skips appendAdapters, so the subclass never sees it.
        if (data == null) {
            return;
        }
        int type = data.getType();
        GdtAdEntity adEntity;

        switch (type) {
            // 101 轮播广告
            case 101:
                InfoFlowViewPagerAdEntity viewPagerAdEntity = parseEntity(data.getData(), InfoFlowViewPagerAdEntity.class);
                // A carousel is built only when it has at least one item. Its own type picks the
                // adapter: 1, 4 and 5 use the main adapter, 2 and 3 the narrower one, and any
                // other value adds nothing, not even a divider.
                if (viewPagerAdEntity != null && viewPagerAdEntity.getItems().size() > 0) {
                    if (viewPagerAdEntity.getType() == 4 || viewPagerAdEntity.getType() == 5 || viewPagerAdEntity.getType() == 1) {
                        moduleAdapters.add(new InfoFlowViewpagerAdMainAdapter(context, viewPagerAdEntity, this, this.moduleAdapters));
                        addDivider(moduleAdapters, data.getLine());
                    } else if (viewPagerAdEntity.getType() == 2) {
                        // The item width is the screen width divided by 3.3023 and truncated; for
                        // example, a 1080 px wide screen gives 1080 / 3.3023 ≈ 327.04, so 327.
                        int width = (int) (ResourceUtil.getScreenWidth(context) / 3.3023);
                        moduleAdapters.add(new InfoFlowViewpagerAdPaiAdapter(context, viewPagerAdEntity, width, this, this.moduleAdapters));
                        addDivider(moduleAdapters, data.getLine());
                    } else if (viewPagerAdEntity.getType() == 3) {
                        int width = (int) (ResourceUtil.getScreenWidth(context) / 3.3023);
                        moduleAdapters.add(new InfoFlowViewpagerAdPaiAdapter(context, viewPagerAdEntity, width, this, this.moduleAdapters));
                        addDivider(moduleAdapters, data.getLine());
                    }
                }
                break;
            // 501 广点通广告
            case 501:
                adEntity = parseEntity(data.getData(), GdtAdEntity.class);
                // Needs both a parsed entity and the open_gdt boolean resource set to true;
                // otherwise the item adds no adapter and no divider.
                if (adEntity != null
                        && ResourceUtil.getBoolean(R.bool.open_gdt)) {
                    moduleAdapters.add(new InfoFlowGdtAdapter(context, adEntity, "5_5", data.getLine(), removeListener));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            //关注推荐列表
            case 122:
                InfoFlowFriendRecommendEntity entity =
                        parseEntity(data.getData(), InfoFlowFriendRecommendEntity.class);
                if (entity != null) {
                    // The empty-state adapter is added only if the target list has none yet, so
                    // several 122 items in one list share a single empty adapter placed before the
                    // first recommend adapter.
                    List<InfoFlowFriendRecommendEmptyAdapter> adapterList =
                            filterAdaptersByClass(moduleAdapters, InfoFlowFriendRecommendEmptyAdapter.class);
                    // 如果没有空数据适配器，就添加一个
                    if (adapterList.isEmpty()) {
                        moduleAdapters.add(new InfoFlowFriendRecommendEmptyAdapter(context));
                    }
                    moduleAdapters.add(new InfoFlowFriendRecommendAdapter(context, entity));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            // 111 信息流 无图 no_pic
            case 111:
                InfoFlowListEntity noimageListEntity = parseEntity(data.getData(), InfoFlowListEntity.class);
                if (noimageListEntity != null) {
                    moduleAdapters.add(new InfoFlowNoImageAdapter(context, noimageListEntity));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            // 112 信息流 单图 one_pic
            case 112:
                InfoFlowListEntity oneimageListEntity = parseEntity(data.getData(), InfoFlowListEntity.class);
                if (oneimageListEntity != null) {
                    moduleAdapters.add(new InfoFlowOneImageAdapter(context, oneimageListEntity, this, moduleAdapters));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            // 113 信息流 三图 three_pic
            case 113:
                InfoFlowListEntity threeimageListEntity = parseEntity(data.getData(), InfoFlowListEntity.class);
                if (threeimageListEntity != null) {
                    moduleAdapters.add(new InfoFlowThreeImageAdapter(context, threeimageListEntity));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            // 114 信息流 banner，添加到自身的适配器列表
            case 114:
                InfoFlowListEntity infoFlowListEntity = parseEntity(data.getData(), InfoFlowListEntity.class);
                if (infoFlowListEntity != null) {
                    // This case adds to this.moduleAdapters and not to the parameter; the two are
                    // the same list when the call comes through addItem.
                    this.moduleAdapters.add(new InfoFlowBannerAdapter(context, infoFlowListEntity, this, this.moduleAdapters, null));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            // 115 信息流 专题
            case 115:
                InfoFlowSpecialEntity specialEntity = parseEntity(data.getData(), InfoFlowSpecialEntity.class);
                if (specialEntity != null) {
                    // 专题头部
                    moduleAdapters.add(new InfoFlowSpecialTopAdapter(context, specialEntity));
                    // 专题头部分割线
                    moduleAdapters.add(new InfoFlowDividerAdapter(context, 1));
                    // 添加专题子列表数据
                    for (ModuleItemEntity itemEntity : specialEntity.getItems()) {
                        // Child items go back through addItem and so into getAdapters(), each
                        // getting its own divider and appendAdapters call. They sit between the
                        // top adapter plus divider and the foot adapter plus divider, and
                        // appendAdapters then runs once more for the 115 item itself.
                        addItem(itemEntity);
                    }
                    // 专题底部
                    moduleAdapters.add(new InfoFlowSpecialFootAdapter(context, specialEntity));
                    // 专题底部分割线
                    moduleAdapters.add(new InfoFlowDividerAdapter(context, 3));
                }
                break;
            // 201 信息流 图标入口
            case 201:
                InfoFlowIconEntranceEntity iconEntranceEntity = parseEntity(data.getData(), InfoFlowIconEntranceEntity.class);
                if (iconEntranceEntity != null) {
                    // setMaxRecycledViews caps how many holders of the given view type the shared
                    // pool keeps. The later cases set their own caps for other view types before
                    // building their adapters.
                    recycledViewPool.setMaxRecycledViews(1000, 30);

                    moduleAdapters.add(new InfoFlowIconEntranceAdapter(context, iconEntranceEntity, recycledViewPool));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            // 202 信息流 图片 图片幻灯
            case 202:
                InfoFlowPictureSlipEntity pictureSlipEntity = parseEntity(data.getData(), InfoFlowPictureSlipEntity.class);
                if (pictureSlipEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1001, 5);
                    moduleAdapters.add(new InfoFlowPictureSlipAdapter(context, pictureSlipEntity, recycledViewPool));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            // 203 信息流 图片 图片混排
            case 203:
                InfoFlowPictureMixEntity pictureMixEntity = parseEntity(data.getData(), InfoFlowPictureMixEntity.class);
                if (pictureMixEntity != null) {
                    // A picture mix needs at least three items; with fewer it adds neither an
                    // adapter nor a divider.
                    if (pictureMixEntity.getItems() != null && pictureMixEntity.getItems().size() >= 3) {
                        moduleAdapters.add(new InfoFlowPictureMixAdapter(context, pictureMixEntity));
                        addDivider(moduleAdapters, data.getLine());
                    }
                }
                break;
            // 204 信息流 图片 卡片
            case 204:
                InfoFlowCardEntity cardEntity = parseEntity(data.getData(), InfoFlowCardEntity.class);
                if (cardEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1002, 5);
                    moduleAdapters.add(new InfoFlowCardAdapter(context, cardEntity, recycledViewPool));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            //205  信息流 文字 图文入口
            case 205:
                InfoFlowTxtEntranceEntity infoFlowTxtEntranceEntity = parseEntity(data.getData(), InfoFlowTxtEntranceEntity.class);
                if (infoFlowTxtEntranceEntity != null) {
                    // Same three-item minimum as 203; shorter lists are dropped silently.
                    if (infoFlowTxtEntranceEntity.getItems() != null && infoFlowTxtEntranceEntity.getItems().size() >= 3) {
                        moduleAdapters.add(new InfoFlowTxtEntranceAdapter(context, infoFlowTxtEntranceEntity));
                        addDivider(moduleAdapters, data.getLine());
                    }
                }
                break;
            //         206 信息流 文字 滚动公告
            case 206:
                InfoFlowRollNoticeEntity infoFlowRollNoticeEntity = parseEntity(data.getData(), InfoFlowRollNoticeEntity.class);
                if (infoFlowRollNoticeEntity != null) {
                    moduleAdapters.add(new InfoFlowRollNoticeAdapter(context, infoFlowRollNoticeEntity));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            //         207 信息流 文字 天气中心
            case 207:
                InfoFlowWeatherEntity infoFlowWeatherEntity = parseEntity(data.getData(), InfoFlowWeatherEntity.class);
                if (infoFlowWeatherEntity != null) {
                    moduleAdapters.add(new InfoFlowWeatherAdapter(context, infoFlowWeatherEntity));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            // 211 达人
            case 211:
                InfoFlowMasterEntity infoFlowMasterEntity = parseEntity(data.getData(), InfoFlowMasterEntity.class);
                if (infoFlowMasterEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1003, 5);//达人
                    moduleAdapters.add(new InfoFlowMasterAdapter(context, infoFlowMasterEntity, recycledViewPool));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            // 212 精选话题
            case 212:
                InfoFlowTopicRecommendEntity infoFlowTopicRecommendEntity = parseEntity(data.getData(), InfoFlowTopicRecommendEntity.class);
                if (infoFlowTopicRecommendEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1004, 5);//精选
                    moduleAdapters.add(new InfoFlowTopicRecommendAdapter(context, infoFlowTopicRecommendEntity, recycledViewPool));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            // 213 拍热点
            case 213:
                InfoFlowPaiHotEntity infoFlowPaiHotEntity = parseEntity(data.getData(), InfoFlowPaiHotEntity.class);
                if (infoFlowPaiHotEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1011, 10);//拍热点
                    moduleAdapters.add(new InfoFlowPaiHotAdapter(context, infoFlowPaiHotEntity, recycledViewPool));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            // 214 栏目精选
            case 214:
                InfoFlowSectionRecommendEntity infoFlowSectionRecommendEntity = parseEntity(data.getData(), InfoFlowSectionRecommendEntity.class);
                if (infoFlowSectionRecommendEntity != null) {
                    // Needs at least three items; the pool cap is raised only when the adapter is
                    // actually built.
                    if (infoFlowSectionRecommendEntity.getItems() != null && infoFlowSectionRecommendEntity.getItems().size() >= 3) {
                        recycledViewPool.setMaxRecycledViews(1005, 7);
                        moduleAdapters.add(new InfoFlowSectionRecommendAdapter(context, infoFlowSectionRecommendEntity, recycledViewPool));
                        addDivider(moduleAdapters, data.getLine());
                    }
                }
                break;
            // 215 商品
            case 215:
                InfoFlowGoodsEntity infoFlowGoodsEntity = parseEntity(data.getData(), InfoFlowGoodsEntity.class);
                if (infoFlowGoodsEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1006, 7);
                    moduleAdapters.add(new InfoFlowGoodsAdapter(context, infoFlowGoodsEntity, recycledViewPool));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            // 216 任务
            case 216:
                InfoFlowTasksEntity infoFlowTasksEntity = parseEntity(data.getData(), InfoFlowTasksEntity.class);
                if (infoFlowTasksEntity != null) {
                    moduleAdapters.add(new InfoFlowTasksAdapter(context, infoFlowTasksEntity));
                    addDivider(moduleAdapters, data.getLine());
                }
                break;
            default:
                break;
        }
        // Runs for every non-null item, including type codes the switch does not handle, and after
        // any built-in adapter and divider, so anything the subclass adds goes after them.
        appendAdapters(moduleAdapters, data);
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * 清空并刷新适配器
     */
    public void reloadAdapters() {
        // Only the footer remains afterwards, because getItemCount always adds one position.
        moduleAdapters.clear();
        rebuildAdapters(moduleAdapters);
        notifyDataSetChanged();
    }

    /**
     * @param index 适配器列表中的索引位置
     *              由于分割线作为了单独的适配器存在，同时移除其前一个适配器
     */
    public void removeAdapterAt(int index) {
        // Removing index first keeps index - 1 pointing at the intended entry. For example, [A,
        // divA, B, divB] with index 1 removes divA and then A, leaving [B, divB]; index 0 removes
        // only that one entry.
        getAdapters().remove(index);
        if (index - 1 >= 0) {
            getAdapters().remove(index - 1);
        }
        rebuildAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * 获取指定类型适配器的位置
     */
    public int indexOfAdapterClass(Class clazz) {
        // Matches the exact runtime class, not subclasses, and returns the first match; when
        // nothing matches it also returns 0.
        for (int i = 0; i < getAdapters().size(); i++) {
            if (getAdapters().get(i).getClass().equals(clazz))
                return i;
        }
        return 0;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Always builds into the shared list from getAdapters and does not rebuild or redraw; callers
     * such as addItems and addData do that once after all items.
     */
    public void addItem(ModuleItemEntity item) {
        buildAdapters(getAdapters(), item);
    }

    /**
     * 更新天气信息
     */
    public void updateWeather(HomeWeatherEntity entity) {
        // Only the first weather adapter is updated. Its entity is changed in place, so the
        // adapter's next bind shows the new values.
        List<InfoFlowWeatherAdapter> infoFlowWeatherAdapter = findAdaptersByClass(InfoFlowWeatherAdapter.class);
        if (infoFlowWeatherAdapter != null) {
            if (!infoFlowWeatherAdapter.isEmpty()) {
                InfoFlowWeatherAdapter adapter = infoFlowWeatherAdapter.get(0);
                InfoFlowWeatherEntity data = adapter.getWeatherEntity();
                if (entity != null && data != null) {
                    // The tips text is replaced only by a non-empty weather string, while city,
                    // weather type and icon are always overwritten, even with null.
                    if (!TextUtils.isEmpty(entity.getWeather())) {
                        data.setTips(entity.getWeather());
                    }
                    data.setCity(entity.getCity_name());

                    data.setWeather_type(entity.getWeather_type());

                    data.setIcon(entity.getWeather_pic());
                }
                // The change notification is sent whenever a weather adapter exists, even if
                // entity or data was null and nothing changed.
                notifyItemChanged(moduleAdapters.indexOf(adapter));
            }
        }
    }

    /**
     * Appends at the end; a line value outside 1–4, such as 0, adds no divider.
     */
    public void addDivider(List<QfModuleAdapter> moduleAdapters, int width) {
        addDividerAt(moduleAdapters, -1, width);
    }

    public void addDividerAt(List<QfModuleAdapter> moduleAdapters, int index, int width) {
        // Only widths 1 to 4 create a divider of that width. A non-negative index inserts it there
        // and shifts later entries right, while a negative index appends it; for example, width 2
        // with index -1 appends a width-2 divider.
        switch (width) {
            case 1:
                if (index >= 0) {
                    moduleAdapters.add(index, new InfoFlowDividerAdapter(context, 1));
                } else {
                    moduleAdapters.add(new InfoFlowDividerAdapter(context, 1));
                }
                break;
            case 2:
                if (index >= 0) {
                    moduleAdapters.add(index, new InfoFlowDividerAdapter(context, 2));
                } else {
                    moduleAdapters.add(new InfoFlowDividerAdapter(context, 2));
                }
                break;
            case 3:
                if (index >= 0) {
                    moduleAdapters.add(index, new InfoFlowDividerAdapter(context, 3));
                } else {
                    moduleAdapters.add(new InfoFlowDividerAdapter(context, 3));
                }
                break;
            case 4:
                if (index >= 0) {
                    moduleAdapters.add(index, new InfoFlowDividerAdapter(context, 4));
                } else {
                    moduleAdapters.add(new InfoFlowDividerAdapter(context, 4));
                }
                break;
            default:
                break;
        }
    }


    /**
     * A null entity or a missing or empty feed sets 1105, which shows the no-more text; any
     * non-empty feed sets 1104, which shows the load-more text.
     */
    public void updateFooterState(ModuleDataEntity moduleDataEntity) {
        if (moduleDataEntity == null) {
            setFooterState(1105);
        } else {
            List<ModuleItemEntity> feed = moduleDataEntity.getData().getFeed();
            if (feed == null || feed.size() == 0) {
                setFooterState(1105);
            } else {
                setFooterState(1104);
            }
        }
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public void setFooterClickListener(OnFooterClickListener listener) {
        footerClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    /**
     * Subclass hook called at the end of every buildAdapters call for a non-null item; it receives
     * the same list, so anything it adds follows the built-in adapter and its divider.
     */
    public abstract void appendAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity);

    public <E extends QfModuleAdapter> List<E> findAdaptersByClass(Class<E> clazz) {
        return filterAdaptersByClass(getAdapters(), clazz);
    }

    /**
     * Always returns a new list in source order; exact class equality leaves out subclasses and
     * also makes the unchecked cast to E hold.
     */
    public <E extends QfModuleAdapter> List<E> filterAdaptersByClass(List<QfModuleAdapter> sourceAdapter, Class<E> clazz) {
        List<E> res = new ArrayList<>();
        for (QfModuleAdapter adapter : sourceAdapter) {
            if (adapter.getClass().equals(clazz))
                res.add((E) adapter);
        }
        return res;
    }

    /**
     * Holds the six footer views from item_footer, whose visibility onBindViewHolder switches
     * according to footerState.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMoreText;
        public TextView againText;
        public TextView loadMoreText;
        public TextView loadAllText;
        public ProgressBar progressBar;
        public RelativeLayout emptyLayout;

        public FooterViewHolder(View view) {
            super(view);
            noMoreText = view.findViewById(R.id.tv_footer_nomore);
            againText = view.findViewById(R.id.tv_footer_again);
            loadMoreText = view.findViewById(R.id.tv_footer_loadmore);
            loadAllText = view.findViewById(R.id.tv_footer_load_all);
            progressBar = view.findViewById(R.id.pro_footer);
            emptyLayout = view.findViewById(R.id.rl_pai_reply_empty);
        }
    }


}
