/*
 * A serializable summary of an alarm load: counts of alarms, duplicates, domains and bounded
 * contexts, plus a status string derived from those counts.
 */
package com.talvevik.pluggable.logger.alarms;

import java.io.Serializable;

public final class AlarmStats implements Serializable {
	private static final long serialVersionUID = -7934645880916953628L;

	private int totalAlarms = 0;
	private int duplicateAlarms = 0;

	private int totalDomains = 0;
	private int totalBoundedContexts = 0;
	/**
	 * Stays empty until setStats runs, so after the no-argument constructor toString returns an
	 * empty string.
	 */
	private String status = "";

	public AlarmStats() {}
	public AlarmStats(int _totalAlarms, int _duplicateAlarms, int _totalDomains, int _totalBoundedContexts) {
		this.setStats(_totalAlarms, _duplicateAlarms, _totalDomains, _totalBoundedContexts);
	}

	public final void setStats(int _totalAlarms, int _duplicateAlarms, int _totalDomains, int _totalBoundedContexts) {
		this.totalAlarms = _totalAlarms;
		this.duplicateAlarms = _duplicateAlarms;
		this.totalDomains = _totalDomains;
		this.totalBoundedContexts = _totalBoundedContexts;

		// Status is built only here, and the count fields are private and written only by
		// setStats, so the status always matches the counts. For example, 2 contexts, 5 domains,
		// 40 alarms and 3 duplicates give "2/5 [40/3] " with a trailing space.
		this.status = createStatus();
	}
	
	private final String createStatus() {
		return totalBoundedContexts + "/" + totalDomains + " [" + totalAlarms + "/" + duplicateAlarms + "] ";
	}

	public final String getStatus() { return this.status; }
	public final int getTotalAlarms() { return this.totalAlarms; }
	public final int getDuplicateAlarms() { return this.duplicateAlarms; }
	public final int getTotalDomains() { return this.totalDomains; }

	@Override
	public String toString() {
		return this.getStatus();
	}	
}
