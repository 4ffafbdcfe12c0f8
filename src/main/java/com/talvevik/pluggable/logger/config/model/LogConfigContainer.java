/*
 * Holds the current AppLogConfig, replacing it only with non-null values and counting each
 * accepted replacement.
 */
package com.talvevik.pluggable.logger.config.model;

public final class LogConfigContainer {
	
	private int changes = 0;
	private AppLogConfig logConfig;
	
	public void setLogConfig(final AppLogConfig _config) {
		if (_config != null) { 
			logConfig = _config;
			changes++;
		}
	}
	
	public AppLogConfig getConfig() {
		return logConfig;
	}
}
