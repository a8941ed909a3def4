/*
 * Single-method contract that maps a stack trace array to a filtered array of stack trace
 * elements.
 */
package trace;

public interface StackTraceFilter {
	StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
