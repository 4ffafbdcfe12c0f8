package com.talvevik.pluggable.logger.utils;

/**
 * Polled by DataRefresherTimerTask. loadData runs only after isDataChanged returns true, and
 * getName labels the console lines.
 */
public interface DataRefresher {
	/**
	 * Loads the data. In case of load errors OR data not loaded, return FALSE.
	 * 
	 * @return True - on successful data load.
	 */
	public boolean loadData();

	/**
	 * Returns True - on changing file data.
	 * 
	 * @return True - on changing file data.
	 */
	public boolean isDataChanged();

	/**
	 * Returns the name of current data referrer currently processing.
	 * 
	 * @return The name of current data referrer currently processing.
	 */
	public String getName();
}
