/*
 * Wraps a DataRefresher as a Runnable for periodic scheduling. Each run asks the source whether
 * its data changed, reloads it only then, and prints an error line when the reload returns false.
 * The getters pass through the source's period, unit, name and counter, and use fixed fallbacks
 * when the source is null.
 */
package com.talvevik.pluggable.utils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class DataRefresherTask implements Runnable
{

	private final DataRefresher dataObject;
	
	private final int startTime;
	
	
	public DataRefresherTask(DataRefresher _data)
	{
		this(_data, 3);
	}
	
	public DataRefresherTask(DataRefresher _data, int _startTime)
	{
		dataObject = _data;
		// An initial delay below 1, such as 0 or -5, becomes 3.
		startTime = _startTime < 1? 3 : _startTime;
	}
	
	protected DataRefresher getData()
	{
		return dataObject;
	}
	
	public boolean isValid()
	{
		return dataObject != null;
	}
	
	public int startTime()
	{
		return startTime;
	}
	
	public int delay()
	{
		return dataObject == null? 30 : dataObject.delay();
	}
	
	public TimeUnit getTimeUnit()
	{
		return dataObject == null? TimeUnit.MINUTES : dataObject.getTimeUnit();
	}
	
	public int counter()
	{
		return dataObject == null? -1 : dataObject.counter();
	}
	
	public String getName()
	{
		return dataObject == null? "No-Name" : dataObject.getName();
	}
	

	@Override
	public void run() 
	{
		if(!isValid())
        	return;

        if(dataObject.isDataChanged())
        {
        	if(!dataObject.loadData())
            	System.out.println(new Date() + "|" + "Data Refresher Task" + "|Loading Data for.. " + this.getName() + "|C=" + counter() + "|Status=Error!");
        }
	}
	
}
