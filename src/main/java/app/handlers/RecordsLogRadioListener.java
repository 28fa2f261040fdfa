/*
 * Reacts to a change in the records filter radio group. When some button is checked, every other
 * RadioButton child is unchecked, and the activity then reloads its list through LoadData.
 */
package app.handlers;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talnodex.yemenphonebook.activity.MyRecordsLogActivity;

import databinding.ActivityMyRecordsLogBinding;

public final class RecordsLogRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final MyRecordsLogActivity owner;

    public RecordsLogRadioListener(MyRecordsLogActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedRadioId) {
        MyRecordsLogActivity owner = this.owner;
        ActivityMyRecordsLogBinding binding = owner.binding;
        // The group reports -1 when no button is checked, for example after it is cleared. In that
        // case nothing is unchecked or reloaded.
        if (binding.recordsFilter.getCheckedRadioButtonId() != -1) {
            RadioButton checkedButton = (RadioButton) owner.findViewById(checkedRadioId);
            ActivityMyRecordsLogBinding countBinding = owner.binding;
            int childCount = countBinding.recordsFilter.getChildCount();
            // Keeps only the newly checked button selected.
            for (int index = 0; index < childCount; index++) {
                ActivityMyRecordsLogBinding childBinding = owner.binding;
                View child = childBinding.recordsFilter.getChildAt(index);
                // Children that are not RadioButtons are skipped, so the group can hold other
                // views.
                if (child instanceof RadioButton) {
                    RadioButton radioButton = (RadioButton) child;
                    // The button that was just checked keeps its state.
                    if (radioButton.getId() != checkedRadioId) {
                        radioButton.setChecked(false);
                    }
                }
            }
            // The reload runs once, after all the other buttons are unchecked.
            owner.LoadData();
        }
    }
}
