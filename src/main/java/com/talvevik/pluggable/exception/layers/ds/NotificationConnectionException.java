package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Raised on a notification connection problem. All constructors delegate to
 * BaseBusinessServiceException.
 */
public class NotificationConnectionException extends BaseBusinessServiceException {
    /**
     * Keep this value fixed so that serialized instances remain readable.
     */
    private static final long serialVersionUID = -4963253002284797280L;

    /**
     * The no-argument and cause-only forms default the alarm id to "90007".
     */
    public NotificationConnectionException() {
        super("Notification Connection Exception.", "90007");
    }

    public NotificationConnectionException(final Throwable _throwable) {
        super("Notification Connection Exception.", "90007", _throwable);
    }

    public NotificationConnectionException(final String _appAlarmId, final Throwable _throwable) {
        super("Notification Connection Exception.", _appAlarmId, _throwable);
    }

    public NotificationConnectionException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super("Notification Connection Exception. %s", _appAlarmId, _throwable, _params);
    }

    /**
     * The caller's message replaces the fixed text, and the alarm id and cause pass through.
     */
    public NotificationConnectionException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    public NotificationConnectionException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
