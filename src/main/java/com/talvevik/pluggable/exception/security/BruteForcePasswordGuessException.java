/*
 * Raises a security error for repeated password guessing, built on BaseSecurityException. The
 * class keeps no state, and each constructor forwards the message, alarm id, cause and parameters
 * to that base class.
 */
package com.talvevik.pluggable.exception.security;

import com.talvevik.pluggable.exception.core.BaseSecurityException;

public class BruteForcePasswordGuessException extends BaseSecurityException 
{
    private static final long serialVersionUID = 3052190584858649655L;

    public BruteForcePasswordGuessException() 
    {
        super("Brute Force password guess Exception.", "90007");
    }
    
    public BruteForcePasswordGuessException(final Throwable _throwable) 
    {
        super("Brute Force password guess Exception.", "90007", _throwable);
    }

    /**
     * A given alarm id replaces the default "90007" while the fixed description is kept, and the
     * cause is passed on as given. The overload below also appends %s for _params.
     */
    public BruteForcePasswordGuessException(final String _appAlarmId, final Throwable _throwable)
    {
        super("Brute Force password guess Exception.", _appAlarmId, _throwable);
    }
    
    public BruteForcePasswordGuessException(final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super("Brute Force password guess Exception. %s", _appAlarmId, _throwable, _params);
    }
    
    public BruteForcePasswordGuessException(final String _msg, final String _appAlarmId, final Throwable _throwable)
    {
        super(_msg, _appAlarmId, _throwable);
    }
    
    public BruteForcePasswordGuessException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
