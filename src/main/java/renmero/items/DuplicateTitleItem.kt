/*
 * A TitleItem subtype built from info text alone, passing null as the second argument.
 */
package renmero.items

class DuplicateTitleItem(info: String) : TitleItem(info, null)
