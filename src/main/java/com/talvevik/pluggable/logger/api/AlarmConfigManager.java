/*
 * Reads and writes the two alarm XML configurations, framework and application, against an
 * ApplicationAlarmContext. Loading goes through one private routine that hands either a file under
 * filePath or caller-supplied XML text to an AppAlarmSAXParser bound to the context. Writing
 * serializes the context and passes the text to FileManager. A byte type code, APP_ALARM or
 * FRAMEWORK_ALARM, selects the file, names and log tags in the switch helpers. Overloads without a
 * context use the one fixed at construction, which the public constructor leaves null, so they
 * then print a message and return false.
 */
package com.talvevik.pluggable.logger.api;

import com.talvevik.pluggable.logger.alarms.ApplicationAlarmContext;
import com.talvevik.pluggable.logger.config.parser.AppAlarmSAXParser;
import com.talvevik.pluggable.utils.FileManager;

import java.io.File;
import java.util.Date;

public final class AlarmConfigManager {

	/**
	 * Never null after construction. An empty value still gets a separator prepended by the file
	 * getters.
	 */
	private final String filePath; // THE DIRECTORY PATH EXCLUDING THE FILE NAME AND FILE TYPE
	/**
	 * May be null; overloads that need a context but take none fall back to this field.
	 */
	private final ApplicationAlarmContext alarmContext;
    
    public static final String FILE_EXTENSION = ".xml";
    public static final String ALARM_FRAMEWORK_FILE_NAME = "ApplicationFrameworkAlarms";
    public static final String APPLICATION_ALARM_FILE_NAME = "ApplicationAlarms";
    
    /**
     * Type codes passed to loadAlarm and the switch helpers; any other value reaches their default
     * branches.
     */
    private static final byte APP_ALARM = 0;
    private static final byte FRAMEWORK_ALARM = 1;

	public AlarmConfigManager(final String _filePath) {
        this(_filePath, null);
	}
    
    /**
     * Lets a caller share its context, as AlarmManager does, so that loads fill and writes read
     * that same object.
     */
    protected AlarmConfigManager(final String _filePath, final ApplicationAlarmContext _alarmContext) {
        filePath = (_filePath == null)? "" : _filePath;
        alarmContext = _alarmContext;
    }
    
    /********************************************************************************************************************
     ********************************************************************************************************************
     *                                                                                        UTILITY METHODS
     ********************************************************************************************************************
     ********************************************************************************************************************/
    
    private int getVersion(final ApplicationAlarmContext _alarmContext, final byte _type) {
        // Returns -1 when there is no context and 0 for an unknown type; otherwise it returns the
        // version the context reports for that alarm kind.
        if(_alarmContext == null) {
            return -1;
        }
        switch(_type) {
            case APP_ALARM :        
                return _alarmContext.getAppAlarmVersion();
            case FRAMEWORK_ALARM :
                return _alarmContext.getFrameworkAlarmVersion();
            default : 
                return 0;
        }
    }
    
    
    /**
     * Full path for the type code, or an empty string for an unknown code.
     */
    private String getAlarmFile(final byte _type) {
        switch(_type) {
            case APP_ALARM :        
                return getAppAlarmFile();
            case FRAMEWORK_ALARM :
                return getFrameworkAlarmFile();
            default : 
                return "";
        }
    }

    private String getAlarmFileName(final byte _type) {
        switch(_type) {
            case APP_ALARM :        
                return getAppAlarmFileName();
            case FRAMEWORK_ALARM :
                return getFrameworkAlarmFileName();
            default : 
                return "";
        }
    }
    
    /**
     * Label used in the load log line when XML text, rather than a file, is the source.
     */
    private String getAlarmFileType(final byte _type) {
        switch(_type) {
            case APP_ALARM :        
                return "App Alarm XML";
            case FRAMEWORK_ALARM :
                return "Framework Alarm XML";
            default : 
                return "Unknown Alarm Type";
        }
    }
    
    
    /**
     * Three-letter tag put in log lines to tell framework output from application output.
     */
    private String getAlarmType(final byte _type) {
        switch(_type) {
            case APP_ALARM :        
                return "APP";
            case FRAMEWORK_ALARM :
                return "FWA";
            default : 
                return "UNK";
        }
    }
    
    
    /**
     * Both checkContext overloads log a timestamped line on null and return false, letting every
     * caller bail out with the same result.
     */
    private boolean checkContext(final ApplicationAlarmContext _alarmContext) {
        if(_alarmContext == null) {
            System.out.println(new Date() + "|Alarm File Manager|Invalid Application Alarm Context (NULL).." );
            return false;
        }        
        return true;
    }
    
