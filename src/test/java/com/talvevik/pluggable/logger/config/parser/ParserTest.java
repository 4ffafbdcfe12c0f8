package com.talvevik.pluggable.logger.config.parser;

import static org.junit.jupiter.api.Assertions.*;

import com.talvevik.pluggable.logger.alarms.ApplicationAlarmContext;
import com.talvevik.pluggable.logger.config.model.AppLogConfig;

import java.io.File;

import org.junit.jupiter.api.Test;

class ParserTest {

	@Test
	void logConfigIsParsedAndReadBackFromItsXML() throws Exception {
		final AppLogConfig config = (AppLogConfig) new LoggerConfigSAXParser().parse(new File("conf/LoggerConfiguration.xml"));
		assertEquals(2, config.getLeastLogLevel());
		assertEquals(0, config.getPluggableConnectors().getFallBackLogLevel());
		assertEquals("Critical", config.getLogProperties().getEventSeverity((byte) 4).getSeverityName());
		assertEquals("com.talvevik.pluggable.logger.api.StandardOutputConnector", config.getPluggableConnectors().getDefaultConnector().getClassName());

		final String xml = config.toXMLString();
		final AppLogConfig again = (AppLogConfig) new LoggerConfigSAXParser().parse(xml);
		assertEquals(2, again.getLeastLogLevel());
		assertEquals(xml, again.toXMLString());
	}

	@Test
	void frameworkAlarmsRoundTripValidates() throws Exception {
		final AppAlarmSAXParser<ApplicationAlarmContext> parser = new AppAlarmSAXParser<>(new ApplicationAlarmContext());
		final String input = parser.parseFile("conf/ApplicationFrameworkAlarms.xml").toFrameworkXMLString();
		assertTrue(parser.validateAlarms());
		assertEquals(input.length(), parser.parse(input).toFrameworkXMLString().length());
		assertTrue(parser.validateAlarms());
	}

	@Test
	void badInputIsReportedAsSAXParserException() {
		assertThrows(SAXParserException.class, () -> new LoggerConfigSAXParser().parse("<AppLogConfig>"));
		assertThrows(SAXParserException.class, () -> new LoggerConfigSAXParser().parseFile("conf/NoSuchFile.xml"));
	}
}
