/*
 * Opens the email dialog for the current report, but only after fetching the email server settings
 * from the configuration service and checking that they are complete. A failed lookup, a null
 * result and incomplete settings each end in a message box instead of the dialog. Otherwise
 * doEmail shows an EmailDialog titled with the report's name, looked up by id in the report model
 * list.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.action;

import com.ca.arcserve.edge.app.base.ui.client.common.Gxt3Factory;
import com.ca.arcserve.edge.app.base.ui.client.common.MessageBoxUtil;
import com.ca.arcserve.edge.app.base.ui.client.components.configuration.ComponentConfiguration;
import com.ca.arcserve.edge.app.base.ui.client.components.node.ComponentNode;
import com.ca.arcserve.edge.app.base.webservice.contract.node.EmailServerSetting;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.base.HasReport;
import com.ca.arcserve.edge.app.report.ui.client.impl.model.UIReportModelUtils;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public class EmailAction extends DashboardAction {
    public EmailAction(HasReport holder) {
        super(holder);
    }

    @Override
    public void doAction() {
        ComponentConfiguration.getService().getEmailServerSetting(new AsyncCallback<EmailServerSetting>() {

            @Override
            public void onFailure(Throwable caught) {
                // A null cause gets the generic loading warning; a real exception goes to the
                // shared failure handler.
                if(caught == null){
                    Gxt3Factory.showInfoMessageBox(ComponentNode.getUIConsts().warning(), ComponentDashboard.getUiconstants().loadingEmailSettingFailedForSendEmail());
                }else{
                    MessageBoxUtil.handleFailure(caught, null);
                }
            }

            @Override
            public void onSuccess(EmailServerSetting result) {
                if(result == null){
                    Gxt3Factory.showInfoMessageBox(ComponentNode.getUIConsts().warning(), ComponentDashboard.getUiconstants().loadingEmailSettingFailedForSendEmail());
                    return ;
                }
                // Settings count as unconfigured when the SMTP host is null or empty, the port is
                // 0, or the auth flag is 1 and the user name is null or empty; a set host with
                // port 25, auth flag 1 and an empty user name, for example, shows the
                // not-configured warning.
                if(result.getSmtp() == null || result.getSmtp().isEmpty() || result.getPort() == 0 ||
                        (result.getAuth_flag() == 1 && (result.getUser_name() == null || result.getUser_name().isEmpty()))){
                    Gxt3Factory.showInfoMessageBox(ComponentNode.getUIConsts().warning(), ComponentDashboard.getUiconstants().emailSettingNotConfigure());
                }else{
                    doEmail(result);
                }
            }
        });
    }

    /**
     * Builds an EmailDialog for the held report, passing the title that getReportNameById finds
     * for its id.
     */
    public void doEmail(EmailServerSetting emailServerSetting){
        EmailDialog dialogbox = new EmailDialog(report, getReportNameById(report.getReportId()));
        dialogbox.ensureDebugId("ae237f05-19f2-40c4-987c-6c37f0b573ca");
        dialogbox.show();
    }

    @Override
    public String getDescription() {
        return ComponentDashboard.getUiconstants().emailTooltip();
    }

    @Override
    public ImageResource getIcon() {
        return ComponentDashboard.getImagebundles().email();
    }

    /**
     * Scans every report model in title order; the first model whose id equals the given one
     * supplies the title, and an id absent from the list yields the unknown-report text.
     */
    private String getReportNameById(Integer id){
        List<ReportModel> models = UIReportModelUtils.getInstance().getAllModelsOrderByTitle();
        for(ReportModel model : models){
            if(model.getId() == id.intValue()){
                return model.getTitle();
            }
        }
        return ComponentDashboard.getUiconstants().unknownReport();
    }
}
