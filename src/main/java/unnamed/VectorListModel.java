/*
 * List model that reads its size and elements live from the owning CustomFoodDialog's
 * customFoodNames on every call, keeping no copy.
 */
package unnamed;

import javax.swing.AbstractListModel;

final class VectorListModel extends AbstractListModel {
    private CustomFoodDialog owner;

    VectorListModel(CustomFoodDialog owner) {
        this.owner = owner;
    }

    public int getSize() {
        return owner.customFoodNames.size();
    }

    public Object getElementAt(int index) {
        return owner.customFoodNames.elementAt(index);
    }
}
