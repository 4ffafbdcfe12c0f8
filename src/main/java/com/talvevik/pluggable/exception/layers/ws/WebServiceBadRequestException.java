/*
 * Defines a bad-request error for the web-service layer as a thin subclass of
 * BaseWebServiceException. Every constructor only forwards a message, an alarm id, an optional
 * cause and optional format parameters to the base class.
 */
package com.talvevik.pluggable.exception.layers.ws;

import com.talvevik.pluggable.exception.core.BaseWebServiceException;

public class WebServiceBadRequestException extends BaseWebServiceException 
{
    private static final long serialVersionUID = 6234332957242093252L;

    /**
     * Constructors without an alarm id argument pass the fixed id "90007" and the fixed message,
     * so callers that need a different id must use an overload that takes _appAlarmId.
     */
    public WebServiceBadRequestException() 
    {
        super("Web Service Bad Request Exception.", "90007");
    }
    
    public WebServiceBadRequestException(final Throwable _throwable) 
    {
        super("Web Service Bad Request Exception.", "90007", _throwable);
    }

    public WebServiceBadRequestException(final String _appAlarmId, final Throwable _throwable)
    {
        super("Web Service Bad Request Exception.", _appAlarmId, _throwable);
    }
    
    public WebServiceBadRequestException(final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super("Web Service Bad Request Exception. %s", _appAlarmId, _throwable, _params);
    }
    
    public WebServiceBadRequestException(final String _msg, final String _appAlarmId, final Throwable _throwable)
    {
        super(_msg, _appAlarmId, _throwable);
    }
    
    public WebServiceBadRequestException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
