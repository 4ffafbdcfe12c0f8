/*
 * Loads framework alarms and then app alarms from one folder into a shared
 * ApplicationAlarmContext, and prints the results of its lookups. main passes args[0], or a
 * default folder, to test1. If the framework load succeeds, template alarms are queried by
 * web-service criteria, by layer and by placement. Single alarms are then looked up by id,
 * including null and arbitrary ids, and exception alarms by two context ids and a class name. If
 * the app load succeeds, exception classes are looked up again in the combined alarms.
 */
package com.talvevik.pluggable.examples;

import com.talvevik.pluggable.logger.alarms.AlarmPlacement;
import com.talvevik.pluggable.logger.alarms.AppAlarm;
import com.talvevik.pluggable.logger.alarms.ApplicationAlarmContext;
import com.talvevik.pluggable.logger.alarms.BoundedContext;
import com.talvevik.pluggable.logger.alarms.EventAction;
import com.talvevik.pluggable.logger.alarms.EventAppLayers;
import com.talvevik.pluggable.logger.alarms.EventSeverity;
import com.talvevik.pluggable.logger.api.AlarmConfigManager;

import java.util.ArrayList;
import java.util.Date;

/**
 * This Class shows how to look up template alarms and 
 * exception alarms from the loaded Alarm files 
 *  
 */
public class AlarmTemplateExample 
{
	public static void main(String[] args) 
	{
		String filePath = (args.length > 0) ? args[0] : "/Users/devuser/CloudDrive/My_WorkSpace/TestEnv6";
		test1(filePath);		
	}
	
	/**
	 * Test Case 1
	 * @param _filePath
	 */
	public static void test1(String _filePath)
	{
		ApplicationAlarmContext alarmContext = new ApplicationAlarmContext(); 
		AlarmConfigManager alarmConfigMgr = new AlarmConfigManager(_filePath); 
				
		// loadFrameworkAlarm returns a boolean. The lookups below run only when it is true;
		// otherwise a single failure line is printed.
		if(alarmConfigMgr.loadFrameworkAlarm(alarmContext)) 
		{
			System.out.println("Test 1 : getTemplateAlarmForWebService() ....");
			// A template alarm must match the alarm context, severity, event action and status.
			ArrayList<AppAlarm> webServiceAlarmList = alarmContext.getTemplateAlarmForWebService(100, EventSeverity.INFO, EventAction.WRITE_UPDATE, 200);
			for(AppAlarm alarm : webServiceAlarmList) 
			{
				System.out.println(alarm);
			}
			System.out.println("Test 2 : getTemplateAlarmByLayer() ....");
			// Uses the same criteria as the web-service query above, but names the layer
			// explicitly as ApplicationAlarmContext.WEB_SERVICE.
			ArrayList<AppAlarm> layerAlarmList = alarmContext.getTemplateAlarmByLayer(ApplicationAlarmContext.WEB_SERVICE, 100, EventSeverity.INFO, EventAction.WRITE_UPDATE, 200);
			for(AppAlarm alarm : layerAlarmList) 
			{ 
				System.out.println(alarm);
			}
			System.out.println("Test 3 : getTemplateAlarmsByPlacement() ....");
			// Selects alarms by two ids, the METHOD_SUCCESS placement and the system bounded
			// context.
			ArrayList<AppAlarm> placementAlarmList = alarmContext.getAlarmsByPlacement("ORG", "LM", AlarmPlacement.METHOD_SUCCESS, BoundedContext.SYSTEM_CONTEXT);
			for(AppAlarm alarm : placementAlarmList) 
			{ 
				System.out.println(alarm);
			}
			System.out.println("Test 4 : AppAlarm.parseAlarmId() ....");
			// lookup takes a whole alarm id string. The null call and the arbitrary-string call
			// print whatever lookup returns for input that is not a listed alarm id.
			System.out.println("TPLWS123100200 = " + alarmContext.lookup("TPLWS123100200"));
			System.out.println("TPLWS123100200 = " + alarmContext.lookup("TPLWS123100201"));
			System.out.println("ABCDEFGHIJKLMN = " + alarmContext.lookup("ABCDEFGHIJKLMN"));
			System.out.println("NULL Alarm     = " + alarmContext.lookup(null));
			// This three-argument lookupAlarm takes two context ids and a fully qualified
			// exception class name. The next two calls pass null for the class name, and then null
			// for all three arguments.
			System.out.println("No Exception   = " + alarmContext.getAlarmExceptionMap().lookupAlarm("ISM", "VE", "com.talvevik.pluggable.exception.layers.ws.WebServiceBadRequestException"));
			System.out.println("NULL Exception = " + alarmContext.getAlarmExceptionMap().lookupAlarm("XY2", "DY", null));
			System.out.println("NULL Exception = " + alarmContext.getAlarmExceptionMap().lookupAlarm(null, null, null));
		}else System.out.println(new Date() + "Unable to Load Alarms due Error in Loading Framework Alarms! Source Code Generation Failed!");		

		// App alarms load into the same alarmContext that already holds the framework alarms.
		if(alarmConfigMgr.loadAppAlarm(alarmContext)) 
		{
			// These lookups run after loadAppAlarm, so when the framework load also succeeded they
			// search an exception map filled by both loads.
			String ex1 = "com.talvevik.pluggable.exception.layers.ws.WebServiceBadRequestException";
			System.out.println("1. Exception Found   = " + alarmContext.getAlarmExceptionMap().lookupAlarm("ISM", "VE", ex1) + " " + ex1);
			String ex2 = "com.talvevik.pluggable.exception.auth.SessionTimeOutException1";
			// This lookupAlarm overload takes the layer and the event action between the ids and
			// the class name.
			System.out.println("2. Exception Found   = " + alarmContext.getAlarmExceptionMap().lookupAlarm("ABS", "AA", EventAppLayers.WEB_SERVICE, EventAction.READ_UPDATE, ex2) + " " + ex2);
			String ex3 = "javax.persistence.EntityExistsException";
			System.out.println("3. Exception Found   = " + alarmContext.getAlarmExceptionMap().lookupAlarm("ISM", "VE", ex3) + " " + ex3);
			String ex4 = "javax.persistence.EntityNotFoundException1";
			System.out.println("4. Exception Found   = " + alarmContext.getAlarmExceptionMap().lookupAlarm("ABS", "UM", ex4) + " " + ex4);
		}
	}
}
