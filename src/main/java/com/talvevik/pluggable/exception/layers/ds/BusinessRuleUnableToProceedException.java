package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Raised when a business rule cannot proceed. Constructors forward to
 * BaseBusinessServiceException.
 */
public class BusinessRuleUnableToProceedException extends BaseBusinessServiceException {

    /**
     * Fixed serialization id. Altering it breaks reading older serialized instances.
     */
    private static final long serialVersionUID = 7459614822997461727L;

    /**
     * Without an alarm id, the default "90007" applies, here and in the cause-only form.
     */
    public BusinessRuleUnableToProceedException() {
        super("Business Rule Unable to proceeed Exception.", "90007");
    }

    public BusinessRuleUnableToProceedException(final Throwable _throwable) {
        super("Business Rule Unable to proceeed Exception.", "90007", _throwable);
    }

    public BusinessRuleUnableToProceedException(final String _appAlarmId, final Throwable _throwable) {
        super("Business Rule Unable to proceeed Exception. ", _appAlarmId, _throwable);
    }

    public BusinessRuleUnableToProceedException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super("Business Rule Unable to proceeed Exception. %s", _appAlarmId, _throwable, _params);
    }

    /**
     * The caller's message replaces the fixed text, and the alarm id is passed as given.
     */
    public BusinessRuleUnableToProceedException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    public BusinessRuleUnableToProceedException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
