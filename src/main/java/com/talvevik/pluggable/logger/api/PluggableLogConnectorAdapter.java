/*
 * Base for connectors. setup takes the map LogManager builds under APP_LOG_CONFIG and ALARM_MAP,
 * wires both into one EventProcessor, then runs the subclass's initialize and keeps its result.
 * Every severity helper and println overload passes through that processor to build an
 * AppLogEvent, which it hands to the abstract printEvent. A subclass therefore supplies only
 * initialize and the two printEvent methods. setup must run before any logging or property lookup,
 * because adapterConfig and logConfigContainer are null until then.
 */
package com.talvevik.pluggable.logger.api;

import com.talvevik.pluggable.logger.alarms.EventSeverity;
import com.talvevik.pluggable.logger.config.model.AppLogConfig;
import com.talvevik.pluggable.logger.config.model.LogConfigContainer;
import com.talvevik.pluggable.logger.config.model.PluggableConnectorConfig;
import com.talvevik.pluggable.logger.event.AppLogEvent;
import com.talvevik.pluggable.logger.event.EventProcessor;
import com.talvevik.pluggable.logger.event.RequestHeaderBean;

import java.util.HashMap;

/**
 * The base class to provide any common implementation of functions
 * like trace, debug, info, warning, critical and fatal.
 */
public abstract class PluggableLogConnectorAdapter implements PluggableLogConnector
{
	/**
	 * The setup map itself is held, not a copy, so getProperty and getAlarmContainer see later
	 * changes the caller makes to it.
	 */
	private HashMap<String,Object> adapterConfig;
	private final EventProcessor eventProcessor;
	private LogConfigContainer logConfigContainer;
	private AlarmContainerLookup alarmContext;
	/**
	 * Stays false until initialize returns true inside setup; LogManager calls start only when
	 * this is true.
	 */
	private boolean isInitialized;
	
	public PluggableLogConnectorAdapter() {
		eventProcessor = new EventProcessor();
	}
	
	public final void setup( HashMap<String,Object> _config ) throws SpartanLoggerException {
		
		// At least two entries are required, so a map holding only one of the two expected keys is
		// rejected here.
		if( _config != null && _config.size() >= 2 ){
			adapterConfig = _config;
			
			// asumes that in the Config file, these are added... 
			try {
				// A wrong type (ClassCastException) and a missing entry both end up as the outer
				// "Invalid" exception; the inner null exception becomes its cause.
				logConfigContainer = (LogConfigContainer) adapterConfig.get(LogManager.APP_LOG_CONFIG);
				if( logConfigContainer == null )throw new SpartanLoggerException("NULL App Log Config Container param...");
			} catch( Exception e ) {
				throw new SpartanLoggerException("Invalid App Log Config Container param...", e);
			}
			try {
				alarmContext = (AlarmContainerLookup)adapterConfig.get(LogManager.ALARM_MAP);
				if( alarmContext == null )throw new SpartanLoggerException("NULL App Alarm Context param...");
			} catch( Exception e ) {
				throw new SpartanLoggerException("Invalid App Alarm Context param...", e);
			}

			// The container is passed rather than its current config; it is the same object
			// LogManager's reInitialize updates.
			eventProcessor.setLogConfig( logConfigContainer );			
			eventProcessor.setAlarmContext( alarmContext );
			
			// Connector Initialization / Context Creation..
			try {
				// Runs after the processor and container are set, so initialize can already call
				// getDefaultConnector. Any exception, a SpartanLoggerException included, is
				// wrapped once more.
				isInitialized = initialize();
			} catch (Exception e) { 
				e.printStackTrace();
				throw new SpartanLoggerException("Pluggable Log Adapter Initialization failed....",e);
			}
			
			if( isInitialized ){
			}
		} 
		else { throw new SpartanLoggerException("Invalid Configuration param..."); }
	}
	
	public boolean isInitialized(){ 
		return isInitialized; 
	}
	
	public EventProcessor getEventProcessor() { return eventProcessor; }
	public final HashMap<String,Object> getAdapterConfiguration() { return adapterConfig; }
	/**
	 * Valid only after setup, since adapterConfig is null before it.
	 */
	public final Object getProperty( String _key ) { return adapterConfig.get( _key ); }
	public final AppLogConfig getAppLogConfig() { return logConfigContainer.getConfig(); }
	/**
	 * Reads the map again rather than the alarmContext field; both give the same object unless the
	 * map was changed after setup.
	 */
	public final AlarmContainerLookup getAlarmContainer() { return (AlarmContainerLookup) adapterConfig.get(LogManager.ALARM_MAP); }
	public final PluggableConnectorConfig getDefaultConnector() { return logConfigContainer.getConfig().getPluggableConnectors().getDefaultConnector(); } 
	public final PluggableConnectorConfig getFallBackConnector() { return logConfigContainer.getConfig().getPluggableConnectors().getFallBackConnector(); } 
	
	/**
	 * Empty defaults. LogManager calls start after a successful setup and shutdown from its own
	 * shutdown.
	 */
	public void start() { }
	public void shutdown() { }
	
	public final void trace( String _message ){ println(EventSeverity.TRACE, _message); }
	public final void debug( String _message ){ println(EventSeverity.DEBUG, _message); }
	public final void info( String _message ){ println(EventSeverity.INFO, _message); }
	public final void warning( String _message ){ println(EventSeverity.WARNING, _message); }
	public final void critical( String _message ){ println(EventSeverity.CRITICAL, _message); }
	public final void fatal( String _message ){ println(EventSeverity.FATAL, _message); }
	
	/**
	 * A message given without a severity is logged at INFO.
	 */
	public final void println( String _message ){ 
		println(EventSeverity.INFO, _message);
	}
	
	public void println( byte _severity, String _message ){ 
		printEvent(eventProcessor.processEvent( _severity, _message ) );
	}
	
	public final void println( String _alarmId, RequestHeaderBean _userInfo, 
								  String _className, String _methodName ){
		
		printEvent(eventProcessor.processEvent( _alarmId, _userInfo, _className, _methodName));
	}
	
	public final void println( String _alarmId, RequestHeaderBean _userInfo, 
			  String _className, String _methodName, Object... _params ){

		printEvent(eventProcessor.processEvent( _alarmId, _userInfo, _className, _methodName, _params));
	}
	
	public final void println( String _alarmId, RequestHeaderBean _userInfo, Throwable _throwable, 
			String _className, String _methodName ){

		// An empty parameter array is passed so the same processEvent overload as the varargs form
		// is used.
		printEvent(eventProcessor.processEvent( _alarmId, _userInfo, _className, _methodName, _throwable, new Object[0]));
	}
    
    /**
     * Print the event ...
     * @param _alarmId
     * @param _throwable
     * @param _className
     * @param _methodName
     * @param _params
     */
    public final void println( String _alarmId, RequestHeaderBean _userInfo, Throwable _throwable, 
                    			String _className, String _methodName, Object... _params ){

    	printEvent(eventProcessor.processEvent( _alarmId, _userInfo, _className, _methodName, _throwable, _params));
    }
    
    /**
     * Whatever this returns is stored as isInitialized during setup.
     */
    public abstract boolean initialize() throws SpartanLoggerException;
    public abstract void printEvent( AppLogEvent _event );
    public abstract void printEvent( String _message );
}
