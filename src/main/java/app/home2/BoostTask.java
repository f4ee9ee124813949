/*
 * Runs the boost on a background thread. It walks external storage for log and temporary files,
 * picks a random result percentage from a band chosen by the hours since the last stored boost
 * time, stores the current time, and pads the work to at least minDurationMs. onPostExecute then
 * runs on the UI thread and swaps the screen's loading view for a freshly built result view
 * showing resultPercent. resultPercent is written in the background and read afterwards, an
 * ordering that AsyncTask guarantees.
 */
package app.home2;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import com.alvaria.infographic.launcher.R;

import storage.FileGroup;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class BoostTask extends AsyncTask {

    public final BoostScreen screen;
    /**
     * 3500 ms floor for doInBackground, enforced by sleeping out whatever time remains.
     */
    public final int minDurationMs;
    public String resultPercent;
    /**
     * Running totals for .log files and for .tmp/.temp files: each match is added to files, and
     * its length is added to size.
     */
    public final FileGroup logGroup;
    public final FileGroup tempGroup;

    public BoostTask(BoostScreen screen) {
        this.screen = screen;
        this.minDurationMs = 3500;
        this.resultPercent = "";
        this.logGroup = new FileGroup();
        this.tempGroup = new FileGroup();
    }

    /**
     * Depth-first walk from directory. Files at every visited level are checked, but
     * subdirectories are entered only while depth is under 4, so levels 0 through 4 are scanned.
     * Suffix tests are case-sensitive, so NAME.LOG is skipped, and a null listFiles result, as for
     * an unreadable directory, is skipped too.
     */
    public final void scanFiles(File directory, int depth) {
        if (directory.exists() && depth <= 4) {
            File[] entries = directory.listFiles();
            if (entries != null) {
                for (File file : entries) {
                    if (file.isFile()) {
                        String name = file.getName();
                        if (name.endsWith(".log")) {
                            FileGroup fg = new FileGroup();
                            fg.size = file.length();
                            fg.name = name;
                            file.getAbsolutePath();
                            logGroup.files.add(fg);
                            logGroup.size += fg.size;
                        } else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
                            FileGroup fg = new FileGroup();
                            fg.size = file.length();
                            fg.name = name;
                            file.getAbsolutePath();
                            tempGroup.files.add(fg);
                            tempGroup.size += fg.size;
                        }
                    } else if (depth < 4) {
                        scanFiles(file, depth + 1);
                    }
                }
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        long startTime = System.currentTimeMillis();

        File root = Environment.getExternalStorageDirectory();
        if (root != null) {
            scanFiles(root, 0);
        }

        String DATE_FORMAT_NEW = "dd-MM-yyyy hh:mm:ss aa";
        String lastBoostTimeStr = LauncherUi.launcherPrefs.getString2(R.string.pref_key__last_boost_time, "01-01-2019 10:10:40 AM");

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NEW, Locale.ENGLISH);
        Date now = null;
        Date lastTime = null;

        // Today is formatted and reparsed with the same pattern, so both dates have whole-second
        // precision. The 12-hour hh field with the aa marker and Locale.ENGLISH round-trips AM and
        // PM.
        try {
            Date today = Calendar.getInstance().getTime();
            String todayStr = new SimpleDateFormat(DATE_FORMAT_NEW, Locale.ENGLISH).format(today);
            now = sdf.parse(todayStr);
            lastTime = sdf.parse(lastBoostTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long diffMs = now.getTime() - lastTime.getTime();
        // Integer division truncates, so 3 h 59 min gives 3, and a stored time in the future gives
        // the lowest band. Bands by whole hours: under 1 gives 2-3%, under 20 gives 10-24%, under
        // 60 gives 25-29%, under 240 gives 30-54%, and anything else gives 55-64%.
        int diffHours = (int) (diffMs / (60 * 60 * 1000));

        // Determine boost result percentage based on time since last boost
        resultPercent = diffHours < 1
                ? ((int) (Math.random() * 2) + 2) + "%"
                : diffHours < 20
                ? ((int) (Math.random() * 15) + 10) + "%"
                : diffHours < 60
                ? ((int) (Math.random() * 5) + 25) + "%"
                : diffHours < 240
                ? ((int) (Math.random() * 25) + 30) + "%"
                : ((int) (Math.random() * 10) + 55) + "%";

        // Save current time as last boost time
        Date nowDate = Calendar.getInstance().getTime();
        long timeInMillis = nowDate.getTime();
        SimpleDateFormat timeFormat = new SimpleDateFormat(DATE_FORMAT_NEW, Locale.ENGLISH);
        // format receives the long boxed as a Long, which DateFormat accepts as epoch
        // milliseconds.
        String currentTimeStr = timeFormat.format(timeInMillis);
        LauncherUi.launcherPrefs.putString2(R.string.pref_key__last_boost_time, currentTimeStr);

        // Wait until the minimum duration has passed
        long elapsed = System.currentTimeMillis() - startTime;
        // If the scan took 1200 ms, this sleeps the remaining 2300 ms; past 3500 ms it returns at
        // once.
        long remaining = minDurationMs - elapsed;
        if (remaining > 0) {
            try {
                Thread.sleep(remaining);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute((Void) result);
        screen.loadingLayout.setVisibility(View.GONE);
        // Order matters: buildResultView replaces resultLayout and percentText, so they are shown
        // and filled only after the rebuild. The result view takes index 1 of contentLayout, which
        // must already exist.
        screen.contentLayout.removeViewAt(1);
        screen.contentLayout.addView(BoostScreen.buildResultView(screen), 1);
        screen.resultLayout.setVisibility(View.VISIBLE);
        screen.percentText.setText(resultPercent);
    }
}
