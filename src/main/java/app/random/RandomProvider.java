package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.home.Preconditions;
import app.random.base.AbstractRandomSource;

public final class RandomProvider extends AbstractRandomSource {
    @Override
    public Random createRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Preconditions.checkNotNullExpressionValue(random, "current()");
        return random;
    }
}
