/*
 * Tests LogManagerFactory and LogManager on copies of the shipped conf/ files, edited per test:
 * logging by level and alarm id to standard output, a file connector, falling back when the
 * default connector cannot be loaded or started, the scheduled reload of the configuration, and
 * writing the configuration back.
 */
package com.talvevik.pluggable.logger.api;

import static org.junit.jupiter.api.Assertions.*;

import com.talvevik.pluggable.TestConf;
import com.talvevik.pluggable.logger.alarms.AppAlarm;
import com.talvevik.pluggable.logger.event.AppLogEvent;
import com.talvevik.pluggable.logger.event.RequestHeaderBean;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogManagerTest {

	private static final String LOG = "LoggerConfiguration.xml";
	/**
	 * Matched text must appear exactly in the shipped file, since TestConf.edit throws when it
	 * does not.
	 */
	private static final String FALLBACK = "<fallBackLogLevel>0</fallBackLogLevel>";
	/**
	 * User info and ids shared by the alarm log calls; the name, address:port and the two
	 * coordinates appear in the logged line.
	 */
	private static final RequestHeaderBean USER = new RequestHeaderBean(
			new RuntimeLogUserInfoBean("CUSTOMER1", "John Doe", "192.168.1.102", 80, 18.5, 73.8), "SESSION-ID", "REQUEST-ID");

	@TempDir
	Path dir;

	private static final String FILE_CONNECTOR = "com.talvevik.pluggable.logger.api.StandardFileConnector";

	/**
	 * Adds an enabled default connector of class _class writing under _output (the config folder
	 * when null), so the shipped one stays only the fallback.
	 */
	private String defaultConnector(final String _class, final String _output) throws Exception {
		final String path = TestConf.copy(dir);
		// Drops isDefault from the shipped fallback connector, then appends a new default
		// connector before the closing tag.
		TestConf.edit(dir, LOG, "fallBack=\"true\" isDefault=\"true\">", "fallBack=\"true\">");
		TestConf.edit(dir, LOG, "</pluggableConnectors>",
				"<pluggableConnector enable=\"true\" isDefault=\"true\"><pluggableConnector.name>File</pluggableConnector.name>"
				+ "<pluggableConnector.className>" + _class + "</pluggableConnector.className>"
				+ "<map><pluggable.connector.property name=\"output.path\">" + (_output != null ? _output : path) + "</pluggable.connector.property></map>"
				+ "</pluggableConnector></pluggableConnectors>");
		return path;
	}

	@Test
	void factoryBuildsManagersThatLogLevelsAndAlarms() throws Exception {
		final String path = TestConf.copy(dir);
		// Managers are made by id: a chosen id, a multi manager, and the default one that
		// getInstance() with no id returns.
		final String named = LogManagerFactory.createLogManager(path, "named-manager");
		assertEquals("named-manager", LogManagerFactory.getInstance(named).getLogManagerId());
		final LogManager byId = LogManagerFactory.getInstance(LogManagerFactory.createMultiLogManager(path));
		final String defaultId = LogManagerFactory.createLogManager(path);
		final LogManager log = LogManagerFactory.getInstance();
		assertEquals(defaultId, log.getLogManagerId());
		assertNotEquals(byId, log);
		// An id that was never created throws.
		assertThrows(RuntimeException.class, () -> LogManagerFactory.getInstance("no-such-manager"));

		String out = TestConf.stdout(() -> {
			log.out.trace("T-msg"); log.out.debug("D-msg"); log.out.info("I-msg");
			log.out.warning("W-msg"); log.out.critical("C-msg"); log.out.fatal("F-msg");
			log.out.println("ORGCM322900200", USER, "Cls", "run", "Susan John");
			log.out.println("XYZAB254900500", USER, "Cls", "run");
		});
		// Each plain call logs with its severity number, 0 for trace up to 5 for fatal.
		for (String line : new String[] {"|0|T-msg", "|1|D-msg", "|2|I-msg", "|3|W-msg", "|4|C-msg", "|5|F-msg"}) {
			assertTrue(out.contains(line), line);
		}
		// The alarm's message gets "Susan John" as its parameter; an id with no alarm is still
		// logged, with the generic failure text.
		assertTrue(out.contains("|ORGCM322900200|John Doe|192.168.1.102:80|18.5/73.8|Contact Susan John saved.|"), out);
		assertTrue(out.contains("|SESSION-ID|REQUEST-ID|Cls|run|"), out);
		assertTrue(out.contains("|XYZAB254900500|John Doe|"), out);
		assertTrue(out.contains("User Action FAILED!"), out);

		// A higher fall back level, read again from the file, drops the lower plain messages.
		TestConf.edit(dir, LOG, FALLBACK, "<fallBackLogLevel>3</fallBackLogLevel>");
		// reInitialize reads the edited file again into the running manager.
		log.reInitialize();
		out = TestConf.stdout(() -> { log.out.info("I-msg"); log.out.warning("W-msg"); });
		assertFalse(out.contains("I-msg"));
		assertTrue(out.contains("|3|W-msg"));
	}

	@Test
	void fileConnectorWritesUnderItsOutputPath() throws Exception {
		// With a null output the file connector writes into the config folder itself.
		final String path = defaultConnector(FILE_CONNECTOR, null);
		final LogManager log = LogManagerFactory.getInstance(LogManagerFactory.createLogManager(path, "file-manager"));
		assertInstanceOf(StandardFileConnector.class, log.out);
		log.out.println("DVIQE254900500", USER, "Cls", "run", "Q1", "Q2");
		log.out.warning("W-msg");
		// The log file is read only after shutdown.
		log.shutdown();
		final String text = Files.readString(dir.resolve("appLogsMessages.txt"));
		assertTrue(text.contains("|DVIQE254900500|John Doe|"), text);
		assertTrue(text.contains("Query Q1 failed: Q2."), text);
		assertTrue(text.contains("|3|W-msg"), text);
	}

	@Test
	void fallBackConnectorTakesOverAMissingDefaultClass() throws Exception {
		// An unknown connector class leaves the fallback standard output connector in place.
		final String path = defaultConnector("com.talvevik.pluggable.logger.api.NoSuchConnector", null);
		final LogManager log = LogManagerFactory.getInstance(LogManagerFactory.createLogManager(path, "missing-manager"));
		assertInstanceOf(StandardOutputConnector.class, log.out);
	}

	@Test
	void fallBackConnectorIsSetUpWhenTheDefaultFailsToInitialize() throws Exception {
		// Output to a missing folder makes the file connector fail to start, so the fallback
		// connector logs instead.
		final String path = defaultConnector(FILE_CONNECTOR, dir.resolve("no-such-folder").toString());
		final LogManager log = LogManagerFactory.getInstance(LogManagerFactory.createLogManager(path, "failing-manager"));
		assertInstanceOf(StandardOutputConnector.class, log.out);
		assertTrue(TestConf.stdout(() -> log.out.warning("W-msg")).contains("|3|W-msg"));
	}

	@Test
	void eventWithoutUserInfoLeavesTheCustomerIdEmpty() {
		final AppLogEvent event = new AppLogEvent(AppAlarm.parseAlarmId("XYZAB254900500"), null);
		// With null user info the line ends in an empty customer id, after the default class and
		// method names.
		assertTrue(event.createEventWithCustomerId().endsWith("|No-Class|No-Method||"), event.createEventWithCustomerId());
	}

	@Test
	void schedulerReadsTheChangedConfigUntilShutdown() throws Exception {
		final String path = TestConf.copy(dir);
		// Turns the scheduler on with a one second delay so the reload can be seen within the
		// test.
		TestConf.edit(dir, LOG, "enableScheduler=\"false\" timeUnit=\"Minutes\" delay=\"30\"",
				"enableScheduler=\"true\" timeUnit=\"Seconds\" delay=\"1\"");
		final LogManager log = LogManagerFactory.getInstance(LogManagerFactory.createLogManager(path, "scheduled-manager"));
		assertEquals(0, log.getLoggerFallBackSeverity());
		TestConf.edit(dir, LOG, FALLBACK, "<fallBackLogLevel>4</fallBackLogLevel>");
		// Polls every 100 ms for up to about 10 seconds until the reload picks up level 4.
		for (int x = 0; x < 100 && log.getLoggerFallBackSeverity() != 4; x++) {
			Thread.sleep(100);
		}
		assertEquals(4, log.getLoggerFallBackSeverity());

		log.shutdown();
		Thread.sleep(300); // lets a reload already running end before the file changes again
		// After shutdown the change to 5 is never read, though the wait spans more than two
		// delays.
		TestConf.edit(dir, LOG, "<fallBackLogLevel>4</fallBackLogLevel>", "<fallBackLogLevel>5</fallBackLogLevel>");
		Thread.sleep(2500);
		assertEquals(4, log.getLoggerFallBackSeverity());
	}

	@Test
	void writeLogConfigReportsTheWriteAndKeepsABackup() throws Exception {
		// "_xml" in the folder's name is no part of the extension the backup name replaces.
		final Path conf = Files.createDirectory(dir.resolve("conf_xml"));
		final LogManager log = LogManagerFactory.getInstance(LogManagerFactory.createLogManager(TestConf.copy(conf), "writer-manager"));
		assertTrue(log.writeLogConfig());
		// The written file and its backup both start with LoggerConfiguration.
		assertEquals(2, TestConf.count(conf, "LoggerConfiguration."));
	}
}
