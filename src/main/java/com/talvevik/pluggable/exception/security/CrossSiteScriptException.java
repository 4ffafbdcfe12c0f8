/*
 * Reports detected cross-site scripting input as an AppBaseException subclass rather than a
 * BaseSecurityException one. Every constructor just picks the message, alarm id, cause and
 * parameters handed to that base.
 */
package com.talvevik.pluggable.exception.security;

import com.talvevik.pluggable.exception.core.AppBaseException;

public class CrossSiteScriptException extends AppBaseException 
{
    private static final long serialVersionUID = 1602937268953814812L;

    public CrossSiteScriptException() 
    {
        super("Cross Site Script Exception.", "90007");
    }
    
    public CrossSiteScriptException(final Throwable _throwable) 
    {
        super("Cross Site Script Exception.", "90007", _throwable);
    }

    public CrossSiteScriptException(final String _appAlarmId, final Throwable _throwable)
    {
        super("Cross Site Script Exception.", _appAlarmId, _throwable);
    }
    
    /**
     * Parameters come with an auto-built template, which is the fixed description plus %s. The
     * _msg overloads below let the caller provide the whole message instead.
     */
    public CrossSiteScriptException(final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super("Cross Site Script Exception. %s", _appAlarmId, _throwable, _params);
    }
    
    public CrossSiteScriptException(final String _msg, final String _appAlarmId, final Throwable _throwable)
    {
        super(_msg, _appAlarmId, _throwable);
    }
    
    public CrossSiteScriptException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params)
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
    
}
