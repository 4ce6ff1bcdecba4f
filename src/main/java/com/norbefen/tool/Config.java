/*
 * Finds and parses the site's runConfig.xml to get the database connection settings, and keeps
 * them in static fields shared by the whole application. The constructor that takes a root path
 * must run first to set configPath. setConfigInfo then reads the file, and getConfigInfo returns
 * the result, which stays null until a load succeeds.
 */
package com.norbefen.tool;

import java.io.File;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class Config
{
	private static String rootPath=null;	//网站的根路径
	private static String configPath=null;  //配置文件路径
	private static ConfigInfo configInfo=null;
	
	public Config()
	{
	}
	
	/**
	 * This is an instance constructor, but it overwrites the static rootPath and configPath, so
	 * the most recent instance decides where every later load reads from. For example, root
	 * "/srv/app" gives "/srv/app/WEB-INF/runConfig.xml" on Unix.
	 */
	public Config(String strRootPath)
	{
		rootPath = strRootPath;
		//服务器的配置文件位置
		configPath = rootPath+File.separator+"WEB-INF"+File.separator+"runConfig.xml";
	}
	
	public static String getRootPath()
	{
		return rootPath;
	}
	
	public static ConfigInfo getConfigInfo()
	{
		return configInfo;
	}
	
	/**
	 * 设置系统配置信息
	 */
	public static void setConfigInfo()
	{
		try
		{
			SAXReader reader = new SAXReader();
			//不解析外部实体
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document document = reader.read(new File(configPath));//读取文档
			Element root = document.getRootElement();//得到根元素
			// Scans the root's child elements in document order and stops at the first one whose
			// name attribute is runDb. A child with no name attribute ends the scan through the
			// catch below and leaves configInfo unchanged.
			Object[] obj_root = root.elements().toArray();
			int iLen = obj_root.length;
			for(int i=0;i<iLen;i++)
			{
				Element child = (Element)obj_root[i];
				if(child.attribute("name").getValue().equals("runDb"))
				{
					Object[] obj_child = child.elements().toArray();
		 			configInfo = new ConfigInfo();
		 			// The settings are read by position, not by element name: the first four
		 			// children of runDb must be driver, url, user and password in that order, and
		 			// each must carry a value attribute.
		 			configInfo.setDriver(((Element)obj_child[0]).attribute("value").getValue());
		 			configInfo.setUrl(((Element)obj_child[1]).attribute("value").getValue());
		 			configInfo.setUser(((Element)obj_child[2]).attribute("value").getValue());
		 			configInfo.setPassword(((Element)obj_child[3]).attribute("value").getValue());
		 			return;
				}
			}
		}
		catch (Exception e)
		{
			// On any failure the stack trace is printed and configInfo keeps its previous value,
			// which may be null.
			e.printStackTrace();
		}
	}
	
	/**
	 * Calls getConfigInfo without loading anything first, so it only reads the current static
	 * value.
	 */
	public static void main(String[] args) {
		Config config = new Config();
		config.getConfigInfo();
	}
}
