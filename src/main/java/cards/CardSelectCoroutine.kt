/*
 * Applies a user's card choice: it records the card in the cards holder, marks the matching item
 * selected in the view state and closes the screen, and it clears the loyalty check when the
 * chosen card differs from the previous one.
 */
package cards

import app.coroutine.TaskScope
import app.flow.FlowWrapper
import app.flow.firstValue
import app.task.RouterUtils

internal class CardSelectCoroutine(

    private val viewModel: CardsViewModel,

    private val card: nj.CardVO

) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val selectedCardFlow = viewModel.cardsHolder.selectedCard
        val selectionFlow = FlowWrapper(1, selectedCardFlow)
        val currentSelection = firstValue(selectionFlow) as app.payment.model.CardSelection
        val currentCardId = currentSelection.cardId
        val selectedCardId = card.id
        // Computed before selectCard, so the comparison uses the earlier selection; choosing the
        // current card again keeps isLoyaltyChecked.
        val isSameCard = currentCardId == selectedCardId
        viewModel.cardsHolder.selectCard(selectedCardId)
        val newState = CardSelectReducer(viewModel, card)
        viewModel.reduceState(newState)
        if (!isSameCard) {
            viewModel.loyaltyStateHolder.isLoyaltyChecked = false
        }
        RouterUtils.goBack(viewModel.router)
    }
}
