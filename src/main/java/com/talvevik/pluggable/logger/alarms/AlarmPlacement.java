/*
 * Enumerates where in code an alarm is raised as int codes that run contiguously from 0 to 19,
 * together with range bounds and a default.
 */
package com.talvevik.pluggable.logger.alarms;

public final class AlarmPlacement {
    /**
     * Values step by one in declaration order, so a placement p is in range exactly when
     * PLACEMENT_MIN <= p <= PLACEMENT_MAX. A code appended after CONDITIONAL_CHECK_AFTER requires
     * PLACEMENT_MAX to be moved to it.
     */
    public static final int POINTCUT_PROCEED_BEFORE         = 0x0000;
    public static final int POINTCUT_PROCEED_AFTER          = 0x0001;
    public static final int POINTCUT_PROCEED_ERROR          = 0x0002;
    public static final int METHOD_START                    = 0x0003;
    public static final int METHOD_END                      = 0x0004;
    public static final int METHOD_ERROR                    = 0x0005;
    public static final int METHOD_SUCCESS                  = 0x0006;
    public static final int CONSTRUCTOR_START               = 0x0007;
    public static final int CONSTRUCTOR_END                 = 0x0008;
    public static final int DESTRUCTOR_START                = 0x0009;
    public static final int DESTRUCTOR_END                  = 0x000a;
    public static final int VARIABLE_BEFORE                 = 0x000b;
    public static final int VARIABLE_AFTER                  = 0x000c;
    public static final int LOOP_BEFORE                     = 0x000d;
    public static final int LOOP_INSIDE                     = 0x000e;
    public static final int LOOP_AFTER                      = 0x000f;
    public static final int CONDITIONAL_CHECK_BEFORE        = 0x0010;
    public static final int CONDITIONAL_CHECK_INSIDE        = 0x0011;
    public static final int CONDITIONAL_CHECK_ELSE          = 0x0012;
    public static final int CONDITIONAL_CHECK_AFTER         = 0x0013;

    public static final int PLACEMENT_MIN                   = POINTCUT_PROCEED_BEFORE;
    public static final int PLACEMENT_MAX                   = CONDITIONAL_CHECK_AFTER;
    /**
     * The default is METHOD_END, value 4. The fallback alarm built in AlarmExceptionManager uses
     * METHOD_ERROR, value 5, instead.
     */
    public static final int DEFAULT_PLACEMENT               = METHOD_END;
}
