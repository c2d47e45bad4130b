/*
 * Copies the alert report's extra filter values between a DashBoardReportFilterData and the filter
 * items of the alert report. inputValue first lets the base class load the shared filters and keep
 * the parameter object. It then sets the node name pattern, event type and acknowledge type
 * filters. outPutValue first lets the base fill the kept parameter, then writes these three filter
 * values into that same object and returns it. In both directions a value is copied only when its
 * filter exists and the value is non-null, so a missing value leaves the other side unchanged.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems;

import com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.AlertAcknowledgeType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DashBoardReportFilterData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;

public class AlertFiltersWrapper extends BaseFiltersWrapper {
    public AlertFiltersWrapper(){
        super(ReportType.Alert);
    }

    @Override
    public void inputValue(DashBoardReportFilterData _parameter) {
        // The base call runs first so the shared filters are loaded before the alert ones, and it
        // stores _parameter as the object that outPutValue later fills.
        super.inputValue(_parameter);
        {
            FilterItem<String> nodeName = reportDummy
                    .findFilter(FilterType.AlertNodeName);
            // A null lookup means this report has no node name filter, so the pattern is skipped.
            if (nodeName != null) {
                String namePattern = _parameter.getNamePattern();
                if (namePattern != null)
                    nodeName.setValue(namePattern);
            }
        }

        {
            FilterItem<AlertEventType> event = reportDummy
                    .findFilter(FilterType.AlertEventType);
            if (event != null) {
                AlertEventType eventType = _parameter.getEvent();
                if (eventType != null)
                    event.setValue(eventType);
            }
        }

        {
            FilterItem<AlertAcknowledgeType> ack = reportDummy
                    .findFilter(FilterType.AlertAcknowledgeType);
            if (ack != null) {
                AlertAcknowledgeType ackType = _parameter.getAck();
                if (ackType != null)
                    ack.setValue(ackType);
            }
        }
    }

    @Override
    public DashBoardReportFilterData outPutValue() {
        // The base call's return value is not used; the alert fields below are set on the
        // parameter field, which is what this method returns.
        super.outPutValue();
        {
            FilterItem<String> nodeName = reportDummy
                    .findFilter(FilterType.AlertNodeName);
            if (nodeName != null) {
                String namePattern = nodeName.getValue();
                // An unset filter keeps whatever pattern the parameter already held, such as one
                // loaded by inputValue.
                if (namePattern != null)
                    parameter.setNamePattern(namePattern);
            }
        }

        {
            FilterItem<AlertEventType> event = reportDummy
                    .findFilter(FilterType.AlertEventType);
            if (event != null) {
                AlertEventType eventType = event.getValue();
                if (eventType != null)
                    parameter.setEvent(eventType);
            }
        }

        {
            FilterItem<AlertAcknowledgeType> ack = reportDummy
                    .findFilter(FilterType.AlertAcknowledgeType);
            if (ack != null) {
                AlertAcknowledgeType ackType = ack.getValue();
                if (ackType != null)
                    parameter.setAck(ackType);
            }
        }
        return parameter;
    }
}
