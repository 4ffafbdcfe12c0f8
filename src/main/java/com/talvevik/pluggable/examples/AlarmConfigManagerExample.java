/*
 * Reads an alarm XML file and hands it to AlarmConfigManager. main passes args[0], or a default
 * path, to test2, which turns the whole file into one string, loads it as app alarms into a new
 * ApplicationAlarmContext and prints one domain's alarm list. test1 instead gives the path to the
 * manager, loads framework and app alarms into one context and writes both back as XML.
 */
package com.talvevik.pluggable.examples;

import com.talvevik.pluggable.logger.alarms.AppDomain;
import com.talvevik.pluggable.logger.alarms.ApplicationAlarmContext;
import com.talvevik.pluggable.logger.alarms.BoundedContext;
import com.talvevik.pluggable.logger.api.AlarmConfigManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * This Class shows how to parse the Alarm file and write it back 
 * to a different file 
 * 
 *
 */
public class AlarmConfigManagerExample
{
	public static void main(String[] args) throws IOException
	{
		// Only args[0] is read, and the default path is used when no argument is given.
		String filePath = (args.length > 0) ? args[0] : "/home/builder/rcm/customers/ba9dced8-453e-49a3-b627-d497a1f91b17/user/18D01ABF-F632-496A-B379-FC50EDEAB8C0/IROOU3OV4VHIBEWGGNQ8A/helloworld/src/main/webapp/WEB-INF/conf/ApplicationAlarms.xml";
		
		test2(filePath);
	}
	
	/**
	 * Test Case 1
	 * @param _filePath
	 */

	public static void test1(String _filePath)
	{
		
		ApplicationAlarmContext alarmContext = new ApplicationAlarmContext(); 
		AlarmConfigManager alarmConfigMgr = new AlarmConfigManager(_filePath); 
				
		// Both loads fill the same alarmContext, and the two write calls then serialise it.
		alarmConfigMgr.loadFrameworkAlarm(alarmContext);
		alarmConfigMgr.loadAppAlarm(alarmContext);
		alarmConfigMgr.writeAppAlarmXML(alarmContext);
		alarmConfigMgr.writeFrameworkAlarmXML(alarmContext);
		
	}
	
	public static void test2(String filepath) throws IOException {
		
		StringBuilder sb = new StringBuilder();
		
		// The reader is closed when the loop ends or throws.
		try (BufferedReader reader = new BufferedReader(new FileReader(new File(filepath))))
		{
			String line = null;
			
			// readLine strips line endings and nothing is added between lines, so the parser gets
			// the XML as a single line.
			while ((line = reader.readLine()) != null)
			{
				sb.append(line);
			}
		}
		
		ApplicationAlarmContext alarmContext = new ApplicationAlarmContext();
		// The manager gets a null path because the alarm XML is passed to loadAppAlarm as a
		// string.
		AlarmConfigManager alarmConfigMgr = new AlarmConfigManager(null);
		
		alarmConfigMgr.loadAppAlarm(alarmContext, sb.toString());
		
		BoundedContext boundedContext = alarmContext.getAppBoundedContextById("TBC");
				
		AppDomain appDomain = boundedContext.getDomain("TD");
		
		System.out.println(appDomain.createAlarmList());
		
	}
}
