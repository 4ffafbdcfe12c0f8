/*
 * Wraps a DataRefresher as a java.util.TimerTask so a timer can poll it. Each run reloads only
 * when the refresher reports changed data, and prints timestamped progress to standard output.
 */
package com.talvevik.pluggable.logger.utils;

import java.util.Date;
import java.util.TimerTask;

public final class DataRefresherTimerTask extends TimerTask {

	private final DataRefresher dataObject;

	public DataRefresherTimerTask(DataRefresher _data) {
		dataObject = _data;
	}

	@Override
	public void run() {
		// A null refresher makes every run do nothing.
		if (dataObject == null) {
			return;
		}
		if (dataObject.isDataChanged()) {
			System.out.println(new Date() + "|Loading Data for.. " + dataObject.getName() + " ......");
			if (dataObject.loadData()) {
				System.out.println(new Date() + "|Loading Data for.. " + dataObject.getName() + " Done!");
			} else {
				System.out.println(new Date() + "|Loading Data for.. " + dataObject.getName() + " Error!");
			}
		}
	}

}
