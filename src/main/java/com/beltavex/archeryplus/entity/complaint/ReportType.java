/*
 * Holds only a private type field, with no accessor or constructor to reach it.
 */
package com.beltavex.archeryplus.entity.complaint;

/**
 * 类描述: 举报类型
 */
public class ReportType {

    private String type;


}
