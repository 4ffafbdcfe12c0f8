package com.talvevik.pluggable.logger.event;

import com.talvevik.pluggable.logger.alarms.AppAlarm;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.UUID;

/**
 * AppLogEvent class represents all application logging information events produced
 * by an application. Clients may receive instances of AppLogEvent when they register
 * as Pluggable Connector of the system.
 * 
 */
public final class AppLogEvent implements Serializable {
	
	/**
	 * Field separator for createEvent. Empty fields still emit it so column positions stay fixed.
	 */
	private static final String PIPE = "|";
	
	//Event-id
	private final String eventId;
	
	//Alarm-of-this-event-holds all-->meta-data.
	private final AppAlarm alarm;
	
	//HeaderBean
	private final RequestHeaderBean requestHeaderBean;
	
	//Throwable -- {All runtime exceptions are un-checked in java}
	private final Throwable throwable;
	
	//For Message to be pass message-parameter's values
	private final  Object[] params;
	
	//Event-Date (or) Event-Timestamp
	private final Timestamp eventDate;
	
	//Calling application class name.
	private final String className;
	
	//Calling application method name.
	private final String methodName;
	
	//message after placing re paramaters.
	private final String formattedMessage;
	
	/**
	 * Constructor to create AppLogEvent with out throwable, class & method names.
	 * @param _alarm
	 * @param _request
	 * @param _params
	 */
	public AppLogEvent(AppAlarm _alarm, RequestHeaderBean _request, Object... _params) {
		// Placeholder class and method names are used so the output columns are never empty for
		// these fields.
		this(_alarm, _request, "No-Class", "No-Method", null, _params);
	}

	/**
	 * Constructor to create AppLogEvent with out throwable and method names.
	 * @param _alarm
	 * @param _request
	 * @param _className
	 * @param _params
	 */
	public AppLogEvent(AppAlarm _alarm, RequestHeaderBean _request, 
			String _className, Object... _params) {
		this(_alarm, _request, _className, "No-Method", null, _params);
	}
	
	/**
	 * Constructor to create AppLogEvent with out throwable.
	 * @param _alarm
	 * @param _request
	 * @param _className
	 * @param _methodName
	 * @param _params
	 */
	public AppLogEvent(AppAlarm _alarm, RequestHeaderBean _request, 
			String _className, String _methodName, Object... _params) {
		this(_alarm, _request, _className, _methodName, null, _params);
	}
	
	/**
	 * Constructor to create AppLogEvent with all attributes.
	 * @param _alarm
	 * @param _request
	 * @param _className
	 * @param _methodName
	 * @param _throwable
	 * @param _params
	 */
	public AppLogEvent(AppAlarm _alarm, RequestHeaderBean _request, String _className, 
			String _methodName, Throwable _throwable, Object... _params) {
		alarm = _alarm;
		requestHeaderBean = _request;
		// The timestamp and the random event id are fixed when the event is created, not when it
		// is written out.
		eventDate = new Timestamp(System.currentTimeMillis());
		eventId = UUID.randomUUID().toString();
		throwable = _throwable;
		params = _params;
		className = _className;
		methodName = _methodName;
		// This must stay last, because formatMessage reads alarm and params. A null alarm throws a
		// NullPointerException here.
		formattedMessage = formatMessage();
	}
	
	/** return the value of alarm */
	public AppAlarm getAppAlarm() {
		return alarm;
	}
	
	/** return the value of alarmId */
	public String getAlarmId() {
		return alarm.getAlarmID();
	}
	
	/** return the value of alarmSeverity */
	public byte getEventSeverity() {
		return alarm.getSeverity();
	}
	
	/** return the value of alarmLogPriority */
	public byte getLogPriority() {
		return alarm.getConnectorLogPriority();
	}

	/** return the value of appLayer */
	public byte getAppLayer() {
		return alarm.getAppLayer();
	}
	
	/** return the value of eventAction */
	public byte getEventAction() {
		return alarm.getEventAction();
	}
	
	/** return the value of eventStatus */
	public int getEventStatus() {
		return alarm.getAlarmStatus();
	}
	
	/** return the value of userInfo */
	public RuntimeLogUserInfo getUserInfo() {
		return (requestHeaderBean != null) ? requestHeaderBean.getUserInfo() : null;
	}
	
	/** return the value of user-ip-addr:port */
	public String getUserIPAddress() {
		if(requestHeaderBean != null && requestHeaderBean.getUserInfo() != null) {
			return getUserInfo().getUserIPAddress() + ":" + getUserInfo().getUserPortNumber();
		}//if
		return "No-IP:Port-Number";
	}
	
	/** return the value of geo-location */
	public String getGeoLocation() {
		// Throws a NullPointerException when there is no request header or no user info. Callers
		// must check getUserInfo first, as createEvent does.
		return getUserInfo().getLatitude() + "/" + getUserInfo().getLongitude();
	}
	
	/** return the value of throwable */
	public Throwable getThrowable() {
		return throwable;
	}
	
	/** return the value of eventDate */
	public Timestamp getEventDate() {
		return eventDate;
	}

	/** return the value of eventId */
	public String getEventId() {
		return eventId;
	}
	
