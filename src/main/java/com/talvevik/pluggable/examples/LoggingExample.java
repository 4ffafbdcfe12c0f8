/*
 * Builds a LogManager from a folder of logger and alarm configuration and sends plain and
 * alarm-coded messages through it. The constructor registers a multi-log manager with
 * LogManagerFactory and keeps the instance fetched by the returned id. Every other method uses
 * that instance. runTests and runTests2 each log one message per severity through Log.out, send
 * alarm ids with a request header and message arguments, then call writeLogConfig. Both return
 * this, so calls can be chained.
 */
package com.talvevik.pluggable.examples;

import com.talvevik.pluggable.logger.api.LogManager;
import com.talvevik.pluggable.logger.api.LogManagerFactory;
import com.talvevik.pluggable.logger.api.RuntimeLogUserInfoBean;
import com.talvevik.pluggable.logger.api.SpartanLoggerException;
import com.talvevik.pluggable.logger.event.RequestHeaderBean;

import java.util.Date;

/**
 * LoggingExample.java
 *
 */
public class LoggingExample
{
	/**
	 * Manager fetched from LogManagerFactory in the constructor; every method of the class goes
	 * through it.
	 */
	private LogManager Log; 
	
	/**
	 * Logging Example 
	 * 
	 * @param _filePath Input Parameter: File Path for App Loggers and Alarms 
	 * @throws SpartanLoggerException 
	 */	
	public LoggingExample(String _filePath) throws SpartanLoggerException
	{
		// createMultiLogManager returns an id, not the manager, so the instance is then fetched
		// from the factory by that id.
		String logManagerId = LogManagerFactory.createMultiLogManager(_filePath);
		this.Log = LogManagerFactory.getInstance(logManagerId);
	}

	public static void main(String[] args) throws SpartanLoggerException 
	{
		String filePath = (args.length > 0) ? args[0] : "/Users/devuser/CloudDrive/My_WorkSpace/TestEnv6";
		
		LoggingExample example = new LoggingExample(filePath);
		
		example.runTests();
	}
	
	public String alarmStats()
	{
		return Log.alarmContainerStats();
	}
	
	public byte fallBackSeverity()
	{
		return Log.getLoggerFallBackSeverity();
	}
	
	public LogManager log() 
	{
		return Log;
	}
	
	public LoggingExample runTests()
	{
		Log.getLogConfig();
		
		System.out.println("\n--------------------------------------------------------------------------------------");
		System.out.println(new Date() + "Logging Example|Print Messages ...... ()><()><()><()");
		Log.out.trace("This is a Trace message");
		Log.out.debug("This is a Debug message");
		Log.out.info("This is a Info message");
		Log.out.warning("This is a Warning message");
		Log.out.critical("This is a Critical message");
		Log.out.fatal("This is a Fatal message");

		// The header wraps the user info together with a session id and a request id. The same
		// header is passed to every alarm call below.
		RequestHeaderBean userInfo = new RequestHeaderBean(new RuntimeLogUserInfoBean("CUSTOMER1", "John Doe", 
				"192.168.1.102", 80, 18.560937, 73.813741), "SESSION-ID", "REQUEST-ID");
		
		System.out.println(new Date() + "Logging Example|Print Alarms ...... ()><()><()><()");
		// Each println takes an alarm id, the header, a class name and a method name, followed by
		// zero or more message arguments. The calls here pass none, one or two.
		Log.out.println("ABSAA124900200", userInfo, "LoggingExample", "main");
		Log.out.println("ABSUM323951200", userInfo, "LoggingExample", "main", "abcdef");
		Log.out.println("ORGCM322900200", userInfo, "LoggingExample", "main", "Susan John");
		Log.out.println("DVIQE224900100", userInfo, "LoggingExample", "main", "QID1597", "SomeQuery");
		Log.out.println("DVIQE254900500", userInfo, "LoggingExample", "main", "QID610", "SomeQuery2");
		Log.out.println("ORGLM343900500", userInfo, "LoggingExample", "main", "Duplicate Entry");
		
		System.out.println("--------------------------------------------------------------------------------------\n");
		try 
		{
			// Any exception from writing the configuration is printed and swallowed, so runTests
			// still returns this.
			Log.writeLogConfig();
		} catch (Exception e) 
		{
			e.printStackTrace();
		} 
		System.out.println("--------------------------------------------------------------------------------------\n");
		return this;
	}
	
	public LoggingExample runTests2()
	{
		Log.getLogConfig();
		
		Log.out.trace("This is a Trace message (RT2) ");
		Log.out.debug("This is a Debug message (RT2) ");
		Log.out.info("This is a Info message (RT2) ");
		Log.out.warning("This is a Warning message (RT2) ");
		Log.out.critical("This is a Critical message (RT2) ");
		Log.out.fatal("This is a Fatal message (RT2) ");
		
		RequestHeaderBean userInfo = new RequestHeaderBean(new RuntimeLogUserInfoBean("CUSTOMER1", "John Doe", 
				"192.168.1.102", 80, 18.560937, 73.813741), "SESSION-ID", "REQUEST-ID");

		System.out.println("");
		// Uses the same argument pattern as runTests, with different alarm ids and with one
		// message argument or none.
		Log.out.println("IVMIV154101401", userInfo, "LoggingExample", "main", "Invalid Data");
		Log.out.println("APSAA254904404", userInfo, "LoggingExample", "main", "Invalid session");
		Log.out.println("APSRM323900200", userInfo, "LoggingExample", "main");
		Log.out.println("APSCM348900500", userInfo, "LoggingExample", "main");
		try 
		{
			// As in runTests, a failed write is only printed, and the method goes on to return
			// this.
			Log.writeLogConfig();
		} catch (Exception e) 
		{
			e.printStackTrace();
		} 
		return this;
	}
}
