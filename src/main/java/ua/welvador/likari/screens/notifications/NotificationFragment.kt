/*
 * Shows the user's notifications in a list, fetching pages from AppRepository and merging them
 * into NotificationsAdapter, which groups them under date headers. On view creation it clears
 * system notifications, loads the newest page and reloads whenever the notification channel emits.
 * Each non-empty page schedules the next older page until a read notification appears or 100 rows
 * are shown. Then it asks the server to mark all notifications read. The binding exists only
 * between onCreateView and onDestroyView, so delayed callbacks check _binding first.
 */
package ua.welvador.likari.screens.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDate
import ua.welvador.likari.MainActivity
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.Bottomsheet
import ua.welvador.likari.databinding.FragmentNotificationsBinding
import ua.welvador.likari.databinding.ItemNotificationBinding
import ua.welvador.likari.databinding.ItemNotificationTitleBinding
import ua.welvador.likari.delegates.ToolbarDelegate
import ua.welvador.likari.firebase.FcmService
import ua.welvador.likari.mixins.BottomsheetsMixin
import ua.welvador.likari.network.RequestManager
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.AppRepository.applyCustomGlobalTransformer
import ua.welvador.likari.utility.Logg
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.pure.show
import ua.welvador.likari.utility.utils.mapVoidBody
import ua.welvador.likari.utility.utils.parseDate
import ua.welvador.likari.utility.utils.parseTime

class NotificationFragment : BaseFragment<MainActivity>(), BottomsheetsMixin {
    private var _binding: FragmentNotificationsBinding? = null
    /**
     * Throws outside the view's lifetime, which is why posted callbacks test _binding instead.
     */
    private val binding: FragmentNotificationsBinding get() = _binding!!
    private var bottomsheetCancelConfirmation: Bottomsheet<Any>? = null
    override val delegates by lazy {
        super.delegates.apply {
            add(ToolbarDelegate(this@NotificationFragment, R.string.notifications))
        }
    }
    /**
     * Kept as a fragment field, so the loaded notifications outlive a destroyed view.
     */
    private var adapter = NotificationsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentNotificationsBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        FcmService.clearNotifications()
        // Every channel event reloads from the newest page (id null) while the view lifecycle is
        // at least created.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenCreated {
            MyApplication.communicator.notificationChannel.events.collect { load() }
        }
    }

    private fun initViews() = with(binding) {
        binding.progressBar.show()
        binding.progressBarMini.show()
        binding.listNotifications.layoutManager = LinearLayoutManager(requireContext()).apply { findFirstVisibleItemPosition() }
        binding.listNotifications.adapter = adapter
        // Pull to refresh fetches older notifications, not newer ones, and the spinner is stopped
        // at once rather than when the request finishes.
        binding.swipeContainer.setOnRefreshListener { loadNext() }
        load()
    }

    private fun loadNext() = with(binding) {
        // With nothing loaded, oldestId is null, so this behaves like a first load.
        load(adapter.oldestId)
        binding.swipeContainer.isRefreshing = false
    }

    override fun onBackPressed(): Boolean {
        if (closeBottomsheets(
                        *listOfNotNull(
                                bottomsheetCancelConfirmation).toTypedArray())
        ) return true
        return super.onBackPressed()
    }

    /**
     * A null id requests the newest page; otherwise id is the paging cursor passed to
     * AppRepository.getNotifications.
     */
    private fun load(id: Int? = null): Unit = with(binding) {
        subscribeManaged(AppRepository.getNotifications(id), {
            Logg.d(it.size.toString())
            binding.progressBar.hide()
            binding.progressBarMini.hide()
            if (it.isNotEmpty()) {
                adapter.updateData(requireContext(), it)
                // The smallest id in the page is its oldest entry and becomes the cursor for the
                // next request.
                val lastNotification = it.minByOrNull { it.id }
                // Keep paging back until an already read notification shows up, then mark all as read
                if (lastNotification?.readTime.isNullOrBlank().not() || adapter.itemCount >= 100) {
                    makeAllNotificationsRead()
                } else {
                    binding.listNotifications.postDelayed({
                        // Skips the follow-up load when the view was destroyed during the 150 ms
                        // delay.
                        lastNotification?.takeIf { _binding != null }?.let {
                            load(it.id)
                        }
                    }, 150)
                }
            } else {
                // An empty page means there is nothing older to load.
                makeAllNotificationsRead()
            }
            binding.tvNothingFound.setGoneState(adapter.notifications.isEmpty().not())
            // Only a first-page load scrolls, after 200 ms, to the first new row, or to the last
            // row when nothing is new.
            id?.let {} ?: binding.listNotifications.postDelayed({
                listNotifications.smoothScrollToPosition(adapter.lastFirstNotNew)
            }, 200)
        }, {
            binding.progressBar.hide()
            binding.progressBarMini.hide()
            // Running out of pages leaves the loaded rows in place and shows no toast.
            if (it is AppRepository.OutOfPagesException) return@subscribeManaged
            // Any other error empties the list, because the adapter clears everything on an empty
            // list.
            adapter.updateData(requireContext(), emptyList())
            applyErrorToastMixin(it)
        })
    }

    private fun makeAllNotificationsRead() {
        // The success handler is empty; only a failure is shown, as an error toast.
        subscribeManaged(RequestManager.api.makeAllNotificationsRead()
                .mapVoidBody()
                .applyCustomGlobalTransformer()
                .subscribeOn(Schedulers.io()), {

        }, {
            applyErrorToastMixin(it)
        })
    }

    override fun closeBottomsheets(vararg bottomModalSheetDialogFragment: Bottomsheet<*>) = super.closeBottomsheets(*bottomModalSheetDialogFragment)

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding here makes posted callbacks see the destroyed view and do nothing.
        _binding = null
    }
}

