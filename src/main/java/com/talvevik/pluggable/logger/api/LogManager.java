package com.talvevik.pluggable.logger.api;

import com.talvevik.pluggable.logger.alarms.AppAlarm;
import com.talvevik.pluggable.logger.config.model.AppLogConfig;
import com.talvevik.pluggable.logger.config.model.LogConfigContainer;
import com.talvevik.pluggable.logger.config.model.PluggableConnectorConfig;
import com.talvevik.pluggable.logger.config.parser.LoggerConfigSAXParser;
import com.talvevik.pluggable.logger.config.parser.SAXParserException;
import com.talvevik.pluggable.utils.FileManager;
import com.talvevik.pluggable.utils.FileReLoader;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

/**
 * This class creates a Log Manager. Uses the XML config file as the data source to create the Log Manager.
 */
public final class LogManager{
	
	/**
	 * Created only when the config enables the scheduler; stays null otherwise, and shutdown()
	 * checks for that.
	 */
	private FileReLoader configFileReLoader;
	/**
	 * Map keys for the setup() call on the connector. PluggableLogConnectorAdapter reads the
	 * entries back under these keys.
	 */
	public final static String APP_LOG_CONFIG = "SPARTAN_APP_LOG_CONFIG";
	public final static String ALARM_MAP = "SPARTAN_ALARM_MAP";
	private String filePath;
	/**
	 * Config file name joined to filePath by getFileName() and writeLogConfig().
	 */
	private static String logFileName = "LoggerConfiguration.xml";

	private final LogConfigContainer logConfigContainer;
	private boolean initialized = false;
	private final AlarmManager alarmManager;
	private final AlarmContainerLookup alarmContainer;
	private final AlarmExceptionLookup alarmExceptionContainer;
	
	// Generic Return channel
	public final PluggableLogConnector out;
	
	// Manager identifier or name.
	protected final String LOG_MANAGER_NAME;
	// Default manager name.
	private final String DEFAULT_MANAGER;	
	// To check if this is a singleton class or we expect to have more than one instance of this class.
	private final boolean singleManager;
	
	/**
	 * Creates a Log Manager with Unique ID.
	 * @param _filePath
	 * @throws SpartanLoggerException
	 */
	protected LogManager( String _filePath ) throws SpartanLoggerException {
		// Each call gets a fresh random name and registers as the default (singleton) manager.
		this( _filePath, UUID.randomUUID().toString(), true );
	}
	
	/**
	 * Creates a Log Manager with name _managerName. Not registered as the singleton (default) manager.
	 * @param _filePath
	 * @param _managerName
	 * @throws SpartanLoggerException
	 */
	protected LogManager( String _filePath, String _managerName ) throws SpartanLoggerException {
		this( _filePath, _managerName, false );
	}
	
	/**
	 * @param _filePath
	 * @param _managerName
	 * @param _mode
	 * @throws SpartanLoggerException
	 */
	protected LogManager( String _filePath, String _managerName, boolean _mode ) 
									throws SpartanLoggerException {
		// Order matters: the alarm manager must exist before the alarm maps are read, and the
		// config must be parsed before loadDefaultConnector() and the scheduler check read it.
		this.singleManager = _mode;
		
		// The name is checked before the path, so a null name is reported even when the path is
		// also null.
		if( _managerName != null ){
			LOG_MANAGER_NAME = _managerName;	// Set a unique Manager ID.
			DEFAULT_MANAGER = _managerName;
		}
		else {
			throw new SpartanLoggerException("|Log Manager|Invalid Manager Name ... "+_managerName);
		}
		
		if( _filePath != null  ){
			filePath = _filePath;
		} else {
			throw new SpartanLoggerException("|Log Manager|Null File Path ... "+filePath);
		}
		
		logConfigContainer = new LogConfigContainer();			// App Configuration
		alarmManager = new AlarmManager( filePath );
		alarmContainer = bootUpAlarmManager();
		alarmExceptionContainer = alarmManager.getAlarmExceptionMap();
		// A parse failure here throws out of the constructor, so no manager is built.
		reInitialize();
		out = loadDefaultConnector();

		/*****************************************************************************/
		/* Scheduler to update the AppConfig File	
		/* Make sure delay value is something reasonable value. 							
		/*****************************************************************************/
		if( getLogConfig().enableScheduler() ){
			// The reloader gets "this" before the constructor returns, so a refresh can run before
			// isInitialized() is true.
			configFileReLoader = createSchedulers();
		} else {
			System.out.println(new Date()+"|Scheduler|Disabled. Check Config file..... ");
		}
		// Set last, so it is true only after every step above has finished without throwing.
		initialized = true;
	}
	