    private boolean checkContext(final String _xmlData) {
        if(_xmlData == null) {
            System.out.println(new Date() + "|Alarm File Manager|Invalid Alarm XML Data (NULL)... " );
            return false;
        }        
        return true;
    }
    
    /********************************************************************************************************************
     ********************************************************************************************************************
     *                                                             LOAD ALARM XML CONTENT
     ********************************************************************************************************************
     ********************************************************************************************************************/
    
    public boolean loadAppAlarm() {
        return loadAlarm(alarmContext, null, APP_ALARM);
    }
    
    public boolean loadAppAlarm(final String _xmlData) {
        return loadAlarm(alarmContext, _xmlData, APP_ALARM);
    }
    
    public boolean loadAppAlarm(final ApplicationAlarmContext _alarmContext) {
        return loadAlarm(_alarmContext, null, APP_ALARM);        
    }
    
    public boolean loadAppAlarm(final ApplicationAlarmContext _alarmContext, final String _xmlData) {
        return loadAlarm(_alarmContext, _xmlData, APP_ALARM);
    }
    
    public boolean loadFrameworkAlarm() {
        return loadAlarm(alarmContext, null, FRAMEWORK_ALARM);
    }
    
    public boolean loadFrameworkAlarm(final String _xmlData) {
        return loadAlarm(alarmContext, _xmlData, FRAMEWORK_ALARM);
    }
    
    public boolean loadFrameworkAlarm(final ApplicationAlarmContext _alarmContext) {
        return loadAlarm(_alarmContext, null, FRAMEWORK_ALARM);
    }
    
    public boolean loadFrameworkAlarm(final ApplicationAlarmContext _alarmContext, final String _xmlData) {
        return loadAlarm(_alarmContext, _xmlData, FRAMEWORK_ALARM);
    }
        
    /**
     * Returns true only when parsing finishes without throwing, and a null context returns false
     * before any parsing. A null _xmlData means read the type's file from disk; otherwise the
     * string is parsed, so callers pick the source by passing null or text.
     */
    private boolean loadAlarm(final ApplicationAlarmContext _alarmContext, final String _xmlData, final byte _fileType) 
    {
        // Set before each parse call so an exception line names the source being read. If the
        // parser constructor itself throws, the message is still empty.
        String msg = "";
        if(checkContext(_alarmContext)) 
        {
            try 
            {
                AppAlarmSAXParser<ApplicationAlarmContext> alarmParser = new AppAlarmSAXParser<>(_alarmContext);
                if(_xmlData == null) {
                    msg = new Date() + "|Alarm File Manager|" + getAlarmType(_fileType) + "|Alarm File Status.. [" + getAlarmFileName(_fileType) + "]";
                    alarmParser.parseFile( getAlarmFile(_fileType) );                    
                }
                else {
                    msg = new Date() + "|Alarm File Manager|" + getAlarmType(_fileType) + "|Alarm XML Data Status.. [" + getAlarmFileType(_fileType) + "]";
                    alarmParser.parse(_xmlData);
                }     
                return true;
            }
            catch(Exception e) {
                // Parse errors are printed with their stack trace, and the caller sees only false.
                System.out.println(msg + " |Status=ERROR|" + e.getMessage());
                e.printStackTrace();
            }
        }
        return false;
    }
    
    /********************************************************************************************************************
     ********************************************************************************************************************
     *                                                              WRITE APPLICATION ALARM XML
     ********************************************************************************************************************
     ********************************************************************************************************************/
    
    public boolean updateAppAlarmXML() {
        return updateAppAlarmXML(alarmContext);
    }
    
    public boolean updateAppAlarmXML(final ApplicationAlarmContext _alarmContext) {
        if(!checkContext(_alarmContext)) {
            return false;
        }
        // Serializes the context as it stands, with no version step, unlike
        // writeAppAlarmXML(context).
        return writeAppAlarmXML(_alarmContext.toAppXMLString());
    }
    
    public boolean writeAppAlarmXML() {
        return writeAppAlarmXML(alarmContext);        
    }
    
    public boolean writeAppAlarmXML(final ApplicationAlarmContext _alarmContext) {
        if(!checkContext(_alarmContext)) {
            return false;
        }
        // Calls incrementAppVersion() first and serializes the object it returns, so the written
        // XML reflects the context after that call.
        return writeAppAlarmXML(_alarmContext.incrementAppVersion().toAppXMLString());
    }
    
