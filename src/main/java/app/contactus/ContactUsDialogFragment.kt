/*
 * Builds a contact dialog. onCreateView inflates the layout, checks that each required child is
 * present, and packs the found views into a ByNumberBinding held in binding. After that it gives
 * the dialog window a transparent background and an entry animation. It then fills the title from
 * ContactUs_Msg_Type and the subject field from subject, and wires the send and close buttons.
 * ContactUs_Msg_Type and subject are read inside onCreateView, so they must be set before the view
 * is created.
 */
package app.contactus

import common.AppHelper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import app.data.catalog.FeedbackType
import com.bumptech.glide.c_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import databinding.ContactUsBinding as ByNumberBinding

class ContactUsDialogFragment : DialogFragment() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Read in onCreateView for the title text and its start icon. If it was never assigned, the
     * access throws inside the try and the error is only logged, leaving the title unset.
     */
    lateinit var ContactUs_Msg_Type: FeedbackType

    /**
     * An empty value means no subject. Any other value is written into the subject field after a
     * fixed prefix.
     */
    var subject: String = ""

    /**
     * Stays null until onCreateView has found every required child. The code after the assignment
     * dereferences it with !!.
     */
    var binding: ByNumberBinding? = null

    /**
     * Does nothing when the dialog or its window is null. The loaded animation is started on the
     * first child of the decor view, not on the decor view itself.
     */
    private fun setupDialogWindow() {
        dialog?.also { dialog ->
            dialog.window?.also { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.requestFeature(Window.FEATURE_NO_TITLE)
                window.decorView.run {
                    (this as ViewGroup).getChildAt(0).startAnimation(
                        AnimationUtils.loadAnimation(context, 2130772024)
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558463, container, false)
        // Every required child is looked up in turn; the first one missing is reported after the loop
        var id = 2131361818
        // The do-while(false) runs once and works as a breakable block. Any lookup that yields
        // null breaks out with id still holding the ID being checked, and the throw below turns
        // that ID into a resource name.
        bind@ do {
            val firstEditText = c_2.i(view, id) as EditText? ?: break@bind
            id = 2131361820
            val firstLayout = c_2.i(view, id) as LinearLayout? ?: break@bind
            id = 2131361829
            val closeButton = c_2.i(view, id) as ImageButton? ?: break@bind
            // The inflated root becomes the binding's root and must be a LinearLayout. Any other
            // type throws ClassCastException here instead of the missing-view error.
            val rootLayout = view as LinearLayout
            id = 2131361877
            // Some children are only checked for presence and are not passed to the binding.
            if (c_2.i(view, id) as LinearLayout? == null) break@bind
            id = 2131361931
            if (c_2.i(view, id) as LinearLayout? == null) break@bind
            id = 2131361937
            val firstCard = c_2.i(view, id) as CardView? ?: break@bind
            id = 2131361938
            val firstCardLayout = c_2.i(view, id) as LinearLayout? ?: break@bind
            id = 2131361939
            val firstCardTitle = c_2.i(view, id) as TextView? ?: break@bind
            id = 2131361946
            val secondEditText = c_2.i(view, id) as EditText? ?: break@bind
            id = 2131361986
            val sendButton = c_2.i(view, id) as MaterialButton? ?: break@bind
            id = 2131361990
            val thirdEditText = c_2.i(view, id) as EditText? ?: break@bind
            id = 2131361991
            val secondCard = c_2.i(view, id) as CardView? ?: break@bind
            id = 2131361992
            val secondCardLayout = c_2.i(view, id) as LinearLayout? ?: break@bind
            id = 2131361993
            val secondCardTitle = c_2.i(view, id) as TextView? ?: break@bind
            id = 2131361994
            val fourthEditText = c_2.i(view, id) as EditText? ?: break@bind
            id = 2131362008
            val fifthEditText = c_2.i(view, id) as EditText? ?: break@bind
            id = 2131362009
            val bottomText = c_2.i(view, id) as TextView? ?: break@bind
            id = 2131362038
            if (c_2.i(view, id) as TextInputLayout? == null) break@bind
            id = 2131362214
            if (c_2.i(view, id) as TextInputLayout? == null) break@bind

            binding = ByNumberBinding(
                rootLayout, firstEditText, firstLayout, closeButton,
                firstCard, firstCardLayout, firstCardTitle, secondEditText, sendButton,
                thirdEditText, secondCard, secondCardLayout, secondCardTitle, fourthEditText,
                fifthEditText, bottomText
            )
            // Each setup block has its own try. A failure in title or subject setup is logged, and
            // the buttons are still wired afterwards.
            try {
                setupDialogWindow()
                binding!!.tvTitle.setText(ContactUs_Msg_Type.label)
                binding!!.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(ContactUs_Msg_Type.iconRes, 0, 0, 0)
                // Example: subject "Order" puts the prefix followed by "Order" in the field, while
                // an empty subject leaves the field as inflated.
                if (subject != "") {
                    binding!!.etSubject.setText(" بخصوص : " + subject)
                }
            } catch (e: Exception) {
                AppHelper.logException(e)
            }
            try {
                // Focus moves to the message field only when it is empty or holds only whitespace.
                if (binding!!.etMessage.text.isNullOrBlank()) {
                    binding!!.etMessage.requestFocus()
                }
                binding!!.btnSend.setOnClickListener(ContactUsClickListener(this, 0))
                binding!!.btnClose.setOnClickListener {
                    dismiss()
                }
            } catch (e: Exception) {
                AppHelper.logException(e)
            }
            return rootLayout
        } while (false)
        // Reached only through a break, so id names the first required child that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
