// Stand-in for the application base class of Play Feature Delivery (split install), which no
// registry here serves: the app ships no on-demand modules, so it is a plain Application.
package appbase;

import android.app.Application;

public class BaseApplication extends Application {
}
