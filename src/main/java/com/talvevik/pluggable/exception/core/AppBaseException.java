package com.talvevik.pluggable.exception.core;

/**
 * Base of every application exception. It carries the id of the alarm that describes it.
 */
public class AppBaseException extends RuntimeException 
{
    private static final long serialVersionUID = 2731589354204018717L;

    private final String appAlarmId;

    /**
     * Leaves the cause unset, so AlarmExceptionManager.createException can call initCause later.
     */
    public AppBaseException(final String _msg, final String _appAlarmId) 
    {
        super(_msg);
        appAlarmId = _appAlarmId;
    }

    public AppBaseException(final String _msg, final String _appAlarmId, final Throwable _throwable) 
    {
        super(_msg, _throwable);
        appAlarmId = _appAlarmId;
    }

    /**
     * The _params fill the %s place holders of _msg.
     */
    public AppBaseException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params) 
    {
        this(String.format(_msg, _params), _appAlarmId, _throwable);
    }

    public String getAppAlarmId() 
    {
        return appAlarmId;
    }
}
