/*
 * Shows one contact's details in a dialog, built from the values passed to the constructor.
 * onCreateView inflates the layout, wraps the found child views in a FragmentContactInfoBinding,
 * styles the dialog window, then fills in the title, subscription status, country picker, number,
 * name and a validation icon. Each action button gets a ContactActionListener holding this
 * fragment and its own integer code. The public fields are what such listeners can read back.
 * setStatusIcon needs the binding, so it works only after onCreateView has run, and currentRequest
 * needs an attached activity.
 */
package com.talnodex.yemenphonebook.ui.contactInfo

import common.AppHelper

import app.validation.NumberValidationResult

import model.RequestType as ContactItem

import databinding.FragmentContactInfoBinding

import app.ui.contact.ContactRequestFragment

import app.ui.contact.ContactActionListener
import app.ui.contact.ContactInfoViewModel

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.c_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.hbb20.CountryCodePicker
import com.talnodex.yemenphonebook.R
import com.talnodex.yemenphonebook.activity.MainActivity

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * contactType picks what the title shows: 0 appends Number, any other value appends Name.
 */
class ContactInfoFragment(private val ContactID: String, private val keyNumber:String, private val Number:String, private val NumberWithKey:String, private val Name:String, private val contactType:Int, flag: Boolean) : DialogFragment() {
    /**
     * Public so listeners holding this fragment can reach the views; it stays null until
     * onCreateView assigns it.
     */
    @JvmField var _binding: FragmentContactInfoBinding? = null
        /**
         * Throws if read before onCreateView() has set _binding.
         */
        private val binding get() = _binding!!
    @JvmField var mainActivity: MainActivity? = null
    /**
     * Read-only public copies of constructor values, plus rootView, which onCreateView sets to the
     * inflated root.
     */
    @JvmField val contactName = Name; @JvmField val numberWithKey = NumberWithKey; @JvmField val contactId = ContactID; @JvmField var rootView: View? = null
    companion object{
        const val DEFAULT_FLAG = 0
    }

