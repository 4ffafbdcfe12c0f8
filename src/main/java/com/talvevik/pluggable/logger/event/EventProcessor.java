package com.talvevik.pluggable.logger.event;

import com.talvevik.pluggable.logger.alarms.AppAlarm;
import com.talvevik.pluggable.logger.alarms.EventSeverity;
import com.talvevik.pluggable.logger.api.AlarmContainerLookup;
import com.talvevik.pluggable.logger.config.model.LogConfigContainer;

import java.io.Serializable;
import java.util.Date;

/**
 * EventProcessor is a processor which verifies the streaming event and
 * creates the log event. It uses both a LogConfigContainer & AlarmContainerLookup
 * to do so.
 * 
 */
public final class EventProcessor implements Serializable {

	private static final long serialVersionUID = 3032284743017675117L;
	
	//Log configuration archive
	private LogConfigContainer logConfigContainer;
	
	//To lookup the alarms
	private AlarmContainerLookup alarmContext;
	
	//Memory-Statistics
	private boolean printMemoryStats = false;

	/**
	 * EventProcessor method to set configuration model.
	 * @param _logConfigContainer 
	 */
	public void setLogConfig(LogConfigContainer _logConfigContainer) {
		logConfigContainer = _logConfigContainer;
	}
	
	/**
	 * EventProcessor method to set alarm context.
	 * @param _alarmContext
	 */
	public void setAlarmContext(AlarmContainerLookup _alarmContext) {
		alarmContext = _alarmContext;
	}
	
	/**
	 * Method to enable print memory statistics.
	 */
	protected void enableMemoryStats() {
		printMemoryStats = true;
	}
	
	/**
	 * Method to disable print memory statistics.
	 */
	protected void disableMemoryStats() {
		printMemoryStats = false;
	}
	
	/**
	 * Method to check memory-stats enabled or not.
	 * @return (or) true if memory statistics enabled.
	 */
	public boolean printMemoryStats() {
		return printMemoryStats;
	}
	
	/**
	 * Method to get least-log-level.
	 * @return least-log-level, 4 if no configuration is set
	 */
	public byte getLeastLogLevel() {
		if(logConfigContainer == null) {
			// With no configuration loaded, both the least and the fall-back level are 4.
			return EventSeverity.CRITICAL;
		}//if
		return logConfigContainer.getConfig().getLeastLogLevel();
	}
	
	/**
	 * Method to get fall-back-log-level.
	 * @return fall-back-log-level, 4 if no configuration is set
	 */
	public byte getFallBackLogLevel() {
		if(logConfigContainer == null) {
			return EventSeverity.CRITICAL;
		}//if
		return logConfigContainer.getConfig().getPluggableConnectors().getFallBackLogLevel();
	}
	
	/**
	 * Method to lookup alarm from alarm container.
	 * @param _alarmId - Alarm ID
	 * @return - AppAlarm - alarm instance
	 */
	public AppAlarm getAlarm(String _alarmId) {
		//check lookup container has or not?
		if(alarmContext == null) {
			//get alarm from alarm-id.
			return AppAlarm.parseAlarmId(_alarmId);
		}//if
		//Get alarm from alarm context
		return alarmContext.lookupAlarm(_alarmId);
	}//method

	//----------------Starting of process methods----------------
	
	/**
	 * Method creates log event.
	 * @param _severity - Event Severity
	 * @param _message - Message
	 * @return LogEvent-(or)-null
	 */
	public final String processEvent(byte _severity, String _message) {
		
		//Check is a valid log-level or not.
		if(isValidLogLevel(_severity)) {
			// String events are filtered by the fall-back level, not by the least log level used
			// for alarms. A null return means the event was dropped.
			return createLogEvent(_severity, _message);
		}//if
		
		//Default bubbling null
		return null;
	}
	
	/**
	 * Method creates log event.
	 * @param _alarmId - Alarm ID
	 * @param _userInfo - Request header
	 * @param _className - Class Name
	 * @param _methodName - Method Name
	 * @return LogEvent-(or)-null
	 */
	public final AppLogEvent processEvent(String _alarmId, RequestHeaderBean _userInfo,
			String _className, String _methodName) {
		//get alarm from lookup
		AppAlarm alarm = getAlarm(_alarmId);

		//Check is valid to continue with event-processing
		if(isValidAlarm(alarm)) {
			// No params are passed, so the alarm message is used unformatted.
			return createLogEvent(alarm, _userInfo, null, _className, _methodName);
		}//if
		
		//Default bubbling null
		return null;
	}//method-1
	
