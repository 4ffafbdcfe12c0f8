/*
 * Reports that a requested web-service method was not found. It is a BaseWebServiceException
 * subclass whose six constructors differ only in which of message, alarm id, cause and parameters
 * the caller supplies.
 */
package com.talvevik.pluggable.exception.layers.ws;

import com.talvevik.pluggable.exception.core.BaseWebServiceException;

public class WebServiceMethodNotFoundException extends BaseWebServiceException 
{
    private static final long serialVersionUID = -7719992788264394347L;

    public WebServiceMethodNotFoundException() 
    {
        super("Web Service Method Not Found Exception.", "90007");
    }
    
    public WebServiceMethodNotFoundException(final Throwable _throwable) 
    {
        super("Web Service Method Not Found Exception.", "90007", _throwable);
    }

    public WebServiceMethodNotFoundException(final String _appAlarmId, final Throwable _throwable) 
    {
        super("Web Service Method Not Found Exception.", _appAlarmId, _throwable);
    }
    
    public WebServiceMethodNotFoundException(final String _appAlarmId, final Throwable _throwable, final Object ... _params) 
    {
        super("Web Service Method Not Found Exception. %s", _appAlarmId, _throwable, _params);
    }
    
    /**
     * Overloads taking _msg replace the built-in text entirely. Unlike the alarm-id, cause and
     * params overload above, they do not append %s for _params.
     */
    public WebServiceMethodNotFoundException(final String _msg, final String _appAlarmId, final Throwable _throwable)
    {
        super(_msg, _appAlarmId, _throwable);
    }
    
    public WebServiceMethodNotFoundException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
    
}
