/*
 * Supplies a stored user name and password to JavaMail whenever a session built with this
 * Authenticator asks for credentials. Both values must be set, by the two-argument constructor or
 * the setters, before that request; otherwise the PasswordAuthentication carries nulls.
 */
package com.norbefen.oa.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

public class Autherticatorbean extends Authenticator
{
  private String username=null;
  private String userpass=null;

  public Autherticatorbean()
  {
  }
  public void setUsername(String username) 
  { 
    this.username=username; 
    
  } 
  public void setUserpass(String userpass) 
  { 
  
    this.userpass=userpass; 
  } 

  public Autherticatorbean(String username,String userpass) 
  { 
    setUsername(username);
    setUserpass(userpass);
  }

  /**
   * Builds a new PasswordAuthentication from the current field values on each call, so a setter
   * called later changes what the next request receives.
   */
  public PasswordAuthentication getPasswordAuthentication()
  {
    return new PasswordAuthentication(this.username,this.userpass);
  }
  public static void main(String args[]){
    Autherticatorbean sp=new Autherticatorbean();
  }
}
