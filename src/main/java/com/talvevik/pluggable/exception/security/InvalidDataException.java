/*
 * Flags invalid data as a security error, using a BaseSecurityException subclass with no fields of
 * its own. Each constructor forwards to the base with either a caller-given or a built-in message
 * and alarm id.
 */
package com.talvevik.pluggable.exception.security;

import com.talvevik.pluggable.exception.core.BaseSecurityException;

public class InvalidDataException extends BaseSecurityException 
{
    private static final long serialVersionUID = 3052190584858649655L;

    public InvalidDataException() 
    {
        super("Invalid Data Exception.", "90007");
    }
    
    public InvalidDataException(final Throwable _throwable) 
    {
        super("Invalid Data Exception.", "90007", _throwable);
    }

    public InvalidDataException(final String _appAlarmId, final Throwable _throwable)
    {
        super("Invalid Data Exception.", _appAlarmId, _throwable);
    }
    
    /**
     * The built-in description gets a trailing %s, and _params are passed alongside it, while the
     * caller's alarm id replaces "90007".
     */
    public InvalidDataException(final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super("Invalid Data Exception. %s", _appAlarmId, _throwable, _params);
    }
    
    public InvalidDataException(final String _msg, final String _appAlarmId, final Throwable _throwable)
    {
        super(_msg, _appAlarmId, _throwable);
    }
    
    public InvalidDataException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