	/**
	 * Method creates log event.
	 * @param _alarmId - Alarm ID
	 * @param _userInfo - Request header
	 * @param _className - Class Name
	 * @param _methodName - Method Name
	 * @param _params - Message parameters to be logged.
	 * @return LogEvent-(or)-null
	 */
	public final AppLogEvent processEvent(String _alarmId, RequestHeaderBean _userInfo,
			String _className, String _methodName, Object... _params) {
		//get alarm from lookup
		AppAlarm alarm = getAlarm(_alarmId);
		
		//Check is valid to continue with event-processing
		if(isValidAlarm(alarm)) {
			return createLogEvent(alarm, _userInfo, null, _className, _methodName, _params);
		}//if
		
		//Default bubbling null
		return null;
	}//method-2
	
	/**
	 * Method creates log event.
	 * @param _alarmId - Alarm ID
	 * @param _userInfo - Request header
	 * @param _throwable - Throwable - Exception
	 * @param _className - Calling appication class name.
	 * @param _methodName - Calling appication method name.
	 * @return LogEvent-(or)-null
	 */
	public final AppLogEvent processEvent(String _alarmId, RequestHeaderBean _userInfo,
			Throwable _throwable, String _className, String _methodName) {
		//get alarm from lookup
		AppAlarm alarm = getAlarm(_alarmId);
		
		//Check is valid to continue with event-processing
		if(isValidAlarm(alarm)) {
			return createLogEvent(alarm, _userInfo, _throwable, _className, _methodName);
		}//if
		
		//Default bubbling null
		return null;
	}//method-3
	
	/**
	 * Method creates log event.
	 * @param _alarmId - Alarm ID
	 * @param _userInfo - Request header
	 * @param _className - Calling appication class name.
	 * @param _methodName - Calling appication method name.
	 * @param _throwable - Throwable - Exception
	 * @param _params - Message parameters to be logged.
	 * @return LogEvent-(or)-null
	 */
	public final AppLogEvent processEvent(String _alarmId, RequestHeaderBean _userInfo,
			String _className, String _methodName, Throwable _throwable, Object... _params) {
		//get alarm from lookup
		AppAlarm alarm = getAlarm(_alarmId);
		
		//Check is valid to continue with event-processing
		if(isValidAlarm(alarm)) {
			return createLogEvent(alarm, _userInfo, _throwable, _className, _methodName, _params);
		}//if
		
		//Default bubbling null
		return null;
	}//method-4
	
	//--------------Private method creates log-event------------------
	
	/**
	 * Method creates log event.
	 * @param _alarm - AppAlarm
	 * @param _userInfo - Request header
	 * @param _throwable - Throwable - Exception
	 * @param _className - Calling appication class name.
	 * @param _methodName - Calling appication method name.
	 * @param _params - Message parameters to be logged.
	 * @return LogEvent
	 */
	private AppLogEvent createLogEvent(AppAlarm _alarm, RequestHeaderBean _userInfo, 
			Throwable _throwable, String _className, String _methodName, Object... _params) {
		// Argument order differs from this method's: class and method names come before the
		// throwable, matching the AppLogEvent constructor.
		return new AppLogEvent(_alarm, _userInfo, 
				_className, _methodName, _throwable, _params);
	}
	
	/**
	 * Method is used to check whether the alarm is to be logged.
	 * @param _alarm AppAlarm
	 * @return true - If the alarm is domain traceable or its connector log priority
	 * 	is at least the least-log-level, else false
	 */
	private boolean isValidAlarm(AppAlarm _alarm) {
		// An unknown alarm (null) is always rejected. Domain-traceable alarms bypass the level
		// check. Otherwise, with a least level of 3, a priority of 2 is dropped and 3 is kept.
		if(null != _alarm && 
				(_alarm.isDomainTraceble() || 
				_alarm.getConnectorLogPriority() >= getLeastLogLevel())) {
			return true;
		}//if
		return false;
	}//method
	
	
	/**
	 * Method is used to check log-level is valid or not
	 * @param _severity
	 * @return true - If valid else false
	 */
	private boolean isValidLogLevel(byte _severity) {
		// For example, with a fall-back level of 4, severity 3 is dropped and severity 4 is kept.
		return _severity >= getFallBackLogLevel();
	}

	/**
	 * Method creates log event.
	 * @param _severity - Event Severity
	 * @param _message - Message
	 * @return LogEvent
	 */
	private String createLogEvent(byte _severity, String _message) {
		// The date is formatted by Date.toString, which differs from the Timestamp format used by
		// AppLogEvent.createEvent.
		return new Date()+"|"+_severity+"|"+_message; 
	}
}
