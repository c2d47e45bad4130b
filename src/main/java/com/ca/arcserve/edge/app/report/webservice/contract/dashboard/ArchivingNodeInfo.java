/*
 * Extends the job-linked node row with where, when and how much was archived, plus a product id
 * and status kept as raw ints.
 */
package com.ca.arcserve.edge.app.report.webservice.contract.dashboard;

import java.util.Date;

/**
 * A node's archive job row.
 */
public class ArchivingNodeInfo extends BaseJobStatusNodeModel {
	private static final long serialVersionUID = 1L;

	private String archiveLocation;
	private Date archiveDate;
	/**
	 * A boxed Double, so it can be null, unlike the primitive ints below, which read 0 when unset.
	 */
	private Double archiveSizeInGB;
	private int productId;
	/**
	 * An int code that nothing here decodes; 0 when never set.
	 */
	private int status;

	public String getArchiveLocation() {
		return archiveLocation;
	}

	public void setArchiveLocation(String archiveLocation) {
		this.archiveLocation = archiveLocation;
	}

	public Date getArchiveDate() {
		return archiveDate;
	}

	public void setArchiveDate(Date archiveDate) {
		this.archiveDate = archiveDate;
	}

	public Double getArchiveSizeInGB() {
		return archiveSizeInGB;
	}

	public void setArchiveSizeInGB(Double archiveSizeInGB) {
		this.archiveSizeInGB = archiveSizeInGB;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
