/*
 * Hosts the discount-entry screen. It reads coupon types, a day count and a flow type from its
 * launch intent, builds an AppComponent from them and the application's parent component, and
 * shows EnterDiscountFragment in its layout. The companion's createIntent writes the same extras
 * that onCreate reads, which keeps both sides in step. Because the first fragment goes on the back
 * stack, back presses pop it and then close the activity.
 */
package com.welvolin.discount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import com.welvolin.discount.enterdiscount.views.EnterDiscountFragment
import com.welvolin.uikit.main.HcToolbar
import com.lanletor.hyrecarandroid.R
import app.ui.databinding.AbstractMainBinding
import app.injection2.AppComponent
import di.DiscountParentProvider
import app.injection3.AppGraph as ScreenComponent
import injection.ScreenComponentProvider
import mo.CouponType
import mo.DiscountSource as RentalFlowType
import app.items2.IndexedValueImpl
import app.items2.ItemList
import app.toolbar.views.HcToolbarHolder

class DiscountActivity : AppCompatActivity(), HcToolbarHolder, ScreenComponentProvider {

    lateinit var binding: AbstractMainBinding
        private set

    private lateinit var component: AppComponent

    override fun getComponent(): ScreenComponent = component
    override fun getHcToolbar(): HcToolbar = binding.mainToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each stored name goes back through CouponType.valueOf, which throws for a name the enum
        // lacks; a missing extra yields just UNKNOWN.
        val discountTypes = intent
            .getStringArrayListExtra(COUPON_TYPES_ARG)
            ?.map { CouponType.valueOf(it) }
            ?: listOf(CouponType.UNKNOWN)

        val numberOfDays = intent.getIntExtra(NUMBER_OF_DAYS_ARG, 0)
        // The flow type extra must be present, as createIntent always puts it; a missing one fails
        // this non-null cast.
        val flowType = intent.getSerializableExtra(FLOW_TYPE_ARG) as RentalFlowType

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_discount
        )

        // The application class must implement DiscountParentProvider and return a non-null
        // component here.
        val parentComponent = (application as DiscountParentProvider).getComponent()
        component = AppComponent(
            parentComponent!!,
            this,
            this,
            ItemList(discountTypes),
            IndexedValueImpl(
                numberOfDays,
                flowType
            )
        )

        binding.mainToolbar.backButton.setOnClickListener {
            finish()
        }

        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // itself.
        if (savedInstanceState == null) with(supportFragmentManager) {
            val fragmentTransaction = this.beginTransaction()


            val tag = EnterDiscountFragment::class.simpleName
            // Reuses a fragment the manager already holds under this tag, so no second copy is
            // created.
            val fragment = this.findFragmentByTag(tag) ?: EnterDiscountFragment()
            fragmentTransaction.replace(R.id.hostFragment, fragment, tag)

            // With the first fragment on the back stack, one back press empties it, which
            // onBackPressed below turns into finishing the activity.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        if(supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    companion object {
        private const val COUPON_TYPES_ARG = "COUPON_TYPES"

        private const val NUMBER_OF_DAYS_ARG = "NUMBER_OF_DAYS"
        private const val FLOW_TYPE_ARG = "FLOW_TYPE"

        fun createIntent(
            context: Context,
            couponTypes: List<CouponType>,
            numberOfDays: Int,
            rentalFlowType: RentalFlowType
        ): Intent = Intent(context, DiscountActivity::class.java).apply {

            // Enum values travel as their names in an ArrayList of strings, which onCreate maps
            // back with valueOf.
            putExtra(
                COUPON_TYPES_ARG,
                ArrayList(
                    couponTypes.map { it.name }
                )
            )
            putExtra(NUMBER_OF_DAYS_ARG, numberOfDays)
            putExtra(FLOW_TYPE_ARG, rentalFlowType)
        }
    }
}
