package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems;

import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DashBoardReportFilterData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.VMType;

/**
 * Adds the VM type filter on top of the chart type.
 */
public class VMBackupStatusFiltersWrapper extends FiltersWithChartChanger {
    public VMBackupStatusFiltersWrapper(){
        super(ReportType.VirtualizationBackup);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inputValue(DashBoardReportFilterData _parameter) {
        // The chart type is handled first in super. A null VM type leaves the filter unchanged.
        super.inputValue(_parameter);
        FilterItem<VMType> filterItem =  (FilterItem<VMType>)reportDummy.findFilter(FilterType.VMType);
        if (filterItem != null){
            VMType obj = _parameter.getVmType();
            if (obj != null)
                filterItem.setValue((VMType)obj);
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public DashBoardReportFilterData outPutValue() {
        // Super writes the base and chart type values. The VM type is written only when one is
        // selected.
        super.outPutValue();
        FilterItem<VMType> filterItem =  (FilterItem<VMType>) reportDummy.findFilter(FilterType.VMType);
        if (filterItem != null){
            VMType obj = filterItem.getValue();
            if (obj != null)
                parameter.setVmType((VMType)obj);
        }
        return parameter;
    }
}
