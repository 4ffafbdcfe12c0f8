package com.talvevik.pluggable.logger.api;

import com.talvevik.pluggable.logger.event.AppLogEvent;

/**
 * Used for testing the Application which runs in console.
 * Mostly used to print the message in the Console.
 */
public final class StandardOutputConnector extends PluggableLogConnectorAdapter {
	
	public StandardOutputConnector(){ }
	
	public boolean initialize() throws SpartanLoggerException {
		// Always reports success, so LogManager always starts this connector after setup.
		return true;
	}
	
	public void printEvent( AppLogEvent _event ){
		// Null events and null messages are ignored.
		if( _event != null ){
			System.out.println( _event.createEvent() );
		}
	}
	
	public void printEvent( String _message ){
		if( _message != null ){
			System.out.println( _message );
		}
	}
}
