package com.talvevik.pluggable.logger.alarms;

import com.talvevik.pluggable.utils.TextEscaper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map.Entry;

/**
 * AppDomain is a key construct of D-E-S-A-A-C-C framework. 
 * Similar to DDD patterns, it is based on bounded contexts and so many domains within a bounded context.
 * Each domain model generally represents a real world domain model. The domain name is self explanatory
 * and generally corresponds to an entity, value object, domain service or domain event value object.
 * <p>
 * AppDomain creates all the alarms associate with this domain and makes them available to 
 * parent-bounded context via an accessor. It receives and validates alarm from application, collects 
 * them and adds them to alarms list.
 * 
 * 
 * @see AlarmManager
 * @see AlarmManagerService
 * @see CreateAlarmsService
 * 
 */
public final class AppDomain implements Serializable {
	
		/**
		 * Any alarm handed to addLogAlarm is stored in alarmContainer, then in appAlarmMap.
		 * alarmContainer must be set before the first non-null alarm is added or removed.
		 */
		private static final long serialVersionUID = 5948132955051703498L;

		private AlarmContainer 	alarmContainer;
		
		private AlarmExceptionManager 	alarmExceptionContainer;

		/**
		 * Set by the owning BoundedContext when the domain is added to it. In this class it is
		 * read only through isProductionMode.
		 */
		private boolean productionMode 					= Boolean.FALSE;
		
		
		private static final String[] criticalityLabels = {"", "Low", "Medium", "High"}; 
		
		/**
		 * Low priority.
		 */
		public static final byte LOW 						= 1;

		/**
		 * Medium Priority.
		 */
		public static final byte MEDIUM 					= 2;

		/**
		 * High Priority.
		 */
		public static final byte HIGH 						= 3;
		
		/**
		 * Default log priorities for connectors
		 */
		public static final byte[] DEFAULT_LOG_PRIORITIES = {4,5,-1,-1};
		
		/**
		 * Used for disabling trace for this domain
		 */
		public static final boolean DISABLE_TRACE 			= Boolean.FALSE;
		
		/**
		 * Used for enabling trace for this domain
		 */
		public static final boolean ENABLE_TRACE 			= Boolean.TRUE;
		
	//============================================================== ATTRIBUTES AND VARIABLES =======================================================================
		
		/**
		 * The Bounded Context to which this Domain belongs
		 */
		private final String boundedContextId;
		
		/**
		 * Context Types: SYSTEM, TEMPLATE, APP 
		 * 	This information will be used by various components.
		 */
		private final byte contextType;
		
		/**
		 * Unique Domain Name
		 */
		private final String domainName;
		
		/**
		 * Unique Domain Id
		 */
		private final String domainId;
		
		/**
		 * Criticality of this Domain 
		 */
		private final byte domainCriticality;
		
		/**
		 * Log priorities for connectors
		 */
		private final byte[] connectorLogPriorities;
		
		/**
		 * Least log level derived from the connector log priorities
		 */
		private final byte domainLeastLogLevel;
		
		/**
		 * Bounded Context Id and Domain Id combined
		 */
		private final String domainUniqueId;
		
		/**
		 * List of all the alarms created by the framework
		 */
		private final LinkedHashMap<String, AppAlarm> appAlarmMap;
		
		/**
		 * Temp bin to keep track of all the duplicate alarm identified at the time of map creation
		 */
		private final ArrayList<AppAlarm> duplicateAlarmList;
		
		private boolean templateDomain 	= Boolean.FALSE;
		
		/**
		 * Used for enabling/disabling trace dynamically
		 */
		private boolean enableTrace;

//=============================================================== BUILDER PATTERN METHODS =======================================================================
		
		/**
		 * Constructor
		 * 
		 * @param	_boundedContextId	Unique identifier of bounded context
		 * @param	_domainName		Domain Name
		 * @param	_domainId		Domain Id
		 */
		public AppDomain(String _boundedContextId, String _domainName, String _domainId) {
			this(_boundedContextId, _domainName, _domainId, DISABLE_TRACE, LOW, DEFAULT_LOG_PRIORITIES, BoundedContext.APP_CONTEXT);
		}
		
