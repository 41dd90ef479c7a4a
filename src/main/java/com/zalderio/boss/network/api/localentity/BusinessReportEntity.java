/*
 * Pairs a report name with an int report type code; both fields are public.
 */
package com.zalderio.boss.network.api.localentity;

public class BusinessReportEntity {
    public BusinessReportEntity(String reportName, int reportType) {
        this.reportName = reportName;
        this.reportType = reportType;
    }

    public String reportName;
    public int reportType;
}
