package com.ca.arcserve.edge.app.report.webservice.contract.filter;

/**
 * Settings that a report model can give one of its filters.
 */
public class BaseReportFilterConfig {
}
