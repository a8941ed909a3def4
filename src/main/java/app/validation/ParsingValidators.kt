/*
 * One class whose integer kind selects how it acts as a factory, a single-value validator and a
 * list validator; each method switches on kind.
 */
package app.validation

import androidx.appcompat.widget.w_2
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.parser.doesMatch
import java.util.concurrent.ScheduledExecutorService

class ParsingValidators(@JvmField val kind: Int) : je.f_2<Any>, ValueValidator<Any>, ListValidator<Any> {
	override fun c(container: w_2): Any {
		return when (kind) {
			0 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
			else -> {
				// the registrar's field is read, its value is not used
				ExecutorsRegistrar.a
				ke.n_2.INSTANCE
			}
		}
	}

	override fun isValid(value: Any): Boolean {
		return when (kind) {
			// Accepts strings that neither start nor end with a slash, so "a/b" passes and "/a"
			// fails; an empty string fails because ".+" needs a character.
			8 -> doesMatch(value as String, "^(?!/)(.+)(?<!/)$")
			22 -> (value as Double) >= 0.0 && value <= 1.0
			12 -> (value as Double) > 0.0
			else -> (value as Long) >= 0
		}
	}

	/**
	 * Every kind, listed or not, requires a non-empty list.
	 */
	override fun isValid(list: List<Any>): Boolean {
		return when (kind) {
			11 -> list.size >= 1
			17 -> list.size >= 1
			19 -> list.size >= 1
			else -> list.size >= 1
		}
	}
}
