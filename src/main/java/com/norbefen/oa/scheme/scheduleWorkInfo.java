/*
 * Holds one OA_GZJH row as scheduleWork reads it: columns 1, 2 and 5 land in the int fields and
 * the other four, after Convert.toUnicode, in the Strings.
 */
package com.norbefen.oa.scheme;

public class scheduleWorkInfo
{

    /**
     * Ints start at 0 and Strings at null; scheduleWork sets all seven fields when it builds one
     * from a row.
     */
    public scheduleWorkInfo()
    {
        gzid = 0;
        gzyg = 0;
        gzsj = null;
        gzsw = null;
        gzzt = 0;
        gzng = null;
        gzbz = null;
    }

    public int getGZID()
    {
        return gzid;
    }

    public int getGZYG()
    {
        return gzyg;
    }

    public String getGZSJ()
    {
        return gzsj;
    }

    public String getGZSW()
    {
        return gzsw;
    }

    public int getGZZT()
    {
        return gzzt;
    }

    public String getGZNG()
    {
        return gzng;
    }

    public String getGZBZ()
    {
        return gzbz;
    }

    /**
     * No validation; whatever is passed is stored.
     */
    public void setGZID(int GZID)
    {
        gzid = GZID;
    }

    public void setGZYG(int GZYG)
    {
        gzyg = GZYG;
    }

    public void setGZSJ(String GZSJ)
    {
        gzsj = GZSJ;
    }

    public void setGZSW(String GZSW)
    {
        gzsw = GZSW;
    }

    public void setGZZT(int GZZT)
    {
        gzzt = GZZT;
    }

    public void setGZNG(String GZNG)
    {
        gzng = GZNG;
    }

    public void setGZBZ(String GZBZ)
    {
        gzbz = GZBZ;
    }

    /**
     * Field order matches the column order in scheduleWork's columnList.
     */
    private int gzid;
    private int gzyg;
    private String gzsj;
    private String gzsw;
    private int gzzt;
    private String gzng;
    private String gzbz;
}
