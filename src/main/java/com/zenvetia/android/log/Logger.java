/*
 * Logging contract with four severities, each taking a Throwable, a message, or both. setClass
 * lets an instance created by reflection learn which class it logs for.
 */
package com.zenvetia.android.log;

public interface Logger {
	public void setClass(Class<?> clazz);

	public void debug(Throwable e);

	public void debug(String msg);

	public void debug(String msg, Throwable e);

	public void info(Throwable e);

	public void info(String msg);

	public void info(String msg, Throwable e);

	public void error(Throwable e);

	public void error(String msg);

	public void error(String msg, Throwable e);

	public void warn(Throwable e);

	public void warn(String msg);

	public void warn(String msg, Throwable e);

}
