/*
 * Describes one alarm as a set of mostly final codes and texts, and builds an alarm ID from them
 * by joining bounded context, domain, layer, severity, action, context and status. Equality,
 * hashing, ordering and toString all go through that ID. The constructor first brings every
 * numeric input into its range and fills in default texts, and only then builds the ID. It then
 * copies the connector log priorities, takes their least enabled level and raises entries that are
 * below the severity. parseAlarmId reads an ID back by fixed character positions, exception class
 * names are attached afterwards through chained setters, and the alarm can be written out as XML
 * or JSON text.
 */
package com.talvevik.pluggable.logger.alarms;

import com.talvevik.pluggable.utils.TextEscaper;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

/**
 * Ordering agrees with equals, since compareTo, equals and hashCode all use only alarmId.
 */
public final class AppAlarm implements Serializable, Comparable<AppAlarm>
{
	private static final long serialVersionUID = 7472601096517909798L;
	
	/**
	 * Every status from 100 to 700 has exactly three digits, which parseAlarmId relies on when it
	 * reads the status from three characters.
	 */
	private static final int MIN_ALARM_STATUS = 100;
	private static final int MAX_ALARM_STATUS = 700;

	/**
	 * Contexts from 100 to 999 are always three digits, matching the three characters parseAlarmId
	 * reads for the context.
	 */
	public static final int MIN_ALARM_CONTEXT = 100;
	public static final int MAX_ALARM_CONTEXT = 999;
	public static final int DEFAULT_ALARM_CONTEXT = 100; // used when the given context is out of range
	
	private final byte   contextType;

	private final String boundedContextId;
	private final String domainNameId;
	private final byte   appLayer;
	private final String alarmId;
	private final int    alarmContext;
	private final byte   severity;
	
	private final String message;
	private final String diagnosis;
	private final String solution;
	
	private final int 	 status;
	private final byte   eventAction;	
	private final int    alarmPlacement; // where this alarm was raised

    /**
     * Holds the alarm ID without its bounded context and domain prefix.
     */
    private final String   integerKey;
    /**
     * The exception class starts as an empty string, so keys and output always have a value;
     * rootException stays null until a root name is accepted.
     */
    private String exceptionClass = "";
    private String rootException  = null;

    /**
     * One entry per log connector, and -1 marks an entry that both assignLeastLogLevel and
     * verifyConnectorLogLevels skip.
     */
    private final byte[]   connectorLogPriorities;
    private final byte     connectorLeastLogLevel;
    /**
     * Stays null until setExceptionClass accepts a name; the getter then builds the key on demand
     * instead.
     */
    private String         exceptionKey;
    private String         rootExceptionKey;
    
    private boolean        isExceptionAlarm      = false;
    private boolean        rootExceptionAvailable= false;
    private AppDomain      domain                = null;
    private String         formattedMessage      = "";
	
    // Default Alarm Constructor!
    protected AppAlarm(String _boundedContextId, String _domainId)
    {
    	// Passes null for the texts and priorities, so the primary constructor substitutes its
    	// default texts and a copy of DEFAULT_LOG_PRIORITIES; context 888 lies inside 100 to 999
    	// and is kept.
    	this(888, EventSeverity.TRACE, _boundedContextId, _domainId, EventAppLayers.MAX_APP_LAYERS, null, null, null, MIN_ALARM_STATUS, EventAction.DEFAULT_ACTION, null, BoundedContext.APP_CONTEXT, AlarmPlacement.METHOD_START);
    }
    
