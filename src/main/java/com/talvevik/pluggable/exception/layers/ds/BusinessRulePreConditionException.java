package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Raised when a business rule's pre-condition is not met.
 */
public class BusinessRulePreConditionException extends BaseBusinessServiceException {
    /**
     * Keep this value unchanged, or instances serialized earlier will no longer deserialize.
     */
    private static final long serialVersionUID = 1694930733458924661L;

    /**
     * Uses the fixed message with the default alarm id "90007".
     */
    public BusinessRulePreConditionException() {
        super("Business Rule Pre-Condition Exception.", "90007");
    }

    public BusinessRulePreConditionException(final Throwable _throwable) {
        super("Business Rule Pre-Condition Exception.", "90007", _throwable);
    }

    public BusinessRulePreConditionException(final String _appAlarmId, final Throwable _throwable) {
        super("Business Rule Pre-Condition Exception.", _appAlarmId, _throwable);
    }

    public BusinessRulePreConditionException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super("Business Rule Pre-Condition Exception. %s", _appAlarmId, _throwable, _params);
    }

    public BusinessRulePreConditionException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    /**
     * Everything is caller-supplied. Any placeholders for _params must already be in _msg.
     */
    public BusinessRulePreConditionException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
