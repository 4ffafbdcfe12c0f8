/*
 * Holds fixed text blocks that describe alarm configuration and label sections of the alarm file;
 * each block is an XML comment or comment marker ending in a newline. HELP explains the hierarchy
 * of bounded context, domain and layer, the numeric codes for severity, status and event action,
 * and how an alarm ID is composed. The shorter constants are section banners and markers, and
 * their leading tabs set how deeply they are nested. Nothing here is computed; every member is a
 * literal.
 */
package com.talvevik.pluggable.logger.alarms;

/**
 * All members are public static final strings, and the class has no methods.
 */
public final class AlarmHelp {
    /**
     * The text is wrapped in comment delimiters so it can sit inside an XML document without
     * becoming data. It must therefore never contain a double hyphen, which XML forbids inside
     * comments. Inner lines are tab-indented to mirror the nesting of context, domain and alarms.
     * The example ID in the text splits into a three-letter context, a two-letter domain, one
     * digit each for layer, severity and action, then a three-digit alarm context and a
     * three-digit status, giving fourteen characters for SHPPR456107402.
     */
    public static final String HELP = "<!-- \n" +


            "	== com.talvevik.pluggable.logger.api.* ==\n\n" +

            "	Application Alarm Configurations are based on Domain Driven Design\n" +
            "	Alarms are configured as per Bounded Context and Domain wise\n\n" +

            "	Bounded Context\n" +
            "		Domains\n" +
            "			Alarms are classified into the following App Architecture Layers\n\n" +

            "			1 = WEB SERIVCE\n" +
            "			2 = DOMAIN SERVICE\n" +
            "			3 = DATABASE SERVICE\n" +
            "			4 = EXTERNAL SERVICE\n" +
            "			5 = EVENT BUS\n" +
            "			6 = ANALYTICS SERVICE\n" +
            "			7 = SCHEDULER SERVICE\n\n" +

            "	Every Alarm has the following properties\n\n" +

            "		Alarm ID (Unique ID) : Combination fields from Below. From Bounded Context to Event Action.\n" +
            "		==\n" +
            "		Bounded Context ID\n" +
            "		Domain ID\n" +
            "		Alarm Layer (Web Service, Domain Service, Database Service etc)\n" +
            "		Alarm Severity (Trace, Debug, Info, Warning, Critical, Fatal)\n" +
            "		Alarm Context\n" +
            "		Alarm Status (Based on HTTP Status Codes)\n" +
            "		Event Action (Based on Unix File System Permissions)\n\n" +

            "		Message\n" +
            "		Diagnosis\n" +
            "		Solution\n\n" +

            "	For Every Alarm you can define the Alarm Log properties for various Log Connectors like Database, \n" +
            "	File, Syslog, Splunk etc\n\n" +

            "	Alarm Severity represents the state of the Alarm respective to that specific part of the App.\n\n" +

            "		0 = Trace\n" +
            "		1 = Debug\n" +
            "		2 = Info\n" +
            "		3 = Warning\n" +
            "		4 = Critical\n" +
            "		5 = Fatal\n" +
            "	\n" +
            "	Alarm Status Code is classified based on HTTP Status Codes \n\n" +

            "		1xx = Informational\n" +
            "		2xx = Success\n" +
            "		4xx = Client Error\n" +
            "		5xx = Server Error\n\n" +

            "	https://en.wikipedia.org/wiki/List_of_HTTP_status_codes\n\n" +

            "	Event Action which Triggered this Alarm : Based on Unix File Permissions\n\n" +

            "		1 = UPDATE\n" +
            "		2 = WRITE\n" +
            "		3 = WRITE & UPDATE\n" +
            "		4 = READ\n" +
            "		5 = READ, UPDATE\n" +
            "		6 = READ, WRITE\n" +
            "		7 = READ, WRITE & UPDATE\n" +
            "		8 = DELETE\n\n" +

            "	Alarm Log Priority is based on every connector. A Severity 1 Alarm can have log Priority of 5 for \n" +
            "	File Connector and Log Priority of 1 for Database Connector. Which means even though the Alarm \n" +
            "	Severity is low it should be logged into File and not into the Database.\n\n" +

            "	This gives a very granular control on switching on an Alarm for a specific Bounded Context\n" +
            "	or a Domain in App Runtime without disturbing the App or losing the App State and without\n" +
            "	incurring performance penalties.\n\n" +

            "	System Automatically Generates a Unique Alarm ID which contains the following\n" +
            "	BoundedContextID, Domain ID, App Layer, Severity, Alarm Context, Status\n\n" +

            "	Eg. SHPPR456107402 : It Says web Service Call failed in the Shopping Context Product Search with Severity 5\n\n" +

            "		SHP = Bounded Context ID : Shopping Module\n" +
            "		PR  = Domain ID : Product Catalogue\n" +
            "		4   = App Layer - Web Service\n" +
            "		5   = Alarm Severity (Critical)\n" +
            "		6   = Event Action (Read, Write)\n" +
            "		107 = Alarm Context\n" +
            "		402 = Status Code : HTTP Status Code\n" +

