/*
 * Manual cleanup run over fixed Windows directories. It deletes files ending in "~", "vssver.scc"
 * or "jbx", and empties or creates every upload folder in AnnexPath under the web root.
 */
package com.norbefen.tool;

public class Test {

	public Test() {
	}
	public static void main(String[] args) {
		FileOper fileOper1 = new FileOper();
		String strPath="D:\\OA\\tomcat\\webapps\\VOA\\";
        fileOper1.DeleteFile(strPath,"~");
        fileOper1.DeleteFile(strPath,"vssver.scc");
        
        AnnexPath annexPath = new AnnexPath();
	   	// The web root ends in a separator because DeleteAnnexFile appends the relative paths to
	   	// it directly.
	   	fileOper1.DeleteAnnexFile(strPath,annexPath.annexPath_str);	
	   	
        strPath="D:\\masterOA\\masterwork\\src";
        fileOper1.DeleteFile(strPath,"~");
        fileOper1.DeleteFile(strPath,"jbx");
        fileOper1.DeleteFile(strPath,"vssver.scc");
	   	System.out.print("完毕");
	}
}
