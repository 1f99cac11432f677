package ua.welvador.likari.screens.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.schedulers.Schedulers
import ua.welvador.likari.MainActivity
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.Bottomsheet
import ua.welvador.likari.databinding.FragmentNotificationsBinding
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

class NotificationFragment : BaseFragment<MainActivity>(), BottomsheetsMixin {
    private var _binding: FragmentNotificationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window this throws.
     */
    private val binding: FragmentNotificationsBinding get() = _binding!!
    private var bottomsheetCancelConfirmation: Bottomsheet<Any>? = null
    override val delegates by lazy {
        super.delegates.apply {
            add(ToolbarDelegate(this@NotificationFragment, R.string.notifications))
        }
    }
    private var adapter = NotificationsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentNotificationsBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Opening the screen clears notifications already shown by the push service.
        FcmService.clearNotifications()
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenCreated {
            // Every event on the channel reloads from the newest page.
            MyApplication.communicator.notificationChannel.events.collect { load() }
        }
    }

    private fun initViews() = with(binding) {
        binding.progressBar.show()
        binding.progressBarMini.show()
        binding.listNotifications.layoutManager = LinearLayoutManager(requireContext()).apply { findFirstVisibleItemPosition() }
        binding.listNotifications.adapter = adapter
        // Pull-to-refresh asks for entries before the oldest loaded id; the spinner is cleared at
        // once because the load runs asynchronously.
        binding.swipeContainer.setOnRefreshListener { loadNext() }
        load()
    }

    private fun loadNext() = with(binding) {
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
     * A null id requests the newest page; otherwise id is the paging cursor.
     */
    private fun load(id: Int? = null): Unit = with(binding) {
        subscribeManaged(AppRepository.getNotifications(id), {
            Logg.d(it.size.toString())
            binding.progressBar.hide()
            binding.progressBarMini.hide()
            if (it.isNotEmpty()) {
                adapter.updateData(requireContext(), it)
                // The smallest id in the page is treated as the oldest entry and becomes the next
                // cursor.
                val lastNotification = it.minByOrNull { it.id }
                // Keep paging back until an already read notification shows up, then mark all as read
                if (lastNotification?.readTime.isNullOrBlank().not() || adapter.itemCount >= 100) {
                    makeAllNotificationsRead()
                } else {
                    // Pages are chained with a 150 ms gap between requests.
                    binding.listNotifications.postDelayed({
                        lastNotification?.takeIf { _binding != null }?.let {
                            load(it.id)
                        }
                    }, 150)
                }
            } else {
                // An empty page means nothing older exists, so the rest are marked read too.
                makeAllNotificationsRead()
            }
            binding.tvNothingFound.setGoneState(adapter.notifications.isEmpty().not())
            // Scrolling happens only after the first page (id null), 200 ms after the result
            // arrives.
            id?.let {} ?: binding.listNotifications.postDelayed({
                listNotifications.smoothScrollToPosition(adapter.lastFirstNotNew)
            }, 200)
        }, {
            binding.progressBar.hide()
            binding.progressBarMini.hide()
            // Running out of pages ends the chain silently: loaded items stay, no toast, and
            // nothing is marked read.
            if (it is AppRepository.OutOfPagesException) return@subscribeManaged
            // Any other error empties the list before the toast.
            adapter.updateData(requireContext(), emptyList())
            applyErrorToastMixin(it)
        })
    }

    private fun makeAllNotificationsRead() {
        // The response body is discarded; only failures are reported.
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
        _binding = null
    }
}
