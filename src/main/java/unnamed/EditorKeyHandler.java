/*
 * Forwards every key press, together with the ColorChooserDialog given at construction, to that
 * dialog's static access$400 method; other key events fall to KeyAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Referenced classes of package unnamed:
//            ColorChooserDialog

final class EditorKeyHandler extends KeyAdapter
{

    EditorKeyHandler(ColorChooserDialog colorChooserDialog)
    {
        owner = colorChooserDialog;
    }

    public final void keyPressed(KeyEvent keyevent)
    {
        ColorChooserDialog.access$400(owner, keyevent);
    }

    private ColorChooserDialog owner;
}
