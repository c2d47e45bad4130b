/*
 * Holds the report pages' display texts as a GWT Constants interface. Each method takes no
 * arguments and returns a String, and its @DefaultStringValue gives the English text. On the
 * client, GWT uses the method name as the key into any localized properties file and falls back to
 * the default text. On the server, EmailSchedulerJob wraps this interface in a proxy that always
 * returns the default text, so scheduled e-mails show these English values whatever locale the
 * viewer uses. Renaming a method therefore changes the lookup key, and editing a default value
 * changes what e-mails say.
 */
package com.ca.arcserve.edge.app.report.ui.client.i18n;

import com.google.gwt.i18n.client.Constants;

/**
 * The report dashboard's texts.
 */
public interface DashboardUIConstants extends Constants {
	/**
	 * The entries run in order of method name, ignoring letter case, which keeps a duplicate key
	 * easy to spot.
	 */
	@DefaultStringValue("Acknowledge")
	String acknowledge();

	/**
	 * alert and alertReportTitle hold the same text but are separate keys, so a translation can
	 * differ between them and editing one leaves the other unchanged.
	 */
	@DefaultStringValue("Alert")
	String alert();

	@DefaultStringValue("Acknowledged")
	String alertAcknowledged();

	@DefaultStringValue("Acknowledgement")
	String alertAcknowledgeType();

	@DefaultStringValue("Node discovery")
	String alertDiscovery();

	@DefaultStringValue("Disk space")
	String alertDiskMonitor();

	/**
	 * alertNodeName, alertSubject, alertEventType and alertUpdateTime head the four columns of the
	 * Alert table in scheduled e-mails, in that order.
	 */
	@DefaultStringValue("Event Type")
	String alertEventType();

	@DefaultStringValue("Alert Reports")
	String alertGroup();

	@DefaultStringValue("Stopped")
	String alertJobStop();

	@DefaultStringValue("Update available")
	String alertNewUpdate();

	@DefaultStringValue("No alerts to display")
	String alertNoDataToDisplay();

	@DefaultStringValue("Node Name")
	String alertNodeName();

	@DefaultStringValue("Plan deployment failed")
	String alertPolicyDeployFailed();

	@DefaultStringValue("The alerts raised on the managed nodes.")
	String alertReportDescription();

	@DefaultStringValue("Alert")
	String alertReportTitle();

	@DefaultStringValue("Show All")
	String alertShowAcknowldegeAll();

	@DefaultStringValue("Show Acknowledged")
	String alertShowAcknowledged();

	@DefaultStringValue("Show Unacknowledged")
	String alertShowUnAcknowledged();

	@DefaultStringValue("Resource usage")
	String alertSrm();

	@DefaultStringValue("Standby VM")
	String alertStandbyVM();

	@DefaultStringValue("Subject")
	String alertSubject();

	@DefaultStringValue("Synchronization")
	String alertSyncAlert();

	@DefaultStringValue("Gateway event")
	String alertUdpGatewayEvent();

	@DefaultStringValue("Time")
	String alertUpdateTime();

	/**
	 * Unlike most keys this one starts with a capital letter. The method name is the lookup key,
	 * so a properties file must match its case exactly.
	 */
	@DefaultStringValue("Alerts are kept on the management server for a limited time; older alerts are not shown.")
	String AlertWarningTooltip1();

	/**
	 * In e-mails this labels the single totals row of the node status report when the chart type
	 * is not stacked bar. It also labels the summary row of the virtualization report.
	 */
	@DefaultStringValue("All")
	String all();

	@DefaultStringValue("All branch sites")
	String allBranchSites();

	@DefaultStringValue("All nodes")
	String allNodes();

	@DefaultStringValue("All tiers")
	String allTiers();

	@DefaultStringValue("Application")
	String application();

	@DefaultStringValue("Apply")
	String apply();

	@DefaultStringValue("All Applications")
	String appNameAllApp();

	@DefaultStringValue("Exchange")
	String appNameExchange();

	@DefaultStringValue("Hyper-V")
	String appNameHyperV();

	@DefaultStringValue("Informix")
	String appNameInformix();

	@DefaultStringValue("Lotus Domino")
	String appNameLotus();

	@DefaultStringValue("Oracle")
	String appNameOracle();

	@DefaultStringValue("SAP")
	String appNameSap();

	@DefaultStringValue("SharePoint")
	String appNameSharePoint();

