package com.talvevik.pluggable.logger.alarms;

import com.talvevik.pluggable.utils.TextEscaper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map.Entry;

/**
 * BoundedContext is a key construct of D-E-S-A-A-C-C framework. 
 * Similar to DDD patterns, it is based on bounded contexts and so many domains within a bounded context.
 * Each domain model generally represents a real world domain model. The domain name is self explanatory
 * and generally corresponds to an entity, value object, domain service or domain event value object.
 * 
 * 
 * 
 * @see AlarmManager
 * @see AlarmManagerService
 * @see CreateAlarmsService
 * 
 */
public final class BoundedContext implements Serializable {

		/**
		 * Holds its domains by domain id. Containers and production mode must be set before
		 * domains are added, because addAppDomain passes them on only at that moment.
		 */
		private static final long serialVersionUID = -1130950983213564642L;

		private AlarmContainer 	alarmContainer;
		
		private AlarmExceptionManager 	alarmExceptionContainer;

		private boolean productionMode = Boolean.FALSE;

		
	//============================================================== BASIC ATTRIBUTES ==============================================
		
		/**
		 * Name of the Bounded Context
		 */
		private final String contextName;
		
		/**
		 * Id of the Bounded Context
		 */
		private final String contextId;
		
		/**
		 * Context Type for Temporary Application Bounded Context.
		 */
		public static final byte TEMP_APP_CONTEXT 	= -3;
		
		/**
		 * Context Type for Custom Application Bounded Context.
		 */
		public static final byte CUSTOM_APP_CONTEXT		= -2;
		
		/**
		 * Context Type for Application Bounded Context. Indicates a new Application Alarm.
		 */
		public static final byte APP_CONTEXT 		= -1;
		
		/**
		 * Context Type for System Bounded Context
		 */
		public static final byte SYSTEM_CONTEXT 	= 0;
		
		/**
		 * Context Type for Template Bounded Context
		 */
		public static final byte TEMPLATE_CONTEXT 	= 1;
		
		/**
		 * Lowest valid Context Type
		 */
		public static final byte MIN_CONTEXT_TYPE 	= TEMP_APP_CONTEXT;
		
		/**
		 * Highest valid Context Type
		 */
		public static final byte MAX_CONTEXT_TYPE 	= TEMPLATE_CONTEXT;
		
		/**
		 * Type of the Bounded Context
		 */
		private final byte contextType;
		
		/**
		 * HashMap of all the domains associated with this Bounded Context 
		 */
		private final LinkedHashMap<String, AppDomain> appDomainMap;
		
		/**
		 * Total Number of Unique Alarms in this Bounded Context
		 */
		private int totalUniqueAlarms 		= 0;
		
		/**
		 * Total Number of Duplicate Alarms in this Bounded Context
		 */
		private int totalDuplicateAlarms 	= 0;
		
		/**
		 * Total Number of Domains in this Bounded Context
		 */
		private int totalDomains 			= 0;
		
		/**
		 * Default size of domains in this Bounded Context
		 */
		private static final int DEFAULT_SIZE = 5;
		//==============================================================================================================================
				
		/**
		 * This flag indicates whether duplicate alarm validation succeeded or not.
		 */
		private boolean validData = Boolean.TRUE;
		
		
	//============================================================== BUILDER PATTERN METHODS =======================================
		
		/**
		 * Constructor
		 * 
		 * @param	_name	Name of the Bounded Context
		 * @param	_id		Id of the Bounded Context
		 */
		public  BoundedContext(String _name, String _id) {
			this(_name, _id, APP_CONTEXT);
		}
		
		/**
		 * Constructor
		 * 
		 * @param	_name			Name of the Bounded Context
		 * @param	_id				Id of the Bounded Context
		 * @param	_contextType	Context such as SYSTEM, TEMPLATE, APP
		 */
		public  BoundedContext(String _name, String _id, byte _contextType) {
			// Null name or id falls back to fixed placeholders. "UBC" is also the placeholder
			// AppDomain uses for a null context id.
			this.contextName 	= _name != null ? _name : "Undefined Bounded Context";
			this.contextId 		= _id != null ? _id : "UBC";
			// Types outside -3..1 fall back to APP_CONTEXT, the same default as the two-argument
			// constructor.
			this.contextType 	= (_contextType >= MIN_CONTEXT_TYPE && _contextType <= MAX_CONTEXT_TYPE) ? _contextType : APP_CONTEXT;
			this.appDomainMap 	= new LinkedHashMap<String, AppDomain>(DEFAULT_SIZE);
		}
		
