/*
 * Shows a fixed number of invitation slots that the user fills from the phone's contacts, sends
 * the chosen numbers as referral invitations, and lists the invitations already sent. After the
 * view is created, initViews copies the binding's views into the open fields, and setupViews then
 * wires the buttons and starts two independent loads: eligibility, which builds the slot rows, and
 * history. Tapping an empty slot runs a permission check, then the contact picker, an optional
 * number choice and addSelectedContact, which writes into the adapter's selected slot. Submitting
 * normalizes the filled slots, sends them through the view model and reloads both lists.
 * selectedContacts is the ContactsAdapter's backing list, and invitations feeds the duplicate
 * check.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.activity.result.contract.ActivityResultContracts

import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.ReferralInvitation
import com.pelsarix.rallatro.utils.ui.adapters.ContactsAdapter
import com.pelsarix.rallatro.utils.ui.adapters.InvitationsAdapter
import com.pelsarix.rallatro.utils.ui.viewmodels.ReferralViewModel
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils

import dagger.hilt.android.AndroidEntryPoint

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import referral.ReferralContact
import ui.binding.ReferralBaseBinding

@AndroidEntryPoint
open class ReferralInvitationsFragment : HiltReferralInvitationsFragment() {

    /**
     * Field-injected; every server call, the country code, the description text and the initials
     * come from this view model.
     */
    @Inject
    lateinit var viewModel: ReferralViewModel
    /**
     * These view fields are filled only by initViews; reading one before that throws, so initViews
     * must run before setupViews.
     */
    open lateinit var btnClose: ImageButton
    open lateinit var btnSubmit: Button
    open lateinit var rvReferralContacts: RecyclerView
    open lateinit var rvInvitedContacts: RecyclerView
    open lateinit var tvInvitedContactsError: TextView
    open lateinit var tvReferralContactsError: TextView
    open lateinit var tvNoInternet: TextView
    open lateinit var tvShortDescription: TextView
    open lateinit var pbReferralContacts: ProgressBar
    open lateinit var pbInvitedContacts: ProgressBar
    /**
     * Set in inflateBinding and cleared in onDestroyView; bindingBase throws outside that window
     * because of the non-null assertion.
     */
    private var _binding: ReferralBaseBinding? = null
    val bindingBase: ReferralBaseBinding get() = _binding!!
    /**
     * Replaced on every successful eligibility load and null before the first one, which is why
     * every use goes through a safe call.
     */
    private var contactsAdapter: ContactsAdapter? = null
    /**
     * One entry per invitation slot, where an entry with empty strings marks an unfilled slot. The
     * same list instance backs the adapter, so writing an index and calling notifyItemChanged
     * redraws a row, while reassigning the field leaves the old adapter on the old list until a
     * new adapter is built.
     */
    private var selectedContacts = arrayListOf<ReferralContact>()
    /**
     * Holds the raw history from the last fetch and is checked by addSelectedContact; it stays
     * empty after a submit until the reload returns.
     */
    private var invitations: List<ReferralInvitation> = listOf()
    /**
     * Set when the picker launches and cleared in its result callback, so repeated taps cannot
     * open a second picker.
     */
    private var pickerPending = false

    open fun initViews() {
        btnClose = bindingBase.btnClose
        btnSubmit = bindingBase.btnSubmit
        rvReferralContacts = bindingBase.rvReferralContacts
        rvInvitedContacts = bindingBase.rvInvitedContacts
        tvInvitedContactsError = bindingBase.tvInvitedContactsError
        tvReferralContactsError = bindingBase.tvReferralContactsError
        tvNoInternet = bindingBase.tvNoInternet
        tvShortDescription = bindingBase.tvShortDescription
        pbReferralContacts = bindingBase.pbReferralContacts
        pbInvitedContacts = bindingBase.pbInvitedContacts
    }

    /**
     * The two loads do not depend on each other; each resets its own list to an empty adapter
     * first.
     */
    open fun setupViews() {
        setCloseClickListener()
        setSubmitClickListener()
        showShortDescription()
        loadInvitationEligibility()
        loadInvitations()
    }

    open fun setSubmitClickListener() {
        btnSubmit.setOnClickListener {
            // Empty slots are skipped, so filling two of three slots sends two numbers.
            val getSelectedNumbers = collectSelectedNumbers()
            if (getSelectedNumbers.isEmpty()) {
                Toast.makeText(
                    context,
                    R.string.referral_invitations_page_submit_invites_none_selected,
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }
            // The spinner shows and the button stays disabled until one of the two callbacks runs,
            // which blocks a second submit of the same selection.
            pbReferralContacts.isVisible = true
            btnSubmit.isEnabled = false
            // The success callback receives the numbers the server refused; both callbacks restore
            // the spinner and the button.
            viewModel.sendReferralInvitations(getSelectedNumbers.toList(), { ineligibleInvites ->
                pbReferralContacts.isVisible = false
                btnSubmit.isEnabled = true
                if (ineligibleInvites.isNotEmpty()) {
                    showIneligibleInvites(ineligibleInvites)
                } else {
                    Toast.makeText(
                        context,
                        R.string.referral_invitations_page_submit_invites_success,
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Local selection and history are dropped, and both loads rebuild them from the
                // server, so the slot count follows the new invitations-left value.
                selectedContacts = arrayListOf()
                invitations = listOf()
                loadInvitationEligibility()
                loadInvitations()
            }, {
                pbReferralContacts.isVisible = false
                btnSubmit.isEnabled = true
                Toast.makeText(
                    context,
                    R.string.err_msg_internal_server_error,
                    Toast.LENGTH_LONG
                ).show()
            })
        }
    }

    /**
     * Hook for the host screen; the default body is empty, so the close button does nothing unless
     * a subclass overrides this.
     */
    open fun onCloseRequested() {

    }

    open fun setCloseClickListener() {
        btnClose.setOnClickListener { onCloseRequested() }
    }

    open fun collectSelectedNumbers(): ArrayList<String> {
        val formatted = arrayListOf<String>()
        for (contact in selectedContacts) {
            if (contact.msisdn != "")
                formatted.add(normalizeMsisdn(contact.msisdn))
        }
        return formatted
    }

    /**
     * On success the raw list goes into invitations, while contact names only decorate the
     * displayed copy. An empty result shows the error text, and a failure shows the no-internet
     * banner and leaves the empty adapter in place.
     */
    open fun loadInvitations() {
        rvInvitedContacts.adapter = InvitationsAdapter(listOf())
        rvInvitedContacts.layoutManager = LinearLayoutManager(requireActivity())
        pbInvitedContacts.isVisible = true
        viewModel.getInvitationHistory({ fetchedInvitations ->
            pbInvitedContacts.isVisible = false
            invitations = fetchedInvitations
            var invitationsWithNames = invitations
            // The callback may arrive after the fragment has detached; then context is null and
            // names are skipped.
            context?.let { currentContext ->
                if (PermissionsUtils.hasPermissions(
                        currentContext,
                        Manifest.permission.READ_CONTACTS
                    )
                ) {
                    invitationsWithNames = withContactNames(currentContext, invitationsWithNames)
                }
            }
            if (invitations.isNotEmpty()) {
                tvInvitedContactsError.isVisible = false
                val adapter = InvitationsAdapter(invitationsWithNames)
                // The populated adapter is attached only while the fragment still has an activity.
                activity?.let { a ->
                    rvInvitedContacts.adapter = adapter
                    rvInvitedContacts.layoutManager = LinearLayoutManager(a)
                }
            } else {
                tvInvitedContactsError.isVisible = true
            }
        }, {
            tvNoInternet.isVisible = true
            pbInvitedContacts.isVisible = false
        })

    }

    /**
     * A null contact from the adapter starts the permission check and the picker; a non-null one
     * empties that slot.
     */
    open fun setupContactRowListener() {
        contactsAdapter?.setOnItemClickListener { contact, itemPosition ->
            if (contact == null) {
                requireContactsPermission { launchContactPicker() }
            } else {
                // The slot is replaced rather than removed, so the row count keeps matching the
                // invitations left.
                selectedContacts[itemPosition] = ReferralContact("", "", "")
                contactsAdapter?.notifyItemChanged(itemPosition)
            }
        }
    }


    /**
     * Rebuilds the slot list from the server: for example, invitationsLeft of 3 gives three empty
     * rows. A null count adds no rows and leaves the error text and button visibility as they
     * were.
     */
    open fun loadInvitationEligibility() {
        rvReferralContacts.adapter = ContactsAdapter(listOf())
        rvReferralContacts.layoutManager = LinearLayoutManager(requireActivity())
        pbReferralContacts.isVisible = true
        // Submit stays disabled while loading so it cannot send against slots that are about to be
        // replaced.
        btnSubmit.isEnabled = false
        viewModel.getInvitationEligibility({ invitationEligibility ->
            pbReferralContacts.isVisible = false
            btnSubmit.isEnabled = true
            tvReferralContactsError.isVisible = false
            // Cleared before rows are added so a reload does not append to the previous slots.
            selectedContacts = arrayListOf()
            invitationEligibility.apply {
                invitationsLeft?.let {
                    val invitationsLeftInt = it.toInt()
                    addEmptyContactRows(invitationsLeftInt)
                }
            }
            // A new adapter is built over the freshly filled list, so the row listener must be
            // registered again afterwards.
            contactsAdapter = ContactsAdapter(selectedContacts)
            activity?.let { a ->
                rvReferralContacts.adapter = contactsAdapter
                rvReferralContacts.layoutManager = LinearLayoutManager(a)
            }
            setupContactRowListener()
            // Runs after the rows are built, so its text replaces whatever addEmptyContactRows
            // left in the error view.
            invitationEligibility.nextOpenDate?.let { showNextOpenTime(it) }
        }, {
            // On failure the empty adapter set above stays, and the banner reports the problem.
            btnSubmit.isEnabled = true
            tvNoInternet.isVisible = true
            pbReferralContacts.isVisible = false
        })
    }

    /**
     * A null description keeps whatever text the layout already has.
     */
    open fun showShortDescription() {
        val description = viewModel.getInviteFriendsDescription()
        description?.let { tvShortDescription.text = it }
    }

    /**
     * A total of 0 shows the error text and hides submit; a total of 2 appends two empty contacts
     * and shows submit. A negative total adds nothing and behaves like a non-zero total for
     * visibility.
     */
    open fun addEmptyContactRows(total: Int) {
        tvReferralContactsError.isVisible = total == 0
        btnSubmit.isVisible = total != 0
        for (i in 0 until total) {
            selectedContacts.add(ReferralContact("", "", ""))
        }
    }

    /**
     * The binding must be stored before root is read, because bindingBase reads _binding.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = ReferralBaseBinding.inflate(inflater, container, false)
        return bindingBase.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater = inflater, container = container)
    }

    /**
     * Dropping the binding releases the view tree; cleanBinding then lets a subclass release its
     * own references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        cleanBinding()
    }

    open fun cleanBinding() {

    }

    /**
     * Connectivity is checked again each time the screen returns, for example after coming back
     * from system settings.
     */
    override fun onResume() {
        super.onResume()
        observeLoading()
    }

    open fun observeLoading() {
        viewModel.checkInternet({ tvNoInternet.isVisible = false }, {
            tvNoInternet.isVisible = true
        })
    }

    /**
     * Views are bound and set up before the connectivity check touches tvNoInternet; onResume runs
     * the check again shortly after.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupViews()
        observeLoading()
    }

    /**
     * Used when the permission was refused and no rationale is to be shown; its positive button
     * leads to the app's settings page.
     */
    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.referral_invitations_contact_permission_denied_title)
            .setMessage(R.string.referral_invitations_contact_permission_denied_message)
            .setPositiveButton(
                R.string.referral_invitations_contact_permission_denied_positive_button
            ) { _, _ ->
                openAppSettings()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showPermissionDeniedError() {
        Toast.makeText(
            requireContext(),
            R.string.referral_invitations_contact_permission_denied_error,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The package URI points the system settings screen at this app's own details page.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * When the permission is already held, the callback runs at once. Otherwise the Runnable is
     * not kept, and permissionLauncher decides on its own whether to open the picker.
     */
    open fun requireContactsPermission(onSuccess: Runnable) {
        val context = requireContext()
        if (!PermissionsUtils.hasPermissions(context, Manifest.permission.READ_CONTACTS)) {
            permissionLauncher.launch(arrayOf(Manifest.permission.READ_CONTACTS))
        } else {
            onSuccess.run()
        }
    }

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires, before
     * the fragment is created.
     */
    open var contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            pickerPending = false
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // The contact URI from the picker is queried, and only its first row is read
                    // for id, name and the has-phone flag.
                    val uri: Uri? = result.data?.data
                    uri?.let {
                        val context = requireContext()
                        val contentResolver: ContentResolver = context.contentResolver
                        // Query the contact details
                        val cursor: Cursor? = contentResolver.query(it, null, null, null, null)
                        cursor?.apply {
                            if (moveToFirst()) {
                                // Get the contact ID
                                val contactId =
                                    getString(getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                                // Get the name of the contact
                                val fullName =
                                    getString(getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                                // Check whether the contact has a phone number
                                val hasPhoneNumber =
                                    getInt(getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                                // A contact without phone numbers fills no slot and shows no
                                // message.
                                if (hasPhoneNumber > 0) {
                                    // A second query collects every phone row of the chosen
                                    // contact id.
                                    val phoneCursor: Cursor? = contentResolver.query(
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        null,
                                        "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = $contactId",
                                        null,
                                        null
                                    )
                                    val phoneNumbersList: ArrayList<String> = arrayListOf()
                                    phoneCursor?.apply {
                                        while (moveToNext()) {
                                            val phoneNo = getString(
                                                getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                                            )
                                            phoneNumbersList.add(phoneNo)
                                        }
                                        showPhoneNumberChoice(
                                            requireContext(),
                                            fullName,
                                            phoneNumbersList
                                        )
                                        close()
                                    }
                                }
                            }
                            close()
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while reading the contact is printed, and the slot stays as it
                    // was.
                    println(e)
                }
            }
        }

    /**
     * An empty result map also counts as all granted, because all on an empty collection is true.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val allGranted = result.values.all { it }
            if (allGranted) {
                // Once granted, the picker opens only when the adapter reports a selected slot,
                // and history is reloaded so names can be added.
                if (contactsAdapter?.getSelectedPosition() != -1) {
                    launchContactPicker()
                }
                loadInvitations()
            } else {
                // When the rationale flag is false after a denial, the dialog offers settings;
                // otherwise a toast is shown.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_CONTACTS
                    )
                ) {
                    showPermissionDeniedDialog()
                } else {
                    showPermissionDeniedError()
                }
            }
        }

    open fun launchContactPicker() {
        if (pickerPending) return
        pickerPending = true
        val pickContactIntent =
            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        contactPickerLauncher.launch(pickContactIntent)
    }

    /**
     * Each number is shown without the country code: with prefix "44", "447700900123" shows as
     * "7700900123". Numbers without the prefix are shown unchanged.
     */
    open fun showIneligibleInvites(ineligibleInvites: List<String>) {
        val msisdnPrefix = viewModel.getCountryCode()
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.referral_invitations_already_registered_title)
        val message = StringBuilder()
        val s = resources.getString(R.string.referral_invitations_ineligible_invites_message)
        message.append("$s\n \n")
        ineligibleInvites.forEach {
            message.append(it.removePrefix(msisdnPrefix) + " \n")
        }
        builder.setMessage(message)
        builder.setPositiveButton(R.string.close_text) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * A single number is taken without a dialog. Otherwise a single-choice list with nothing
     * preselected opens, and a tap adds that number and closes it. Cancelling adds nothing.
     */
    open fun showPhoneNumberChoice(
        context: Context,
        fullName: String, phoneNumbers: List<CharSequence>
    ) {
        if (phoneNumbers.size == 1) {
            addSelectedContact(fullName, phoneNumbers[0].toString())
            return
        }
        var selectedPhoneNumber: String? = null
        val phoneNumbersArray = phoneNumbers.toTypedArray()
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.referral_invitations_multiple_phone_numbers_title)
        builder.setSingleChoiceItems(phoneNumbersArray, -1) { dialog, item ->
            selectedPhoneNumber = phoneNumbersArray[item].toString()
            selectedPhoneNumber?.let {
                addSelectedContact(fullName, it)
                dialog.dismiss()
            }
        }
        builder.setOnCancelListener { dialog ->
            dialog.dismiss()
            selectedPhoneNumber = null
        }
        builder.show()
    }

    /**
     * The slot check compares raw strings, so it only matches identically formatted numbers. The
     * history check compares normalized numbers: with prefix "44", a picked "+44 7700 900123"
     * matches a receiver "447700900123".
     */
    open fun addSelectedContact(
        fullName: String,
        phoneNumber: String
    ) {
        val alreadySelected = selectedContacts.any { contact ->
            contact.msisdn == phoneNumber
        }
        if (alreadySelected) {
            Toast.makeText(
                context,
                R.string.referral_invitations_already_selected_contact,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val alreadyInvited = invitations.any { invitation ->
            invitation.receiver == normalizeMsisdn(phoneNumber)
        }
        if (alreadyInvited) {
            Toast.makeText(
                context,
                R.string.referral_invitations_already_invited_contact,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // The number is stored as picked and only normalized at submit; with no adapter, nothing
        // is written.
        val selectedPosition = contactsAdapter?.getSelectedPosition()
        val initials = viewModel.buildInitials(fullName, phoneNumber)
        val selectedContact = ReferralContact(msisdn = phoneNumber, fullName, initials)
        selectedPosition?.let {
            selectedContacts[it] = selectedContact
            contactsAdapter?.apply { notifyItemChanged(it) }
        }
    }

    // Keeps only digits, drops a leading "00" and makes sure the country code is in front
    open fun normalizeMsisdn(msisdn: String): String {
        val prefix = viewModel.getCountryCode()
        var regex = """[^\d]""".toRegex()
        // Example with prefix "44": "0044 7700-900123" becomes "00447700900123", then
        // "447700900123", which already starts with the prefix and is returned. "7700 900123"
        // becomes "447700900123" through the prefix branch.
        val digits = msisdn.replace(regex, "").removePrefix("00")
        if (!digits.startsWith(prefix)) {
            return prefix + digits
        }
        return digits
    }

    /**
     * Works on a copy and scans every phone row on the device, normalizing both sides per row and
     * invitation. The first invitation whose normalized receiver occurs inside a row's normalized
     * number is replaced by "name: number", keeping verified; a later row can overwrite that.
     */
    open fun withContactNames(
        context: Context,
        invitations: List<ReferralInvitation>
    ): ArrayList<ReferralInvitation> {
        val invitationsWithNames = ArrayList(invitations)
        if (invitations.isEmpty()) {
            return invitationsWithNames
        }
        try {
            val resolver = context.contentResolver

            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            )
            val cursor = resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                null
            ) ?: return invitationsWithNames

            cursor.use {
                while (it.moveToNext()) {
                    val displayName =
                        it.getString(it.getColumnIndexOrThrow(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    val contactMsisdn =
                        it.getString(it.getColumnIndexOrThrow(
                            ContactsContract.CommonDataKinds.Phone.NUMBER))

                    for (invite in invitations) {
                        val hasMsisdn = normalizeMsisdn(contactMsisdn).contains(normalizeMsisdn(invite.receiver.toString()))
                        if (hasMsisdn) {
                            // indexOf finds the first equal entry, so among equal invitations only
                            // the first gets a name.
                            invitationsWithNames[
                                invitations.indexOf(invite)
                            ] = ReferralInvitation(
                                "$displayName: $contactMsisdn", invite.verified
                            )
                            break
                        }
                    }
                }
            }
            cursor.close()
        } catch (e: Exception) {
            // Contacts could not be read; the invitations are returned without names
        }
        return invitationsWithNames
    }

    /**
     * Each unit is truncated, and the largest non-zero one is shown: 26 hours ahead gives 1 day,
     * 90 minutes gives 1 hour, and 30 seconds gives 0 minutes. A date already past matches no
     * branch, so the view becomes visible with its earlier text.
     */
    open fun showNextOpenTime(openDate: Date) {
        val openInMillis = openDate.time - System.currentTimeMillis()
        val openInDays = TimeUnit.MILLISECONDS.toDays(openInMillis)
        val openInHours = TimeUnit.MILLISECONDS.toHours(openInMillis)
        val openInMinutes = TimeUnit.MILLISECONDS.toMinutes(openInMillis)
        tvReferralContactsError.isVisible = true
        when {
            openInDays > 0 -> {
                val suffix = openInDays.toInt()
                tvReferralContactsError.text = resources.getQuantityString(
                    R.plurals.referral_invitations_next_open_days,
                    suffix,
                    suffix
                )
            }
            openInHours > 0 -> {
                val suffix = openInHours.toInt()
                tvReferralContactsError.text = resources.getQuantityString(
                    R.plurals.referral_invitations_next_open_hours,
                    suffix,
                    suffix
                )
            }
            openInMinutes >= 0 -> {
                val suffix = openInMinutes.toInt()
                tvReferralContactsError.text = resources.getQuantityString(
                    R.plurals.referral_invitations_next_open_minutes,
                    suffix,
                    suffix
                )
            }
        }
    }

}
