package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Raised on a notification template problem. Constructors forward to BaseBusinessServiceException.
 */
public class NotificationTemplateException extends BaseBusinessServiceException {
    /**
     * Keep this value stable so that stored instances still deserialize.
     */
    private static final long serialVersionUID = -1714408789374344084L;

    /**
     * Defaults the alarm id to "90007", as the cause-only form does.
     */
    public NotificationTemplateException() {
        super("Notification Template Exception.", "90007");
    }

    public NotificationTemplateException(final Throwable _throwable) {
        super("Notification Template Exception.", "90007", _throwable);
    }

    public NotificationTemplateException(final String _appAlarmId, final Throwable _throwable) {
        super("Notification Template Exception.", _appAlarmId, _throwable);
    }

    /**
     * Appends "%s" to the fixed message and passes _params alongside it.
     */
    public NotificationTemplateException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super("Notification Template Exception. %s", _appAlarmId, _throwable, _params);
    }

    public NotificationTemplateException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    public NotificationTemplateException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
