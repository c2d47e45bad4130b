package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems;

import com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.AlertAcknowledgeType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DashBoardReportFilterData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;

/**
 * Adds the alert-only filters (node name pattern, event type, acknowledge type) on top of the base
 * filters. Each one is copied between DashBoardReportFilterData and the dummy report's filters.
 */
public class AlertFiltersWrapper extends BaseFiltersWrapper {
    public AlertFiltersWrapper(){
        super(ReportType.Alert);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inputValue(DashBoardReportFilterData _parameter) {
        // The base call must run first. It applies the base filter values and keeps _parameter as
        // the stored parameter that outPutValue later writes into.
        super.inputValue(_parameter);
        {
            FilterItem<String> nodeName = (FilterItem<String>) reportDummy
                    .findFilter(FilterType.AlertNodeName);
            // The filter is absent when the report model does not define it. A null value in the
            // parameter leaves the filter's current value in place.
            if (nodeName != null) {
                String obj = _parameter.getNamePattern();
                if (obj != null)
                    nodeName.setValue((String) obj);
            }
        }

        {
            FilterItem<AlertEventType> event = (FilterItem<AlertEventType>) reportDummy
                    .findFilter(FilterType.AlertEventType);
            if (event != null) {
                AlertEventType obj = _parameter.getEvent();
                if (obj != null)
                    event.setValue((AlertEventType) obj);
            }
        }

        {
            FilterItem<AlertAcknowledgeType> ack = (FilterItem<AlertAcknowledgeType>) reportDummy
                    .findFilter(FilterType.AlertAcknowledgeType);
            if (ack != null) {
                AlertAcknowledgeType obj = _parameter.getAck();
                if (obj != null)
                    ack.setValue((AlertAcknowledgeType) obj);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public DashBoardReportFilterData outPutValue() {
        // The base result is not used. The alert fields are written onto the stored parameter,
        // which is what gets returned.
        super.outPutValue();
        {
            FilterItem<String> nodeName = (FilterItem<String>) reportDummy
                    .findFilter(FilterType.AlertNodeName);
            if (nodeName != null) {
                String obj = nodeName.getValue();
                // A null filter value does not overwrite the field, so a value stored earlier
                // stays.
                if (obj != null)
                    parameter.setNamePattern((String) obj);
            }
        }

        {
            FilterItem<AlertEventType> event = (FilterItem<AlertEventType>) reportDummy
                    .findFilter(FilterType.AlertEventType);
            if (event != null) {
                AlertEventType obj = event.getValue();
                if (obj != null)
                    parameter.setEvent((AlertEventType) obj);
            }
        }

        {
            FilterItem<AlertAcknowledgeType> ack = (FilterItem<AlertAcknowledgeType>) reportDummy
                    .findFilter(FilterType.AlertAcknowledgeType);
            if (ack != null) {
                AlertAcknowledgeType obj = ack.getValue();
                if (obj != null)
                    parameter.setAck((AlertAcknowledgeType) obj);
            }
        }
        return parameter;
    }
}
