/*
 * Holds the logging framework's settings: event queue type and size, a scheduler flag, a file
 * refresh interval and a map of event severities keyed by severity id. The main constructor
 * replaces out-of-range queue values with defaults. It also wraps the refresh time and unit in a
 * FileRefreshTime, which delay and getRefreshTimeUnit read back. Severities are added afterwards
 * through the chainable addEventSeverity. toXMLString writes all of these settings as a commented
 * LoggingProperties element, while toJSONString writes only queue type, queue size and delay.
 */
package com.talvevik.pluggable.logger.config.model;

import com.talvevik.pluggable.logger.alarms.EventSeverity;
import com.talvevik.pluggable.utils.FileRefreshTime;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * This Class Defines the Properties used by Logging Framework. It defines Event Queue Type, 
 * Event Queue Size, Event Severity along with other properties. 
 */
public final class LoggingProperties implements Serializable {

	private static final long serialVersionUID = 4909188759873532355L;

	/**
	 * Circular Queue (recommended).
	 */
	public static final byte CIRCULAR_QUEUE = 0;
	
	/**
	 * Infinite Queue with Initial Capacity whose events are wrapped in Soft References, so the 
	 * JVM can garbage collect them when it runs out of memory.
	 */
	public static final byte INFINITE_QUEUE_SOFT_REF = 1;
	
	/**
	 * Infinite Queue (not recommended).
	 */
	public static final byte INFINITE_QUEUE = 2;
	/**
	 * Inclusive bounds checked by the main constructor; a queue type outside 0 to 2 becomes
	 * CIRCULAR_QUEUE.
	 */
	public static final byte MIN_QUEUE_TYPE = 0;
	public static final byte MAX_QUEUE_TYPE = 2;
	/**
	 * Used in place of a queue size that is zero or negative.
	 */
	public static final int DEFAULT_QUEUE_SIZE = 100000;
	/**
	 * Default refresh delay and unit label, passed to FileRefreshTime by the two shorter
	 * constructors.
	 */
	public static final int DEFAULT_REFRESH_TIME = 30;
	public static final String DEFAULT_REFRESH_TIME_UNIT = "minutes";
	
	private final int eventQueueType;
	private final int eventQueueSize;
	private final boolean enableScheduler;
	private FileRefreshTime fileRefresh;
	/**
	 * Keyed by each severity's own id, so adding a second severity with the same id replaces the
	 * first one.
	 */
	private final HashMap<Byte, EventSeverity> severities;	
	
	/**
	 * Gives a circular queue of 100000 events, with the scheduler off and a refresh of 30
	 * "minutes".
	 */
	public LoggingProperties() {
		this(CIRCULAR_QUEUE, 
			 DEFAULT_QUEUE_SIZE,
			 false,
			 DEFAULT_REFRESH_TIME,
			 DEFAULT_REFRESH_TIME_UNIT);
	}
	
	public LoggingProperties(int _eventQueueType, 
			int _eventQueueSize) {
		this(_eventQueueType, 
			 _eventQueueSize, 
			 false,
			 DEFAULT_REFRESH_TIME, 
			 DEFAULT_REFRESH_TIME_UNIT);
	}
	
	/**
	 * Queue type and size are clamped here: type 7 becomes 0 and size -5 becomes 100000. The
	 * refresh time and unit are not checked here and go to FileRefreshTime as given.
	 */
	public LoggingProperties(int _eventQueueType, 
			int _eventQueueSize, 
			boolean _enableScheduler, 
			int _refreshTime, 
			String _refreshTimeUnit) {
		super();
		this.eventQueueType = (_eventQueueType < MIN_QUEUE_TYPE || _eventQueueType > MAX_QUEUE_TYPE) ? CIRCULAR_QUEUE : _eventQueueType;		
		this.eventQueueSize = (_eventQueueSize > 0) ? _eventQueueSize : DEFAULT_QUEUE_SIZE;
		this.enableScheduler = _enableScheduler;		
		this.severities = new HashMap<>(6);
		this.fileRefresh = new FileRefreshTime(_refreshTimeUnit, _refreshTime);

	}	
	
	
	public boolean enableScheduler() {
		return enableScheduler;
	}

	/**
	 * Null severities are skipped; returning this lets several additions be chained onto a
	 * constructor call.
	 */
	public LoggingProperties addEventSeverity(EventSeverity _severity) {
		if (_severity != null) {
			this.severities.put(_severity.getSeverity(), _severity);	
		}
		
		return this;
	}
	
	/**
	 * Returns null when no severity with that id has been added.
	 */
	public EventSeverity getEventSeverity(Byte _severityId) {
		return this.severities.get(_severityId);
	}
	
