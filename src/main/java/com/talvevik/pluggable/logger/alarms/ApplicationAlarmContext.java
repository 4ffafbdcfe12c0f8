/*
 * Holds an application's alarm configuration in three maps of bounded contexts (system, template
 * and dynamic app), each keyed by context id and kept in insertion order. Contexts enter through
 * addBoundedContext, which hands each one the shared alarm container, the exception manager and
 * the current production flag before filing it by kind; template contexts are filed only outside
 * production mode. Outside production mode, createAppSpecificAlarms copies the template alarms
 * into every domain of every app context, so templates must be registered first. Query methods
 * walk one context's domain alarms and filter them by field equality. The calculate and getAll
 * methods rebuild flat lists and per-category AlarmStats, which the total counters and the XML and
 * JSON writers then read.
 */
package com.talvevik.pluggable.logger.alarms;

import com.talvevik.pluggable.logger.api.AlarmContainerLookup;
import com.talvevik.pluggable.logger.api.AlarmExceptionLookup;
import com.talvevik.pluggable.utils.FileRefreshTime;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <h1>Application Alarm Context</h1>
 *
 * Alarms are kept in the following three Categories
 *
 * 1) System Framework Alarms
 *
 * 2) Template Framework Alarms: Only registered when the App is not running
 * in production mode.
 *
 * 3) Application Alarms: Generated from the template alarms when the App is
 * not running in production mode.
 */
public final class ApplicationAlarmContext {

	/**
	 * Version numbers written into the app and framework documents; both start at 1, the setters
	 * ignore values below 1, and the increment methods raise them by one.
	 */
	private int	appAlarmVersion 	= 1;
	private int	frameworkAlarmVersion 	= 1;
	
	// Alarm Layer
	public static final String	WEB_SERVICE			= "WS";		// WEB Apps
    public static final String	DOMAIN_SERVICE		= "DS";     // Rest APIs or direct domain serice call
	public static final String	REPOSITORY_SERVICE	= "DB";		// Persistence
	public static final String	EXTERNAL_SERVICE	= "ES";		// Other App HTTP Calls
	public static final String	EVENT_BUS			= "EB";		// Producer / consumer
	public static final String	ANALYTICS_SERVICE	= "AS";		// Enterprise Analytics
	public static final String	SCHEDULER_SERVICE	= "SS";		// Schedulers

	// Modes
	private boolean productionMode;

	/**
	 * Refresh schedules of the app and framework alarm files
	 */
	private FileRefreshTime		appAlarmFileRefreshTime;			// Refreshes External File
	/**
	 * Neither refresh schedule is ever null: the constructor creates both and the setters skip
	 * null, which the XML and JSON writers rely on when they read the time unit and delay.
	 */
	private FileRefreshTime		frameworkAlarmRefreshTime;			// Refreshes External File

	/**
	 * System Alarms Configuration : Mostly part of Framework
	 */
	private final LinkedHashMap<String, BoundedContext> systemBoundedContextMap;

	/**
	 * Template Alarms Configurations : Template for App Alarms
	 */
	private final LinkedHashMap<String, BoundedContext> templateBoundedContextMap;

	/**
	 *  App Alarms Configuration : Configurable.
     *  These alarms will be generated from Template Alarms
	 */
	private final LinkedHashMap<String, BoundedContext> appBoundedContextMap;

	/**
	 * Flat alarm lists per category, rebuilt from scratch by the matching calculate method and
	 * emptied by doCleanup; they are derived from the context maps and never feed back into them.
	 */
	private final ArrayList<AppAlarm> systemAlarmList;
	private final ArrayList<AppAlarm> templateAlarmList;
	private final ArrayList<AppAlarm> moduleAlarmList;
	private final ArrayList<AppAlarm> duplicateAlarms;
	/**
	 * Handed to every context passed to addBoundedContext, so all registered contexts work against
	 * the same container that lookup and getAlarmMap expose.
	 */
	private final AlarmContainer alarmContainer;
	private final AlarmExceptionManager alarmExceptionContainer;

	/**
	 * Per-category counts written by createAlarmList; they hold whatever the last list build for
	 * that category produced, so totals read from them lag behind map changes until a calculate,
	 * getAll or print method runs again.
	 */
	private final AlarmStats systemAlarmStats;
	private final AlarmStats templateAlarmStats;
	private final AlarmStats appAlarmStats;
	/**
	 * Result of the last validateAlarms run; it starts true, before any validation has happened.
	 */
	private boolean	validData	= true;
	/**
	 * Both reload flags start enabled; in this class they are only stored, returned and serialized
	 * as the reLoad value of the respective document.
	 */
	private boolean reLoadAppAlarms = true;
	private boolean reLoadFrameworkAlarms = true;

	public static final String NEWLINE = "\n";

	/**
	 * The capacities given to the maps and lists are sizing hints only; every collection grows as
	 * needed.
	 */
	public ApplicationAlarmContext() {
		this.alarmContainer = new AlarmContainer();
		this.alarmExceptionContainer = new AlarmExceptionManager();
		this.systemBoundedContextMap = new LinkedHashMap<String, BoundedContext>(5);
		this.templateBoundedContextMap = new LinkedHashMap<String, BoundedContext>(3);
		this.appBoundedContextMap = new LinkedHashMap<String, BoundedContext>(5);
		this.appAlarmFileRefreshTime = new FileRefreshTime();
		this.frameworkAlarmRefreshTime = new FileRefreshTime();
		this.systemAlarmStats = new AlarmStats();
		this.templateAlarmStats = new AlarmStats();
		this.appAlarmStats = new AlarmStats();

		this.systemAlarmList = new ArrayList<AppAlarm>(100);
		this.templateAlarmList = new ArrayList<AppAlarm>(100);
		this.moduleAlarmList = new ArrayList<AppAlarm>(100);
		this.duplicateAlarms = new ArrayList<AppAlarm>(30);
	}

	/**
	 * Returns the shared container typed as its lookup interface, the same instance every
	 * registered context was given.
	 */
	public AlarmContainerLookup getAlarmMap() {
		return this.alarmContainer;
	}

	public AlarmExceptionLookup getAlarmExceptionMap() {
		return this.alarmExceptionContainer;
	}

	public boolean reLoadAppAlarms() {
		return this.reLoadAppAlarms;
	}

	public ApplicationAlarmContext enableAppAlarmsReload() {
		this.reLoadAppAlarms = true;
		return this;
	}

