/*
 * Turns a numeric code string into a flow number, with 0 for anything that cannot be parsed.
 */
package com.norbefen.workflow;

/**
 * 流程帮助类
 */
public class FlowHelper {
    /**
     * 根据事务类别代码取得工作流编号：自定义流程的事务类别代码即工作流编号
     * @param swlb 事务类别代码
     * @return 工作流编号，代码不是数字时为 0
     */
    public static int getFlowID(String swlb) {
        try {
            // " 12 " gives 12; null and "abc" both give 0.
            return Integer.parseInt(swlb.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
