/*
 * Holds one OA_GZZJ row as scheduleSummarize maps it: columns 1, 2 and 5 go to the int fields, and
 * columns 3, 4, 6 and 7, converted by Convert.toUnicode, go to the Strings, with GZZJSJ2 taking
 * column 6.
 */
package com.norbefen.oa.summarize;

public class scheduleSummarizeInfo
{

    /**
     * Ints default to 0 and Strings to null until a setter runs, so an object built here rather
     * than from a row reads as empty.
     */
    public scheduleSummarizeInfo()
    {
        gzzjid = 0;
        gzzjyg = 0;
        gzzjsj = null;
        gzzjsw = null;
        gzzjzt = 0;
        gzzjsj2 = null;
        gzzjbz = null;
    }

    public int getGZZJID()
    {
        return gzzjid;
    }

    public int getGZZJYG()
    {
        return gzzjyg;
    }

    public String getGZZJSJ()
    {
        return gzzjsj;
    }

    public String getGZZJSW()
    {
        return gzzjsw;
    }

    public int getGZZJZT()
    {
        return gzzjzt;
    }

    public String getGZZJSJ2()
    {
        return gzzjsj2;
    }

    public String getGZZJBZ()
    {
        return gzzjbz;
    }

    /**
     * Setters keep the value unchecked.
     */
    public void setGZZJID(int GZZJID)
    {
        gzzjid = GZZJID;
    }

    public void setGZZJYG(int GZZJYG)
    {
        gzzjyg = GZZJYG;
    }

    public void setGZZJSJ(String GZZJSJ)
    {
        gzzjsj = GZZJSJ;
    }

    public void setGZZJSW(String GZZJSW)
    {
        gzzjsw = GZZJSW;
    }

    public void setGZZJZT(int GZZJZT)
    {
        gzzjzt = GZZJZT;
    }

    public void setGZZJSJ2(String GZZJSJ2)
    {
        gzzjsj2 = GZZJSJ2;
    }

    public void setGZZJBZ(String GZZJBZ)
    {
        gzzjbz = GZZJBZ;
    }

    private int gzzjid;
    private int gzzjyg;
    private String gzzjsj;
    private String gzzjsw;
    private int gzzjzt;
    private String gzzjsj2;
    private String gzzjbz;
}
