/*
 * Hands every list selection change to EditorPanel.onProfileSelected together with the owning
 * panel.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListenerOne
    implements ListSelectionListener
{

    SelectionListenerOne(EditorPanel editorpanel)
    {
        owner = editorpanel;
    }

    /**
     * Events whose value is still adjusting are passed on unfiltered too.
     */
    public final void valueChanged(ListSelectionEvent listselectionevent)
    {
        EditorPanel.onProfileSelected(owner, listselectionevent);
    }

    private EditorPanel owner;
}