	@DefaultStringValue("SQL Server")
	String appNameSQLServer();

	@DefaultStringValue("Sybase")
	String appNameSybase();

	@DefaultStringValue("Unknown Application")
	String appNameUnknownApp();

	@DefaultStringValue("VMware")
	String appNameVMWare();

	@DefaultStringValue("Architecture")
	String architecture();

	@DefaultStringValue("Archive location")
	String archiveLocation();

	@DefaultStringValue("Archive size")
	String archiveSize();

	/**
	 * Heads the backup server series column of the e-mailed backup size trend table, beside d2d.
	 * Both columns are read at the same index as the All series.
	 */
	@DefaultStringValue("Backup Server")
	String arcServe();

	/**
	 * Holds the same text as dashboard under a separate key.
	 */
	@DefaultStringValue("Reports")
	String ARCserveEdgeDashboardReport();

	@DefaultStringValue("Backup Server Branches")
	String asbuBranches();

	@DefaultStringValue("Attachment")
	String attachment();

	@DefaultStringValue("Average network utilization")
	String averageNetworkUtilization();

	@DefaultStringValue("Backup Reports")
	String backupGroup();

	@DefaultStringValue("The size of the backup data over time, with a forecast.")
	String backupSizeTrendReportDescription();

	@DefaultStringValue("Backup Size Trend")
	String backupSizeTrendReportTitle();

	@DefaultStringValue("Bar chart")
	String barChart();

	/**
	 * Method and type names use separate namespaces, so this Byte method does not clash with
	 * java.lang.Byte. The capitalised name is also the properties key.
	 */
	@DefaultStringValue("Bytes")
	String Byte();

	@DefaultStringValue("Cancel")
	String cancel();

	/**
	 * Heads the third column of the e-mailed status tables. jsCanceled is a separate key with its
	 * own spelling and is not used there.
	 */
	@DefaultStringValue("Cancelled")
	String cancelled();

	@DefaultStringValue("Cc")
	String cc();

	@DefaultStringValue("No data to display")
	String chartNoDataText();

	@DefaultStringValue("Close")
	String close();

	@DefaultStringValue("Close")
	String closeBtn();

	/**
	 * colon, leftParenthesis and rightParenthesis are entries of their own, so a locale's
	 * properties file can replace each punctuation mark.
	 */
	@DefaultStringValue(":")
	String colon();

	/**
	 * columnCompressed and columnRaw repeat the compressed and raw texts. The e-mailed media table
	 * uses compressed and raw, so editing these two variants does not change e-mails.
	 */
	@DefaultStringValue("Compressed")
	String columnCompressed();

	@DefaultStringValue("Device Name")
	String columnDeviceName();

	@DefaultStringValue("Raw")
	String columnRaw();

	@DefaultStringValue("Comment")
	String comment();

	@DefaultStringValue("Compressed")
	String compressed();

	@DefaultStringValue("Confirm")
	String confirm();

	@DefaultStringValue("Delete the selected schedule?")
	String confirmDeleteSchedule();

	@DefaultStringValue("Count")
	String count();

	/**
	 * The keys ending in Fmt hold a label followed by a colon and a space, and the server proxy
	 * returns them with that ending intact.
	 */
	@DefaultStringValue("Average CPU usage: ")
	String cpuAveUsageFmt();

	@DefaultStringValue("CPU Name")
	String cpuName();

	@DefaultStringValue("CPU Usage")
	String cpuUsage();

	@DefaultStringValue("CPU usage: ")
	String cpuUsageFmt();

	@DefaultStringValue("%")
	String cpuUsageUnit();

	@DefaultStringValue("Download the report as CSV")
	String CSVTooltip();

	@DefaultStringValue("Current tier")
	String currentTiers();

	@DefaultStringValue("Current Week")
	String currentweek();

	@DefaultStringValue("Custom")
	String custom();

	@DefaultStringValue("Custom")
	String customNodeGroup();

	/**
	 * Heads the last column of the e-mailed backup size trend table, which shows the D2D series.
	 */
	@DefaultStringValue("D2D")
	String d2d();

	@DefaultStringValue("D2D Nodes")
	String d2dNodes();

	@DefaultStringValue("(daily)")
	String dailyView();

	/**
	 * Holds the same text as ARCserveEdgeDashboardReport, but under its own key.
	 */
	@DefaultStringValue("Reports")
	String dashboard();

