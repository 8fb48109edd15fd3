// Stand-in for the zxing library's camera QR scanner, which no registry serves: a plain screen, no camera.
package com.karics.library.zxing.android;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
