// Kinds of app/task/TaskRunner.kt that only serve library internals (DivKit view, the framework
// SQLite open helper, a query holder of the bundled SDK). Moved out of the build (rule 5).
package app.task

import com.yandex.div.core.view2.Div2View
import tc.DatabaseHelper
import x4.QueryHolder

internal fun taskRunnerLibraryKind(kind: Int, target: Any?): Any? = when (kind) {
        4 -> target as Div2View
        5 -> (target as DatabaseHelper).open(":memory:")
        6 -> {
            val t = target as QueryHolder
            t.helper.open(t.query)
        }
        else -> null
}
