package com.talvevik.pluggable.logger.alarms;

import java.io.Serializable;

/**
 * EventAction is an attribute of {@link AppAlarm}. It provides identification of part of 
 * application or service from inception to destruction. 
 * </p>
 * APPLICATION LIFE CYCLE:
 * BOUNDED CONTEXT > DOMAIN >> CONNECTOR >>> MODEL (ORCH) >>>> HANDLER (ORCH)
 * PATTERNS: Strategy, Factory, Pipeline, Visitor
 * 
 * @see ConnectorAlarm
 * @see OrchestratorAlarm
 *
 */
public final class EventAction implements Serializable {

		private static final long serialVersionUID = -1412568516703193114L;

		/**
		 * The index equals the action code, so the order must match UPDATE (1) through EXECUTE
		 * (9). Index 0 is only the fallback for codes out of range.
		 */
		private static final String[] actions = {"UNKNOWN ACTION", "UPDATE", "WRITE", "WRITE & UPDATE",
				"READ", "READ & UPDATE", "READ & WRITE", "READ, WRITE & UPDATE", "DELETE", "EXECUTE"};

		
		/**
		 * Minimum EventAction Type is {@value} 
		 */
		public static final byte MIN_EVENT_ACTION 	= 1;

		/**
		 * Maximum EventAction Type is {@value} 
		 */
		public static final byte MAX_EVENT_ACTION 	= 9;

		/**
		 * UPDATE is {@value} 
		 */
		public static final byte UPDATE 			= 1;

		/**
		 * WRITE is {@value} 
		 */
		public static final byte WRITE 				= 2;
		
		/**
		 * WRITE and UPDATE are {@value} 
		 */
		public static final byte WRITE_UPDATE 		= 3;
		
		/**
		 * READ is {@value} 
		 */
		public static final byte READ 				= 4;
		
		/**
		 * READ and UPDATE are {@value} 
		 */
		public static final byte READ_UPDATE 		= 5;
		
		/**
		 * READ and WRITE are {@value} 
		 */
		public static final byte READ_WRITE 		= 6;
		
		/**
		 * READ, WRITE and UPDATE are {@value} 
		 */
		public static final byte READ_WRITE_UPDATE 	= 7;
		
		/**
		 * DELETE is {@value} 
		 */
		public static final byte DELETE 			= 8;
		

		/**
		 * EXECUTE is {@value} 
		 */
		public static final byte EXECUTE 			= 9;
		
		/**
		 * DEFAULT_ACTION is {@value} 
		 */
		public static final byte DEFAULT_ACTION 	= READ;
		

		/**
		 * Fetches the textual representation from the EventAction type.
		 * @param 	_action	Action Type (value) of {@link EventAction}.
		 * @return 	String	Eventaction label.
		 */
		public static String actionLabel(final byte _action) {
			// The range check keeps the index inside the array. For example, 0, -1 or 10 all give
			// "UNKNOWN ACTION".
			return _action >= MIN_EVENT_ACTION && _action <= MAX_EVENT_ACTION ? 
					actions[_action] : actions[0];
		}
		

		/**
		 * Fetches the event actionLabel status
		 * @param 	_action	Action Type (value) of {@link EventAction}.
		 * @param 	_status	Status Int
		 * @return 	String	Event Action Label
		 */
		public static String actionStatus(final byte _action, int _status) {
			// Any status up to 299 counts as success, including zero and negatives. 300..399 gets
			// the plain label. For example, READ with 404 gives "READ Failed!", and READ with 302
			// gives "READ".
			return _status <= 299 ? actionSuccess(_action) : _status >= 400 ? actionFailed(_action) 
					: actionLabel(_action);
		}

		/**
		 * Fetches the event actionLabel failed message
		 * @param 	_action	Action Type (value) of {@link EventAction}.
		 * @return 	String	Event Action Label
		 */
		public static String actionFailed(final byte _action) {
			return actionLabel(_action) + " Failed!";
		}

		/**
		 * Fetches the event actionLabel success message
		 * @param 	_action	Action Type (value) of {@link EventAction}.
		 * @return 	String	Event Action Label
		 */
		public static String actionSuccess(final byte _action) {
			return actionLabel(_action) + " Success!";
		}
		
		
}
