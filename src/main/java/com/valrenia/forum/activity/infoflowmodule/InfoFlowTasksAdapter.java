/*
 * Displays one card with an optional title bar and up to three task tiles, each with a title, an
 * image and its own navigation target. Binding fills the tiles from the entity's item list and
 * clears any unused tile. Images are loaded through loadImage, which sets a per-slot placeholder
 * before starting the load. The title bar shows only when show_title is 1, and its arrow and click
 * handler appear only when the entity has a direct target.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrenia.forum.R;
import com.valrenia.forum.base.module.QfModuleAdapter;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowTasksEntity;

import lib.core.app.util.JumpUtils;
import lib.core.app.util.PlaceholderUtils;
import lib.image.loader.ImageLoader;

import java.util.List;

public class InfoFlowTasksAdapter extends QfModuleAdapter<InfoFlowTasksEntity, InfoFlowTasksAdapter.ViewHolder> {

    public Context context;

    public LayoutHelper layoutHelper;

    public LayoutInflater inflater;

    public InfoFlowTasksEntity entity;

    /**
     * Set to 1 in the constructor and returned by getItemCount as the module's row count.
     */
    public int itemCount = 0;

    public InfoFlowTasksAdapter(Context context, InfoFlowTasksEntity entity) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.itemCount = 1;
        this.entity = entity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_picture_tasks, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull ViewHolder holder, int position, int offsetTotal) {
        // With a null entity nothing is bound, so a reused holder keeps its earlier content.
        if (this.entity != null) {
            // Any show_title value other than 1 hides the title bar.
            if (entity.getShow_title() == 1) {
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.titleView.setText(entity.getTitle());
                if (!TextUtils.isEmpty(entity.getDirect())) {
                    holder.rightArrow.setVisibility(View.VISIBLE);
                    holder.topLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpUtils.jump(context, entity.getDirect(), entity.getNeed_login());
                        }
                    });
                } else {
                    holder.rightArrow.setVisibility(View.GONE);
                    // Removing the listener stops a reused holder from opening the previous
                    // entity's target.
                    holder.topLayout.setOnClickListener(null);
                }
            } else {
                holder.topLayout.setVisibility(View.GONE);
            }
            List<InfoFlowTasksEntity.ItemsBean> items = entity.getItems();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    // Items past index 2 are skipped, because the holder has only three card
                    // slots.
                    if (i <= 2) {
                        final InfoFlowTasksEntity.ItemsBean item = items.get(i);
                        holder.titleViews[i].setText(item.getTitle());
                        // The slot index selects the placeholder in loadImage; the image value is
                        // turned into a String by concatenation.
                        loadImage(holder.imageViews[i], item.getImage() + "", i);
                        holder.imageViews[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JumpUtils.jump(context, item.getDirect(), item.getNeed_login());
                            }
                        });
                    }
                }
            }
            // Slots with no item are cleared, so a reused holder shows and opens none of the
            // previous entity's tasks.
            for (int i = items == null ? 0 : items.size(); i < 3; i++) {
                // Example: with 2 items the loop starts at 2 and clears only the third slot, with
                // 3 or more it does nothing, and a null list clears all three.
                holder.titleViews[i].setText("");
                holder.imageViews[i].setImageURI((String) null);
                holder.imageViews[i].setOnClickListener(null);
            }
        }
    }

    @Override
    public InfoFlowTasksEntity getEntity() {
        return entity;
    }

    public final void loadImage(SimpleDraweeView simpleDraweeView, String path, int position) {
        // position & 7 keeps the index between 0 and 7 for any non-negative position; for slots 0,
        // 1 and 2 it is the position itself, so slots pick entries 0, 1 and 2.
        Drawable drawable = PlaceholderUtils.placeholderDrawables[position & 7];
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        // The same drawable serves as placeholder and as failure image, with the same scale type.
        hierarchy.setPlaceholderImage(drawable, ScalingUtils.ScaleType.FIT_XY);
        hierarchy.setFailureImage(drawable, ScalingUtils.ScaleType.FIT_XY);
        ImageLoader.load(simpleDraweeView, path, 300, 500);
    }

    @Override
    public int getItemViewType(int position) {
        return 216;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout topLayout;
        public TextView titleView;
        public ImageView rightArrow;

        /**
         * Size 3 matches the three tile views looked up in the constructor; bind indexes these
         * arrays by item position.
         */
        public TextView[] titleViews = new TextView[3];
        public SimpleDraweeView[] imageViews = new SimpleDraweeView[3];

        public ViewHolder(View itemView) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.top);
            titleView = itemView.findViewById(R.id.tv_title);
            rightArrow = itemView.findViewById(R.id.iv_right);

            titleViews[0] = itemView.findViewById(R.id.tv_title1);
            imageViews[0] = itemView.findViewById(R.id.smv_image1);

            titleViews[1] = itemView.findViewById(R.id.tv_title2);
            imageViews[1] = itemView.findViewById(R.id.smv_image2);

            titleViews[2] = itemView.findViewById(R.id.tv_title3);
            imageViews[2] = itemView.findViewById(R.id.smv_image3);
        }
    }

}
