// Stand-in for Google Mobile Ads' AdActivity (the activity that shows full-screen ads). The
// stand-in never shows one; the app only tests for it.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
