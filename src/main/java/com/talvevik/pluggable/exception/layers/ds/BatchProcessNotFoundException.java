package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Raised when a batch process cannot be found.
 */
public class BatchProcessNotFoundException extends BaseBusinessServiceException {
    /**
     * Must stay unchanged so that serialized instances remain readable.
     */
    private static final long serialVersionUID = 8037242389035809987L;

    /**
     * Constructors without an alarm id fall back to "90007". The others pass the caller's id
     * through.
     */
    public BatchProcessNotFoundException() {
        super("Batch Process Not Found Exception.", "90007");
    }

    public BatchProcessNotFoundException(final Throwable _throwable) {
        super("Batch Process Not Found Exception.", "90007", _throwable);
    }

    public BatchProcessNotFoundException(final String _appAlarmId, final Throwable _throwable) {
        super("Batch Process Not Found Exception.", _appAlarmId, _throwable);
    }

    public BatchProcessNotFoundException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        // Only this form appends "%s" to the fixed message. The two-argument form above keeps the
        // message plain.
        super("Batch Process Not Found Exception. %s", _appAlarmId, _throwable, _params);
    }

    public BatchProcessNotFoundException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    public BatchProcessNotFoundException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
