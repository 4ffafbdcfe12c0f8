package com.talvevik.pluggable.logger.api;

import com.talvevik.pluggable.logger.event.RequestHeaderBean;

import java.util.HashMap;

/**
 * A Generic Interface to implement any connectors to Log
 *   - Database
 *   - Console
 *   - Application Server
 *   - Text File
 *   - Help Desk ( Jira )
 *   - Help Desk ( Service Now )
 * 
 * Any kind of connecters can use this Interface or create a Adapter which can 
 * provide base implementations for any Logging Channels. 
 * 
 * 2 different channels can use 2 different channels and multiple channels can use
 * the same Log Manager and use any of the channels for logging. Appenders.
 */
public interface PluggableLogConnector{
 
	/**
	 * Used to set the configuration used by the connector.
	 * - Configuration file path.
	 * - JDBC Info
	 * - Log File Name and File Path ..
	 * Assemble other OBJECTS Like Data Source and stuff like that.
	 * 
	 * @param _config
	 * @throws SpartanLoggerException
	 */
	public void setup( HashMap<String,Object> _config ) throws SpartanLoggerException;
	
	/**
	 * This is called once when a default pluggable connector is created. This will 
	 * assemble OBJECTS like Data source for the connector.
	 * @throws SpartanLoggerException 
	 */
	public boolean initialize() throws SpartanLoggerException;
	
	/**
	 * Allows users to get some extra properties from the configuration.
	 * @param _key
	 * @return Object
	 */
	public Object getProperty( String _key );
	
	/**
	 * If the connector has been initialized when called for the first time, 
	 * this will be true.
	 * @return
	 */
	public boolean isInitialized();
	
	/**
	 * This will be called to start the logConnector.
	 */
	public void start();

	
	/**
	 * This is called to shutdown the connector and cleanup
	 * any resources in the finalize process.
	 */
	public void shutdown();
	
	
	/**
	 * In PluggableLogConnectorAdapter these map to severities 0 to 5: trace 0, debug 1, info 2,
	 * warning 3, critical 4, fatal 5.
	 */
	public void trace( String _message );
	public void debug( String _message );
	public void info( String _message );
	public void warning( String _message );
	public void critical( String _message );
	public void fatal( String _message );
	
	    /** 
	     * Print the message in the console. For custom or 
	     * extended logger type set it to ( Trace - 0, Debug - 1  .... )
	     * 
	     * @param _message
	     */
	    public void println( String _message );
	    
		/**
		 * Print the message in the console.
		 * @param _severity
		 * @param _message
		 */
		public void println( byte _severity, String _message );
		
		/**
		 * Logging Mechanism to test and verify the Class and Method in testing phase.
		 * @param _alarmId - A Unique ID for an Error. 
		 * @param _userInfo - Request Header Bean.
		 */
		public void println( String _alarmId, RequestHeaderBean _userInfo, 
				  				String _className, String _methodName );
	
		/**
		 * @param _alarmId - A Unique ID for an Error. 
		 * @param _userInfo - Request Header Bean
		 * @param _className - Name of the Class.
		 * @param _methodName - Name of the Method. 
		 */
		public void println( String _alarmId, RequestHeaderBean _userInfo, 
				  				String _className, String _methodName, Object... _params );
		
		/**
		 * @param _code - A Unique ID for an Error. 
		 * @param _userInfo - Request Header Bean
		 * @param _throw
		 * @param _className - Name of the Class.
		 * @param _methodName - Name of the Method. 
		 */
		public void println( String _code, RequestHeaderBean _userInfo, Throwable _throw, 
				    			String _className, String _methodName );
		
		/**
		 * @param _code - A Unique ID for an Error. 
		 * @param _userInfo - Request Header Bean
		 * @param _throw
		 * @param _className - Name of the Class.
		 * @param _methodName - Name of the Method. 
		 * @param _params
		 */
		public void println( String _code, RequestHeaderBean _userInfo, Throwable _throw, 
		    			 	String _className, String _methodName, Object... _params );
}
