/*
 * Models one logging connector: an id, a log level, a header carrying its name, type, class and
 * flags, and an ordered map of string properties. Constructor arguments outside the allowed ranges
 * are replaced by defaults rather than rejected. equals and hashCode depend on the id alone, while
 * the sort order comes from enabled state and log level, so two connectors can be equal yet sort
 * apart. XML output places a help comment before each known property key, and JSON output nests
 * the header fields directly inside the connector object.
 */
package com.talvevik.pluggable.logger.config.model;

import com.talvevik.pluggable.logger.alarms.EventSeverity;
import com.talvevik.pluggable.utils.TextEscaper;

import java.io.Serializable;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Connector implements Serializable, Comparable<Connector>, Comparator<Connector> {
	
	/**
	 * Return values for compare; a negative result places the first argument earlier.
	 */
	private final int BEFORE = -1;
    private final int EQUALS = 0;
    private final int AFTER  = 1;

    
	private final int connectorId;
	private final byte connectorLogLevel;
	private final ConnectorHeader header;
	/**
	 * LinkedHashMap keeps insertion order, so XML and JSON list properties in the order they were
	 * added; a repeated key replaces the value but keeps its first position.
	 */
	private final LinkedHashMap<String, String> properties;
	
    protected Connector() {
        // 999 lies outside the accepted id range, so this constructor always ends up with id 1 and
        // the default header.
        this(999, EventSeverity.TRACE, null);
    }
    
    public Connector(final int _cid, final byte _logLevel, final ConnectorHeader _header) {
        // Only 1 to 998 are kept; e.g. 0, 999 or -5 all become 1.
        connectorId     = (_cid > 0) && (_cid < 999) ? _cid : 1;
        // Levels outside EventSeverity's MIN_SEVERITY to MAX_SEVERITY range fall back to INFO.
        connectorLogLevel = (_logLevel >= EventSeverity.MIN_SEVERITY) && (_logLevel <= EventSeverity.MAX_SEVERITY) ? _logLevel : EventSeverity.INFO;
        // A null header becomes the default header, which is disabled and marked system-defined.
        header          = (_header != null ? _header : new ConnectorHeader());
        properties      = new LinkedHashMap<String, String>(12);
    }
    
    public boolean isEnabled() {
        return header.isEnabled();
    }
    
    public boolean isSystemDefined() {
        return header.isSystemDefined();
    }
    
    public byte getConnectorLogLevel() {
        return connectorLogLevel;
    }
    
    public String getConnectorClass() {
        return header.getClassName();
    }

    public String getConnectorType() {
        return header.getConnectorType();
    }

    public Connector addProperty(final String _key, final String _value) {
        // A null key or value is silently ignored, so no stored entry ever holds null.
        if ((_key != null) && (_value != null)) {
            this.properties.put(_key, _value);
        }
        return this;
    }
    
    public String getProperty(final String _key) {
        return properties.get(_key);
    }
    
    @Override
    public int hashCode() {
        return connectorId;
    }
    
    @Override
    public String toString() {
        return header.getConnectorName();
    }
    
    @Override
    public boolean equals(final Object o) {
        // A non-Connector argument makes the cast throw, and null makes the field access throw;
        // both are caught and reported as not equal.
        try {
            final Connector c = (Connector) o;
            return c.connectorId == this.connectorId;
        } catch (Exception exception) { return false; }
    }
    
    public String printConnectorDetails() {
        final StringBuilder buf = new StringBuilder();
        buf.append("\tConnectorId=").append(connectorId);
        buf.append("|LogLevel=").append(connectorLogLevel);
        buf.append("|enable=").append(header.isEnabled());
        buf.append("|System=").append(header.isSystemDefined()).append("\n");
        
        buf.append("\tName=").append(header.getConnectorName());
        buf.append("|Type=").append(header.getConnectorType());
        buf.append("|Class=").append(header.getClassName());
        return buf.toString();
    }
    
    @Override
    public int compareTo(final Connector o) {
        // Delegating here means sorting by natural order and sorting with this object as a
        // Comparator give the same result.
        return compare(this, o);
    }
    
    /**
     * This ordering is used by AppLogConfig.sortConnectors: enabled connectors before disabled
     * ones, then the lower log level first.
     */
    @Override
    public int compare(final Connector o1, final Connector o2) {
        if (o1.isEnabled() != o2.isEnabled()) return o1.isEnabled() ? BEFORE : AFTER;
        
        // Among connectors in the same enabled state the lower level sorts first; e.g. levels 2
        // and 5 compare as BEFORE, and equal levels as EQUALS.
        if (o1.connectorLogLevel == o2.connectorLogLevel) return EQUALS;
        if (o1.connectorLogLevel > o2.connectorLogLevel)
            return AFTER;
        else return BEFORE;
    }
    
    public String toXMLString() {
        final StringBuilder buf = new StringBuilder();
        buf.append("\t\t<connector cid=\"").append(connectorId).append("\" ");
        buf.append("logLevel=\"").append(connectorLogLevel).append("\"> \n");
        buf.append(header.toXMLString());
        buf.append("\t\t\t<map>\n");
        // Each property becomes an attribute element, preceded by its help comment when
        // addComments knows the key; the value passes through TextEscaper.toXML.
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            final String key = entry.getKey();
            buf.append(addComments(key));
            buf.append("\t\t\t\t<attribute name=\"");
            buf.append(key);
            buf.append("\">");
            buf.append(TextEscaper.toXML(entry.getValue()));
            buf.append("</attribute>\n");
        }
        buf.append("\t\t\t</map>\n");
        buf.append("\t\t</connector>\n");
        return buf.toString();
    }
    
    private String addComments(final String _key) {
        // A switch on a null String would throw, so null is answered first; any unknown key also
        // yields an empty string, which adds nothing to the output.
        if (_key == null) return "";
        switch (_key) {            
            case "backup.path": 
                return LogConfigHelp.FILE_BACKUP_PROPERTIES;
                
            case "backup.keep.last.x.files": 
                return LogConfigHelp.FILE_LAST_X_FILES;
                
            case "file.rollover.time.unit":
                return LogConfigHelp.FILE_ROLL_OVER_TIME_UNIT;                

            case "file.rollover.policy":
                return LogConfigHelp.FILE_ROLL_OVER_POLICY;                
            
            case "file.rollover.size":
                return LogConfigHelp.FILE_ROLL_OVER_SIZE;                
                
            case "file.rollover.size.unit":
                return LogConfigHelp.FILE_ROLL_OVER_SIZE_UNIT;
                
            case "file.rollover.time":
                return LogConfigHelp.FILE_ROLL_OVER_TIME;                
                
            case "buffer.size":
                return LogConfigHelp.FILE_BUFFER_SIZE;                    
                
            case "flush.period":
                return LogConfigHelp.FILE_FLUSH_TIME;                       
                
            case "database.url":
                return LogConfigHelp.DB_JDBC_PROPERTIES;  
                
            case "batch.size":
                return LogConfigHelp.DB_BATCH_PROPERTIES;  
                
            case "thread.pool.size":
                return LogConfigHelp.DB_JDBC_POOL_SIZE;  
                
            case "syslog.hostname":
                return LogConfigHelp.SYSLOG_IP;  
                
            case "syslog.port":
                return LogConfigHelp.SYSLOG_PORT;  
                
            case "tcp.hostname":
                return LogConfigHelp.TCP_IP;  
                
            case "tcp.port":
                return LogConfigHelp.TCP_PORT;                  
        }
        return "";
    }
    
    public String toJSONString() {
        final StringBuffer buf = new StringBuffer();
        boolean more = false;
        buf.append("{");
            // The id and level are written as quoted JSON strings rather than numbers, e.g.
            // "connectorId":"5".
            buf.append("\"connectorId\"").append(":\"").append(connectorId).append("\",");
            buf.append("\"connectorLogLevel\"").append(":\"").append(connectorLogLevel).append("\",");
            // The header yields bare members without braces, so they join this object's own
            // fields.
            buf.append(header.toJSONString()).append(",");
            buf.append("\"properties\":{");
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                // Same comma flag as in AppLogConfig.toJSONString; values pass through
                // TextEscaper.toJSON.
                if (more) buf.append(",");
                buf.append("\"").append(entry.getKey()).append("\"").append(":\"").append(TextEscaper.toJSON(entry.getValue())).append("\"");
                more = true;
            }
            buf.append("}");
        buf.append("}");
        return buf.toString();
    }
}
