/*
 * Loads the launcher's app list off the main thread, then hands it to one layout method of a page.
 * The constructor is chosen by the page class and the static type of its second argument, and that
 * choice fixes taskType and target. doInBackground runs loadAppList, which fills the static
 * LauncherState.appList from LauncherDatabase or, when that yields nothing, from ListLoader.
 * onPostExecute then runs applyAppList on the main thread to pass that list to the page. Both
 * methods cast target to the class that matches taskType, so the pairs set up by the constructors
 * must stay in step with both switches.
 */
package app.home;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.gesture.ThemeConfig;
import app.item.ListLoader;

public final class DataLoadTask extends AsyncTask<String, Void, String> {
    // Selects which page receives the loaded app list and which of its layout methods is called.
    public int taskType;
    /**
     * The page that both loadAppList and applyAppList cast to the class matching taskType.
     */
    public final ThemeConfig target;

    public DataLoadTask(HomePage homePage) {
        // The cast steers the call to the (ThemeConfig, int) constructor; without it, (HomePage,
        // int) is more specific and this constructor would call itself. Type 1 ends in
        // addHorizontalRow.
        this((ThemeConfig) homePage, 1);
    }

    public DataLoadTask(HomePage homePage, InfoPageTag tag) {
        // Type 9 ends in addBottomRowIcons.
        this((ThemeConfig) homePage, 9);
    }

    public DataLoadTask(HomePage homePage, FourthPageKey tag) {
        // Type 12 ends in layoutNineRing.
        this((ThemeConfig) homePage, 12);
    }

    public DataLoadTask(HomePage homePage, SecondPageKey tag) {
        // Type 11 ends in layoutOuterRing.
        this((ThemeConfig) homePage, 11);
    }

    public DataLoadTask(HomePage homePage, TopPanelKey tag) {
        // Type 8 ends in addSettingsRing.
        this((ThemeConfig) homePage, 8);
    }

    public DataLoadTask(HomePage homePage, SecondPageTag tag) {
        // Type 7 ends in addCompactGrid.
        this((ThemeConfig) homePage, 7);
    }

    public DataLoadTask(HomePage homePage, BottomGridTag tag) {
        // Type 5 ends in addBottomGrid.
        this((ThemeConfig) homePage, 5);
    }

    public DataLoadTask(HomePage homePage, ThirdPageKey tag) {
        // Type 10 ends in addTopRowIcons.
        this((ThemeConfig) homePage, 10);
    }

    public DataLoadTask(HomePage homePage, RotatedRowTag tag) {
        // Type 4 ends in addRotatedRow.
        this((ThemeConfig) homePage, 4);
    }

    public DataLoadTask(HomePage homePage, FirstPageTag tag) {
        // Type 6 ends in addAlternateGrid.
        this((ThemeConfig) homePage, 6);
    }

    public DataLoadTask(InfographicPage infographicPage) {
        // Type 0 loads with the page's callback and ends in addRowIcons; no constructor here takes
        // (InfographicPage, int), so the call needs no cast.
        this(infographicPage, 0);
    }

    /**
     * A bare null second argument fits this overload and every marker overload, and none is more
     * specific than the rest, so such a call does not compile; callers give the argument a static
     * type, and one typed Object lands here.
     */
    public DataLoadTask(HomePage homePage, Object obj) {
        // Type 3 ends in addPairedItems.
        this((ThemeConfig) homePage, 3);
    }

    public DataLoadTask(HomePage homePage, int position) {
        // Type 2 ends in addGridItems.
        this((ThemeConfig) homePage, 2);
    }

