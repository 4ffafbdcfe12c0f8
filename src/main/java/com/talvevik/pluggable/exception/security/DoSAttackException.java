/*
 * Signals a suspected denial-of-service condition through BaseSecurityException. Its constructors
 * add nothing beyond choosing the description "Denial of Service Exception." and the default alarm
 * id "90007" when none is supplied.
 */
package com.talvevik.pluggable.exception.security;

import com.talvevik.pluggable.exception.core.BaseSecurityException;

public class DoSAttackException extends BaseSecurityException 
{
    private static final long serialVersionUID = 3052190584858649655L;

    public DoSAttackException() 
    {
        super("Denial of Service Exception.", "90007");
    }
    
    public DoSAttackException(final Throwable _throwable) 
    {
        super("Denial of Service Exception.", "90007", _throwable);
    }

    public DoSAttackException(final String _appAlarmId, final Throwable _throwable)
    {
        super("Denial of Service Exception.", _appAlarmId, _throwable);
    }
    
    public DoSAttackException(final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super("Denial of Service Exception. %s", _appAlarmId, _throwable, _params);
    }
    
    /**
     * When _msg is supplied, the built-in description is not used at all, and only the caller's
     * text, alarm id and cause reach the base class.
     */
    public DoSAttackException(final String _msg, final String _appAlarmId, final Throwable _throwable)
    {
        super(_msg, _appAlarmId, _throwable);
    }
    
    public DoSAttackException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
