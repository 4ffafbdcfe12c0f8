/*
 * Marks a web-service call that requires payment. The class only wraps BaseWebServiceException
 * constructors, supplying a fixed description where the caller gives none and the id "90007" where
 * no alarm id is given.
 */
package com.talvevik.pluggable.exception.layers.ws;

import com.talvevik.pluggable.exception.core.BaseWebServiceException;

public class WebServicePaymentRequiredException extends BaseWebServiceException 
{
    private static final long serialVersionUID = -3721103949742627340L;

    public WebServicePaymentRequiredException() 
    {
        super("Web Service Payment Required Exception.", "90007");
    }
    
    public WebServicePaymentRequiredException(final Throwable _throwable) 
    {
        super("Web Service Payment Required Exception.", "90007", _throwable);
    }

    public WebServicePaymentRequiredException(final String _appAlarmId, final Throwable _throwable) 
    {
        super("Web Service Payment Required Exception.", _appAlarmId, _throwable);
    }
    
    /**
     * The message becomes the fixed description followed by %s, and _params are forwarded
     * unchanged, so the base class receives a template rather than a finished string.
     */
    public WebServicePaymentRequiredException(final String _appAlarmId, final Throwable _throwable, final Object ... _params) 
    {
        super("Web Service Payment Required Exception. %s", _appAlarmId, _throwable, _params);
    }
    
    public WebServicePaymentRequiredException(final String _msg, final String _appAlarmId, final Throwable _throwable)
    {
        super(_msg, _appAlarmId, _throwable);
    }
    
    public WebServicePaymentRequiredException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
    
}
