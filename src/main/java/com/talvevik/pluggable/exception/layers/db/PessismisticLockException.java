/*
 * Repository-layer exception for pessimistic lock failures; its constructors fall back to a fixed
 * message and alarm id "90007" when the caller supplies neither.
 */
package com.talvevik.pluggable.exception.layers.db;

import com.talvevik.pluggable.exception.core.BaseRepositoryException;

public class PessismisticLockException extends BaseRepositoryException {

    private static final long serialVersionUID = -7567289195301761944L;

    public PessismisticLockException() {
        super("Pessimistic lock exception.", "90007");
    }

    public PessismisticLockException(final Throwable _throwable) {
        super("Pessimistic lock exception.", "90007", _throwable);
    }

    /**
     * Keeps the fixed message but uses the caller's alarm id instead of "90007".
     */
    public PessismisticLockException(final String _appAlarmId, final Throwable _throwable) {
        super("Pessimistic lock exception.", _appAlarmId, _throwable);
    }

    /**
     * The only constructor that takes a custom message.
     */
    public PessismisticLockException(final String _msg, String _appAlarmId, final Throwable _throwable) {
        super(_msg, _appAlarmId, _throwable);
    }

}
