/*
 * Plain holder of four int values, JGID, JGZT, JGRY and JGXX, each read and written through its
 * own getter and setter with no checks or rules between them.
 */
package com.norbefen.oa.vote;

public class VoteResultInfo {

   // ---- ---- ---- 属性定义 ---- ---- ----//

   private int JGID = 0;

   /**
    * Every field starts at 0, so a getter called before its setter returns 0.
    */
   private int JGZT = 0;

   private int JGRY = 0;

   private int JGXX = 0;

   // ---- ---- ---- 属性定义结束 ---- ---- ----//

   // ----- ----- getFunction ----- -----

   public int getJGID()
   {
      return JGID;
   }

   public int getJGZT()
   {
      return JGZT;
   }

   public int getJGRY()
   {
      return JGRY;
   }

   public int getJGXX()
   {
      return JGXX;
   }

   // ----- ----- setFunction ----- -----

   public void setJGID(int JGID)
   {
      this.JGID = JGID;
   }

   public void setJGZT(int JGZT)
   {
      this.JGZT = JGZT;
   }

   public void setJGRY(int JGRY)
   {
      this.JGRY = JGRY;
   }

   public void setJGXX(int JGXX)
   {
      this.JGXX = JGXX;
   }
}
