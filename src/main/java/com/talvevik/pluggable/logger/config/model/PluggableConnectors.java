/*
 * Collects the configured connectors in order and picks out two of them as they are added. The
 * default connector is one that is enabled and marked default. The fallback is one marked fallback
 * and named exactly StandardOutputConnector, and for either role a later match replaces an earlier
 * one. When no default was added, getDefaultConnector returns the fallback, which is created on
 * first request if none was added. A fallback log level is also held, kept within the
 * EventSeverity range.
 */
package com.talvevik.pluggable.logger.config.model;

import com.talvevik.pluggable.logger.alarms.EventSeverity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * PluggableConnectors represents all the Connectors configured for Logging Purpose. If no 
 * default Connector is configured, the fall back StandardOutputConnector will be used.
 */
public final class PluggableConnectors implements Serializable {

	private static final long serialVersionUID = 4012185300669368259L;
	
	private final byte fallBackLogLevel;
	private final ArrayList<PluggableConnectorConfig> pluggableConnectors;
	private PluggableConnectorConfig fallBackConnector;
	private PluggableConnectorConfig defaultConnector;
	
	
	public PluggableConnectors(byte _fallBackLogLevel) {
		// A level outside MIN_SEVERITY to MAX_SEVERITY becomes EventSeverity.INFO.
		this.fallBackLogLevel = (_fallBackLogLevel < EventSeverity.MIN_SEVERITY || _fallBackLogLevel > EventSeverity.MAX_SEVERITY) ? EventSeverity.INFO : _fallBackLogLevel;
		this.pluggableConnectors = new ArrayList<>(10);
	}
	
	public PluggableConnectors addPluggableConnector(PluggableConnectorConfig _pluggableConnector) {
		if (_pluggableConnector != null) {
			// Every non-null config is listed, duplicates included, even when it is neither
			// default nor fallback.
			this.pluggableConnectors.add(_pluggableConnector);
			if (_pluggableConnector.isFallBack() && 
					_pluggableConnector.getConnectorName().equals("StandardOutputConnector")) {
				this.fallBackConnector = _pluggableConnector;
			}
			if (_pluggableConnector.isEnabled() && _pluggableConnector.isDefault()) {
				this.defaultConnector = _pluggableConnector;
			}			
		}
		
		return this;
	}
	
	public PluggableConnectorConfig getDefaultConnector() {
		if (this.defaultConnector == null) {
			return getFallBackConnector();
		}
		return this.defaultConnector;
	}
	
	public PluggableConnectorConfig getFallBackConnector() {
		// The lazily created config is cached for later calls but never added to the list, so
		// toXMLString does not write it.
		if (this.fallBackConnector == null) {
			this.fallBackConnector = new PluggableConnectorConfig();
		}
		return this.fallBackConnector;
	}
	
	public byte getFallBackLogLevel() {
		return this.fallBackLogLevel;
	}
	

	public String toXMLString() {
		final StringBuilder buf = new StringBuilder();
		buf.append("\t<!-- \n\t\tPluggable Connectors =========================================== \n")
			.append("\t\tPluggable Connectors are used to Load 3rd Party Connectors ")
			.append("  \n\t\tLike LogBack, Log4J 2 and Sprinkler (Default) and Standard Out")
			.append(" \n\t\t================================================================ \n\t-->\n");
		buf.append("\t\t<pluggableConnectors>\n");
		buf.append("\t\t\t<fallBackLogLevel>").append(this.fallBackLogLevel).append("</fallBackLogLevel>\n");
		
		// Connectors are written in the order they were added.
		for(PluggableConnectorConfig pConnector: pluggableConnectors) {
			buf.append(pConnector.toXMLString());
		}
		
		buf.append("\t\t</pluggableConnectors>\n");	
		return buf.toString();
	}
	

}
