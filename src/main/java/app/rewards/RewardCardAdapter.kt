/*
 * Shows a list of LoyaltyCard entries in a RecyclerView, one row per card, with the same title on
 * every row. onCreateViewHolder inflates a RewardCardBinding, which the holder keeps.
 * onBindViewHolder then fills that binding from the card at the given position: the title, the
 * balance, an icon chosen by card type, a content description, and the issue and expiry dates.
 */
package app.rewards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cinema.LoyaltyCard
import app.ui.binding.RewardCardBinding
import com.ixvadex.abc.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RewardCardAdapter(
    activity: FragmentActivity,
    private val rewardCards: List<LoyaltyCard>,
    private val title: String
) : RecyclerView.Adapter<RewardCardAdapter.RewardCardViewHolder>() {

    /**
     * The activity is kept only as a Context, used for string resources.
     */
    private val context: Context = activity

    override fun getItemCount(): Int {
        return rewardCards.size
    }

    override fun onBindViewHolder(holder: RewardCardViewHolder, position: Int) {
        val loyaltyCard = rewardCards[position]
        val rewardCardBinding = holder.binding
        rewardCardBinding.title.text = title
        rewardCardBinding.balance.text = loyaltyCard.remainingBalance.toString()
        // Each card type id has its own icon; unknown types share the last one
        val iconId: Int = when (loyaltyCard.cardType) {
            "08f8ec7d-ef5b-ec11-b81e-00155d043600" -> R.drawable.ic_reward_receipt_purple_24dp
            "e3808ee6-c445-e111-96c4-00155d053108" -> R.drawable.ic_reward_cash_back_green_24dp
            "e3808ee6-c445-e111-96c4-00155d053107" -> R.drawable.ic_reward_points_orange_24dp
            "0af298fc-e71c-e211-9246-00155d053107" -> R.drawable.ic_reward_freefood_pink_24dp
            else -> R.drawable.ic_reward_freefood_pink_24dp
        }
        rewardCardBinding.icon.setImageResource(iconId)
        // The description format string receives the balance first and the currency second.
        rewardCardBinding.description.text = context.getString(
            R.string.rewardCardContentDescription,
            loyaltyCard.remainingBalance,
            loyaltyCard.currency
        )
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat(context.getString(R.string.date_time_format), Locale.ENGLISH)
        // dateIssue and dateExpiry are in seconds, and multiplying by 1000 gives milliseconds, so
        // 1700000000 becomes 1700000000000. One Calendar serves both dates, which are formatted in
        // the device's default time zone with English month and day names.
        calendar.timeInMillis = loyaltyCard.dateIssue * 1000
        rewardCardBinding.dateIssue.text = dateFormat.format(calendar.time)
        calendar.timeInMillis = loyaltyCard.dateExpiry * 1000
        rewardCardBinding.dateExpiry.text = dateFormat.format(calendar.time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardCardViewHolder {
        val rewardCardBinding = RewardCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RewardCardViewHolder(rewardCardBinding)
    }

    class RewardCardViewHolder(val binding: RewardCardBinding) : RecyclerView.ViewHolder(binding.root)
}
