package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Raised when session data cannot be found.
 */
public class SessionDataNotFoundException extends BaseBusinessServiceException {
    /**
     * Serialization id. Changing it stops older serialized instances from deserializing.
     */
    private static final long serialVersionUID = -9039150821223756205L;

    /**
     * Uses the fixed message with the default alarm id "90007".
     */
    public SessionDataNotFoundException() {
        super("Session data not found.", "90007");
    }

    public SessionDataNotFoundException(final Throwable _throwable) {
        super("Session data not found.", "90007", _throwable);
    }

    public SessionDataNotFoundException(final String _appAlarmId, final Throwable _throwable) {
        super("Session data not found.", _appAlarmId, _throwable);
    }

    /**
     * The fixed message ends in "%s", and the caller's _params follow it.
     */
    public SessionDataNotFoundException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super("Session data not found. %s", _appAlarmId, _throwable, _params);
    }

    public SessionDataNotFoundException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    public SessionDataNotFoundException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
