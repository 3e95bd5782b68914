/*
 * One feed module as parsed: its type, the divider style after it, and its data kept as raw JSON.
 */
package com.valrenia.forum.entity.infoflowmodule.base;

import com.alibaba.fastjson.JSONObject;

/**
 * 一个模块：type 为模块类型，line 为其后分割线(1-4)，data 按 type 再解析
 */
public class ModuleItemEntity {
    public int type;
    public int line;
    /**
     * Kept untyped so it can be parsed into the entity class that matches type.
     */
    public JSONObject data;

    public ModuleItemEntity() {
    }

    public int getType() {
        return type;
    }

    public int getLine() {
        return line;
    }

    public JSONObject getData() {
        return data;
    }
}