	/** return the value of session-id */
	public String getSessionId() {
		return (requestHeaderBean != null) ? 
				requestHeaderBean.getSessionId() : "No-Session-ID";
	}
	
	/** return the value of request-id */
	public String getRequestId() {
		return(requestHeaderBean != null) ? 
				requestHeaderBean.getRequestId() : "No-Request-ID";
	}
	
	/** return the value of className */
	public String getClassName() {
		return className;
	}
	
	/** return the value of methodName */
	public String getMethodName() {
		return methodName;
	}
	
	/** return the value of formattedMessage */
	public String getFormattedMessage() {
		return formattedMessage;
	}
	
	/** format the given message by replacing parameter place-holders */
	private String formatMessage() {
		String formattedMsg = alarm.getMessage();
		try{
			// With no params the message is returned untouched, so a literal '%' is not
			// interpreted. A format error also falls back to the raw message.
			if(params!=null && params.length>0){
				formattedMsg = String.format(alarm.getMessage(), params);
			}//if
		}catch(IllegalFormatException ex) {
			System.err.println("AppLogEvent - Message Format Error : "+ex.getMessage());
		}
		return formattedMsg;
	}
	
	/**
	 * @return (or) Format: {timestamp, alarm-id, userid, ip-address:port, geo-location,
	 * 		event-message, event-id, session-id, request-id, class-name, 
	 * 		method-name, throwable-message}
	 */
	public String createEvent() {
		return createEvent(false, false);
	}
	
	/**
	 * Method is used to create event with the alarm label.
	 * @return (or) Format: {timestamp, alarm-id, userid, ip-address:port, geo-location,
	 * 		event-message, event-id, session-id, request-id, class-name, 
	 * 		method-name, alarm-label, throwable-message}
	 */
	public String createRawEvent() {
		return createEvent(true, false);
	}
	
	/**
	 * Method is used to create event with customer-id
	 * @return (or) Format: {timestamp, alarm-id, userid, ip-address:port, geo-location,
	 * 		event-message, event-id, session-id, request-id, class-name, 
	 * 		method-name, customer-id, throwable-message}
	 */
	public String createEventWithCustomerId() {
		return createEvent(false, true);
	}

	/**
	 * Method is used to create a pipe separated event, optionally with
	 * the customer-id and the alarm label.
	 * @return (or) Format: {timestamp, alarm-id, userid, ip-address:port, geo-location,
	 * 		event-message, event-id, session-id, request-id, class-name, 
	 * 		method-name, [customer-id], [alarm-label], throwable-message}
	 */
	private String createEvent(boolean _enableAlarm, boolean _enableCustomer) {
		
		StringBuilder sb = new StringBuilder();
		sb.append(eventDate).append(PIPE);
		
		if(alarm != null){
			sb.append(alarm.getAlarmID());
		}
		sb.append(PIPE);
		
		if(getUserInfo() != null) {
			sb.append(getUserInfo().getUserId());
			sb.append(PIPE);
			sb.append(getUserIPAddress());
			sb.append(PIPE);
			sb.append(getGeoLocation());
			sb.append(PIPE);
		} else {
			// Three separators replace user id, ip:port and geo-location, keeping later fields in
			// the same columns.
			sb.append("|||");
		}

		//Event-message
		sb.append(formattedMessage).append(PIPE);
		
		//Event-id
		sb.append(eventId).append(PIPE);
		
		if(requestHeaderBean != null){
			sb.append(requestHeaderBean.getSessionId()).append(PIPE);
			sb.append(requestHeaderBean.getRequestId()).append(PIPE);
		} else {
			// Two separators replace session id and request id.
			sb.append("||");
		}//if
		
		//Class-Name
		sb.append(className).append(PIPE);
		
		//Method-Name
		sb.append(methodName).append(PIPE);
		
		//Customer-ID
		if(_enableCustomer) {
			// Left empty when the event has no user info.
			if(getUserInfo() != null) {
				sb.append(getUserInfo().getCustomerId());
			}
			sb.append(PIPE);
		}//if
		
		//Alarm
		if(_enableAlarm) {
			if(alarm != null){
				sb.append(alarm.splitAlarmLabel()).append(PIPE);
			} else {
				sb.append("|||||||");
			}//if
		}//if
		
		//add-throwable-message
		if(throwable != null) {
			// The throwable message is the last field and has no trailing separator. For example,
			// with no header or throwable the output looks like "ts|A1||||msg|id|||cls|mth|".
			sb.append(throwable.getMessage());
		}//if
		
		return sb.toString();
	}
	
	/*** @return [eventId=" +eventId+ ", alarm=" +alarm+ ", requestHeaderBean=" 
	 * +requestHeaderBean+ ", throwable=" +throwable+ ", params=" 
	 * +Arrays.toString(params)+ ", eventDate=" +eventDate+ "]"**/
	@Override
	public String toString() {
		return "AppLogEvent [eventId=" + eventId + ", alarm=" + alarm + ", requestHeaderBean="
				+ requestHeaderBean + ", throwable=" + throwable + ", params=" + Arrays.toString(params)
				+ ", eventDate=" + eventDate + "]";
	}
}
