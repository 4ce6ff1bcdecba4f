/*
 * Mutable holder for one attachment record, with a getter and setter for each field. The int
 * fields start at 0 and the strings at "", so a getter returns null only if a setter was given
 * null. Each setter takes an upper-case copy of the getter's name and overwrites the field without
 * checks.
 */
package com.norbefen.workflow;

/**
 * <code>AnnexInfo</code> 
 */
public class AnnexInfo {

    /**
     * fjid, fjlx, fjxx and fjdx stay 0 until their setters are called.
     */
    private int fjid = 0;
    private int fjlx = 0;
    private int fjxx = 0;
    /**
     * 功能说明：附件路径.
     */
    private String fjlj = "";
    /**
     * Like fjlj, fjmc stays "" until setFJMC is called.
     */
    private String fjmc = "";
    private int fjdx = 0;
    /**
     * <code>AnnexInfo</code> 
     * 附件信息的实体类文件
     */
     public AnnexInfo(){		
    }
	
	
    /**
     * 功能说明：获取变量属性
     * 无参数
     * @return (1) 第一个属性，类型：int
     */
    public int getFJDX(){
        return fjdx;
    }

    /**
     * 功能说明：获取变量属性
     * 无参数
     * @return (1) 第一个属性，类型：int
     */
    public int getFJID(){
        return fjid;
    }

    /**
     * 功能说明：获取变量属性
     * 无参数
     * @return (1) 第一个属性，类型：String
     */
    public String getFJLJ(){
        return fjlj;
    }

    /**
     * 功能说明：获取变量属性
     * 无参数
     * @return (1) 第一个属性，类型：int
     */
    public int getFJLX(){
        return fjlx;
    }

     /**
      * 功能说明：获取变量属性
      * 无参数
      * @return (1) 第一个属性，类型：String
      */
     public String getFJMC(){
         return fjmc;
     }

     /**
      * 功能说明：获取变量属性
      * 无参数
      * @return (1) 第一个属性，类型：int
      */
     public int getFJXX(){
         return fjxx;
    }

    /**
     * 功能说明：设置变量属性
     * @param FJDX 第一个属性，类型：int
     * @return 无
     */
    public void setFJDX(int FJDX){
        // The value is stored as given, with no range check, so a negative fjdx is kept unchanged.
        fjdx = FJDX;
    }

     /**
      * 功能说明：设置变量属性
      * @param FJID 第一个属性，类型：int
      * @return 无
      */
     public void setFJID(int FJID){
         fjid = FJID;
     }

     /**
      * 功能说明：设置变量属性
      * @param FJLJ 第一个属性，类型：String
      * @return 无
      */
     public void setFJLJ(String FJLJ){
         fjlj = FJLJ;
     }

     /**
      * 功能说明：设置变量属性
      * @param FJLX 第一个属性，类型：int
      * @return 无
      */
     public void setFJLX(int FJLX){
         fjlx = FJLX;
     }

    /**
     * 功能说明：设置变量属性
     * @param FJMC 第一个属性，类型：String
     * @return 无
     */
    public void setFJMC(String FJMC){
        fjmc = FJMC;
    }


   /**
    * 功能说明：设置变量属性
    * @param FJXX 第一个属性，类型：int
    * @return 无
    */
   public void setFJXX(int FJXX){
       fjxx = FJXX;
   }
}
