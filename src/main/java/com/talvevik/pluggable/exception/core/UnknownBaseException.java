package com.talvevik.pluggable.exception.core;

/**
 * Stands in for an alarm's exception class that cannot be built as an AppBaseException.
 */
public class UnknownBaseException extends AppBaseException 
{
    private static final long serialVersionUID = 5120964873315284162L;

    public UnknownBaseException(final String _msg, final String _appAlarmId, final Throwable _throwable) 
    {
        super(_msg, _appAlarmId, _throwable);
    }
}