	public ApplicationAlarmContext disableAppAlarmsReload() {
		this.reLoadAppAlarms = false;
		return this;
	}

	/**
	 * Set the mode before adding contexts: addBoundedContext copies the flag into each context and
	 * decides from it whether template contexts are kept, so switching it later does not reach
	 * contexts already registered through this class. createAppSpecificAlarms reads the flag at
	 * call time.
	 */
	public ApplicationAlarmContext enableProductionMode() {
		this.productionMode = true;
		return this;
	}

	public ApplicationAlarmContext disableProductionMode() {
		this.productionMode = false;
		return this;
	}

	public boolean isProductionMode() {
		return this.productionMode;
	}

	public boolean reLoadFrameworkAlarms() {
		return this.reLoadFrameworkAlarms;
	}

	public ApplicationAlarmContext enableFrameworkAlarmsReload() {
		this.reLoadFrameworkAlarms = true;
		return this;
	}

	public ApplicationAlarmContext disableFrameworkAlarmsReload() {
		this.reLoadFrameworkAlarms = false;
		return this;
	}

	/**
	 * Empties the four derived lists only; the context maps, stats and shared containers stay
	 * intact, so calculateSize can rebuild the lists afterwards.
	 */
	public ApplicationAlarmContext doCleanup() {
		this.systemAlarmList.clear();
		this.templateAlarmList.clear();
		this.moduleAlarmList.clear();
		this.duplicateAlarms.clear();
		return this;
	}

	/**
	 * Values of zero or below are ignored and the current version kept; for example,
	 * setFrameworkAlarmVersion(0) leaves the default 1 in place.
	 */
	public ApplicationAlarmContext setFrameworkAlarmVersion(int _version) {
		if (_version > 0)
			this.frameworkAlarmVersion = _version;
		return this;
	}

	public int getFrameworkAlarmVersion() {
		return this.frameworkAlarmVersion;
	}

	public ApplicationAlarmContext setAppAlarmVersion(int _version) {
		if (_version > 0)
			this.appAlarmVersion = _version;
		return this;
	}

	public int getAppAlarmVersion() {
		return this.appAlarmVersion;
	}

	/**
	 * A null argument is ignored, which keeps the framework refresh schedule non-null for the XML
	 * writer.
	 */
	public ApplicationAlarmContext setFrameworkRefreshTime(FileRefreshTime _frameworkAlarmRefreshTime) {
		if (_frameworkAlarmRefreshTime != null)
			this.frameworkAlarmRefreshTime = _frameworkAlarmRefreshTime;

		return this;
	}

	public FileRefreshTime getFrameworkRefreshTime() {
		return this.frameworkAlarmRefreshTime;
	}

	/**
	 * Same rule as the framework setter: null is skipped, so the app schedule read by the XML and
	 * JSON writers stays set.
	 */
	public ApplicationAlarmContext setAppAlarmRefreshTime(FileRefreshTime _appAlarmFileRefreshTime) {

		if (_appAlarmFileRefreshTime != null)
			this.appAlarmFileRefreshTime = _appAlarmFileRefreshTime;

		return this;
	}

	public FileRefreshTime getAppAlarmRefreshTime() {
		return this.appAlarmFileRefreshTime;
	}

	/**
	 * Resolves the id only through the shared alarm container, not by walking the context maps.
	 */
	final public AppAlarm lookup(String _alarmId) {
		return this.alarmContainer.lookupAlarm(_alarmId);
	}

	/**
	 * Returns null if either argument is null; otherwise it builds a new context and routes it
	 * through the overload below, which picks the map by the context's kind.
	 */
	public BoundedContext addBoundedContext(String _name, String _contextId) {


		if (_name == null || _contextId == null)
			return null;

        return addBoundedContext( (new BoundedContext(_name, _contextId)) );
	}

	/**
	 * The wiring runs before the kind check, so even a context that ends up in no map has the
	 * shared containers and mode set. The same object is returned in every case, including a
	 * template context offered in production mode or one of no known kind, which are stored
	 * nowhere; the return value does not tell the caller whether the context was filed.
	 */
	public BoundedContext addBoundedContext(BoundedContext _bc) {

		if (_bc != null) {
			_bc	.setAlarmContainer(this.alarmContainer)
				.setAlarmExceptionContainer(this.alarmExceptionContainer)
				.setProductionMode(this.productionMode);

			if (_bc.isSystemContext()) {

				// A system context whose id is already present replaces the previous entry
				// outright, with no merging.
				this.systemBoundedContextMap.put(_bc.getContextId(), _bc);
				return _bc;
			}
			else if (_bc.isDynamicAppContext()) {
				/******************************************************
				 * If its an Dynamic App Context Id, Check if it already
				 * exists, Merge all domains
				 */
				BoundedContext bcFound = this.appBoundedContextMap.get(_bc.getContextId());

				if (bcFound != null) {
					// Domains of the earlier context with the same id are copied into the new one
					// before it replaces the old entry, and on a shared domain id the earlier
					// domain overwrites the new one. For example, old domains {A,B} and new {B,C}
					// leave the new context holding A, C and the old B.
					_bc.getDomainMap().putAll(bcFound.getDomainMap());
				}

				this.appBoundedContextMap.put(_bc.getContextId(), _bc);
				return _bc;
			}
            else if (_bc.isTemplateContext() && (!isProductionMode())) {

				// Template Alarms are only allowed in Development Mode
				this.templateBoundedContextMap.put(_bc.getContextId(), _bc);
				return _bc;
			}
		}

		return _bc;
	}

	/**
	 * Plain map lookups by context id; a missing id, or a template id requested after production
	 * mode refused that template, yields null.
	 */
	public BoundedContext getAppBoundedContextById(String _contextId) {
		return this.appBoundedContextMap.get(_contextId);
	}

	public BoundedContext getSystemBoundedContextById(String _contextId) {
		return this.systemBoundedContextMap.get(_contextId);
	}

	public BoundedContext getTemplateBoundedContextById(String _contextId) {
		return this.templateBoundedContextMap.get(_contextId);
	}

	/**
	 * The layer codes such as WEB_SERVICE are used as domain ids inside the template context, so
	 * each of these wrappers picks the template domain for one layer.
	 */
	public ArrayList<AppAlarm> getTemplateAlarmForWebService(int _alarmContext, byte _severity, byte _eventAction, int _status) {
		return getTemplateAlarmByLayer(WEB_SERVICE, _alarmContext, _severity, _eventAction, _status);
	}

