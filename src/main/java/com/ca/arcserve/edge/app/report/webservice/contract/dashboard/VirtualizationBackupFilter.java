/*
 * Extends ReportParameter with a VMType value, the same kind of value that FilterType.VMType
 * carries.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import com.ca.arcserve.edge.app.report.webservice.contract.model.VMType;

/**
 * The virtualization report's query: the common filters with the hypervisor kind.
 */
public class VirtualizationBackupFilter extends ReportParameter {
	private static final long serialVersionUID = 1L;

	/**
	 * The field has the same name as its type, so in the setter the parameter named VMType hides
	 * this field, which is why the assignment uses this.
	 */
	private VMType VMType;

	public VMType getVMType() {
		return VMType;
	}

	public void setVMType(VMType VMType) {
		this.VMType = VMType;
	}
}