	public boolean isSingleton() {
		return singleManager;
	}
	
	public String getDefaultManagerName() {
		return DEFAULT_MANAGER;
	}
	
	public String getLogManagerId() {
		return LOG_MANAGER_NAME;
	}
	
	/**
	 * Creates the LogConfig Object from the XML
	 * Make sure you don't use the LoggerConfigSAXParser object as a shared Static Variable.
	 */
	public LogManager reInitialize() throws SAXParserException {
		// A new parser for every call, it is not shared.
    	LoggerConfigSAXParser parser = new LoggerConfigSAXParser();
		
		try {
    		// A new parser on every call, so reloads from the scheduler thread share no parser
    		// state. On a parse error setLogConfig is skipped and the previous config stays in the
    		// container.
    		AppLogConfig logConfig = parser.parse( new File(this.getFileName())  );
    		logConfigContainer.setLogConfig( logConfig ); 
		} catch( SAXParserException pExp ) {
			throw pExp;
		} finally {
			parser = null;	// For GC
		}
		
		return this;
	}

	public String getFilePath() {
		return filePath;
	}

    /**
     * Returns the LoggerConfiguration.xml file and its path.
     * 
     * @return String
     */
    public String getFileName() {
        // Example: "/etc/app" gives "/etc/app/LoggerConfiguration.xml" where the separator is "/".
        return filePath + File.separator + logFileName;
    }
	
    /**
	 * Copy the in-memory copy of AppLogConfig from App to config file.
	 * @throws Exception
	 */
	public boolean writeLogConfig() throws Exception {
		// Writes to the same path that reInitialize() reads, so the next reload picks up what is
		// written here.
		return FileManager.writeXMLFile( filePath+File.separator+logFileName, getLogConfig().toXMLString() );
	}

	private AlarmContainerLookup bootUpAlarmManager() {
		// Framework defined Alarms - exception and event						
		// Application defined Alarms - exception and event 					
		return alarmManager.loadAlarmFiles().generateAppSpecificAlarms().getAlarmMap();
	}
	
	/**
	 * Load the Pluggable Log Adapter.
	 */
	private PluggableLogConnector loadDefaultConnector() throws SpartanLoggerException {
		
		// Without a default connector entry, null is returned and no fallback is tried.
		PluggableConnectorConfig config = getLogConfig().getPluggableConnectors().getDefaultConnector();
		PluggableLogConnector pluggableConnector = null;
		
		if( config != null ){
			// First attempt to load the default connector..
			pluggableConnector = createConnector( config );
			
			// Covers a default class that is missing or cannot be instantiated.
			if( pluggableConnector == null ){	
				// Falling Back to default connector provided as part of framework ...
				pluggableConnector = createConnector( getLogConfig().getPluggableConnectors().getFallBackConnector() );
			}
			
			if( pluggableConnector != null ){
				HashMap<String,Object> adapterConfig = new HashMap<String,Object>(2);
				adapterConfig.put(APP_LOG_CONFIG, logConfigContainer);	
				adapterConfig.put(ALARM_MAP, alarmContainer);
				try {
					// setup() comes before isInitialized(). A connector that reports not
					// initialized is still returned, but start() is not called on it.
					pluggableConnector.setup( adapterConfig ); 
					
					if( pluggableConnector.isInitialized() ){
						pluggableConnector.start();
					}
					
				} catch( Exception e ){
					e.printStackTrace();
					System.out.println(new Date()+"|Log Manager|Default Pluggable Connector Failed to Initialize!");
					System.out.println(new Date()+"|Log Manager|Falling back to FallBack Connector ................");
					// The fall back connector gets the same setup() and start(); its failure is thrown.
					pluggableConnector = createConnector( getLogConfig().getPluggableConnectors().getFallBackConnector() );
					if( pluggableConnector != null ){
						pluggableConnector.setup( adapterConfig );
						if( pluggableConnector.isInitialized() ){
							pluggableConnector.start();
						}
					}
				}
			}
		}
		return pluggableConnector;
	}
	
	
	/**
	 * Every Log Adapter Must implement PluggableLogConnector Interface.
	 * @param _config
	 * @return the Pluggable Connector, or null if it can't be created
	 */
	private PluggableLogConnector createConnector( PluggableConnectorConfig _config ){
		PluggableLogConnector pluggableConnector = null;
		if( _config != null ){
			try {						
				// The connector class needs a public no-argument constructor and must implement
				// PluggableLogConnector. Any other failure returns null.
				pluggableConnector = (PluggableLogConnector) Class.forName( _config.getClassName() ).newInstance();
			} catch( ClassNotFoundException e1 ){
				// Connector class not found.
			} catch( Exception e2 ){
				System.out.println(new Date()+"|Log Manager|Unable to Load Pluggable Connector... "+e2.getMessage());
				e2.printStackTrace();
			}
		}
		return pluggableConnector;
	}
	
