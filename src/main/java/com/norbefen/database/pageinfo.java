/*
 * Paging info that works out the page count and the first-row offset from a record count and a
 * requested page.
 */
package com.norbefen.database;

public class pageinfo extends PageInfor
{
	private int nowRecord = 0; //本页第一条在整个记录集里的ID

	public pageinfo()
	{
	}

	public pageinfo(int recordCount, int nowpage)
	{
		setRecordCount(recordCount, nowpage);
	}

	/**
	 * Example with pageSize 10: 25 records give 3 pages, and page 3 starts at offset 20; 0 records
	 * still give 1 page, and page 0 is read as page 1.
	 */
	public void setRecordCount(int recordCount, int nowpage)
	{
		this.recordCount = recordCount;
		currentPage = nowpage;
		if (currentPage == 0) { currentPage = 1; }
		pageCount = this.recordCount / pageSize;
		if (this.recordCount % pageSize != 0 || pageCount == 0) { pageCount++; } // 不足一页的余数另占一页
		nowRecord = (currentPage - 1) * pageSize;
	}

	public int getNowRecord()
	{
		return nowRecord;
	}
}
