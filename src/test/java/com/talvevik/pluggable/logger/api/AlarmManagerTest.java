/*
 * Tests AlarmManager end to end on a copy of the shipped conf/ files in a temporary folder:
 * loading from a folder or from XML strings, printing, lookups by id, placement and exception
 * class, and writing files back, which each leave a backup and raise the version read on the next
 * load.
 */
package com.talvevik.pluggable.logger.api;

import static org.junit.jupiter.api.Assertions.*;

import com.talvevik.pluggable.TestConf;
import com.talvevik.pluggable.logger.alarms.AppAlarm;
import com.talvevik.pluggable.logger.alarms.AppDomain;
import com.talvevik.pluggable.logger.alarms.ApplicationAlarmContext;
import com.talvevik.pluggable.logger.alarms.BoundedContext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AlarmManagerTest {

	/**
	 * Class name that web service alarms map to in the exception lookup.
	 */
	private static final String BAD_REQUEST = "com.talvevik.pluggable.exception.layers.ws.WebServiceBadRequestException";

	@TempDir
	Path dir;

	@Test
	void loadsFromFolderAndStringsGeneratesAndPrints() throws Exception {
		// Both calls return the manager, so they chain; isValid is checked on the result.
		final AlarmManager manager = new AlarmManager(TestConf.copy(dir)).loadAlarmFiles().generateAppSpecificAlarms();
		assertTrue(manager.isValid());
		final ByteArrayOutputStream buf = new ByteArrayOutputStream();
		manager.printAllAlarms(new PrintStream(buf, true));
		final String out = buf.toString();
		assertTrue(out.contains("|ABSAA124900200|User logged in.|The user was authenticated."), out);
		assertTrue(out.contains("|TPLWS123100200|"), out);
		assertTrue(out.contains("|ISMVE134101400|Web service bad request.|"), out);
		// The header and its blank line, then the 16 alarms.
		assertEquals(18, out.lines().count());

		final String fw = Files.readString(dir.resolve("ApplicationFrameworkAlarms.xml"));
		// The application file is read as lines joined with no separator, so the parser gets it on
		// a single line.
		final String app = String.join("", Files.readAllLines(dir.resolve("ApplicationAlarms.xml")));
		// With a null folder the manager reads the two XML strings instead of files.
		final AlarmManager fromXml = new AlarmManager(null, fw, app).loadAlarmFiles();
		assertEquals("Query %s failed: %s.", fromXml.getAlarmMap().lookupAlarm("DVIQE254900500").getMessage());
		// Domain TD of bounded context TBC holds three alarms in the shipped file.
		assertEquals(3, fromXml.getAlarmContext().getAppBoundedContextById("TBC").getDomain("TD").size());
	}

	@Test
	void lookupsHitAndMiss() throws Exception {
		final ApplicationAlarmContext context = new AlarmManager(TestConf.copy(dir)).loadAlarmFiles().getAlarmContext();
		// Only the last argument differs between these two calls: 200 matches the template alarm,
		// 201 finds nothing.
		assertEquals("[TPLWS123100200]", context.getTemplateAlarmForWebService(100, (byte) 2, (byte) 3, 200).toString());
		assertTrue(context.getTemplateAlarmForWebService(100, (byte) 2, (byte) 3, 201).isEmpty());
		// For the same context and domain, 6 as the third argument finds one alarm and 5 finds
		// none.
		assertEquals("[ORGLM343900500]", context.getAlarmsByPlacement("ORG", "LM", 6, (byte) 0).toString());
		assertTrue(context.getAlarmsByPlacement("ORG", "LM", 5, (byte) 0).isEmpty());

		assertEquals("Password changed for user %s.", context.lookup("ABSUM323951200").getMessage());
		// An unknown id still returns an alarm, which keeps that id but carries the generic
		// success message.
		final AppAlarm unknown = context.lookup("ABSUM323951201");
		assertEquals("ABSUM323951201", unknown.getAlarmID());
		assertEquals("User Action Succeeded!", unknown.getMessage());
		// A fatal alarm raises its own copy of the default priorities, not the shared array.
		assertEquals(5, context.lookup("ABSUM353951501").getConnectorLogPriority((byte) 1));
		assertArrayEquals(new byte[] {4, 5, -1, -1}, AppDomain.DEFAULT_LOG_PRIORITIES);

		final AlarmExceptionLookup exceptions = context.getAlarmExceptionMap();
		// The exception lookup maps a bounded context, domain and exception class to an alarm,
		// including classes such as java.lang.SecurityException.
		assertEquals("ISMVE134101400", exceptions.lookupAlarm("ISM", "VE", BAD_REQUEST).getAlarmID());
		assertEquals("ISMVE342151409", exceptions.lookupAlarm("ISM", "VE", "javax.persistence.EntityExistsException").getAlarmID());
		assertEquals("ABSAA144910401", exceptions.lookupAlarm("ABS", "AA", "java.lang.SecurityException").getAlarmID());
		// Template alarms are kept out of the exception lookup.
		assertEquals("TPLWS144999500", exceptions.lookupAlarm("TPL", "WS", BAD_REQUEST).getAlarmID());
		// A class with no alarm falls back to a catch-all alarm that records the class as its root
		// exception.
		final AppAlarm missing = exceptions.lookupAlarm("ABS", "AA", (byte) 1, (byte) 5, "x.MissingException");
		assertEquals("ABSAA145999500", missing.getAlarmID());
		assertEquals("com.talvevik.pluggable.exception.core.BaseWebServiceException", missing.getExceptionClass());
		assertEquals("x.MissingException", missing.getRootException());
	}

	@Test
	void customAlarmInANewBoundedContextIsSavedAndReadBack() throws Exception {
		// Adds ISM, which the shipped files already hold, with a new IV domain and a custom alarm
		// that has an exception and a root exception class.
		final String path = TestConf.copy(dir);
		final AlarmManager manager = new AlarmManager(path).loadAlarmFiles();
		final BoundedContext context = manager.getAlarmContext().addBoundedContext("Inventory System Management", "ISM");
		final AppDomain inventory = context.createAppDomain("Inventory", "IV", true, (byte) 2, AppDomain.DEFAULT_LOG_PRIORITIES);
		final AppAlarm alarm = inventory.createCustomAppLogAlarm(333, (byte) 4, (byte) 2, "Custom Mesg", "Custom Diag", "Custom Solution", 500, (byte) 7, 5);
		alarm.setExceptionClass("com.abc.CustomException");
		alarm.setRootExceptionClass("java.io.FileNotFoundException");
		inventory.addLogAlarm(alarm);
		// The expected XML and JSON fragments pin the written form of the new alarm and its
		// context.
		assertTrue(alarm.toXMLString().contains("<AppAlarm id=\"ISMIV247333500\"  context=\"333\""));
		assertTrue(alarm.toJSONString().contains("\"contextType\": -2"));
		assertTrue(context.toJSONString().contains("\"domainId\": \"IV\""));
		// Writing the application alarms leaves a backup, so two files start with
		// ApplicationAlarms.
		manager.createAppAlarmsConfigFile();
		assertEquals(2, TestConf.count(dir, "ApplicationAlarms."));

		final AlarmManager again = new AlarmManager(path).loadAlarmFiles();
		final AppDomain read = again.getAlarmContext().getAppBoundedContextById("ISM").getDomain("IV");
		// Read back, the IV domain keeps its trace flag and holds four alarms with one custom
		// exception alarm, and ISM still has its shipped VE domain.
		assertTrue(read.isTraceEnabled());
		assertEquals(4, read.size());
		assertEquals(1, read.createCustomExceptionAlarmList().size());
		assertNotNull(again.getAlarmContext().getAppBoundedContextById("ISM").getDomain("VE"));
		// The root exception class is what the reloaded exception lookup matches for the custom
		// alarm.
		assertEquals("ISMIV247333500", again.getAlarmExceptionMap().lookupAlarm("ISM", "IV", "java.io.FileNotFoundException").getAlarmID());
	}

	@Test
	void writeAllAlarmsRaisesBothVersions() throws Exception {
		final String path = TestConf.copy(dir);
		// Writing both files raises each version to 2, as the next load shows.
		new AlarmManager(path).loadAlarmFiles().generateAppSpecificAlarms().writeAllAlarmsXML();
		final ApplicationAlarmContext read = new AlarmManager(path).loadAlarmFiles().getAlarmContext();
		assertEquals(2, read.getFrameworkAlarmVersion());
		assertEquals(2, read.getAppAlarmVersion());
		assertEquals(2, TestConf.count(dir, "ApplicationFrameworkAlarms."));
		// Seven system alarms are counted after the generated alarms are written and reloaded.
		assertEquals(7, read.totalSystemAlarms());
		// A file that can't be written is reported, not taken as saved.
		assertFalse(new AlarmConfigManager(dir.resolve("no-such-folder").toString()).writeAppAlarmXML(read));
	}
}