    /**
     * Primary constructor; values out of their ranges fall back to defaults.
     * 
     * @param _alarmContext
     * @param _severity
     * @param _boundedContextId
     * @param _domainId
     * @param _appLayer
     * @param _message
     * @param _diagnosis
     * @param _solution
     * @param _status
     * @param _eventAction
     * @param _connectorLogPriorities
     * @param _contextType
     * @param _alarmPlacement
     */
    public AppAlarm(int _alarmContext, byte _severity, String _boundedContextId, String _domainId, byte _appLayer, String _message, String _diagnosis, String _solution, int _status, byte _eventAction, byte[] _connectorLogPriorities, byte _contextType, int _alarmPlacement)
    {
        // A context outside the range is replaced, not clipped: both 50 and 1000 become 100.
        this.alarmContext = (_alarmContext < MIN_ALARM_CONTEXT || _alarmContext > MAX_ALARM_CONTEXT ? DEFAULT_ALARM_CONTEXT : _alarmContext);
        this.severity     = (_severity >= EventSeverity.MIN_SEVERITY && _severity <= EventSeverity.MAX_SEVERITY ? _severity : EventSeverity.TRACE);
        
        // parseAlarmId expects a 3-character context ID and a 2-character domain, so other lengths
        // shift every field that follows in the ID.
        this.boundedContextId = (_boundedContextId != null ? _boundedContextId : "UBC");
        this.domainNameId     = (_domainId         != null ? _domainId         : "UD");        
        this.message          = (_message  != null ? _message  : "Alarm Message Not Available!");
        this.diagnosis        = (_diagnosis!= null ? _diagnosis: "No Diagnosis Available!");
        this.solution         = (_solution != null ? _solution : "No Solution Available!");

        this.appLayer      	  = (_appLayer < EventAppLayers.MIN_APP_LAYERS || _appLayer > EventAppLayers.MAX_APP_LAYERS ? EventAppLayers.UNDEFINED_APP_LAYER : _appLayer);
	    this.status           = (_status >= MIN_ALARM_STATUS && _status <= MAX_ALARM_STATUS ? _status : MIN_ALARM_STATUS );
	    this.eventAction      = (_eventAction < EventAction.MIN_EVENT_ACTION || _eventAction > EventAction.MAX_EVENT_ACTION ? EventAction.DEFAULT_ACTION : _eventAction );
	    // The array is copied, since verifyConnectorLogLevels writes into it. Whoever supplied it,
	    // or the shared default, keeps its own entries.
	    this.connectorLogPriorities = (_connectorLogPriorities != null ? _connectorLogPriorities : AppDomain.DEFAULT_LOG_PRIORITIES).clone();
	    // The least level is taken before verifyConnectorLogLevels raises entries. With {2, 4} and
	    // severity 3 it stays 2, while the stored array becomes {3, 4}.
	    this.connectorLeastLogLevel  = assignLeastLogLevel(this.connectorLogPriorities);
	    this.contextType   = (_contextType < BoundedContext.MIN_CONTEXT_TYPE || _contextType > BoundedContext.MAX_CONTEXT_TYPE ? BoundedContext.APP_CONTEXT : _contextType);
	    this.alarmPlacement= (_alarmPlacement < AlarmPlacement.PLACEMENT_MIN || _alarmPlacement > AlarmPlacement.PLACEMENT_MAX ? AlarmPlacement.METHOD_START : _alarmPlacement);
	    
	    // Has to follow all the range checks, because the label reads the final field values;
	    // called earlier it would embed zeros and null.
	    this.alarmId          = createAlarmLabel();
	    this.integerKey       = createIntegerKey();

	    verifyConnectorLogLevels();
	    
	    this.formattedMessage = this.message;
    }
    
    /**
     * The status is read from characters 12 to 14 of the alarm ID, so it does not need to be provided.
     * 
	 * @param _alarmId
	 * @return
	 */
	public static AppAlarm parseAlarmId(String _alarmId)
	{
		// Kept when the ID is shorter than 14 characters, is null or holds non-digits there,
		// because any exception from the parse is caught.
		int status = MIN_ALARM_STATUS;
		
		try{ status = Integer.parseInt(_alarmId.substring(11, 14)); } catch(Exception ex){}

		return parseAlarmId(_alarmId, status);
	}
    