    public boolean writeAppAlarmXML(final String _xmlData) 
    {
        if(!checkContext(_xmlData)) {
            return false;
        }        
        // Target is filePath, separator and ApplicationAlarms.xml; for example "conf" gives
        // "conf/ApplicationAlarms.xml" where the separator is a slash.
        return writeData( getAppAlarmFile(), _xmlData );
    }
    
    /********************************************************************************************************************
     ********************************************************************************************************************
     *                                                              WRITE FRAMEWORK ALARM XML
     ********************************************************************************************************************
     ********************************************************************************************************************/
    
    public boolean updateFrameworkAlarmInDevMode() {
        return updateFrameworkAlarmInDevMode(alarmContext);
    }
    
    public boolean updateFrameworkAlarmInDevMode(final ApplicationAlarmContext _alarmContext) {
        if(!checkContext(_alarmContext)) {
            return false;
        }
        // The framework XML is taken from the object disableProductionMode() returns, so the mode
        // change comes before serialization and no version step is taken.
        return writeFrameworkAlarmXML(_alarmContext.disableProductionMode().toFrameworkXMLString());
    }
    
    public boolean updateFrameworkAlarmInProductionMode() {
        return updateFrameworkAlarmInProductionMode(alarmContext);
    }
    
    public boolean updateFrameworkAlarmInProductionMode(final ApplicationAlarmContext _alarmContext) {
        if(!checkContext(_alarmContext)) {
            return false;
        }
        // Same as the development-mode path, but enableProductionMode() is called before
        // serialization.
        return writeFrameworkAlarmXML(_alarmContext.enableProductionMode().toFrameworkXMLString());
    }
    
    public boolean updateFrameworkAlarmXML() {
        return updateFrameworkAlarmXML(alarmContext);
    }
    
    public boolean updateFrameworkAlarmXML(final ApplicationAlarmContext _alarmContext) {
        if(!checkContext(_alarmContext)) {
            return false;
        }
        return writeFrameworkAlarmXML(_alarmContext.toFrameworkXMLString());
    }
    
    public boolean writeFrameworkAlarmXML() {
        return writeFrameworkAlarmXML(alarmContext);
    }
    
    public boolean writeFrameworkAlarmXML(final ApplicationAlarmContext _alarmContext) {
        if(!checkContext(_alarmContext)) {
            return false;
        }
        // As with the app writer, the version step on the context comes before serialization.
        return writeFrameworkAlarmXML(_alarmContext.incrementFrameworkVersion().toFrameworkXMLString());        
    }
    
    public boolean writeFrameworkAlarmXML(final String _xmlData) {
        if(!checkContext(_xmlData)) {
            return false;
        }        
        // Target is filePath, separator and ApplicationFrameworkAlarms.xml.
        return writeData(getFrameworkAlarmFile(), _xmlData);
    }
    
    /*************************************************************************************************************
     ***************************************************************************************************************
                                                         I/O OPERATION
     ***************************************************************************************************************
     *************************************************************************************************************/
    
    private boolean writeData(final String _file, final String _data) 
    {
        // The write's own result is returned; exceptions from it are printed and turned into false.
        try {
            return FileManager.writeXMLFile(_file, _data);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return false;        
    }
 
    
    /*************************************************************************************************************
     ***************************************************************************************************************
                                                 ALARM XML FILE GETTERS
     ***************************************************************************************************************
     *************************************************************************************************************/
    
    public final String getFrameworkAlarmFile() {
        // Built by plain concatenation, so an empty filePath yields the separator followed by the
        // file name, for example "/ApplicationFrameworkAlarms.xml" where the separator is a slash.
        return filePath + File.separator + ALARM_FRAMEWORK_FILE_NAME + FILE_EXTENSION;
    }
    
    public final String getAppAlarmFile() {
        return filePath + File.separator + APPLICATION_ALARM_FILE_NAME + FILE_EXTENSION;
    }
    
    /**
     * Bare file names without a directory, used in log lines and in the refresher classes' names.
     */
    public final String getAppAlarmFileName() {
        return APPLICATION_ALARM_FILE_NAME + FILE_EXTENSION;        
    }
    
    public final String getFrameworkAlarmFileName() {
        return ALARM_FRAMEWORK_FILE_NAME + FILE_EXTENSION;        
    }
    
    
}
