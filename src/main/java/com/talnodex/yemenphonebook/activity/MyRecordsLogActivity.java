/*
 * Builds the log screen by hand, binds the toolbar as action bar with an up arrow, connects the
 * radio group's changes to a listener, and loads once. LoadData runs one query over
 * Search_Records_Tbl, turns each row into a ContactInfo and hands the full list to the adapter.
 */
package com.talnodex.yemenphonebook.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.yemenphonebook.R;

import java.util.ArrayList;

import app.contacts.ContactAdapter;
import app.handlers.RecordsLogRadioListener;
import app.settings.ContactInfo;
import base.BaseActivity;
import database.AppDatabase;
import databinding.ActivityMyRecordsLogBinding;

/**
 * The search log: the searches AppHelper.saveSearchHistory stored, newest first, filtered by the
 * radio group (all, by number, by name). A row's button repeats its search on the main screen.
 */
public final class MyRecordsLogActivity extends BaseActivity {
    public ActivityMyRecordsLogBinding binding;
    public final ContactAdapter adapter = new ContactAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_my_records_log, null, false);
        binding = new ActivityMyRecordsLogBinding((LinearLayout) root, root.findViewById(R.id.records_filter),
                root.findViewById(R.id.records_list), root.findViewById(R.id.records_toolbar));
        setContentView(root);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.nav_records_log_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Set before the adapter is attached, so rows bound on the first layout already have a
        // context.
        adapter.context = this;
        RecyclerView list = binding.recordsList;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        binding.recordsFilter.setOnCheckedChangeListener(new RecordsLogRadioListener(this));
        LoadData();
    }

    /** Reloads the log rows of the type the checked radio button selects. */
    public void LoadData() {
        // Any other id, including -1 when nothing is checked, adds no WHERE clause, so every
        // record is listed.
        int checked = binding.recordsFilter.getCheckedRadioButtonId();
        String sql = "SELECT Search_Type, Contact_KeyNumber, Search_Text, Create_Date FROM Search_Records_Tbl";
        String[] args = null;
        if (checked == R.id.records_numbers || checked == R.id.records_names) {
            sql += " WHERE Search_Type = ?";
            // Numbers map to type "1" and names to "2", bound as an argument rather than pasted
            // into the SQL.
            args = new String[] {checked == R.id.records_numbers ? "1" : "2"};
        }
        ArrayList<ContactInfo> rows = new ArrayList<>();
        // ID DESC lists the newest insert first; args stays null when unfiltered, which rawQuery
        // accepts.
        Cursor cursor = AppDatabase.getDbHelper().getReadableDatabase().rawQuery(sql + " ORDER BY ID DESC", args);
        while (cursor.moveToNext()) {
            ContactInfo row = new ContactInfo();
            // Columns land in fields by position, not by meaning: the search type goes to
            // displayName, the search text to countryCode and the date to notes.
            row.displayName = cursor.getString(0);
            row.phoneNumber = cursor.getString(1);
            row.countryCode = cursor.getString(2);
            row.notes = cursor.getString(3);
            rows.add(row);
        }
        cursor.close();
        adapter.allItems = rows;
        // A copy, so changing the filtered list leaves allItems intact.
        adapter.filteredItems = new ArrayList<>(rows);
        adapter.notifyDataSetChanged();
    }
}
