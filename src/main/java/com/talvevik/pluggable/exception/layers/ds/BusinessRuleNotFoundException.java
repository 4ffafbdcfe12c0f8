package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Raised when a business rule cannot be found.
 */
public class BusinessRuleNotFoundException extends BaseBusinessServiceException {
    /**
     * Fixed serialization id. Changing it invalidates previously serialized instances.
     */
    private static final long serialVersionUID = -5237572788684748348L;

    public BusinessRuleNotFoundException() {
        super("Business Rule Not Found Exception.", "90007");
    }

    /**
     * Keeps the cause and defaults the alarm id to "90007".
     */
    public BusinessRuleNotFoundException(final Throwable _throwable) {
        super("Business Rule Not Found Exception.", "90007", _throwable);
    }

    public BusinessRuleNotFoundException(final String _appAlarmId, final Throwable _throwable) {
        super("Business Rule Not Found Exception.", _appAlarmId, _throwable);
    }

    /**
     * Ends the fixed message in "%s" and passes _params with it.
     */
    public BusinessRuleNotFoundException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super("Business Rule Not Found Exception. %s", _appAlarmId, _throwable, _params);
    }

    public BusinessRuleNotFoundException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    public BusinessRuleNotFoundException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
