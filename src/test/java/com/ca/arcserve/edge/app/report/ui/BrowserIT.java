/*
 * Drives the console in a fresh headless Chromium per test, opened before and quit after each one,
 * finding elements by their visible text and waiting up to 60 seconds for the page. Downloads go
 * to target/it/downloads and sent e-mails appear as files in the outbox folder; a test lists a
 * folder's names before an action and newFiles waits for the names that appear after it. Toolbar
 * icons have no text, so tests pick them by index from openToolbar.
 */
package com.ca.arcserve.edge.app.report.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * The report dashboard in headless Chromium, against the war that the build runs in Jetty.
 */
public class BrowserIT {
	/**
	 * Overridable with -Dit.url; it must end with a slash because openReport appends the query
	 * directly.
	 */
	private static final String URL = System.getProperty("it.url", "http://127.0.0.1:18080/console/");
	/**
	 * The server writes each sent message here as a file with its headers.
	 */
	private static final File OUTBOX = new File(System.getProperty("it.outbox", "target/it/outbox"));
	private static final File DOWNLOADS = new File("target/it/downloads");

	private WebDriver driver;
	private WebDriverWait wait;

	@Before
	public void openBrowser() {
		System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--disable-quic", "--no-first-run",
				"--disable-background-networking", "--disable-component-update", "--disable-sync",
				"--window-size=1400,900");
		Map<String, Object> preferences = new HashMap<String, Object>();
		// Created first so the download preference below points at an existing folder.
		DOWNLOADS.mkdirs();
		preferences.put("download.default_directory", DOWNLOADS.getAbsolutePath());
		options.setExperimentalOption("prefs", preferences);
		driver = new ChromeDriver(options);
		wait = new WebDriverWait(driver, Duration.ofSeconds(60));
	}

	@After
	public void closeBrowser() {
		driver.quit();
	}

	/** Waits until an element with the text is shown, and gives the last one shown. */
	private WebElement text(String text) {
		// Returning null keeps wait.until polling; the XPath matches a direct text node exactly,
		// so the text must contain no single quote.
		return wait.until(d -> {
			WebElement last = null;
			for (WebElement element : d.findElements(By.xpath("//*[text()='" + text + "']"))) {
				if (element.isDisplayed()) {
					last = element;
				}
			}
			return last;
		});
	}

	/** Clicks the last shown element with the text, the one on top when a box covers others. */
	private void click(String text) {
		text(text).click();
	}

	private void waitForText(String text) {
		wait.until(ExpectedConditions.textToBePresentInElementLocated(By.tagName("body"), text));
	}

	/** Opens a toolbar ("Filter", first the dashboard's, last the report's) and gives its action icons. */
	private List<WebElement> openToolbar(String which) throws InterruptedException {
		// The which argument is an XPath position, "1" or "last()"; the one-second sleep lets the
		// icons show before they are collected.
		driver.findElement(By.xpath("(//*[text()='Filter'])[" + which + "]/following-sibling::div/div")).click();
		Thread.sleep(1000);
		List<WebElement> icons = new ArrayList<WebElement>();
		// Shown inline-GIF images in document order: a report's icons are 0 print, 1 e-mail, 2
		// download; the dashboard's 1 opens the e-mail schedules, 2 brings the chart back
		// unfiltered and 4 picks a layout.
		for (WebElement icon : driver.findElements(By.xpath("//img[contains(@style,'data:image/gif')]"))) {
			if (icon.isDisplayed()) {
				icons.add(icon);
			}
		}
		return icons;
	}

	/** Opens a report by name, as another part of the console asks for it. */
	private void openReport(String report) {
		driver.get(URL + "?report=" + report);
		// Done once at least one chart is drawn.
		wait.until(ExpectedConditions.numberOfElementsToBeMoreThan(By.cssSelector("svg.ui-chart"), 0));
	}

	/** What the shown chart draws. */
	private String chart() {
		// Compared as a whole string, so any redraw with other content counts as a change.
		return driver.findElement(By.cssSelector("svg.ui-chart")).getAttribute("innerHTML");
	}

	private static String read(File folder, String name) throws Exception {
		return new String(Files.readAllBytes(new File(folder, name).toPath()), StandardCharsets.UTF_8);
	}

	/** Downloads the shown report as CSV from its toolbar and gives the file's name. */
	private String downloadCsv() throws Exception {
		List<String> before = files(DOWNLOADS);
		openToolbar("last()").get(2).click();
		click("CSV");
		List<String> downloaded = newFiles(DOWNLOADS, before);
		assertEquals(1, downloaded.size());
		return downloaded.get(0);
	}

	private static List<String> files(File folder) {
		String[] names = folder.list();
		// list() is null for a missing folder; the copy is an ArrayList because newFiles removes
		// from it, which Arrays.asList's fixed-size list rejects.
		return names == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(names));
	}

	private List<String> newFiles(File folder, List<String> before) throws InterruptedException {
		// 100 tries 200 ms apart, about 20 seconds; .crdownload files are Chromium's unfinished
		// downloads. Names are compared, so a file saved over an existing name is not seen, and an
		// empty list after the timeout fails the callers' size checks.
		for (int i = 0; i < 100; i++) {
			List<String> after = files(folder);
			after.removeAll(before);
			after.removeIf(name -> name.endsWith(".crdownload"));
			if (!after.isEmpty()) {
				return after;
			}
			Thread.sleep(200);
		}
		return new ArrayList<String>();
	}

	@Test
	public void startShowsTheReportTreeAndOpensTheAlertReport() {
		driver.get(URL);
		for (String report : new String[] { "Alert", "Backup Size Trend", "Node Backup Status",
				"Virtualization Backup Status", "Managed Capacity", "Data Distribution on Media" }) {
			text(report);
		}
		// The grid's paging text, showing its first page has loaded.
		wait.until(ExpectedConditions.textToBePresentInElementLocated(By.tagName("body"), "Displaying 1 - "));
		assertTrue(driver.findElement(By.tagName("body")).getText().contains("on fin-sql01"));
	}

	@Test
	public void aNamedReportOpensAndAChartPointDrillsIntoItsNodesAndTheirJobLogs() throws Exception {
		driver.get(URL + "?report=NodeStatus");
		List<WebElement> slices = wait.until(ExpectedConditions
				.numberOfElementsToBeMoreThan(By.cssSelector("svg.ui-chart [data-point]"), 0));
		// Actions moves the pointer onto the SVG point before clicking it.
		new Actions(driver).moveToElement(slices.get(0)).click().perform();
		wait.until(ExpectedConditions.textToBePresentInElementLocated(By.tagName("body"), "Displaying 1 - "));
		// Node names in the test records start with these prefixes; clicking one opens its job
		// logs.
		WebElement firstNode = wait.until(ExpectedConditions.elementToBeClickable(By.xpath(
				"//*[starts-with(text(),'fin-') or starts-with(text(),'hq-') or starts-with(text(),'east-')]")));
		String node = firstNode.getText();
		firstNode.click();
		wait.until(ExpectedConditions.textToBePresentInElementLocated(By.tagName("body"), "The backup job failed."));

		downloadCsv();
		// The download must leave the page as it was, with the node and its log message still
		// shown.
		assertFalse(driver.findElements(By.xpath("//*[text()='" + node + "']")).isEmpty());
		assertTrue(driver.findElement(By.tagName("body")).getText().contains("The backup job failed."));
	}

	@Test
	public void downloadsKeepFractionalSizesAndTheNodeGridShown() throws Exception {
		openReport("BackupSizeTrend");
		String csv = read(DOWNLOADS, downloadCsv());
		// A quoted size with two decimals other than 00, as "12.34 GB" but not "3.00 GB", so sizes
		// must not be rounded.
		assertTrue(Pattern.compile("\"\\d+\\.(?!00)\\d\\d GB\"").matcher(csv).find());

		openReport("ManagedCapacityReport");
		text("hq-file01");
		downloadCsv();
		assertFalse(driver.findElements(By.xpath("//*[text()='hq-file01']")).isEmpty());
	}

	@Test
	public void aReportIsDownloadedPrintedAndEmailed() throws Exception {
		openReport("NodeStatus");
		// Found once and reused for print and e-mail, which holds while the toolbar is not
		// rebuilt.
		List<WebElement> actions = openToolbar("last()");
		List<String> before = files(DOWNLOADS);
		actions.get(2).click();
		click("CSV");
		List<String> downloaded = newFiles(DOWNLOADS, before);
		assertEquals(1, downloaded.size());
		String csv = read(DOWNLOADS, downloaded.get(0));
		assertTrue(csv.contains("\"Node Backup Status\""));
		assertTrue(csv.contains("\"Successful\""));

		actions.get(0).click();
		wait.until(ExpectedConditions.numberOfWindowsToBe(2));
		String console = driver.getWindowHandle();
		// Printing opens a second window; switch to the handle that is not the console's.
		for (String window : driver.getWindowHandles()) {
			if (!window.equals(console)) {
				driver.switchTo().window(window);
			}
		}
		waitForText("Node Backup Status");
		assertTrue(driver.findElement(By.tagName("body")).getText().contains("Not attempted"));
		// Closing the print window leaves the driver on a closed handle, so the next line switches
		// back.
		driver.close();
		driver.switchTo().window(console);

		before = files(OUTBOX);
		actions.get(1).click();
		WebElement to = wait.until(ExpectedConditions.visibilityOfElementLocated(
				By.xpath("//input[@value='backup-admins@example.com']")));
		// Cleared from its default address to try an empty recipient list first, which is refused
		// before sending.
		to.clear();
		click("CSV");
		click("OK");
		text("Enter at least one recipient.");
		click("OK");
		to.sendKeys("not an address@");
		click("OK");
		waitForText("The e-mail could not be sent");
		// A malformed address fails the send and writes no message file.
		assertEquals(before.size(), files(OUTBOX).size());
		click("OK");
		to.clear();
		to.sendKeys("ops@example.com;boss@example.com");
		wait.until(ExpectedConditions.visibilityOfElementLocated(By.tagName("textarea"))).sendKeys("First line", Keys.ENTER,
				"Second line");
		click("OK");
		text("The e-mail was sent.");
		List<String> sent = newFiles(OUTBOX, before);
		assertEquals(1, sent.size());
		String message = read(OUTBOX, sent.get(0));
		// Semicolon-separated recipients come out as a comma-separated To header, and the body
		// keeps its line break as CRLF or LF.
		assertTrue(message.contains("To: ops@example.com, boss@example.com"));
		assertTrue(message.contains("Subject: Backup report - Node Backup Status"));
		assertTrue(Pattern.compile("First line\\r?\\nSecond line").matcher(message).find());
		assertTrue(message.contains(".csv"));
	}

	@Test
	public void anEmailScheduleIsCreatedTestedAndListed() throws Exception {
		driver.get(URL);
		waitForText("Displaying 1 - ");
		// Dashboard icon 1 opens the e-mail schedule list.
		openToolbar("1").get(1).click();
		click("New");
		WebElement name = wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//input[@value='New Schedule']")));
		name.clear();
		name.sendKeys("Morning status");
		click("E-mail");
		click("XML");
		click("Reports");
		for (String report : new String[] { "Alert", "Node Backup Status" }) {
			// Ticks each report through the div in the first cell of its row.
			text(report).findElement(By.xpath("./ancestor::tr[1]/td[1]//div")).click();
		}
		WebElement group = null;
		// The node group box, found by its default value; the last shown one wins, and none shown
		// ends in a NullPointerException.
		for (WebElement input : driver.findElements(By.tagName("input"))) {
			if (input.isDisplayed() && "All nodes".equals(input.getAttribute("value"))) {
				group = input;
			}
		}
		group.click();
		group.sendKeys(Keys.ARROW_DOWN);
		text("Custom -> Finance servers").click();
		List<String> before = files(OUTBOX);
		// Sends the schedule once as a test, which must write exactly one message with an XML
		// attachment.
		click("Test scheduled");
		text("The test e-mail was sent.");
		List<String> sent = newFiles(OUTBOX, before);
		assertEquals(1, sent.size());
		String message = read(OUTBOX, sent.get(0));
		assertTrue(message.contains("Subject: Backup report - Reports"));
		assertTrue(message.contains(".xml"));
		// The first OK closes the message, the second the schedule dialog, whose name must then be
		// listed.
		click("OK");
		click("OK");
		text("Morning status");
	}

	@Test
	public void layoutsShowSeveralReportsAndGlobalFiltersReachThem() throws Exception {
		driver.get(URL);
		waitForText("Displaying 1 - ");
		List<WebElement> dashboard = openToolbar("1");
		// Dashboard icon 4 picks a layout that shows Node Backup Status beside the alert list.
		dashboard.get(4).click();
		click("Node Backup Status");
		wait.until(ExpectedConditions.numberOfElementsToBeMoreThan(By.cssSelector("svg.ui-chart"), 0));
		text("Alert");
		assertTrue(driver.findElements(By.xpath("//*[text()='Node Backup Status']")).size() >= 2);

		String allTiers = chart();
		WebElement tier = driver.findElements(By.xpath("//input[@value='All tiers']")).get(0);
		// Changing the first tier box redraws the chart; dashboard icon 2 must then bring the
		// original drawing back.
		tier.click();
		tier.sendKeys(Keys.ARROW_DOWN);
		click("Low Priority");
		wait.until(d -> !chart().equals(allTiers));
		dashboard.get(2).click();
		wait.until(d -> chart().equals(allTiers));
	}

	@Test
	public void anAcknowledgedAlertLeavesTheUnacknowledgedList() {
		driver.get(URL);
		String subject = "Update available on hq-file01";
		text(subject).findElement(By.xpath("./ancestor::tr[1]//*[text()='Acknowledge']")).click();
		wait.until(d -> d.findElements(By.xpath("//*[text()='" + subject + "']")).isEmpty());
		// Reloading shows the server kept the acknowledgement, not just the page.
		driver.navigate().refresh();
		waitForText("Displaying 1 - ");
		assertTrue(driver.findElements(By.xpath("//*[text()='" + subject + "']")).isEmpty());
	}
}
