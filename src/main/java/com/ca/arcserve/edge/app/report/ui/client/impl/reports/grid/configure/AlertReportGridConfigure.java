/*
 * Configures the alert report grid, with columns for sending host, node name, a clickable subject,
 * event type, update time and an acknowledge action. Clicking a subject escapes the alert message
 * and opens it in a modal dialog. Plain text is escaped except for a trailing link. Messages that
 * start with <html> keep their markup and have only the cell text of up to four table rows
 * escaped. Clicking the acknowledge link reads the alert report's current acknowledge filter and
 * updates the grid at once, either removing the row or dropping the link style. It then calls
 * setAcknowledgeToInvisible on the dashboard service.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.configure;

import com.ca.arcserve.edge.app.base.ui.client.common.BaseAsyncCallback;
import com.ca.arcserve.edge.app.base.ui.client.common.Utils;
import com.ca.arcserve.edge.app.base.ui.client.common.cell.WidgetCell;
import com.ca.arcserve.edge.app.base.ui.client.components.log.ComponentActivityLog;
import com.ca.arcserve.edge.app.base.ui.client.controls.Link;
import com.ca.arcserve.edge.app.base.ui.client.controls.LinkType;
import com.ca.arcserve.edge.app.base.webservice.contract.common.AlertEventType;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.FilterItem;
import com.ca.arcserve.edge.app.report.ui.client.impl.filter.ReportItemStaticDataUtil;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.ReportFactory;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.ICellValueProvider;
import com.ca.arcserve.edge.app.report.ui.client.impl.reports.grid.utils.WidgetCellForReport;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AlertReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.AlertAcknowledgeType;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportModel;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ReportType;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.BrowserEvents;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Widget;
import com.sencha.gxt.core.client.ValueProvider;
import com.sencha.gxt.core.client.dom.ScrollSupport;
import com.sencha.gxt.data.shared.ModelKeyProvider;
import com.sencha.gxt.widget.core.client.Dialog;
import com.sencha.gxt.widget.core.client.container.FlowLayoutContainer;

import java.util.Date;

public class AlertReportGridConfigure extends ReportGridConfigureBase<AlertReportModel, AlertReportGridConfigure.AlertPropertyAccessor>
{
    /**
     * GWT.create generates this property access. Each method binds to the model property of the
     * same name, and id() supplies a row key.
     */
    public interface AlertPropertyAccessor extends ReportGridConfigureBase.BaseGridPropertyAccess<AlertReportModel>
    {
        ModelKeyProvider<AlertReportModel> id();
        ValueProvider<AlertReportModel, String> sendHost();
        ValueProvider<AlertReportModel, String> nodeName();
        ValueProvider<AlertReportModel, AlertEventType> overAllEventType();
        ValueProvider<AlertReportModel, Date> updateTime();
    }

    /**
     * GWT.create builds the accessor implementation from the interface's method names.
     */
    @Override
    protected AlertPropertyAccessor createReportNodePropertyAccess()
    {
        return GWT.create(AlertPropertyAccessor.class);
    }

    @Override
    protected void doInitConfigure(AlertPropertyAccessor acessor)
    {
        createSimpleValueColum("sendHost", accessor.sendHost(), ComponentActivityLog.CONSTANTS.serverName(), 100);
        createSimpleValueColum("nodeName", accessor.nodeName(), ComponentDashboard.getUiconstants().alertNodeName(), 100);
        // The subject column is fed the whole model rather than one field, because its cell needs
        // both the subject and the message. Sorting is turned off for it.
        ReportGridConfigureBase.ReportColumnBase<AlertReportModel, AlertReportModel> subjectColumn = createColumWithAbsractCell("alertSubject", accessor.value(), ComponentDashboard
                .getUiconstants().alertSubject(), 300, getSubjectCell());
        subjectColumn.setExpand(true);
        subjectColumn.getColumnConfigure().setSortable(false);
        createColumWithCell("overAllEventType", accessor.overAllEventType(), ComponentDashboard
                .getUiconstants().alertEventType(), 200,
        new ICellValueProvider<AlertEventType>()
        {
            @Override
            public String getValue(AlertEventType type)
            {
                // A missing event type shows as an empty cell and never reaches the lookup.
                if (type == null)
                    return "";
                return ReportItemStaticDataUtil.getEventTypeUIString(type);
            }
        });
        createColumWithCell("updateTime", accessor.updateTime(), ComponentDashboard
                .getUiconstants().alertUpdateTime(), 100, new ICellValueProvider<Date>()
        {
            @Override
            public String getValue(Date date)
            {
                // When formatting yields null, the cell shows the localized none text instead of a
                // null string.
                String updatetimeWithTimeZone = Utils.formatDateTimeWithTimeZone(date);
                if (updatetimeWithTimeZone == null)
                    return ComponentDashboard.getUiconstants().none();
                else
                    return updatetimeWithTimeZone;
            }
        });
        // Like the subject column, this one gets the whole model so the ACK cell can read the
        // alert's id and acknowledge state. It is not sortable.
        createColumWithAbsractCell("isAcknowledge", accessor.value(),
                ComponentDashboard.getUiconstants().acknowledge(), 110, getACKCell()).getColumnConfigure().setSortable(false);
    }
    
    /**
     * Chooses the escaping path by content. Messages beginning with <html>, in any letter case,
     * keep their markup and have only table-cell text escaped. Everything else is escaped as plain
     * text with a trailing link left intact. Null or empty input comes back unchanged.
     */
    private static String removeHeaderFromMessage(String message)
    {
         if (!ishtml(message))
         {
              return escapeForUserMessage(message);
         }
         else
         {
              return htmlEscapeForHtml(message);
         }
    }

    /**
     * True only for a non-empty message whose lowercase form has <html> at index 0, so leading
     * whitespace makes it false.
     */
    private static boolean ishtml(String message)
    {
        if( null!=message && !message.equals(""))
        {
            String messageLower = message.toLowerCase();
            return (messageLower.indexOf("<html>")==0);
        }
        else
        {
            return false;
        }
    }

    /**
     * Escapes the whole message unless its last </a> lies near the end and its last <a comes
     * before it. In that case only the text before that <a is escaped.
     */
    private static String escapeForUserMessage(String message)
    {
        if( null!=message && !message.equals(""))
        {
	        //Check if there are link in messages. 
	        //If exists, don't do escaping for link part
	        int linkStartIndex = message.lastIndexOf("<a");
	        int linkEndIndex = message.lastIndexOf("</a>");
	        //Check if link exists
	        if (linkEndIndex > 0 && message.length() - linkEndIndex < 30)
	        {
	               // The <a must also sit after index 0 and before the closing tag; otherwise the
	               // whole message is escaped below.
	               if (linkStartIndex > 0 && linkStartIndex < linkEndIndex)
	               {
	                     // Only the last link survives unescaped; any earlier link markup in the
	                     // prefix gets escaped.
	                     message = Utils.htmlEscape(message.substring(0, linkStartIndex)) 
	                                 + message.substring(linkStartIndex, message.length());
	                     return message;
	               }
	        }
	        return Utils.htmlEscape(message);
        }
        return message;
    }
    
    /**
     * Walks at most four header/value pairs of an HTML table. Each value cell starts after a
     * </B></TD><TD marker and ends at the next </TD></TR>. Only the text between them is escaped,
     * and the surrounding markup is left as HTML.
     */
    private static String htmlEscapeForHtml(String message)
    {
        String start = "</B></TD><TD";
        String end = "</TD></TR>";
        if( null!=message && !message.equals(""))
        {
	        //Get the first pair of start and end
	        int start$ = message.indexOf(start);
	        int end$;
	        // The loop stops when no further marker is found or four cells are done. A marker at
	        // index 0 also ends it, because the test is start$ > 0. Each next search starts from
	        // the previous end index.
	        for (int cursor = 0; start$ > 0 && cursor < 4; start$ = message
	                .indexOf(start, end$), cursor++)
	        {
	            end$ = message.indexOf(end, start$);
	            // start$$ is the position just past the > that closes the value cell's <TD ...>
	            // tag, so attributes on that tag are skipped. Example: in ...</B></TD><TD
	            // class=v>a<b</TD></TR> the escaped span is a<b.
	            int start$$ = message.indexOf(">", start$ + start.length()) + 1;
	            message = message.substring(0, start$$) + Utils.htmlEscape(message.substring(start$$, end$))
	                    + message.substring(end$, message.length());
	        }
	        return message;
        }
        return message;
    }

    /**
     * Renders the subject as a data link. On click it opens a modal dialog showing the alert
     * message after removeHeaderFromMessage has processed it.
     */
    protected WidgetCell<AlertReportModel> getSubjectCell()
    {
        WidgetCellForReport<AlertReportModel> widgetCell = new WidgetCellForReport<AlertReportModel>(
                BrowserEvents.CLICK)
        {
            // Holds the dialog from the latest click; each click replaces it with a freshly built
            // one.
            private Dialog alertMessageDlg = null;

            @Override
            protected void onClick(AlertReportModel value, NativeEvent nativeEvent)
            {
                String subject = value.getAlertSubject();
                // The message passes through the escaping helpers before it goes into an HTML
                // widget, so only markup those helpers left alone is rendered.
                String message = removeHeaderFromMessage(value.getAlertMessage());
                createMsgDialog(subject, message);
                alertMessageDlg.show();
            }

            private void createMsgDialog(String subject, String message)
            {
                alertMessageDlg = new Dialog();
                alertMessageDlg.ensureDebugId("8c91adb9-6e98-45fa-be34-c5090ce04b85");
                alertMessageDlg.setHeadingText(subject);
                alertMessageDlg.getHeader().setIcon(ComponentDashboard.getImagebundles().email());
                alertMessageDlg.setModal(true);
                alertMessageDlg.setPixelSize(480, 300);
                alertMessageDlg.setPredefinedButtons(Dialog.PredefinedButton.CLOSE);
                alertMessageDlg.setBodyStyleName("pad-text");
                FlowLayoutContainer flc = new FlowLayoutContainer();
                flc.add(new HTML(message));
                // Auto scroll mode lets long messages scroll inside the fixed 480x300 dialog,
                // which closes through its single Close button.
                flc.getScrollSupport().setScrollMode(ScrollSupport.ScrollMode.AUTO);
                alertMessageDlg.add(flc);
                alertMessageDlg.setHideOnButtonClick(true);
            }

            @Override
            public Widget render(Cell.Context context,
                    com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AlertReportModel alert)
            {
                String subject = alert.getAlertSubject();
                Link link = new Link();
                link.sinkEvents(Event.ONCLICK);
                link.ensureDebugId("9160865b-bd7e-4d44-82f1-3c397643e047");
                link.setType(LinkType.Data);
                link.setText(subject);
                // Registers the link's first child element for CLICK, the event this cell was
                // created with.
                bindToElement(link.getElement().getFirstChildElement(), BrowserEvents.CLICK);
                return link;
            }
        };
        return widgetCell;
    }

    /**
     * Renders an acknowledge link for alerts not yet acknowledged and plain acknowledged text for
     * hidden ones. Clicking the link acknowledges the alert.
     */
    protected WidgetCell<AlertReportModel> getACKCell()
    {
        WidgetCellForReport<AlertReportModel> widgetCell = new WidgetCellForReport<AlertReportModel>(
                BrowserEvents.CLICK)
        {
            @Override
            protected void onClick(AlertReportModel alert, NativeEvent nativeEvent)
            {
                // A throwaway ReportModel carrying only the Alert report id is enough to look up
                // the alert report instance and its acknowledge filter.
                ReportModel tempModel = new ReportModel();
                tempModel.setId(ReportType.Alert.getId());
                
                // Get ACK filter value
                FilterItem<AlertAcknowledgeType> ackFilter = ReportFactory
                        .getInstance().getReportInstance(tempModel).findFilter(FilterType.AlertAcknowledgeType);
                AlertAcknowledgeType acknowledgeType = ackFilter.getValue();
                
                // The click target's parent is taken as the link element whose link-data style may
                // be removed below.
                Element linkElement = DOM.getParent((com.google.gwt.dom.client.Element) nativeEvent.getEventTarget().cast());
                
                // Acts only when a filter value is set and the alert is still in the Display
                // state. Clicks on already acknowledged alerts, or with no filter value, do
                // nothing.
                if (acknowledgeType != null && alert.getIsAcknowledge() == AlertAcknowledgeType.Display.getValue())
                {
                    // When the filter shows only Display alerts, the row is removed from the grid
                    // store because it no longer matches. Otherwise the row stays and only loses
                    // its link styling. Both happen before the service call, so the grid changes
                    // whatever that call's outcome.
                    if (acknowledgeType.equals(AlertAcknowledgeType.Display))
                    {
                        // Remove from grid when ACK filter value is Ack Display
                        grid.getStore().remove(alert);
                    }
                    else
                    {
                        // Otherwise only drop the link style
                        linkElement.removeClassName("link-data");
                    }
                    
                    // Send request to server
                    ComponentDashboard.getService().setAcknowledgeToInvisible(alert.getId(),
                            new BaseAsyncCallback<Void>()
                            {
                                // Failures go to BaseAsyncCallback's default handling; the grid
                                // change made above is not reverted.
                                @Override
                                public void onFailure(Throwable caught)
                                {
                                    super.onFailure(caught);
                                }

                                // Nothing to do on success, because the grid was already updated.
                                @Override
                                public void onSuccess(Void result)
                                {
                                }
                            });
                }
            }

            @Override
            public Widget render(Cell.Context context,
                    com.ca.arcserve.edge.app.report.webservice.contract.dashboard.AlertReportModel alert)
            {
                Link link = new Link();
                link.ensureDebugId("3d6cd09c-191a-4763-aac2-0c3e2e0953f0");
                bindToElement(link.getElement().getFirstChildElement(), BrowserEvents.CLICK);
                // Hidden means already acknowledged: the acknowledged text is shown and the style
                // name is cleared so it no longer looks like a link. Other states get the
                // data-link style.
                if (alert.getIsAcknowledge() == AlertAcknowledgeType.Hidden.getValue())
                {
                    link.setText(ComponentDashboard.getUiconstants().alertAcknowledged());
                    link.setStyleName("");
                }
                else
                {
                    link.setText(ComponentDashboard.getUiconstants().acknowledge());
                    link.setType(LinkType.Data);
                }
                return link;
            }
        };
        return widgetCell;
    }
}
