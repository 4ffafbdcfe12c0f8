package com.talvevik.pluggable.examples;

import com.talvevik.pluggable.logger.alarms.ApplicationAlarmContext;
import com.talvevik.pluggable.logger.api.AlarmManager;
import com.talvevik.pluggable.logger.config.parser.AppAlarmSAXParser;
import com.talvevik.pluggable.logger.config.parser.SAXParserException;

import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.util.Date;

/**
 * AppAlarmParserTest.java
 *
 */
public class AppAlarmParserTest 
{
	/**
	 * Only generateAndBackupAlarms runs from main.
	 */
	public static void main(String args[]) throws Exception
	{		
		String filePath = (args.length > 0) ? args[0] : "/Users/devuser/CloudDrive/My_WorkSpace/TestEnv6";
		generateAndBackupAlarms(filePath);
	}
	
	/**
	 * Parse and Print Alarms 
	 * @param _filePath
	 */
	public static void generateAndPrintAlarms(String _filePath)
	{
		// Heap usage is printed to stderr before loading so later readings have a baseline.
		System.out.println(new Date() + "|Alarm Parser Example: Generate and Print Alarms......");				
		MemoryMXBean mBean = ManagementFactory.getMemoryMXBean();
		System.err.println(new Date() + "|App Alarm Records  ...............");		
		System.err.println(new Date() + "|Memory Usage = " + mBean.getHeapMemoryUsage());
		System.err.println(new Date() + "|-------------------------------------------------------------------");

		AlarmManager alarmMgr = new AlarmManager(_filePath);
		// Each call returns the manager, so files are loaded, app alarms generated, then all
		// alarms printed, in that order.
		alarmMgr.loadAlarmFiles().generateAppSpecificAlarms().printAllAlarms(System.out);
	}
	
	public static void loadAlarmsMultipleTimes(String _filePath)
	{
		System.out.println(new Date() + "|Alarm Parser Example: Load Alarms Multiple Times...");				
		MemoryMXBean mBean = ManagementFactory.getMemoryMXBean();
		System.err.println(new Date() + "|App Alarm Records  ...............");		
		System.err.println(new Date() + "|Memory Usage = " + mBean.getHeapMemoryUsage());
		System.err.println(new Date() + "|-------------------------------------------------------------------");

		AlarmManager alarmMgr = new AlarmManager(_filePath);
		// Loads the alarm files once and keeps nothing; only the heap reading before it is
		// printed.
		alarmMgr.loadAlarmFiles();
	}
	
	public static void generateAndBackupAlarms(String _filePath) throws Exception
	{
		System.out.println(new Date() + "|Alarm Parser Example: Generate and Backup Alarms");				
		MemoryMXBean mBean = ManagementFactory.getMemoryMXBean();
		System.err.println(new Date() + "|App Alarm Records  ...............");		
		System.err.println(new Date() + "|Memory Usage = " + mBean.getHeapMemoryUsage());
		System.err.println(new Date() + "|-------------------------------------------------------------------");

		AlarmManager alarmMgr = new AlarmManager(_filePath);
		// Same chain as generateAndPrintAlarms, but the result is written as XML instead of
		// printed.
		alarmMgr.loadAlarmFiles().generateAppSpecificAlarms().writeAllAlarmsXML();
	}
	
	/**
	 * Create the Application Alarm Definition File 
	 * @param _fileName
	 */
	public static void createAppAlarmDataFile(PrintStream _out, String _fileName)
	{
		System.out.println(new Date() + "|Alarm Parser Example: Create App Alarms Data File");				
		MemoryMXBean mBean = ManagementFactory.getMemoryMXBean();
		System.err.println("App Alarm Records  ...............");		
		System.err.println("Memory Usage BP:1 = " + mBean.getHeapMemoryUsage());
		System.err.println("------------------------------------------------------------------------------");
		// The parser is built around this context; it also stays the fallback if parsing fails.
		ApplicationAlarmContext alarmContext = new ApplicationAlarmContext();
		
		//
		// Define the XML Parser 
		// Inject the Application Alarm Context into the Parser
		//
		AppAlarmSAXParser<ApplicationAlarmContext> parser = new AppAlarmSAXParser<>(alarmContext);
		try 
		{
			//
			// Load and Parse the system Alarm XML File
			// 
			 alarmContext = parser.parseFile(_fileName);
		} 
		catch (SAXParserException e) 
		{
			// The exception is only printed; the method carries on.
			e.printStackTrace();
		}
		System.err.println("Alarm Stats = " + alarmContext.getAlarmStats());
		System.err.println("------------------------------------------------------------------------------");
		alarmContext.printAllAlarms(_out);
	}
	
