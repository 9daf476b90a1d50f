/*
 * Hides and disposes the splash window; SplashProgressTask runs it on the event thread.
 */
package unnamed;

final class SplashDismissTask implements Runnable {
    private SplashWindow splash;

    SplashDismissTask(SplashWindow sw) {
        splash = sw;
    }

    public final void run() {
        splash.setVisible(false);
        splash.dispose();
    }
}