		/**
		 * Constructor
		 * 
		 * @param	_boundedContextId	Unique identifier of bounded context
		 * @param 	_domainName	Name of the Domain
		 */
		public AppDomain(String _boundedContextId, String _domainName, String _domainId, boolean _trace, byte _criticality, byte[] _connectorLogPriorities, byte _contextType) {
			// Null identifiers fall back to fixed placeholders, so domainUniqueId, hashCode and
			// the XML/JSON output never carry null. Two domains both built with null ids get the
			// same unique id, "UBC-UD".
			this.boundedContextId 		= _boundedContextId != null ? _boundedContextId : "UBC";
			this.domainName 			= _domainName != null ? _domainName : "Undefined Domain Name";
			this.domainId 				= _domainId != null ? _domainId : "UD";
			
			// Criticality outside LOW..HIGH (1..3) becomes MEDIUM instead of being rejected. For
			// example, 0 or 7 is stored as 2.
			this.domainCriticality 		= (_criticality >= LOW && _criticality <= HIGH) ? _criticality : MEDIUM;
			
			this.enableTrace 			= _trace;
			
			// The array reference is stored, not copied. Every domain built with the short
			// constructor shares DEFAULT_LOG_PRIORITIES.
			this.connectorLogPriorities = _connectorLogPriorities;
			
			// Types outside MIN_CONTEXT_TYPE..MAX_CONTEXT_TYPE (-3..1) fall back to APP_CONTEXT,
			// the short constructor's default.
			this.contextType 			= (_contextType >= BoundedContext.MIN_CONTEXT_TYPE && _contextType <= BoundedContext.MAX_CONTEXT_TYPE) ? _contextType : BoundedContext.APP_CONTEXT;
			
			// Must follow the assignment of connectorLogPriorities. The value is computed once, so
			// later changes to the array do not alter it.
			this.domainLeastLogLevel 	= AppAlarm.assignLeastLogLevel(this.connectorLogPriorities);
			
			// For example, context "CTX" and domain "D1" give "CTX-D1". equals and hashCode are
			// both based on this value.
			this.domainUniqueId 		= this.boundedContextId + "-" + this.domainId;
			
			this.appAlarmMap 			= new LinkedHashMap<String, AppAlarm>(50);
			
			this.duplicateAlarmList 	= new ArrayList<AppAlarm>(10);
		}
		
		/**
		 * Returns true if this is system context.
		 * @return boolean
		 */
		public boolean isSystemDomain() {
			return (this.contextType == BoundedContext.SYSTEM_CONTEXT);
		}

		/**
		 * Returns true if this is template context.
		 * @return boolean
		 */
		public boolean isTemplateDomain() {
			return (this.contextType == BoundedContext.TEMPLATE_CONTEXT);
		}
		
		/**
		 * Returns true if this is Application domain.
		 * @return boolean
		 */
		public boolean isApplicationDomain() {
			// Uses <= rather than ==, so TEMP_APP_CONTEXT (-3), CUSTOM_APP_CONTEXT (-2) and
			// APP_CONTEXT (-1) all count as application domains. Only SYSTEM (0) and TEMPLATE (1)
			// do not.
			return (this.contextType <= BoundedContext.APP_CONTEXT);
		}
		
		/**
		 * A null argument is ignored, so it cannot clear a container that is already set. Returns
		 * this for chaining.
		 */
		protected AppDomain setAlarmContainer(final AlarmContainer _alarmContainer) {
			if (_alarmContainer != null)
				this.alarmContainer = _alarmContainer;
			
			return this;
		}
		
		/**
		 * Needed by addLogAlarm and removeLogAlarm only for exception alarms that are not template
		 * alarms.
		 */
		protected AppDomain setAlarmExceptionContainer(final AlarmExceptionManager _alarmExceptionContainer) {
			if (_alarmExceptionContainer != null)
				this.alarmExceptionContainer = _alarmExceptionContainer;
			
			return this;
		}
		
