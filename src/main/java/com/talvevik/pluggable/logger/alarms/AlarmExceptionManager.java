/*
 * Indexes exception alarms by a key built from bounded context, domain and exception class, with a
 * second map keyed by root-cause exception. The seven-argument lookupAlarm, which the shorter
 * overloads call with defaults, searches the main map, then the root map, and otherwise builds a
 * placeholder alarm. createException then turns an alarm into an instance of its configured
 * exception class by reflection.
 */
package com.talvevik.pluggable.logger.alarms;

import com.talvevik.pluggable.exception.core.AppBaseException;
import com.talvevik.pluggable.exception.core.UnknownBaseException;
import com.talvevik.pluggable.logger.api.AlarmExceptionLookup;

import java.util.concurrent.ConcurrentHashMap;

public final class AlarmExceptionManager implements AlarmExceptionLookup {
    private static final long serialVersionUID = -3269269033047898609L;

    private final ConcurrentHashMap<String, AppAlarm> exceptionAlarms = new ConcurrentHashMap<>(200);
    // EXCEPTION ALARMS ARE MAPPED BASED ON THE ROOT CAUSE EXCEPTIONS
    private final ConcurrentHashMap<String, AppAlarm> rootExceptions = new ConcurrentHashMap<>(100);

    protected final void addExceptionAlarm(final AppAlarm _alarm) {
        if(_alarm != null && _alarm.isExceptionAlarm()) {
            // Null alarms and alarms that are not exception alarms are ignored. A later alarm with
            // the same key replaces the earlier one in both maps.
            this.exceptionAlarms.put(_alarm.getExceptionAlarmKey(), _alarm);

            if(_alarm.rootExceptionAvailable()) {
               this.rootExceptions.put(_alarm.getRootExceptionAlarmKey(), _alarm);
            }
        }
    }

    protected final int size() { return this.exceptionAlarms.size(); }
    protected final int rootExceptionSize() { return this.rootExceptions.size(); }


    @Override
    public final AppAlarm lookupAlarm(String _boundedContextId, String _domainId, String _exceptionClass) {
       // Defaults are the web service layer, the default action, critical severity and alarm
       // context 999.
       return this.lookupAlarm(_boundedContextId, _domainId, EventAppLayers.WEB_SERVICE, EventAction.DEFAULT_ACTION, EventSeverity.CRITICAL, 999, _exceptionClass);
    }

    @Override
    public final AppAlarm lookupAlarm(String _boundedContextId, String _domainId, byte _appLayer, byte _eventAction, String _exceptionClass) {
       return this.lookupAlarm(_boundedContextId, _domainId, _appLayer, _eventAction, EventSeverity.CRITICAL, 999, _exceptionClass);
    }

    public final AppAlarm lookupAlarm(String _boundedContextId, String _domainId, byte _appLayer, byte _eventAction, byte _eventSeverity, int _alarmContext, String _exceptionClass) {
       // A null context, domain or class is replaced with a fixed placeholder, so the key can
       // still be built and the fallback alarm carries non-null values.
       final String bc = (_boundedContextId != null) ? _boundedContextId : "MBC";
       final String domain = (_domainId != null) ? _domainId : "MD";

       final String exceptionClass = (_exceptionClass != null) ? _exceptionClass : "Invalid-Exception";
       final String key = AppAlarm.createExceptionAlarmKey(bc, domain, exceptionClass);

       AppAlarm alarm = null;
       try {
          alarm = this.exceptionAlarms.get(key);
       } catch (Exception e) { e.printStackTrace(); }

       if(alarm == null) {
         try {
            // The same key is tried against the root-cause keys, so an exception class registered
            // only as a root cause still resolves.
            alarm = this.rootExceptions.get(key);
         } catch (Exception e) { e.printStackTrace(); }
       }

       // When both maps miss, a new status-500 alarm is built on each call and is not stored, so
       // repeated misses return distinct instances. Its exception class comes from the app layer,
       // and the requested class is kept as the root exception class.
       if(alarm == null) {
          final String derivedException = EventAppLayers.appLayerExceptionClass(_appLayer);
          final int status = 500;

          alarm = new AppAlarm(_alarmContext, _eventSeverity, bc, domain, _appLayer, EventAction.actionStatus(_eventAction, status),
                          "Diagnosis is not defined in Alarm File.", "Add this Exception in the Alarm File and map it to a proper Alarm.",
                          status, _eventAction, AppDomain.DEFAULT_LOG_PRIORITIES, BoundedContext.TEMP_APP_CONTEXT, AlarmPlacement.METHOD_ERROR);
          alarm.setExceptionClass(derivedException);
          alarm.setRootExceptionClass(exceptionClass);
       }

       return alarm;
    }

    public final AppBaseException createException(final String _msg, final AppAlarm _appAlarm,  final Throwable _throwable) {
        AppBaseException exception = null;

        if((_appAlarm != null) && _appAlarm.isExceptionAlarm()) {
            try {
                // This needs an accessible no-argument constructor. A missing class, a failed
                // instantiation, a class that is not an AppBaseException, or a failing initCause
                // all land in the catch and yield an UnknownBaseException.
                exception = (AppBaseException) Class.forName(_appAlarm.getExceptionClass()).newInstance();
                exception.initCause(_throwable);
            } catch (Exception e) {
                exception = new UnknownBaseException(_msg, _appAlarm.getAlarmID(), _throwable); // Means the Exception Class is Not Bound to AppBaseException and Not Added to the Jar
            }
        }
        // Returns null when the alarm is null or is not an exception alarm.
        return exception;
    }

    protected final void removeExceptionAlarm(final AppAlarm _alarm) {
        if((_alarm != null) && _alarm.isExceptionAlarm()) {
            // Removal only happens if the key still maps to this alarm, so a replacement
            // registered under the same key survives.
            this.exceptionAlarms.remove(_alarm.getExceptionAlarmKey(),_alarm);

            if(_alarm.rootExceptionAvailable()) {
               this.rootExceptions.remove(_alarm.getRootExceptionAlarmKey(), _alarm);
            }
        }
    }

}
