/*
 * Maps a byte layer code to a display name and to the fully qualified name of an exception class
 * for that layer. It does this with two parallel arrays indexed by the code. Both lookups share
 * the same range check, so any code outside 1 to 9 falls through to the last slot, the undefined
 * entry.
 */
package com.talvevik.pluggable.logger.alarms;

import java.io.Serializable;

/**
 * Application Layers
 * [0=?, 1=Web Service, 2=Business Service, 3=Database Service, 4=External Service, 5=Event Bus,
 * 6=Cache Service, 7=Security Service, 8=Analytics, 9=Scheduler Service]
 */
public final class EventAppLayers implements Serializable {

	private static final long serialVersionUID = 4911177270246828795L;

	/**
	 * Index is the layer code. Slot 0 is never returned because MIN_APP_LAYERS is 1, and the last
	 * slot is the fallback for every out-of-range code. The array's length sets
	 * UNDEFINED_APP_LAYER and MAX_APP_LAYERS, so a new layer must go before the last entry.
	 */
	private static final String[] layers = {"",
		"Web Service",      //1
        "Business Service", //2
        "Database Service", //3
        "External Service", //4
        "Event Bus",        //5
        "Cache Service",    //6
        "Security Service", //7
        "Analytics",        //8
		"Scheduler Service",//9
        "UNDEFINED_APP_LAYER"
	};

    /**
     * Must keep the same length and order as layers, because both arrays are read with the same
     * code and the same bounds.
     */
    private static final String[] layerExceptions = {"",
            "com.talvevik.pluggable.exception.core.BaseWebServiceException",
            "com.talvevik.pluggable.exception.core.BaseBusinessServiceException",
            "com.talvevik.pluggable.exception.core.BaseRepositoryServiceException",
            "com.talvevik.pluggable.exception.core.BaseExternalServiceException",
            "com.talvevik.pluggable.exception.core.BaseEventBusException",
            "com.talvevik.pluggable.exception.core.BaseInMemoryGridException",
            "com.talvevik.pluggable.exception.core.BaseSecurityException",
            "com.talvevik.pluggable.exception.core.BaseAnalyticsException",
            "com.talvevik.pluggable.exception.core.BaseSchedulerException",
            "com.talvevik.pluggable.exception.core.UnknownBaseException"
    };

    public static final byte WEB_SERVICE = 1;
    public static final byte BUSINESS_SERVICE = 2;
    public static final byte DATABASE_SERVICE = 3;
    public static final byte EXTERNAL_SERVICE = 4;
    public static final byte EVENT_BUS = 5;
    public static final byte CACHE_SERVICE = 6;
    public static final byte SECURITY_SERVICE = 7;
    public static final byte ANALYTICS_SERVICE = 8;
    public static final byte SCHEDULER_SERVICE = 9;
    public static final byte UNDEFINED_APP_LAYER = (byte) (layers.length - 1);

    protected static final byte MIN_APP_LAYERS = 1;
	/**
	 * With 11 entries this is 9, the last real layer, one below the undefined slot at 10.
	 */
	protected static final byte MAX_APP_LAYERS = (byte) (layers.length - 2);

	/**
	 * Example: 3 returns "Database Service", while 0, 10 or any negative byte returns
	 * "UNDEFINED_APP_LAYER".
	 */
	public static String appLayer(final byte _layer) {
		if(_layer >= MIN_APP_LAYERS && _layer <= MAX_APP_LAYERS) {
        	return layers[_layer];
        }
        return layers[UNDEFINED_APP_LAYER];
	}

    public static String appLayerExceptionClass(final byte _layer) {
        if(_layer >= MIN_APP_LAYERS && _layer <= MAX_APP_LAYERS) {
            return layerExceptions[_layer];
        }
        return layerExceptions[UNDEFINED_APP_LAYER];
    }
}
