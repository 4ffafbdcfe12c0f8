/*
 * Business service failures as application exceptions; each constructor passes its message, alarm
 * id and optional cause unchanged to AppBaseException, which stores the alarm id.
 */
package com.talvevik.pluggable.exception.core;

/**
 * Base of the exceptions raised by a business (domain) service layer.
 */
public class BaseBusinessServiceException extends AppBaseException 
{
    private static final long serialVersionUID = 19361978439729L;

    public BaseBusinessServiceException(final String _msg, final String _appAlarmId) 
    {
        super(_msg, _appAlarmId);
    }

    public BaseBusinessServiceException(final String _msg, final String _appAlarmId, final Throwable _throwable) 
    {
        super(_msg, _appAlarmId, _throwable);
    }

    /**
     * The _params go through String.format into _msg, so each %s in _msg is filled in order.
     */
    public BaseBusinessServiceException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params) 
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
