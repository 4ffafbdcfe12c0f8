package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Raised when a notification fails.
 */
public class NotificationFailedException extends BaseBusinessServiceException {
    /**
     * Serialization id. Changing it breaks deserialization of instances written earlier.
     */
    private static final long serialVersionUID = 2468125070486554432L;

    public NotificationFailedException() {
        super("Notification Failed Exception.", "90007");
    }

    /**
     * Keeps the cause and uses alarm id "90007".
     */
    public NotificationFailedException(final Throwable _throwable) {
        super("Notification Failed Exception.", "90007", _throwable);
    }

    public NotificationFailedException(final String _appAlarmId, final Throwable _throwable) {
        super("Notification Failed Exception.", _appAlarmId, _throwable);
    }

    /**
     * The fixed message ends in "%s", and _params are handed over with it.
     */
    public NotificationFailedException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super("Notification Failed Exception. %s", _appAlarmId, _throwable, _params);
    }

    public NotificationFailedException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    public NotificationFailedException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
