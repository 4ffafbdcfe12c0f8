package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Raised when a batch process fails. Each constructor passes a message and an alarm id to
 * BaseBusinessServiceException.
 */
public class BatchProcessFailedException extends BaseBusinessServiceException {
    /**
     * Kept fixed so serialized instances stay readable. Changing it makes streams written earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = -7567289195301761944L;

    public BatchProcessFailedException() {
        // When the caller supplies no alarm id, "90007" is used.
        super("Batch Process Failed Exception.", "90007");
    }

    public BatchProcessFailedException(final Throwable _throwable) {
        super("Batch Process Failed Exception.", "90007", _throwable);
    }

    public BatchProcessFailedException(final String _appAlarmId, final Throwable _throwable) {
        super("Batch Process Failed Exception.", _appAlarmId, _throwable);
    }

    public BatchProcessFailedException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super("Batch Process Failed Exception. %s", _appAlarmId, _throwable, _params);
    }

    public BatchProcessFailedException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    public BatchProcessFailedException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
