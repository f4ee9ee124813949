package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.alvaria.infographic.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.CacheHolder;

/** The resolver the settings screens take their texts and icons from. */
@RunWith(RobolectricTestRunner.class)
public class StringResolverTest {

    @Test
    public void theSharedResolverReadsTheAppResources() {
        Context context = RuntimeEnvironment.getApplication();
        StringResolver resolver = CacheHolder.getLoader(context);

        assertSame(resolver, CacheHolder.getLoader(context));
        assertEquals(context.getString(R.string.app_name), resolver.getString(R.string.app_name));
        assertEquals(context.getString(R.string.app_name), resolver.resolve(R.string.app_name).toString());
        assertNotNull(resolver.getDrawable(R.drawable.rounded_corner));
    }
}