/**
 * Parses createdAt with the notification format and keeps only the time part.
 */
private fun Notification.toTime(): CharSequence = this.createdAt.parseTime(MyApplication.NOTIFICATION_DATA_FORMATTER).format(
        MyApplication.TIME_FORMAT)

/**
 * A notification created yesterday gets the yesterday string, a space, then the date in
 * DATE_FORMAT; older days get the date alone. Today and yesterday are judged by the device clock.
 */
private fun Notification.toDateTitle(context: Context): String {
    val d = this.createdAt.parseDate(MyApplication.NOTIFICATION_DATA_FORMATTER)
    val today = LocalDate.now()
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
    /**
     * Sorted by ascending id with no duplicate ids; only updateData replaces it.
     */
    var notifications: List<Notification> = emptyList()
        private set
    /**
     * The rows currently shown, which are also the old side of the next diff.
     */
    private var items: List<ItemData> = emptyList()

    /**
     * This is the smallest id, because the list is sorted ascending; it is null when nothing is
     * loaded.
     */
    val oldestId: Int? get() = notifications.firstOrNull()?.id

    /** Position of the first new item, or the last position when nothing is new. */
    val lastFirstNotNew: Int
        get() = items.indexOfFirst { it.isNew() }.let { if (it < 0) items.lastIndex else it }.coerceAtLeast(0)

    fun updateData(context: Context, list: List<Notification>) {
        notifications = if (list.isEmpty()) emptyList()
        else (notifications + list).associateBy { it.id }.values.sortedBy { it.id }
        // groupBy keeps first-seen order, so days follow ascending ids, and each day's header is
        // marked new if any of its notifications is unread.
        val newItems = notifications.groupBy { it.toDateTitle(context) }.flatMap { (title, group) ->
            listOf(HeaderItem(title, group.any { it.readTime.isNullOrBlank() })) + group.map { MessageItem(it) }
        }
        // The diff is computed against the old rows before they are replaced, then dispatched so
        // the RecyclerView updates only changed positions.
        val diff = DiffUtil.calculateDiff(NotificationDiffUtilCallback(items, newItems))
        items = newItems
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    /**
     * onCreateViewHolder relies on 0 meaning a header and 1 a message.
     */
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
                // The per-row date stays hidden because the header above already shows the day.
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
