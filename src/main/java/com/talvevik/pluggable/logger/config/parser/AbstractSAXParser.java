package com.talvevik.pluggable.logger.config.parser;

import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Base of the JAXP{S.A.X} handlers. It runs the parse, collects the text of the element being
 * read and hands the model built by the subclass back to the caller.
 */
public abstract class AbstractSAXParser<T> extends DefaultHandler {

	//Text of the current element, null until characters() is called
	private StringBuilder tagData;

	/**
	 * Parses the XML file and returns the model built from it.
	 * @param _file
	 * @return T
	 * @throws SAXParserException on any failure
	 */
	public T parse(File _file) throws SAXParserException {
		return parse(new InputSource(_file.toURI().toString()), "file "+_file);
	}

	/**
	 * Parses the XML file of this name.
	 * @param _fileName
	 * @return T
	 * @throws SAXParserException on any failure
	 */
	public T parseFile(String _fileName) throws SAXParserException {
		return parse(new File(_fileName));
	}

	/**
	 * Parses XML text, not a file path.
	 * @param _xmlData
	 * @return T
	 * @throws SAXParserException on any failure
	 */
	public T parse(String _xmlData) throws SAXParserException {
		return parse(new InputSource(new StringReader(_xmlData)), "data");
	}

	/*Runs the parse with this handler; _source names the input in the error message*/
	private T parse(InputSource _input, String _source) throws SAXParserException {
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(_input, this);
		} catch(Exception e) {
			throw new SAXParserException("Unable to parse the XML "+_source+" : "+e.getMessage(), e);
		}
		return getObject();
	}

	/*@return - the model built by the parse*/
	public abstract T getObject();

	/*Collects the text of the element, which may come in several calls*/
	@Override
	public void characters(char[] _ch, int _start, int _length) {
		if(tagData == null) {
			tagData = new StringBuilder();
		}
		tagData.append(_ch, _start, _length);
	}

	/**
	 * Clears the text collected so far; called at each start tag.
	 */
	protected void resetTagData() {
		tagData = null;
	}

	/**
	 * @return the text read since the last start tag, or null if there was none.
	 */
	protected String getTagData() {
		return (tagData != null) ? tagData.toString() : null;
	}

	/**
	 * @return true for "true" and "yes" in any case, false for null and anything else.
	 */
	protected boolean getBooleanString(String _value) {
		return "true".equalsIgnoreCase(_value) || "yes".equalsIgnoreCase(_value);
	}
}