	/**
	 * Method to Test the Alarm Parsers 
	 * Parse System Alarm File and generate Output XML File
	 * Parse Application Alarm File and generate Output XML File 
	 * Check for the File Length and Alarm Counts 
	 * 
	 * @param _fileName Input Parameter: Input File Name 
	 * @throws InterruptedException 
	 */
	public static void testAlarmParser(String _fileName) throws InterruptedException
	{
		System.out.println(new Date() + "|Alarm Parser Example: Test Alarm Parser");				
		MemoryMXBean mBean = ManagementFactory.getMemoryMXBean();

		System.out.println("App Alarm Test Suite ...............");		
		System.out.println("Memory Usage BP:1 = " + mBean.getHeapMemoryUsage());
		System.out.println("------------------------------------------------------------------------------");
		System.out.println("Parse the output from AppAlarm XML File..... ");
		
		ApplicationAlarmContext inputContext = new ApplicationAlarmContext();
		
		//
		// Define the XML Parser 
		// Inject the Application Alarm Context into the Parser
		//
		AppAlarmSAXParser<ApplicationAlarmContext> parser = new AppAlarmSAXParser<>(inputContext);
		try 
		{
			//
			// Load and Parse the system Alarm XML File
			// 
			 inputContext = parser.parseFile(_fileName);
		} 
		catch (SAXParserException e) 
		{
			e.printStackTrace();
		}
		System.out.println("Memory Usage AP:2 = " + mBean.getHeapMemoryUsage());

		// This XML string is the input to the second parse, and its length is the reference for
		// the final check.
		String xmlInput = inputContext.toFrameworkXMLString();
		
		int xmlInputLength = xmlInput.length();
		
		// Validate the System Alarms 
		boolean inputValid = parser.validateAlarms();
		String  inputStats = inputContext.getAlarmStats();
		// Stats and XML are captured first, so dropping the reference lets the next heap reading
		// show what was released.
		inputContext = null; // Make it eligible for GC
		System.out.println("Memory Usage AX:3 = " + mBean.getHeapMemoryUsage() + "\n");
		
		//
		// Read the App Alarms file Generated in Step 1 
		//
		System.out.println("Parse the output from AppAlarm Object File .....");
		// Fallback context if the second parse fails.
		ApplicationAlarmContext outputContext = new ApplicationAlarmContext();
		try 
		{
			// Pass the XML String directly for Parsing 
			outputContext = parser.parse(xmlInput);
		} 
		catch (SAXParserException e) 
		{
			e.printStackTrace();
		}

		System.out.println("Memory Usage AP:4 = " + mBean.getHeapMemoryUsage());

		// GEnerate the XML String which will be written to the Disk
		xmlInput = outputContext.toFrameworkXMLString();
		int xmlOutputLength = xmlInput.length();
		
		// Validate the System Alarms 
		boolean outputValid = parser.validateAlarms();
		String  outputStats = outputContext.getAlarmStats();
		outputContext = null; // Make it eligible for GC
		System.out.println("Memory Usage AX:5 = " + mBean.getHeapMemoryUsage());

		System.out.println("==============================================================================");
		System.out.println("==============================================================================");
		System.out.println("Input  XML   Length\t= " + xmlInputLength);
		System.out.println("Output XML   Length\t= " + xmlOutputLength);
		System.out.println("Input  Total Context\t= " + inputStats);
		System.out.println("Output Total Context\t= " + outputStats);
		System.out.println("------------------------------------------------------------------------------");

		// Comparison
		if(xmlInputLength == xmlOutputLength && inputValid && outputValid)
			System.out.println("Serialization & De-Serialization of XML file with validations: Passed!!!");
		else 
			System.out.println("Serialization & De-Serialization of XML file with validations: FAILED!!!");

		System.out.println("==============================================================================");
	
		inputContext = null;
		outputContext = null;

		// System.gc is only a request; the 10 second sleep gives the collector time before the
		// last heap reading.
		System.gc();
		
		Thread.sleep(10000);
		System.out.println("Memory Usage GC:6 = " + mBean.getHeapMemoryUsage());
		System.out.println("==============================================================================");
	}
}
