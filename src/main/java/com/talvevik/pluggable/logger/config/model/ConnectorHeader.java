/*
 * Holds the fixed descriptive part of a connector: whether it is enabled or system-defined, its
 * class name, type and display name. It renders these as XML or JSON fragments that Connector
 * embeds in its own output. Null text arguments are replaced by placeholder strings, so the
 * getters never return null.
 */
package com.talvevik.pluggable.logger.config.model;

import java.io.Serializable;

public final class ConnectorHeader implements Serializable {
	
	private final boolean isEnabled;
	private final String className;
        private final String connectorType;
	private final boolean isSystemDefined;
	private String connectorName;

    protected ConnectorHeader() {
        // Default header: disabled and system-defined, with placeholder text in place of class,
        // type and name.
        this(false, "no-class", "no-id", true, "no-id-defined");
    }
    
    public ConnectorHeader(final boolean _enabled, final String _class, final String _id, 
            							final boolean _isSystem, final String _name) {
        isEnabled 		= _enabled;
        className		= (_class != null ? _class : "NO-CLASS");
        connectorType	= (_id != null ? _id : "NO-CONNECTOR-TYPE");
        isSystemDefined	= _isSystem;
        connectorName	= (_name != null ? _name : "NO-CONNECTOR-NAME");
    }
    
    public final boolean isEnabled() {
        return isEnabled;
    }
    
    public final String getClassName() {
        return className;
    }

    public final String getConnectorType() {
        return connectorType;
    }
    
    public final boolean isSystemDefined() {
        return isSystemDefined;
    }

    public final String getConnectorName() {
        return connectorName;
    }
    
    public String toXMLString() {
        final StringBuilder buf = new StringBuilder();
        buf.append("\t\t\t<connector.name enable=\"").append(isEnabled).append("\" ");
        buf.append("isSystemDefined=\"").append(isSystemDefined).append("\" ");
        // The type is written as the id attribute, and the class attribute continues on the next
        // line at three-tab depth.
        buf.append("id=\"").append(connectorType).append("\" \n");
        buf.append("\t\t\tclass=\"").append(className).append("\">");
        buf.append(connectorName);
        buf.append("</connector.name>\n");
        return buf.toString();
    }    
    
    public String toJSONString() {
        // Only the members are produced, with no surrounding braces, and the booleans are quoted,
        // e.g. "isEnabled":"true"; the caller supplies the enclosing object.
        final StringBuffer buf = new StringBuffer();
        buf.append("\"isEnabled\":\"").append(isEnabled).append("\",");
        buf.append("\"className\":\"").append(className).append("\",");
        buf.append("\"connectorType\":\"").append(connectorType).append("\",");
        buf.append("\"isSystemDefined\":\"").append(isSystemDefined).append("\",");
        buf.append("\"connectorName\":\"").append(connectorName).append("\"");
        return buf.toString();
    }    
}
