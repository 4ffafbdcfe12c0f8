package com.talvevik.pluggable.logger.config.parser;

import com.talvevik.pluggable.logger.api.SpartanLoggerException;

/**
 * This exception is used by the sax-parser implementation class
 * for throwing exceptions when an un-expected error occurred.
 * 
 */
public class SAXParserException extends SpartanLoggerException {

	/*** @param _mesg {Functionality of Exception is delegated to {@link com.talvevik.pluggable.logger.api.SpartanLoggerException}**/
	public SAXParserException(String _mesg) {
		// Message-only form. Use the two-argument constructor when an underlying cause should be
		// carried along.
		super(_mesg);
	}

	/**
	 * @param _mesg
	 * @param _throw
	 */
	public SAXParserException(String _mesg, Throwable _throw) {
		super(_mesg, _throw);
	}
}
