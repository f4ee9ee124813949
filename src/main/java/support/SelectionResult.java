/*
 * A plain record of three ints that all start at 0, meaning no choice has been made and both
 * copies are absent.
 */
package support;

/**
 * A module version choice: selection is 1 for the remote copy, -1 for the local one and 0 for
 * neither; a version of 0 means that copy is absent.
 */
public class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
