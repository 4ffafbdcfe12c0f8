/*
 * Schedules each registered DataRefresher on a shared pool of three threads. addDataRefresher
 * wraps sources into tasks, start schedules every valid task at a fixed rate with its own initial
 * delay, period and unit, and shutdown stops further runs. start must follow all additions,
 * because sources added later are not scheduled.
 */
package com.talvevik.pluggable.utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class FileReLoader
{

	private final ArrayList<DataRefresherTask> dataRefresher = new ArrayList<>(3); 
	
	private final ScheduledExecutorService executor;
	
	private ScheduledFuture<?> []futures;
	
	public FileReLoader()
	{
		executor = Executors.newScheduledThreadPool(3);
	}
	
	public FileReLoader addDataRefresher(DataRefresher _dataRefresher)
	{
		if(_dataRefresher != null)
			dataRefresher.add(new DataRefresherTask(_dataRefresher));
		
		return this;
	}
	
	public FileReLoader start()
	{
		futures = new ScheduledFuture[dataRefresher.size()];
		int x = 0;
		
		for(DataRefresherTask task : dataRefresher)
		{
			if(!task.isValid())
				continue;

			// The initial delay uses the task's unit as well, so with start 3 and delay 30 minutes
			// the runs begin at 3, 33 and 63 minutes; a slow run delays the next one rather than
			// overlapping it.
			futures[x] = executor.scheduleAtFixedRate(task, task.startTime(), task.delay(), task.getTimeUnit());
			x++;
		}
		
		return this;
	}
	
	public ScheduledFuture<?>[] getScheduledFutures()
	{
		return futures;
	}
	
	public void shutdown()
	{
		try 
		{
			executor.shutdown();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			System.out.println(new Date() + "|" + "Scheduler" +"|Shutdown completed...");
		}
	}
	
	@Override
	protected void finalize()
	{
		shutdown();
	}

	
}
