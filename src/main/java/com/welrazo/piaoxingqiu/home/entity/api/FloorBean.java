package com.welrazo.piaoxingqiu.home.entity.api;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * One floor of the home page: an optional title row and one or more rooms; a tab floor
 * ({@link #isTabType()}) shows a tab per room, and curPosition is the room on show.
 */
public class FloorBean implements Serializable {
    public static final String DISPLAY_TAB = "TAB";

    private String floorId;
    private String title;
    private String subTitle;
    private String showMore;
    private String navigateUrl;
    private String displayType;
    private List<FloorRoom> rooms;
    private int curPosition;
    /** The kind of item added to the list before this floor. */
    private transient String lastType;
    /** Left, top, right, bottom in dp. */
    private transient List<Integer> margin = Arrays.asList(24, 28, 24, 0);

    /** A floor that is only a title row. */
    public static FloorBean titled(String title) {
        FloorBean bean = new FloorBean();
        bean.title = title;
        return bean;
    }

    public String getFloorId() { return floorId; }
    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }
    public String getShowMore() { return showMore; }
    public String getNavigateUrl() { return navigateUrl; }
    public List<FloorRoom> getRooms() { return rooms; }
    public int getCurPosition() { return curPosition; }
    public void setCurPosition(int curPosition) { this.curPosition = curPosition; }
    public String getLastType() { return lastType; }
    public void setLastType(String lastType) { this.lastType = lastType; }
    public List<Integer> getMargin() { return margin; }
    public void setMargin(List<Integer> margin) { this.margin = margin; }

    public boolean isTabType() {
        return DISPLAY_TAB.equals(displayType) && rooms != null && rooms.size() > 1;
    }

    /** The room on show; an empty room when the floor has none. */
    public FloorRoom getCurRoom() {
        if (rooms == null || rooms.isEmpty()) return new FloorRoom();
        FloorRoom room = rooms.get(Math.max(0, Math.min(curPosition, rooms.size() - 1)));
        room.setLocalFloorTitle(title);
        return room;
    }
}
