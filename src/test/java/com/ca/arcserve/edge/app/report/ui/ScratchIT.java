package com.ca.arcserve.edge.app.report.ui;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class ScratchIT {
	@Test
	public void explore() throws Exception {
		System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--window-size=1400,900");
		WebDriver driver = new ChromeDriver(options);
		try {
			WebDriverWait wait = new WebDriverWait(driver, Duration.ofSeconds(60));
			driver.get(System.getProperty("it.url") + "?report=NodeStatus");
			wait.until(ExpectedConditions.numberOfElementsToBeMoreThan(By.cssSelector("svg.ui-chart [data-point]"), 0));
			shot(driver, "/tmp/x1.png");
			// expand the report's toolbar
			List<WebElement> filters = driver.findElements(By.xpath("//*[text()='Filter']"));
			System.out.println("filters: " + filters.size());
			driver.findElement(By.xpath("(//*[text()='Filter'])[last()]/following-sibling::div/div")).click();
			Thread.sleep(1500);
			shot(driver, "/tmp/x2.png");
			Files.write(new File("/tmp/x2.html").toPath(), driver.getPageSource().getBytes("UTF-8"));
			driver.findElement(By.xpath("(//*[text()='Filter'])[1]/following-sibling::div/div")).click();
			Thread.sleep(1500);
			shot(driver, "/tmp/x3.png");
			List<WebElement> icons = new java.util.ArrayList<WebElement>();
			for (WebElement img : driver.findElements(By.xpath("//img[contains(@style,'R0lGODdh')]"))) {
				if (img.isDisplayed()) icons.add(img);
			}
			// report email
			icons.get(7).click();
			Thread.sleep(2500);
			shot(driver, "/tmp/x4.png");
			Files.write(new File("/tmp/x4.html").toPath(), driver.getPageSource().getBytes("UTF-8"));
			driver.navigate().refresh();
			wait.until(ExpectedConditions.numberOfElementsToBeMoreThan(By.cssSelector("svg.ui-chart [data-point]"), 0));
			driver.findElement(By.xpath("(//*[text()='Filter'])[1]/following-sibling::div/div")).click();
			Thread.sleep(1500);
			icons.clear();
			for (WebElement img : driver.findElements(By.xpath("//img[contains(@style,'R0lGODdh')]"))) {
				if (img.isDisplayed()) icons.add(img);
			}
			icons.get(1).click();
			Thread.sleep(2500);
			shot(driver, "/tmp/x5.png");
			Files.write(new File("/tmp/x5.html").toPath(), driver.getPageSource().getBytes("UTF-8"));
			driver.findElement(By.xpath("//*[text()='New']")).click();
			Thread.sleep(2500);
			shot(driver, "/tmp/x6.png");
			Files.write(new File("/tmp/x6.html").toPath(), driver.getPageSource().getBytes("UTF-8"));
			for (String tab : new String[] { "Reports", "E-mail", "Schedule" }) {
				for (WebElement e : driver.findElements(By.xpath("//*[text()='" + tab + "']"))) {
					if (e.isDisplayed()) { e.click(); break; }
				}
				Thread.sleep(1500);
				shot(driver, "/tmp/x6-" + tab + ".png");
			}
		} finally {
			driver.quit();
		}
	}

	static void shot(WebDriver driver, String path) throws Exception {
		Files.write(new File(path).toPath(), ((TakesScreenshot) driver).getScreenshotAs(OutputType.BYTES));
	}
}
