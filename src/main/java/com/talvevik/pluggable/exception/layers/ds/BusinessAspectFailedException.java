package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Raised when a business aspect fails. Every constructor delegates to
 * BaseBusinessServiceException.
 */
public class BusinessAspectFailedException extends BaseBusinessServiceException {
    /**
     * Fixed serialization id. Altering it stops older serialized instances from deserializing.
     */
    private static final long serialVersionUID = 251128447951261211L;

    /**
     * Defaults the alarm id to "90007", as the cause-only form below does.
     */
    public BusinessAspectFailedException() {
        super("Business Aspect Failed Exception.", "90007");
    }

    public BusinessAspectFailedException(final Throwable _throwable) {
        super("Business Aspect Failed Exception.", "90007", _throwable);
    }

    public BusinessAspectFailedException(final String _appAlarmId, final Throwable _throwable) {
        super("Business Aspect Failed Exception.", _appAlarmId, _throwable);
    }

    public BusinessAspectFailedException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super("Business Aspect Failed Exception. %s", _appAlarmId, _throwable, _params);
    }

    public BusinessAspectFailedException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    /**
     * Message, alarm id, cause and _params are passed through unchanged, so any placeholders must
     * already be in _msg.
     */
    public BusinessAspectFailedException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
