package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files ending in one of the given extensions
 * (given in lowercase, without the dot; a file's extension is compared in lowercase).
 */
public final class ExtensionFileFilter extends FileFilter
{
    private String[] extensions;
    private String description;

    public ExtensionFileFilter(String extension, String description)
    {
        this(new String[] { extension }, description);
    }

    public ExtensionFileFilter(String[] extensions, String description)
    {
        this.extensions = extensions;
        this.description = description;
    }

    @Override
    public final boolean accept(File file)
    {
        // Folders always pass, so the chooser can still open them.
        if (file.isDirectory())
            return true;
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0)
            return false;
        // Only text after the last dot counts, so "a.tar.gz" gives "gz". A name ending in a dot
        // gives an empty extension.
        String extension = name.substring(dot + 1).toLowerCase();
        for (int i = 0; i < extensions.length; i++)
        {
            // An entry is compared exactly as given, so one with uppercase letters never matches.
            if (extensions[i].equals(extension))
                return true;
        }
        return false;
    }

    @Override
    public final String getDescription()
    {
        return description;
    }
}