            "	====================================================================== \n" +
            "-->\n";


    /**
     * START and END form a pair around the system alarms. Each sits on its own line with one
     * leading tab.
     */
    public static final String DO_NOT_EDIT_START = "	<!-- DONT EDIT THESE SYSTEM ALARMS  - START -->\n";
    public static final String DO_NOT_EDIT_END = "	<!-- DONT EDIT THESE SYSTEM ALARMS  - END -->\n";


    /**
     * Section banners have one tab before the opening and closing markers and two tabs before the
     * body lines, so the body reads one level deeper than its markers.
     */
    public static final String APP_BASIC_SETUP = "	<!-- \n" +
            "		App Setup ====================================================== \n" +
            "		AAA                 : Access, Authentication, Authorization \n" +
            "		User Management     : Users, Features and Roles\n" +
            "		Password Management : Password Generation, OTP Management \n" +
            "		================================================================ \n" +
            "	-->\n";

    public static final String ORGANIZATION = "	<!-- \n" +
            "		Organization Setup ============================================= \n" +
            "		Contact Management  : Contact Information\n" +
            "		Location Management : Address, Geo Location\n" +
            "		Department          : Departments, Desingations\n" +
            "		================================================================ \n" +
            "	-->\n";

    public static final String DATA_VISUALIZER = "	<!-- \n" +
            "		Data Visualizer ================================================== \n" +
            "		Query Engine  : Based on CQRS Pattern\n" +
            "		Search Engine : Transparent Search across documents and databases\n" +
            "		Cloud Drive   : Document Management similar to Google Drive\n" +
            "		================================================================== \n" +
            "	-->\n";


    public static final String APP_INSIGHTS = "	<!-- \n" +
            "		App INSIGHTS ===================================== \n" +
            "		Keeps track of Disk, CPU, Memory Utilization \n" +
            "		================================================== \n" +
            "	--> \n";

    /**
     * Placed before the template alarms. The text states that app-specific alarms for each bounded
     * context and domain are generated from these templates.
     */
    public static final String TEMPLATE_HELP = "	<!-- \n" +
            "	======================================================================= \n" +
            "	 THESE ALARMS WILL BE USED AS A TEMPLATE FOR VARIOUS APP LAYERS. BASED  \n" +
            "	 ON THE TEMPLATE, THE SYSTEM WILL AUTOMATICALLY GENERATES APP SPECIFIC  \n" +
            "	 ALARMS FOR VARIOUS BOUNDED CONTEXT AND DOMAINS. \n" +
            "	======================================================================= \n" +
            "	--> \n";


    /**
     * Describes the reload interval as a time unit plus a delay. For example, a unit of Minutes
     * with a delay of 30 reloads the file every half hour.
     */
    public static final String REFRESH_TIME = "	<!-- \n" +
            "		================================================================ \n" +
            "		File ReLoad Parameters \n" +
            "		Time Unit = Days, Hours, Minutes, Seconds \n" +
            "		Delay = 1, 2, 10, 30, 60 etc \n" +
            "		If Time Unit is Minutes and Delay is 30, then the file \n" +
            "		will be refreshed every half an hour.\n" +
            "		================================================================ \n" +
            "	-->\n";

    /**
     * Lists the only parameters of generated alarms that may change in production: the domain
     * trace switch, the log priority for each connector, and the message, diagnosis and solution
     * text.
     */
    public static final String AUTO_GEN_ALARMS = "	<!-- \n" +
            "		Auto Generated Alarms from Framework Template ........................ \n" +
            "		Only following Parameters of an Alarm CAN be changed \n" +
            "		in the Application running in the Production Mode. \n\n" +

            "		Enable Domain Trace          : Will enable All the Alarms to \n" +
            "		                               to printed in the Highest debug level\n" +
            "		Alarm Connector Log Priority : For Database, File, Syslog, TCP etc.. \n" +
            "		Message, Diagnosis, Solution : Donot change the parameters of the\n" +
            "		                               of the Message.\n" +
            "		...................................................................... \n" +
            "	-->\n";



    /**
     * Single-line group labels have three leading tabs, which matches the depth the HELP text
     * gives to alarms under a domain and puts them deeper than the two-tab section banners.
     */
    public static final String PASSWORD_MANAGEMENT = "			<!-- Password Management -->\n";
    public static final String OTP_MANAGEMENT = "			<!-- OTP Management -->\n";
    public static final String GENERIC_SYSTEM_ALARMS = "			<!-- Generic System Alarms -->\n";
    public static final String FEATURE_MANAGEMENT = "			<!-- Feature Management -->\n";
    public static final String TRANSACTION_MANAGEMENT = "			<!-- Transaction Management -->\n";
    public static final String REPOSITORY_EXCEPTIONS = "			<!-- Repository Exceptions -->\n";
}
