// Stand-in for Play Feature Delivery's split loader, which no registry here serves: there are no
// split modules to load, so installing it does nothing.
package appbase;

import android.app.Application;

public final class AppSetup {
    private AppSetup() {
    }

    public static void install(Application application) {
    }
}