		protected AppDomain setProductionMode(boolean _productionMode) {
			this.productionMode  = _productionMode;
			
			return this;
		}
		
		protected boolean isProductionMode() {
			return this.productionMode;
		}
		
		/**
		 * Dynamically enable logging for this domain.
		 */
		public void enableTrace() {
			this.enableTrace = ENABLE_TRACE;
		}
		
		/**
		 * Dynamically disable logging for this domain.
		 */
		public void disableTrace() {
			this.enableTrace = DISABLE_TRACE;
		}
		
		/**
		 * Is trace enabled for this domain? 
		 * 
		 * @return boolean Returns true if logging is enabled for this domain.
		 */
		public boolean isTraceEnabled() {
			return this.enableTrace;
		}
		
		/**
		 * Returns least log level for all the connectors.
		 * 
		 * @return byte Lowest level at which this domain expects warnings/exceptions from other domains.
		 */
		public final byte getDomainLeastLogLevel() {
			return domainLeastLogLevel;
		}
		
		/**
		 * Returns log priorities for connectors.
		 * 
		 * @return byte[] Log priorities for connectors.
		 */
		public byte[] getConnectorLogPriorities() {
			return connectorLogPriorities;
		}
		
		/**
		 * Returns an instance of AppAlarm. Please note this alarm is not tracked by collection as
		 * it needs to be temporary to create an alarm for each log.
		 *  
		 * @param alarmContext Alarm Context.
		 * @param severity Alarm severity.
		 * @param appLayer Layer on which this log occurred for Connector alarms.
		 * @param message Alarm Message.
		 * @param diag Diagnostic Information.
		 * @param solution Possible solutions.
		 * @param status HTTP status code.
		 * @param eventAction Event Action.
		 * @param alarmPlacement Alarm code placement in the eventLabel.
		 * @return AppAlarm An instance of AppAlarm.
		 */
		public AppAlarm createCustomAppLogAlarm(int alarmContext, byte severity, byte appLayer, String message, String diag, String solution, int status, byte eventAction, int alarmPlacement) {
			// The alarm is not put into appAlarmMap or either container. It always gets
			// DEFAULT_LOG_PRIORITIES, not this domain's connectorLogPriorities.
			return new AppAlarm(alarmContext, severity, this.boundedContextId, this.domainId, appLayer, message, diag, solution, status, eventAction, DEFAULT_LOG_PRIORITIES, BoundedContext.CUSTOM_APP_CONTEXT, alarmPlacement);
		}
		
		/**
		 * Adds the alarm to the alarm container and to this domain
		 * @param _appAlarm
		 */
		public void addLogAlarm(AppAlarm _appAlarm) {
			if(_appAlarm != null) {
				// Read before addAlarm below, so it reflects the container as it was before this
				// alarm was added.
				AppAlarm dup = this.alarmContainer.fetchOriginalAlarm(_appAlarm.getAlarmID());
				
				// Put it in alarm list.
				this.alarmContainer.addAlarm(_appAlarm);
				
				// An alarm whose ID is already in the map replaces the earlier one but keeps its
				// original position in iteration order.
				this.appAlarmMap.put(_appAlarm.getAlarmID(), _appAlarm);
				
				// Only an alarm whose ID the container did not already hold is bound to this
				// domain here.
				if(dup == null) {
					_appAlarm.setDomain(this);
				}else if(!dup.isTemplateAlarm()) {
				}
				
				// If the alarm is of exception type not template then store it into alarmExceptionMap
				if(_appAlarm.isExceptionAlarm() && !_appAlarm.isTemplateAlarm())
					this.alarmExceptionContainer.addExceptionAlarm(_appAlarm);
			}
		}
		
		/**
		 * Returns a boolean 
		 * @return boolean True if valid (i.e. no duplicate alarm in this domain), false otherwise.
		 */
		public boolean validateAlarms() {
			// Valid means duplicateAlarmList is empty. Only the count is printed here;
			// printDuplicateAlarms prints the alarms themselves.
			if(totalDuplicateAlarms() > 0) {
				System.out.println("\nDuplicate Alarms (" + totalDuplicateAlarms() + ") Found in Domain = " + domainUniqueId);
				return false;
			}else {
				return true;
			}
		}
		