		/**
		 * A null argument is ignored. Domains already added keep the container they received when
		 * they were added.
		 */
		protected BoundedContext setAlarmContainer(final AlarmContainer _alarmContainer) {
			if (_alarmContainer != null)
				this.alarmContainer = _alarmContainer;
			return this;
		}
		
		
		protected BoundedContext setAlarmExceptionContainer(final AlarmExceptionManager _alarmExceptionContainer) {
			if (_alarmExceptionContainer != null)
				this.alarmExceptionContainer = _alarmExceptionContainer;
			return this;
		}
		
		/**
		 * Affects only domains added after this call.
		 */
		protected BoundedContext setProductionMode(boolean _productionMode) {
			this.productionMode = _productionMode;
			return this;
		}
		
		protected boolean isProductionMode() {
			return this.productionMode;
		}
		
		/**
		 * Returns true if this is system context.
		 * @return boolean
		 */
		public boolean isSystemContext() {
			return (this.contextType == SYSTEM_CONTEXT);
		}

		/**
		 * Returns true if this is template context.
		 * @return boolean
		 */
		public boolean isTemplateContext() {
			return (this.contextType == TEMPLATE_CONTEXT);
		}

		/**
		 * Returns true if this is application context.
		 * @return boolean
		 */
		public boolean isDynamicAppContext() {
			return (this.contextType == APP_CONTEXT);
		}

		/**
		 * Returns a newly created AppDomain for this Bounded Context.
		 * 
		 * @param	_domainName			Name of the Domain
		 * @param	_domainId			Id of the Domain
		 * @return	AppDomain
		 */
		public AppDomain createAppDomain(String _domainName, String _domainId) {
			// Always added, whatever this context's type. The domain's own type is APP_CONTEXT.
			AppDomain domain 	= new AppDomain(this.contextId, _domainName, _domainId);
			this.addAppDomain(domain);
			return domain;
		}
		
		/**
		 * Creates and returns a newly created AppDomain for this Bounded Context.
		 * The domain is added to this Bounded Context only if it is an application context.
		 * 
		 * @param	_domainName			Name of the Domain
		 * @param	_criticality		Criticality of the Domain
		 * @return	AppDomain
		 */
		public AppDomain createAppDomain(String _domainName, String _domainId, boolean _trace, byte _criticality, byte[] _connectorLogPriorities) {
			// The domain always gets APP_CONTEXT. It is added only when this context is exactly
			// APP_CONTEXT. Otherwise the caller gets a domain with no containers set, and
			// addLogAlarm on it fails.
			AppDomain domain 	= new AppDomain(this.contextId, _domainName, _domainId, _trace, _criticality, _connectorLogPriorities, APP_CONTEXT);
			if(this.isDynamicAppContext())
				this.addAppDomain(domain);
			return domain;
		}
		
		
		
		/**
		 * Adds the domain and its association with this bounded context.
		 * 
		 * @return	BoundedContext 	Returns this bounded context for chaining other methods
		 */
		public BoundedContext addAppDomain(AppDomain _appDomain) {
			if(_appDomain != null) {
				// Keyed by domain id, so a second domain with the same id replaces the first. The
				// domain's own bounded context id is not compared with this one.
				this.appDomainMap.put(_appDomain.getDomainId(), _appDomain);
				// The containers and mode are copied into the domain now. Setting them on this
				// context later does not reach domains already added.
				_appDomain.setAlarmContainer(this.alarmContainer)
					.setAlarmExceptionContainer(this.alarmExceptionContainer)
					.setProductionMode(this.productionMode);
			}
			return this;
		}
		
	//================================================ GETTER SETTER ===============================================================	
		
		/**
		 * Returns the domain associated with this domain Id
		 * @param	_domainId	Unique domain identifier
		 * @return	Domain
		 */
		public AppDomain getDomain(String _domainId) {
			return this.appDomainMap.get(_domainId);
		}
		
		/**
		 * Returns the domain map associated with this bounded context
		 * @return	HashMap<String, AppDomain>
		 */
		public HashMap<String, AppDomain> getDomainMap() {
			// Returns the live map, so callers' changes alter this context directly.
			return this.appDomainMap;
		}
		
		/**
		 * Returns the domain list associated with this bounded context
		 * @return	ArrayList<AppDomain>
		 */
		public ArrayList<AppDomain> getDomainList() {
			return this.createDomainList();
		}
		
