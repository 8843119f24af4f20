package com.beltavex.archeryplus.entity.complaint;

/**
 * Answer of the report-type call; the presenter passes it on whole.
 */
public class ReportEntity {
}
