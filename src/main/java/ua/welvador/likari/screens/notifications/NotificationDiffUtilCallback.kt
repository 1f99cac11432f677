/*
 * Tells DiffUtil how two lists of adapter rows relate. Rows are the same item only if they are the
 * same class, with messages matched by notification id and headers by title. Contents count as
 * equal when the unread state is unchanged.
 */
package ua.welvador.likari.screens.notifications

import androidx.recyclerview.widget.DiffUtil

class NotificationDiffUtilCallback(
        private var oldItems: List<NotificationsAdapter.ItemData>,
        private var newItems: List<NotificationsAdapter.ItemData>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows of different classes at the compared positions, such as a header against a message,
        // never match.
        if (oldItems[oldItemPosition].javaClass == newItems[newItemPosition].javaClass) {
            return when (oldItems[oldItemPosition].javaClass) {
                NotificationsAdapter.MessageItem::class.java -> {

                    (oldItems[oldItemPosition] as NotificationsAdapter.MessageItem).notification.id ==
                            (newItems[newItemPosition] as NotificationsAdapter.MessageItem).notification.id
                }
                NotificationsAdapter.HeaderItem::class.java -> {

                    (oldItems[oldItemPosition] as NotificationsAdapter.HeaderItem).title ==
                            (newItems[newItemPosition] as NotificationsAdapter.HeaderItem).title
                }
                else -> false
            }
        }
        return false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only the unread flag is compared; for a header, this is whether its day still holds an
        // unread notification.
        return oldItems[oldItemPosition].isNew() == newItems[newItemPosition].isNew()
    }
}