	/**
	 * The dataDistribution keys name media kinds and report texts; the e-mailed media table shows
	 * the device type's own string form rather than these names.
	 */
	@DefaultStringValue("Cloud")
	String dataDistributionCloud();

	@DefaultStringValue("D2D")
	String dataDistributionD2D();

	@DefaultStringValue("Data Store (Deduplication)")
	String dataDistributionDatastore();

	@DefaultStringValue("Deduplication Device")
	String dataDistributionDedupe();

	@DefaultStringValue("File System Device")
	String dataDistributionFSD();

	@DefaultStringValue("Data Distribution Reports")
	String dataDistributionGroup();

	@DefaultStringValue("How much backup data is kept on each kind of media.")
	String dataDistributionReportDescription();

	@DefaultStringValue("Data Distribution on Media")
	String dataDistributionReportTitle();

	@DefaultStringValue("Tape")
	String dataDistributionTape();

	@DefaultStringValue("Data size")
	String dataSize();

	@DefaultStringValue("Data size: ")
	String dataSizeFmt();

	@DefaultStringValue("GB")
	String dataSizeUnitGB();

	/**
	 * Heads the first column of both the trend table and the status tables. The cells below are
	 * dates formatted as yyyy/MM/dd HH:mm, or the all text in a totals row.
	 */
	@DefaultStringValue("Date")
	String date();

	@DefaultStringValue("Days")
	String days();

	@DefaultStringValue("Default layout")
	String defaultLayoutTooltip();

	@DefaultStringValue("Delete")
	String deleteButton();

	@DefaultStringValue("Description")
	String DescriptionColumn();

	@DefaultStringValue("Differential")
	String differential();

	@DefaultStringValue("A schedule with this name exists already.")
	String duplicatedScheduleNameError();

	@DefaultStringValue("Edit")
	String editButton();

	@DefaultStringValue("Edit Schedule")
	String EditScheduleTitle();

	@DefaultStringValue("Attach the reports as:")
	String emailAttachmentDescription();

	@DefaultStringValue("Attachment")
	String emailAttachmentLabel();

	@DefaultStringValue("Text added to the message.")
	String emailCommentHint();

	@DefaultStringValue("Separate addresses with semicolons.")
	String emailListHint();

	/**
	 * The schedule dialog's texts, such as this one and the GeneralTab keys, are never read by the
	 * e-mail job itself.
	 */
	@DefaultStringValue("Set the schedule's name, message, reports and time.")
	String EmailScheduleDlgMsg1();

	@DefaultStringValue("Schedule e-mails")
	String emailScheduleTooltip();

	@DefaultStringValue("The mail server is not configured. Configure it in the console settings first.")
	String emailSettingNotConfigure();

	@DefaultStringValue("E-mail")
	String EmailTabTitle();

	@DefaultStringValue("Send the report by e-mail")
	String emailTooltip();

	@DefaultStringValue("Encrypted Sessions")
	String encryptedSessionsAvailableColumn();

	@DefaultStringValue("Errors and Warnings")
	String errAndWarnings();

	@DefaultStringValue("Error")
	String error();

	@DefaultStringValue("Errors")
	String errors();

	@DefaultStringValue("ESX")
	String esxNodeGroup();

	@DefaultStringValue("Management")
	String eventCPMGroup();

	@DefaultStringValue("Job")
	String eventJobGroup();

	@DefaultStringValue("Other")
	String eventOtherGroup();

	@DefaultStringValue("Resource")
	String eventResourceGroup();

	@DefaultStringValue("Preparing the chart...")
	String exportChartMsg1();

	@DefaultStringValue("CSV")
	String exportCSVMenuItemText();

	@DefaultStringValue("HTML")
	String exportHTMLMenuItemText();

	@DefaultStringValue("PDF")
	String exportPDFMenuItemText();

	@DefaultStringValue("XML")
	String exportXMLMenuItemText();

	/**
	 * Heads the second column of the status tables, which holds each row's failed count.
	 */
	@DefaultStringValue("Failed")
	String failed();

	@DefaultStringValue("Filter")
	String filterAction();

	@DefaultStringValue("Finished")
	String finished();

	@DefaultStringValue("Forecast")
	String forecast();

	@DefaultStringValue("Free space")
	String freeSpace();

	@DefaultStringValue("Friday")
	String friday();

	@DefaultStringValue("Full")
	String full();

	@DefaultStringValue("Full or Partial Protection")
	String fullOrPartialProtectedColumn();