		/**
		 * Returns the name of this bounded context.
		 * @return 	String	Name of the Bounded Context
		 */
		public String getContextName() {
			return this.contextName;
		}

		/**
		 * Returns the Id of this bounded context.
		 * @return 	String	Id of the Bounded Context
		 */
		public String getContextId() {
			return this.contextId;
		}
		
		/**
		 * Validates each domain in this bounded context and returns true if there are no duplicates.
		 * @return 	boolean	 
		 */
		public boolean validateAlarms() {
			// Every domain is checked, with no early exit, so each one reports its own duplicate
			// count. validData is sticky: once false it stays false on later calls.
			boolean status = Boolean.TRUE;
			
			for (Entry<String, AppDomain> ad : this.appDomainMap.entrySet()) {
				status 		= ad.getValue().validateAlarms();
				if(!status) this.validData = Boolean.FALSE;
			}
			
			return this.validData;
		}
		
		/**
		 * Creates a list consisting of all domains associated with this bounded context.
		 * @return 	ArrayList<AppDomain>	 
		 */
		private ArrayList<AppDomain> createDomainList(){
			ArrayList<AppDomain> domains 	= new ArrayList<AppDomain>(10);
			
			for (Entry<String, AppDomain> ad : this.appDomainMap.entrySet())
				domains.add(ad.getValue());
			
			return domains;
		}
		
		/**
		 * Calculates total unique and duplicate alarms for this Bounded Context.
		 * @return 	BoundedContext	 
		 */
		public BoundedContext calculateSize() {
			// Counters are reset first so repeated calls do not accumulate. The totals are only as
			// current as the last call to this method.
			this.totalUniqueAlarms 	= 0;
			this.totalDuplicateAlarms = 0;
			
			for (Entry<String, AppDomain> ad : this.appDomainMap.entrySet()) {
				this.totalUniqueAlarms 	+= ad.getValue().totalUniqueAlarms();
				this.totalDuplicateAlarms += ad.getValue().totalDuplicateAlarms();
			}
			
			return this;
		}
		

		/**
		 * Creates and returns a list of all the alarms in this bounded context
		 * @return 	ArrayList<AppAlarm>	
		 */
		public ArrayList<AppAlarm> createAlarmList(){
			ArrayList<AppAlarm> alarmList = new ArrayList<AppAlarm>(50);
			
			for(Entry<String, AppDomain> ad: this.appDomainMap.entrySet())
				alarmList.addAll(ad.getValue().createAlarmList());
			
			return alarmList;
		}
		
		/**
		 * Returns total size of all the unique alarms in this Bounded Context
		 * @return 	int Total number of unique alarms.
		 */
		public int totalUniqueAlarms() {
			// Stays 0 until calculateSize has run, and does not follow later additions on its own.
			return this.totalUniqueAlarms;
		}


		/**
		 * Returns total size of all the duplicate alarms in this Bounded Context
		 * @return 	int Total number of duplicate alarms.
		 */
		public int totalDuplicateAlarms(){
			return this.totalDuplicateAlarms;
		}

		/**
		 * Returns total size of all the domains in this Bounded Context
		 * @return 	int Total number of domains.
		 */
		public int totalDomains(){
			// Read live from the map, unlike the two alarm totals.
			return this.appDomainMap.size();
		}
		
		private String booleanString(final boolean val) {
			return val ? "Yes" : "No";
		}
		
	//=========================================================== BASIC METHODS =======================================================	
		
		@Override
		public int hashCode() {
			// Uses contextId in upper case, as equals compares it ignoring case.
			return this.contextId.toUpperCase(Locale.ROOT).hashCode();
		}
		
		@Override
		public String toString() {
			return this.contextName;
		}
		
