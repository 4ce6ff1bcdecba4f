/*
 * Holds one oajipin_GZL_GLB entry as Data fills it: id from GLBID, name from GLBMC, desc from
 * GLBSM and table from GLBBM. Data.deleteData drops the table named by table. The fields start at
 * 0 and "", and the setters overwrite them without checks. A column that is NULL reaches the
 * setter as null from getString and is stored as null.
 */
package com.norbefen.workflow;

/**
 * <code>DataInfor</code>
 * 存放数据信息的实体类文件
 */
public class DataInfor {
    private int id = 0;
    private String name = "";
    private String desc = "";
    private String table = "";

    /**
     * <code>DataInfor</code>
     * 存放数据信息的实体类文件
     */
    public DataInfor() {
    }

    /**
     * 功能说明：获取变量属性
     * 无参数
     * @return (1) 数据的描述信息,类型：String
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 功能说明：获取变量属性
     * 无参数
     * @return (1) 数据Id,类型：int
     */
    public int getId() {
        return id;
    }

    /**
     * 功能说明：获取变量属性
     * 无参数
     * @return (1) 数据名称,类型：String
     */
    public String getName() {
        return name;
    }

    /**
     * 功能说明：获取变量属性
     * 无参数
     * @return (1) 数据信息表名,类型：String
     */
    public String getTable() {
        return table;
    }

    /**
     * 功能说明：设置对应变量
     * @param desc 数据的描述信息,类型：String
     * @return 无
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 功能说明：设置对应变量
     * @param id 数据Id,类型：int
     * @return 无
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 功能说明：设置对应变量
     * @param name 数据名称,类型：String
     * @return 无
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 功能说明：设置对应变量
     * @param table 数据信息表名,类型：String
     * @return 无
     */
    public void setTable(String table) {
        this.table = table;
    }
}
