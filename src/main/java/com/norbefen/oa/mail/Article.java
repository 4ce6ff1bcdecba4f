package com.norbefen.oa.mail;

/**
 * Empty class with a no-argument constructor and a main that only creates an instance.
 */
public class Article {

  public Article() {
  }

  public static void main(String[] args){
    Article sp = new Article();
  }
}
