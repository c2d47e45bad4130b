/*
 * Virtualization backup panel that adds VM type copying on top of the chart type handling. After
 * FiltersWithChartChanger copies the chart type, inputValue sets the VMType filter from the
 * parameter, and outPutValue writes it back into the parameter field. A null value or a missing
 * filter leaves the other side unchanged.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.reportitems;

import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.DashBoardReportFilterData;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.VMType;

public class VMBackupStatusFiltersWrapper extends FiltersWithChartChanger {
    public VMBackupStatusFiltersWrapper(){
        super(ReportType.VirtualizationBackup);
    }

    @Override
    public void inputValue(DashBoardReportFilterData _parameter) {
        // The super chain runs the base filters first, then the chart type, so the VM type is
        // applied last.
        super.inputValue(_parameter);
        FilterItem<VMType> filterItem =  reportDummy.findFilter(FilterType.VMType);
        if (filterItem != null){
            VMType vmType = _parameter.getVmType();
            if (vmType != null)
                filterItem.setValue(vmType);
        }

    }

    @Override
    public DashBoardReportFilterData outPutValue() {
        super.outPutValue();
        FilterItem<VMType> filterItem =  reportDummy.findFilter(FilterType.VMType);
        if (filterItem != null){
            VMType vmType = filterItem.getValue();
            if (vmType != null)
                parameter.setVmType(vmType);
        }
        return parameter;
    }
}
