/*
 * A tree node for scan results. files starts empty and is final, so children are added to it,
 * never replaced.
 */
package storage;

import java.util.ArrayList;
import java.util.List;

/**
 * A file found by a storage scan, or a group of them: name and size in bytes, and for a group the
 * files it holds, with size their total.
 */
public final class FileGroup {
    public String name;
    public long size;
    public final List<FileGroup> files = new ArrayList<>();
}