	/**
	 * Holds the same text as dataSizeUnitGB. The GB suffix in e-mailed trend cells is written
	 * literally by the job, so editing this key does not change it.
	 */
	@DefaultStringValue("GB")
	String GB();

	@DefaultStringValue("Enter a name and a description for the schedule.")
	String GeneralTabContentMsg1();

	@DefaultStringValue("Description:")
	String GeneralTabDescriptionLabel();

	@DefaultStringValue("Schedule name:")
	String GeneralTabScheduleNameLabel();

	@DefaultStringValue("General")
	String GeneralTabTitle();

	/**
	 * The group keys largely repeat the appName texts, such as Exchange, Oracle and SharePoint,
	 * under keys of their own.
	 */
	@DefaultStringValue("Client Agent")
	String groupClientAgent();

	@DefaultStringValue("Exchange")
	String groupExchange();

	@DefaultStringValue("Informix")
	String groupInformix();

	@DefaultStringValue("Lotus Domino")
	String groupLotus();

	@DefaultStringValue("NAS")
	String groupNAS();

	@DefaultStringValue("Oracle")
	String groupOracle();

	@DefaultStringValue("Other Applications")
	String groupOtherApp();

	@DefaultStringValue("SharePoint")
	String groupSharePoint();

	@DefaultStringValue("SQL Server")
	String groupSQLServer();

	@DefaultStringValue("Sybase")
	String groupSybase();

	@DefaultStringValue("Host-Based VM Backup")
	String HBBU();

	/**
	 * Used as the first column heading of the e-mailed media table, so that heading keeps this
	 * trailing colon and space.
	 */
	@DefaultStringValue("Device type: ")
	String headerDeviceType();

	@DefaultStringValue("Help")
	String help();

	@DefaultStringValue("High")
	String high();

	@DefaultStringValue("High Priority")
	String highPrior();

	@DefaultStringValue("Host Name")
	String hostName();

	@DefaultStringValue("Download the report as HTML")
	String HTMLTooltip();

	@DefaultStringValue("Hyper-V")
	String hypervNodeGroup();

	@DefaultStringValue("Incomplete")
	String incomplete();

	@DefaultStringValue("Incremental")
	String incremental();

	@DefaultStringValue("Installed application")
	String installedApplication();

	/**
	 * These invalid-input messages name which part of the schedule settings to check.
	 */
	@DefaultStringValue("Check the e-mail settings.")
	String invalidInputEmailError();

	@DefaultStringValue("Check the schedule name.")
	String invalidInputGeneralError();

	@DefaultStringValue("Check the schedule settings.")
	String invalidInputScheduleError();

	@DefaultStringValue("Is installed")
	String isInstalled();

	@DefaultStringValue("Is selected")
	String isSelected();

	@DefaultStringValue("Job ID")
	String jobId();

	/**
	 * The js keys name job statuses. jsNotAttempted and jsNotAttemptedFail share one text, and the
	 * e-mailed status tables use the unprefixed keys instead.
	 */
	@DefaultStringValue("Active")
	String jsActive();

	@DefaultStringValue("Canceled")
	String jsCanceled();

	@DefaultStringValue("Failed")
	String jsFailed();

	@DefaultStringValue("Idle")
	String jsIdle();

	@DefaultStringValue("Incomplete")
	String jsIncompleted();

	@DefaultStringValue("Not Attempted")
	String jsNotAttempted();

	@DefaultStringValue("Not Attempted")
	String jsNotAttemptedFail();

	@DefaultStringValue("Successful")
	String jsSuccessful();

	@DefaultStringValue("Waiting")
	String jsWaiting();

	/**
	 * The KB suffix in e-mailed media table cells is a literal in the job, not this text.
	 */
	@DefaultStringValue("KB")
	String KB();

	@DefaultStringValue("Branch")
	String labelBranch();

	@DefaultStringValue("Virtual machine type")
	String labelVirtualMachineType();

	/**
	 * The language names are display texts only; nothing in this interface ties them to locale
	 * codes.
	 */
	@DefaultStringValue("Czech")
	String langCzech();

	@DefaultStringValue("Danish")
	String langDanish();

	@DefaultStringValue("Dutch")
	String langDutch();

	@DefaultStringValue("English")
	String langEnglish();

	@DefaultStringValue("Finnish")
	String langFinnish();

	@DefaultStringValue("French")
	String langFrench();

	@DefaultStringValue("German")
	String langGerman();

