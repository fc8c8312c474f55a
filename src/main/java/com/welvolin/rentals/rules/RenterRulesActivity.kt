/*
 * Shows a rules screen from a view model's screen data. onCreate binds the layout, builds an
 * AppProviders component from the application's dependencies, and takes the view model from it. It
 * then sets the title and footer text, points the footer button at back navigation, and loads the
 * screen's items into the list adapter once. viewModel is lateinit, so it must be assigned before
 * getViewModel is first called.
 */
package com.welvolin.rentals.rules

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RentalRulesBaseBinding
import com.lanletor.hyrecarandroid.R
import app.di7.AppProviders
import di.RenterRulesParentProvider
import rentals.rules.RenterRulesViewModel
import rentals.rules.RuleItemAdapter
import rentals.rules.RulesScrollListener

class RenterRulesActivity : AppCompatActivity() {

    private lateinit var binding: RentalRulesBaseBinding
    private var component: AppProviders? = null
    private lateinit var viewModel: RenterRulesViewModel
    lateinit var rulesAdapter: RuleItemAdapter

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_renter_rules)
        binding.lifecycleOwner = this

        // component is null on every new instance, so this block runs on each onCreate and assigns
        // viewModel before the getViewModel calls below.
        if (component == null) {
            // Throws ClassCastException if the application does not implement
            // RenterRulesParentProvider.
            val applicationDependencies = (application as RenterRulesParentProvider).appDependencies
            this.component = AppProviders(applicationDependencies)
            this.viewModel = component!!.useCaseProvider.get()
        }

        binding.viewModel = getViewModel()

        rulesAdapter = RuleItemAdapter()

        // When screen is null, both labels are set to null text.
        binding.titleView.text = getViewModel().screen?.titleText
        binding.footerButton.text = getViewModel().screen?.footerButtonTitle
        binding.footerButton.setOnClickListener {
            onBackPressed()
        }

        binding.rulesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rulesAdapter
            addOnScrollListener(RulesScrollListener(this@RenterRulesActivity))
        }

        // A null screen gives an empty list, so the adapter is still notified and shows nothing.
        val items = getViewModel().screen?.items ?: emptyList()
        rulesAdapter.items.clear()
        rulesAdapter.items.addAll(items)
        rulesAdapter.notifyDataSetChanged()
    }

    fun getViewModel(): RenterRulesViewModel {
        return viewModel
    }

    companion object
}