	public ArrayList<AppAlarm> getTemplateAlarmForDomainService(int _alarmContext, byte _severity, byte _eventAction, int _status) {
		return getTemplateAlarmByLayer(DOMAIN_SERVICE, _alarmContext, _severity, _eventAction, _status);
	}

	public ArrayList<AppAlarm> getTemplateAlarmForRepositoryService(int _alarmContext, byte _severity, byte _eventAction, int _status) {
		return getTemplateAlarmByLayer(REPOSITORY_SERVICE, _alarmContext, _severity, _eventAction, _status);
	}

	public ArrayList<AppAlarm> getTemplateAlarmForExternalService(int _alarmContext, byte _severity, byte _eventAction, int _status) {
		return getTemplateAlarmByLayer(EXTERNAL_SERVICE, _alarmContext, _severity, _eventAction, _status);
	}

	/**
	 * Reads only the template context registered under id "TPL". If that context is absent, as
	 * when production mode refused templates, or it has no domain for the layer, an empty list
	 * comes back. An alarm is kept only when its alarm context, severity, event action and status
	 * all equal the arguments.
	 */
	public ArrayList<AppAlarm> getTemplateAlarmByLayer(String _domainId, int _alarmContext, byte _severity, byte _eventAction, int _status) {
		// A fresh list is returned on every path and never null, so callers may add to it or clear
		// it.
		ArrayList<AppAlarm> alarmList = new ArrayList<AppAlarm>(10);

		if (_domainId == null)
			return alarmList;

		AppDomain domain;
		ArrayList<AppAlarm> tmpAlarmList;
		BoundedContext	template = this.templateBoundedContextMap.get("TPL");

		if (template != null) {
			domain = template.getDomain(_domainId);

			if (domain != null) {
				tmpAlarmList = domain.createAlarmList();
				for (AppAlarm alarm : tmpAlarmList) {
					if (alarm.getAlarmContext() == _alarmContext &&
						alarm.getSeverity() == _severity &&
						alarm.getEventAction() == _eventAction &&
						alarm.getAlarmStatus() == _status)

						alarmList.add(alarm);
				}
			}
		}

		return alarmList;
	}

	/**
	 * Finds the context in the map chosen by the type code, then keeps those alarms of the named
	 * domain whose placement equals the argument. A null id, an unknown type code, a missing
	 * context or a missing domain each yield an empty list.
	 */
	public ArrayList<AppAlarm> getAlarmsByPlacement(String _boundedContextId, String _domainId, int _placement, byte _contextType) {
		ArrayList<AppAlarm> alarmList = new ArrayList<AppAlarm>(10);
		if (_boundedContextId == null || _domainId == null)
			return alarmList;

		BoundedContext bc = getBoundedContextByType(_contextType, _boundedContextId);
		AppDomain domain;
		ArrayList<AppAlarm> tmpAlarmList;
		if (bc != null) {
			domain = bc.getDomain(_domainId);

			if (domain != null) {
				tmpAlarmList = domain.createAlarmList();
				for (AppAlarm alarm : tmpAlarmList) {
					if (alarm.getAlarmPlacement() == _placement)
						alarmList.add(alarm);
				}
			}
		}

		return alarmList;
	}

	/**
	 * Fixes the context type to system or template and hands the placement, event action and layer
	 * filter to the six-argument overload.
	 */
	public ArrayList<AppAlarm> getSystemAlarmsByPlacement(String _boundedContextId, String _domainId, int _placement, byte _eventAction, byte _layer) {
		return getAlarmsByPlacement(_boundedContextId, _domainId, _placement, BoundedContext.SYSTEM_CONTEXT, _eventAction, _layer);
	}

	public ArrayList<AppAlarm> getTemplateAlarmsByPlacement(String _boundedContextId, String _domainId, int _placement, byte _eventAction, byte _layer) {
		return getAlarmsByPlacement(_boundedContextId, _domainId, _placement, BoundedContext.TEMPLATE_CONTEXT, _eventAction, _layer);
	}

	/**
	 * Same lookup as the four-argument overload, but an alarm must match placement, event action
	 * and layer together; an alarm with the right placement and action but a different layer is
	 * dropped.
	 */
	public ArrayList<AppAlarm> getAlarmsByPlacement(String _boundedContextId, String _domainId, int _placement, byte _contextType, byte _eventAction, byte _layer) {
		ArrayList<AppAlarm> alarmList = new ArrayList<AppAlarm>(10);
		if (_boundedContextId == null || _domainId == null)
			return alarmList;

		BoundedContext bc = getBoundedContextByType(_contextType, _boundedContextId);

		AppDomain domain;
		ArrayList<AppAlarm> tmpAlarmList;
		if (bc != null) {
			domain = bc.getDomain(_domainId);

			if (domain != null) {
				tmpAlarmList = domain.createAlarmList();
				for (AppAlarm alarm : tmpAlarmList) {
					if (alarm.getAlarmPlacement() == _placement &&
						alarm.getEventAction() == _eventAction &&
						alarm.getAppLayer() == _layer)

						alarmList.add(alarm);
				}
			}
		}

		return alarmList;
	}

	/**
	 * The widest filter: it adds alarm context and status to placement, event action and layer,
	 * all compared for equality.
	 */
	public ArrayList<AppAlarm> getSystemAlarmsByPlacement(String _boundedContextId, String _domainId, int _placement, int _alarmContext, byte _eventAction, byte _layer, int _status) {
		return getAlarmsByPlacement(_boundedContextId, _domainId, _placement, BoundedContext.SYSTEM_CONTEXT, _alarmContext, _eventAction, _layer, _status);
	}

	public ArrayList<AppAlarm> getTemplateAlarmsByPlacement(String _boundedContextId, String _domainId, int _placement, int _alarmContext, byte _eventAction, byte _layer, int _status) {
		return getAlarmsByPlacement(_boundedContextId, _domainId, _placement, BoundedContext.TEMPLATE_CONTEXT, _alarmContext, _eventAction, _layer, _status);
	}

