package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseRepositoryException;

/**
 * Extends BaseRepositoryException rather than BaseBusinessServiceException, but keeps the same
 * constructor shapes as its siblings.
 */
public class UnableToNotifyUserException extends BaseRepositoryException {
    /**
     * Fixed serialization id. Altering it breaks reading instances serialized before.
     */
    private static final long serialVersionUID = -5365807422387660981L;

    /**
     * Falls back to alarm id "90007" when none is supplied.
     */
    public UnableToNotifyUserException() {
        super("Unable to Notify the user!", "90007");
    }

    public UnableToNotifyUserException(final Throwable _throwable) {
        super("Unable to Notify the user!", "90007", _throwable);
    }

    public UnableToNotifyUserException(final String _appAlarmId, final Throwable _throwable) {
        super("Unable to Notify the user!", _appAlarmId, _throwable);
    }

    /**
     * Ends the fixed message in "%s" and passes _params with it.
     */
    public UnableToNotifyUserException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super("Unable to Notify the user! %s", _appAlarmId, _throwable, _params);
    }

    public UnableToNotifyUserException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    public UnableToNotifyUserException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
