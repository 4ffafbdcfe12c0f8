/*
 * Repository (database) failures as application exceptions, told apart only by type: all three
 * constructors forward message, alarm id and cause to AppBaseException without change.
 */
package com.talvevik.pluggable.exception.core;

/**
 * Base of the exceptions raised by a repository (database) layer.
 */
public class BaseRepositoryException extends AppBaseException 
{
    private static final long serialVersionUID = 29293107263589L;

    public BaseRepositoryException(final String _msg, final String _appAlarmId) 
    {
        super(_msg, _appAlarmId);
    }

    public BaseRepositoryException(final String _msg, final String _appAlarmId, final Throwable _throwable) 
    {
        super(_msg, _appAlarmId, _throwable);
    }

    /**
     * Formats _params into _msg with String.format before the message is stored.
     */
    public BaseRepositoryException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object ... _params) 
    {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
