/*
 * Holds a refresh period as an amount plus one of five unit codes, and maps the code to a TimeUnit
 * for scheduling and to a label for display. The unit may be given as a code or as a label matched
 * without regard to case. A missing or unknown label means minutes, and the default period is 10
 * minutes.
 */
package com.talvevik.pluggable.utils;

import java.util.concurrent.TimeUnit;

public final class FileRefreshTime
{

	private static final String []refreshTimeUnits;
	
	static
	{
		// The order must match the REFRESH_UNIT_ codes, which index this array.
		refreshTimeUnits = new String[]{"Milli Seconds", "Seconds", "Minutes", "Hours", "Days"};
	}
	
	public static final byte REFRESH_UNIT_MILLISECONDS = 0;
	
	public static final byte REFRESH_UNIT_SECONDS = 1;
	
	public static final byte REFRESH_UNIT_MINUTE = 2;
	
	public static final byte REFRESH_UNIT_HOURS = 3;
	
	public static final byte REFRESH_UNIT_DAYS = 4;
	
	private final byte refreshTimeUnit;
	
	private final TimeUnit timeUnit;
	
	private final int refreshTime;
	
	public FileRefreshTime()
	{
		this(REFRESH_UNIT_MINUTE, 10);
	}
	
	public FileRefreshTime(String _refreshTimeUnit, int _refreshTime)
	{
		this(getRefreshTimeUnit(_refreshTimeUnit), _refreshTime);
	}
	
	public FileRefreshTime(byte _refreshTimeUnit, int _refreshTime)
	{
		refreshTimeUnit = _refreshTimeUnit;
		refreshTime = _refreshTime;
		timeUnit = getTimeUnit(_refreshTimeUnit);
	}
	
	private static TimeUnit getTimeUnit(byte _timeUnit)
	{
		TimeUnit unit;
		// Any code outside the five known ones falls back to MINUTES.
		switch(_timeUnit)
		{
			case REFRESH_UNIT_MILLISECONDS:
				unit = TimeUnit.MILLISECONDS;
			break;
			
			case REFRESH_UNIT_SECONDS:
				unit = TimeUnit.SECONDS;
			break;
			
			case REFRESH_UNIT_MINUTE:
				unit = TimeUnit.MINUTES;
			break;
			
			case REFRESH_UNIT_HOURS:
				unit = TimeUnit.HOURS;
			break;
			
			case REFRESH_UNIT_DAYS:
				unit = TimeUnit.DAYS;
			break;
			
			default:
				unit = TimeUnit.MINUTES;
		}
		return unit;
	}
	
	/**
	 * The match is exact apart from case, so "seconds" gives 1 but "second" falls back to minutes.
	 */
	private static byte getRefreshTimeUnit(String _timeUnit)
	{
		byte timeUnit = REFRESH_UNIT_MINUTE;
		
		if(_timeUnit == null || _timeUnit.trim().length() == 0)
			return timeUnit;
		
		for(byte x = 0; x < refreshTimeUnits.length; x++)
			if(refreshTimeUnits[x].equalsIgnoreCase(_timeUnit))
				return x;	
		
		return timeUnit;
	}
	
	public TimeUnit getTimeUnit()
	{
		return timeUnit;
	}
	
	public String refreshTimeUnitLabel()
	{
		return refreshTimeUnits[refreshTimeUnit];
	}
	
	public byte refreshTimeUnit()
	{
		return refreshTimeUnit;
	}
	
	/**
	 * The amount is returned in the stored unit, not converted to seconds.
	 */
	public int delay()
	{
		return refreshTime;
	}
	
	/**
	 * Integer arithmetic is used, so 1500 milliseconds gives 1 second and 2 hours gives 7200.
	 */
	public int calculateTimeInSeconds()
	{
		switch(refreshTimeUnit)
		{
			case REFRESH_UNIT_MILLISECONDS:
				return refreshTime / 1000;
			
			case REFRESH_UNIT_SECONDS:
				return refreshTime;
			
			case REFRESH_UNIT_MINUTE:
				return refreshTime * 60;
			
			case REFRESH_UNIT_HOURS:
				return refreshTime * 60 * 60;
			
			case REFRESH_UNIT_DAYS:
				return refreshTime * 60 * 60 * 24;
			
			default:
				return refreshTime * 60;
		}
	}
	
	@Override
	public String toString()
	{
		return "Time Unit = " + timeUnit + " Time = " + refreshTime;
	}
	

}
