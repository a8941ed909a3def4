/*
 * A function object with two unrelated uses that share constructor slots. In the cards form,
 * worker, tag and data hold an invoice, a view model and a card list. In the worker form, they
 * hold a worker, a trace label and a runner.
 */
package cards

import ah.TraceHelper
import android.os.Build
import android.os.Trace
import androidx.work.impl.WorkerStoppedException

// Kind 0 updates the cards view state; kind 1 stops a worker and ends its async trace section.
internal class StateReducer private constructor(

    private val kind: Int,

    private val flag: Boolean,

    private val worker: Any?,

    private val tag: Any?,

    private val data: Any?

): (Any?) -> Any? {

    constructor(invoice: app.payment.model.Invoice, viewModel: CardsViewModel, cards: List<*>, flag: Boolean) :
        this(0, flag, invoice, viewModel, cards)

    constructor(worker: t5.StoppableWorker, flag: Boolean, traceTag: String?, runner: u5.WorkerRunner) :
        this(1, flag, worker, traceTag, runner)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewState = o1 as CardsViewState
                // selectedCard comes from the invoice stored in the worker slot, not from the card
                // list.
                val invoice = com.bumptech.glide.d_2.g(worker as app.payment.model.Invoice, false)
                val viewModel = tag as CardsViewModel
                val notAdding = !viewModel.config.isCardAddingEnabled()
                val loyaltySwitcherVisible = viewModel.config.isLoyaltySwitcherVisible()
                // The button text is the same add-card-and-pay string as in initialState, whatever
                // the config.
                val buttonTextRes = welritec.resources.R.string.welritec_native_add_card_and_pay
                return viewState.copy(
                    cardAdapterItems = data as List<app.ui3.CardItem>,
                    hasLoyaltyAccountChecked = flag,
                    selectedCard = invoice,
                    showSpasiboBanner = notAdding,
                    isDeletingCard = loyaltySwitcherVisible,
                    buttonTextRes = buttonTextRes
                )
            }
            else -> {
                // The worker is stopped only when the incoming value is a WorkerStoppedException,
                // and it gets that exception's reason; any other value, including null, skips this
                // step.
                if (o1 is WorkerStoppedException) {
                    val i = o1.reason
                    (worker as t5.StoppableWorker).stop(i)
                }
                if (flag) {
                    if (tag != null) {
                        val traceTag = tag as String
                        val runner = data as u5.WorkerRunner
                        // The hash of the runner's spec is the cookie that ends the section, so it
                        // has to match the cookie used when the section began.
                        val epoch = runner.spec.hashCode()
                        // From API 29 the tracer is called directly; older versions reach the
                        // hidden Trace.asyncTraceEnd by reflection.
                        if (Build.VERSION.SDK_INT >= 29) {
                            k5.AsyncSectionTracer.end(epoch, TraceHelper.truncateLabel(traceTag))
                        } else {
                            val trace = TraceHelper.truncateLabel(traceTag)
                            try {
                                // The method is looked up once and cached in TraceHelper, so later
                                // calls skip getMethod.
                                if (TraceHelper.asyncTraceEndMethod == null) {
                                    TraceHelper.asyncTraceEndMethod = Trace::class.java.getMethod("asyncTraceEnd", Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType)
                                }
                                TraceHelper.asyncTraceEndMethod.invoke(null, TraceHelper.appTraceTag, trace, epoch)
                            } catch (ex: Exception) {
                                // Reflection failures go to handleError instead of being thrown
                                // from here.
                                TraceHelper.handleError(ex, "asyncTraceEnd")
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
