package com.talnodex.yemenphonebook.activity;

import android.os.Bundle;

import com.talnodex.yemenphonebook.R;

import app.handlers.PrivacyPolicyClickListener;
import base.BaseActivity;

/**
 * Shows the privacy policy on the first start. Accepting it is remembered and leads to the main
 * screen; declining closes the app.
 */
public final class PrivacyPolicyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.policy_accept).setOnClickListener(new PrivacyPolicyClickListener(this, 0));
        findViewById(R.id.policy_decline).setOnClickListener(new PrivacyPolicyClickListener(this, 1));
    }
}
