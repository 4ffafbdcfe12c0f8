/*
 * Tests AlarmExceptionManager.createException, which builds the exception class named by an alarm
 * with the given cause or falls back to UnknownBaseException, and how exception params fill a
 * fixed message.
 */
package com.talvevik.pluggable.logger.alarms;

import static org.junit.jupiter.api.Assertions.*;

import com.talvevik.pluggable.exception.core.AppBaseException;
import com.talvevik.pluggable.exception.core.UnknownBaseException;
import com.talvevik.pluggable.exception.layers.ws.WebServiceBadRequestException;

import org.junit.jupiter.api.Test;

class AlarmExceptionManagerTest {

	/**
	 * Builds an alarm with fixed fields whose id is ISMVE134101400, varying only its exception
	 * class.
	 */
	private static AppAlarm alarm(final String _exceptionClass) {
		return new AppAlarm(101, (byte) 3, "ISM", "VE", (byte) 1, "msg", "diag", "sol", 400, (byte) 4, null, (byte) -1, 5)
				.setExceptionClass(_exceptionClass);
	}

	@Test
	void createExceptionBuildsTheAlarmsClassOrUnknownBaseException() {
		final AlarmExceptionManager manager = new AlarmExceptionManager();
		final Throwable cause = new IllegalStateException("cause");

		final AppBaseException known = manager.createException("fallback", alarm(WebServiceBadRequestException.class.getName()), cause);
		assertInstanceOf(WebServiceBadRequestException.class, known);
		assertSame(cause, known.getCause());

		// A class that cannot be built as an AppBaseException gives UnknownBaseException with the
		// fallback message, the alarm's id and the same cause.
		final AppBaseException unknown = manager.createException("fallback", alarm("javax.persistence.EntityExistsException"), cause);
		assertInstanceOf(UnknownBaseException.class, unknown);
		assertEquals("fallback", unknown.getMessage());
		assertEquals("ISMVE134101400", unknown.getAppAlarmId());
		assertSame(cause, unknown.getCause());

		// An empty class name yields null, not an exception.
		assertNull(manager.createException("fallback", alarm(""), cause));
	}

	@Test
	void exceptionParamsFillTheMessage() {
		// The null is the cause; "field name" fills the class's own message.
		final AppBaseException e = new WebServiceBadRequestException("ISMVE134101400", null, "field name");
		assertEquals("Web Service Bad Request Exception. field name", e.getMessage());
		assertEquals("ISMVE134101400", e.getAppAlarmId());
	}
}
