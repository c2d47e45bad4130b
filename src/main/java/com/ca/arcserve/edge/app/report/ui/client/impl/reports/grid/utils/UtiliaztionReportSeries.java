/*
 * Collects one utilization series in two forms: raw date/value pairs and chart data points, and
 * counts how many of those chart points hold a value.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils;

import com.ca.arcserve.edge.app.base.webservice.contract.model.DataPoint;
import com.ca.arcserve.edge.app.report.webservice.contract.util.ValuePair;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UtiliaztionReportSeries {
		/**
		 * Created on the first addValuePair, so getDataPoints returns null until a pair is added.
		 */
		private List<ValuePair<Date, Double>> dataPoints;
		private List<DataPoint> chartPoints = new ArrayList<DataPoint>();

		public void addValuePair(ValuePair<Date, Double> pair) {
			if (this.dataPoints == null)
				this.dataPoints = new ArrayList<ValuePair<Date, Double>>();
			this.dataPoints.add(pair);
		}

		public List<ValuePair<Date, Double>> getDataPoints() {
			return this.dataPoints;
		}

		public List<DataPoint> getChartPoints() {
			return this.chartPoints;
		}

		public void addChartPoints(DataPoint dp) {
			this.chartPoints.add(dp);
		}

		/**
		 * Skips null-valued chart points; for example, five points with two null values give 3.
		 */
		public int getNumDataPoints() {
			int num = 0;
			for (DataPoint dp : this.chartPoints) {
				if (!dp.isNullValue())
					num++;
			}
			return num;
		}
	}
