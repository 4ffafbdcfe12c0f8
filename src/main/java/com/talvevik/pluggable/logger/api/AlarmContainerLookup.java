package com.talvevik.pluggable.logger.api;

import com.talvevik.pluggable.logger.alarms.AppAlarm;

import java.io.Serializable;

/**
 * Alarm lookup by unique key. Both refreshers poll isDataChanged on the same instance from
 * AlarmManager.getAlarmMap.
 */
public interface AlarmContainerLookup extends Serializable {
    
    /**
     * Search for alarm by alarm-key.
     * @param _alarmKey Alarm key which is unique. 
     * @return Pluggable Alarm for which the alarm-key matches, otherwise null is returned. 
     */
    AppAlarm lookupAlarm(String _alarmKey);
    
    /**
     * This API is to check if data is changed or not. 
     * @return True if there is change, otherwise returns False
     */
    boolean isDataChanged();
    
}
