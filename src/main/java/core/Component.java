package core;

/**
 * A part with no state of its own. Defaults.shared holds the one instance that the wallpapers
 * read.
 */
public final class Component {
}
