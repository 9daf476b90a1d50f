package unnamed;

/**
 * The user object of a folder-tree node: the key of its record in the store and the name the
 * tree shows.
 */
public final class NodeData
{
    public String id;
    public String name;

    public NodeData(String id, String name)
    {
        this.id = id;
        this.name = name;
    }

    @Override
    public final String toString()
    {
        // JTree shows this text, so editing name relabels the node while id stays the store key.
        return this.name;
    }
}
