/*
 * Supplies Kotlin's random API with the current thread's ThreadLocalRandom, after checking it is
 * not null.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.home.Preconditions;
import kotlin.random.AbstractPlatformRandom;

public final class RandomProvider extends AbstractPlatformRandom {
    @Override
    public Random getImpl() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Preconditions.checkNotNullExpressionValue(random, "current()");
        return random;
    }
}
