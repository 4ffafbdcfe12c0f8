/*
 * Contract a scheduled task polls to detect changed data and reload it.
 */
package com.talvevik.pluggable.utils;

import java.util.concurrent.TimeUnit;

public interface DataRefresher
{
	
	boolean loadData();
	
	boolean isDataChanged();
	
	int delay();
	
	TimeUnit getTimeUnit();
	
	String getName();
	
	int counter();
	
}
