package com.norbefen.oa.mail;

/**
 * Empty class with a no-argument constructor and a main that only creates an instance.
 */
public class ArticleInfor {

  public ArticleInfor() {
  }

  public static void main(String [] args){
    ArticleInfor sp = new ArticleInfor();
  }
}
