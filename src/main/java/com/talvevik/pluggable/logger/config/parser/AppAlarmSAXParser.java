/*
 * SAX handler that fills an ApplicationAlarmContext from an alarm XML file in two phases. While
 * headerElements is set, startElement reads the root element's version and flags, then a refresh
 * element. The refresh element records the refresh time, calls doCleanup and sets processFile,
 * which decides whether the body is read at all. In the body, start tags open bounded contexts,
 * domains and alarms, and end tags gather child text into fields that become an AppAlarm when its
 * element closes. These fields carry state between callbacks, so the parser relies on the nesting
 * AppAlarm inside Domain inside BoundedContext.
 */
package com.talvevik.pluggable.logger.config.parser;

import com.talvevik.pluggable.logger.alarms.AlarmPlacement;
import com.talvevik.pluggable.logger.alarms.AppAlarm;
import com.talvevik.pluggable.logger.alarms.AppDomain;
import com.talvevik.pluggable.logger.alarms.ApplicationAlarmContext;
import com.talvevik.pluggable.logger.alarms.BoundedContext;
import com.talvevik.pluggable.logger.alarms.EventAction;
import com.talvevik.pluggable.logger.alarms.EventAppLayers;
import com.talvevik.pluggable.logger.alarms.EventSeverity;
import com.talvevik.pluggable.utils.FileRefreshTime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AppAlarmSAXParser<T> extends AbstractSAXParser<T> {

	
	private final ApplicationAlarmContext appContext;
	private BoundedContext boundedContext;
	private AppDomain appDomain;

	/// Domain Values
	///
	private String boundedContextId;
	private String domainId;
	/**
	 * contextType is the enclosing bounded context's type; alarmContextType starts from it and may
	 * be overridden per alarm.
	 */
	private byte contextType, alarmContextType;

	/// Alarm Values
	///
	private int alarmContext = 800;
	private byte severity = EventSeverity.TRACE;
	private byte[] alarmConnectorLogPriorities;
	private byte appLayer = EventAppLayers.DATABASE_SERVICE;
	private String message = "";
	private String diag = "";
	private String solution = "";
	private int status = 100;
	private byte eventAction = EventAction.DEFAULT_ACTION;
	private String exceptionClass = "";
	private String rootException = "";
	private int alarmPlacement = AlarmPlacement.POINTCUT_PROCEED_BEFORE;

	private final boolean validData = false;

	/**
	 * headerElements stays true until a refresh element is seen, and processFile then gates all
	 * body handling, end tags included.
	 */
	private boolean headerElements = true;
	private boolean processFile = false;

	public AppAlarmSAXParser(ApplicationAlarmContext _context) {
		super();
		this.appContext = _context;
	}

	@Override
	public void startElement(String uri, String localName,
			String _qName, Attributes _attr) throws SAXException {

		this.resetTagData();

		if (this.headerElements) {
			processHeaderElements(uri, localName, _qName, _attr);
		}

		// Checked after the header step, so body handling begins with the element that follows the
		// refresh element; the refresh element itself matches no body tag.
		if (processFile) {
			processStartTags(uri, localName, _qName, _attr);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		if (processFile) {
			processEndTags(uri, localName, qName);
		}

	}


	private void processHeaderElements(String uri, String localName,
			String _qName, Attributes _attr) throws SAXException {
		int version = 1;
		if (_qName.equalsIgnoreCase("AppAlarms")) {
			try {
				// A missing or non-numeric version keeps the current one; the reload setting is
				// read still.
				try {
					version = Integer.parseInt(_attr.getValue("version"));
					this.appContext.setAppAlarmVersion(version);
				} catch (Exception ignored) {
				}

				// The reLoad attribute is read through getBooleanString and passed to the context
				// before the refresh element is reached.
				if (getBooleanString(_attr.getValue("reLoad"))) {
					this.appContext.enableAppAlarmsReload();
				} else {
					this.appContext.disableAppAlarmsReload();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (_qName.equalsIgnoreCase("AppFrameworkAlarms")) {
			try {
				// A missing or non-numeric alarmVersion keeps the current one; reload and
				// productionMode are read still.
				try {
					version = Integer.parseInt(_attr.getValue("alarmVersion"));
					this.appContext.setFrameworkAlarmVersion(version);
				} catch (Exception ignored) {
				}

				if (getBooleanString(_attr.getValue("reLoad"))) {
					this.appContext.enableFrameworkAlarmsReload();
				} else {
					this.appContext.disableFrameworkAlarmsReload();
				}

				if (getBooleanString(_attr.getValue("productionMode"))) {
					this.appContext.enableProductionMode();
				} else {
					this.appContext.disableProductionMode();
				}

			} catch (Exception e) {
			}
		} else if (_qName.equalsIgnoreCase("appAlarm.refresh")) {
			int delay = 30;
			try {
				delay = Integer.parseInt(_attr.getValue("delay"));
			} catch (Exception ignored) {

			}
			// The delay defaults to 30 when missing or not a number, and the timeUnit attribute is
			// passed on unchecked.
			FileRefreshTime appAlarmRefresh = new FileRefreshTime(_attr.getValue("timeUnit"), delay);
			this.appContext.setAppAlarmRefreshTime(appAlarmRefresh);

			this.appContext.doCleanup();
			this.headerElements = false;
			// Whether the body is read is left to the context's reLoadAppAlarms answer, asked
			// after cleanup.
			this.processFile = this.appContext.reLoadAppAlarms();
		} else if (_qName.equalsIgnoreCase("framework.refresh")) {
			int delay = 30;
			try {
				delay = Integer.parseInt(_attr.getValue("delay"));
			} catch (Exception ignored) {

			}
			FileRefreshTime fwAlarmRefresh = new FileRefreshTime(_attr.getValue("timeUnit"), delay);
			this.appContext.setFrameworkRefreshTime(fwAlarmRefresh);

			this.appContext.doCleanup();
			this.headerElements = false;
			// Framework alarms are always read when the context holds no system alarms yet;
			// otherwise reLoadFrameworkAlarms decides.
			this.processFile = this.appContext.totalSystemAlarms() == 0 ? true : this.appContext.reLoadFrameworkAlarms();
		}
	}

	private void processStartTags(String uri, String localName,
			String _qName, Attributes _attr) throws SAXException {

		if (_qName.equalsIgnoreCase("BoundedContext")) {
			this.boundedContextId = _attr.getValue("id");
			// A missing or non-numeric contextType leaves APP_CONTEXT.
			this.contextType = BoundedContext.APP_CONTEXT;
			try {
				this.contextType = Byte.parseByte(_attr.getValue("contextType"));
			} catch (Exception ignored) {

			}
			this.boundedContext = new BoundedContext(_attr.getValue("name"), this.boundedContextId, this.contextType);
			// Alarms in this context inherit its type unless they carry their own contextType
			// attribute.
			this.alarmContextType = this.contextType;
			this.appContext.addBoundedContext(boundedContext);
		} else if (_qName.equalsIgnoreCase("Domain")) {
			String name = _attr.getValue("name");
			this.domainId = _attr.getValue("id");
			String trace = _attr.getValue("trace");
			byte criticality = AppDomain.MEDIUM;
			try {
				criticality = Byte.parseByte(_attr.getValue("criticality"));
			} catch (Exception ignore) {

			}

			// The domain is tied to the id and object of the most recent BoundedContext, and a
			// missing or non-numeric criticality gives MEDIUM.
			this.appDomain = new AppDomain(this.boundedContextId, name,
					this.domainId, getBooleanString(trace), criticality,
					createConnectorLogPriority(_attr.getValue("connectorLogPriorities")), this.contextType);
			this.boundedContext.addAppDomain(this.appDomain);
		} else if (_qName.equalsIgnoreCase("AppAlarm")) {
			// Each missing or unparseable attribute keeps the current field value, which after a
			// reset is the default.
			try {
				this.alarmContext = Integer.parseInt(_attr.getValue("context"));
			} catch (Exception ignore) {

			}
			try {
				this.severity = Byte.parseByte(_attr.getValue("severity"));
			} catch (Exception ignore) {

			}
			try {
				this.alarmContextType = Byte.parseByte(_attr.getValue("contextType"));
			} catch (Exception ignored) {

			}

			this.alarmConnectorLogPriorities = createConnectorLogPriority(
					_attr.getValue("connectorLogPriorities"));
		}
	}

	private void processEndTags(String uri, String localName,
			String qName) throws SAXException {
		String dataValue = getTagData();
		if (dataValue != null) {
			// Child text is trimmed; null text stays null.
			dataValue = dataValue.trim();
		}
		if (qName.equalsIgnoreCase("layer")) {
			try {
				this.appLayer = Byte.parseByte(dataValue);
			} catch (Exception e) {

			}
		} else if (qName.equalsIgnoreCase("message")) {
			this.message = dataValue;
		} else if (qName.equalsIgnoreCase("diag")) {
			this.diag = dataValue;
		} else if (qName.equalsIgnoreCase("solution")) {
			this.solution = dataValue;
		} else if (qName.equalsIgnoreCase("status")) {
			try {
				// No text gives 100; non-numeric text prints a stack trace and keeps the previous
				// status.
				this.status = Integer
						.parseInt((dataValue == null) ? "100" : dataValue);
			} catch (Exception ignored) {
				ignored.printStackTrace();
			}
		} else if (qName.equalsIgnoreCase("eventAction")) {
			try {
				this.eventAction = Byte
						.parseByte((dataValue == null) ? "4" : dataValue);
			} catch (Exception ignored) {
				ignored.printStackTrace();
			}
		} else if (qName.equalsIgnoreCase("exceptionClass")) {
			this.exceptionClass = dataValue;
		} else if (qName.equalsIgnoreCase("rootException")) {
			this.rootException = dataValue;
		} else if (qName.equalsIgnoreCase("alarmPlacement")) {
			try {
				this.alarmPlacement = Integer.parseInt(dataValue);
			} catch (Exception ignored) {
				ignored.printStackTrace();
			}
		} else if (qName.equalsIgnoreCase("AppAlarm")) {
			// Built from every field gathered since the AppAlarm start tag, then added to the
			// current domain before the fields are reset for the next alarm.
			AppAlarm alarm = new AppAlarm(this.alarmContext,
					this.severity, this.boundedContextId, this.domainId,
					this.appLayer, this.message, this.diag, this.solution,
					this.status, this.eventAction,
					this.alarmConnectorLogPriorities, this.alarmContextType,
					this.alarmPlacement);
			alarm.setExceptionClass(this.exceptionClass);
			alarm.setRootExceptionClass(this.rootException);
			this.appDomain.addLogAlarm(alarm);
			this.resetAppAlarmTagValues();
		} else if (qName.equalsIgnoreCase("Domain")) {
			this.domainId = null;
		} else if (qName.equalsIgnoreCase("BoundedContext")) {
			this.boundedContextId = null;
		} else if (qName.equalsIgnoreCase("AppAlarms")) {
			// Size totals are computed once the whole root element has been read, and only when
			// the body was processed.
			this.appContext.calculateModuleAlarmSize();
		} else if (qName.equalsIgnoreCase("AppFrameworkAlarms")) {
			this.appContext.calculateSystemAlarmsSize();
			this.appContext.calculateTemplateAlarmSize();
		}
	}

	private void resetAppAlarmTagValues() {
		this.alarmContext = 800;
		this.appLayer = EventAppLayers.DATABASE_SERVICE;
		this.severity = EventSeverity.TRACE;
		this.message = null;
		this.diag = null;
		this.solution = null;
		this.status = 100;
		this.eventAction = EventAction.DEFAULT_ACTION;
		this.exceptionClass = "";
		this.rootException = "";
		this.alarmConnectorLogPriorities = null;
		this.alarmPlacement = AlarmPlacement.POINTCUT_PROCEED_BEFORE;
		// Returns the alarm's context type to that of the enclosing bounded context.
		this.alarmContextType = this.contextType;
	}

	/**
	 * Parses a comma-separated list of byte priorities. Null input uses "4,5,-1,-1", giving [4, 5,
	 * -1, -1], and an entry that is not a byte becomes 1, so " 3, x ,2" gives [3, 1, 2].
	 */
	private byte[] createConnectorLogPriority(String _value) {
		if (_value == null) {
			_value = "4,5,-1,-1";
		}

		String[] array = _value.split(",");
		byte[] connectorLogPriority = new byte[array.length];
		for (int x = 0; x < array.length; ++x) {
			try {
				connectorLogPriority[x] = Byte.parseByte(array[x].trim());
			} catch (Exception e) {
				connectorLogPriority[x] = 1;
			}
		}
		return connectorLogPriority;

	}

	public boolean validateAlarms() {
		return this.appContext.validateAlarms();
	}

	@SuppressWarnings("unchecked")
	@Override
	public T getObject() {
		// Unchecked cast: if T is not ApplicationAlarmContext or one of its supertypes, the
		// ClassCastException surfaces where the caller uses the result.
		return (T) this.appContext;
	}

	
}
