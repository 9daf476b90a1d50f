/*
 * Presents owner.entries as a Swing list model. The size and each element are read from it on
 * every call, and no copy is kept.
 */
package unnamed;

import javax.swing.AbstractListModel;

final class OwnerListModel extends AbstractListModel {
    private EditorPanel owner;

    OwnerListModel(EditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public final int getSize() {
        return owner.entries.size();
    }

    @Override
    public final Object getElementAt(int index) {
        return owner.entries.elementAt(index);
    }
}
