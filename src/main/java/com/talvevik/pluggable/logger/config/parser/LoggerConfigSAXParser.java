/*
 * Builds an AppLogConfig model from a logging configuration XML document as a SAX handler.
 * startElement stores each element's attributes in scratch fields, and endElement combines them
 * with the element's text from getTagData into model objects attached to appLogConfig. Tag names
 * are matched case-insensitively, and the document order matters. AppLogConfig must open first
 * because it creates the model. eventQueueSize must precede severity properties. fallBackLogLevel
 * must close before any pluggableConnector.className. connector.name must close before that
 * connector's attribute elements. getObject returns the finished model.
 */
package com.talvevik.pluggable.logger.config.parser;

import com.talvevik.pluggable.logger.alarms.EventSeverity;
import com.talvevik.pluggable.logger.config.model.AppLogConfig;
import com.talvevik.pluggable.logger.config.model.Connector;
import com.talvevik.pluggable.logger.config.model.ConnectorHeader;
import com.talvevik.pluggable.logger.config.model.LoggingProperties;
import com.talvevik.pluggable.logger.config.model.PluggableConnectorConfig;
import com.talvevik.pluggable.logger.config.model.PluggableConnectors;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This is JAXP{S.A.X} parser implementation class which parse-XML, 
 * populates into runtime object and returns it to caller. 
 * 
 */
public class LoggerConfigSAXParser extends AbstractSAXParser<AppLogConfig> {

	//Holds attribute name
	private String attributeName;
	
	//Runtime model
	private AppLogConfig appLogConfig;
	
	//Version
	private int version = 1;
	
	//Re-Load Status {AutoRefresh true|false}
	private boolean reLoad = true;
	
	//Auto Refresh
	private boolean enableScheduler = false;
	
	//Time-frame
	private int refreshTime = LoggingProperties.DEFAULT_REFRESH_TIME;
	
	//Time-Unit
	private String refreshTimeUnit = "Minutes";
	
	//Event-Queue
	private int eventQueueType;
	/**
	 * Kept across elements because the eventQueueSize element builds LoggingProperties from this,
	 * the earlier eventQueueType value and the refresh values.
	 */
	private int eventQueueSize;
	
	//Event-Severity-array
	private byte severityId = -1;
	/**
	 * Set straight from the UUID attribute, so it becomes null when that attribute is absent.
	 */
	private String severityUUID = "";
	
	//Pluggable-connector-list
	private PluggableConnectorConfig pluggableConnector;
	/**
	 * These flags are never reset, so a pluggableConnector element that omits one reuses the value
	 * parsed for it.
	 */
	private boolean pluggableConnectorIsEnabled = false;
	private boolean pluggableConnectorIsFallBack = false;
	private boolean pluggableConnectorIsDefault = false;
	private String pluggableConnectorName;
	
	//Pluggable-Connector-properties
	private String pluggableConnectorPropertyKey = "";
	
	//Connector-List
	private Connector connector;
	/**
	 * resetTags restores these defaults when each connector closes, so a connector missing cid or
	 * logLevel gets 0 or DEBUG, not the previous connector's values.
	 */
	private int cid = 0;
	private byte logLevel = EventSeverity.DEBUG;
	private boolean enableConnector = false;
	private String connectorClass = "";
	private String connectorType = "";
	private boolean systemDefined = false;
	
	
	/*{ start-element, which is called at each time of
	 * 		starting an XML tag}*/
	@Override
	public void startElement(String uri, String localName, String qName, 
			Attributes attributes) throws SAXException {

		//Reset-tag-data
		resetTagData();

		/* {The element name AppLogConfig is equal to qName, then retrieve&load
		 * the attribute values to the model LogProperties.}*/
		if(qName.equalsIgnoreCase("AppLogConfig")) {
			try{
				// A missing attribute makes parseInt throw NumberFormatException, which is
				// swallowed, leaving version at its previous value (1 initially).
				version = Integer.parseInt(attributes.getValue("version"));
			} catch(Exception e){
				//Do nothing
			}
			reLoad = getBooleanString(attributes.getValue("reLoad"));
			// Every later element that adds to the model dereferences this object, so it must
			// exist before them.
			appLogConfig = new AppLogConfig(version, reLoad);
		} else if(qName.equalsIgnoreCase("refresh")) {
			// Absent timeUnit yields null, replacing the "Minutes" default.
			refreshTimeUnit = attributes.getValue("timeUnit");
			try{
				refreshTime = Integer.parseInt(attributes.getValue("delay"));
			} catch(Exception e){
				//Do nothing
			}
			enableScheduler = getBooleanString(attributes.getValue("enableScheduler"));
		} else if(qName.equalsIgnoreCase("eventQueueType")) {
			try{
				eventQueueType = Integer.parseInt(attributes.getValue("value"));
			} catch(Exception e){
				//Do nothing
			}
		}
		if(qName.equalsIgnoreCase("eventQueueSize")) {
			try{
				eventQueueSize = Integer.parseInt(attributes.getValue("value"));
			} catch(Exception e){
				//Do nothing
			}
			// Values are captured now, so a refresh element placed after eventQueueSize has no
			// effect on these properties.
			appLogConfig.addLoggingProperties(new LoggingProperties(eventQueueType, 
					eventQueueSize, enableScheduler, refreshTime, refreshTimeUnit));
		} else if(qName.equalsIgnoreCase("property")){
			// A bad or missing id gives -1, not the id of the previous property.
			severityId = -1;
			try{
				// parseByte accepts only -128 to 127; for example "200" throws, and the id stays
				// -1.
				severityId = Byte.parseByte(attributes.getValue("id"));
			} catch(Exception ex){
				//Do nothing
			}
			severityUUID = attributes.getValue("UUID");
		} else if(qName.equalsIgnoreCase("pluggableConnector")){
			pluggableConnectorIsEnabled = getBooleanString(attributes.getValue("enable"));
			pluggableConnectorIsFallBack = getBooleanString(attributes.getValue("fallBack"));
			pluggableConnectorIsDefault = getBooleanString(attributes.getValue("isDefault"));
		} else if(qName.equalsIgnoreCase("pluggable.connector.property")){
			pluggableConnectorPropertyKey = attributes.getValue("name");
		} else if(qName.equalsIgnoreCase("connector")) {
			try{
				cid = Integer.parseInt(attributes.getValue("cid"));
			} catch(Exception e){
				//Do nothing
			}
			try{
				logLevel = Byte.parseByte(attributes.getValue("logLevel"));
			} catch(Exception e){
				//Do nothing
			}
		} else if(qName.equalsIgnoreCase("connector.name")) {
			enableConnector = getBooleanString(attributes.getValue("enable"));
			systemDefined = getBooleanString(attributes.getValue("isSystemDefined"));
			connectorClass = attributes.getValue("class");
			connectorType = attributes.getValue("id");
		} else if(qName.equalsIgnoreCase("attribute")) {
			attributeName = attributes.getValue("name");
		}
	}


