/*
 * Plain holder for ten values, seven ints and three Strings, each read and written through its own
 * getter and setter with no checks or conversion; each getter and setter name is the upper-case
 * form of the field it touches, e.g. getYJID reads yjid.
 */
package com.norbefen.oa.scheme;

public class scheduleWeekInfo
{

    /**
     * Every int starts at 0 and every String at null, so code that reads yjbm, yjng or yjsj before
     * a setter call must handle null.
     */
    public scheduleWeekInfo()
    {
        yjid = 0;
        yjyg = 0;
        yjlx = 0;
        yjbm = null;
        yjygid = 0;
        yjng = null;
        yjsj = null;
        yjyear = 0;
        yjweek = 0;
        yjyglx = 0;
    }

    public int getYJID()
    {
        return yjid;
    }

    public int getYJYG()
    {
        return yjyg;
    }

    public int getYJLX()
    {
        return yjlx;
    }

    public String getYJBM()
    {
        return yjbm;
    }

    public int getYJYGID()
    {
        return yjygid;
    }

    public String getYJNG()
    {
        return yjng;
    }

    public String getYJSJ()
    {
        return yjsj;
    }

    public int getYJYEAR()
    {
        return yjyear;
    }

    public int getYJWEEK()
    {
        return yjweek;
    }

    public int getYJYGLX()
    {
        return yjyglx;
    }

    /**
     * Setters store the argument as given, with no range or null check, and the value stays until
     * the next call.
     */
    public void setYJID(int YJID)
    {
        yjid = YJID;
    }

    public void setYJYG(int YJYG)
    {
        yjyg = YJYG;
    }

    public void setYJLX(int YJLX)
    {
        yjlx = YJLX;
    }

    public void setYJBM(String YJBM)
    {
        yjbm = YJBM;
    }

    public void setYJYGID(int YJYGID)
    {
        yjygid = YJYGID;
    }

    public void setYJNG(String YJNG)
    {
        yjng = YJNG;
    }

    public void setYJSJ(String YJSJ)
    {
        yjsj = YJSJ;
    }

    public void setYJYEAR(int YJYEAR)
    {
        yjyear = YJYEAR;
    }

    public void setYJWEEK(int YJWEEK)
    {
        yjweek = YJWEEK;
    }

    public void setYJYGLX(int YJYGLX)
    {
        yjyglx = YJYGLX;
    }

    private int yjid;
    private int yjyg;
    private int yjlx;
    private String yjbm;
    private int yjygid;
    private String yjng;
    private String yjsj;
    private int yjyear;
    private int yjweek;
    private int yjyglx;
}
