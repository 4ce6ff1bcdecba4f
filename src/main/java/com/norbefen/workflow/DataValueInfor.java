/*
 * Mutable bean of four properties with plain getters and setters; defaults of 0 and "" mean an
 * unset string property never reads as null.
 */
package com.norbefen.workflow;

/**
 * 流程数据值信息类
 */
public class DataValueInfor {
    private int id = 0;         //编号
    private String name = "";   //名称
    private String desc = "";   //说明
    private int def = 0;        //是否默认

    public DataValueInfor() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Null is stored as given, so getName can return null after this call.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDef() {
        return def;
    }

    public void setDef(int def) {
        this.def = def;
    }
}
