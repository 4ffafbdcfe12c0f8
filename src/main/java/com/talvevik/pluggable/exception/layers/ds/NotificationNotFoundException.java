package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Raised when a notification cannot be found.
 */
public class NotificationNotFoundException extends BaseBusinessServiceException {
    /**
     * Fixed serialization id. Altering it invalidates previously serialized instances.
     */
    private static final long serialVersionUID = 700252132861664854L;

    /**
     * "90007" serves as the alarm id when none is given.
     */
    public NotificationNotFoundException() {
        super("Notification Not Found Exception.", "90007");
    }

    public NotificationNotFoundException(final Throwable _throwable) {
        super("Notification Not Found Exception.", "90007", _throwable);
    }

    public NotificationNotFoundException(final String _appAlarmId, final Throwable _throwable) {
        super("Notification Not Found Exception.", _appAlarmId, _throwable);
    }

    public NotificationNotFoundException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super("Notification Not Found Exception. %s", _appAlarmId, _throwable, _params);
    }

    public NotificationNotFoundException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    /**
     * Everything is passed as supplied, so placeholders for _params must already be in _msg.
     */
    public NotificationNotFoundException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
