package com.talvevik.pluggable.logger.api;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class acts as a Factory pattern for the Log Manager
 * class. 
 */
public final class LogManagerFactory {
    
        /** Name of the default Log Manager. */
	private static String DEFAULT_MANAGER;
        
        /**
         * Map of Log Managers.
         */
	private static ConcurrentHashMap<String,LogManager> multiLogManager = 
				new ConcurrentHashMap<String,LogManager>(5);
	
	/**
	 * Creates an instance of the Log Manager.
	 * 
	 * @param _filePath 
         *          -   Log Config file path.
         * 
	 * @return String 
         *          - Log Manager ID.
	 * 
	 * @throws SpartanLoggerException 
         *          - If anything goes wrong during Java Virtual Machine Start Up time.
	 */
	public final static synchronized String createLogManager( String _filePath ) 
						throws SpartanLoggerException {
            // Registers a manager with a random ID as the default returned by getInstance().
            return addLogManagerToStore( new LogManager( _filePath ) );
	}
	
	/**
	 * Creates more than one instance of the Log Manager.
	 * 
	 * @param _filePath 
         *          -   Log Config file path.
         * 
	 * @return String 
         *          - Log Manager ID.
	 * 
	 * @throws SpartanLoggerException 
         *          - If anything goes wrong during Java Virtual Machine Start Up time.
	 */
	public final static synchronized String createMultiLogManager( String _filePath ) 
						throws SpartanLoggerException {
            return addLogManagerToStore( 
                            new LogManager( _filePath, UUID.randomUUID().toString(), true ) );
	}
	
        /**
	 * Create a new single instance of Log Manager.
	 * 
	 * @param _filePath 
         *          -   Log Config file path.
	 * @param _managerName 
         *          - Manager name.
         * 
	 * @return String 
         *          - Log Manager ID.
	 * 
	 * @throws SpartanLoggerException 
         *          - If anything goes wrong during Java Virtual Machine Start Up time.
	 */
	public final static synchronized String createLogManager( String _filePath, 
                                                                  String _managerName ) 
						throws SpartanLoggerException {
		// A named manager is stored but never becomes the default. The name is the lookup key for
		// getInstance(String).
		return addLogManagerToStore( new LogManager( _filePath, _managerName ) );
	}
	
	/**
	 * Stores the LogManager in a Map. 
	 * @param _log
	 * @return
	 */
	private static synchronized String addLogManagerToStore( LogManager _log ){
		// Every manager is stored under its ID. Reusing a name replaces the earlier entry in the
		// map.
		if( _log != null ){
			if( _log.isInitialized() ){
				multiLogManager.put( _log.getLogManagerId(), _log );
				
				/*
                                 * When we create a Single instance of Log Manager, 
                                 * when we call LogManagerFactory.getInstance(), we can
				 * supply some default instance. If we have more than 
                                 * one log manager instance then when calling 
                                 * getInstance(), we have to explicitly specify
				 * the instance ID.
                                 */
				if( _log.isSingleton() ){
					// The latest singleton manager wins: a later one replaces the earlier default.
					DEFAULT_MANAGER = _log.getDefaultManagerName(); 
				}
			}
			else {
				System.out.println(new Date()+"|Log Manager Factory|Log Manager NOT Initialized!");
				throw new RuntimeException("|Log Manager Factory|Log Manager NOT Initialized..");
			}
		} else {
			throw new RuntimeException("|Log Manager Factory|Unable to Create (NULL) Log Manager..");
		}
		return _log.LOG_MANAGER_NAME;
	}
	
	/**
	 * Returns the Singleton instance of the Log Manager.
	 * 
	 * @return LogManager 
         *          - Log Manager Instance.
	 */
	public final static synchronized LogManager getInstance() throws RuntimeException {
            // If no singleton manager was ever registered, DEFAULT_MANAGER is null and this throws
            // the boot-up RuntimeException.
            return getInstance( DEFAULT_MANAGER ); 
	}
	
	/**
         * Gets the Log Manager of type _managerName.
	 * 
	 * @param _managerName 
         *          - Manager name.
         * 
	 * @return LogManager 
         *          - Log Manager Instance.
	 */
	public final static synchronized LogManager getInstance( String _managerName ){
                
		// Unknown names and null names both throw unchecked exceptions. This method never returns
		// null.
		if( _managerName != null ){
			LogManager Log = multiLogManager.get( _managerName );
			if( Log != null ){
				return Log;
			} else {
                            throw new RuntimeException("|Log Manager Factory|Invalid Log Manager ("
                                                         +_managerName+") Log Manager NOT FOUND!!!");
			}
		} else {
			throw new RuntimeException("|Log Manager Factory|Manager ("+_managerName
					+") NOT Initialized! \nCall LogManager.createLogManager(fileName)" 
					+" at App Boot up Process.");
		}
	}
}