	/**
	 * Same null and missing-context handling as the narrower overloads; only the list of compared
	 * fields grows.
	 */
	public ArrayList<AppAlarm> getAlarmsByPlacement(String _boundedContextId, String _domainId, int _placement, byte _contextType, int _alarmContext, byte _eventAction, byte _layer, int _status) {
		ArrayList<AppAlarm> alarmList = new ArrayList<AppAlarm>(10);
		if (_boundedContextId == null || _domainId == null)
			return alarmList;

		BoundedContext bc = getBoundedContextByType(_contextType, _boundedContextId);

		AppDomain domain;
		ArrayList<AppAlarm> tmpAlarmList;
		if (bc != null) {
			domain = bc.getDomain(_domainId);

			if (domain != null) {
				tmpAlarmList = domain.createAlarmList();
				for (AppAlarm alarm : tmpAlarmList) {
					if (alarm.getAlarmPlacement() == _placement &&
						alarm.getAlarmContext() == _alarmContext &&
						alarm.getEventAction() == _eventAction &&
						alarm.getAppLayer() == _layer &&
						alarm.getAlarmStatus() == _status)

						alarmList.add(alarm);
				}
			}
		}

		return alarmList;
	}

	// Context type: -1 = dynamic app, 0 = system, 1 = template
	public BoundedContext getBoundedContextByType(byte _contextType, String _boundedContextId) {
		BoundedContext bc = null;
		// A type code that matches none of the three cases leaves bc null, which every caller in
		// this class turns into an empty result.
		switch(_contextType) {
			case BoundedContext.APP_CONTEXT:
				bc = this.appBoundedContextMap.get(_boundedContextId);
				break;
			case BoundedContext.SYSTEM_CONTEXT:
				bc = this.systemBoundedContextMap.get(_boundedContextId);
				break;
			case BoundedContext.TEMPLATE_CONTEXT:
				bc = this.templateBoundedContextMap.get(_boundedContextId);
				break;
		}
		return bc;
	}

	/**
	 * _contextId is compared with each alarm's getAlarmContext value; the bounded context itself
	 * is picked by _boundedContextId and _contextType.
	 */
	public ArrayList<AppAlarm> getAlarmsByContextId(String _boundedContextId, String _domainId, byte _contextType, int _contextId) {
		ArrayList<AppAlarm> alarmList = new ArrayList<AppAlarm>(10);
		if (_boundedContextId == null || _domainId == null)
			return alarmList;

		BoundedContext bc = getBoundedContextByType(_contextType, _boundedContextId);

		AppDomain domain;
		ArrayList<AppAlarm> tmpAlarmList;
		if (bc != null) {
			domain = bc.getDomain(_domainId);

			if (domain != null) {
				tmpAlarmList = domain.createAlarmList();
				for (AppAlarm alarm : tmpAlarmList) {
					if (alarm.getAlarmContext() == _contextId)
						alarmList.add(alarm);
				}
			}
		}

		return alarmList;
	}

	/**
	 * Every context in all three maps is validated with no early exit, so one failure does not
	 * stop the other contexts from running their checks. x counts failing contexts, and the result
	 * is true only when it stays zero; for example, one failing system context and one failing app
	 * context give x = 2 and false. The result is also kept in validData.
	 */
	public boolean validateAlarms() {
		boolean status = true;
		int	x=0;
		for (Map.Entry<String, BoundedContext> bc : this.systemBoundedContextMap.entrySet()) {
			status = bc.getValue().validateAlarms();
			if (!status) x++;
		}

		for (Map.Entry<String, BoundedContext> bc : this.templateBoundedContextMap.entrySet()) {
			status = bc.getValue().validateAlarms();
			if (!status) x++;
		}

		for (Map.Entry<String, BoundedContext> bc : this.appBoundedContextMap.entrySet()) {
			status = bc.getValue().validateAlarms();
			if (!status) x++;
		}

		this.validData = (x == 0);
		return this.validData;
	}

	/**
	 * Outside production mode, each domain of each app context receives a copy of every template
	 * alarm, made by createAlarm and stamped with that domain's bounded context id and domain id.
	 * For example, two app contexts with three domains between them and ten template alarms make
	 * thirty additions.
	 */
	public ApplicationAlarmContext createAppSpecificAlarms() {

		// Create Initial Dynamic Application Alarms
		// Use the Template Alarms to Create Dynamic Alarms
		if (!isProductionMode()) {
			for (Map.Entry<String, BoundedContext> bc : this.appBoundedContextMap.entrySet()) {
				System.out.println(new Date()+"|ApplicationAlarmContext|Creating Alarms for Bounded Context ["+
									bc.getValue().getContextId()+"] "+bc.getValue().getContextName());

				for (Map.Entry<String, AppDomain> domain : bc.getValue().getDomainMap().entrySet()) {
					System.out.println(new Date()+"|ApplicationAlarmContext|Creating Alarms for Domain ["+
										domain.getValue().getDomainId()+"] "+domain.getValue().getDomainName());

					// getAllTemplateAlarms is evaluated once per domain, so the template list is
					// rebuilt and templateAlarmStats rewritten on each pass.
					createAppSpecificAlarm(domain.getValue(), getAllTemplateAlarms());
				}
			}
		}

		// Runs in both modes, so the app list and appAlarmStats reflect the current app map even
		// when no alarms were generated.
		calculateModuleAlarmSize();
		return this;
	}

	/**
	 * Rebuilds the three flat lists and their stats in the order system, template, app; no step
	 * depends on another.
	 */
	public ApplicationAlarmContext calculateSize() {

		calculateSystemAlarmsSize();
		calculateTemplateAlarmSize();
		calculateModuleAlarmSize();

		return this;
	}

	public ApplicationAlarmContext calculateSystemAlarmsSize() {
		this.systemAlarmList.clear();
		this.systemAlarmList.addAll(createAlarmList(this.systemBoundedContextMap, this.systemAlarmStats));
		return this;
	}

	public ApplicationAlarmContext calculateTemplateAlarmSize() {
		this.templateAlarmList.clear();
		this.templateAlarmList.addAll(createAlarmList(this.templateBoundedContextMap, this.templateAlarmStats));
		return this;
	}

	public ApplicationAlarmContext calculateModuleAlarmSize() {
		this.moduleAlarmList.clear();
		this.moduleAlarmList.addAll(createAlarmList(this.appBoundedContextMap, this.appAlarmStats));
		return this;
	}

	/**
	 * Each getAll call builds a new list and also overwrites the stats of its category as a side
	 * effect.
	 */
	public ArrayList<AppAlarm> getAllAppAlarms() {
		return createAlarmList(this.appBoundedContextMap, this.appAlarmStats);
	}