		/**
		 * Writes each duplicate's printable form to standard out and returns this for chaining.
		 */
		public AppDomain printDuplicateAlarms() {
			ListIterator<AppAlarm> dupList 	= this.duplicateAlarmList.listIterator();
			
			while(dupList.hasNext()) 
				System.out.println( dupList.next().printableAlarm());
				
			return this;
		}
		
		
	//=================================================================== GETTERS ===================================================================================	
		
		/**
		 * Fetches original alarm from HashMap.
		 * @param _key Unique Key
		 */
		public AppAlarm getLogAlarm(String _key) {
			// Returns null for an ID not added through addLogAlarm.
			return this.appAlarmMap.get(_key);
		}
		
		/**
		 * Creates a list of all the alarms in this domain.
		 * @return ArrayList<AppAlarm>
		 */
		public ArrayList<AppAlarm> createAlarmList(){
			// A new list on every call, in insertion order. Changing it does not affect this
			// domain.
			ArrayList<AppAlarm> alarmList = new ArrayList<AppAlarm>(50);

			for (Entry<String, AppAlarm> alarm : this.appAlarmMap.entrySet())
				alarmList.add(alarm.getValue());
			
			return alarmList;
		}
		
		/**
		 * Includes template exception alarms, which addLogAlarm keeps out of the exception
		 * container.
		 */
		public ArrayList<AppAlarm> createExceptionAlarmList() {
			ArrayList<AppAlarm> alarmList = new ArrayList<AppAlarm>(50);
			
			for (Entry<String, AppAlarm> alarm : this.appAlarmMap.entrySet())
				if(alarm.getValue().isExceptionAlarm())
					alarmList.add(alarm.getValue());

			return alarmList;
		}
		
		public ArrayList<AppAlarm> createCustomAlarmList(){
			ArrayList<AppAlarm> alarmList = new ArrayList<AppAlarm>(50);
			
			// System and template domains always yield an empty list here.
			if(this.isApplicationDomain()) 
				for (Entry<String, AppAlarm> alarm : this.appAlarmMap.entrySet())
					if(alarm.getValue().isApplicationCustomAlarm())
						alarmList.add(alarm.getValue());
					
			return alarmList;
		}
		
		public ArrayList<AppAlarm> createCustomExceptionAlarmList(){
			ArrayList<AppAlarm> alarmList = new ArrayList<AppAlarm>(50);
			
			// Same rule as createCustomAlarmList: non-application domains always give an empty
			// list.
			if(this.isApplicationDomain()) 
				for (Entry<String, AppAlarm> alarmMap : this.appAlarmMap.entrySet()) {
					final AppAlarm alarm = alarmMap.getValue();
					if(alarm.isApplicationCustomAlarm() && alarm.isExceptionAlarm())
						alarmList.add(alarm);
				}
					
			return alarmList;
		}
		
		/**
		 * Returns total number of unique alarms in this domain.
		 * @return int Total Size
		 */
		public int size() {
			// Same value as totalUniqueAlarms. A replaced ID counts once.
			return this.appAlarmMap.size();
		}
		
		/**
		 * Returns total number of unique alarms in this domain.
		 * @return int Total Size
		 */
		public int totalUniqueAlarms() {
			return this.appAlarmMap.size();
		}

		/**
		 * Returns total number of duplicate alarms in this domain.
		 * @return int Total Size
		 */
		public int totalDuplicateAlarms() {
			return this.duplicateAlarmList.size();
		}
		
		/**
		 * Returns Domain Name.
		 * @return String Domain Name
		 */
		public String getDomainName() {
			return domainName;
		}

		/**
		 * Returns Domain Id.
		 * @return String Domain Id
		 */
		public String getDomainId() {
			return domainId;
		}

		/**
		 * Returns Bounded Context Id.
		 * @return String Bounded Context Id
		 */
		public String getBoundedContextId() {
			return boundedContextId;
		}

