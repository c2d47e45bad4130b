package com.ca.arcserve.edge.app.report.ui;

import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;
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
	private static final String URL = System.getProperty("it.url", "http://127.0.0.1:18080/console/");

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
		driver = new ChromeDriver(options);
		wait = new WebDriverWait(driver, Duration.ofSeconds(60));
	}

	@After
	public void closeBrowser() {
		driver.quit();
	}

	private WebElement text(String text) {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//*[text()='" + text + "']")));
	}

	@Test
	public void startShowsTheReportTreeAndOpensTheAlertReport() {
		driver.get(URL);
		for (String report : new String[] { "Alert", "Backup Size Trend", "Node Backup Status",
				"Virtualization Backup Status", "Managed Capacity", "Data Distribution on Media" }) {
			text(report);
		}
		wait.until(ExpectedConditions.textToBePresentInElementLocated(By.tagName("body"), "Displaying 1 - "));
		assertTrue(driver.findElement(By.tagName("body")).getText().contains("on fin-sql01"));
	}

	@Test
	public void aNamedReportOpensAndAChartPointDrillsIntoItsNodesAndTheirJobLogs() {
		driver.get(URL + "?report=NodeStatus");
		List<WebElement> slices = wait.until(ExpectedConditions
				.numberOfElementsToBeMoreThan(By.cssSelector("svg.ui-chart [data-point]"), 0));
		new Actions(driver).moveToElement(slices.get(0)).click().perform();
		wait.until(ExpectedConditions.textToBePresentInElementLocated(By.tagName("body"), "Displaying 1 - "));
		WebElement firstNode = wait.until(ExpectedConditions.elementToBeClickable(By.xpath(
				"//*[starts-with(text(),'fin-') or starts-with(text(),'hq-') or starts-with(text(),'east-')]")));
		firstNode.click();
		wait.until(ExpectedConditions.textToBePresentInElementLocated(By.tagName("body"), "The backup job failed."));
	}
}
