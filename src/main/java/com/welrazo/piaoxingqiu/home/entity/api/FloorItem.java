package com.welrazo.piaoxingqiu.home.entity.api;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.welrazo.piaoxingqiu.app.entity.api.ShowLabelEn;
import com.welrazo.piaoxingqiu.app.helper.PriceHelper;

import java.io.Serializable;
import java.math.BigDecimal;

/** One item of a room: a show, a banner image or a topic, opening navigateUrl. */
public class FloorItem implements Serializable {
    private String id;
    private String title;
    private String subTitle;
    private String description;
    private String imgUrl;
    private String navigateUrl;
    private BigDecimal price;
    private String subItem;
    private String textColor;
    private String bgColor;
    private ShowLabelEn label;
    private boolean showIndex;
    private boolean free;
    /** Sale start in ms; 0 when on sale already. */
    private long saleTime;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }
    public String getDescription() { return description; }
    public String getImgUrl() { return imgUrl; }
    public String getNavigateUrl() { return navigateUrl; }
    public String getSubItem() { return subItem; }
    public ShowLabelEn getLabel() { return label; }
    public boolean isShowIndex() { return showIndex; }
    public boolean isFree() { return free; }
    public long getSaleTime() { return saleTime; }

    public Uri getOriginImgUri() {
        return TextUtils.isEmpty(imgUrl) ? null : Uri.parse(imgUrl);
    }

    /** "¥" and the lowest price, with "起" when the item has a price; empty for none. */
    public String getPriceWithSymbol() {
        return price == null ? "" : PriceHelper.getFormatPriceWithSymbol(price) + "起";
    }

    /** Whether the sale is still to start, so the count-down shows. */
    public boolean isShowSaleTime() {
        return saleTime > System.currentTimeMillis();
    }

    public int getTextColorInt() {
        return parse(textColor, Color.WHITE);
    }

    public int getBgColor(int defaultColor) {
        return parse(bgColor, defaultColor);
    }

    private static int parse(String color, int defaultColor) {
        try {
            return TextUtils.isEmpty(color) ? defaultColor : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