	/*End-element, which is called at each time of closing an XML tag*/
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {

		//Grab data
		String dataValue = getTagData();
		// The severity list lives in the LoggingProperties added at eventQueueSize, so that
		// element must come first.
		if(qName.equalsIgnoreCase("property")){
			appLogConfig.getLogProperties().addEventSeverity(
				new EventSeverity(severityId, severityUUID, dataValue));
		} else if(qName.equalsIgnoreCase("fallBackLogLevel")) {
			byte fallBackLogLevel = EventSeverity.WARNING;
			try{
				// Text "3" gives level 3, while empty or non-numeric text keeps WARNING.
				fallBackLogLevel = Byte.parseByte(dataValue);
			} catch(Exception e){
				//Do nothing, keep the default fall-back log-level
			}
			appLogConfig.setPluggableConnectors(new PluggableConnectors(fallBackLogLevel));
		} else if(qName.equalsIgnoreCase("pluggableConnector.name")){
			pluggableConnectorName = dataValue;
		} else if(qName.equalsIgnoreCase("pluggableConnector.className")){
			// Combines the flags from the opening pluggableConnector tag with the name from
			// pluggableConnector.name, which therefore must close before className.
			pluggableConnector =  new PluggableConnectorConfig(pluggableConnectorIsEnabled, 
					pluggableConnectorIsDefault, pluggableConnectorIsFallBack, 
					pluggableConnectorName, dataValue);
			appLogConfig.getPluggableConnectors().addPluggableConnector(pluggableConnector);
		} else if(qName.equalsIgnoreCase("pluggable.connector.property")){
			// Attaches to the most recently built pluggable connector, which requires a className
			// element earlier in the document.
			pluggableConnector.addProperty(pluggableConnectorPropertyKey, dataValue);
		} else if(qName.equalsIgnoreCase("connector.name")) {
			connector = new Connector(cid, logLevel, new ConnectorHeader(enableConnector, 
				connectorClass, connectorType, systemDefined, dataValue));
			appLogConfig.addConnectors(connector);
		} else if(qName.equalsIgnoreCase("attribute")) {
			// The connector exists only between connector.name closing and connector closing,
			// because resetTags nulls it.
			connector.addProperty(attributeName, dataValue);
		} else if(qName.equalsIgnoreCase("connector")) {
			// Clears the per-connector fields so the next connector starts from defaults.
			resetTags();
		} else if(qName.equalsIgnoreCase("AppLogConfig")) {
			// Sorting runs once, after all connectors have been added.
			appLogConfig.sortConnectors();
		}
	}
	
	/**
	 * This method is used to reset tag data.
	 */
	private void resetTags() {
		connector =  null;
		cid = 0;
		logLevel = EventSeverity.DEBUG;
		enableConnector = false;
		connectorClass = "";
		connectorType = "";
		systemDefined = false;
	}


	/*@return - AppLogConfig*/
	@Override
	public AppLogConfig getObject() {
		// Null until an AppLogConfig element has been parsed.
		return appLogConfig;
	}
}
