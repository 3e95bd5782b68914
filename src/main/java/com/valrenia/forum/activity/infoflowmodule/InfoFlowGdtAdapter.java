/*
 * Shows one express ad from the ad SDK as a single-row module of the feed, and keeps the loaded ad
 * view on the GdtAdEntity so it outlives holder recycling. The first bind requests the ad through
 * GdtAdUtils.loadExpressAd. The callback stores the view on the entity, adds the ready view to the
 * holder's FrameLayout and reports clicks with the ad type and source. On close it clears the
 * entity and tells OnAdCloseListener the holder's position and line. Later binds reuse the stored
 * view, moving it out of its previous parent first, or load again when the entity holds none.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valrenia.forum.R;
import com.valrenia.forum.base.module.QfModuleAdapter;
import com.valrenia.forum.entity.GdtAdEntity;

import lib.ads.api.callback.ExpressAdCallback;
import lib.base.app.util.AdStatUtils;
import lib.base.app.util.GdtAdUtils;

/**
 * 功能：广点通信息流模块
 */
public class InfoFlowGdtAdapter extends QfModuleAdapter<GdtAdEntity, InfoFlowGdtAdapter.GdtAdViewHolder> {

    public Context context;
    public LayoutHelper layoutHelper;
    public GdtAdEntity adEntity;
    /**
     * Passed as the scene argument to AdStatUtils.reportAdClick when the ad is clicked.
     */
    public String source;
    /**
     * True until the first bind, which always starts a load and skips the reuse checks.
     */
    public boolean firstBind;
    /**
     * May be null; closing the ad then only clears the view.
     */
    public OnAdCloseListener closeListener;
    public int line;
    public LayoutInflater inflater;

    /**
     * Fired when the user closes the ad, with the holder's adapter position at that moment and the
     * constructor's line value, so the owner can drop the module.
     */
    public interface OnAdCloseListener{
        void onClosed(int adapterPosition,int line);
    }


    /**
     * One module per ad slot; line (the module's divider line, 0 for none) is passed back unchanged
     * in onClosed so the owner can tell whether a divider follows the module.
     */
    public InfoFlowGdtAdapter(Context context, final GdtAdEntity adEntity, String source ,final int line, OnAdCloseListener closeListener) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.adEntity = adEntity;
        this.source = source;
        firstBind = true;
        this.closeListener = closeListener;
        this.line = line;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public GdtAdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GdtAdViewHolder(inflater.inflate(R.layout.item_gdt,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final GdtAdViewHolder holder, int position, int offsetTotal) {

        // On the first bind the stored view on the entity is not consulted; a fresh load is
        // started instead.
        if (firstBind){
            firstBind = false;
            loadAd(holder);
            return;
        }

        // The holder still shows this module's ad view, so re-adding would attach the same view
        // twice.
        if (holder.container.getChildCount() > 0 && holder.container.getChildAt(0) == adEntity.getViewGroup()){
            return;
        }
        // A reused holder may still show another module's ad.
        holder.container.removeAllViews();

        // The view is null before any load finishes and after onClose. If a stored view exists but
        // isAdViewAvailable rejects it, neither branch runs and the container stays empty.
        if (adEntity.getViewGroup() == null){
            loadAd(holder);
        } else if (GdtAdUtils.isAdViewAvailable(adEntity.getViewGroup())){
            // 复用已加载的广告视图，先从原父布局中移除
            ViewGroup group = adEntity.getViewGroup();
            // An Android view can have only one parent, and addView on a view that still has one
            // throws IllegalStateException, so the old container is emptied first.
            if (group.getParent() != null){
                ViewGroup parent = (ViewGroup)group.getParent();
                if (parent != null){
                    parent.removeAllViews();
                }
            }
            holder.container.addView(group);
        }

    }


    /**
     * The callbacks write to the holder passed in here, so the view lands in whatever container
     * that holder owns when they fire.
     */
    public final void loadAd(@NonNull final GdtAdViewHolder holder){
        GdtAdUtils.loadExpressAd(context, adEntity.getAndroid_ad_id(), new ExpressAdCallback() {
            @Override
            public void onAdLoaded(ViewGroup expressView) {
                // Storing the view lets later binds reuse it without another load. The container
                // is only cleared here; the view is added in onAdViewReady.
                adEntity.setViewGroup(expressView);
                if (holder.container.getChildCount() > 0){
                    holder.container.removeAllViews();
                }
            }

            @Override
            public void onClose() {
                // Clearing the stored view makes the next bind of this module load a new ad.
                adEntity.setViewGroup(null);
                holder.container.removeAllViews();
                if (closeListener != null){
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is
                    // not laid out, and that value is passed on as is.
                    closeListener.onClosed(holder.getAdapterPosition(),line);
                }
            }

            @Override
            public void onAdViewReady(View expressView) {
                holder.container.addView(expressView);
            }

            @Override
            public void onAdClicked() {
                // Reported with the entity's ad type, this module's source and the ad slot id as a
                // string.
                AdStatUtils.reportAdClick(context,adEntity.getAd_type(),source,String.valueOf(adEntity.getAndroid_ad_id()));
            }
        });

    }

    @Override
    public int getItemCount() {
        // The whole ad occupies exactly one row.
        return 1;
    }

    @Override
    public GdtAdEntity getEntity() {
        return adEntity;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 501 for holders inflated from item_gdt.
        return 501;
    }

    public static class GdtAdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public GdtAdViewHolder(View itemView) {
            super(itemView);
            // The FrameLayout that ad views are added to and removed from.
            container = itemView.findViewById(R.id.fl_container);
        }
    }

}
