/*
 * Sign-in screen: on first creation it opens the CaptureActivity scanner on top of itself, then
 * sets up a toolbar with up navigation and a sign-in button. Pressing the button shows a Snackbar,
 * and its action closes this screen.
 */
package com.mitetec.hyomg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.mitetec.hyomg.R;
import com.mitetec.hyomg.widget.BesaActivity;
import com.karics.library.zxing.android.CaptureActivity;

public class SginActivity extends BesaActivity implements View.OnClickListener{

    private Toolbar mToolbar;
    private Button mSginBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgin);
        // The scanner starts when this screen is first created and sits above it. This layout is
        // set up underneath.
        if (savedInstanceState == null) {
            Intent intent = new Intent(this,CaptureActivity.class);
            startActivity(intent);
        }

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // setSupportActionBar on the line above is what makes getSupportActionBar return this
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mSginBt = findViewById(R.id.bt_sgin);
        mSginBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The screen closes only when the Snackbar action is tapped; if the Snackbar times out,
        // the screen stays open.
        Snackbar.make(v,"签到成功", Snackbar.LENGTH_LONG).setAction("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }
}
