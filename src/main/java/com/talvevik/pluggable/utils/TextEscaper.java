package com.talvevik.pluggable.utils;

/**
 * Escapes the values that the XML and JSON writers put between their quotes and tags, so the
 * files they write read back to the same values.
 */
public final class TextEscaper
{
	private TextEscaper() {}

	/**
	 * Escapes the XML markup characters, so "a&b<c" gives "a&amp;b&lt;c". Null stays null.
	 */
	public static String toXML(final String _text)
	{
		if(_text == null)
			return null;
		return _text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * Escapes quotes, backslashes and control characters for a JSON string, so "C:\logs" gives
	 * "C:\\logs" and a newline gives "\u000a". Null stays null.
	 */
	public static String toJSON(final String _text)
	{
		if(_text == null)
			return null;
		final StringBuilder buf = new StringBuilder(_text.length());
		for(char c : _text.toCharArray())
		{
			if(c == '"' || c == '\\')
				buf.append('\\').append(c);
			else if(c < 0x20)
				buf.append(String.format("\\u%04x", (int) c));
			else
				buf.append(c);
		}
		return buf.toString();
	}
}