    /**
     * Places iconRes at the end side of the company field. A color of 0 leaves the text color
     * unchanged, so setStatusIcon(icon, 0) swaps only the icon.
     */
    fun setStatusIcon(iconRes: Int, color: Int) {
        binding.CompanyInfoEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconRes, 0)
        if(color!=0){
            binding.CompanyInfoEditText.setTextColor(ContextCompat.getColor(requireContext(), color))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val viewModel = ViewModelProvider(this).get(ContactInfoViewModel::class.java)
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    fun currentRequest(): FragmentActivity = requireActivity()

    /**
     * Opens a ContactRequestFragment on the given activity's fragment manager, passing the chosen
     * contact item with this dialog's constructor values. contactType is passed as a string, so 0
     * becomes "0".
     */
    fun showContactRequest(activity: FragmentActivity, contact: ContactItem) {
        try {
            val fragmentManager = activity.supportFragmentManager
            val fragment = ContactRequestFragment(
                contact, ContactID, keyNumber, Number, Name, contactType.toString()
            )
            fragment.show(fragmentManager, "Contact_Request_Fragment")
        } catch (e: PackageManager.NameNotFoundException) {
            AppHelper.showMessage(e.message.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the returned view becomes the dialog's content.
        val view = inflater.inflate(R.layout.fragment_contact_info, container, false)

        // Finds a required child view, failing with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T {
            val found: View? = c_2.i(view, id)
            @Suppress("UNCHECKED_CAST")
            return found as T? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }

        // Every view is looked up through requireChild, so a missing view fails here with its
        // resource name rather than later on use.
        _binding = FragmentContactInfoBinding(
            view as ScrollView,
            requireChild<LinearLayout>(2131361819),
            requireChild<TextInputEditText>(2131361830),
            requireChild<LinearLayout>(2131361845),
            requireChild<LinearLayout>(2131361848),
            requireChild<TextView>(2131361854),
            requireChild<TextView>(2131361888),
            requireChild<ImageButton>(2131362108),
            requireChild<ImageView>(2131362133),
            requireChild<ImageButton>(2131362139),
            requireChild<ImageButton>(2131362172),
            requireChild<ImageButton>(2131362191),
            requireChild<ImageButton>(2131362204),
            requireChild<ImageButton>(2131362203),
            requireChild<ImageButton>(2131362205),
            requireChild<CountryCodePicker>(2131362207),
            requireChild<MaterialButton>(2131362223),
            requireChild<TextView>(2131362231),
            requireChild<TextView>(2131362233),
            requireChild<TextView>(2131362234),
            requireChild<LinearLayout>(2131362318),
            requireChild<LinearLayout>(2131362350),
            requireChild<LinearLayout>(2131362351),
            requireChild<LinearLayout>(2131362363),
            requireChild<CoordinatorLayout>(2131362497),
            requireChild<LinearLayout>(2131362499),
            requireChild<ImageButton>(2131362562),
            requireChild<ImageButton>(2131362563),
            requireChild<ImageButton>(2131362688),
            requireChild<TextView>(2131362693)
        )
        // Kept in rootView so code outside onCreateView can reach the root.
        val root: View = binding.root.also { rootView = it }


        // Window styling runs only when both the dialog and its window exist; requestFeature must come
        // before the window's content is set.
        if (dialog != null && dialog!!.window != null) {
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            (dialog!!.window?.decorView as ViewGroup).getChildAt(0)
                .startAnimation(AnimationUtils.loadAnimation(activity, R.anim.modal_fade_in))
        }
        // A nullable cast: it yields null when there is no activity and throws ClassCastException
        // when the host is not a MainActivity.
        mainActivity = activity as MainActivity?
        val countryCodePicker = binding.costemEditKeyNumber
        val detailNumber = binding.detailNumber
        val detailName = binding.detailName
        val detailCountry = binding.detailCountry
        val companyInfo = binding.CompanyInfoEditText

        binding.closeButton.setOnClickListener(
            ContactActionListener(
                this,
                0
            )
        )
        // Appends to the layout's existing title text. For example, a title "Contact" with Number
        // "777" and contactType 0 becomes "Contact : 777".
        binding.contactTitle.text = if(contactType==0)binding.contactTitle.text.toString() + " : " + Number else  binding.contactTitle.text.toString() + " : " + Name
        // The red and green colors are set through Resources.getColor, so they follow the status
        // text chosen on each branch.
        if(AppHelper.isSubscribed(Number)) {
            binding.statusText.text = resources.getString(R.string.subscribed)
            binding.statusText.setTextColor(requireContext().resources.getColor(R.color.red))
        }
        else {
            binding.statusText.text = resources.getString(R.string.unsubscribed)
            binding.statusText.setTextColor(requireContext().resources.getColor(R.color.green))
        }

        // The close button uses 0 and the other buttons use 1 to 10, so every button's code is
        // distinct.
        binding.copyButton.setOnClickListener(ContactActionListener(this, 5))
        binding.saveButton.setOnClickListener(ContactActionListener(this, 3))
        binding.reportButton.setOnClickListener(ContactActionListener(this, 7))
        binding.deleteButton.setOnClickListener(ContactActionListener(this, 6))
        binding.shareNameButton.setOnClickListener(ContactActionListener(this, 9))
        binding.callButton.setOnClickListener(ContactActionListener(this, 2))
        binding.messageButton.setOnClickListener(ContactActionListener(this, 8))
        binding.whatsappButton.setOnClickListener(ContactActionListener(this, 4))
        binding.shareNumberButton.setOnClickListener(ContactActionListener(this, 10))
        binding.menuButton.setOnClickListener(ContactActionListener(this, 1))

        // An empty keyNumber leaves the picker's default; any other value must parse as an Int.
        if(keyNumber!="")countryCodePicker.setCountryForPhoneCode(keyNumber.toInt())

        // With an empty NumberWithKey, the number field keeps its layout text and no status icon
        // is set.
        if(NumberWithKey!="") {
            detailNumber.text = NumberWithKey
            try {
                // An empty Number gets the error icon in crimson without being validated.
                if(Number=="") setStatusIcon(R.drawable.ic_baseline_error_24, R.color.crimson)
                else{

                    val result = NumberValidationResult()
                    // The code string is fixed here and does not come from keyNumber.
                    result.validate("967", Number)
                    // A valid result supplies both the icon and the color. If its colorRes is 0,
                    // only the icon changes.
                    if(result.isValid){
                        var i = result.iconRes
                        var c = result.colorRes

                        companyInfo.setText(result.company.toString())
                        setStatusIcon(i, c)
                    } else {
                        // Invalid numbers get the close icon, and the company field is left
                        // unfilled.
                        setStatusIcon(R.drawable.ic_baseline_close_24, R.color.black)
                    }
                }

            } catch (e: java.lang.Exception){

            }
        }

        // The name and cleared country are set on every path, whether or not a number was given.
        detailName.text = Name
        detailCountry.text = ""
        return root
    }

}
