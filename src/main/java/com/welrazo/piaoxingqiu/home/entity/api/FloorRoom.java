/*
 * Room data read from the API, with getters only for most fields. The is… methods compare roomType
 * against the type constants, and getCurItem picks the shown item with its position clamped into
 * range. The transient fields are set on the client and are dropped by Java serialization.
 */
package com.welrazo.piaoxingqiu.home.entity.api;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/** A room of a floor: its kind (roomType) decides how its items show. */
public class FloorRoom implements Serializable {
    /**
     * Each check needs an exact match, so an unknown or null roomType makes all five checks false.
     */
    public static final String BANNER = "HOME_PAGE_BANNER";
    public static final String ONE_PLUS_THREE = "ONE_PLUS_THREE";
    public static final String TOPIC = "RECOMMEND_TOPIC";
    public static final String HOT_BUYING = "HOT_BUYING";
    public static final String SCROLL = "HORIZONTAL_SCROLL";

    private String roomId;
    private String roomType;
    private String title;
    private String showMore;
    private String navigateUrl;
    private List<FloorItem> items;
    /**
     * There is no setter here, so this keeps whatever the data gave it, or 0.
     */
    private int curItemPosition;
    /**
     * Set by FloorBean.getCurRoom to its floor's title.
     */
    private transient String localFloorTitle;
    /** Left, top, right, bottom in dp. */
    private transient List<Integer> margin = Arrays.asList(0, 0, 0, 0);

    public String getRoomId() { return roomId; }
    public String getRoomType() { return roomType; }
    public String getTitle() { return title; }
    public String getShowMore() { return showMore; }
    public String getNavigateUrl() { return navigateUrl; }
    public List<FloorItem> getItems() { return items; }
    public String getLocalFloorTitle() { return localFloorTitle; }
    public void setLocalFloorTitle(String localFloorTitle) { this.localFloorTitle = localFloorTitle; }
    public List<Integer> getMargin() { return margin; }
    public void setMargin(List<Integer> margin) { this.margin = margin; }

    /** The item on show (the first one unless moved); an empty item when the room has none. */
    public FloorItem getCurItem() {
        // A new empty item on every call, which is not stored in the list.
        if (items == null || items.isEmpty()) return new FloorItem();
        // Clamped into range: position 5 with 3 items gives index 2, and position -1 gives index
        // 0.
        return items.get(Math.max(0, Math.min(curItemPosition, items.size() - 1)));
    }

    public boolean isBanner() { return BANNER.equals(roomType); }
    public boolean isOnePlusThree() { return ONE_PLUS_THREE.equals(roomType); }
    public boolean isTopic() { return TOPIC.equals(roomType); }
    public boolean isHotBuy() { return HOT_BUYING.equals(roomType); }
    public boolean isScrollType() { return SCROLL.equals(roomType); }
}
