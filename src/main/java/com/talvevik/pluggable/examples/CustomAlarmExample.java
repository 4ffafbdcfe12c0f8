package com.talvevik.pluggable.examples;

import com.talvevik.pluggable.logger.alarms.AlarmPlacement;
import com.talvevik.pluggable.logger.alarms.AppAlarm;
import com.talvevik.pluggable.logger.alarms.AppDomain;
import com.talvevik.pluggable.logger.alarms.BoundedContext;
import com.talvevik.pluggable.logger.alarms.EventAction;
import com.talvevik.pluggable.logger.alarms.EventAppLayers;
import com.talvevik.pluggable.logger.alarms.EventSeverity;
import com.talvevik.pluggable.logger.api.AlarmManager;

/**
 * This class explains the usage of Custom Alarms  
 * Spartan Platform has program specific alarms for L3 and L4 Components
 * Example includes L3 Components for Database Access and WebService Access
 * The platform can dynamically create L4 Alarms (E.g. Exception Alarms)
 * But WS, DB, NW, SM, FL and other alarms are L3 Alarms
 * The whole scheme is to generate Alarm Codes which can be used by the Vertical Solution 
 * The Vertical Solution's Administrator can perform necessary corrective action 
 * Vertical Solution Programmers can write definitions for each of the Log and Alarm Codes 
 * The Log and Alarm definitions can have more information and readable English for the corrective Actions
 * 
 * 
 */
public class CustomAlarmExample
{

	public static void main(String[] args) throws Exception 
	{
		// File Path to Point to the Domain File 
		String filePath = (args.length > 0) ? args[0] : "/Users/devuser/CloudDrive/My_WorkSpace/TestEnv6/";
		
		addBoundedContext(filePath);
	}
	
	public static void addBoundedContext(String _filePath) throws Exception
	{
		AlarmManager alarmManager = new AlarmManager(_filePath).loadAlarmFiles();
		// "ISM" is the same bounded context id the template example looks up.
		BoundedContext inventoryContext = alarmManager.getAlarmContext().addBoundedContext("Inventory System Management", "ISM");
		// The domain is kept in inventoryDomain because the custom alarm is created and added through it.
		AppDomain inventoryDomain = inventoryContext.createAppDomain("Inventory", "IV", false, AppDomain.MEDIUM, AppDomain.DEFAULT_LOG_PRIORITIES);
		inventoryContext.createAppDomain("Supplier", "SE", true, AppDomain.HIGH, AppDomain.DEFAULT_LOG_PRIORITIES);
		AppAlarm alarm = inventoryDomain.createCustomAppLogAlarm(333, 
										EventSeverity.CRITICAL, 
										EventAppLayers.BUSINESS_SERVICE, 
										"Custom Alarm Mesg", 
										"Custom Alarm Diag", 
										"Custom Alarm Solution", 500, EventAction.READ_WRITE_UPDATE, AlarmPlacement.METHOD_ERROR);
		// Both exception classes are set before addLogAlarm adds the alarm to the domain.
		alarm.setExceptionClass("com.abc.exceptions.CustomExceptionClass3");
		alarm.setRootExceptionClass("java.io.FileNotFoundException");
		inventoryDomain.addLogAlarm(alarm);
		System.out.println(alarm + " Context Type = " + alarm.getContextType() + "\n" + alarm.toXMLString() + "\n" + alarm.toJSONString());
		
		// Counts are printed before saving and again after reloading, so the two sets can be
		// compared.
		System.out.println("1. Alarm Size (total)            = " + inventoryDomain.createAlarmList().size());
		System.out.println("1. User Defined Alarm Size       = " + inventoryDomain.createCustomAlarmList().size());
		System.out.println("1. Exception Alarm Size          = " + inventoryDomain.createExceptionAlarmList().size());
		System.out.println("1. User Defined Exception Alarms = " + inventoryDomain.createCustomExceptionAlarmList().size());	

		// The config file is written before reloading, so the second set of counts comes from what
		// was saved.
		alarmManager.createAppAlarmsConfigFile();
		
		alarmManager.loadAlarmFiles();
		// inventoryDomain now points to the domain in the reloaded context; either lookup returning null makes
		// the next call throw NullPointerException.
		inventoryDomain = alarmManager.getAlarmContext().getAppBoundedContextById("ISM").getDomain("IV");

		System.out.println("2. Alarm Size (total)            = " + inventoryDomain.createAlarmList().size());
		System.out.println("2. User Defined Alarm Size       = " + inventoryDomain.createCustomAlarmList().size());
		System.out.println("2. Exception Alarm Size          = " + inventoryDomain.createExceptionAlarmList().size());
		System.out.println("2. User Defined Exception Alarms = " + inventoryDomain.createCustomExceptionAlarmList().size());
	}
}
