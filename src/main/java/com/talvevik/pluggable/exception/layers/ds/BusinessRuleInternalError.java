package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Reports an internal error in a business rule. All constructors forward to
 * BaseBusinessServiceException.
 */
public class BusinessRuleInternalError extends BaseBusinessServiceException {
    /**
     * Changing this id breaks reading instances that were serialized with it.
     */
    private static final long serialVersionUID = -9039150821223756205L;

    /**
     * "90007" is the alarm id whenever none is supplied.
     */
    public BusinessRuleInternalError() {
        super("Business Rule Internal Error.", "90007");
    }

    public BusinessRuleInternalError(final Throwable _throwable) {
        super("Business Rule Internal Error.", "90007", _throwable);
    }

    public BusinessRuleInternalError(final String _appAlarmId, final Throwable _throwable) {
        super("Business Rule Internal Error.", _appAlarmId, _throwable);
    }

    public BusinessRuleInternalError(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super("Business Rule Internal Error. %s", _appAlarmId, _throwable, _params);
    }

    public BusinessRuleInternalError(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    /**
     * The caller's message, alarm id, cause and _params are passed on as given.
     */
    public BusinessRuleInternalError(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
