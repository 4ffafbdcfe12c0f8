/*
 * Represents a too-many-requests condition in the web-service layer. All six constructors forward
 * to BaseWebServiceException and differ only in whether the message text, alarm id, cause and
 * format parameters come from the caller.
 */
package com.talvevik.pluggable.exception.layers.ws;

import com.talvevik.pluggable.exception.core.BaseWebServiceException;

public class WebServiceTooManyRequestsException extends BaseWebServiceException 
{
    private static final long serialVersionUID = -1788074063453379681L;

    public WebServiceTooManyRequestsException() 
    {
        super("Web Service Too Many Requests Exception.", "90007");
    }
    
    public WebServiceTooManyRequestsException(final Throwable _throwable) 
    {
        super("Web Service Too Many Requests Exception.", "90007", _throwable);
    }

    public WebServiceTooManyRequestsException(final String _appAlarmId, final Throwable _throwable)
    {
        super("Web Service Too Many Requests Exception.", _appAlarmId, _throwable);
    }
    
    public WebServiceTooManyRequestsException(final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super("Web Service Too Many Requests Exception. %s", _appAlarmId, _throwable, _params);
    }
    
    /**
     * Caller-supplied messages are passed as they are. The built-in description is used only by
     * the four constructors without a _msg argument.
     */
    public WebServiceTooManyRequestsException(final String _msg, final String _appAlarmId, final Throwable _throwable)
    {
        super(_msg, _appAlarmId, _throwable);
    }
    
    public WebServiceTooManyRequestsException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
    
}