	@DefaultStringValue("Greek")
	String langGreek();

	@DefaultStringValue("Hungarian")
	String langHungarian();

	@DefaultStringValue("Italian")
	String langItalian();

	@DefaultStringValue("Japanese")
	String langJapanese();

	@DefaultStringValue("Korean")
	String langKorean();

	@DefaultStringValue("Norwegian")
	String langNorwegian();

	@DefaultStringValue("Polish")
	String langPolish();

	@DefaultStringValue("Portuguese")
	String langPortuguese();

	@DefaultStringValue("Russian")
	String langRussian();

	@DefaultStringValue("Chinese (Simplified)")
	String langSChinese();

	@DefaultStringValue("Spanish")
	String langSpanish();

	@DefaultStringValue("Swedish")
	String langSwedish();

	@DefaultStringValue("Chinese (Traditional)")
	String langTChinese();

	@DefaultStringValue("Turkish")
	String langTurkish();

	@DefaultStringValue("Last")
	String last();

	@DefaultStringValue("Last 4 Weeks")
	String last4week();

	@DefaultStringValue("Last Archive Time")
	String lastArchiveTime();

	@DefaultStringValue("Last Backup Status")
	String lastBackupStatus();

	@DefaultStringValue("Last Backup Time")
	String lastBackupTime();

	/**
	 * Heads the third column of the e-mailed machine list, whose cells hold each machine's last
	 * backup time, or nothing when that time is null.
	 */
	@DefaultStringValue("Last Protection")
	String lastProtect();

	@DefaultStringValue("Last Protection Status")
	String lastProtectStatus();

	@DefaultStringValue("Last Successful Backup")
	String lastSuccBackupTime();

	@DefaultStringValue("Two columns")
	String layout2ColumnsTooltip();

	@DefaultStringValue("Three columns")
	String layout3ColumnsTooltip();

	@DefaultStringValue("One column")
	String layoutSingleTooltip();

	@DefaultStringValue("(")
	String leftParenthesis();

	@DefaultStringValue("Loading")
	String loading();

	@DefaultStringValue("Loading the schedules...")
	String loadingEmailScheduleData();

	@DefaultStringValue("Loading the mail settings...")
	String loadingEmailSetting();

	@DefaultStringValue("The mail settings could not be loaded, so the e-mail cannot be sent.")
	String loadingEmailSettingFailedForSendEmail();

	@DefaultStringValue("The mail settings could not be loaded, so the schedule cannot be saved.")
	String loadingEmailSettingFailedForSendEmailSchedule();

	/**
	 * Priority wording comes in two sets: high, normal and low, and highPrior, mediumPrior and
	 * lowPrior. The e-mail job maps the stored priority number to an enum and reads neither set.
	 */
	@DefaultStringValue("Low")
	String low();

	@DefaultStringValue("Low Priority")
	String lowPrior();

	@DefaultStringValue("MAC Address")
	String macAddress();

	/**
	 * The Mail keys end in a colon for use as field labels, while cc, comment and subject hold the
	 * same words without one.
	 */
	@DefaultStringValue("Cc:")
	String MailCC();

	@DefaultStringValue("Comment:")
	String MailComment();

	@DefaultStringValue("Message")
	String MailContentTitle();

	@DefaultStringValue("Priority:")
	String MailPriority();

	@DefaultStringValue("Mail Settings")
	String MailSettingsTitle();

	@DefaultStringValue("Subject:")
	String MailSubject();

	@DefaultStringValue("To:")
	String MailTo();

	@DefaultStringValue("Managed capacity")
	String managedCapacity();

	@DefaultStringValue("The protected data's size against the pricing tiers.")
	String managedCapacityReportDescription();

	@DefaultStringValue("Managed Capacity")
	String managedCapacityReportTitle();

	@DefaultStringValue("Managed capacity tiers")
	String managedCapacityTiers();

	@DefaultStringValue("MB")
	String MB();

	@DefaultStringValue("Medium Priority")
	String mediumPrior();

	@DefaultStringValue("Average memory usage: ")
	String memAveUsageFmt();

	@DefaultStringValue("Memory Capacity")
	String memCapacity();

	@DefaultStringValue("Memory Usage")
	String memUsage();

	@DefaultStringValue("Memory usage: ")
	String memUsageFmt();

	@DefaultStringValue("%")
	String memUsageUnit();

	@DefaultStringValue("Message")
	String message();

