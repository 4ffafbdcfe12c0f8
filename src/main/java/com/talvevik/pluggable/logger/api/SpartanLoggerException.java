/*
 * Checked exception for the logger API; the two-argument form keeps the underlying cause.
 */
package com.talvevik.pluggable.logger.api;

/**
 * Base Logger Exception.
 */
public class SpartanLoggerException extends Exception {

	public SpartanLoggerException( String _mesg ){
		super( _mesg );
	}
	
	public SpartanLoggerException( String _mesg, Throwable _throw ){
		super( _mesg, _throw );
	}
}
