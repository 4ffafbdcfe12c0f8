/*
 * Signals suspected SQL injection as a direct AppBaseException subclass with no fields of its own.
 * Its constructors forward the message, alarm id, cause and parameters to that base unchanged.
 */
package com.talvevik.pluggable.exception.security;

import com.talvevik.pluggable.exception.core.AppBaseException;

public class SQLInjectionException extends AppBaseException 
{
    private static final long serialVersionUID = 1602937268953814812L;

    public SQLInjectionException() 
    {
        super("SQL Injection Exception.", "90007");
    }
    
    public SQLInjectionException(final Throwable _throwable) 
    {
        super("SQL Injection Exception.", "90007", _throwable);
    }

    public SQLInjectionException(final String _appAlarmId, final Throwable _throwable)
    {
        super("SQL Injection Exception.", _appAlarmId, _throwable);
    }
    
    public SQLInjectionException(final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super("SQL Injection Exception. %s", _appAlarmId, _throwable, _params);
    }
    
    public SQLInjectionException(final String _msg, final String _appAlarmId, final Throwable _throwable)
    {
        super(_msg, _appAlarmId, _throwable);
    }
    
    /**
     * This is the most general overload: every value comes from the caller, and neither the
     * default text nor the "90007" id is applied.
     */
    public SQLInjectionException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