	public ArrayList<AppAlarm> getAllSystemAlarms() {
		return createAlarmList(this.systemBoundedContextMap, this.systemAlarmStats);
	}

	public ArrayList<AppAlarm> getAllTemplateAlarms() {
		return createAlarmList(this.templateBoundedContextMap, this.templateAlarmStats);
	}

	/**
	 * Walks the map in insertion order, because every map passed here is a LinkedHashMap,
	 * appending each context's alarm list and summing its unique-alarm, duplicate and domain
	 * counts; the unique count comes from the object calculateSize() returns. With non-null stats
	 * the sums and the number of contexts are stored: two contexts with 5 and 7 unique alarms and
	 * 1 duplicate record 12 alarms, 1 duplicate and 2 contexts. A null map gives an empty list and
	 * leaves the stats untouched.
	 */
	private ArrayList<AppAlarm> createAlarmList(HashMap<String, BoundedContext> _contextMap, AlarmStats _stats) {
		ArrayList<AppAlarm> alarms = new ArrayList<AppAlarm>(50);

		if (_contextMap == null)
			return alarms;

		int totalAlarms = 0;
		int duplicateAlarms = 0;
		int totalDomains = 0;
		for (Map.Entry<String, BoundedContext> bc : _contextMap.entrySet()) {
			totalAlarms += bc.getValue().calculateSize().totalUniqueAlarms();
			duplicateAlarms += bc.getValue().totalDuplicateAlarms();
			totalDomains += bc.getValue().totalDomains();

			alarms.addAll(bc.getValue().createAlarmList());
		}

		if (_stats != null)
			_stats.setStats(totalAlarms, duplicateAlarms, totalDomains, _contextMap.size());

		return alarms;
	}


	/**
	 * Adds one generated alarm per template entry to the domain, in template-list order; an empty
	 * template list adds nothing.
	 */
	private static void createAppSpecificAlarm(AppDomain _domain, ArrayList<AppAlarm> _template) {
		for (AppAlarm tpl : _template) {
			_domain.addLogAlarm(createAlarm(tpl, _domain.getBoundedContextId(), _domain.getDomainId()));
		}
	}

	/**
	 * Public wrapper over AppAlarm.createAlarm, which receives the template alarm together with
	 * the target bounded context id and domain id.
	 */
	public static AppAlarm createAlarm(AppAlarm _alarm, String _boundedContextId, String _domainId) {
		return AppAlarm.createAlarm(_alarm, _boundedContextId, _domainId);
	}

	/**
	 * These counters read the stored stats, so they report the last list build for each category
	 * rather than a live count.
	 */
	public int totalSystemAlarms() {
		return this.systemAlarmStats.getTotalAlarms();
	}

	public int totalTemplateAlarms() {
		return this.templateAlarmStats.getTotalAlarms();
	}

	public int totalAppAlarms() {
		return this.appAlarmStats.getTotalAlarms();
	}

	/**
	 * Sums the three categories; each part is only as current as the last list build of its
	 * category.
	 */
	public int totalAlarms() {
		return totalSystemAlarms() + totalTemplateAlarms() + totalAppAlarms();
	}

	public int totalDuplicateAlarms() {
		return 	this.systemAlarmStats.getDuplicateAlarms() +
				this.templateAlarmStats.getDuplicateAlarms() +
				this.appAlarmStats.getDuplicateAlarms();
	}

	/**
	 * Context totals, by contrast, read the live map sizes and change as soon as addBoundedContext
	 * files a context.
	 */
	public int totalSystemContexts() {
		return this.systemBoundedContextMap.size();
	}

	public int totalTemplateContexts() {
		return this.templateBoundedContextMap.size();
	}

	public int totalAppContexts() {
		return this.appBoundedContextMap.size();
	}

	public int totalContexts() {
		return totalSystemContexts() + totalTemplateContexts() + totalAppContexts();
	}

	public ApplicationAlarmContext printAllAppContext() {
		printAllAppContext(System.out);
		return this;
	}

	/**
	 * Writes one XML block per app context in insertion order; a null stream makes the call do
	 * nothing.
	 */
	public ApplicationAlarmContext printAllAppContext(PrintStream _out) {
		if (_out == null)
			return this;

		for (Map.Entry<String, BoundedContext> bc : this.appBoundedContextMap.entrySet()) {
			_out.println(bc.getValue().toXMLString());
		}

		return this;
	}

	public ApplicationAlarmContext printAllAlarms() {
		printAllAlarms(System.out);
		return this;
	}

	public ApplicationAlarmContext printAllAlarms(PrintStream _out) {
		int counter = 1;
		counter = printAllAlarms(_out, getAllSystemAlarms(), counter);
		counter = printAllAlarms(_out, getAllTemplateAlarms(), counter);
		printAllAlarms(_out, getAllAppAlarms(), counter);

		return this;
	}

	/**
	 * Each single-category printer restarts its numbering at 1.
	 */
	public ApplicationAlarmContext printAllSystemAlarms(PrintStream _out) {
		printAllAlarms(_out, getAllSystemAlarms(), 1);

		return this;
	}

	public ApplicationAlarmContext printAllTemplateAlarms(PrintStream _out) {
		printAllAlarms(_out, getAllTemplateAlarms(), 1);

		return this;
	}

	public ApplicationAlarmContext printAllAppAlarms(PrintStream _out) {
		printAllAlarms(_out, getAllAppAlarms(), 1);
		return this;
	}

	/**
	 * Returns the counter after the last printed line, so the next list goes on from it.
	 */
	private int printAllAlarms(PrintStream _out, ArrayList<AppAlarm> _alarmList, int _counter) {
		// A null stream or list prints nothing and hands back the counter unchanged, so a later
		// list continues the sequence without a gap.
		if (_out == null || _alarmList == null)
			return _counter;

		for (AppAlarm alarm : _alarmList) {
			_out.println( _counter + "|" +getAlarmRecord(alarm) );
			_counter++;
		}
		return _counter;
	}

	/**
	 * Formats an alarm as its id, message and diagnosis joined by |, so a printed line reads
	 * counter|id|message|diagnosis. A null alarm gives an empty string.
	 */
	private String getAlarmRecord(AppAlarm _alarm) {
		if (_alarm == null)
			return "";

		final String fieldSeparator = "|";
		StringBuilder buf = new StringBuilder();
		buf	.append(_alarm.getAlarmID()).append(fieldSeparator)
			.append(_alarm.getMessage()).append(fieldSeparator)
			.append(_alarm.getDiagnosis());

		return buf.toString();
	}