	/**
	 * Each weekday is a separate key, so the alphabetical order here does not follow the week.
	 */
	@DefaultStringValue("Monday")
	String monday();

	@DefaultStringValue("Month")
	String month();

	@DefaultStringValue("Months")
	String months();

	@DefaultStringValue("Most Recent Recovery Point")
	String mostRecentRecoveryPointColumn();

	@DefaultStringValue("Last Successful Disaster Recovery Backup")
	String mostRecentSuccessfulDisasterRecoveryBackupColumn();

	@DefaultStringValue("Mount point")
	String mountPoint();

	@DefaultStringValue("Name")
	String NameColumn();

	@DefaultStringValue("Network utilization percent")
	String networkUtilizationPercent();

	@DefaultStringValue("New")
	String newButton();

	@DefaultStringValue("New Schedule")
	String NewScheduleTitle();

	@DefaultStringValue("No")
	String no();

	@DefaultStringValue("Node group")
	String nodeGroup();

	@DefaultStringValue("Nodes")
	String nodelist();

	/**
	 * Heads the first column of both the e-mailed machine list and the managed capacity table.
	 * nodeNameColumn holds the same text under another key.
	 */
	@DefaultStringValue("Node name")
	String nodeName();

	@DefaultStringValue("Node name")
	String nodeNameColumn();

	@DefaultStringValue("Node names may contain * and ? as wildcards.")
	String nodeNameDescription();

	@DefaultStringValue("The results of the nodes' backup jobs.")
	String nodeStatusReportDescription();

	@DefaultStringValue("Node Backup Status")
	String nodeStatusReportTitle();

	/**
	 * nodeTier and nodeTier2 are a long and a short label for the same filter.
	 */
	@DefaultStringValue("Node tier")
	String nodeTier();

	@DefaultStringValue("Tier")
	String nodeTier2();

	@DefaultStringValue("Enter a subject.")
	String noEmailSubject();

	@DefaultStringValue("None")
	String none();

	@DefaultStringValue("Enter at least one recipient.")
	String noRecipientError();

	@DefaultStringValue("Normal")
	String normal();

	@DefaultStringValue("Enter a schedule name.")
	String noScheduleNameError();

	@DefaultStringValue("Select at least one report.")
	String noSelectedReportItems();

	@DefaultStringValue("Select at least one report to send a test.")
	String noSelectedReportItemsForTest();

	/**
	 * Heads the fifth column of the e-mailed status tables, which holds the not-attempted count.
	 */
	@DefaultStringValue("Not attempted")
	String notAttempted();

	@DefaultStringValue("Not available")
	String notAvailable();

	@DefaultStringValue("NTFS")
	String NTFS();

	@DefaultStringValue("#0.00")
	String numberFormat();

	@DefaultStringValue("Times Run")
	String NumberofExecutionColumn();

	@DefaultStringValue("CPUs")
	String numCpu();

	@DefaultStringValue("Recovery Points")
	String numOfRecoveryPointsColumn();

	@DefaultStringValue("OK")
	String ok();

	@DefaultStringValue("OS")
	String osColumn();

	@DefaultStringValue("OS Language")
	String osLanguageColumn();

	@DefaultStringValue("Linux")
	String osLinux();

	@DefaultStringValue("Other")
	String osOther();

	@DefaultStringValue("OS Version")
	String osVersionColumn();

	@DefaultStringValue("Windows")
	String osWindows();

	@DefaultStringValue("Page file capacity")
	String pageFileCapacity();

	@DefaultStringValue("Page file usage")
	String pageFileUsage();

	@DefaultStringValue("Download the report as PDF")
	String PDFTooltip();

	@DefaultStringValue("Pie chart")
	String pieChart();

	@DefaultStringValue("Plan")
	String planGroup();

	/**
	 * Heads the second column of the managed capacity table, whose cells hold each node's policy
	 * name.
	 */
	@DefaultStringValue("Policy")
	String policy();

	@DefaultStringValue("Print")
	String printBtn();

	@DefaultStringValue("Printing...")
	String printingMsg();

	@DefaultStringValue("Print")
	String printTooltip();

	@DefaultStringValue("Priority")
	String priority();

	@DefaultStringValue("Protected by application")
	String protectedByApplicationColumn();

	@DefaultStringValue("Protection type")
	String protectionType();

