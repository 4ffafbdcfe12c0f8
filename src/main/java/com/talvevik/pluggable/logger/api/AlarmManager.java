/*
 * Owns one ApplicationAlarmContext and an AlarmConfigManager bound to it, and exposes chained
 * steps over them: load framework and application XML, generate and validate application alarms,
 * print, and write the XML back. Whether loading reads files under the given directory or inline
 * XML strings is fixed at construction by whether framework XML text was supplied. Most step
 * methods return this so calls chain, and the booleans from the file manager are not passed on.
 */
package com.talvevik.pluggable.logger.api;

import com.talvevik.pluggable.logger.alarms.ApplicationAlarmContext;

import java.io.PrintStream;
import java.util.Date;

public class AlarmManager 
{
    private final String alarmFilePath;    
    private final AlarmConfigManager alarmFileManager;
    private final ApplicationAlarmContext appAlarmContext;
    private final boolean loadFromFile;
    private final String frameworkXMLData;    
    private final String appXMLData;
    private boolean validData;
 
    
    public AlarmManager(final String _alarmFilePath) 
    {
        this(_alarmFilePath, null, null);
    }
    
    public AlarmManager(final String _alarmFilePath, final String _frameworkXMLData, final String _appXMLData) 
    {
        alarmFilePath = (_alarmFilePath == null)? "" : _alarmFilePath; 
        frameworkXMLData = _frameworkXMLData;
        appXMLData = _appXMLData;
        // Only the framework text decides the mode. With framework text but null app text,
        // loadAppAlarm(null) in loadAlarmFiles still reads the app file from disk.
        loadFromFile = (frameworkXMLData == null);
        appAlarmContext = new ApplicationAlarmContext();
        // The raw path is passed on, and AlarmConfigManager turns null into an empty string
        // itself, matching alarmFilePath.
        alarmFileManager = new AlarmConfigManager(_alarmFilePath, appAlarmContext);
    }
    
    public AlarmConfigManager fileManager() {
        return alarmFileManager;
    }
    
    public final ApplicationAlarmContext getAlarmContext() {
        return appAlarmContext;
    }
    
    public final AlarmContainerLookup getAlarmMap() {
        return appAlarmContext.getAlarmMap();
    }
    
    public final AlarmExceptionLookup getAlarmExceptionMap() {
        return appAlarmContext.getAlarmExceptionMap();
    }     
    
    public final AlarmManager loadAlarmFiles()
    {
        // In both branches the framework alarms are loaded before the app alarms.
        if(loadFromFile) {
            alarmFileManager.loadFrameworkAlarm();
            alarmFileManager.loadAppAlarm();
        }
        else {            
            alarmFileManager.loadFrameworkAlarm(frameworkXMLData);
            alarmFileManager.loadAppAlarm(appXMLData);
        }
        return this;
    }
    
    public final AlarmManager generateAppSpecificAlarms() 
    {
        if(appAlarmContext != null) 
        {
            appAlarmContext.createAppSpecificAlarms();
            // validData stays false until this runs, so isValid() reports false for a manager that
            // has only loaded.
            validData = appAlarmContext.validateAlarms();
        }
        else {
            System.out.println(new Date() +"|Alarm Manager|APP|Unable to autogenerate Alarms due to NULL App Alarm Context..." );
        }
        return this;
    }
    
    public final AlarmManager printAllAlarms() {
        printAllAlarms(System.out);
        return this;
    }
    
    public final AlarmManager printAllAlarms(final PrintStream _out) {
        _out.println(new Date() + "|Print All Alarms (Framework & App Alarms) ... \n");
        appAlarmContext.printAllAlarms(_out);
        return this;
    }

    public final AlarmManager printAllAppContext() {
        return printAllAppContext(System.out);
    }

    public final AlarmManager printAllAppContext(final PrintStream _out) {
        appAlarmContext.printAllAppContext(_out);
        return this;
    }
    
    public final boolean isValid() {
        return validData;
    }
 
    
    /**
     * Turns on app alarm reload in the context, then generates and validates alarms. It then
     * writes the app XML through updateAppAlarmXML, which skips the version step.
     */
    public final AlarmManager createAppAlarmsConfigFile() throws Exception
    {
        appAlarmContext.enableAppAlarmsReload();
        return generateAppSpecificAlarms().updateAppSpecificAlarmsXML();
    }
    
    public final AlarmManager writeAppBoundedContexts() throws Exception {
        return updateAppSpecificAlarmsXML();
    }
    
    public final AlarmManager writeAppAlarms() throws Exception {
        return writeAppSpecificAlarmsXML();
    }
    
    /**
     * Both writes go through the context-taking write overloads, which call the version increment
     * methods before serializing; their success flags are dropped.
     */
    public final AlarmManager writeAllAlarmsXML() throws Exception 
    {
        System.out.println(new Date() + "|Write All Alarms (Framework & App Alarms) ... " );
        alarmFileManager.writeFrameworkAlarmXML();
        alarmFileManager.writeAppAlarmXML();
        return this;
    }
    
    public final AlarmManager writeAppSpecificAlarmsXML() throws Exception {
        alarmFileManager.writeAppAlarmXML();
        return this;
    }
    
    public final AlarmManager updateAppSpecificAlarmsXML() throws Exception {
        alarmFileManager.updateAppAlarmXML();
        return this;
    }
    
    /**
     * Unlike the development-mode variant, this also calls enableFrameworkAlarmsReload() on the
     * context before the file is written.
     */
    public final AlarmManager updateFrameworkAlarmsInProductionMode() throws Exception
    {
        appAlarmContext.enableFrameworkAlarmsReload();
        alarmFileManager.updateFrameworkAlarmInProductionMode();
        return this;
    }
    
    public final AlarmManager updateFrameworkAlarmsInDevelopmentMode() throws Exception
    {
        alarmFileManager.updateFrameworkAlarmInDevMode();
        return this;
    }
    
    @Override
    public String toString() {
        return getName();        
    }
    
    public String getName() {
        return "Alarm Manager Files=[" + AlarmConfigManager.APPLICATION_ALARM_FILE_NAME + ", " + AlarmConfigManager.ALARM_FRAMEWORK_FILE_NAME + "]";        
    }
}
