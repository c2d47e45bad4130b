/*
 * Shows a modal window that lists scheduled report emails in a grid and lets the user create,
 * edit, delete and refresh them. The static showScheduleDialog builds the window, shows it, then
 * runs getDataFromServer, which chains two asynchronous calls: first the schedule list, then the
 * email template setting. Rows reach the grid only if both calls succeed; otherwise the window
 * reports the error and closes. New and Edit reload the dashboard context before opening the email
 * form with an EmailModifyContext. The form calls back through that context to save via the shared
 * service, to write results into this window's store, and to read the template loaded earlier.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule;

import com.ca.arcserve.edge.app.base.ui.client.common.BaseAsyncCallback;
import com.ca.arcserve.edge.app.base.ui.client.common.Gxt3Factory;
import com.ca.arcserve.edge.app.base.ui.client.common.LibraryContext;
import com.ca.arcserve.edge.app.base.ui.client.common.MessageBoxUtil;
import com.ca.arcserve.edge.app.base.ui.client.common.OnLineHelpTopics;
import com.ca.arcserve.edge.app.base.ui.client.components.configuration.ComponentConfiguration;
import com.ca.arcserve.edge.app.base.ui.client.components.node.ComponentNode;
import com.ca.arcserve.edge.app.base.webservice.contract.common.StringUtil;
import com.ca.arcserve.edge.app.base.webservice.contract.node.EmailTemplateSetting;
import com.ca.arcserve.edge.app.base.webservice.contract.scheduler.ScheduleData;
import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.ui.client.DashboardContext;
import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.emailcard.EmailScheduleFormDlgBox;
import com.ca.arcserve.edge.app.report.webservice.contract.model.ScheduledEmailOperType;
import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.cell.client.Cell;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.sencha.gxt.data.shared.ListStore;
import com.sencha.gxt.data.shared.ModelKeyProvider;
import com.sencha.gxt.widget.core.client.ContentPanel;
import com.sencha.gxt.widget.core.client.Dialog;
import com.sencha.gxt.widget.core.client.TabPanel;
import com.sencha.gxt.widget.core.client.Window;
import com.sencha.gxt.widget.core.client.button.TextButton;
import com.sencha.gxt.widget.core.client.container.BoxLayoutContainer;
import com.sencha.gxt.widget.core.client.event.CellDoubleClickEvent;
import com.sencha.gxt.widget.core.client.event.DialogHideEvent;
import com.sencha.gxt.widget.core.client.event.SelectEvent;
import com.sencha.gxt.widget.core.client.grid.ColumnConfig;
import com.sencha.gxt.widget.core.client.grid.Grid;
import com.sencha.gxt.widget.core.client.selection.SelectionChangedEvent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

public class EmailWindow extends Window
{
    /**
     * Service proxy created once by GWT.create and held statically, so every window and every
     * EmailModifyContext sends its calls through the same instance.
     */
    protected static DashBoardEmailScheduleServiceAsync emailSchedulerService = (DashBoardEmailScheduleServiceAsync)GWT
        .create( DashBoardEmailScheduleService.class );

    /**
     * Rows shown in the grid: replaced in full on each load, appended to on create, updated in
     * place on edit, and removed from on delete.
     */
    private ListStore<ReportScheduleEmailData> store;
    private Grid<ReportScheduleEmailData> grid;

    private ContentPanel cp;

    /**
     * Set only when the template call succeeds and returns a non-null value; until then
     * getEmailTemplate on any context returns null.
     */
    private EmailTemplateSetting emailTemplate;

    /**
     * Keys rows by toString. ReportScheduleEmailData does not override toString, so Object's
     * class-name-plus-identity-hash form is used and keys follow object identity, not field
     * values.
     */
    private class ScheduleKeyProvider implements ModelKeyProvider<ReportScheduleEmailData>
    {
        public String getKey( ReportScheduleEmailData item )
        {
            return item.toString();
        }
    }

    /**
     * Fixed window size; setResizable(false) in the constructor keeps it at this size.
     */
    private String xSize = "850px";
    private String ySize = "388px";

    /**
     * Shows the window before fetching, so the loading mask set in getDataFromServer covers a
     * window that is already visible.
     */
    public static void showScheduleDialog()
    {
        EmailWindow dialog = new EmailWindow();
        dialog.show();
        dialog.getDataFromServer();
    }

    /**
     * The constructor is private, so windows are only made through showScheduleDialog.
     * createButtons runs before createGrid because the grid's selection handler enables and
     * disables delBtn and editBtn, which must already exist.
     */
    private EmailWindow()
    {
        super();
        cp = new ContentPanel();
        setSize( xSize, ySize );
        setHeadingHtml( ComponentDashboard.getUiconstants().ScheduleEmails() );
        setModal( true );
        setResizable( false );

        cp.setHeaderVisible( false );
        cp.setButtonAlign( BoxLayoutContainer.BoxLayoutPack.CENTER );

        createButtons();
        createGrid();

        setWidget( cp );
    }

    private TextButton newbtn;
    private TextButton delBtn;
    private TextButton editBtn;
    private TextButton refreshBtn;
    private TextButton closeBtn;
    private TextButton helpBtn;

    /**
     * Creates six footer buttons in the order new, delete, edit, refresh, close, help. Delete and
     * edit start disabled because no row is selected yet; the grid selection handler turns them on
     * and off after that.
     */
    private void createButtons()
    {
        newbtn = createButton( ComponentDashboard.getUiconstants().newButton(), new SelectEvent.SelectHandler()
        {
            public void onSelect( SelectEvent event )
            {
                doNew();
            }
        } );
        // Replaces the shared debug id that createButton assigned, so each button ends up with its
        // own id.
        newbtn.ensureDebugId( "23378033-286e-4a5d-8aa6-398e236f8e2f" );
        cp.addButton( newbtn );

        delBtn = createButton( ComponentDashboard.getUiconstants().deleteButton(), new SelectEvent.SelectHandler()
        {
            public void onSelect( SelectEvent event )
            {
                doDel();
            }
        } );
        delBtn.ensureDebugId( "d03780f6-286e-4a5d-8aa6-398e236f8e2f" );
        cp.addButton( delBtn );

        editBtn = createButton( ComponentDashboard.getUiconstants().editButton(), new SelectEvent.SelectHandler()
        {
            public void onSelect( SelectEvent event )
            {
                doEdit();
            }
        } );
        editBtn.ensureDebugId( "ab88e96c-3ef7-4b73-bce1-b5693707d674" );
        cp.addButton( editBtn );

        refreshBtn = createButton( ComponentDashboard.getUiconstants().refreshButton(), new SelectEvent.SelectHandler()
        {
            public void onSelect( SelectEvent event )
            {
                // Delete and edit are disabled straight away because the reload clears and refills
                // the store, which drops the current selection.
                getDataFromServer();
                delBtn.setEnabled( false );
                editBtn.setEnabled( false );
            }
        } );
        refreshBtn.ensureDebugId( "5bf07e3b-bc5f-42bd-bd74-cc85bf4d28f6" );
        cp.addButton( refreshBtn );

        closeBtn = createButton( ComponentDashboard.getUiconstants().close(), new SelectEvent.SelectHandler()
        {
            public void onSelect( SelectEvent event )
            {
                hide();
            }
        } );
        closeBtn.ensureDebugId( "c9a8afa6-d238-4f2b-85e6-3f5a07ea1b50" );
        cp.addButton( closeBtn );

        helpBtn = createButton( ComponentDashboard.getUiconstants().help(), new SelectEvent.SelectHandler()
        {
            public void onSelect( SelectEvent event )
            {
                // Opens the scheduler help page from the library context's external links.
                OnLineHelpTopics.showHelpURL( LibraryContext.getCurrent().getExtenerLinks().getEmailSchdulerMainHelp() );
            }
        } );
        helpBtn.ensureDebugId( "0ab6c410-a598-4cf5-beca-1f311e8e3bda" );

        newbtn.setEnabled( true );
        delBtn.setEnabled( false );
        editBtn.setEnabled( false );
        refreshBtn.setEnabled( true );
        closeBtn.setEnabled( true );
        helpBtn.setEnabled( true );

        cp.addButton( helpBtn );
    }

    /**
     * Shared builder for the footer buttons: gives each one a fixed 100px width and attaches the
     * handler. The debug id set here is a default that each caller in createButtons then replaces.
     */
    private TextButton createButton( String btnText, SelectEvent.SelectHandler handler )
    {
        TextButton btnl = new TextButton( btnText );
        btnl.ensureDebugId( "7369919c-2d2b-49e5-bb5b-35730e5dd16b" );
        btnl.addSelectHandler( handler );
        btnl.setWidth( "100px" );
        return btnl;
    }

    /**
     * Builds three columns: name, description and execution count. Only the name and
     * execution-count columns get comparators. The method then creates the store and a
     * single-select grid, and wires selection and double-click handling.
     */
    private void createGrid()
    {
        List<ColumnConfig<ReportScheduleEmailData, ?>> columns = new ArrayList<ColumnConfig<ReportScheduleEmailData, ?>>();
        Cell<ReportScheduleEmailData> namecell = new AbstractCell<ReportScheduleEmailData>()
        {
            @Override
            public void render( Context context, ReportScheduleEmailData value, SafeHtmlBuilder sb )
            {
                // appendEscaped escapes the name as HTML, so markup in a schedule name is shown as
                // text and never rendered.
                sb.appendEscaped( value.getScheduleData().getScheduleName() );
            }
        };

        ColumnConfig<ReportScheduleEmailData, ReportScheduleEmailData> column = Gxt3Factory.createColumnConfig( "",
                                                                                                        ComponentDashboard
                                                                                                                  .getUiconstants()
                                                                                                                  .NameColumn(),
                                                                                                        125, namecell,
                                                                                                        true );
        column.setComparator( new Comparator<ReportScheduleEmailData>()
        {

            public int compare( ReportScheduleEmailData o1, ReportScheduleEmailData o2 )
            {
                // Case-sensitive String order, so uppercase sorts first: "Zeta" comes before
                // "alpha".
                return o1.getScheduleData().getScheduleName().compareTo( o2.getScheduleData().getScheduleName() );
            }
        } );
        columns.add( column );

        Cell<ReportScheduleEmailData> schDescCell = new AbstractCell<ReportScheduleEmailData>()
        {
            @Override
            public void render( Context context, ReportScheduleEmailData value, SafeHtmlBuilder sb )
            {
                sb.appendEscaped( value.getScheduleData().getScheduleDescription() );
            }
        };

        column = Gxt3Factory.createColumnConfig( "", ComponentDashboard.getUiconstants().DescriptionColumn(), 150,
                                          schDescCell, false );

        columns.add( column );

        Cell<ReportScheduleEmailData> schExecNumCell = new AbstractCell<ReportScheduleEmailData>()
        {
            @Override
            public void render( Context context, ReportScheduleEmailData value, SafeHtmlBuilder sb )
            {
                sb.appendEscaped( String.valueOf( value.getScheduleData().getActedTimes() ) );
            }
        };
        column = Gxt3Factory.createColumnConfig( "", ComponentDashboard.getUiconstants().NumberofExecutionColumn(),
                                          100, schExecNumCell, true );
        column.setComparator( new Comparator<ReportScheduleEmailData>()
        {

            public int compare( ReportScheduleEmailData o1, ReportScheduleEmailData o2 )
            {
                // Ascending by execution count: with counts 3 and 7 the result is 3 - 7 = -4, so
                // the row with 3 comes first.
                return o1.getScheduleData().getActedTimes() - o2.getScheduleData().getActedTimes();
            }
        } );
        columns.add( column );

        // Created here, before the grid, because createSingleSelectGrid takes the store as its
        // data source.
        store = new ListStore<ReportScheduleEmailData>( new ScheduleKeyProvider() );
        grid = Gxt3Factory.createSingleSelectGrid( store, columns );
        grid.ensureDebugId( "3c6dd165-73d6-4d4b-87e0-76bbf8b1123d" );

        // Keeps delete and edit enabled exactly while a row is selected; in this single-select
        // grid the selection holds at most one row.
        grid.getSelectionModel().addSelectionChangedHandler(
                                                            new SelectionChangedEvent.SelectionChangedHandler<ReportScheduleEmailData>()
                                                            {
                                                                public void onSelectionChanged(
                                                                        SelectionChangedEvent<ReportScheduleEmailData> event )
                                                                {
                                                                    if ( event.getSelection().size() != 0 )
                                                                    {
                                                                        delBtn.setEnabled( true );
                                                                        editBtn.setEnabled( true );
                                                                    }
                                                                    else
                                                                    {
                                                                        delBtn.setEnabled( false );
                                                                        editBtn.setEnabled( false );
                                                                    }

                                                                }
                                                            } );

        // Double-clicking a row opens it for editing; the edit uses the selected row, not the
        // clicked index.
        grid.addCellDoubleClickHandler( new CellDoubleClickEvent.CellDoubleClickHandler()
        {

            public void onCellClick( CellDoubleClickEvent event )
            {
                int rowIndex = event.getRowIndex();
                // Rejects negative row indexes, so a double-click that does not land on a row does
                // not start an edit.
                if ( rowIndex >= 0 )
                {
                    doEdit();
                }

            }
        } );

        // Auto-fill stretches the columns to fill the grid width instead of leaving their fixed
        // widths.
        grid.getView().setAutoFill( true );
        cp.add( grid );
    }

    /**
     * The window stays masked from the first request until the last outcome. A failure in either
     * call, or a null template, goes to loadEmailSettingFailed, which closes the window. So the
     * grid is filled only when both the schedule list and the template arrive.
     */
    private void getDataFromServer()
    {
        this.mask( ComponentDashboard.getUiconstants().loadingEmailScheduleData() );
        emailSchedulerService.getDashBoardEmailScheduleServerData( new AsyncCallback<List<ReportScheduleEmailData>>()
        {
            public void onFailure( Throwable caught )
            {
                unmask();
                loadEmailSettingFailed( caught );
            }

            public void onSuccess( List<ReportScheduleEmailData> _emailScheduleDatas )
            {
                // Swaps the mask message for the second phase without unmasking in between; the
                // template request passes the argument 3.
                mask( ComponentDashboard.getUiconstants().loadingEmailSetting() );
                ComponentConfiguration.getService().getEmailTemplateSetting( 3,
                                                                             new AsyncCallback<EmailTemplateSetting>()
                                                                             {
                                                                                 public void onFailure( Throwable caught )
                                                                                 {
                                                                                     unmask();
                                                                                     loadEmailSettingFailed( caught );
                                                                                 }

                                                                                 public void onSuccess( EmailTemplateSetting _emailTemplate )
                                                                                 {
                                                                                     unmask();
                                                                                     // A null template counts as a failure and leads to a
                                                                                     // warning and a closed window, even though the
                                                                                     // schedule list itself loaded.
                                                                                     if ( _emailTemplate == null )
                                                                                     {
                                                                                         loadEmailSettingFailed( null );
                                                                                     }
                                                                                     else
                                                                                     {
                                                                                         // The template is stored before the rows are shown,
                                                                                         // so any context opened from the grid can read it.
                                                                                         emailTemplate = _emailTemplate;

                                                                                         // Removes entries whose schedule name is null or
                                                                                         // empty through the iterator itself. This avoids the
                                                                                         // ConcurrentModificationException that removing from
                                                                                         // the list inside a for-each loop would raise. For
                                                                                         // example, names [Daily, "", Weekly] become [Daily,
                                                                                         // Weekly].
                                                                                         ListIterator<ReportScheduleEmailData> iter = _emailScheduleDatas.listIterator();
                                                                                         while ( iter.hasNext() )
                                                                                         {
                                                                                             ReportScheduleEmailData data = iter.next();

                                                                                             if ( StringUtil.isEmptyOrNull( data.getScheduleData().getScheduleName() ) )
                                                                                             {
                                                                                                 iter.remove();
                                                                                             }
                                                                                         }

                                                                                         // Clear then addAll replaces every row, so
                                                                                         // refreshing never leaves duplicates or stale rows.
                                                                                         store.clear();
                                                                                         store.addAll( _emailScheduleDatas );
                                                                                     }
                                                                                 }
                                                                             } );

            }
        } );
    }

    /**
     * Shared failure path for both load calls. With no exception (a null template) it shows a
     * warning box; with an exception it hands the error to BaseAsyncCallback's failure display.
     * Both branches pass a hide action, so a failed load ends with the window closed.
     */
    private void loadEmailSettingFailed( Throwable caught )
    {
        if ( caught == null )
        {
            Gxt3Factory.showInfoMessageBox(
                                                                   ComponentNode.getUIConsts().warning(),
                                                                   ComponentDashboard
                                                                                     .getUiconstants()
                                                                                     .loadingEmailSettingFailedForSendEmailSchedule(),
                                                                   new DialogHideEvent.DialogHideHandler()
                                                                   {
                                                                       public void onDialogHide(
                                                                               DialogHideEvent event )
                                                                       {
                                                                           EmailWindow.this.hide();
                                                                       }
                                                                   } );
        }
        else
        {
            BaseAsyncCallback<Void> callback = new BaseAsyncCallback<Void>();
            callback.onFailure( caught, new Command()
            {
                public void execute()
                {
                    EmailWindow.this.hide();
                }
            } );
        }
    }

    private void doDel()
    {
        // Does nothing when no row is selected; the button is normally disabled in that case.
        if ( grid.getSelectionModel().getSelectedItem() != null )
        {
            String wrMsg = ComponentDashboard.getUiconstants().confirmDeleteSchedule();

            Gxt3Factory.showConfirmMessageBox( ComponentDashboard.getUiconstants()
                                                                            .confirm(), wrMsg, new DialogHideEvent.DialogHideHandler()
            {
                public void onDialogHide( DialogHideEvent event )
                {
                    if ( event.getHideButton() == Dialog.PredefinedButton.YES )
                    {
                        // Reads the selection once the confirmation closes and keeps it in a final
                        // local, so the reply removes that same object even if the selection
                        // changes while the delete call is pending.
                        final ReportScheduleEmailData eData = grid.getSelectionModel().getSelectedItem();
                        int scheduleID = eData.getScheduleData().getScheduleID();
                        int emailID = eData.getEmailID();
                        // The row is identified to the server by both its schedule ID and its
                        // email ID.
                        emailSchedulerService.delDashBoardEmailScheduleData( scheduleID, emailID,
                                                                             new BaseAsyncCallback<Integer>()
                                                                             {

                                                                                 @Override
                                                                                 public void onSuccess( Integer result )
                                                                                 {
                                                                                     // The row is removed only after the server replies
                                                                                     // with success, so the grid never drops a row the
                                                                                     // server still holds.
                                                                                     grid.getStore().remove( eData );
                                                                                     delBtn.setEnabled( false );
                                                                                     editBtn.setEnabled( false );
                                                                                 }
                                                                             } );
                    }

                }
            } );
        }
    }

    /**
     * Masks the window and reloads the dashboard context, then opens the form in update mode for
     * the row selected at that moment. It passes the store's own object, whose key
     * updateEmailSchduledata later relies on. If nothing is selected once the reload finishes, the
     * mask is removed and no form opens.
     */
    private void doEdit()
    {
        this.mask( ComponentDashboard.getUiconstants().loading() );
        DashboardContext.getInstance().reloadContextData( new DashboardContext.BaseContexStepCallback()
        {

            @Override
            public void reloadSuccess()
            {
                EmailWindow.this.unmask();
                if ( grid.getSelectionModel().getSelectedItem() != null )
                {
                    ReportScheduleEmailData emailSchData = grid.getSelectionModel().getSelectedItem();

                    EmailScheduleFormDlgBox.showEmailFormDialog( new EmailModifyContext( emailSchData,
                                                                                         ScheduledEmailOperType.ForUpdate ) );
                }

            }
        } );
    }

    /**
     * After the context reload, opens the form in create mode with a new record. The record gets
     * an empty ScheduleData so that the grid cells and name checks, which all read
     * getScheduleData(), do not meet a null. Delete and edit are disabled afterward.
     */
    private void doNew()
    {
        this.mask( ComponentDashboard.getUiconstants().loading() );
        DashboardContext.getInstance().reloadContextData( new DashboardContext.BaseContexStepCallback()
        {

            @Override
            public void reloadSuccess()
            {
                EmailWindow.this.unmask();
                ReportScheduleEmailData emailData = new ReportScheduleEmailData();
                emailData.setScheduleData( new ScheduleData() );
                EmailScheduleFormDlgBox.showEmailFormDialog( new EmailModifyContext( emailData,
                                                                                     ScheduledEmailOperType.ForCreate ) );
                delBtn.setEnabled( false );
                editBtn.setEnabled( false );
            }
        } );
    }

    /**
     * The window's default key handling runs first. Enter then starts a new schedule, but only
     * while the new button is enabled.
     */
    @Override
    protected void onKeyPress( Event event )
    {
        super.onKeyPress( event );
        if ( KeyCodes.KEY_ENTER == event.getKeyCode() )
        {
            if ( newbtn.isEnabled() )
            {
                doNew();
            }
        }
    }

    /**
     * Callbacks the email form uses to save through this window, validate names against its rows,
     * and share state such as the test flag and the parent tab panel.
     */
    public interface IEmailModifyContext
    {
        void insertEmailSchduledata( ReportScheduleEmailData dataInfo );

        void updateEmailSchduledata( ReportScheduleEmailData emailData );

        boolean validateDuplicatedScheduleName( String scheduleName );

        boolean validateName( String name );

        ScheduledEmailOperType getOperatinType();

        EmailTemplateSetting getEmailTemplate();

        ReportScheduleEmailData getEmailData();

        void setTest( boolean isTest );

        boolean isTest();

        TabPanel getFatherTablePanel();

        void setFatherTablePanel( TabPanel panel );
    }

    /**
     * Created once for each form opening. As an inner class it reaches the enclosing window's
     * store, mask and loaded template directly. It carries the record being edited and whether
     * this is a create or an update.
     */
    public class EmailModifyContext implements IEmailModifyContext
    {
        private ScheduledEmailOperType type;
        private ReportScheduleEmailData emailSchData;
        /**
         * Test flag and parent tab panel are held here only for the form to set and read; they
         * start as false and null.
         */
        private boolean isTest = false;
        private TabPanel tabPanel = null;

        public EmailModifyContext( ReportScheduleEmailData emailSchData, ScheduledEmailOperType type )
        {
            this.emailSchData = emailSchData;
            this.type = type;
        }

        public ReportScheduleEmailData getEmailData()
        {
            return emailSchData;
        }

        public ScheduledEmailOperType getOperatinType()
        {
            return type;
        }

        /**
         * Saves in create mode. On success the server-assigned schedule ID and email ID are copied
         * into the caller's own object, and that object, not the server's copy, is added to the
         * store. On failure the error is shown, the mask removed, and the store left unchanged.
         */
        public void insertEmailSchduledata( final ReportScheduleEmailData dataInfo )
        {
            EmailWindow.this.mask( ComponentDashboard.getUiconstants().savinggEmailScheduleData() );
            emailSchedulerService.saveDashBoardEmailSchedule(ScheduledEmailOperType.ForCreate, dataInfo, new AsyncCallback<ReportScheduleEmailData>()
            {

                public void onFailure( Throwable caught )
                {
                    MessageBoxUtil.handleFailure( caught );
                    EmailWindow.this.unmask();
                }

                public void onSuccess( ReportScheduleEmailData result )
                {
                    dataInfo.getScheduleData().setScheduleID( result.getScheduleData().getScheduleID() );
                    dataInfo.setEmailID( result.getEmailID() );
                    EmailWindow.this.store.add( dataInfo );
                    EmailWindow.this.unmask();
                }
            } );

        }

        /**
         * Saves in update mode and ignores the returned object. store.update finds the row by key,
         * which here is object identity, so the row refreshes when emailData is the same instance
         * that sits in the store.
         */
        public void updateEmailSchduledata( final ReportScheduleEmailData emailData )
        {
            EmailWindow.this.mask( ComponentDashboard.getUiconstants().savinggEmailScheduleData() );
            emailSchedulerService.saveDashBoardEmailSchedule(ScheduledEmailOperType.ForUpdate, emailData, new AsyncCallback<ReportScheduleEmailData>()
            {

                public void onFailure( Throwable caught )
                {
                    MessageBoxUtil.handleFailure( caught );
                    EmailWindow.this.unmask();
                }

                public void onSuccess( ReportScheduleEmailData result )
                {
                    EmailWindow.this.store.update( emailData );
                    EmailWindow.this.unmask();
                }
            } );

        }

        /**
         * Name check for create only: it returns false if any row already has exactly this name,
         * compared case-sensitively. With an existing "Daily", "Daily" fails and "daily" passes.
         * In update mode it always returns true.
         */
        public boolean validateName( String name )
        {
            if ( type == ScheduledEmailOperType.ForCreate )
            {
                for ( ReportScheduleEmailData data : EmailWindow.this.grid.getStore().getAll() )
                {
                    if ( data.getScheduleData().getScheduleName().equals( name ) )
                    {
                        return false;
                    }
                }
                return true;
            }
            return true;
        }

        public EmailTemplateSetting getEmailTemplate()
        {
            return emailTemplate;
        }

        /**
         * Opposite sense to validateName: returns true when a duplicate exists. It checks every
         * row whatever the operation type, so when updating, the record's own current name also
         * counts as a match. The argument must not be null, since equals is called on it.
         */
        public boolean validateDuplicatedScheduleName( String scheduleName )
        {
            for ( ReportScheduleEmailData scheduleData : EmailWindow.this.store.getAll() )
            {
                if ( scheduleName.equals( scheduleData.getScheduleData().getScheduleName() ) )
                {
                    return true;
                }
            }
            return false;
        }

        public void setTest( boolean isTest )
        {
            this.isTest = isTest;
        }

        public boolean isTest()
        {
            return this.isTest;
        }

        public TabPanel getFatherTablePanel()
        {
            return tabPanel;
        }

        public void setFatherTablePanel( TabPanel panel )
        {
            this.tabPanel = panel;
        }
    }
}
