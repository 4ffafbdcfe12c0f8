package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Raised when a business rule is interrupted.
 */
public class BusinessRuleInterruptedException extends BaseBusinessServiceException {
    /**
     * Serialization id. Keep it stable so that stored instances still deserialize.
     */
    private static final long serialVersionUID = -7567289195301761944L;

    public BusinessRuleInterruptedException() {
        // No alarm id is given here, so "90007" is used.
        super("Business Rule Interrupted Exception.", "90007");
    }

    public BusinessRuleInterruptedException(final Throwable _throwable) {
        super("Business Rule Interrupted Exception.", "90007", _throwable);
    }

    public BusinessRuleInterruptedException(final String _appAlarmId, final Throwable _throwable) {
        super("Business Rule Interrupted Exception.", _appAlarmId, _throwable);
    }

    public BusinessRuleInterruptedException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super("Business Rule Interrupted Exception. %s", _appAlarmId, _throwable, _params);
    }

    /**
     * In this constructor and the next, the caller's own message replaces the fixed text.
     */
    public BusinessRuleInterruptedException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    public BusinessRuleInterruptedException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