	public final int getEventQueueType() {
		return eventQueueType;
	}

	public final int getEventQueueSize() {
		return eventQueueSize;
	}

	/**
	 * Delegates to the FileRefreshTime built in the constructor, so the value comes from the
	 * refresh time and unit given there.
	 */
	public final int delay() {
		return this.fileRefresh.delay();
	}
	
	public final TimeUnit getRefreshTimeUnit() {
		return this.fileRefresh.getTimeUnit();
	}
		
	public String toXMLString() {
		final StringBuilder buf = new StringBuilder();
		buf.append("\t<LoggingProperties>\n");
		/// File Refresh Time
		///
		buf.append("\t<!-- \n\t\tFile Refresh Time ============================================================= \n")
			.append("\t\tRefresh Time to reload this configuration file In a production environment, ")
			.append(" \n\t\tif you want to debug a specific component you can change the Alarm Log Levels \n")
			.append("\t\t(for specific Target like File, DB etc) of that specific components. Once \n")
			.append("\t\tthe configuration is refreshed new Log Events will be written to the configured ")
			.append("\n")
			.append("\t\tTarget (File, DB etc). This will help to isolate and troubleshoot a production \n")
			.append("\t\tenvironment without shutting down the application. \n\t\t===============================================================================")
			.append(" \n\t-->\n");
		// The refresh element carries the scheduler flag, the unit label from FileRefreshTime and
		// its delay.
		buf.append("\t\t<refresh enableScheduler=\"").append(this.enableScheduler).append("\"");
		buf.append(" timeUnit=\"").append(this.fileRefresh.refreshTimeUnitLabel()).append("\"");
		buf.append(" delay=\"").append(this.fileRefresh.delay()).append("\" />\n");
		/// Event Queue 
		///
		buf.append( "\t<!-- \n\t\tEvent Queue ==================================================================== \n")
			.append("\t\tLogging Framework is Asynchronous in nature. Log Events goes to the ")
			.append("\n\t\tQueue first and connectors takes the event from the queue for processing. \n\n")
			.append("\t\tEvent Queue Type \n\t\t\t0 - Circular Queue (RECOMMENDED) \n")
			.append("\t\t\t1 - Infinite Queue with Initial Capacity and events will be wrapped in ")
			.append("\n\t\t\t    Soft References (JVM will")
			.append("garbage collect these soft references when")
			.append("\n\t\t\t    it runs out of memory). \n\t\t\t2 - Infinite Queue (NOT RECOMMENDED).  \n\t\t")
			.append("================================================================================ \n\t-->\n");
		buf.append("\t\t<eventQueueType value=\"").append(eventQueueType).append("\" />\n");
		buf.append("\t\t<eventQueueSize value=\"").append(eventQueueSize).append("\" />\n");
		/// Event Severity Map
		///
		buf.append( "\t<!-- \n\t\tEvent Severity =================================================== \n")
			.append("\t\tEvent Severity represents the state of the Event respective to")
			.append(" \n\t\tthat specific part of the App and End-Users interaction with App.")
			.append("\n\t\t================================================================== \n\t-->\n");
		buf.append("\t\t<eventSeverity>\n");
		buf.append("\t\t\t<map>\n");
		EventSeverity severity;
		// Entries come out in HashMap iteration order, not in the order they were added; each
		// becomes a property element with UUID and id attributes and the severity name as text.
		for(Map.Entry<Byte, EventSeverity> entry : this.severities.entrySet()) {
			severity = entry.getValue();
			if (severity != null) {
				// UUID
				buf.append("\t\t\t\t<property UUID=\"").append(severity.getUUID()).append("\"");
				// Id
				buf.append(" id=\"").append(severity.getSeverity()).append("\">");
				// Name
				buf.append(severity.getSeverityName());
				buf.append("</property>\n");
			}
			
		}
		buf.append("\t\t\t</map>\n");
		buf.append("\t\t</eventSeverity>\n");
		buf.append("\t</LoggingProperties>\n");
		return buf.toString(); 
	}
	
	public String toJSONString() {
		// Queue type and size are written as quoted strings and delay as a bare number, so a
		// reader sees "eventQueueType":"0" but "delay" without quotes.
		final StringBuffer buf = new StringBuffer();
		buf.append("{");
		/// Queue Type
		buf.append("\"eventQueueType\":\"").append(eventQueueType).append("\",");
		/// Queue Size
		buf.append("\"eventQueueSize\":\"").append(eventQueueSize).append("\",");
		/// Timer
		buf.append("\"delay\":").append(delay());
		buf.append("}");
		return buf.toString(); 
	}
	
}
