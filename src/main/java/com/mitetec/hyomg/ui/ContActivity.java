/*
 * Screen that a department row tap starts; the up arrow closes it.
 */
package com.mitetec.hyomg.ui;

import com.mitetec.hyomg.widget.BesaActivity;

public class ContActivity extends BesaActivity {
}