	/**
	 * The first pair is contexts over alarms: the alarm figure comes from the stored stats and the
	 * context figure from live map sizes. Each AlarmStats then contributes its own text form,
	 * followed by the container size and the exception manager's size and root-exception size.
	 */
	public String getAlarmStats() {
		StringBuilder buf = new StringBuilder();
		buf	.append("Alarm Stats = ( BC/AL=").append(totalContexts()).append("/").append(totalAlarms())
			.append(" SYS=").append(this.systemAlarmStats)
			.append(" TPL=").append(this.templateAlarmStats)
			.append(" APP=").append(this.appAlarmStats)
			.append(" A.Map=[").append(this.alarmContainer.size()).append("] ")
			.append(" E.Map EC/RC=[").append(this.alarmExceptionContainer.size()).append("/").append(this.alarmExceptionContainer.rootExceptionSize()).append("] )");

		return buf.toString();
	}

	/**
	 * Raises the version written into the next framework document by one.
	 */
	public ApplicationAlarmContext incrementFrameworkVersion() {
		this.frameworkAlarmVersion++;
		return this;
	}

	/**
	 * Builds the framework alarm document: a fixed explanatory header comment, then the root
	 * element carrying the framework version, the framework reload flag and the production mode,
	 * then the refresh element and the system and template contexts.
	 */
	public String toFrameworkXMLString() {
		StringBuffer buf = new StringBuffer();
		buf.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append(NEWLINE);
		buf.append("<!-- ").append(NEWLINE);
		buf.append("	== com.talvevik.pluggable.logger.api.* ==").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	Application Alarm Configurations are based on Domain Driven Design").append(NEWLINE);
		buf.append("	Alarms are configured as per Bounded Context and Domain wise").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	Bounded Context").append(NEWLINE);
		buf.append("		Domains").append(NEWLINE);
		buf.append("			Alarms are classified into the following App Architecture Layers").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("			1 = WEB SERIVCE").append(NEWLINE);
		buf.append("			2 = DOMAIN SERVICE").append(NEWLINE);
		buf.append("			3 = DATABASE SERVICE").append(NEWLINE);
		buf.append("			4 = EXTERNAL SERVICE").append(NEWLINE);
		buf.append("			5 = EVENT BUS").append(NEWLINE);
		buf.append("			6 = ANALYTICS SERVICE").append(NEWLINE);
		buf.append("			7 = SCHEDULER SERVICE").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	Every Alarm has the following properties").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("		Alarm ID (Unique ID) : Combination fields from Below. From Bounded Context to Event Action.").append(NEWLINE);
		buf.append("		==").append(NEWLINE);
		buf.append("		Bounded Context ID").append(NEWLINE);
		buf.append("		Domain ID").append(NEWLINE);
		buf.append("		Alarm Layer (Web Service, Domain Service, Database Service etc)").append(NEWLINE);
		buf.append("		Alarm Severity (Trace, Debug, Info, Warning, Critical, Fatal)").append(NEWLINE);
		buf.append("		Alarm Context").append(NEWLINE);
		buf.append("		Alarm Status (Based on HTTP Status Codes)").append(NEWLINE);
		buf.append("		Event Action (Based on Unix File System Permissions)").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("		Message").append(NEWLINE);
		buf.append("		Diagnosis").append(NEWLINE);
		buf.append("		Solution").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	For Every Alarm you can define the Alarm Log properties for various Log Connectors like Database, ").append(NEWLINE);
		buf.append("	File, Syslog, Splunk etc").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	Alarm Severity represents the state of the Alarm respective to that specific part of the App.").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("		0 = Trace").append(NEWLINE);
		buf.append("		1 = Debug").append(NEWLINE);
		buf.append("		2 = Info").append(NEWLINE);
		buf.append("		3 = Warning").append(NEWLINE);
		buf.append("		4 = Critical").append(NEWLINE);
		buf.append("		5 = Fatal").append(NEWLINE);
		buf.append("	").append(NEWLINE);
		buf.append("	Alarm Status Code is classified based on HTTP Status Codes ").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("		1xx = Informational").append(NEWLINE);
		buf.append("		2xx = Success").append(NEWLINE);
		buf.append("		4xx = Client Error").append(NEWLINE);
		buf.append("		5xx = Server Error").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	https://en.wikipedia.org/wiki/List_of_HTTP_status_codes").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	Event Action which Triggered this Alarm : Based on Unix File Permissions").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("		1 = UPDATE").append(NEWLINE);
		buf.append("		2 = WRITE").append(NEWLINE);
		buf.append("		3 = WRITE & UPDATE").append(NEWLINE);
		buf.append("		4 = READ").append(NEWLINE);
		buf.append("		5 = READ, UPDATE").append(NEWLINE);
		buf.append("		6 = READ, WRITE").append(NEWLINE);
		buf.append("		7 = READ, WRITE & UPDATE").append(NEWLINE);
		buf.append("		8 = DELETE").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	Alarm Log Priority is based on every connector. A Severity 1 Alarm can have log Priority of 5 for ").append(NEWLINE);
		buf.append("	File Connector and Log Priority of 1 for Database Connector. Which means even though the Alarm ").append(NEWLINE);
		buf.append("	Severity is low it should be logged into File and not into the Database.").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	This gives a very granular control on switching on an Alarm for a specific Bounded Context").append(NEWLINE);
		buf.append("	or a Domain in App Runtime without disturbing the App or losing the App State and without").append(NEWLINE);
		buf.append("	incurring performance penalties.").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	System Automatically Generates a Unique Alarm ID which contains the following").append(NEWLINE);
		buf.append("	BoundedContextID, Domain ID, App Layer, Severity, Alarm Context, Status").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	Eg. SHPPR456107402 : It Says web Service Call failed in the Shopping Context Product Search with Severity 5").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("		SHP = Bounded Context ID : Shopping Module").append(NEWLINE);
		buf.append("		PR  = Domain ID : Product Catalogue").append(NEWLINE);
		buf.append("		4   = App Layer - Web Service").append(NEWLINE);
		buf.append("		5   = Alarm Severity (Critical)").append(NEWLINE);
		buf.append("		6   = Event Action (Read, Write)").append(NEWLINE);
		buf.append("		107 = Alarm Context").append(NEWLINE);
		buf.append("		402 = Status Code : HTTP Status Code").append(NEWLINE);
		buf.append("	====================================================================== ").append(NEWLINE);
		buf.append("-->").append(NEWLINE);

		buf.append("<AppFrameworkAlarms alarmVersion=\"").append(this.frameworkAlarmVersion).append("\" reLoad=\"").append(this.reLoadFrameworkAlarms).append("\" ");
		buf.append(" productionMode=\"").append(this.productionMode).append("\">").append(NEWLINE);

		buf.append("	<!-- ").append(NEWLINE);
		buf.append("		================================================================ ").append(NEWLINE);
		buf.append("		File ReLoad Parameters ").append(NEWLINE);
		buf.append("		Time Unit = Days, Hours, Minutes, Seconds ").append(NEWLINE);
		buf.append("		Delay = 1, 2, 10, 30, 60 etc ").append(NEWLINE);
		buf.append("		If Time Unit is Minutes and Delay is 30, then the file ").append(NEWLINE);
		buf.append("		will be refreshed every half an hour.").append(NEWLINE);
		buf.append("		================================================================ ").append(NEWLINE);
		buf.append("	-->").append(NEWLINE);
		// Reads the framework schedule, which is never null, for the timeUnit and delay
		// attributes.
		buf.append("	<framework.refresh timeUnit=\"").append(this.frameworkAlarmRefreshTime.refreshTimeUnitLabel()).append("\" delay=\"").append(this.frameworkAlarmRefreshTime.delay()).append("\" />").append(NEWLINE);

		// System contexts are written first, then template contexts, each in insertion order. The
		// kind check inside each loop skips any entry whose type does not match its map, and
		// template contexts are present only if they were added outside production mode.
		buf.append("	<!-- DONT EDIT THESE SYSTEM ALARMS  - START -->").append(NEWLINE);
		// System Alarms
		for (Map.Entry<String, BoundedContext> sbc : this.systemBoundedContextMap.entrySet()) {

			// Write System Context Only
			if (sbc.getValue().isSystemContext())
				buf.append(sbc.getValue().toXMLString());
		}

		// Template Alarms
		for (Map.Entry<String, BoundedContext> tbc : this.templateBoundedContextMap.entrySet()) {

			// Write Template Context Only
			if (tbc.getValue().isTemplateContext())
				buf.append(tbc.getValue().toXMLString());
		}

		buf.append("	<!-- DONT EDIT THESE SYSTEM ALARMS  - END -->").append(NEWLINE);
		buf.append("</AppFrameworkAlarms>").append(NEWLINE);

		return buf.toString();
	}

