/*
 * Data for ad module 501: the ad id and type come from JSON, and viewGroup holds the ad view
 * loaded at run time.
 */
package com.valrenia.forum.entity;

import android.view.ViewGroup;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 501 广点通广告，viewGroup 是运行时加载的广告视图，不参与序列化
 */
public class GdtAdEntity {
    public String android_ad_id;
    public int ad_type;
    /**
     * Excluded from both fastjson directions and from Java serialization, so a parsed or saved
     * entity never carries a view.
     */
    @JSONField(serialize = false, deserialize = false)
    public transient ViewGroup viewGroup;

    public GdtAdEntity() {
    }

    public String getAndroid_ad_id() {
        return android_ad_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
