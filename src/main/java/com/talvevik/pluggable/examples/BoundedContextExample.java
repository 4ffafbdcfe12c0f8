package com.talvevik.pluggable.examples;

import com.talvevik.pluggable.logger.alarms.AppDomain;
import com.talvevik.pluggable.logger.alarms.BoundedContext;
import com.talvevik.pluggable.logger.api.AlarmManager;

/**
 * This class explains the usage of Bounded Context and Domains 
 * Bounded Context is a collection of Domains (Business or Logical Units) 
 * Example would be a Company has many Bounded contexts
 * 1. Accounting
 * 2. Warehouse Management 
 * 3. HR Management 
 * Each of them can have multiple domains and subdomain areas 
 * 
 */
public class BoundedContextExample 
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
		// The alarm files must be loaded first, because the new bounded context is added to the
		// context they produced.
		BoundedContext inventoryContext = alarmManager.getAlarmContext().addBoundedContext("Inventory System Management", "ISM");
		inventoryContext.createAppDomain("Iventory", "IV", false, AppDomain.MEDIUM, AppDomain.DEFAULT_LOG_PRIORITIES);
		// Short overload without the trace flag, criticality and log priorities the other domains pass.
		inventoryContext.createAppDomain("Stocks", "ST");
		inventoryContext.createAppDomain("Vendor", "VE", true, AppDomain.HIGH, AppDomain.DEFAULT_LOG_PRIORITIES);
		inventoryContext.createAppDomain("Supplier", "SE", true, AppDomain.HIGH, AppDomain.DEFAULT_LOG_PRIORITIES);
		// The config file is written from the updated context, then the alarm files are loaded
		// again before the app-specific XML is written.
		alarmManager.createAppAlarmsConfigFile();
		
		alarmManager.loadAlarmFiles();
		alarmManager.writeAppSpecificAlarmsXML();
		
	}
}