	private FileReLoader createSchedulers(){
		// The three refreshers reload the log config, the application alarms and the framework
		// alarms.
		return new FileReLoader()
					  .addDataRefresher( new LogManagerDecorator( this ) )
					  .addDataRefresher( new ApplicationAlarmManager( alarmManager ) )
					  .addDataRefresher( new FrameworkAlarmManager( alarmManager ) )
					  .start();
	}
		
	@Override
	protected void finalize() {
		shutdown();
	}

	/**
	 * Stops the reloader before the connector, so no reload runs while the connector is shutting
	 * down.
	 */
	public void shutdown(){
		// Shutdown Scheduler
		if( configFileReLoader != null ){
			configFileReLoader.shutdown();
			System.out.println(new Date()+"|FileReloader|Shutdown completed...");
		}
		// Shutdown Pluggable Connector	
		if( out != null ){
			out.shutdown();
			System.out.println(new Date()+"|Pluggable Connector|Shutdown completed...");
		}
	}
	
	public AppLogConfig getLogConfig() {
		return logConfigContainer.getConfig();
	}

	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * Returns the Alarm Container Stats.
	 * 
	 * @return String 
	 */
	public String alarmContainerStats() {
		String stats = "";
		
		// Returns an empty string when there is no alarm manager.
		if( alarmManager != null ) stats = alarmManager.getAlarmContext().getAlarmStats();
		
		return stats;
	}
	
	/**
	 * Returns the log level of the fall back connector.
	 */
	public byte getLoggerFallBackSeverity(){
		return getLogConfig().getPluggableConnectors().getFallBackLogLevel();
	}
	
	
	/**
	 * Returns the Alarm defined in the LoggerAppAlarms or LoggerFrameworkAlarms. XML and
	 * converted as part of the App Boot up Process.
	 * 
	 * @param _alarmId
	 * @return AppAlarm 
	 */
	public AppAlarm getAlarm( String _alarmId ) {
		return alarmContainer.lookupAlarm( _alarmId );
	}
	
	/**
	 * 
	 * @param _boundedContextId
	 * @param _domainId
	 * @param _exceptionClass
	 * @return
	 */
	public AppAlarm getExceptionAlarm( String _boundedContextId, String _domainId, String _exceptionClass ) {
		return alarmExceptionContainer.lookupAlarm( _boundedContextId, _domainId, _exceptionClass );
	}
	
	/**
	 * 
	 * @param _boundedContextId
	 * @param _domainId
	 * @param _appLayer
	 * @param _eventAction
	 * @param _exceptionClass
	 * @return
	 */
	public AppAlarm getExceptionAlarm( String _boundedContextId, String _domainId, byte _appLayer, 
									   byte _eventAction, String _exceptionClass ) {
		return alarmExceptionContainer.lookupAlarm( 
					_boundedContextId, _domainId, _appLayer, _eventAction, _exceptionClass );
	}
	
	@Override
	public String toString() {
		return getName();
	}
	
	@Override
	public int hashCode(){
		// Matches equals(): both use only the manager name.
		return LOG_MANAGER_NAME.hashCode();
	}
	
	@Override
	public boolean equals( Object o ){
		try {
			// A null or a non-LogManager argument throws inside the try and gives false.
			LogManager log = (LogManager)o;
			return log.LOG_MANAGER_NAME.equals( this.LOG_MANAGER_NAME );
		} catch( Exception e ){}		
		return false;
	}
	
	public String getName() {
		return "LMID=["+LOG_MANAGER_NAME+"]";
	}
}
