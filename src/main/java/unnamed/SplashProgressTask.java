/*
 * Advances the splash progress bar on the loader thread for 15 seconds, then runs the given task
 * on the event dispatch thread and waits for it. Any exception, including interruption, ends the
 * run without running that task.
 */
package unnamed;

import javax.swing.SwingUtilities;

final class SplashProgressTask implements Runnable {
    private SplashWindow splash;
    private int durationMs;
    private Runnable onDone;

    SplashProgressTask(SplashWindow sw, Runnable tTask) {
        splash = sw;
        durationMs = 15000;
        onDone = tTask;
    }

    public final void run()  {
        try {
            long st = System.currentTimeMillis();
            double dec = 0;
            // With width 100, each step adds 0.08 and sleeps 15000/3000 = 5 ms, so the bar is full
            // after 1250 steps; larger values exceed max and are ignored.
            double inc = splash.width / 1250.0;
            long duration = durationMs/3000;

            while(System.currentTimeMillis()-st < durationMs) {
                splash.progressBar.setProgress(dec, splash.width);
                dec += inc;
                Thread.sleep(duration);
            }

            SwingUtilities.invokeAndWait(onDone);
        } catch(Exception e) {
            return;
        }
    }
}
