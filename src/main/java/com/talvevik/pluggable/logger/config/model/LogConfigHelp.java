/*
 * Holds ready-made XML comment blocks that the serializers concatenate into the generated
 * configuration as inline help text. Each constant is a complete comment, from the opening marker
 * to the closing marker plus a trailing newline, so it can be appended with no extra formatting.
 * The one-tab blocks sit at section level, as CONNECTORS does before the connectors element in
 * AppLogConfig. The four-tab blocks match the depth of attribute elements inside a connector's
 * map, where Connector.addComments inserts them by property key.
 */
package com.talvevik.pluggable.logger.config.model;

public final class LogConfigHelp {

    /**
     * Section-level blocks open with one tab and indent their body two tabs, so the text reads as
     * nested under the opening marker.
     */
    public static final String REFRESH_TIME = "\t<!-- \n"
            + "\t\tFile Refresh Time ============================================================= \n"
            + "\t\tRefresh Time to reload this configuration file In a production environment,  \n"
            + "\t\tif you want to debug a specific component you can change the Alarm Log Levels \n"
            + "\t\t(for specific Target like File, DB etc) of that specific components. Once \n"
            + "\t\tthe configuration is refreshed new Log Events will be written to the configured \n"
            + "\t\tTarget (File, DB etc). This will help to isolate and troubleshoot a production \n"
            + "\t\tenvironment without shutting down the application. \n"
            + "\t\t=============================================================================== \n"
            + "\t-->\n";

    /**
     * The numbered queue types in this block are help for readers of the file only; nothing in
     * these classes parses them.
     */
    public static final String EVENT_QUEUE = "\t<!-- \n"
            + "\t\tEvent Queue ==================================================================== \n"
            + "\t\tLogging Framework is Asynchronous in nature. Log Events goes to the \n"
            + "\t\tQueue first and connectors takes the event from the queue for processing. \n\n"
            + "\t\tEvent Queue Type \n"
            + "\t\t\t0 - Circular Queue (RECOMMENDED) \n"
            + "\t\t\t1 - Infinite Queue with Initial Capacity and events will be wrapped in \n"
            + "\t\t\t    Soft References (JVM will"
            + "garbage collect these soft references when\n"
            + "\t\t\t    it runs out of memory). \n"
            + "\t\t\t2 - Infinite Queue (NOT RECOMMENDED).  \n"
            + "\t\t================================================================================ \n"
            + "\t-->\n";

    public static final String EVENT_SEVERITY = "\t<!-- \n"
            + "\t\tEvent Severity =================================================== \n"
            + "\t\tEvent Severity represents the state of the Event respective to \n"
            + "\t\tthat specific part of the App and End-Users interaction with App.\n"
            + "\t\t================================================================== \n"
            + "\t-->\n";

    public static final String PLUGGABLE_CONNECTORS = "\t<!-- \n"
            + "\t\tPluggable Connectors =========================================== \n"
            + "\t\tPluggable Connectors are used to Load 3rd Party Connectors   \n"
            + "\t\tLike LogBack, Log4J 2 and Sprinkler (Default) and Standard Out \n"
            + "\t\t================================================================ \n"
            + "\t-->\n";

    /**
     * Appended by AppLogConfig.toXMLString directly before the connectors element, at the same
     * one-tab depth.
     */
    public static final String CONNECTORS = "\t<!-- \n"
            + "\t\tConnectors ============================================================= \n"
            + "\t\tConnectors represents various data channels for Logging.  \n"
            + "\t\tSpartan Pluggable provides built-in connectors like \n\n"
            + "\t\t\t1. Built-In Standard Out Connector \n"
            + "\t\t\t2. Built-In Standard File Connector \n"
            + "\t\t\t3. Pluggable Spartan Sprinkler supports DB, File, Syslog, TCP \n"
            + "\t\t\t4. Pluggable External Connectors like Log4J 2, LogBack etc \n\n"
            + "\t\tConnector Properties for different connector types are given \n"
            + "\t\tunder connector tags. Properties like database, file roll over \n"
            + "\t\tfor File Connector etc. \n"
            + "\t\t======================================================================== \n"
            + "\t-->\n";

