/*
 * Builds a drop-down button whose menu lists checkable items, each carrying a data value of type
 * T, followed by select-all and unselect-all buttons, a separator and an Apply item. addWidget
 * creates the shared dataItems list before calling the subclass's fillMenuData, which registers
 * each entry through generateMenuItem, so the list keeps the same order as the menu. getValue,
 * getUIValue, setValue and reset all read or write the check marks in dataItems, and choosing
 * Apply is the only path here that calls onValueChange. Two nested subclasses fill the menu with
 * RPS job types and statuses, and static helpers convert integer id lists to and from
 * comma-separated strings.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.filter;

import com.ca.arcserve.edge.app.report.ui.client.ComponentDashboard;
import com.ca.arcserve.edge.app.report.webservice.contract.dashboard.RPSJobDetailData;
import com.ca.arcserve.edge.app.report.webservice.contract.filter.FilterType;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.sencha.gxt.cell.core.client.ButtonCell;
import com.sencha.gxt.widget.core.client.button.ButtonBar;
import com.sencha.gxt.widget.core.client.button.TextButton;
import com.sencha.gxt.widget.core.client.container.BoxLayoutContainer;
import com.sencha.gxt.widget.core.client.event.SelectEvent;
import com.sencha.gxt.widget.core.client.menu.AdapterMenuItem;
import com.sencha.gxt.widget.core.client.menu.CheckMenuItem;
import com.sencha.gxt.widget.core.client.menu.Item;
import com.sencha.gxt.widget.core.client.menu.Menu;
import com.sencha.gxt.widget.core.client.menu.MenuItem;
import com.sencha.gxt.widget.core.client.menu.SeparatorMenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * T is the data type attached to each menu item; the filter value is the list of T values whose
 * items are checked.
 */
public abstract class BaseMultiselMenuFilter<T> extends FilterItem<List<T>> {
    protected TextButton    btnHeader;
    private Menu            dataMenuItems;
    protected List<CheckMenuItem>   dataItems;
    
    /**
     * Key under which each item's T value is stored by generateMenuItem and read back by setValue
     * and getValue.
     */
    private static String Binded = "itemdata";
    
    public BaseMultiselMenuFilter(FilterFactory.FilterContext _context){
        super(_context);
    }

    @Override
    protected void addWidget(HorizontalPanel filterPanel) {
        
        // Must be created before fillMenuData runs, because generateMenuItem appends to it; value
        // methods called before addWidget would find this list still null.
        dataItems = new ArrayList<CheckMenuItem>();
        btnHeader = new TextButton();
        btnHeader.ensureDebugId("64381eea-154d-41bd-932a-aa79f123aa3c");
        btnHeader.setText( getDisplayName());
        btnHeader.getElement().getStyle().setTextAlign(Style.TextAlign.RIGHT);
        btnHeader.setIconAlign(ButtonCell.IconAlign.RIGHT);

        filterPanel.add(btnHeader);

        dataMenuItems = new Menu();
        dataMenuItems.ensureDebugId("800e8dbf-1bcc-42d9-8048-e3a9c56e43e6");
        btnHeader.setMenu( dataMenuItems);

        // Subclass entries go in first, so they sit above the select bar, separator and Apply item
        // added below.
        fillMenuData(dataMenuItems);
        
        //select/unselect tool bar
        ButtonBar selBar = new ButtonBar();
        selBar.ensureDebugId("5d01d300-9d6c-4387-a0b4-368d7cc2f343");
        selBar.setMinButtonWidth(75);
        selBar.setPack(BoxLayoutContainer.BoxLayoutPack.CENTER);
        
        TextButton selectAllButton = new TextButton(ComponentDashboard.getUiconstants().selectAll());
        selectAllButton.addSelectHandler(new SelectEvent.SelectHandler(){
            @Override
            public void onSelect(SelectEvent event) {
                // Nothing in this class reacts to a check change, so these loops only move check
                // marks; the new selection is pushed only when Apply is chosen.
                for( CheckMenuItem item : dataItems ){
                    item.setChecked(true);
                }
            }
            
        });
        selBar.add(selectAllButton);

        TextButton unselectAllButton = new TextButton(ComponentDashboard.getUiconstants().unselectAll());
        unselectAllButton.addSelectHandler(new SelectEvent.SelectHandler(){
            @Override
            public void onSelect(SelectEvent event) {
                for( CheckMenuItem item : dataItems ){
                    item.setChecked(false);
                }
                
            }
            
        });
        selBar.add(unselectAllButton);
        
        AdapterMenuItem butonToMenuitem = new AdapterMenuItem(selBar);
        butonToMenuitem.ensureDebugId("43af6f25-e4e3-4c3d-bf55-a985dea12df8");
        // Keeps the menu open after a button click so the user can go on adjusting checks before
        // choosing Apply.
        butonToMenuitem.setHideOnClick(false);
        dataMenuItems.add( butonToMenuitem);
        
        dataMenuItems.add(new SeparatorMenuItem());
        
        MenuItem apply = new MenuItem(ComponentDashboard.getUiconstants().apply());
        apply.addSelectionHandler(new SelectionHandler<Item>(){
            @Override
            public void onSelection(SelectionEvent<Item> event) {
                // Passes null instead of the checked list, so code that needs the selection has to
                // call getValue.
                onValueChange( null);
            }
        });
        dataMenuItems.add(apply);
    }
    
    protected abstract void fillMenuData(Menu dataMenuItems); 

