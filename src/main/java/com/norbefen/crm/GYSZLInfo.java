/*
 * Holds one CRMJIPIN_GYSZL row as GYSZL's read methods fill it, one setter per column in fieldList
 * order. It is a plain holder with no checks: until set, int fields stay 0 and String fields stay
 * null.
 */
package com.norbefen.crm;

public class GYSZLInfo {

     /**
      * Filled from result column 1, the key that KeyGenerator assigned when the row was inserted.
      */
     private int gysId = 0;
     private String gysBh = null;
     /**
      * Read with getInt, so a NULL in this column and a stored 0 both appear as 0.
      */
     private int gysFz = 0;
     private String gysMc = null;
     private String gysSx = null;
     private String gysDh = null;
     private String gysCz = null;
     private String gysDz = null;
     private String gysYb = null;
     private String gysWz = null;
     private String gysYj = null;
     private String gysGx = null;
     private String gysBz = null;
     /**
      * Like gysFz, this is an int read with getInt, so 0 stands for both zero and NULL.
      */
     private int gysRy = 0;
     private String gysRyxm = null;
     /**
      * This is kept as the string the database returned for the column; no date parsing happens
      * here or in GYSZL.
      */
     private String gysRq = null;
     private String gysDs = null;

     public int getGYSID(){
         return gysId;
     }

     public String getGYSBH(){
         return gysBh;
     }

     public int getGYSFZ(){
         return gysFz;
     }

     public String getGYSMC(){
         return gysMc;
     }

     public String getGYSSX(){
         return gysSx;
     }

     public String getGYSDH(){
         return gysDh;
     }

     public String getGYSCZ(){
         return gysCz;
     }

     public String getGYSDZ(){
         return gysDz;
     }

     public String getGYSYB(){
         return gysYb;
     }

     public String getGYSWZ(){
         return gysWz;
     }

     public String getGYSYJ(){
         return gysYj;
     }

     public String getGYSGX(){
         return gysGx;
     }

     public String getGYSBZ(){
         return gysBz;
     }

     public int getGYSRY(){
         return gysRy;
     }

     public String getGYSRYXM(){
         return gysRyxm;
     }

     public String getGYSRQ(){
         return gysRq;
     }

     public String getGYSDS(){
         return gysDs;
     }

     /**
      * Setters store the value unchanged; any conversion, such as Convert.toUnicode for the text
      * columns, is done by GYSZL before the call.
      */
     public void setGYSID(int GYSID){
           this.gysId = GYSID;
     }

     public void setGYSBH(String GYSBH){
           this.gysBh = GYSBH;
     }

     public void setGYSFZ(int GYSFZ){
           this.gysFz = GYSFZ;
     }

     public void setGYSMC(String GYSMC){
           this.gysMc = GYSMC;
     }

     public void setGYSSX(String GYSSX){
           this.gysSx = GYSSX;
     }

     public void setGYSDH(String GYSDH){
           this.gysDh = GYSDH;
     }

     public void setGYSCZ(String GYSCZ){
           this.gysCz = GYSCZ;
     }

     public void setGYSDZ(String GYSDZ){
           this.gysDz = GYSDZ;
     }

     public void setGYSYB(String GYSYB){
           this.gysYb = GYSYB;
     }

     public void setGYSWZ(String GYSWZ){
           this.gysWz = GYSWZ;
     }

     public void setGYSYJ(String GYSYJ){
           this.gysYj = GYSYJ;
     }

     public void setGYSGX(String GYSGX){
           this.gysGx = GYSGX;
     }

     public void setGYSBZ(String GYSBZ){
           this.gysBz = GYSBZ;
     }

     public void setGYSRY(int GYSRY){
           this.gysRy = GYSRY;
     }

     public void setGYSRYXM(String GYSRYXM){
           this.gysRyxm = GYSRYXM;
     }

     public void setGYSRQ(String GYSRQ){
           this.gysRq = GYSRQ;
     }

     public void setGYSDS(String GYSDS){
           this.gysDs = GYSDS;
     }

}