    public static final String OTHERS = "\t<!-- \n"
            + "\t\tOthers ========================================================= \n"
            + "\t\t================================================================ \n"
            + "\t-->\n";

    /**
     * Emitted before the backup.path attribute, so it reads as a heading for the backup settings
     * that follow.
     */
    public static final String FILE_BACKUP_PROPERTIES = "\t\t\t\t<!--  Backup Properties -->\n";

    /**
     * Emitted before backup.keep.last.x.files; continuation lines also start with four tabs so the
     * whole block lines up with the attribute below it.
     */
    public static final String FILE_LAST_X_FILES = "\t\t\t\t<!-- Keep Latest X number of Backup Files. \n"
            + "\t\t\t\tValid values = Greater than ZERO or MINUS 1 \n"
            + "\t\t\t\tIf you want to keep all the files then give -1 -->\n";

    /**
     * The FILE_ROLL_OVER constants are matched in Connector.addComments to the property keys
     * file.rollover.time, file.rollover.time.unit, file.rollover.policy, file.rollover.size and
     * file.rollover.size.unit.
     */
    public static final String FILE_ROLL_OVER_TIME = "\t\t\t\t<!-- File Roll Over based on Time -->\n";
    public static final String FILE_ROLL_OVER_TIME_UNIT = "\t\t\t\t<!-- File Roll Over Time Unit Valid values (Hours, Days, Months) -->\n";
    public static final String FILE_ROLL_OVER_POLICY = "\t\t\t\t<!-- File Roll Over Policy \n"
            + "\t\t\t\t0 - Based on Time ONLY \n"
            + "\t\t\t\t1 - Based on Size ONLY \n"
            + "\t\t\t\t2 - Based on Time or Size, which ever happens first. -->\n";

    public static final String FILE_ROLL_OVER_SIZE = "\t\t\t\t<!-- File Roll Over based on File Size. --> \n";

    public static final String FILE_ROLL_OVER_SIZE_UNIT = "\t\t\t\t<!-- File Roll Over Size Unit. Valid Values (MB, GB) -->  \n";

    /**
     * FILE_BUFFER_SIZE is emitted before buffer.size and FILE_FLUSH_TIME before flush.period.
     */
    public static final String FILE_BUFFER_SIZE = "\t\t\t\t<!-- Buffer size in KB -->\n";

    public static final String FILE_FLUSH_TIME = "\t\t\t\t<!-- Flush time in seconds -->\n";

    /**
     * Emitted before database.url; DB_BATCH_PROPERTIES goes before batch.size and
     * DB_JDBC_POOL_SIZE before thread.pool.size.
     */
    public static final String DB_JDBC_PROPERTIES = "\t\t\t\t<!-- JDBC Connection Details -->\n";

    public static final String DB_BATCH_PROPERTIES = "\t\t\t\t<!-- Batch will be commited if Time Out happens before the batch size reached. -->\n";

    public static final String DB_JDBC_POOL_SIZE = "\t\t\t\t<!-- JDBC Connection Pool Size -->\n";

    /**
     * The SYSLOG and TCP blocks go before the syslog.hostname, syslog.port, tcp.hostname and
     * tcp.port attributes, in that order of constants.
     */
    public static final String SYSLOG_IP = "\t\t\t\t<!-- Syslog Receiver IP Address -->\n";

    public static final String SYSLOG_PORT = "\t\t\t\t<!-- Syslog Receiver Port Number -->\n";

    public static final String TCP_IP = "\t\t\t\t<!-- Server IP Address / Host Name -->\n";

    public static final String TCP_PORT = "\t\t\t\t<!-- Server Port Number -->\n";
}
