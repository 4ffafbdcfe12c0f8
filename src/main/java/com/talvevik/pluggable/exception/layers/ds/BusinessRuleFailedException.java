package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Raised when a business rule fails.
 */
public class BusinessRuleFailedException extends BaseBusinessServiceException {
    /**
     * Fixed serialization id. Altering it stops older serialized instances from deserializing.
     */
    private static final long serialVersionUID = -7567289195301761944L;

    public BusinessRuleFailedException() {
        super("Business Rule Failed Exception.", "90007");
    }

    /**
     * Keeps the cause and uses the default alarm id "90007".
     */
    public BusinessRuleFailedException(final Throwable _throwable) {
        super("Business Rule Failed Exception.", "90007", _throwable);
    }

    public BusinessRuleFailedException(final String _appAlarmId, final Throwable _throwable) {
        super("Business Rule Failed Exception.", _appAlarmId, _throwable);
    }

    public BusinessRuleFailedException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        // "%s" sits at the end of the fixed message, and _params are passed alongside it.
        super("Business Rule Failed Exception. %s", _appAlarmId, _throwable, _params);
    }

    public BusinessRuleFailedException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    public BusinessRuleFailedException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
