/*
 * Plain holder of paging figures; DataList in the same package writes the protected fields
 * directly, while other code can only read them.
 */
package com.norbefen.database;

/**
 *	<p><code>PageInfor</code> 分页信息类</p>
 */
public class PageInfor
{
	protected int recordCount = 0;		// 记录总数
	protected int currentPage = 1;		// 当前页
	protected int pageCount = 0;		// 总页数
	/**
	 * Only code in this package or a subclass can change it from 10.
	 */
	protected int pageSize = 10;		// 每页记录数

	public PageInfor()
	{
	}

	public int getRecordCount()
	{
		return recordCount;
	}

	public int getCurrentPage()
	{
		return currentPage;
	}

	public int getPageCount()
	{
		return pageCount;
	}

	public int getPageSize()
	{
		return pageSize;
	}
}