	/**
	 * Create an Alarm from an Alarm ID for logging and reporting purposes, the Alarm ID contains key information that
	 * can be extracted, except the alarm message or diagnosis!
	 * 
	 * @param _alarmId              The Alarm ID to parse
	 * @param _status               The alarm status
	 * @return Alarm                An alarm built from the parts of the provided Alarm ID
	 */
    public static AppAlarm parseAlarmId(String _alarmId, int _status)
    {
		// Each part is parsed on its own with its own default, so a malformed part affects only
		// itself, and the constructor checks the parsed numbers against their ranges again. For
		// example, "ORDPY231150400" splits into ORD, PY, 2, 3, 1, 150 and 400, and the new alarm
		// rebuilds the same ID if those values are in range.
		String bc  = "UNK";
		try{ bc = _alarmId.substring(0, 3); } catch(Exception ex){}
		String domain  = "UN";
		try{ domain = _alarmId.substring(3, 5); } catch(Exception ex){}
		byte layer   = EventAppLayers.UNDEFINED_APP_LAYER;
		try{ layer = Byte.parseByte(_alarmId.substring(5, 6)); } catch(Exception ex){}
		byte severity= EventSeverity.INFO;
		try{ severity = Byte.parseByte(_alarmId.substring(6, 7)); } catch(Exception ex){}
	    byte action = EventAction.DEFAULT_ACTION;
	    try{ action = Byte.parseByte(_alarmId.substring(7, 8)); } catch(Exception ex){}
	    int  context  = 999;
	    try{ context = Integer.parseInt(_alarmId.substring(8, 11)); } catch(Exception ex){}
		
	    // Status 299 gives the success text and 300 gives the failure text.
	    String msg  = (_status < 300 ? "User Action Succeeded!" : "User Action FAILED!" );
	    String diag = "Unknown Alarm No diagnosis Available!";
	    String sol  = "Unknown Alarm No solution Available!";

		// Writes a line to standard output on every call, including for IDs that parse cleanly.
		System.out.println(new Date() + "|Unknown Alarm = " + _alarmId + " Alarm Split = " + bc + "-" + domain + "-" + layer + "-" + severity + "-" + action + "-" + context + "-" + _status);

		// The shared default priorities are cloned by the constructor, so the verification step
		// cannot alter them.
		return new AppAlarm(context, severity, bc, domain, layer, msg, diag, sol, _status, action, AppDomain.DEFAULT_LOG_PRIORITIES, BoundedContext.APP_CONTEXT, AlarmPlacement.DEFAULT_PLACEMENT);
    }
    
    private void verifyConnectorLogLevels()
    {
    	// Raises each enabled entry to at least the severity: severity 3 turns {1, -1, 5} into {3,
    	// -1, 5}.
    	if(this.connectorLogPriorities != null)    	
    	   for(int x=0; x < this.connectorLogPriorities.length; x++)
    		   if (this.connectorLogPriorities[x] != -1 && this.severity > this.connectorLogPriorities[x])
    			   this.connectorLogPriorities[x] = this.severity;
    }
    
	public AppAlarm setExceptionClass(String _exceptionClass)
    {
    	// A name must have more than three characters after trimming, so null or " IOE " is
    	// ignored and the alarm stays a non-exception alarm; returning this lets the setters
    	// chain.
    	if(_exceptionClass != null && _exceptionClass.trim().length() > 3)
    	{
    		this.exceptionClass = _exceptionClass;
    		this.isExceptionAlarm = true;
    		this.exceptionKey = createExceptionAlarmKey(this.boundedContextId, this.domainNameId, this.exceptionClass);
    	}
    	
    	return this;
    }
	
    public AppAlarm setRootExceptionClass(String _rootException)
    {
    	// Is ignored unless setExceptionClass has already accepted a name.
    	if (this.isExceptionAlarm && _rootException != null && _rootException.trim().length() > 3)
    	{
    		this.rootException = _rootException;
    		this.rootExceptionAvailable = true;
    		this.rootExceptionKey = createExceptionAlarmKey(this.boundedContextId, this.domainNameId, this.rootException);
    	}
    	
    	return this;
    }
    
    public boolean isExceptionAlarm()
    {
    	return this.isExceptionAlarm;
    }
    
    public boolean rootExceptionAvailable()
    {
    	return this.rootExceptionAvailable;
    }
    
    /*
     * Key for looking up by exception class, not by Alarm Id string!
     */
    public String getExceptionAlarmKey()
    {
    	// With no accepted class the key is built from the empty default, giving for example
    	// "ABC-DE:".
    	if (this.exceptionKey != null)
    		return this.exceptionKey;
    	else
    	    return createExceptionAlarmKey(this.boundedContextId, this.domainNameId, this.exceptionClass);
    }

