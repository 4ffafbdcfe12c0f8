/*
 * Marks a declined payment reported through the web-service layer. Like its siblings, it holds no
 * fields beyond serialVersionUID and relies on BaseWebServiceException for message, alarm id and
 * cause handling.
 */
package com.talvevik.pluggable.exception.layers.ws;

import com.talvevik.pluggable.exception.core.BaseWebServiceException;

public class WebServicePaymentDeclinedException extends BaseWebServiceException 
{
    private static final long serialVersionUID = -3721103949742627340L;

    /**
     * Both constructors without an alarm id use the default id "90007". The second one also passes
     * the given Throwable on as the cause, unchanged, null included.
     */
    public WebServicePaymentDeclinedException() 
    {
        super("Web Service Payment declined Exception.", "90007");
    }
    
    public WebServicePaymentDeclinedException(final Throwable _throwable) 
    {
        super("Web Service Payment declined Exception.", "90007", _throwable);
    }

    public WebServicePaymentDeclinedException(final String _appAlarmId, final Throwable _throwable) 
    {
        super("Web Service Payment declined Exception.", _appAlarmId, _throwable);
    }
    
    public WebServicePaymentDeclinedException(final String _appAlarmId, final Throwable _throwable, final Object ... _params) 
    {
        super("Web Service Payment declined Exception. %s", _appAlarmId, _throwable, _params);
    }
    
    public WebServicePaymentDeclinedException(final String _msg, final String _appAlarmId, final Throwable _throwable)
    {
        super(_msg, _appAlarmId, _throwable);
    }
    
    public WebServicePaymentDeclinedException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
