/*
 * Pairs a connector name with a map of external property values, both stored as given and returned
 * unchanged.
 */
package com.talvevik.pluggable.logger.config.model;

import java.util.HashMap;

public class SystemConnectorProperties {
	String connectorName;
	HashMap<String, Object> mapExternalProperties;
	
	public SystemConnectorProperties(String _connectorName,HashMap<String, Object> _mapExternalProperties) {
		connectorName = _connectorName; 
		mapExternalProperties = _mapExternalProperties;
	}
	
	/**
	 * The argument is not used; the map passed to the constructor is returned.
	 */
	public HashMap<String, Object> getExternalProperties(String _connectorName) {
		return mapExternalProperties;
	}
	
	public String getConnectorName() {
		return connectorName;
	}

}