    public String getRootExceptionAlarmKey()
    {
    	// With no root exception the concatenation turns null into text, giving for example
    	// "ABC-DE:null".
    	if (this.rootExceptionKey != null)
    		return this.rootExceptionKey;
    	else
    		return createExceptionAlarmKey(this.boundedContextId, this.domainNameId, this.rootException);
    }
    
    /*
     * Builds the lookup key from the bounded context, the domain and the exception class.
     */
    public static String createExceptionAlarmKey(String _boundedContextId, String _domainNameId, String _exceptionClass)
    {
	   // Produces "context-domain:class", so a given class maps to a different key in each context
	   // and domain.
	   return _boundedContextId + "-" + _domainNameId + ":" + _exceptionClass;  	
    }
    
    protected AppAlarm setDomain(AppDomain _domain)
    {
    	// A null domain is ignored, so once a domain has been set it cannot be cleared here.
    	if (_domain != null)
    		this.domain = _domain;
    	
    	return this;
    }
    
    public boolean isDomainTraceble()
    {
    	// Without a domain the alarm never counts as traceable.
    	return (this.domain != null ? this.domain.isTraceEnabled() : false);
    }
    
    public boolean isSystemAlarm()
	{
    	return this.contextType == BoundedContext.SYSTEM_CONTEXT;    // only "System Framework Alarms"
    }
    
    public boolean isTemplateAlarm()
	{
    	return this.contextType == BoundedContext.TEMPLATE_CONTEXT;
    }

    public boolean isApplicationAlarm()
	{
    	return this.contextType <= BoundedContext.APP_CONTEXT; // customized, temporary and template Alarms ...
    }

    public boolean isApplicationTemplateAlarm()
    {
    	return this.contextType == BoundedContext.APP_CONTEXT;
    }

    public boolean isApplicationCustomAlarm()
    {
    	return this.contextType == BoundedContext.CUSTOM_APP_CONTEXT;
    }

    public boolean isApplicationTemporaryAlarm()
	{
    	return this.contextType == BoundedContext.TEMP_APP_CONTEXT;
    }
    
    /**
     * Tells whether this alarm should be handled by at least one log connector.
     * 
     * @return true when the least connector log level is not below this alarm's severity
     */
	public boolean raiseEvent()
    {
    	// Compares against the least level from before the raise. With least level 2, severity 2
    	// gives true and severity 3 gives false.
    	return (this.connectorLeastLogLevel >= this.severity);
    }
	
	public byte getConnectorLogPriority()
	{
		return this.connectorLeastLogLevel;
	}

	public static final byte assignLeastLogLevel(byte[] _connectorLogPriorities)
	{
    	// Start above any valid level so the first enabled connector is taken
		byte prevLogLevel = 6;
    	byte currLogLevel = 0;
		// Stays 0 when no entry lies between 0 and 5, for example when every connector is -1.
		byte leastLogLevel= 0;
    	
	    for(byte x = 0; x < _connectorLogPriorities.length; x++)
	    {
	    	currLogLevel = _connectorLogPriorities[x];
	    	
	    	// Only strictly smaller values replace the current one, so {3, -1, 1} yields 1.
	    	if (currLogLevel > -1 && currLogLevel < prevLogLevel)
	    	{
	    		leastLogLevel = currLogLevel;
	    		prevLogLevel = currLogLevel;
	    	}
	    }

		return leastLogLevel;
	}
	
    // The alarm label parts separated by '|'
    public String splitAlarmLabel()
    {
    	// Uses the same field order as the alarm ID, with separators so that multi-digit parts
    	// stay distinct.
    	return boundedContextId + "|" + domainNameId + "|" + appLayer + "|" + severity + "|" + eventAction + "|" + alarmContext + "|" + status;
    }
     
    private String createAlarmLabel()
    {
    	return this.boundedContextId + this.domainNameId + createIntegerKey();
    }

