/*
 * File-system and database utilities that are run by hand. They delete files recursively by name
 * suffix, clear the upload folders listed in AnnexPath, read a text file into lines, and print
 * INSERT statements that rebuild a table's rows. Each method works alone, and genSQL opens and
 * closes its own DataConn. Failures show up only as console output or are ignored.
 */
package com.norbefen.tool;

import com.norbefen.database.DataConn;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class FileOper{

    /**
     * Walks strPath recursively and deletes every file whose absolute path ends with strType, e.g.
     * "~" or "vssver.scc"; directories are kept. strPath must be an existing directory, or
     * listFiles yields null and the loop throws. The method always returns false.
     */
    public boolean DeleteFile(String strPath,String strType){    //strType扩展名
    	boolean flag=false;
       	File file = new File(strPath);
       	File[] file2 =file.listFiles();
       	File fileDelete=null;
       	String strFile="";
       	for(int i=0;i < file2.length;i++){
       		if(file2[i].isDirectory()){
       			DeleteFile(file2[i].getAbsolutePath(),strType);
       	   	}else{
       	   		strFile = file2[i].getAbsolutePath();
       	   		// The match is on the end of the whole path, not on an extension, so "jbx" matches
       	   		// any file name that ends in those letters.
       	   		if(strFile.endsWith(strType)){
       	   			System.out.println(strFile);
       	   			file2[i].delete();
       	   		}
       	   	}
       	}
    	return flag;
    }	
    
    /**
     * For each row, the second column is appended to strRootPath, so the root needs a trailing
     * separator. An existing directory has its direct entries deleted; a subdirectory goes only if
     * it is already empty. A missing directory is created. The method always returns false.
     */
    public boolean DeleteAnnexFile(String strRootPath,String[][] strPath){   
    	boolean flag=false;
       	File file = null;
       	File fileDelete=null;
       	String strFile="";
       	
       	for(int j=0;j<strPath.length;j++) {
	   	   	strFile = strRootPath + strPath[j][1];
	   	   	System.out.println("==="+strFile);
		   	file = new File(strFile);    	
		   	if(file.exists()){	 
		   		File[] file2 =file.listFiles();
		   		for(int i=0;i < file2.length;i++){
		   			file2[i].delete();
		   	   	}
		   	}else{	
		   		try{
		   			file.mkdirs();
		   		}catch (Exception e) {	   			
		   		}
		   		
		   	}
       	}
    	return flag;
    }	    
    
	/**
	 * Returns the file's lines, each passed through Convert.toGBK. It returns null if the file
	 * cannot be opened, or a partial list if reading fails partway, because exceptions are
	 * swallowed.
	 */
	public ArrayList getFile(String strFile){
		ArrayList listLine = null;
		File file = new File(strFile);
		FileInputStream fis = null;
		DataInputStream dis = null;
		try{
			fis = new FileInputStream(file);
			dis = new DataInputStream(fis);
			String strLine = null;
			listLine = new ArrayList();
			// DataInputStream.readLine turns each byte into one char without applying a charset;
			// Convert.toGBK is then applied to that line.
			while((strLine = dis.readLine())!=null){
				listLine.add(Convert.toGBK(strLine));
			}
	        dis.close();      
	        fis.close();
		}catch (Exception e){	
		}
        return listLine;
    }
    
    /**
     * Prints one INSERT statement per row of sTable. It first reads the column names and type
     * codes for the user table from the SQL Server catalog tables syscolumns and sysobjects. It
     * then selects those columns in the same order and quotes each value.
     */
    public void genSQL(String sTable){
    	DataConn dataConn = new DataConn(); 
    	try{
	    	Statement stmt = null;
	    	stmt = dataConn.getConnection().createStatement();	    	
	    	
	    	// sTable is concatenated into the query text, so it must be a plain table name.
	    	ResultSet rs = stmt.executeQuery("select name, xtype from syscolumns where id = (select id from sysobjects where name='" + sTable  + "' and xtype='U')");
	    	ArrayList arrayList = new ArrayList();
	    	String strType = null;
	    	String strField = null;
	    	String strFieldBase = null;
	    	String strInsertHead = null;
	    	String strOutSql = null;
	    	String strTemp = "";
	    	String strValue = "";
	    	StringBuffer sb = new StringBuffer("");
	    	int iCount = 0;
	    	while(rs.next()){
	    		strField = rs.getString("name");
	    		strType = rs.getString("xtype");
	    		sb.append(strField + ",");
	    		arrayList.add(strType);    		
	    		iCount++;
	    	}
	    	strFieldBase = sb.toString();
	    	// Drops the trailing comma. If no columns were found, the string is empty,
	    	// substring(0,-1) throws, and control passes to the catch.
	    	strFieldBase = strFieldBase.substring(0,strFieldBase.length()-1);
	    	strInsertHead = "Insert into " + sTable +  " ( " + strFieldBase + " ) values ( ";
	    	int i =0;
	    	strValue = "";
	    	rs = stmt.executeQuery("select " + strFieldBase + " from " + sTable); 
    		strOutSql = "";
    		strTemp = "";
	    	while(rs.next()){
	    		strOutSql = strInsertHead;
	    		for(i = 1; i<=iCount; i++){
	    			// Each value goes through Convert.toSpaceStr before it is quoted.
	    			strTemp = Convert.toSpaceStr(rs.getString(i));
	    			strType = arrayList.get(i - 1).toString(); // 按字段类型（int、tinyint）判断
	    			// Values of these two type codes are also passed through Convert.toZeroStr.
	    			if(strType.equals("56")||strType.equals("48")){
	    				strTemp = Convert.toZeroStr(strTemp);
	    			} 
	    			// Single quotes are doubled, so O'Neil becomes 'O''Neil'. Every value, numeric
	    			// or not, is wrapped in quotes.
	    			strTemp = strTemp.replaceAll("'","''");	    		
	    			strValue = "'"+ strTemp + "'";
	    			// Every value except the last is followed by a comma; the last closes the
	    			// statement with ")". For columns A,B and the row (1,x) the output is Insert
	    			// into T ( A,B ) values ( '1','x').
	    			if(i < iCount){
	    				strValue += ",";
	    			}else{
	    				strValue += ")";
	    			}
	    			strOutSql += strValue;
	    		}
	    		System.out.println(strOutSql);
	    	}
	    	if (stmt != null) {
	    		stmt.close();
	    	}
    	}catch(Exception e){
    		System.out.println("==" + e);
    	}
    	// Sits outside the try, so the connection is closed even after an exception.
    	dataConn.close();
    	
    }
    
	/**
	 * Prints INSERT statements for the LC_SWLB table.
	 */
	public static void main(String args[]){
		FileOper f = new FileOper();
		f.genSQL("LC_SWLB");
	}
}
