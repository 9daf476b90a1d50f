/*
 * Hands each action event to EntryEditor.handleFirstAction with the editor stored at construction;
 * the event itself is not passed on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EntryEditorFirstActionListener
    implements ActionListener
{

    EntryEditorFirstActionListener(EntryEditor entryeditor)
    {
        super();
        editor = entryeditor;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        EntryEditor.handleFirstAction(editor);
    }

    private EntryEditor editor;
}