    private String createIntegerKey()
    {
    	// The leading "" makes the expression string concatenation; without it the byte values
    	// would be added as numbers. Layer 2, severity 3, action 1, context 150 and status 400
    	// give "231150400".
    	return appLayer + "" + severity + eventAction + alarmContext + status;
    }
    
    public String printableAlarm()
    {
    	return boundedContextId + "-" + domainNameId + "-" + appLayer + "-" + severity + "-" + eventAction + "-" + alarmContext + "-" + status + "|" + message + "|" + exceptionClass;
    }
    
    public int totalLogConnectors()
    {
    	// Counts disabled (-1) connectors too.
    	return this.connectorLogPriorities.length;
    }
    
    public byte getConnectorLogPriority(byte _index)
    {
    	// Indexes start at 1, so index 0 or any index past the length returns -1.
    	if (_index < 1 || _index > this.connectorLogPriorities.length)
    	   return -1;
    	else
    	  return this.connectorLogPriorities[(_index - 1)];
    }
    
    public String getAlarmID()
    {
        return alarmId;
    }
    
    public String getIntegerKey()
    {
        return integerKey;
    }
    
    public String getBoundedContextId()
    {
        return boundedContextId;
    }
    
    public String getDomainId()
    {
        return domainNameId;
    }
    
	public int getAlarmContext()
    {
        return alarmContext;
    }
    
    public byte getSeverity()
    {
        return severity;
    }
    
    public String getMessage()
    {
        return message;
    }
    
    public String getDiagnosis()
    {
        return diagnosis;
    }
    
    public String getSolution()
    {
        return solution;
    }
    
    public int getAlarmStatus()
    {
        return status;
    }
    
    public byte getAppLayer()
    {
        return appLayer;
    }
    
    public byte getEventAction()
    {
        return eventAction;
    }

	public String getExceptionClass()
	{
		return this.exceptionClass;
	}

	public String getRootException()
	{
		return this.rootException;
	}

	public int getAlarmPlacement()
	{
		return this.alarmPlacement;
	}

	public byte[] getConnectorLogPriorities()
	{
		// Returns the internal array itself, so a caller's writes change this alarm's priorities
		// and its XML and JSON output.
		return this.connectorLogPriorities;
	}
	
    // Alarms are identified by their alarm ID
    @Override public int hashCode() {        return alarmId.hashCode(); }

    public byte getContextType()
    {
    	return this.contextType;
    }
    
    @Override
    public String toString()
    {
        return alarmId;
    }

    @Override
    public boolean equals(Object o)
    {
        // A null argument throws on a.alarmId and another type fails the cast; both are caught and
        // return false.
        try
        {
        	AppAlarm a = (AppAlarm) o;
        	return a.alarmId.equals(this.alarmId);
        }
        catch (Exception ignored) {         	return false;        }    
    }
     
    @Override
    public int compareTo(final AppAlarm o)
    {
        // Orders alarms by the text of their IDs, so context and domain letters decide before any
        // number does.
        return alarmId.compareTo(o.alarmId);
    }
    
    /**
     * A null source yields the default alarm in the given context and domain.
     */
    protected static final AppAlarm createAlarm(AppAlarm _alarm, String _boundedContextId, String _domainId)
	{
    	// The copy is always an application template alarm (-1) in the new context and domain. It
    	// copies the source's priority array. The exception class is set before the root
    	// exception, which requires that order.
    	if (_alarm != null)
    		return new AppAlarm(_alarm.alarmContext, _alarm.severity, _boundedContextId, _domainId, _alarm.appLayer, _alarm.message, _alarm.diagnosis, _alarm.solution, _alarm.status, _alarm.eventAction, _alarm.connectorLogPriorities, BoundedContext.APP_CONTEXT, _alarm.alarmPlacement).setExceptionClass(_alarm.exceptionClass).setRootExceptionClass(_alarm.rootException);
    	else
    		return new AppAlarm(_boundedContextId, _domainId);
	}
    
    private String booleanString(boolean val)
    {
    	return (val ? "Yes" : "No" );
    }
    
