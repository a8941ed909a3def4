/*
 * Applies one of several fixed single-argument transforms, chosen by the id each ReducerFunction
 * instance is built with. Most branches take an immutable view state and return a copy with one
 * field changed, so an instance can be passed wherever a state-to-state function is expected.
 * Other branches configure a mutable builder in place and return either that builder or Unit. The
 * companion creates one shared instance per id, each of arity 1. The argument is cast unchecked,
 * so an instance handed the wrong type throws ClassCastException.
 */
package app.tracing.b3

// Out of the build (build-excluded.txt): only the kinds moved out of the original ReducerFunction with ids 2-16, state reducers
// and builders of the bundled payment SDK (welritec/paylib view states, kotlinx Json builder,
// fragment transaction), none of which exist in the tree. ReducerFunction.kt keeps ids 0-1.

import net.jalvovia.HttpMethod
import app.network.request.RequestBuilder
import app.welritec.R
import app.welritec.cards.CardsViewState
import app.welritec.cards.CompactMode
import app.welritec.cards.ExpandedMode
import app.welritec.confirm.ConfirmViewState
import app.welritec.details.DetailsViewState
import app.welritec.entries.Entry
import app.welritec.flow.FlowViewState
import app.welritec.flow.InitialStep
import app.welritec.invoice.InvoiceViewState
import app.welritec.loading.Failed
import app.welritec.loading.Loaded
import app.welritec.loading.Loading
import app.welritec.loading.NotStarted
import app.welritec.start.StartFragment
import app.welritec.status.PaymentInProgress
import java.net.URLEncoder
import kotlin.jvm.internal.Lambda

/** Shared body of several one-argument lambdas; [id] selects which one runs. */
class ReducerFunction(
    arity: Int,
    private val id: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Dispatches on id alone; every id not listed here, 16 or any other, falls through to the
        // last branch and is cast to the builder type that branch expects.
        return when (id) {
            2 -> (p1 as CardsViewState).copy(isLoading = false)
            3 -> (p1 as CardsViewState).copy(displayMode = CompactMode)
            // Ids 4 and 5 give the same result, as do 2 and 7; they differ only in which companion
            // instance a caller holds.
            4 -> (p1 as CardsViewState).copy(isLoading = true)
            5 -> (p1 as CardsViewState).copy(isLoading = true)
            6 -> (p1 as CardsViewState).copy(displayMode = ExpandedMode)
            7 -> (p1 as CardsViewState).copy(isLoading = false)
            8 -> {
                val state = p1 as DetailsViewState
                // Only a Loaded content is replaced, by Loaded(Unit), dropping whatever it
                // carried; Loading, Failed and NotStarted pass through unchanged, and the when has
                // no else, so these four cases must cover every content.
                val content = when (val current = state.content) {
                    is Loaded -> Loaded(Unit)
                    is Loading, is Failed, is NotStarted -> current
                }
                state.copy(content = content)
            }
            9 -> (p1 as FlowViewState).copy(step = InitialStep)
            10 -> {
                // The builder is mutated in place and the same instance is returned, so the result
                // can be chained.
                val builder = p1 as RequestBuilder
                builder.method = HttpMethod.GET
                builder
            }
            11 -> (p1 as Entry).key
            12 -> {
                // Sets five flags and returns Unit; the last branch sets only two of the same
                // flags, c to true and b to false.
                val builder = p1 as qq.i
                builder.c = true
                builder.g = true
                builder.b = false
                builder.d = true
                builder.a = true
                Unit
            }
            13 -> {
                val transaction = p1 as androidx.fragment.app.a_2
                val fadeIn = R.anim.welritec_native_fade_in_move_up
                val fadeOut = R.anim.welritec_native_fade_out
                // All four fields are set on the transaction before k is called with the container
                // id, StartFragment and the value of dp.f_2.d().
                transaction.d = fadeIn
                transaction.e = fadeOut
                transaction.f = fadeOut
                transaction.g = fadeOut
                transaction.k(R.id.fragment_container, StartFragment::class.java, dp.f_2.d())
                Unit
            }
            14 -> (p1 as InvoiceViewState).copy(status = PaymentInProgress)
            15 -> {
                // A new state is built rather than copied; only details carries over, and the
                // first constructor argument is always true.
                val state = p1 as ConfirmViewState
                ConfirmViewState(true, state.details)
            }
            else -> {
                val builder = p1 as qq.i
                builder.c = true
                builder.b = false
                Unit
            }
        }
    }

    companion object {
        /**
         * Each instance is created once here and shared; the second argument is the id that invoke
         * dispatches on.
         */
        @JvmField val urlEncode = ReducerFunction(1, 0)
        @JvmField val encodeQueryParameter = ReducerFunction(1, 1)
        @JvmField val stopLoading = ReducerFunction(1, 2)
        @JvmField val showCompactMode = ReducerFunction(1, 3)
        @JvmField val startLoading = ReducerFunction(1, 4)
        @JvmField val restartLoading = ReducerFunction(1, 5)
        @JvmField val showExpandedMode = ReducerFunction(1, 6)
        @JvmField val clearLoading = ReducerFunction(1, 7)
        @JvmField val resetLoadedContent = ReducerFunction(1, 8)
        @JvmField val resetStep = ReducerFunction(1, 9)
        @JvmField val useGetMethod = ReducerFunction(1, 10)
        @JvmField val entryKey = ReducerFunction(1, 11)
        @JvmField val jsonConfiguration = ReducerFunction(1, 12)
        @JvmField val openStartScreen = ReducerFunction(1, 13)
        @JvmField val markPaymentInProgress = ReducerFunction(1, 14)
        @JvmField val showConfirmLoading = ReducerFunction(1, 15)
        @JvmField val baseJsonConfiguration = ReducerFunction(1, 16)
    }
}
