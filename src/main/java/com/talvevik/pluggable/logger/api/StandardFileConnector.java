/*
 * Writes each log event as one line to a text file. initialize, run from setup, reads output.path
 * from the default connector config. It then opens a buffered PrintStream on appLogsMessages.txt
 * in that directory. The printEvent methods write only while that stream is open. shutdown and
 * finalize close the stream and clear it, after which prints are skipped without error.
 */
package com.talvevik.pluggable.logger.api;

import com.talvevik.pluggable.logger.event.AppLogEvent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;

/**
 * Use this to convert all logs to store the logs in a text file.
 */
public final class StandardFileConnector extends PluggableLogConnectorAdapter{

	/**
	 * initialize always overwrites this default, even with null, so a missing output.path fails in
	 * getLogFileName.
	 */
	private String filePath = "/tmp";
	private static String FILENAME = "appLogsMessages";
	private static String FILE_EXTENSION = ".txt";
	private String logFileName = null;
	private PrintStream out;
	
	public StandardFileConnector() {}
	
	public boolean initialize() throws SpartanLoggerException {
		this.filePath = super.getDefaultConnector().getProperty("output.path");
		System.out.println(new Date()+"|Standard File Connector. File Path = "+filePath);
		return createStreams();
	}
	
	public void shutdown() {
		closeStreams();
	}
	
	protected void finalize() {
		closeStreams();
	}
	
	private String getLogFileName() throws SpartanLoggerException {
		// Blank or whitespace-only paths are rejected. The name is built once and cached;
		// output.path "/var/log" gives "/var/log/appLogsMessages.txt" where the separator is "/".
		if( filePath != null && filePath.trim().length() != 0 ){
			if( logFileName == null )
				logFileName = this.filePath+File.separator+StandardFileConnector.FILENAME+StandardFileConnector.FILE_EXTENSION;
			return logFileName;
		} else {
			throw new SpartanLoggerException("Invalid Log File Path - ["+filePath+"]");
		}
	}
	
	private boolean createStreams() throws SpartanLoggerException {
		boolean flag = false;
		try {
			// FileOutputStream truncates an existing file. The PrintStream has no autoflush, so
			// lines reach disk only when the buffer fills or the stream is closed.
			out = new PrintStream(new BufferedOutputStream(new FileOutputStream(new File(getLogFileName()))));
			flag = true;
		} catch (FileNotFoundException e) {
			// The cached name is rebuilt here for the message and matches the one that failed.
			throw new SpartanLoggerException("File NOT Found - "+getLogFileName(), e);
		}catch (Exception e2) {
			throw new SpartanLoggerException("Unknown Exception ", e2);
		}
		return flag;
	}
	
	private void closeStreams() {
		if( out != null ){
			try {
				out.close();
				// Clearing the stream makes later printEvent calls no-ops and makes repeat closes
				// harmless.
				out = null;
			} catch (Exception e) { e.printStackTrace(); }
		}
	}
	
	public void printEvent( AppLogEvent _event ){
		if( _event != null && out != null ){
			out.println( _event.createEvent() );
		}
	}
	
	public void printEvent( String _message ){
		if( _message != null && out != null ){
			out.println( _message );
		}
	}
}