    /**
     * The new item starts checked, so an untouched filter selects every value; the item is
     * appended to dataItems here, but the caller must still add the returned item to the menu, as
     * both subclasses do.
     */
    protected CheckMenuItem generateMenuItem(String itemLabel ,T itemData ){
        CheckMenuItem item = new CheckMenuItem(itemLabel);
        item.ensureDebugId("ee22c311-4745-4bed-89ef-69af977d4639");
        item.setChecked( true);
        // Keeps the menu open while several items are toggled.
        item.setHideOnClick(false);
        item.setData( Binded, (Object)itemData);
        dataItems.add(item);
        return item;
    }
    
    @Override
    protected void onLoad(){
        super.onLoad();
        setReady(true);
    }
    
    /**
     * Clears every check first, so null or an empty list leaves nothing selected; each item whose
     * stored value equals an entry of vals is then checked, and values that match no item are
     * ignored. For example, [FAIL] on the status filter leaves only the failed item checked.
     */
    public void setValue(List<T> vals){
        for( CheckMenuItem item : dataItems){
            item.setChecked( false);
        }
        if( null == vals ){
            return;
        }
        
        for( T val : vals){
            for( CheckMenuItem item : dataItems){
                if( item.getData( Binded).equals( val) ){
                    item.setChecked(true);
                }
            }
        }
    }
    
    /**
     * Checks every item, which restores the state generateMenuItem creates.
     */
    public void reset(){
        for( CheckMenuItem item : dataItems){
            item.setChecked( true);
        }
    }
    
    /**
     * Joins the labels of checked items with "/" in menu order; with A and C checked and B
     * unchecked the result is "A/C", and with nothing checked it is an empty string.
     */
    public String getUIValue(){
        StringBuilder builder = new StringBuilder();
        for( CheckMenuItem item : dataItems){
            if( item.isChecked()){
                builder.append(item.getText()+"/");
            }
        }
        // Drops the trailing "/" left by the loop, and only when at least one label was appended.
        if( builder.length() != 0 ){
            builder.deleteCharAt( builder.length() - 1);
        }
        return builder.toString();
    }
    
    /**
     * Returns a new list of the checked items' values in menu order; it is empty, not null, when
     * nothing is checked.
     */
    public List<T> getValue(){
        List<T> types = new ArrayList<T>();
        for( CheckMenuItem item : dataItems){
            if( item.isChecked()){
                types.add( (T)item.getData(Binded));
            }
        }
        
        return types;
    }
    
    //serialize list<integer>  ->  idstringlist
    public static String idToString( List<Integer> ids ){
        if( ids == null || ids.size() == 0){
            return "";
        }
        
        Collections.sort( ids);
        StringBuilder builder= new StringBuilder();
        for( Integer id : ids ){
            builder.append( id.toString() + ',');
        }
        if( builder.length() != 0 ){
            builder.deleteCharAt( builder.length() - 1);
        }
        return builder.toString();
    }
    
    // idstringlist - - >  list<integer>
    public static List<Integer> stringToIds( String s ){
        List<Integer> ids = new ArrayList<Integer>();
        String[] spliteds = s.split(",");
        for( String unit : spliteds ){
            try{
                Integer parsed = Integer.parseInt(unit);
                ids.add(parsed);
            }catch(Exception e ){
                
            }
        }
        return ids;
    }
    
    /**
     * Offers four job types, in order: replica in, replica out, backup, merge.
     */
    public static class RPSJobTypeFilter extends BaseMultiselMenuFilter<RPSJobDetailData.RPSJobType>{
        
        public RPSJobTypeFilter( FilterFactory.FilterContext _context ){
            super( _context );
        }
        
        @Override
        protected void fillMenuData(Menu dataMenuItems) {
            dataMenuItems.add(generateMenuItem(ComponentDashboard.getUiconstants().RPSReplicaInJobName(), RPSJobDetailData.RPSJobType.REPLICA_IN));
            dataMenuItems.add(generateMenuItem(ComponentDashboard.getUiconstants().RPSReplicaOutJobName(), RPSJobDetailData.RPSJobType.REPLICA_OUT));
            dataMenuItems.add(generateMenuItem(ComponentDashboard.getUiconstants().RPSBackupJobName(), RPSJobDetailData.RPSJobType.BACKUP2RPS));
            dataMenuItems.add(generateMenuItem(ComponentDashboard.getUiconstants().RPSMergeJobName(), RPSJobDetailData.RPSJobType.MERGE));
        }
        
        @Override
        public FilterType getType() {
            return FilterType.RPSJobType;
        }
        
        @Override
        public String getDisplayName() {
            return ComponentDashboard.getUiconstants().RPSjobType();
        }
        
    }
    /**
     * Offers three statuses, in order: successful, failed, warning.
     */
    public static class RPSJobStatusFilter extends BaseMultiselMenuFilter<RPSJobDetailData.RPSJobStatus>{
        
        public RPSJobStatusFilter( FilterFactory.FilterContext _context ){
            super( _context );
        }
        
        @Override
        protected void fillMenuData(Menu dataMenuItems) {
            dataMenuItems.add( generateMenuItem( ComponentDashboard.getUiconstants().successful(), RPSJobDetailData.RPSJobStatus.SUCCESS) );
            dataMenuItems.add( generateMenuItem( ComponentDashboard.getUiconstants().failed(), RPSJobDetailData.RPSJobStatus.FAIL) );
            dataMenuItems.add( generateMenuItem( ComponentDashboard.getUiconstants().warning(), RPSJobDetailData.RPSJobStatus.WARNING) );
        }
        
        @Override
        public FilterType getType() {
            return FilterType.RPSJobStatus;
        }

        @Override
        public String getDisplayName() {
            return ComponentDashboard.getUiconstants().RPSjobStatus();
        }
    }
}
