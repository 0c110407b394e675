/*
 * Publishes the Application instance to a static field right after the superclass's own creation.
 */
package app;

import android.app.Application;

/** The app's start: hands the application context to the holder that the notification store reads. */
public class HolderApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        m4.o0_2.a = this;
    }
}
