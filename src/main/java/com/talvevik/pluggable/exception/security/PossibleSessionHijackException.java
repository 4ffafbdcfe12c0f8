/*
 * Reports a possible session hijack as a direct AppBaseException subclass. It stores nothing
 * itself, and every constructor only chooses which message, alarm id, cause and parameters reach
 * that base.
 */
package com.talvevik.pluggable.exception.security;

import com.talvevik.pluggable.exception.core.AppBaseException;

public class PossibleSessionHijackException extends AppBaseException 
{
    private static final long serialVersionUID = 1602937268953814812L;

    /**
     * The no-argument and cause-only forms share the description and the default alarm id "90007".
     * Use an overload with _appAlarmId to report a different id.
     */
    public PossibleSessionHijackException() 
    {
        super("Possible Session Hijack Exception.", "90007");
    }
    
    public PossibleSessionHijackException(final Throwable _throwable) 
    {
        super("Possible Session Hijack Exception.", "90007", _throwable);
    }

    public PossibleSessionHijackException(final String _appAlarmId, final Throwable _throwable)
    {
        super("Possible Session Hijack Exception.", _appAlarmId, _throwable);
    }
    
    public PossibleSessionHijackException(final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super("Possible Session Hijack Exception. %s", _appAlarmId, _throwable, _params);
    }
    
    public PossibleSessionHijackException(final String _msg, final String _appAlarmId, final Throwable _throwable)
    {
        super(_msg, _appAlarmId, _throwable);
    }
    
    public PossibleSessionHijackException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
