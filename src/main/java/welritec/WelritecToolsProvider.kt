/*
 * Supplies LoggingTools or PlatformTools through get(), choosing by the id fixed at construction
 * and casting dependencies.b to the input type each branch needs; a new object is built on every
 * call.
 */
package welritec

import combine.CombineFactory
import dependencies.LoggingDependencies
import dependencies.PlatformDependencies
import logging.LoggingDependencyFactory
import logging.LoggingTools
import module.ToolsModule
import platform.PlatformTools
import uo.a_2
import uo.b_2
import uo.c_2

/**
 * Builds the logging tools for id 0 and the platform tools for any other id.
 */
class WelritecToolsProvider(
    @JvmField val module: ToolsModule,
    @JvmField val dependencies: c_2<*>,
    @JvmField val id: Int,
) : b_2<Any> {

    override fun get(): Any {
        return when (id) {
            0 -> {
                val loggingDependencies = dependencies.b as LoggingDependencies
                val loggingTools = LoggingTools()
                // The logger provider combines two LoggingDependencyFactory instances over the
                // same dependencies, told apart by their first argument 0 or 1, passed through
                // com.bumptech.glide.d_2.j and then a_2.b.
                loggingTools.loggerProvider = a_2.b(
                    com.bumptech.glide.d_2.j(
                        CombineFactory(
                            LoggingDependencyFactory(0, loggingDependencies),
                            LoggingDependencyFactory(1, loggingDependencies),
                            8
                        )
                    )
                )
                loggingTools
            }

            else -> PlatformTools(dependencies.b as PlatformDependencies)
        }
    }
}
