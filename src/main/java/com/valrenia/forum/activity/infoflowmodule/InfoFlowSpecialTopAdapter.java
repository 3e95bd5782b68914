/*
 * Renders the single header row of a special-topic section: the title, an optional colored tag
 * image and a tap target. Binding reads the entity's title and tag fields. A non-empty tag text
 * shows the image; otherwise the image is hidden. One TagDrawable is kept on the adapter and
 * updated in place on later binds instead of being rebuilt. Tapping navigates with the entity's
 * direct target, login flag and id.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valrenia.forum.R;
import com.valrenia.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.valrenia.forum.base.module.QfModuleAdapter;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowSpecialEntity;

import lib.core.app.util.JumpUtils;
import lib.core.app.widget.drawable.TagDrawable;

public class InfoFlowSpecialTopAdapter extends QfModuleAdapter<InfoFlowSpecialEntity, BaseViewHolder> {

    public InfoFlowSpecialEntity entity;

    public Context context;

    /**
     * Null until the first bind that has tag text, then reused by every later bind.
     */
    public TagDrawable tagDrawable;

    public InfoFlowSpecialTopAdapter(Context context, InfoFlowSpecialEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_special_head, parent, false));
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        return 1007;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseViewHolder holder, int position, int offsetTotal) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(entity.getTitle());
        ImageView imageView = holder.getView(R.id.imv_tag);
        if (!TextUtils.isEmpty(entity.getTitle_tag_text())) {
            imageView.setVisibility(View.VISIBLE);
            // The first bind with a tag builds the drawable, and later binds only update its text
            // and color, so repeated binds reuse one object.
            if (tagDrawable == null) {
                tagDrawable = new TagDrawable(context, entity.getTitle_tag_text(), entity.getTitle_tag_color());
            } else {
                tagDrawable.update(entity.getTitle_tag_text(), entity.getTitle_tag_color());
            }
            imageView.setImageDrawable(tagDrawable);
        } else {
            // GONE removes the tag's space, so an empty image does not offset the title.
            imageView.setVisibility(View.GONE);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the footer, the header passes the entity id along with the target.
                JumpUtils.jumpWithId(context, entity.getDirect(), entity.getNeed_login(), entity.getId());
            }
        });
    }

    @Override
    public InfoFlowSpecialEntity getEntity() {
        return this.entity;
    }

}
