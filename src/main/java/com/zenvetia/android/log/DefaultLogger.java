/*
 * Logger backed by android.util.Log, tagging every line with the fully qualified name of the class
 * it was built for.
 */
package com.zenvetia.android.log;

import android.util.Log;

public class DefaultLogger implements Logger {
	private String tag;

	public DefaultLogger(Class<?> clazz) {
		tag = clazz.getName();
	}

	/**
	 * No-op because the tag is fixed by the constructor; LoggerFactory's default path never calls
	 * it.
	 */
	@Override
	public void setClass(Class<?> clazz) {
	}

	/**
	 * Every Throwable-only method prints the stack trace to standard error instead of going
	 * through Log, so no tag or severity is attached.
	 */
	@Override
	public void debug(Throwable e) {
		e.printStackTrace();
	}

	@Override
	public void debug(String msg) {
		Log.d(tag, msg);

	}

	@Override
	public void debug(String msg, Throwable e) {
		Log.d(tag, msg, e);
	}

	@Override
	public void info(Throwable e) {
		e.printStackTrace();
	}

	@Override
	public void info(String msg) {
		Log.i(tag, msg);

	}

	@Override
	public void info(String msg, Throwable e) {
		Log.i(tag, msg, e);
	}

	@Override
	public void error(Throwable e) {
		e.printStackTrace();

	}

	@Override
	public void error(String msg) {
		Log.e(tag, msg);

	}

	@Override
	public void error(String msg, Throwable e) {
		Log.e(tag, msg, e);

	}

	@Override
	public void warn(Throwable e) {
		e.printStackTrace();

	}

	@Override
	public void warn(String msg) {
		Log.w(tag, msg);

	}

	@Override
	public void warn(String msg, Throwable e) {
		Log.w(tag, msg, e);
	}

}
