package com.talvevik.pluggable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Test helper: copies the shipped conf/ folder and captures what a call prints.
 */
public final class TestConf {

	public static final String[] FILES = {"LoggerConfiguration.xml", "ApplicationFrameworkAlarms.xml", "ApplicationAlarms.xml"};

	/**
	 * Copies conf/ into _dir and returns _dir as a path string.
	 */
	public static String copy(final Path _dir) throws IOException {
		for (String file : FILES) {
			Files.copy(Path.of("conf", file), _dir.resolve(file));
		}
		return _dir.toString();
	}

	/**
	 * Replaces _from by _to in the file _name of _dir.
	 */
	public static void edit(final Path _dir, final String _name, final String _from, final String _to) throws IOException {
		final Path file = _dir.resolve(_name);
		final String text = Files.readString(file);
		if (!text.contains(_from)) throw new IllegalStateException(_from + " not in " + _name);
		Files.writeString(file, text.replace(_from, _to));
	}

	/**
	 * Runs _call with System.out redirected and returns what it printed.
	 */
	public static String stdout(final Runnable _call) {
		final PrintStream old = System.out;
		final ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			_call.run();
		} finally {
			System.setOut(old);
		}
		return buf.toString();
	}

	/**
	 * Counts the files in _dir whose name starts with _prefix.
	 */
	public static long count(final Path _dir, final String _prefix) throws IOException {
		try (var files = Files.list(_dir)) {
			return files.filter(f -> f.getFileName().toString().startsWith(_prefix)).count();
		}
	}
}