    public String toXMLString()
    {
        StringBuilder buf = new StringBuilder();
        
        buf.append("\t\t\t<AppAlarm id=\"").append(this.alarmId).append("\" ");
        buf.append(" context=\"").append(this.alarmContext).append("\" severity=\"").append(this.severity).append("\"\n");
        // Arrays.toString output has its brackets removed, so {2, 4, -1} is written as "2, 4, -1".
        buf.append("\t\t\t\tconnectorLogPriorities=\"").append(Arrays.toString(this.connectorLogPriorities).replace("[", "").replace("]", "")).append("\" contextType=\"").append(this.contextType).append("\"");
        buf.append(">\n");
        buf.append("\t\t\t\t<layer>").append(this.appLayer).append("</layer>\n");
        // Only the message, diagnosis and solution pass through TextEscaper; the other values are
        // written as they are.
        buf.append("\t\t\t\t<message>").append(TextEscaper.toXML(this.message)).append("</message>\n");
        buf.append("\t\t\t\t<diag>").append(TextEscaper.toXML(this.diagnosis)).append("</diag>\n");
        buf.append("\t\t\t\t<solution>").append(TextEscaper.toXML(this.solution)).append("</solution>\n");
        buf.append("\t\t\t\t<status>").append(this.status).append("</status>\n");
        buf.append("\t\t\t\t<eventAction>").append(this.eventAction).append("</eventAction>\n");
        buf.append("\t\t\t\t<exceptionClass>").append(this.exceptionClass).append("</exceptionClass>\n");
        // The rootException element is left out entirely when no root name was accepted.
        if(this.rootException != null)
           buf.append("\t\t\t\t<rootException>").append(this.rootException).append("</rootException>\n");
        buf.append("\t\t\t\t<alarmPlacement>").append(this.alarmPlacement).append("</alarmPlacement>\n");
        buf.append("\t\t\t</AppAlarm>\n");
     
        return buf.toString();
    }

	public String toJSONString()
	{
        StringBuilder buf = new StringBuilder();
        
        buf.append("\t\t\t{\n");
        buf.append("\t\t\t  \"alarmId\": \"").append(this.alarmId).append("\", \n");
        buf.append("\t\t\t  \"alarmContext\": ").append(this.alarmContext).append(", \n");
        buf.append("\t\t\t  \"contextType\": ").append(this.contextType).append(", \n");
        // The priorities are written as one quoted string, not as a JSON array.
        buf.append("\t\t\t  \"connectorLogPriorities\": \"").append(Arrays.toString(this.connectorLogPriorities).replace("[", "").replace("]", "")).append("\", \n");
        buf.append("\t\t\t  \"boundedContextId\": \"").append(this.boundedContextId).append("\", \n");
        buf.append("\t\t\t  \"domainId\": \"").append(this.domainNameId).append("\", \n");
        buf.append("\t\t\t  \"severity\": ").append(this.severity).append(", \n");
        buf.append("\t\t\t  \"appLayer\": ").append(this.appLayer).append(", \n");
        buf.append("\t\t\t  \"message\": \"").append(TextEscaper.toJSON(this.message)).append("\", \n");
        buf.append("\t\t\t  \"diagnosis\": \"").append(TextEscaper.toJSON(this.diagnosis)).append("\", \n");
        buf.append("\t\t\t  \"solution\": \"").append(TextEscaper.toJSON(this.solution)).append("\", \n");
        buf.append("\t\t\t  \"status\": ").append(this.status).append(", \n");
        buf.append("\t\t\t  \"eventAction\": ").append(this.eventAction).append(", \n");
        // Always true here, because exceptionClass starts as an empty string and is only replaced
        // by a non-null name.
        if(this.exceptionClass != null)
        	buf.append("\t\t\t  \"exceptionClass\": \"").append(this.getExceptionClass()).append("\", \n");
        if(this.rootException != null)
           buf.append("\t\t\t  \"rootException\": \"").append(this.rootException).append("\", \n");
        // Written last with no trailing comma, because it closes the object.
        buf.append("\t\t\t  \"alarmPlacement\": ").append(this.alarmPlacement).append(" \n");
        buf.append("\t\t\t}");
     
        return buf.toString();
	}

	public static final String NEWLINE = "\n";
}
