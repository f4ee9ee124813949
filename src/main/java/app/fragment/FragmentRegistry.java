/*
 * Exposes one shared INSTANCE holding an immutable empty set and an empty, insertion-ordered map.
 */
package app.fragment;


import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

public final class FragmentRegistry {
    public static final FragmentRegistry INSTANCE  = new FragmentRegistry();

    public final Set EMPTY_SET;

    /**
     * Raw-typed map whose iteration follows insertion order.
     */
    public final LinkedHashMap LOOKUP_CACHE;

    public FragmentRegistry() {
        EMPTY_SET = Collections.EMPTY_SET;
        LOOKUP_CACHE = new LinkedHashMap<>();
    }
}
