/*
 * View holder for post rows with zero, one or three pictures. The constructor looks up the title,
 * the content area and up to three image views. bindData sets the title and its read color, then
 * loads each picture that both the layout and the entity have. imageWidth and imageHeight set the
 * decode size for every picture and can be changed before binding.
 */
package com.valrenia.forum.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valrenia.forum.R;
import com.valrenia.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowListEntity;

import lib.image.loader.ImageLoader;

import java.util.List;

/**
 * 帖子行：标题和零、一或三张图；点过的帖子标题变灰（已读）
 */
public class BaseView extends BaseViewHolder {
    public View contentLayout;
    public TextView titleView;
    /**
     * Always three slots, in order; a slot is null when the layout has no view with that id.
     */
    public SimpleDraweeView[] imageViews;
    /**
     * 图片加载尺寸（px）
     */
    public int imageWidth = 300;
    public int imageHeight = 200;

    public BaseView(View view) {
        super(view);
        contentLayout = view.findViewById(R.id.ll_content);
        titleView = view.findViewById(R.id.tv_title);
        // findViewById gives null for a missing id, so a one-image layout yields {view, null,
        // null}.
        imageViews = new SimpleDraweeView[]{view.findViewById(R.id.smv_image1), view.findViewById(R.id.smv_image2), view.findViewById(R.id.smv_image3)};
    }

    /**
     * Same as bindData; the inflated layout decides how many pictures appear.
     */
    public void bindNoImageData(Context context, boolean clicked, InfoFlowListEntity entity) {
        bindData(context, clicked, entity);
    }

    public void bindOneImageData(Context context, boolean clicked, InfoFlowListEntity entity) {
        bindData(context, clicked, entity);
    }

    /**
     * 标题加上布局中有的每个图片位（无图、单图、三图布局分别有 0、1、3 个）
     */
    public void bindData(Context context, boolean clicked, InfoFlowListEntity entity) {
        titleView.setText(entity.getTitle());
        setReadState(context, clicked);
        List<String> images = entity.getImages();
        for (int i = 0; i < imageViews.length; i++) {
            // Example: three views and two images binds slots 0 and 1, and slot 2 keeps whatever
            // it showed before. A null image list binds no picture.
            if (imageViews[i] != null && images != null && i < images.size()) {
                ImageLoader.load(imageViews[i], images.get(i), imageWidth, imageHeight);
            }
        }
    }

    public void setReadState(Context context, boolean clicked) {
        // Gray for a clicked (read) post and near-black otherwise; it is set on every bind, so a
        // recycled row does not keep the previous post's color.
        titleView.setTextColor(clicked ? Color.parseColor("#999999") : Color.parseColor("#222222"));
    }
}