    // Reads the cached app list and falls back to a fresh load when it is missing or empty.
    public final void loadAppList() {
        int taskType = this.taskType;
        ThemeConfig themeConfig = this.target;
        // Runs on AsyncTask's background thread through doInBackground, so nothing here may touch
        // views.
        switch (taskType) {
            // Type 0 is the only branch that casts to InfographicPage and falls back using its
            // callback.
            case 0: {
                LauncherDatabase database = LauncherDatabase.getInstance();
                InfographicPage infographicPage = (InfographicPage) themeConfig;
                Context context = infographicPage.context;
                ArrayList list = database.loadAppEntries();
                // size() is never negative, so this is an emptiness check: a null or empty list
                // triggers a fresh ListLoader load, whose result is stored with no further check.
                if (list == null || list.size() <= 0) {
                    LauncherState.appList = new ListLoader().loadApps(infographicPage.context, infographicPage.callback);
                } else {
                    // A non-empty cached list goes straight into LauncherState.appList, and
                    // ListLoader is skipped.
                    LauncherState.appList = list;
                }
                return;
            }
            // Types 1 to 12 cast to HomePage and fall back using the page's listener.
            case 1: {
                LauncherDatabase database = LauncherDatabase.getInstance();
                HomePage homePage = (HomePage) themeConfig;
                Context context = homePage.context;
                ArrayList list = database.loadAppEntries();
                if (list == null || list.size() <= 0) {
                    LauncherState.appList = new ListLoader().loadApps(homePage.context, homePage.listener);
                } else {
                    LauncherState.appList = list;
                }
                return;
            }
            // Cases 2 to 12 repeat case 1 with only the local names changed, so any edit to the
            // home-page load has to be copied into each of them.
            case 2: {
                LauncherDatabase database = LauncherDatabase.getInstance();
                HomePage homePage2 = (HomePage) themeConfig;
                Context context = homePage2.context;
                ArrayList list = database.loadAppEntries();
                if (list == null || list.size() <= 0) {
                    LauncherState.appList = new ListLoader().loadApps(homePage2.context, homePage2.listener);
                } else {
                    LauncherState.appList = list;
                }
                return;
            }
            case 3: {
                LauncherDatabase database = LauncherDatabase.getInstance();
                HomePage homePage3 = (HomePage) themeConfig;
                Context context = homePage3.context;
                ArrayList list = database.loadAppEntries();
                if (list == null || list.size() <= 0) {
                    LauncherState.appList = new ListLoader().loadApps(homePage3.context, homePage3.listener);
                } else {
                    LauncherState.appList = list;
                }
                return;
            }
            case 4: {
                LauncherDatabase database = LauncherDatabase.getInstance();
                HomePage homePage4 = (HomePage) themeConfig;
                Context context = homePage4.context;
                ArrayList list = database.loadAppEntries();
                if (list == null || list.size() <= 0) {
                    LauncherState.appList = new ListLoader().loadApps(homePage4.context, homePage4.listener);
                } else {
                    LauncherState.appList = list;
                }
                return;
            }
            case 5: {
                LauncherDatabase database = LauncherDatabase.getInstance();
                HomePage homePage5 = (HomePage) themeConfig;
                Context context = homePage5.context;
                ArrayList list = database.loadAppEntries();
                if (list == null || list.size() <= 0) {
                    LauncherState.appList = new ListLoader().loadApps(homePage5.context, homePage5.listener);
                } else {
                    LauncherState.appList = list;
                }
                return;
            }
            case 6: {
                LauncherDatabase database = LauncherDatabase.getInstance();
                HomePage homePage6 = (HomePage) themeConfig;
                Context context = homePage6.context;
                ArrayList list = database.loadAppEntries();
                if (list == null || list.size() <= 0) {
                    LauncherState.appList = new ListLoader().loadApps(homePage6.context, homePage6.listener);
                } else {
                    LauncherState.appList = list;
                }
                return;
            }
            case 7: {
                LauncherDatabase database = LauncherDatabase.getInstance();
                HomePage homePage7 = (HomePage) themeConfig;
                Context context = homePage7.context;
                ArrayList list = database.loadAppEntries();
                if (list == null || list.size() <= 0) {
                    LauncherState.appList = new ListLoader().loadApps(homePage7.context, homePage7.listener);
                } else {
                    LauncherState.appList = list;
                }
                return;
            }
            case 8: {
                LauncherDatabase database = LauncherDatabase.getInstance();
                HomePage homePage8 = (HomePage) themeConfig;
                Context context = homePage8.context;
                ArrayList list = database.loadAppEntries();
                if (list == null || list.size() <= 0) {
                    LauncherState.appList = new ListLoader().loadApps(homePage8.context, homePage8.listener);
                } else {
                    LauncherState.appList = list;
                }
                return;
            }
            case 9: {
                LauncherDatabase database = LauncherDatabase.getInstance();
                HomePage homePage9 = (HomePage) themeConfig;
                Context context = homePage9.context;
                ArrayList list = database.loadAppEntries();
                if (list == null || list.size() <= 0) {
                    LauncherState.appList = new ListLoader().loadApps(homePage9.context, homePage9.listener);
                } else {
                    LauncherState.appList = list;
                }
                return;
            }
            case 10: {
                LauncherDatabase database = LauncherDatabase.getInstance();
                HomePage homePage10 = (HomePage) themeConfig;
                Context context = homePage10.context;
                ArrayList list = database.loadAppEntries();
                if (list == null || list.size() <= 0) {
                    LauncherState.appList = new ListLoader().loadApps(homePage10.context, homePage10.listener);
                } else {
                    LauncherState.appList = list;
                }
                return;
            }
            case 11: {
                LauncherDatabase database = LauncherDatabase.getInstance();
                HomePage homePage11 = (HomePage) themeConfig;
                Context context = homePage11.context;
                ArrayList list = database.loadAppEntries();
                if (list == null || list.size() <= 0) {
                    LauncherState.appList = new ListLoader().loadApps(homePage11.context, homePage11.listener);
                } else {
                    LauncherState.appList = list;
                }
                return;
            }
            case 12: {
                LauncherDatabase database = LauncherDatabase.getInstance();
                HomePage homePage12 = (HomePage) themeConfig;
                Context context = homePage12.context;
                ArrayList list = database.loadAppEntries();
                if (list == null || list.size() <= 0) {
                    LauncherState.appList = new ListLoader().loadApps(homePage12.context, homePage12.listener);
                } else {
                    LauncherState.appList = list;
                }
                return;
            }
            // Type 13 casts to InfographicPage2 and passes its host to ListLoader.
            case 13: {
                LauncherDatabase database = LauncherDatabase.getInstance();
                InfographicPage2 infographicPage2 = (InfographicPage2) themeConfig;
                Context context = infographicPage2.context;
                ArrayList list = database.loadAppEntries();
                if (list == null || list.size() <= 0) {
                    LauncherState.appList = new ListLoader().loadApps(infographicPage2.context, infographicPage2.host);
                } else {
                    LauncherState.appList = list;
                }
                return;
            }
            // Catches 14 and any value no case names, and treats target as an InfographicPage2.
            default: {
                LauncherDatabase database = LauncherDatabase.getInstance();
                InfographicPage2 infographicPage22 = (InfographicPage2) themeConfig;
                Context context = infographicPage22.context;
                ArrayList list = database.loadAppEntries();
                if (list == null || list.size() <= 0) {
                    LauncherState.appList = new ListLoader().loadApps(infographicPage22.context, infographicPage22.host);
                } else {
                    LauncherState.appList = list;
                }
                return;
            }
        }
    }

