/*
 * Checks board moderator rights by matching a user id against the comma-separated BoardMaster
 * column of one board row in OA_BBS_Board.
 */
package com.norbefen.oa.bbs;

import com.norbefen.database.DataConn;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class bbsMaster {
    private DataConn dataConn = null;
    private int count = 0;
    private String text = "";

    public bbsMaster(DataConn dataConnection) {
        dataConn = dataConnection;
    }

    public boolean isBoardMaster(String sBoardID, String UserID) // 判断用户是否为版主
    {
        boolean temp = false; //默认 为普通用户
        try {
            Connection conn = dataConn.getConnection();

            // BoardMaster 为逗号分隔的用户ID列表
            String sqlStr =
                    "select * from  OA_BBS_Board where BoardID = ? and BoardMaster +',0' like ?";

            PreparedStatement stmt = conn.prepareStatement(sqlStr);
            stmt.setString(1, sBoardID);
            // The ",0" appended in SQL gives the last id a trailing comma. For example,
            // BoardMaster ",5,7" becomes ",5,7,0", and user "7" gives the pattern "%,7,%", which
            // matches.
            stmt.setString(2, "%," + UserID + ",%");
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                temp = true;
            }

            stmt.close();
            // The connection is closed on success. After an SQLException the catch closes dataConn
            // instead and the result is false; other exceptions propagate.
            conn.close();
        } catch (SQLException evt) {
            dataConn.close(); // 出错时同样关闭链接（连同其中的 Statement）
            temp = false;
        }
        return temp;
    }

    public static void main(String[] args) {
    }

}
