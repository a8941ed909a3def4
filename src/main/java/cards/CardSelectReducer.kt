/*
 * Reducer that rewrites the cards view state so that items equal to the chosen card are flagged
 * selected and all others are cleared; the whole-state form maps every adapter item through a
 * per-item instance.
 */
package cards

// Kind 0 applies the card selection to the whole view state, kind 1 to a single card item.
internal class CardSelectReducer private constructor(

    private val kind: Int,

    private val card: nj.CardVO

): (Any?) -> Any? {

    constructor(card: nj.CardVO) : this(1, card)

    constructor(viewModel: CardsViewModel, card: nj.CardVO) : this(0, card)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val viewState = o as CardsViewState
                val newItems = viewState.cardAdapterItems.asSequence().map(CardSelectReducer(card)).toList() as List<app.ui3.CardItem>
                return viewState.copy(cardAdapterItems = newItems)
            }
            else -> {
                val cardPayVO = o as app.ui3.CardItem
                val item = cardPayVO.cardVO
                // Uses CardVO equality, not the id; e.g. items A, B, C with card B give selected
                // flags false, true, false, so a previously selected item is cleared.
                val newSelectedState = item == card
                return app.ui3.CardItem(item, newSelectedState)
            }
        }
    }
}