	/**
	 * The nine protection type keys combine three kinds (Virtual Standby, Agent in VM and
	 * Host-Based) with three hosts (ESX, Hyper-V and vCenter).
	 */
	@DefaultStringValue("Virtual Standby via ESX")
	String protTypeVcmViaEsx();

	@DefaultStringValue("Virtual Standby via Hyper-V")
	String protTypeVcmViaHyperV();

	@DefaultStringValue("Virtual Standby via vCenter")
	String protTypeVcmViavCenter();

	@DefaultStringValue("Agent in VM via ESX")
	String protTypeVmAgentViaEsx();

	@DefaultStringValue("Agent in VM via Hyper-V")
	String protTypeVmAgentViaHyperV();

	@DefaultStringValue("Agent in VM via vCenter")
	String protTypeVmAgentViavCenter();

	@DefaultStringValue("Host-Based via ESX")
	String protTypevSphereViaEsx();

	@DefaultStringValue("Host-Based via Hyper-V")
	String protTypevSphereViaHyperV();

	@DefaultStringValue("Host-Based via vCenter")
	String protTypevSphereViavCenter();

	/**
	 * Heads the last column of the e-mailed media table, whose cells hold raw sizes suffixed "
	 * KB". columnRaw and recTypeRaw hold the same text under other keys.
	 */
	@DefaultStringValue("Raw")
	String raw();

	/**
	 * Heads the last column of the managed capacity table, whose cells hold the service's already
	 * formatted raw size.
	 */
	@DefaultStringValue("Raw data size")
	String rawDataSize();

	@DefaultStringValue("Recovery point")
	String recoveryPoint();

	@DefaultStringValue("Recovery point server")
	String recoveryPointServer();

	@DefaultStringValue("Recovery type")
	String recoveryType();

	/**
	 * The recType keys name recovery types, from file-level through whole-VM and standby VM.
	 */
	@DefaultStringValue("File")
	String recTypeFile();

	@DefaultStringValue("Host-Based VM Backup")
	String recTypeHostVMBackup();

	@DefaultStringValue("Power On VM")
	String recTypePowerOnVm();

	@DefaultStringValue("Raw")
	String recTypeRaw();

	@DefaultStringValue("Raw and File")
	String recTypeRawFile();

	@DefaultStringValue("Standby VM")
	String recTypeStandByVm();

	@DefaultStringValue("VM")
	String recTypeVM();

	@DefaultStringValue("VM, File and Application")
	String recTypeVMFileApp();

	@DefaultStringValue("Refresh")
	String refreshButton();

	@DefaultStringValue("Refresh")
	String refreshTooltip();

	@DefaultStringValue("Report List")
	String reportList();

	@DefaultStringValue("Report Name")
	String ReportName();

	@DefaultStringValue("Select the reports to send and set their filters.")
	String ReportTabCommonMsg1();

	@DefaultStringValue("Reports")
	String reportTabTitle();

	@DefaultStringValue("Reset")
	String resetTooltip();

	@DefaultStringValue(")")
	String rightParenthesis();

	/**
	 * The RPS keys name the job types and the job status heading of the recovery point server.
	 */
	@DefaultStringValue("Backup")
	String RPSBackupJobName();

	@DefaultStringValue("Job Status")
	String RPSjobStatus();

	@DefaultStringValue("Job Type")
	String RPSjobType();

	@DefaultStringValue("Merge")
	String RPSMergeJobName();

	@DefaultStringValue("Replication (In)")
	String RPSReplicaInJobName();

	@DefaultStringValue("Replication (Out)")
	String RPSReplicaOutJobName();

	@DefaultStringValue("Saturday")
	String saturday();

	@DefaultStringValue("Save")
	String saveTooltip();

	@DefaultStringValue("Saving the schedule...")
	String savinggEmailScheduleData();

	@DefaultStringValue("Schedule E-mails")
	String ScheduleEmails();

	@DefaultStringValue("Schedule")
	String ScheduleTabTitle();

	@DefaultStringValue("Select all")
	String selectAll();

	@DefaultStringValue("Selected node")
	String selectedNode();

	@DefaultStringValue("Send E-mail")
	String sendEmail();

	@DefaultStringValue("The e-mail was sent.")
	String sendEmailSuccess();

	@DefaultStringValue("Sending the e-mail...")
	String sendingEmail();

	@DefaultStringValue("Send Report by E-mail")
	String sendReportByEmail();

	@DefaultStringValue("The test e-mail could not be sent.")
	String sendTestScheduledEmailFail();

