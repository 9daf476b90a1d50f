package unnamed;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a web address in the user's browser: the About box's links, the Web Link manager's links
 * and the page of a newer version.
 */
public final class BrowserLauncher
{
    public static void openURL(String url)
    {
        try
        {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
            {
                Desktop.getDesktop().browse(new URI(url));
            }
            else
            {
                String os = System.getProperty("os.name").toLowerCase();
                String[] command;
                if (os.startsWith("windows"))
                    command = new String[] { "rundll32", "url.dll,FileProtocolHandler", url };
                else if (os.startsWith("mac"))
                    command = new String[] { "open", url };
                else
                    command = new String[] { "xdg-open", url };
                // The process is started and not waited for; its exit status and output are never
                // read.
                Runtime.getRuntime().exec(command);
            }
        }
        catch (Exception e)
        {
            // Any failure, such as a malformed URI, is only printed; callers are not told.
            System.out.println("Cannot open " + url + ": " + e);
        }
    }
}