	/**
	 * Raises the version written into the next app document by one.
	 */
	public ApplicationAlarmContext incrementAppVersion() {
		this.appAlarmVersion++;
		return this;
	}

	/**
	 * Builds the app alarm document with the same header comment as the framework document. Its
	 * root element names the version attribute version, not alarmVersion, and carries the app
	 * reload flag but no production-mode attribute.
	 */
	public String toAppXMLString() {
		StringBuffer buf = new StringBuffer();
		buf.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append(NEWLINE);
		buf.append("<!-- ").append(NEWLINE);
		buf.append("	== com.talvevik.pluggable.logger.api.* ==").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	Application Alarm Configurations are based on Domain Driven Design").append(NEWLINE);
		buf.append("	Alarms are configured as per Bounded Context and Domain wise").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	Bounded Context").append(NEWLINE);
		buf.append("		Domains").append(NEWLINE);
		buf.append("			Alarms are classified into the following App Architecture Layers").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("			1 = WEB SERIVCE").append(NEWLINE);
		buf.append("			2 = DOMAIN SERVICE").append(NEWLINE);
		buf.append("			3 = DATABASE SERVICE").append(NEWLINE);
		buf.append("			4 = EXTERNAL SERVICE").append(NEWLINE);
		buf.append("			5 = EVENT BUS").append(NEWLINE);
		buf.append("			6 = ANALYTICS SERVICE").append(NEWLINE);
		buf.append("			7 = SCHEDULER SERVICE").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	Every Alarm has the following properties").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("		Alarm ID (Unique ID) : Combination fields from Below. From Bounded Context to Event Action.").append(NEWLINE);
		buf.append("		==").append(NEWLINE);
		buf.append("		Bounded Context ID").append(NEWLINE);
		buf.append("		Domain ID").append(NEWLINE);
		buf.append("		Alarm Layer (Web Service, Domain Service, Database Service etc)").append(NEWLINE);
		buf.append("		Alarm Severity (Trace, Debug, Info, Warning, Critical, Fatal)").append(NEWLINE);
		buf.append("		Alarm Context").append(NEWLINE);
		buf.append("		Alarm Status (Based on HTTP Status Codes)").append(NEWLINE);
		buf.append("		Event Action (Based on Unix File System Permissions)").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("		Message").append(NEWLINE);
		buf.append("		Diagnosis").append(NEWLINE);
		buf.append("		Solution").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	For Every Alarm you can define the Alarm Log properties for various Log Connectors like Database, ").append(NEWLINE);
		buf.append("	File, Syslog, Splunk etc").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	Alarm Severity represents the state of the Alarm respective to that specific part of the App.").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("		0 = Trace").append(NEWLINE);
		buf.append("		1 = Debug").append(NEWLINE);
		buf.append("		2 = Info").append(NEWLINE);
		buf.append("		3 = Warning").append(NEWLINE);
		buf.append("		4 = Critical").append(NEWLINE);
		buf.append("		5 = Fatal").append(NEWLINE);
		buf.append("	").append(NEWLINE);
		buf.append("	Alarm Status Code is classified based on HTTP Status Codes ").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("		1xx = Informational").append(NEWLINE);
		buf.append("		2xx = Success").append(NEWLINE);
		buf.append("		4xx = Client Error").append(NEWLINE);
		buf.append("		5xx = Server Error").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	https://en.wikipedia.org/wiki/List_of_HTTP_status_codes").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	Event Action which Triggered this Alarm : Based on Unix File Permissions").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("		1 = UPDATE").append(NEWLINE);
		buf.append("		2 = WRITE").append(NEWLINE);
		buf.append("		3 = WRITE & UPDATE").append(NEWLINE);
		buf.append("		4 = READ").append(NEWLINE);
		buf.append("		5 = READ, UPDATE").append(NEWLINE);
		buf.append("		6 = READ, WRITE").append(NEWLINE);
		buf.append("		7 = READ, WRITE & UPDATE").append(NEWLINE);
		buf.append("		8 = DELETE").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	Alarm Log Priority is based on every connector. A Severity 1 Alarm can have log Priority of 5 for ").append(NEWLINE);
		buf.append("	File Connector and Log Priority of 1 for Database Connector. Which means even though the Alarm ").append(NEWLINE);
		buf.append("	Severity is low it should be logged into File and not into the Database.").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	This gives a very granular control on switching on an Alarm for a specific Bounded Context").append(NEWLINE);
		buf.append("	or a Domain in App Runtime without disturbing the App or losing the App State and without").append(NEWLINE);
		buf.append("	incurring performance penalties.").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	System Automatically Generates a Unique Alarm ID which contains the following").append(NEWLINE);
		buf.append("	BoundedContextID, Domain ID, App Layer, Severity, Alarm Context, Status").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("	Eg. SHPPR456107402 : It Says web Service Call failed in the Shopping Context Product Search with Severity 5").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("		SHP = Bounded Context ID : Shopping Module").append(NEWLINE);
		buf.append("		PR  = Domain ID : Product Catalogue").append(NEWLINE);
		buf.append("		4   = App Layer - Web Service").append(NEWLINE);
		buf.append("		5   = Alarm Severity (Critical)").append(NEWLINE);
		buf.append("		6   = Event Action (Read, Write)").append(NEWLINE);
		buf.append("		107 = Alarm Context").append(NEWLINE);
		buf.append("		402 = Status Code : HTTP Status Code").append(NEWLINE);
		buf.append("	====================================================================== ").append(NEWLINE);
		buf.append("-->").append(NEWLINE);


		buf.append("<AppAlarms version=\"").append(this.appAlarmVersion).append("\" reLoad=\"").append(this.reLoadAppAlarms).append("\">").append(NEWLINE);
		buf.append("	<!-- ").append(NEWLINE);
		buf.append("		================================================================ ").append(NEWLINE);
		buf.append("		File ReLoad Parameters ").append(NEWLINE);
		buf.append("		Time Unit = Days, Hours, Minutes, Seconds ").append(NEWLINE);
		buf.append("		Delay = 1, 2, 10, 30, 60 etc ").append(NEWLINE);
		buf.append("		If Time Unit is Minutes and Delay is 30, then the file ").append(NEWLINE);
		buf.append("		will be refreshed every half an hour.").append(NEWLINE);
		buf.append("		================================================================ ").append(NEWLINE);
		buf.append("	-->").append(NEWLINE);
		// The refresh element here uses the app schedule, not the framework one.
		buf.append("	<appAlarm.refresh timeUnit=\"").append(this.appAlarmFileRefreshTime.refreshTimeUnitLabel()).append("\" delay=\"").append(this.appAlarmFileRefreshTime.delay()).append("\" />").append(NEWLINE);
		buf.append("	<!-- ").append(NEWLINE);
		buf.append("		Auto Generated Alarms from Framework Template ........................ ").append(NEWLINE);
		buf.append("		Only following Parameters of an Alarm CAN be changed ").append(NEWLINE);
		buf.append("		in the Application running in the Production Mode. ").append(NEWLINE);
		buf.append("").append(NEWLINE);
		buf.append("		Enable Domain Trace          : Will enable All the Alarms to ").append(NEWLINE);
		buf.append("		                               to printed in the Highest debug level").append(NEWLINE);
		buf.append("		Alarm Connector Log Priority : For Database, File, Syslog, TCP etc.. ").append(NEWLINE);
		buf.append("		Message, Diagnosis, Solution : Donot change the parameters of the").append(NEWLINE);
		buf.append("		                               of the Message.").append(NEWLINE);
		buf.append("		...................................................................... ").append(NEWLINE);
		// After these editing notes, only the entries of the app map that pass isDynamicAppContext
		// are serialized, in insertion order.
		buf.append("	-->").append(NEWLINE);

		// App Specific Alarms
		for (Map.Entry<String, BoundedContext> abc : this.appBoundedContextMap.entrySet()) {

			// Write Dynamic App Contexts Only
			if (abc.getValue().isDynamicAppContext())
				buf.append(abc.getValue().toXMLString());
		}

		buf.append("</AppAlarms>").append(NEWLINE);

		return buf.toString();
	}

