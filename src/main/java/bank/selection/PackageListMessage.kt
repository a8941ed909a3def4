/*
 * Builds a log message from a package list only when invoked; kind 0 gives the unknown-packages
 * text.
 */
package bank.selection

internal class PackageListMessage(
    private val packages: ArrayList<String>,
    private val kind: Int
) : Function0<String> {
    override fun invoke(): String {
        when (kind) {
            0 -> return "Unknown packages detected! List: ${packages.toString()}"
            else -> return "encode props(${packages.toString()})"
        }
    }
}
