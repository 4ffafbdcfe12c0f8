/*
 * Builds a logging configuration from connectors and logging properties, then writes it out as XML
 * or JSON. Connectors are added one at a time, and each one that is enabled at that moment is also
 * copied into a second list. sortConnectors orders the full list and takes the least log level
 * from its head, so it must run after all additions for that level to cover every connector. XML
 * output lists every connector while JSON output lists only the enabled ones, and each XML call
 * advances the version number.
 */
package com.talvevik.pluggable.logger.config.model;

import com.talvevik.pluggable.logger.alarms.EventSeverity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public final class AppLogConfig implements Serializable {

	private static final long serialVersionUID = 8678700434339833170L;
        
        private final boolean reLoad;
        /**
         * Read into the XML header through incrementVersion, which raises it by one after every
         * read.
         */
        private int version;
        
        /**
         * Stays CRITICAL until sortConnectors finds at least one connector; after that it holds
         * the level of the first connector in sorted order.
         */
        private byte leastLogLevel = EventSeverity.CRITICAL;
        private PluggableConnectors pluggableConnectors;
        /**
         * Full list, in insertion order until sortConnectors reorders it; enabledConnectors is
         * filled at add time and the sort never reorders it.
         */
        private final ArrayList<Connector> connectors;
        private final ArrayList<Connector> enabledConnectors;
        private LoggingProperties loggingProperties;
	
	public AppLogConfig(final int _version) {
            this(_version, true);
        }
        
        public AppLogConfig(final int _version, final boolean _reLoad) {
            reLoad              = _reLoad;
            connectors          = new ArrayList<Connector> (5);
            enabledConnectors   = new ArrayList<Connector> (5);
            // Zero or negative versions become 1, e.g. 0 gives 1 while 7 stays 7.
            version             = _version > 0 ? _version : 1;
            loggingProperties   = new LoggingProperties();
        }
        
        public AppLogConfig setPluggableConnectors(final PluggableConnectors _pluggableConnectors) {
            if (_pluggableConnectors != null) {
                pluggableConnectors = _pluggableConnectors;
            }
            return this;
        }
        
        public PluggableConnectors getPluggableConnectors() {
            return pluggableConnectors;
        }
        
        public ArrayList<Connector> enabledConnectors() {
            return enabledConnectors;
        }
        
        /**
         * With the ordering in Connector.compare, the head is the lowest-level enabled connector,
         * or the lowest-level connector of all when none is enabled. E.g. enabled connectors at
         * levels 4 and 2 plus a disabled one at 1 sort as 2, 4, 1, giving 2. With no connectors
         * the level is left unchanged.
         */
        public AppLogConfig sortConnectors() {
            final Connector c = java7Sort();
            if (c != null) {
                leastLogLevel = c.getConnectorLogLevel();
            }
            return this;
        }
        
        private Connector java7Sort() {
            // An empty list returns null so sortConnectors keeps the current level;
            // Collections.sort is stable, so connectors of equal rank keep their insertion order.
            if (connectors.size() == 0) return null;
            Collections.sort(connectors);
            return connectors.get(0);
        }
        
        public byte getLeastLogLevel() {
            return leastLogLevel;
        }
        
        public AppLogConfig addLoggingProperties(final LoggingProperties _logProperties) {
            if (_logProperties != null) {
               this.loggingProperties = _logProperties;
            }
            return this;
        }
        
        public LoggingProperties getLogProperties() {
            return loggingProperties;
        }
        
        public boolean enableScheduler() {
            if (loggingProperties == null) return false;
            return loggingProperties.enableScheduler();
        }
        
        public AppLogConfig addConnectors(final Connector _connector) {
            if (_connector != null) {
                connectors.add(_connector);
                if (_connector.isEnabled() == true) {
                    enabledConnectors.add(_connector);
                }
            }
            return this;
        }
        
        /**
         * Post-increment returns the current value and then adds one, so a config built with
         * version 3 writes 3 on the first toXMLString call and 4 on the next.
         */
        private int incrementVersion() {
            return version++;
        }
        
        public void printEnabledConnectors() {
            for (Connector connector : enabledConnectors) {
                System.out.println(connector.printConnectorDetails());
            }
        }
        
        public String toXMLString() {
            final StringBuilder buf = new StringBuilder();
            buf.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            buf.append("<AppLogConfig version=\"").append(incrementVersion());
            buf.append("\" reLoad=\"");
            buf.append(reLoad).append("\">\n");
            
            if (loggingProperties != null) {
                buf.append(loggingProperties.toXMLString());
            }
            
            // The help block goes directly before the connectors element, both at one-tab depth;
            // pluggable connectors are written inside that element ahead of the individual
            // connectors.
            buf.append(LogConfigHelp.CONNECTORS);
            buf.append("\t<connectors>\n");
            
            if (pluggableConnectors != null) {
                buf.append(pluggableConnectors.toXMLString());
            }
            for (Connector connector : connectors) {
                buf.append(connector.toXMLString());
            }
            buf.append("\t</connectors>\n");
            buf.append("</AppLogConfig>");
           return buf.toString();
        }
        
        public String toJSONString() {
            final StringBuffer buf = new StringBuffer();
            buf.append("{");
                // The constructor sets loggingProperties and addLoggingProperties ignores null, so
                // no null check is made here.
                buf.append("\"loggingProperties\":").append(loggingProperties.toJSONString());
                
                if (!enabledConnectors.isEmpty()) {
                    // Comma flag: each connector after the first is preceded by a comma, giving
                    // [{...},{...}].
                    boolean more = false;
                    buf.append(",\"connectors\":[");
                        for(Connector connector : enabledConnectors) {
                            if (more) buf.append(",");
                            buf.append("{");
                                // The key is the connector's toString, which is its header name,
                                // so two connectors with the same name produce the same key.
                                buf.append("\"").append(connector).append("\"").append(":");
                                buf.append(connector.toJSONString());
                            buf.append("}");
                            more = true;
                        }
                    buf.append("]");
                }
            buf.append("}");
            return buf.toString();
        }
}
