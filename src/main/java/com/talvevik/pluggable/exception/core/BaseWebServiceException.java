/*
 * Web service failures as an AppBaseException type; its constructors forward to the matching
 * parent ones, so the alarm id and any cause are kept there, not here.
 */
package com.talvevik.pluggable.exception.core;

/**
 * Base of the exceptions raised by a web service layer.
 */
public class BaseWebServiceException extends AppBaseException 
{
    private static final long serialVersionUID = 7104452290853L;

    public BaseWebServiceException(final String _msg, final String _appAlarmId) 
    {
        super(_msg, _appAlarmId);
    }

    public BaseWebServiceException(final String _msg, final String _appAlarmId, final Throwable _throwable) 
    {
        super(_msg, _appAlarmId, _throwable);
    }

    /**
     * _params fill the format place holders of _msg through String.format.
     */
    public BaseWebServiceException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params) 
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
