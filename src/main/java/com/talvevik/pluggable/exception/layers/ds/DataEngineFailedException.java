package com.talvevik.pluggable.exception.layers.ds;

import com.talvevik.pluggable.exception.core.BaseBusinessServiceException;

/**
 * Raised when the data engine fails.
 */
public class DataEngineFailedException extends BaseBusinessServiceException {
    /**
     * Stable serialization id. Changing it stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = -5237572788684712348L;

    /**
     * Falls back to alarm id "90007" when none is supplied.
     */
    public DataEngineFailedException() {
        super("Data Engine Failed Exception.", "90007");
    }

    public DataEngineFailedException(final Throwable _throwable) {
        super("Data Engine Failed Exception.", "90007", _throwable);
    }

    public DataEngineFailedException(final String _appAlarmId, final Throwable _throwable) {
        super("Data Engine Failed Exception.", _appAlarmId, _throwable);
    }

    public DataEngineFailedException(final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super("Data Engine Failed Exception. %s", _appAlarmId, _throwable, _params);
    }

    public DataEngineFailedException(final String _msg, final String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

    /**
     * Message, alarm id, cause and _params all come from the caller unchanged.
     */
    public DataEngineFailedException(final String _msg, final String _appAlarmId, final Throwable _throwable, final Object... _params) {
        super(_msg, _appAlarmId, _throwable, _params);
    }
}
