/*
 * Tests the SAX parsers for the logger configuration and alarm files: reading the shipped files,
 * writing them back to XML or JSON, parsing that output again, and reporting bad input.
 */
package com.talvevik.pluggable.logger.config.parser;

import static org.junit.jupiter.api.Assertions.*;

import com.talvevik.pluggable.logger.alarms.ApplicationAlarmContext;
import com.talvevik.pluggable.logger.config.model.AppLogConfig;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ParserTest {

	@Test
	void logConfigIsParsedAndReadBackFromItsXML() throws Exception {
		final AppLogConfig config = new LoggerConfigSAXParser().parse(new File("conf/LoggerConfiguration.xml"));
		// The shipped file gives least level 2, fallback level 0, severity 4 named Critical and
		// standard output as the default connector.
		assertEquals(2, config.getLeastLogLevel());
		assertEquals(0, config.getPluggableConnectors().getFallBackLogLevel());
		assertEquals("Critical", config.getLogProperties().getEventSeverity((byte) 4).getSeverityName());
		assertEquals("com.talvevik.pluggable.logger.api.StandardOutputConnector", config.getPluggableConnectors().getDefaultConnector().getClassName());

		final String xml = config.toXMLString();
		final AppLogConfig again = new LoggerConfigSAXParser().parse(xml);
		assertEquals(2, again.getLeastLogLevel());
		// Writing the parsed config and parsing it again gives the same XML text.
		assertEquals(xml, again.toXMLString());
	}

	@Test
	void enabledConnectorsSortFirstAndPropertyValuesReadBack() throws Exception {
		// Written as XML text, so the parser turns the entities back into &, < and >.
		final String value = "C:\\logs?a=1&amp;b=&lt;\"2\"&gt;";
		// Fills the empty connector and attribute maps with a url value and puts a disabled
		// connector with level 0 ahead of cid 1.
		final String xml = Files.readString(Path.of("conf/LoggerConfiguration.xml"))
				.replace("<map>\n\t\t\t\t</map>", "<map><pluggable.connector.property name=\"url\">" + value + "</pluggable.connector.property></map>")
				.replace("<map>\n\t\t\t</map>", "<map><attribute name=\"url\">" + value + "</attribute></map>")
				.replace("<connector cid=\"1\"", "<connector cid=\"2\" logLevel=\"0\"><connector.name enable=\"false\">Off</connector.name></connector><connector cid=\"1\"");
		final AppLogConfig config = new LoggerConfigSAXParser().parse(xml);
		// The disabled connector's level 0 is not the least level of the enabled ones.
		assertEquals(2, config.getLeastLogLevel());
		// In JSON the backslash is doubled and the quotes escaped, while &, < and > stay plain.
		assertTrue(config.toJSONString().contains("\"url\":\"C:\\\\logs?a=1&b=<\\\"2\\\">\""), config.toJSONString());

		final AppLogConfig again = new LoggerConfigSAXParser().parse(config.toXMLString());
		assertEquals("C:\\logs?a=1&b=<\"2\">", again.getPluggableConnectors().getDefaultConnector().getProperty("url"));
		// The value survives escaping on write and unescaping on read, both on the default
		// connector and on the first enabled one.
		assertEquals("C:\\logs?a=1&b=<\"2\">", again.enabledConnectors().get(0).getProperty("url"));
	}

	@Test
	void alarmsWithoutContextTypeTakeTheirBoundedContexts() throws Exception {
		// Removes one contextType attribute, so that alarm must take its type from its bounded
		// context.
		final String xml = Files.readString(Path.of("conf/ApplicationFrameworkAlarms.xml")).replace("-1, -1\" contextType=\"0\"", "-1, -1\"");
		final ApplicationAlarmContext context = new AppAlarmSAXParser<ApplicationAlarmContext>(new ApplicationAlarmContext()).parse(xml);
		assertTrue(context.lookup("ABSUM323951200").isSystemAlarm());
	}

	@Test
	void frameworkAlarmsRoundTripValidates() throws Exception {
		final AppAlarmSAXParser<ApplicationAlarmContext> parser = new AppAlarmSAXParser<>(new ApplicationAlarmContext());
		final String input = parser.parseFile("conf/ApplicationFrameworkAlarms.xml").toFrameworkXMLString();
		assertTrue(parser.validateAlarms());
		// The parser is reused: a second parse of its own output gives XML of the same length and
		// still validates.
		assertEquals(input.length(), parser.parse(input).toFrameworkXMLString().length());
		assertTrue(parser.validateAlarms());
	}

	@Test
	void badInputIsReportedAsSAXParserException() {
		// An unclosed element and a missing file both surface as SAXParserException.
		assertThrows(SAXParserException.class, () -> new LoggerConfigSAXParser().parse("<AppLogConfig>"));
		assertThrows(SAXParserException.class, () -> new LoggerConfigSAXParser().parseFile("conf/NoSuchFile.xml"));
	}
}
