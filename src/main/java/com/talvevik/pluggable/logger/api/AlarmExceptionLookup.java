package com.talvevik.pluggable.logger.api;

import com.talvevik.pluggable.logger.alarms.AppAlarm;

import java.io.Serializable;

/**
 * Alarm lookup by exception class name, with either an event key or layer and severity bytes.
 */
public interface AlarmExceptionLookup extends Serializable {

    AppAlarm lookupAlarm(String _exceptionName, String _eventKey, String _eventCode);

    AppAlarm lookupAlarm(String _exceptionName, String _eventName, byte _layer, byte _severity, String _eventCode);
    
}
