package com.pelsarix.rallatro.utils.ui.base_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.pelsarix.rallatro.utils.ui.viewmodels.UserRegistrationViewModel2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.binding.InterestRowBinding
import ui.binding.InterestsBinding

/**
 * Interests step of the sign-up: a checkable list of interests, sent with the user to finish the
 * profile part of the registration. Subclasses supply the navigation through the open hooks.
 */
@AndroidEntryPoint
open class InterestsFragment2 : InterestsFragmentHiltBase() {

    // UI Elements
    open lateinit var interestsListView: ListView
    open lateinit var btnSubmit: Button
    open lateinit var progressBar: ProgressBar
    open lateinit var tvNoInternet: TextView

    @Inject
    lateinit var viewModel: UserRegistrationViewModel2

    private var _bindingBase: InterestsBinding? = null

    /**
     * Throws between onDestroyView and the next inflateBinding.
     */
    val bindingBase: InterestsBinding
        get() = _bindingBase!!

    // Parallel arrays: item i of interests is the label of item i of interestsValues
    private var interests: Array<String> = arrayOf()
    private var interestsValues: Array<String> = arrayOf()

    // Values of the checked interests
    private val selectedInterests = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    /**
     * initViews must run before setupViews and customiseViews, which use the views it assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupViews()
        customiseViews()
        loadInterests()
    }

    /**
     * The binding is cleared before cleanBinding, so an override must not touch bindingBase.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _bindingBase = null
        cleanBinding()
    }

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        _bindingBase = InterestsBinding.inflate(inflater, container, false)
        return bindingBase.root
    }

    open fun cleanBinding() {
    }

    open fun initViews() {
        interestsListView = bindingBase.interestsListView
        btnSubmit = bindingBase.btnSubmit
        progressBar = bindingBase.progressBar
        tvNoInternet = bindingBase.tvNoInternet
    }

    open fun setupViews() {
        interestsListView.adapter = InterestsAdapter()
        btnSubmit.setOnClickListener { submitInterests() }
    }

    open fun customiseViews() {
    }

    /**
     * Called when the registration is complete: the next step is the end of the intro.
     */
    open fun moveToNextFragment() {
    }

    /**
     * Called when the stored profile turned out incomplete, so the profile has to be filled in
     * again before the interests.
     */
    open fun onSubmitComplete() {
    }

    /**
     * Called when the interests are saved but the registration still waits for its call-mode
     * settings.
     */
    open fun onSubmitError() {
    }

    /**
     * Backend interests when the configuration asks for them, the built-in list otherwise. The
     * list and the submit button stay hidden until it is loaded; with no internet only the
     * no-internet text shows.
     */
    private fun loadInterests() {
        interestsListView.visibility = View.GONE
        btnSubmit.visibility = View.GONE
        tvNoInternet.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        viewModel.checkInternet({ fetchInterests() }, { showNoInternet() })
    }

    private fun fetchInterests() {
        if (!isAdded) return
        val loadBackendInterests =
            viewModel.getRallaTroConfiguration()?.backendCitiesAndInterestsEnabled ?: false
        if (loadBackendInterests) {
            viewModel.fetchInterests(
                onSuccess = { translations ->
                    // An item is used only when it has both a label and a value, so the two
                    // arrays stay parallel.
                    val items = translations.filter { it.translation != null && it.value != null }
                    showInterests(
                        items.map { it.translation!! }.toTypedArray(),
                        items.map { it.value!! }.toTypedArray()
                    )
                },
                onError = { showNoInternet() }
            )
        } else {
            showInterests(
                resources.getStringArray(R.array.interests_array),
                resources.getStringArray(R.array.interests_array_values)
            )
        }
    }

    private fun showInterests(labels: Array<String>, values: Array<String>) {
        if (!isAdded || _bindingBase == null) return
        interests = labels
        interestsValues = values
        // Interests the stored user already has stay checked
        selectedInterests.clear()
        viewModel.getUser()?.userInterests?.filter { values.contains(it) }?.let { selectedInterests.addAll(it) }
        (interestsListView.adapter as BaseAdapter).notifyDataSetChanged()
        progressBar.visibility = View.GONE
        interestsListView.visibility = View.VISIBLE
        btnSubmit.visibility = View.VISIBLE
    }

    private fun showNoInternet() {
        if (_bindingBase == null) return
        progressBar.visibility = View.GONE
        interestsListView.visibility = View.GONE
        btnSubmit.visibility = View.GONE
        tvNoInternet.visibility = View.VISIBLE
    }

    private fun onInterestClicked(position: Int) {
        val value = interestsValues[position]
        if (!selectedInterests.remove(value)) {
            selectedInterests.add(value)
        }
        (interestsListView.adapter as BaseAdapter).notifyDataSetChanged()
    }

    /**
     * A profile that is not complete (isUserAuthorized is false) goes back to the profile step.
     * Otherwise the user is sent with the checked interests; the view model stores the new
     * registration status and calls moveToNextFragment or, when the call-mode settings are still
     * to come, onSubmitError.
     */
    private fun submitInterests() {
        val user = viewModel.getUser()
        if (user == null || !viewModel.isUserAuthorized()) {
            activity?.let {
                Toast.makeText(it.applicationContext, getString(R.string.registration_problem), Toast.LENGTH_LONG).show()
            }
            onSubmitComplete()
            return
        }
        user.userInterests = ArrayList(selectedInterests)
        progressBar.visibility = View.VISIBLE
        btnSubmit.visibility = View.INVISIBLE
        viewModel.registerUser(
            user,
            RallaTroUtils.getAndroidId(context),
            onSuccess = {
                if (_bindingBase != null) {
                    progressBar.visibility = View.GONE
                    btnSubmit.visibility = View.VISIBLE
                }
            },
            onError = { networkError -> showNetworkError(networkError) },
            moveToNextFragment = { moveToNextFragment() },
            moveToSettingsFragment = { onSubmitError() }
        )
    }

    private fun showNetworkError(networkError: NetworkError) {
        activity?.let {
            val message = when (networkError.errorCode) {
                NetworkCodes.NETWORK_ERROR.code -> getString(R.string.err_msg_no_network)
                else -> networkError.errorMessage ?: getString(R.string.err_server_error)
            }
            Toast.makeText(it.applicationContext, message, Toast.LENGTH_LONG).show()
        }
        if (_bindingBase != null) {
            progressBar.visibility = View.GONE
            btnSubmit.visibility = View.VISIBLE
        }
    }

    /**
     * One interest_row_base row per interest; a tap anywhere on the row toggles it.
     */
    private inner class InterestsAdapter : BaseAdapter() {
        override fun getCount(): Int = interests.size

        override fun getItem(position: Int): Any = interests[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = convertView?.let { InterestRowBinding.bind(it) }
                ?: InterestRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            row.rowTextView.text = interests[position]
            row.checkBox.isChecked = selectedInterests.contains(interestsValues[position])
            row.checkBox.setOnClickListener { onInterestClicked(position) }
            row.root.setOnClickListener { onInterestClicked(position) }
            return row.root
        }
    }
}
