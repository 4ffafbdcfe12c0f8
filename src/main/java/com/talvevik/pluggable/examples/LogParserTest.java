/*
 * Parses a logger configuration XML file with LoggerConfigSAXParser, then prints its least log
 * level and its XML form. main joins a folder, by default one ending in a slash, with the fixed
 * name LoggerConfiguration.xml.
 */
package com.talvevik.pluggable.examples;

import com.talvevik.pluggable.logger.config.model.AppLogConfig;
import com.talvevik.pluggable.logger.config.parser.LoggerConfigSAXParser;
import com.talvevik.pluggable.logger.config.parser.SAXParserException;

import java.io.File;

/**
 * LogParserTest.java
 *
 */
public class LogParserTest 
{
	public static void main(String[] args) throws SAXParserException {
		String filePath = (args.length > 0) ? args[0] : "/Users/devuser/CloudDrive/My_WorkSpace/TestEnv6/";
		String fileName = "LoggerConfiguration.xml";
		testParser(filePath, fileName);
	}
	public static void testParser(String _filePath, String _fileName) throws SAXParserException 
	{
		LoggerConfigSAXParser parser = new LoggerConfigSAXParser();
		// The path is built by plain string concatenation, so _filePath must end with a separator.
		AppLogConfig appConfig = parser.parse(new File(_filePath + _fileName));
		System.out.println("Least Log Level = " + appConfig.sortConnectors().getLeastLogLevel() + "\n");
		System.out.println(appConfig.toXMLString());
		System.out.println("");
	}
}