    // Hands the loaded app list to the page method that matches the task type.
    public final void applyAppList() {
        // Runs on the main thread from onPostExecute, after loadAppList has finished in the
        // background.
        int taskType = this.taskType;
        ThemeConfig themeConfig = this.target;
        // Reads LauncherState.appList rather than the task's result, so it passes whatever list
        // that static field holds when onPostExecute runs.
        switch (taskType) {
            case 0:
                ((InfographicPage) themeConfig).addRowIcons(LauncherState.appList);
                return;
            case 1:
                ((HomePage) themeConfig).addHorizontalRow(LauncherState.appList);
                return;
            case 2:
                ((HomePage) themeConfig).addGridItems(LauncherState.appList);
                return;
            case 3:
                ((HomePage) themeConfig).addPairedItems(LauncherState.appList);
                return;
            case 4:
                ((HomePage) themeConfig).addRotatedRow(LauncherState.appList);
                return;
            case 5:
                ((HomePage) themeConfig).addBottomGrid(LauncherState.appList);
                return;
            case 6:
                ((HomePage) themeConfig).addAlternateGrid(LauncherState.appList);
                return;
            case 7:
                ((HomePage) themeConfig).addCompactGrid(LauncherState.appList);
                return;
            case 8:
                ((HomePage) themeConfig).addSettingsRing(LauncherState.appList);
                return;
            case 9:
                ((HomePage) themeConfig).addBottomRowIcons(LauncherState.appList);
                return;
            case 10:
                ((HomePage) themeConfig).addTopRowIcons(LauncherState.appList);
                return;
            case 11:
                ((HomePage) themeConfig).layoutOuterRing(LauncherState.appList);
                return;
            case 12:
                ((HomePage) themeConfig).layoutNineRing(LauncherState.appList);
                return;
            case 13:
                ((InfographicPage2) themeConfig).layoutNineItems(LauncherState.appList);
                return;
            // Type 14 and any value no case names cast to InfographicPage2, so a type outside 0 to
            // 14 still needs that page class.
            default:
                ((InfographicPage2) themeConfig).layoutFourItems(LauncherState.appList);
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final String doInBackground(String... params) {
        // Every branch runs loadAppList, and the returned null is the result onPostExecute
        // receives.
        switch (this.taskType) {
            case 0:
                loadAppList();
                return null;
            case 1:
                loadAppList();
                return null;
            case 2:
                loadAppList();
                return null;
            case 3:
                loadAppList();
                return null;
            case 4:
                loadAppList();
                return null;
            case 5:
                loadAppList();
                return null;
            case 6:
                loadAppList();
                return null;
            case 7:
                loadAppList();
                return null;
            case 8:
                loadAppList();
                return null;
            case 9:
                loadAppList();
                return null;
            case 10:
                loadAppList();
                return null;
            case 11:
                loadAppList();
                return null;
            case 12:
                loadAppList();
                return null;
            case 13:
                loadAppList();
                return null;
            default:
                loadAppList();
                return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(String result) {
        // AsyncTask calls this on the main thread after doInBackground returns; every branch runs
        // applyAppList, which takes the list from LauncherState and not from the null result.
        switch (this.taskType) {
            case 0:
                applyAppList();
                return;
            case 1:
                applyAppList();
                return;
            case 2:
                applyAppList();
                return;
            case 3:
                applyAppList();
                return;
            case 4:
                applyAppList();
                return;
            case 5:
                applyAppList();
                return;
            case 6:
                applyAppList();
                return;
            case 7:
                applyAppList();
                return;
            case 8:
                applyAppList();
                return;
            case 9:
                applyAppList();
                return;
            case 10:
                applyAppList();
                return;
            case 11:
                applyAppList();
                return;
            case 12:
                applyAppList();
                return;
            case 13:
                applyAppList();
                return;
            default:
                applyAppList();
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
    }

    @Override // android.os.AsyncTask
    public final void onProgressUpdate(Void[] values) {
        // No branch does any work.
        switch (this.taskType) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            default:
                return;
        }
    }

    public DataLoadTask(InfographicPage2 infographicPage2) {
        // Type 13 ends in layoutNineItems; the cast avoids the (InfographicPage2, int) overload
        // that follows, which is more specific and would make this constructor call itself.
        this((ThemeConfig) infographicPage2, 13);
    }

    public DataLoadTask(InfographicPage2 infographicPage2, int position) {
        // Type 14 reaches the default branch of applyAppList, which calls layoutFourItems.
        this((ThemeConfig) infographicPage2, 14);
    }

    /**
     * Every other constructor ends here; the casts in loadAppList and applyAppList throw
     * ClassCastException unless target is of the class that taskType maps to.
     */
    public DataLoadTask(ThemeConfig themeConfig, int taskType) {
        this.taskType = taskType;
        this.target = themeConfig;
    }

    /**
     * Overload markers: a page passes a null of one of these types to pick the constructor, and so
     * the task type, that fills its layout. They are never instantiated.
     */
    public static final class FirstPageTag {
        /**
         * Private constructors keep these markers from being created outside DataLoadTask.
         */
        private FirstPageTag() {
        }
    }

    public static final class SecondPageTag {
        private SecondPageTag() {
        }
    }

    public static final class InfoPageTag {
        private InfoPageTag() {
        }
    }

    public static final class SecondPageKey {
        private SecondPageKey() {
        }
    }

    public static final class ThirdPageKey {
        private ThirdPageKey() {
        }
    }

    public static final class FourthPageKey {
        private FourthPageKey() {
        }
    }

    public static final class TopPanelKey {
        private TopPanelKey() {
        }
    }

    public static final class BottomGridTag {
        private BottomGridTag() {
        }
    }

    public static final class RotatedRowTag {
        private RotatedRowTag() {
        }
    }
}
