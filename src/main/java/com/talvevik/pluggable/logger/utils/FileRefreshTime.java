/*
 * Holds a fixed refresh interval as a unit code and an amount, and converts it to whole seconds.
 */
package com.talvevik.pluggable.logger.utils;

public class FileRefreshTime {
	private static final String[] refreshTimeUnits = { "Milli Seconds", "Seconds", "Minutes", "Hours" };
	/**
	 * Unit codes passed to the constructor and switched on in calculateTimeInSeconds.
	 */
	public static final byte REFRESH_UNIT_MILLISECONDS = 0;
	public static final byte REFRESH_UNIT_SECONDS = 1;
	public static final byte REFRESH_UNIT_MINUTE = 2;
	public static final byte REFRESH_UNIT_HOURS = 3;

	private final byte refreshTimeUnit;
	private final int refreshTime;

	public FileRefreshTime(byte _refreshTimeUnit, int _refreshTime) {
		this.refreshTimeUnit = _refreshTimeUnit;
		this.refreshTime = _refreshTime;
	}

	public byte refreshTimeUnit() {
		return refreshTimeUnit;
	}

	public int refreshTime() {
		return refreshTime;
	}

	/**
	 * Uses int arithmetic: 5 minutes gives 300, 1500 milliseconds gives 1 because division
	 * truncates, and hour counts above 596523 overflow int.
	 */
	public int calculateTimeInSeconds() {
		int calculatedTime = 0;
		switch (refreshTimeUnit) {
		case REFRESH_UNIT_MINUTE:
			calculatedTime = refreshTime * 60;
			break;
		case REFRESH_UNIT_HOURS:
			calculatedTime = refreshTime * 60 * 60;
			break;
		case REFRESH_UNIT_SECONDS:
			calculatedTime = refreshTime;
			break;
		case REFRESH_UNIT_MILLISECONDS:
			calculatedTime = refreshTime / 1000;
			break;
		// Any unknown unit code is treated as minutes, so unit 7 with time 2 gives 120.
		default:
			calculatedTime = refreshTime * 60;
		}
		return calculatedTime;
	}
}