	/**
	 * Defaults to including each context's alarms in the output.
	 */
	public String toAppJSONString() {
		return toAppJSONString(true);
	}


	/**
	 * Version and delay are written as bare numbers, while reLoad is quoted as the text true or
	 * false. The boundedContexts array appears only when the app map is non-empty; otherwise delay
	 * is the last member and no comma follows it.
	 */
	public String toAppJSONString(boolean _printAlarms) {
		StringBuffer buf = new StringBuffer();
		// more records whether an element has already been written, so a comma goes before every
		// element but the first; three app contexts A, B and C give A, B and C with two
		// separators.
		boolean more = false;
		buf.append("{").append(NEWLINE);
		buf.append("  \"alarmVersion\": ").append(this.appAlarmVersion).append(", ").append(NEWLINE);
		buf.append("  \"reLoad\": \"").append(this.reLoadAppAlarms).append("\", ").append(NEWLINE);
		buf.append("  \"appAlarm.refresh.timeUnit\": \"").append(this.appAlarmFileRefreshTime.refreshTimeUnitLabel()).append("\", ").append(NEWLINE);
		buf.append("  \"appAlarm.refresh.delay\": ").append(this.appAlarmFileRefreshTime.delay());

		// If the map holds entries but none passes isDynamicAppContext, the array is still
		// emitted, empty.
		if (!this.appBoundedContextMap.isEmpty()) {
			buf.append(", ").append(NEWLINE);
			buf.append("  \"boundedContexts\": [").append(NEWLINE);
			for (Map.Entry<String, BoundedContext> abc : this.appBoundedContextMap.entrySet()) {

				// Write Dynamic App Contexts Only
				if (abc.getValue().isDynamicAppContext()) {
					if (more) buf.append(",").append(NEWLINE);
					// _printAlarms is passed through unchanged to each context's own JSON writer.
					buf.append(abc.getValue().toJSONString(_printAlarms));
					more = true;
				}
			}

			buf.append(NEWLINE);
			buf.append("  ]").append(NEWLINE);
		}

		buf.append("}").append(NEWLINE);

		return buf.toString();
	}

}
