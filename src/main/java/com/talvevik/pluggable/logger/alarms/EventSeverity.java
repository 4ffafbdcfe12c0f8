/*
 * Immutable severity value pairing a level from 0 to 5 with an identifier and a display label,
 * each defaulted when not supplied. Equality and hash use only the level, so instances with
 * different identifiers or labels compare equal.
 */
package com.talvevik.pluggable.logger.alarms;

import java.io.Serializable;
import java.util.UUID;

/**
 * Logging Severity
 * [0=Trace, 1=Debug, 2=Info, 3=Warning, 4=Critical, 5=Fatal] 
 *
 */
public final class EventSeverity implements Serializable {

	private static final String[] severities = {
		"Trace", "Debug", "Info", "Warning", "Critical", "Fatal"
	};
	
	public static final byte MIN_SEVERITY = 0;
	public static final byte MAX_SEVERITY = 5;
    public static final byte TRACE = 0;
    public static final byte DEBUG = 1;
    public static final byte INFO = 2;
    public static final byte WARNING = 3;
    public static final byte CRITICAL = 4;
    public static final byte FATAL = 5;
	
	private final byte severityId;
    private final String uuid;
	private final String severityCustomLabel;
    
	public EventSeverity(final byte _severityId) {
        this(_severityId, null, null);
	}

    public EventSeverity(final byte _severityId, final String _uuid) {
        this(_severityId, _uuid, null);
    }
	
	public EventSeverity(final byte _severityId, final String _uuid, final String _severityLabel) {
		// Out-of-range levels become INFO, so 7 gives level 2 and, without a label, the name
		// "Info". The label default below relies on this clamp to index severities within bounds.
		severityId = (_severityId >= MIN_SEVERITY && _severityId <= MAX_SEVERITY)? _severityId : INFO;
		uuid = (_uuid != null)? _uuid : UUID.randomUUID().toString();
        severityCustomLabel = (_severityLabel == null)? severities[severityId] : _severityLabel;
	}
	
	public byte getSeverity() {
		return severityId;
	}
	
	public String getSeverityName() {
		return severityCustomLabel;
	}

    public String getUUID() {
        return uuid;
    }
	
	@Override
	public String toString() {
		return severityCustomLabel;
	}
	
	@Override
	public int hashCode() {
		return severityId;
	}
	
	@Override
    public boolean equals(final Object o) {
		// A null argument passes the cast but fails on the field read, and another type fails the
		// cast. Both land in the catch and give false.
		try {
			final EventSeverity e = (EventSeverity) o;
			return (e.severityId == severityId);
		}catch(Exception e) {
			return false;
		}
	}
}
