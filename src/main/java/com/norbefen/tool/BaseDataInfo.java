/*
 * A plain id/text pair that BaseData fills for each row it reads; the id defaults to 0 and the
 * text to an empty string.
 */
package com.norbefen.tool;

/**
 * 下拉列表基础信息
 */
public class BaseDataInfo
{
	private int dataId=0;		//id
	private String dataValue="";//value
	
	public BaseDataInfo()
	{
	}

	/**
	 * 获得id
	 * @return int
	 */
	public int getDataId()
	{
		return dataId;
	}
	
	/**
	 * 获得Value
	 * @return String
	 */
	public String getDataValue()
	{
		return dataValue;
	}

	public void setDataId(int DataId) 
	{
		this.dataId = DataId;
	}

	public void setDataValue(String DataValue) 
	{
		this.dataValue = DataValue;
	}
}
