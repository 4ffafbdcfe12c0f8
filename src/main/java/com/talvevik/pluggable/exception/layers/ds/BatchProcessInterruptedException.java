package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Raised when a batch process is interrupted. The message and alarm id go to
 * BaseBusinessServiceException.
 */
public class BatchProcessInterruptedException extends BaseBusinessServiceException {
    /**
     * Changing this value breaks deserialization of instances written with the current one.
     */
    private static final long serialVersionUID = -7641821747246444241L;

    public BatchProcessInterruptedException() {
        // The no-argument and cause-only forms both default the alarm id to "90007".
        super("Batch Process Interrupted Exception.", "90007");
    }

    public BatchProcessInterruptedException(final Throwable _throwable) {
        super("Batch Process Interrupted Exception.", "90007", _throwable);
    }

    public BatchProcessInterruptedException(final String _appAlarmId, final Throwable _throwable) {
        super("Batch Process Interrupted Exception.", _appAlarmId, _throwable);
    }

    public BatchProcessInterruptedException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        // Here the fixed message ends in "%s", and the supplied _params are passed alongside it.
        super("Batch Process Interrupted Exception. %s", _appAlarmId, _throwable, _params);
    }

    public BatchProcessInterruptedException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    public BatchProcessInterruptedException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
