/*
 * Pairs a string tag with a value that may be null.
 */
package analytics

class TaggedValue(val tag: String, val value: String?)
