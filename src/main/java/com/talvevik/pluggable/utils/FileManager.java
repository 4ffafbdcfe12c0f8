/*
 * Replaces an XML file's contents while keeping the previous version. writeXMLFile first renames
 * the existing file to a timestamped backup, then writes the new data to the original path, and
 * renames the backup back if the write fails. The rename helper and the writer each report failure
 * through a boolean and a console line rather than an exception. The byte constants index the
 * operation names used in those messages.
 */
package com.talvevik.pluggable.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.regex.Pattern;

public final class FileManager
{
	
	private static final String []FILE_OPS = new String[] {"ROLLBACK", "BACKUP", "WRITE"};
	
	public static final byte ROLLBACK = 0;
	
	public static final byte BACKUP = 1;
	
	public static final byte WRITE = 2;
	
	
	public static final String FILE_EXTENSION = ".xml";
	
	public static boolean writeXMLFile(String _xmlFileName, String _xmlData) throws Exception
	{
		File xmlFile = new File(_xmlFileName);
		
		// canWrite is false for a path that does not exist, so a new file is never created here;
		// the call only logs and returns false.
		if(xmlFile.canWrite())
		{	
			// Example: settings.xml is backed up as settings.<currentTimeMillis>.xml; only the
			// extension at the end of the name is taken off.
			String backupFileName = _xmlFileName.replaceFirst(Pattern.quote(FILE_EXTENSION) + "$", "") + "." + System.currentTimeMillis() + FILE_EXTENSION;
			// The backup is a rename, so the original path is empty afterwards and the writer
			// creates the file anew; the backup stays on disk after a successful write.
			if(fileOperations(BACKUP, xmlFile, backupFileName))
			{
				// restore the backup when writing the new data fails, and report the failure
				if(!writeDataFile(xmlFile, _xmlData))
				{
					fileOperations(ROLLBACK, new File(backupFileName), _xmlFileName);
					return false;
				}
				return true;
			}
		}
		else
			System.out.println(new Date() + "|" + "File Manager" + "|" + FILE_OPS[WRITE] + "|Permission denied .... File = " + xmlFile.getName());
		
		return false;
	}
	
	public static boolean updateXMLFile(String _xmlFileName, String _xmlData) throws Exception
	{
		return writeXMLFile(_xmlFileName, _xmlData);
	}
	
	/**
	 * _operations only picks the name shown in the failure message; renameTo's result is returned
	 * as is.
	 */
	private static boolean fileOperations(int _operations, File _file, String _fileName)
	{
		if(_file != null)
		{
			return _file.renameTo(new File(_fileName));
		}
		
		System.out.println(new Date() + "|" + "File Manager" +"|Unable to " + FILE_OPS[_operations] + " File ... From = [" + _file + " To = [" + _fileName +"]");
		return false;
	}
	
	private static boolean writeDataFile(File _fileObject, String _data)
	{
		boolean status = false;
		
		if(_fileObject == null)
		{
			System.out.println(new Date() + "|" + "File Manager"+"|Invalid XML File = " + _fileObject);
			return status;
		}
		
		PrintStream outStream = null;
		try 
		{
			outStream = new PrintStream(new BufferedOutputStream(new FileOutputStream(_fileObject)));
			outStream.println(_data);
			outStream.close();
			// PrintStream keeps its I/O errors to itself: checkError reports those of the write,
			// the flush and the close.
			status = !outStream.checkError();
		}
		catch(Exception e)
		{
			System.out.println(new Date() + "|" + "File Manager" +"|XML File = " + _fileObject + " " + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			if (outStream != null)
			{
				try {
					outStream.close();
				} catch (Exception e) {}
				outStream = null;
			}
		}
			
		return status;
	}	
	
}
