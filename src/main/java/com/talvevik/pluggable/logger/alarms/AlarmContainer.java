/*
 * Holds alarms in a concurrent map keyed by alarm ID and tracks whether that set has changed since
 * the flag was last reset. Callers add or remove alarms, read isDataChanged, then call
 * setDataChangeToFalse once they have acted on the change.
 */
package com.talvevik.pluggable.logger.alarms;

import com.talvevik.pluggable.logger.api.AlarmContainerLookup;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class AlarmContainer implements AlarmContainerLookup {
    private static final long serialVersionUID = -5905332885046702257L;
    private final ConcurrentHashMap<String, AppAlarm> alarmsMap;
    private boolean isDataChanged = false;

    public AlarmContainer() {
        this.alarmsMap = new ConcurrentHashMap<String, AppAlarm>(500);
    }

    @Override
    public final AppAlarm lookupAlarm(String _alarmId) {
        AppAlarm alarm = null;
        // A null ID makes ConcurrentHashMap.get throw; the exception is swallowed, so a null ID
        // also goes to the AppAlarm.parseAlarmId fallback.
        try { alarm = this.alarmsMap.get(_alarmId); }
        catch (Exception ignored) {}
        return (alarm != null) ? alarm : AppAlarm.parseAlarmId(_alarmId);
    }

    protected final AppAlarm fetchOriginalAlarm(String _alarmId) {
        // Unlike lookupAlarm, this returns null on a miss and has no fallback.
        return this.alarmsMap.get(_alarmId);
    }

    @Override
    public final boolean isDataChanged() {
        return this.isDataChanged;
    }

    public final void setDataChangeToFalse() {
        this.isDataChanged = false;
    }

    protected final AlarmContainer addAlarm(AppAlarm _alarm) {
        this.alarmsMap.put(_alarm.getAlarmID(), _alarm);
        this.isDataChanged = true;
        return this;
    }

    protected final AlarmContainer addDomainAlarms(HashMap<String, AppAlarm> _alarms) {
        if (_alarms != null) {
            this.alarmsMap.putAll(_alarms);
            this.isDataChanged = true;
        }
        return this;
    }

    protected final boolean contains(AppAlarm _alarm) {
      return this.alarmsMap.containsValue(_alarm);
    }

    protected final int size() { return this.alarmsMap.size(); }

    /**
     * Clearing the map does not set isDataChanged.
     */
    protected final AlarmContainer clearAllAlarms() {
        this.alarmsMap.clear();
        return this;
    }

    protected final AlarmContainer removeAlarm(AppAlarm _alarm) {
        // The two-argument remove deletes only if the ID still maps to an equal alarm, but the
        // changed flag is set either way.
        this.alarmsMap.remove(_alarm.getAlarmID(), _alarm);
        this.isDataChanged = true;
        return this;
    }
}
