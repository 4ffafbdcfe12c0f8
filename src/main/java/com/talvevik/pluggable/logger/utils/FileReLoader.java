/*
 * Collects registered refreshers in an internal list, each wrapped in its own
 * DataRefresherTimerTask.
 */
package com.talvevik.pluggable.logger.utils;

import java.util.ArrayList;

public class FileReLoader {
	private final ArrayList<DataRefresherTimerTask> dataRefresher = new ArrayList<DataRefresherTimerTask>(3);

	/**
	 * Null arguments are ignored; returns this so calls can be chained.
	 */
	public FileReLoader addDataRefresher(DataRefresher _dataRefresher) {
		if (_dataRefresher != null) {
			dataRefresher.add(new DataRefresherTimerTask(_dataRefresher));
		}
		return this;
	}
}
