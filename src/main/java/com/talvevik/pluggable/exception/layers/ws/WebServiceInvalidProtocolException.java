/*
 * Signals an invalid protocol in the web-service layer. The class adds no state or behaviour, and
 * each constructor hands its message, alarm id, cause and parameters straight to
 * BaseWebServiceException.
 */
package com.talvevik.pluggable.exception.layers.ws;

import com.talvevik.pluggable.exception.core.BaseWebServiceException;

public class WebServiceInvalidProtocolException extends BaseWebServiceException 
{
    private static final long serialVersionUID = -7719992788264394347L;
    
    public WebServiceInvalidProtocolException() 
    {
        super("Web Service Invalid Protocol.", "90007");
    }
    
    public WebServiceInvalidProtocolException(final Throwable _throwable) 
    {
        super("Web Service Invalid Protocol.", "90007", _throwable);
    }

    public WebServiceInvalidProtocolException(final String _appAlarmId, final Throwable _throwable) 
    {
        super("Web Service Invalid Protocol.", _appAlarmId, _throwable);
    }
    
    /**
     * When parameters are given but no message, the fixed text gains a trailing %s placeholder,
     * and _params travel with it to the base constructor, which decides how they are used.
     */
    public WebServiceInvalidProtocolException(final String _appAlarmId, final Throwable _throwable, final Object ... _params) 
    {
        super("Web Service Invalid Protocol. %s", _appAlarmId, _throwable, _params);
    }
    
    public WebServiceInvalidProtocolException(final String _msg, final String _appAlarmId, final Throwable _throwable)
    {
        super(_msg, _appAlarmId, _throwable);
    }
    
    public WebServiceInvalidProtocolException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
