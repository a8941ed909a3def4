/*
 * Holds a flat list of entries that are either header name/value string pairs or listener objects.
 * Pairs go in with trimmed values, are removed by case-insensitive name and become a Headers
 * object in build; type 0 lists print their entries joined by slashes.
 */
package app.headers

import app.http.Headers

class HeaderList(val type: Int) {
    val entries: ArrayList<Any>

    init {
        // Type only sets the starting capacity: 20 for type 2, the default for type 1, and 5 for
        // any other value.
        entries =
            if (type == 2) ArrayList(20) else if (type == 1) ArrayList() else ArrayList(5)
    }

    fun addHeader(headerName: String, headerValue: String) {
        var headerValue = headerValue
        entries.add(headerName)
        headerValue = headerValue.trim()
        entries.add(headerValue)
    }

    fun addEntry(entry: OverlayClickListener) {
        entries.add(entry)
    }

    fun entryAt(i: Int): OverlayClickListener {
        return entries[i] as OverlayClickListener
    }

    fun build(): Headers {
        return Headers((entries as List<String>).toTypedArray())

    }

    // Entries are stored as name/value pairs, so a match removes two slots.
    fun removeAll(headerName: String) {
        var i = 0
        while (i < entries.size) {
            if (headerName.equals(entries[i] as String, ignoreCase = true)) {
                entries.removeAt(i)
                entries.removeAt(i)
                // Backing up two cancels the advance below, so the pair that shifted into slot i
                // is checked as well.
                i -= 2
            }
            i += 2
        }
    }

    override fun toString(): String {
        if (type == 0) {
            val b = StringBuffer()
            var i = 1
            val s = entries.size
            while (i < s) {
                b.append(entryAt(i))
                if (i < s - 1) {
                    val t: Int = entryAt(i + 1).type
                    if (t == 1 || t == 2) b.append('/')
                }
                i++
            }
            return b.toString()
        }
        return super.toString()
    }
}