	@DefaultStringValue("Server Name")
	String serverName();

	@DefaultStringValue("Server name list")
	String serverNameList();

	@DefaultStringValue("Session number")
	String sessionNumber();

	@DefaultStringValue("Severity")
	String severity();

	@DefaultStringValue("Severity filter")
	String severityFilter();

	@DefaultStringValue("Show table")
	String showTable();

	@DefaultStringValue("Speed (Mbps)")
	String speedMbps();

	@DefaultStringValue("Service Pack")
	String spVersionColumn();

	@DefaultStringValue("Status")
	String status();

	@DefaultStringValue("Subject")
	String subject();

	/**
	 * Heads the last status column, whose cells hold the complete count.
	 */
	@DefaultStringValue("Successful")
	String successful();

	@DefaultStringValue("Sunday")
	String sunday();

	@DefaultStringValue("Synthetic Read Size")
	String syntheticReadSize();

	@DefaultStringValue("System device")
	String systemDeviceColumn();

	@DefaultStringValue("System directory")
	String systemDirectoryColumn();

	@DefaultStringValue("TB")
	String TB();

	@DefaultStringValue("Test scheduled")
	String testScheduled();

	@DefaultStringValue("Thursday")
	String thursday();

	@DefaultStringValue("Time")
	String time();

	@DefaultStringValue("Time:")
	String TimeLabel();

	@DefaultStringValue("To")
	String to();

	@DefaultStringValue("Show nodes of this branch only")
	String toolTipForBranchFilter();

	@DefaultStringValue("Show nodes of this group in every report")
	String toolTipForGlobalNodeGroup();

	@DefaultStringValue("Show nodes of this group only")
	String toolTipForNodeGroup();

	@DefaultStringValue("Show nodes of this tier only")
	String toolTipForNodeTier();

	@DefaultStringValue("Show virtual machines of this kind only")
	String toolTipForVirtualMachineType();

	/**
	 * Heads the column of the All series in the trend table, whose cells hold sizes with two
	 * decimals and GB, or nothing where a point has no data.
	 */
	@DefaultStringValue("Total backup size trend")
	String totalBackupSizeTrend();

	/**
	 * In the e-mailed capacity table description, one space joins this label and the service's
	 * formatted total.
	 */
	@DefaultStringValue("Total data size")
	String totalDataSize();

	@DefaultStringValue("Trend Reports")
	String trendGroup();

	@DefaultStringValue("Tuesday")
	String tuesday();

	@DefaultStringValue("Unit: ")
	String unit();

	@DefaultStringValue("Unknown")
	String unknown();

	@DefaultStringValue("Unknown report")
	String unknownReport();

	@DefaultStringValue("Unlimited")
	String unlimited();

	@DefaultStringValue("Unselect all")
	String unselectAll();

	@DefaultStringValue("Usage: ")
	String usageFmt();

	@DefaultStringValue("Used space")
	String usedSpace();

	@DefaultStringValue("Used space percentage")
	String usedSpacePercentage();

	@DefaultStringValue("Verify")
	String verify();

	@DefaultStringValue("View mode")
	String viewMode();

	@DefaultStringValue("Virtual disk provision size")
	String virtualDiskProvisionSize();

	@DefaultStringValue("The most recent backup results of the virtual machines.")
	String virtualizationBackupReportDescription();

	@DefaultStringValue("Virtualization Backup Status")
	String virtualizationBackupReportTitle();

	/**
	 * Heads the second column of the e-mailed machine list, whose cells hold each machine's proxy
	 * name.
	 */
	@DefaultStringValue("Proxy")
	String vmProxy();

	@DefaultStringValue("VM Type")
	String vmType();

	@DefaultStringValue("Free Space")
	String volumeFreeTrendLineName();

	@DefaultStringValue("Volume size")
	String volumeSize();

	@DefaultStringValue("Used Space")
	String volumeUsedTrendLineName();

	@DefaultStringValue("Please wait...")
	String waitingMsg();

	@DefaultStringValue("Warning")
	String warning();

	@DefaultStringValue("Warnings")
	String warnings();

	@DefaultStringValue("Wednesday")
	String wednesday();

	@DefaultStringValue("Week")
	String week();

	@DefaultStringValue("Windows Proxy")
	String winProxyGroup();

	@DefaultStringValue("Year")
	String year();

	@DefaultStringValue("Years")
	String years();

	@DefaultStringValue("Yes")
	String yes();
}
