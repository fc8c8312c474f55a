/*
 * Log levels in increasing order of severity; Logger2 compares them by this declaration order.
 */
package logging;

public enum LogLevel2 { DEBUG, INFO, ERROR, NONE }
