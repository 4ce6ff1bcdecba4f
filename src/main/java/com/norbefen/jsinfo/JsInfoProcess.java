/*
 * Declares only an empty public constructor, so instances carry no state.
 */
package com.norbefen.jsinfo;

/**
 * 到期提醒处理类
 */
public class JsInfoProcess {
    public JsInfoProcess() {
    }
}
