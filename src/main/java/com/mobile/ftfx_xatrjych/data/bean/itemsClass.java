package com.mobile.ftfx_xatrjych.data.bean;

// One ranking tab: its name and the filter its list is loaded with.
public class itemsClass {
    private String name = "";
    /**
     * No default, so getDatas returns null until it is set.
     */
    private ComponentData datas;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public ComponentData getDatas() { return datas; }
    public void setDatas(ComponentData datas) { this.datas = datas; }
}
