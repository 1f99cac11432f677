@file:JvmName("NotificationFragmentKt")

package ua.welvador.likari.screens.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.threeten.bp.LocalDate
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.databinding.ItemNotificationBinding
import ua.welvador.likari.databinding.ItemNotificationTitleBinding
import ua.welvador.likari.utility.utils.parseDate
import ua.welvador.likari.utility.utils.parseTime

/**
 * Parses createdAt with the notification formatter and re-renders it in TIME_FORMAT.
 */
private fun Notification.toTime(): CharSequence = this.createdAt.parseTime(MyApplication.NOTIFICATION_DATA_FORMATTER).format(
        MyApplication.TIME_FORMAT)

/**
 * Today's and yesterday's dates get a localized prefix plus a space; earlier dates show only
 * DATE_FORMAT.
 */
private fun Notification.toDateTitle(context: Context): String {
    val d = this.createdAt.parseDate(MyApplication.NOTIFICATION_DATA_FORMATTER)
    val today = LocalDate.now()
    // 25 is only the initial capacity; longer titles still fit.
    val result = StringBuilder(25)
    if (d == today) {
        result.append(context.getString(R.string.today)).append(" ")
    } else if (d == today.minusDays(1)) {
        result.append(context.getString(R.string.yesterday)).append(" ")
    }
    result.append(d.format(MyApplication.DATE_FORMAT))
    return result.toString()
}

/**
 * Notifications oldest first, grouped under date headers. A non-empty page is merged into the
 * loaded ones by id; an empty list clears everything.
 */
class NotificationsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var notifications: List<Notification> = emptyList()
        private set
    private var items: List<ItemData> = emptyList()

    val oldestId: Int? get() = notifications.firstOrNull()?.id

    /** Position of the first new item, or the last position when nothing is new. */
    val lastFirstNotNew: Int
        get() = items.indexOfFirst { it.isNew() }.let { if (it < 0) items.lastIndex else it }.coerceAtLeast(0)

    fun updateData(context: Context, list: List<Notification>) {
        notifications = if (list.isEmpty()) emptyList()
        else (notifications + list).associateBy { it.id }.values.sortedBy { it.id }
        val newItems = notifications.groupBy { it.toDateTitle(context) }.flatMap { (title, group) ->
            listOf(HeaderItem(title, group.any { it.readTime.isNullOrBlank() })) + group.map { MessageItem(it) }
        }
        val diff = DiffUtil.calculateDiff(NotificationDiffUtilCallback(items, newItems))
        items = newItems
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is HeaderItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) HeaderVh(ItemNotificationTitleBinding.inflate(inflater, parent, false))
        else MessageVh(ItemNotificationBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is HeaderItem -> with((holder as HeaderVh).binding) {
                title.text = item.title
                newOne.isVisible = item.isNew()
                newLine.isVisible = item.isNew()
            }
            is MessageItem -> with((holder as MessageVh).binding) {
                tvMessage.text = item.notification.message
                tvTime.text = item.notification.toTime()
                tvDate.isVisible = false
            }
        }
    }

    class HeaderVh(val binding: ItemNotificationTitleBinding) : RecyclerView.ViewHolder(binding.root)
    class MessageVh(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    interface ItemData {
        fun isNew(): Boolean
    }

    class MessageItem(val notification: Notification) : ItemData {
        override fun isNew() = notification.readTime.isNullOrBlank()
    }

    /** isNew when the day holds an unread notification. */
    class HeaderItem(val title: String, private val new: Boolean = false) : ItemData {
        override fun isNew() = new
    }
}
