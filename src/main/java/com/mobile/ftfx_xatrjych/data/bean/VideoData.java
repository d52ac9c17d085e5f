package com.mobile.ftfx_xatrjych.data.bean;

// One episode of a player line; callers use both the field `select` and isSelect()/setSelect().
public class VideoData {
    public String play_url = "";
    public String text = "";
    public boolean select;
    /**
     * A new VideoData starts unselected, with isDownloan false.
     */
    public boolean isDownloan;

    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
