/*
 * Adapts a LogManager to the file reloader's refresher contract so its XML configuration is
 * re-read on a schedule. LogManager.createSchedulers registers one instance per manager. Each
 * loadData call re-parses the file through reInitialize. delay and getTimeUnit read the period
 * from whatever config is current at that moment.
 */
package com.talvevik.pluggable.logger.api;

import com.talvevik.pluggable.logger.config.model.LoggingProperties;
import com.talvevik.pluggable.utils.DataRefresher;

import java.util.concurrent.TimeUnit;

/**
 * A Way to synchronized the Log File and the In-Memory Object.
 */
public final class LogManagerDecorator implements DataRefresher{
	
	private final LogManager logManager;
	/**
	 * Starts at 1 and rises before every reload attempt, failed ones included, so after two
	 * loadData calls it reads 3.
	 */
	private int counter = 1;
	
	public LogManagerDecorator( LogManager _logManager ){
		logManager = _logManager;
	}
	
	/**
	 * Returns false when reInitialize throws; the previous config stays in place, because
	 * setLogConfig only runs after a successful parse.
	 */
	public boolean loadData(){
		
		boolean status = false;
		
		try {
			counter++;
			logManager.reInitialize();
			status = true;
		} catch( Exception e ){
			e.printStackTrace();
		}
		
		return status;
	}

	/**
	 * Always return TRUE.
	 */
	public boolean isDataChanged() {
		return true;
	}

	public String getName() {
		return ( logManager != null ) ? logManager.getName() : "LogManager_Not_Initialized!";
	}

	public int delay() {
		// Read from the current config on every call, so a reload can change the value this
		// returns.
		return ( logManager != null ) ? logManager.getLogConfig().getLogProperties().delay() : LoggingProperties.DEFAULT_REFRESH_TIME;
	}	
	
	public TimeUnit getTimeUnit() {
		return ( logManager != null ) ? logManager.getLogConfig().
												getLogProperties().
												getRefreshTimeUnit() : TimeUnit.MINUTES;
	}
	
	public int counter() {
		return counter;
	}
	
	@Override
	public String toString() {
		return getName();
	}
}
