package com.talvevik.pluggable.logger.api;

import com.talvevik.pluggable.logger.alarms.AppAlarm;

import java.io.Serializable;

/**
 * Alarm lookup by bounded context, domain and exception class name. The layer and event action,
 * where given, go into the alarm that is built when nothing matches.
 */
public interface AlarmExceptionLookup extends Serializable {

    AppAlarm lookupAlarm(String _boundedContextId, String _domainId, String _exceptionClass);

    AppAlarm lookupAlarm(String _boundedContextId, String _domainId, byte _appLayer, byte _eventAction, String _exceptionClass);
    
}
