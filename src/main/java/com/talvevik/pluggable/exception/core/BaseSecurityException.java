/*
 * Security failures as their own AppBaseException type, so callers can catch them apart from the
 * other layers; the constructors add nothing beyond forwarding to AppBaseException.
 */
package com.talvevik.pluggable.exception.core;

/**
 * Base of the exceptions raised by a security layer.
 */
public class BaseSecurityException extends AppBaseException 
{
    private static final long serialVersionUID = 23224827670426L;

    public BaseSecurityException(final String _msg, final String _appAlarmId) 
    {
        super(_msg, _appAlarmId);
    }

    public BaseSecurityException(final String _msg, final String _appAlarmId, final Throwable _throwable) 
    {
        super(_msg, _appAlarmId, _throwable);
    }

    /**
     * _msg is a format string filled by _params through String.format.
     */
    public BaseSecurityException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params) 
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
