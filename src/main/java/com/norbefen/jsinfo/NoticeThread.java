/*
 * A thread class that only stores a path string and, in the second constructor, a servlet context.
 * Its run body is empty, so a started instance ends at once.
 */
package com.norbefen.jsinfo;

import java.sql.Connection;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

public class NoticeThread extends Thread {
    private JsInfoProcess jsInfoProcess = null;
    private String absPath = null;
    private ServletContext application = null;
    private Connection connection = null;

    public NoticeThread(String uripath) {
        absPath = uripath;
        jsInfoProcess = new JsInfoProcess();
    }

    public NoticeThread(ServletContext app, String absPath) {
        this.application = app;
        this.absPath = absPath;
        jsInfoProcess = new JsInfoProcess();
    }

    /**
     * Empty body: start() returns and the thread finishes with no work done.
     */
    public void run() {
    }

    static Logger logger = Logger.getLogger(NoticeThread.class.getName());

}
