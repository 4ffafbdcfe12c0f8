/*
 * Describes one connector: its enabled, default and fallback flags, its name, the class to load
 * and a map of string properties. A missing name or class falls back to the standard output
 * connector. Identity rests on the class name alone, so equals and hashCode treat two configs for
 * the same class as one connector whatever their names or flags. toXMLString renders a
 * pluggableConnector element, which PluggableConnectors places inside its own XML.
 */
package com.talvevik.pluggable.logger.config.model;

import com.talvevik.pluggable.utils.TextEscaper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * PluggableConnectorConfig represents one Connector. Each Connector's Name, Class Name 
 * and properties will be stored here.
 * 
 *  Example of Valid Usage.
 *  <pre>
 *	 	 	<pluggableConnector>
 *		 	 	<pluggableConnector.name>FileTarget</pluggableConnector.name>
 *		 	 	<pluggableConnector.className>LogisticsFileLogger</pluggableConnector.className>
 *		 	 	<map>
 *		 			<pluggable.connector.property name="logfile">c:/dev/myapplication.log</pluggable.connector.property>
 *		 		</map>
 *		 	</pluggableConnector> 
 *  </pre>
 */
public final class PluggableConnectorConfig implements Serializable  {
	/**
	 * Both constants are true; they name the arguments passed by the no-argument constructor.
	 */
	public static final boolean DEFAULT = true; 
	public static final boolean FALLBACK = true; 
	private static final long serialVersionUID = -2684673926255985085L;
	private final boolean isEnabled; 
	private final boolean isFallBack, isDefault;
	private final String connectorName;
	private final String className;
	private final HashMap<String, String> properties;
	
 	/**
 	 * Builds an enabled, non-default fallback config whose name and class are the standard output
 	 * connector's, since both are passed as null.
 	 */
 	protected PluggableConnectorConfig() {
 		this(DEFAULT, false, FALLBACK, null, null);
 	}
	
	public PluggableConnectorConfig(boolean _isEnabled, 
			boolean _isDefault,
			boolean _isFallback,
			String _connectorName, 
			String _className) {
		super();
		this.isEnabled = _isEnabled;
		this.isFallBack = _isFallback;
		this.isDefault = _isDefault;
		this.connectorName = (_connectorName != null) ? _connectorName : "StandardOutputConnector";
		this.className = (_className != null) ? _className : "com.talvevik.pluggable.logger.api.StandardOutputConnector";
		this.properties = new HashMap<>(10);
	}
	
	public boolean isFallBack() {
		return isFallBack;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public boolean isEnabled() {
		return isEnabled;
	}
	
	/**
	 * Pairs with a null key or value are dropped; a repeated key replaces its earlier value.
	 */
	public PluggableConnectorConfig addProperty(String _key, String _value) {
		if (_key != null && _value != null) {
			this.properties.put(_key, _value);
		}
		
		return this;
	}
	
	public String getProperty(String _key) {
		return this.properties.get(_key);
	}
	
	public String getClassName() {
		return this.className;
	}
	
	public String getConnectorName() {
		return this.connectorName;
	}
	
	@Override
	public String toString() {
		return this.connectorName;
	}
	
	/**
	 * Uses className only, matching equals, so configs that are equal share a hash.
	 */
	@Override
	public int hashCode() {		
		return this.className.hashCode();
	}
	
	@Override
	public boolean equals(Object o) {
		// A null argument, or one of another type, makes the field access or the cast throw; the
		// exception is caught and the result is false.
		try {
			PluggableConnectorConfig p = (PluggableConnectorConfig) o; 
			return p.className.equals(this.className);
		}catch(Exception ignored) {
			
		}
		return false;
	}
	
	
	public String toXMLString() {
		final StringBuilder buf = new StringBuilder();
		buf.append("\t\t\t<pluggableConnector enable=\"").append(isEnabled).append("\" ");
		// The fallBack and isDefault attributes are written only when true, so an absent attribute
		// means false.
		if (isFallBack) {
			buf.append("fallBack=\"").append(isFallBack).append("\" ");
		}
		if (isDefault) {
			buf.append("isDefault=\"").append(isDefault).append("\"");
		}
		
		buf.append(">\n");
		buf.append("\t\t\t\t<pluggableConnector.name>").append(this.connectorName).append("</pluggableConnector.name>\n");
		buf.append("\t\t\t\t<pluggableConnector.className>").append(this.className).append("</pluggableConnector.className>\n");
		buf.append("\t\t\t\t<map>\n");
		
		for(Map.Entry<String, String> entry : this.properties.entrySet()) {
			buf.append("\t\t\t\t\t<pluggable.connector.property name=\"");
			buf.append(entry.getKey());
			buf.append("\">");
			// Values pass through TextEscaper.toXML, while keys are written as given.
			buf.append(TextEscaper.toXML(entry.getValue()));
			buf.append("</pluggable.connector.property>\n");
		}
		
		buf.append("\t\t\t\t</map>\n");
		buf.append("\t\t\t</pluggableConnector>\n");
		
		
		return buf.toString();
	} 
}
