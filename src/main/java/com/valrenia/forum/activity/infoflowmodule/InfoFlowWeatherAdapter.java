/*
 * Binds the weather module's single row. City, tips and weather type go into text views, the icon
 * loads when present, and a tap opens the entity's direct target through JumpUtils.
 * getWeatherEntity exposes the same entity instance this adapter binds, so its setters can change
 * the fields and the next bind shows them.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valrenia.forum.R;
import com.valrenia.forum.activity.infoflowmodule.viewholder.BaseView;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowWeatherEntity;

import lib.core.app.util.JumpUtils;
import lib.image.loader.ImageLoader;

/**
 * 207 天气中心：城市、天气、提示和天气图标；updateWeather 改写实体后重新绑定
 */
public class InfoFlowWeatherAdapter extends InfoFlowRowAdapter<InfoFlowWeatherEntity> {

    public InfoFlowWeatherAdapter(Context context, InfoFlowWeatherEntity entity) {
        super(context, entity, 207, R.layout.item_info_flow_weather);
    }

    /**
     * Returns the live entity, not a copy.
     */
    public InfoFlowWeatherEntity getWeatherEntity() {
        return entity;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, int offset) {
        ((TextView) holder.getView(R.id.tv_city)).setText(entity.getCity());
        ((TextView) holder.getView(R.id.tv_tips)).setText(entity.getTips());
        ((TextView) holder.getView(R.id.tv_weather_type)).setText(entity.getWeather_type());
        // A null or empty icon skips loading, so ImageLoader never parses an empty path.
        if (!TextUtils.isEmpty(entity.getIcon())) {
            // Asks for a 120 by 120 pixel decode.
            ImageLoader.load((SimpleDraweeView) holder.getView(R.id.smv_image), entity.getIcon(), 120, 120);
        }
        // A new listener replaces the old one on every bind; it reads entity at click time, so
        // later field changes are used.
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing for an empty direct, and shows a login toast when need_login is 1
                // and no user is signed in.
                JumpUtils.jump(context, entity.getDirect(), entity.getNeed_login());
            }
        });
    }
}