		/**
		 * Returns Domain Criticality. {@link AppDomain#LOW}, {@link AppDomain#MEDIUM}, {@link AppDomain#HIGH}
		 * @return byte {@link AppDomain#LOW}, {@link AppDomain#MEDIUM}, {@link AppDomain#HIGH}
		 */
		public byte getDomainCriticality() {
			return domainCriticality;
		}

		/**
		 * Returns Domain Unique Identifier.
		 * @return String Unique Domain Id
		 */
		public String getDomainUniqueId() {
			return domainUniqueId;
		}
		
	//=============================================================== BASIC METHODS =============================================================
		
		@Override
		public int hashCode() {
			// Uses domainUniqueId in upper case, as equals compares it ignoring case.
			return this.domainUniqueId.toUpperCase(Locale.ROOT).hashCode();
		}
		
		@Override
		public String toString() {
			return this.domainName;
		}
		
		@Override
		public boolean equals(Object o) {
			// A null or non-AppDomain argument throws inside the try, which turns the throw into
			// false.
			try {
				AppDomain ad 	= (AppDomain) o;
				return (ad.domainUniqueId.equalsIgnoreCase(this.domainUniqueId));
			}catch(Exception e) {
				return false;
			}
		}
		
		public static final String NEWLINE = "\n";
		
		/**
		 * Returns XML String representation of this object.
		 * @return String
		 */
		public String toXMLString() {
			StringBuilder buf 	= new StringBuilder();
			
			buf.append("\t\t<Domain name=\"").append(TextEscaper.toXML(this.domainName)).append("\" ");
			buf.append("id=\"").append(this.domainId).append("\" ");
			buf.append("trace=\"").append(this.enableTrace ? "yes" : "no").append("\" ");
			buf.append("criticality=\"").append(this.domainCriticality).append("\" ");
			// Brackets are stripped, so {4,5,-1,-1} is written as "4, 5, -1, -1".
			buf.append(" connectorLogPriorities=\"");
			// Remove all [ and ] from Arrays.toString
			buf.append(Arrays.toString(this.connectorLogPriorities).replace("[", "").replace("]", ""));
			
			buf.append("\">").append(NEWLINE);
			
			for (Entry<String, AppAlarm> alarm : this.appAlarmMap.entrySet()){
				
				// Section headings are written only in system and template domains, and only once
				// per key within one call.
				if(this.isSystemDomain() || this.isTemplateDomain())
					buf.append(addComments(this.getDomainId(), alarm.getValue().getAlarmContext()));

				buf.append(alarm.getValue().toXMLString());
			}
			
			buf.append("\t\t</Domain>").append(NEWLINE);
			
			// Resets the once-only markers so the next toXMLString call writes the headings again.
			// Without this, a second call would omit them.
			comments.clear();
			
			return buf.toString();	
		}
		
		/**
		 * Returns JSON String representation of this object.
		 * @return String
		 */
		public String toJSONString() {
			return toJSONString(true);
		}

		/**
		 * Returns JSON File in String format.
		 * @param _printAlarms Flag to print all the alarms while creating various files.
		 * @return String
		 */
		public String toJSONString( boolean _printAlarms) {
			StringBuilder buf 	= new StringBuilder();
			// Puts a comma before every alarm except the first, so the array has no trailing
			// comma.
			boolean more 		= false;
			
			buf.append("\t\t{").append(NEWLINE);
			buf.append("\t\t  \"boundedContextId\": \"").append(this.boundedContextId).append("\", ").append(NEWLINE);
			buf.append("\t\t  \"domainId\": \"").append(this.domainId).append("\", ").append(NEWLINE);
			buf.append("\t\t  \"domainName\": \"").append(this.domainName).append("\", ").append(NEWLINE);
			buf.append("\t\t  \"isTraceEnabled\": \"").append(this.enableTrace ? "yes" : "no").append("\", ").append(NEWLINE);
			buf.append("\t\t  \"domainCriticality\": ").append(this.domainCriticality).append(", ").append(NEWLINE);
			buf.append("\t\t  \"connectorLogPriorities\": \"");
			// Remove all [ and ] from Arrays.toString
			buf.append(Arrays.toString(this.connectorLogPriorities).replace("[", "").replace("]", "")).append("\"");
			
			// With no alarms, or with _printAlarms false, the object closes after
			// connectorLogPriorities and has no appAlarms key.
			if(!this.appAlarmMap.isEmpty() && _printAlarms) {
				buf.append(", ").append(NEWLINE);
				buf.append("\t\t  \"appAlarms\": [").append(NEWLINE);
				
				for (Entry<String, AppAlarm> alarm : this.appAlarmMap.entrySet()){
					if(more) 
						buf.append(",").append(NEWLINE);
					
					buf.append(alarm.getValue().toJSONString());
					more = true;
				}
				buf.append(NEWLINE);
				buf.append("\t\t  ]").append(NEWLINE);
			}else {
				buf.append(NEWLINE);
			}
			
			buf.append("\t\t}");
			
			return buf.toString();	
		}
		
