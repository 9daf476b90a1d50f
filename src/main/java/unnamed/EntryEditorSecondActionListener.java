/*
 * Hands each action event to EntryEditor.handleSecondAction with the editor stored at
 * construction; the event itself is not passed on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EntryEditorSecondActionListener
    implements ActionListener
{

    EntryEditorSecondActionListener(EntryEditor entryeditor)
    {
        super();
        editor = entryeditor;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        EntryEditor.handleSecondAction(editor);
    }

    private EntryEditor editor;
}
