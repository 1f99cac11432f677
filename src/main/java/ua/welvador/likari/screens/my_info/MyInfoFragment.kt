/*
 * Shows the selected patient's personal data. It loads the patient with UserRepository.getPatient
 * and a progress bar attached, then fills in the name, birth date, idCode, sex, ID cards and
 * contacts, or hides most of those views when the patient is virtual. The two list adapters are
 * created with the fragment and attached to their RecyclerViews in onViewCreated, before the
 * subscription can push items into them. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ua.welvador.likari.screens.my_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ua.welvador.likari.MainActivity
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.FragmentMyInfoBinding
import ua.welvador.likari.databinding.ItemContactBinding
import ua.welvador.likari.databinding.ItemIdCardBinding
import ua.welvador.likari.delegates.MenuToolbarDelegate
import ua.welvador.likari.entity.Contact
import ua.welvador.likari.entity.IdCard
import ua.welvador.likari.entity.isVirtual
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.utility.pure.goneIfNull
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.ifVisible
import ua.welvador.likari.utility.recycler.BaseAdapter
import ua.welvador.likari.utility.utils.attachProgressbar

class MyInfoFragment : BaseFragment<MainActivity>() {

    /**
     * Holds the binding only while the view exists. It is set back to null in onDestroyView, and
     * reading binding while it is null throws NullPointerException.
     */
    private var _binding: FragmentMyInfoBinding? = null
    private val binding get() = _binding !!

    /**
     * Each ID card row joins series and number with a space, so series "AB" and number "123456"
     * show as "AB 123456". The term, issue date and issuer rows each pass their possibly null
     * value to goneIfNull before their text is set.
     */
    private val idCardsAdapter = object : RecyclerAdapter<IdCard>() {
        override fun createViewHolder(
            parent: ViewGroup,
            baseClickListener: (Int) -> Unit
        ): BaseAdapter.BaseVh<IdCard> {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            val binding = ItemIdCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : VhText<IdCard>(binding.root, baseClickListener) {
                override fun bind(item: IdCard) {
                    binding.fvIdCard.text = "${item.series} ${item.number}"

                    binding.tvIdCardTerm.apply {
                        this.goneIfNull(item.expiredDate)
                        this.text = resources.getString(R.string.my_info_birth_id_card_term, item.expiredDate)
                    }

                    binding.tvIdCardDate.apply {
                        this.goneIfNull(item.issuedDate)
                        this.text = item.issuedDate
                    }
                    binding.tvIdCardCreatedBy.apply {
                        this.goneIfNull(item.issuedBy)
                        this.text = item.issuedBy
                    }
                }
            }
        }
    }

    /**
     * Contact rows show the value in fvData and take the hint from the contact type's string
     * resource, so converted addresses and plain contacts share one layout.
     */
    private val contactsAdapter = object : RecyclerAdapter<Contact>() {
        override fun createViewHolder(
            parent: ViewGroup,
            baseClickListener: (Int) -> Unit
        ): BaseAdapter.BaseVh<Contact> {
            val binding = ItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : VhText<Contact>(binding.root, baseClickListener) {
                override fun bind(item: Contact) {
                    binding.fvData.apply {
                        this.text = item.value
                        this.setHintResource(item.type.stringRes)
                    }
                }
            }
        }
    }

    /**
     * The lazy block runs once, on first access, and adds the toolbar delegate with this screen's
     * title and icon to the base list. Repeated reads therefore do not add it again.
     */
    override val delegates: MutableList<FragmentDelegate<MainActivity>> by lazy {
        super.delegates.also { delegates ->
            delegates.add(
                MenuToolbarDelegate(this, R.string.my_info, R.drawable.ic_my_info)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        _binding = FragmentMyInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Both RecyclerViews get their layout managers and adapters before the request starts,
            // so results can be shown as soon as they arrive.
            rvIdCards.layoutManager = LinearLayoutManager(mainActivity())
            rvIdCards.adapter = idCardsAdapter

            rvContacts.layoutManager = LinearLayoutManager(mainActivity())
            rvContacts.adapter = contactsAdapter
        }

        // selectedPatient must already be set when this screen opens, because the !! throws
        // otherwise. A successful load fills the views, and any error is passed to
        // applyErrorToastMixin.
        UserRepository.getPatient(UserRepository.selectedPatient!!.id)
            .attachProgressbar(binding.progressBar)
            .subscribeManaged (
                { patient ->
                    binding.fvFio.apply {
                        // A virtual patient shows patientInfo with an empty hint, and any other
                        // patient shows their name.
                        this.text = when (patient.isVirtual) {
                            true -> patient.patientInfo.also {
                                this.hint = ""
                            }
                            else -> patient.name
                        }
                    }

                    // The declaration number field is hidden for every patient, before either
                    // branch runs.
                    binding.fvDeclarationNumber.hide()

                    when (patient.isVirtual) {
                        false -> {
                            // The divider and the ID card list use the same test, so both appear
                            // only when the patient has at least one ID card.
                            binding.divider2.visibility = when (patient.idCards.isNotEmpty()) {
                                true -> View.VISIBLE
                                else -> View.GONE
                            }
                            binding.rvIdCards.visibility = when (patient.idCards.isNotEmpty()) {
                                true -> View.VISIBLE
                                else -> View.GONE
                            }
                            // Items are pushed only when the list was just made visible, so an
                            // empty idCards list is never loaded into the adapter.
                            binding.rvIdCards.ifVisible {
                                idCardsAdapter.updateItems(patient.idCards)
                            }
                            // Addresses come first, converted with toContact, and contacts are
                            // appended after them. A null contacts list leaves only the addresses.
                            contactsAdapter.updateItems(
                                patient.addresses.map { it.toContact() }.toMutableList().apply {
                                    if (patient.contacts != null) addAll(patient.contacts!!)
                                }
                            )

                            binding.fvBirthDate.apply {
                                this.text = patient.birthDate.format(MyApplication.DATE_FORMAT)
                            }

                            binding.fvInn.apply {
                                this.text = patient.idCode
                                // The text is set before goneIfNull, which receives the same
                                // idCode value.
                                this.goneIfNull(patient.idCode)
                            }

                            binding.fvSex.apply {
                                this.setTextResource(patient.sex.stringRes)
                            }
                        }
                        // The virtual branch only hides views and loads nothing into either
                        // adapter.
                        true -> {
                            binding.divider2.hide()

                            binding.rvIdCards.hide()

                            binding.fvBirthDate.hide()
                            binding.fvInn.hide()
                            binding.fvSex.hide()
                            binding.textView11.hide()

                            binding.rvContacts.hide()
                        }
                    }
                },
                {
                    applyErrorToastMixin(it)
                }
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, so the binding is not used again once the view is
        // gone.
        _binding = null
    }
}