		@Override
		public boolean equals(Object o) {

			// A null or non-BoundedContext argument throws inside the try and yields false.
			try {
				BoundedContext bc 	= (BoundedContext) o;
				return (bc.contextId.equalsIgnoreCase(this.contextId));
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
			StringBuffer buf 	= new StringBuffer();
			
			// A header is written only for system and template contexts, and only for the ids
			// addComments knows.
			if(this.isSystemContext() || this.isTemplateContext())
				buf.append(addComments(this.getContextId()));
			
			buf.append("\t<BoundedContext name=\"").append(TextEscaper.toXML(this.contextName)).append("\" ");
			buf.append(" id=\"").append(this.contextId).append("\"");
			buf.append(" contextType=\"").append(this.contextType).append("\">\n");
			
			for (Entry<String, AppDomain> ad : this.appDomainMap.entrySet()){
				buf.append("\t\t<!-- ").append(ad.getValue().getDomainName()).append(" -->\n");
				buf.append(ad.getValue().toXMLString());
			}
			
			buf.append("\t</BoundedContext>\n");
			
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
		 * Returns JSON String representation of this object.
		 * @param _printAlarms Flag for printing alarms.
		 * @return String
		 */
		public String toJSONString(boolean _printAlarms) {
			StringBuffer buf 	= new StringBuffer();
			boolean more 		= false;
			
			buf.append("\t").append("{").append(NEWLINE);
			buf.append("\t  \"boundedContextName\": \"").append(this.contextName).append("\", ").append(NEWLINE);
			buf.append("\t  \"boundedContextId\": \"").append(this.contextId).append("\", ").append(NEWLINE);
			buf.append("\t  \"contextType\": ").append(this.contextType);
			
			// With no domains the object closes after contextType and has no appDomains key.
			// _printAlarms is passed to each domain.
			if(!this.appDomainMap.isEmpty()) {
				buf.append(", ").append(NEWLINE);
				buf.append("\t  \"appDomains\": [").append(NEWLINE);
				
				for (Entry<String, AppDomain> ad : this.appDomainMap.entrySet()){

					if(more) 
						buf.append(",").append(NEWLINE);
					
					buf.append(ad.getValue().toJSONString(_printAlarms));
					more = true;
				}
				
				buf.append(NEWLINE);
				buf.append("\t  ]").append(NEWLINE);
			}
			
			buf.append("\t}");
			
			
			return buf.toString();	
		}

		private String addComments(String _contextId) {
			
			// Needed because a switch on a null String throws NullPointerException.
			if(_contextId == null) return "";
			switch(_contextId) {
				case "AIS":	return "\t<!-- " + NEWLINE + "\t\tApp INSIGHTS ===================================== " + NEWLINE + "\t\t" +
						"Keeps track of Disk, CPU, Memory Utilization " + NEWLINE + 
						"\t\t================================================== " + NEWLINE + "\t--> " + NEWLINE;

				case "ABS":	return "\t<!-- " + NEWLINE + "\t\tApp Setup ====================================================== " + NEWLINE + "\t\t" +
						"AAA                 : Access, Authentication, Authorization " + NEWLINE + "\t\t" +
						"User Management     : Users, Features and Roles" + NEWLINE + "\t\t" +
						"Password Management : Password Generation, OTP Management " + NEWLINE +
						"\t\t================================================================ " + NEWLINE 
							+ "\t-->" + NEWLINE;

				case "ORG":	return "\t<!-- " + NEWLINE + "\t\tOrganization Setup ============================================= " + NEWLINE + "\t\t" +
						"Contact Management  : Contact Information" + NEWLINE + "\t\t" +
						"Location Management : Address, Geo Location" + NEWLINE + "\t\t" +
						"Department          : Departments, Desingations" + NEWLINE +
						"\t\t================================================================ " + NEWLINE 
							+ "\t-->" + NEWLINE;

				case "DVI":	return "\t<!-- " + NEWLINE + "\t\tData Visualizer ================================================== " + NEWLINE + "\t\t" +
						"Query Engine  : Based on CQRS Pattern" + NEWLINE + "\t\t" +
						"Search Engine : Transparent Search across documents and databases" + NEWLINE + "\t\t" +
						"Cloud Drive   : Document Management similar to Google Drive" + NEWLINE + 
						"\t\t================================================================== " + NEWLINE + "\t-->" + NEWLINE;

				case "TPL":	return "\t<!-- " + NEWLINE +
						"\t======================================================================= " + NEWLINE + "\t "
						+ "THESE ALARMS WILL BE USED AS A TEMPLATE FOR VARIOUS APP LAYERS. BASED  " + NEWLINE + "\t "
						+ "ON THE TEMPLATE, THE SYSTEM WILL AUTOMATICALLY GENERATES APP SPECIFIC  " + NEWLINE + "\t "
						+ "ALARMS FOR VARIOUS BOUNDED CONTEXT AND DOMAINS. " + NEWLINE + "\t"
						+ "======================================================================= " + NEWLINE + "\t--> " + NEWLINE;

				default:	return "";
			}
		}

}
