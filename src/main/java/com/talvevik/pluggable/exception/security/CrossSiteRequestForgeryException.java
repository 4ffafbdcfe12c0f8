/*
 * Reports a suspected cross-site request forgery. Unlike the classes here that extend
 * BaseSecurityException, it derives directly from AppBaseException, and it forwards the message,
 * alarm id, cause and parameters unchanged.
 */
package com.talvevik.pluggable.exception.security;

import com.talvevik.pluggable.exception.core.AppBaseException;

public class CrossSiteRequestForgeryException extends AppBaseException 
{
    private static final long serialVersionUID = 1602937268953814812L;

    public CrossSiteRequestForgeryException() 
    {
        super("Cross Site Request Forgery Exception.", "90007");
    }
    
    public CrossSiteRequestForgeryException(final Throwable _throwable) 
    {
        super("Cross Site Request Forgery Exception.", "90007", _throwable);
    }

    /**
     * This overload passes the description with a trailing space after the period, so its message
     * text differs slightly from the forms without an id. The given id replaces "90007".
     */
    public CrossSiteRequestForgeryException(final String _appAlarmId, final Throwable _throwable)
    {
        super("Cross Site Request Forgery Exception. ", _appAlarmId, _throwable);
    }
    
    public CrossSiteRequestForgeryException(final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super("Cross Site Request Forgery Exception. %s", _appAlarmId, _throwable, _params);
    }
    
    public CrossSiteRequestForgeryException(final String _msg, final String _appAlarmId, final Throwable _throwable)
    {
        super(_msg, _appAlarmId, _throwable);
    }
    
    public CrossSiteRequestForgeryException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }    
}