		/**
		 * Returns a heading only for the listed domain id and context pairs, plus context 990 in
		 * any domain. Every other pair, and a null id, gives "".
		 */
		private String addComments(String _domainId, int _contextId) {
			
			if(_domainId == null) return "";
			
			if(_domainId.equalsIgnoreCase("UM") && _contextId == 950)
				return !checkIfCommentsAlreadyWritten(_domainId + _contextId) ? "\t\t\t<!-- Password Management -->" + NEWLINE : "";
			
			else if(_domainId.equalsIgnoreCase("UM") && _contextId == 960)
				return !checkIfCommentsAlreadyWritten(_domainId + _contextId) ? "\t\t\t<!-- OTP Management -->" + NEWLINE : "";
			
			else if(_domainId.equalsIgnoreCase("RM") && _contextId == 921)
				return !checkIfCommentsAlreadyWritten(_domainId + _contextId) ? "\t\t\t<!-- Feature Management -->" + NEWLINE : "";

			else if(_domainId.equalsIgnoreCase("DB") && _contextId == 101)
				return !checkIfCommentsAlreadyWritten(_domainId + _contextId) ? "\t\t\t<!-- Transaction Management -->" + NEWLINE : "";
			
			else if(_domainId.equalsIgnoreCase("DB") && _contextId == 151)
				return !checkIfCommentsAlreadyWritten(_domainId + _contextId) ? "\t\t\t<!-- Repository Exceptions -->" + NEWLINE : "";

			else if(_contextId == 990)
				return !checkIfCommentsAlreadyWritten(_domainId + _contextId) ? "\t\t\t<!-- Generic System Alarms -->" + NEWLINE : "";

			else
				return "";
		}
		
		/**
		 * Records headings already written during one toXMLString call. The key is domain id plus
		 * context id, for example "DB" and 101 give "DB101".
		 */
		private HashMap<String, Boolean> comments = new HashMap<String, Boolean>(5);
		/**
		 * Returns false the first time a key is seen and records it. Later calls with that key
		 * return true until comments is cleared.
		 */
		private boolean checkIfCommentsAlreadyWritten(String _key) {
			
			Boolean value = comments.get(_key); 
			
			if(value == null) {
				comments.put(_key, true);
				return false;
			}else
				return true;
		}
		
	//============================================================== REMOVE METHODS ==================================================================
		
		/**
		 * Removes the alarm from the alarm container and from this domain
		 * @param _appAlarm
		 */
		public void removeLogAlarm(AppAlarm _appAlarm) {
			// Uses the same exception condition as addLogAlarm, so the exception container only
			// loses what it was given. An ID not in the map leaves it unchanged.
			if(_appAlarm != null ) {
				// If the alarm is of exception type not template then remove it from the exception container
				if(_appAlarm.isExceptionAlarm() && !_appAlarm.isTemplateAlarm())
					this.alarmExceptionContainer.removeExceptionAlarm(_appAlarm);
				
				this.alarmContainer.removeAlarm(_appAlarm);
				this.appAlarmMap.remove(_appAlarm.getAlarmID());
			}
		}
		
}
