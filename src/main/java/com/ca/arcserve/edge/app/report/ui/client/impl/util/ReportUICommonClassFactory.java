/*
 * Gives shared access to one BaseDateUtilInnerImpl. The factory instance is created when the class
 * loads and builds its anonymous date-util subclass during its own construction, so
 * getInstance().getDateUtilImpl() returns that same object on every call.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.util;

import com.ca.arcserve.edge.app.report.webservice.contract.util.BaseDateUtilInnerImpl;

import java.util.Date;

public class ReportUICommonClassFactory {
	private static ReportUICommonClassFactory instance = new ReportUICommonClassFactory();

	public static ReportUICommonClassFactory getInstance(){
		return instance;
	}
	
	private BaseDateUtilInnerImpl dateUtilImpl = new BaseDateUtilInnerImpl() {
		
		@Override
		public String formatDateForTooltip(Date date) {
			return null;
		}
		
		@Override
		public String formatDate(Date date) {
			return null;
		}
	};

	public BaseDateUtilInnerImpl getDateUtilImpl() {
		return dateUtilImpl;
	}

}
