package com.mitetec.hyomg.ui;

import com.mitetec.hyomg.widget.BesaActivity;

// A plain screen under its title; its caller passes it no data.
public class ContActivity extends BesaActivity {
}
