package app.hiddenapps;

import static org.junit.Assert.assertEquals;

import app.launcher.ui.AppEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class NameComparatorTest {

    private static AppEntry app(String label) {
        AppEntry entry = new AppEntry();
        entry.label = label;
        return entry;
    }

    @Test
    public void ordersAppsByLabelIgnoringCase() {
        List<AppEntry> apps = new ArrayList<>(Arrays.asList(app("Zebra"), app("camera"), app("Browser"), app("apps")));
        apps.sort(new NameComparator(0));
        List<String> labels = new ArrayList<>();
        for (AppEntry entry : apps) {
            labels.add(entry.label);
        }
        assertEquals(Arrays.asList("apps", "Browser", "camera", "Zebra"), labels);
    }
}
