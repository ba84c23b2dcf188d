/*
 * Hosts NewPublicFragment, created with type 3 and an empty category and keyword, in the
 * new_public_fl container. start launches it from any Context.
 */
package com.braveren.papaedu.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.FloatViewBaseActivity;

public class NewPublicActivity extends FloatViewBaseActivity {
    private NewPublicFragment publicFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, NewPublicActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        // Type 3 makes the fragment show its toolbar and a ScoreFragment instead of the lesson
        // list.
        publicFragment = NewPublicFragment.newInstance("", 3, "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.new_public_fl, publicFragment);
        // commitAllowingStateLoss commits even after state is saved; the transaction may then be
        // missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_public);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
