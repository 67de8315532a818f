package com.zendenex.zendenex.wyyx.df;

import com.zendenex.zendenex.wyyx.CustomAttachParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贴图表情消息：表情分类 catalog 和其中的贴图 chartlet
 */
public class StickerAttachment extends CustomAttachment {

    private static final String KEY_CATALOG = "catalog";

    private static final String KEY_CHARTLET = "chartlet";

    private String catalog;

    private String chartlet;

    public StickerAttachment() {
        super(CustomAttachParser.TYPE_STICKER);
    }

    public StickerAttachment(String catalog, String chartlet) {
        this();
        this.catalog = catalog;
        this.chartlet = chartlet;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartlet() {
        return chartlet;
    }

    @Override
    protected void parseData(JSONObject data) {
        catalog = data.optString(KEY_CATALOG);
        chartlet = data.optString(KEY_CHARTLET);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_CATALOG, catalog);
            data.put(KEY_CHARTLET, chartlet);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
