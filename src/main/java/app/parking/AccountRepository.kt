package app.parking

import api.LoyaltyApi
import app.data.LabelSource
import app.data.PlaybackControls
import app.data.genre
import rx.Single

/**
 * The member's reward cards as labels: each card id paired with its card type
 * (LoyaltyApi.getRewardCards, sent with the loyalty access token).
 */
class AccountRepository(private val api: LoyaltyApi, private val session: PlaybackControls) : LabelSource {
    /**
     * With no reward cards, first() throws and the Single fails instead of emitting.
     */
    override fun listPairs(): Single<Pair<Int, String>> = cards().map { cards ->
        val card = cards.first()
        // A card without a type is paired with an empty name.
        card.cardId to (card.cardType ?: "")
    }

    /**
     * Fails when no card has this id; each call fetches the cards again.
     */
    override fun nameOf(index: Int): Single<String> = cards().map { cards ->
        cards.first { it.cardId == index }.cardType ?: ""
    }

    /** The gift card amounts on offer. */
    fun giftPrices() = api.getGiftPrices()

    private fun cards() = Single.create<List<app.cinema.LoyaltyCard>> { subscriber ->
        val disposable = api.getRewardCards(session.genre).subscribe(
            { response -> subscriber.onSuccess(response.rewardCards.orEmpty()) },
            { subscriber.onError(it) }
        )
        // Unsubscribing from the Single disposes the pending request.
        subscriber.add(rx.subscriptions.Subscriptions.create { disposable.dispose() })
    }
}
