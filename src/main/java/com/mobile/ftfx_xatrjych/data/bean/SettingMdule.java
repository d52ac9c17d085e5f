/*
 * Plain public fields that Gson fills by reflection. The nested classes are static, so each one
 * can be parsed on its own; Repository returns DialogBean, and a list of HotsBean, directly.
 * ProxyBean adds nothing to CustomerBean, so both parse the same fields.
 */
package com.mobile.ftfx_xatrjych.data.bean;

import java.util.List;

// The app setting (/api/v2/setting and assets/app_config.json).
public class SettingMdule {
    public CustomerBean customer;
    public ProxyBean proxy;
    public VideocfgBean videocfg;
    public List<PageBean> pages;
    public List<VideoGJBean> gjs;

    public static class VideocfgBean {
        public boolean vip;
        public boolean not_try;
        public int try_time;

        /**
         * These is- accessors let Kotlin read vip and not_try as isVip and isNot_try.
         */
        public boolean isVip() { return vip; }
        public boolean isNot_try() { return not_try; }
    }

    public static class PageBean {
        /**
         * id is a boxed Integer, so it stays null when the JSON has no id.
         */
        public Integer id;
        public String type = "";
        public DataTv datas;
        public List<Component> components;
    }

    public static class HotsBean {
        public long vid;
        public String title = "";
    }

    public static class DialogBean {
        public String dialog_type;
        public String dialog_title;
        public String content;
        public List<BtnsBean> btns;
    }

    public static class BtnsBean {
        public String text = "";
        public String action;
        public String url = "";
    }

    public static class CustomerBean {
        public boolean published;
        public String dialog_type = "";
        public String dialog_title = "";
        public String content = "";
        public String content_url;

        public boolean isPublished() { return published; }
        public void setPublished(boolean published) { this.published = published; }
    }

    public static class ProxyBean extends CustomerBean {
    }
}
