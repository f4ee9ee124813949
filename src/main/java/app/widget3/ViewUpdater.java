/*
 * Carries out one refresh of a widget view, picked by kind, and is meant to be posted on a
 * Handler, as PathTextView does with kind 0. Kinds 0 to 9 cast the view to a date widget, write
 * strings built from the current date into its fields and invalidate it. The other kinds read
 * total and available storage byte counts and derive size strings or a used percentage. They then
 * either invalidate or start a ValueAnimator from 0 to that percentage whose
 * ProgressUpdateListener receives the view and a numeric code. Most storage kinds check
 * isExternalStorageMounted first; when it reports false, the ones showing a percentage use 50 and
 * the rest keep their previous texts.
 */
package app.widget3;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.anim.ProgressUpdateListener;
import app.gesture.LauncherUtils;
import app.memory.widget.ArcGaugeView;
import app.memory.widget.BadgeView;
import app.memory.widget.BatteryWidget;
import app.memory.widget.FreeMemoryWaveView;
import app.memory.widget.GaugeView;
import app.memory.widget.MemoryBarView;
import app.memory.widget.MemoryDialView;
import app.memory.widget.MemoryGaugeView;
import app.memory.widget.MemoryInfoView;
import app.memory.widget.MemoryRingView;
import app.memory.widget.MemoryWidget;
import app.memory.widget.RamInfographicView;
import app.memory.widget.StorageInfographicView;
import app.memory.widget.StorageLegendView;
import app.memory.widget.StorageSummaryView;
import app.memory.widget.StorageView;
import app.memory.widget.StorageView2;
import app.memory.widget.StorageWidget;
import app.future.LayoutHelpers;

import java.util.Calendar;

/**
 * Refreshes the date or storage values of a widget view, chosen by kind, and redraws it.
 */
public final class ViewUpdater implements Runnable {
    /**
     * Selects the switch case. 0 to 28 have their own cases, and every other value, negative ones
     * included, reaches the default branch, which expects a MemoryGaugeView.
     */
    public final int kind;
    /**
     * The widget being refreshed. The storage kinds read and write its public fields directly, so
     * values stored there persist between runs.
     */
    public final RelativeLayout view;

    public ViewUpdater(RelativeLayout view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    /**
     * Performs a single refresh and never reposts itself, so any repeat must come from the code
     * that posts it. The view must be an instance of the class its case casts to, or the cast
     * throws ClassCastException.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PathTextView editor =(PathTextView) view;
                // The pattern gives a two-digit day and month separated by dots and a four-digit
                // year. This string replaces whatever text the PathTextView held.
                editor.text=LauncherUtils.formatCurrentDate("dd.MM.yyyy");
                editor.invalidate();
                break;
            }
            case 1: {
                DateBannerView editor = (DateBannerView) view;
                // Cases 1 and 2 differ in the month pattern: MMMM gives the full month name and
                // MMM the short form. Only case 2 also fills a yyyy year.
                editor.dayText=LauncherUtils.formatCurrentDate("dd");
                editor.monthText=LauncherUtils.formatCurrentDate("MMMM");
                editor.weekdayText=LauncherUtils.formatCurrentDate("EEEE");
                editor.invalidate();
                break;
            }
            case 2: {
                DateYearBannerView editor =(DateYearBannerView) view;
                editor.dayText=LauncherUtils.formatCurrentDate("dd");
                editor.monthText=LauncherUtils.formatCurrentDate("MMM");
                editor.weekdayText=LauncherUtils.formatCurrentDate("EEEE");
                editor.yearText=LauncherUtils.formatCurrentDate("yyyy");
                editor.invalidate();
                break;
            }
            case 3:
            {DateTextView mfv=(DateTextView) view;
                // DateTextView fills its own texts through loadDateTexts, so this case only
                // triggers that and the redraw.
                mfv.loadDateTexts();
                mfv.invalidate();}
                break;
            case 4: {
                WeekdayFrameView editor =(WeekdayFrameView) view;
                // Day, month abbreviation and year come from LauncherUtils helpers rather than
                // format patterns, and the weekday comes from a static method of WeekdayFrameView.
                editor.dayText=LauncherUtils.getCurrentDay();
                editor.weekdayText=WeekdayFrameView.getTodayDay();
                editor.monthText=LauncherUtils.getCurrentMonthAbbrev();
                editor.yearText=LauncherUtils.getCurrentYear();
                editor.invalidate();
                break;
            }
            case 5: {
                GreetingView editor =(GreetingView) view;
                editor.dayText=LauncherUtils.formatCurrentDate("dd");
                editor.weekdayText=LauncherUtils.formatCurrentDate("EEEE");
                editor.monthText=LauncherUtils.formatCurrentDate("MMM");
                editor.yearText=LauncherUtils.formatCurrentDate("yyyy");
                // The Calendar is created on the first run and reused afterwards; each later run
                // only resets its time to now.
                if (editor.calendar == null) {
                    editor.calendar = Calendar.getInstance();
                }
                Calendar calendar=editor.calendar;
                calendar.setTimeInMillis(System.currentTimeMillis());
                // HH yields a 24-hour hour from 00 to 23, so parseInt stores 0 to 23, for example
                // 7 for the text 07.
                editor.hourOfDay = Integer.parseInt((String) DateFormat.format
                        ("HH",
                                editor.calendar));
                editor.invalidate();
                break;
            }
            case 6: {
                ClockFaceView cfv=(ClockFaceView) view;
                // EEE gives the short weekday name and MMMM the full month name; yearShort is
                // filled from getCurrentDayNumber.
                cfv.dayShort = LauncherUtils.formatCurrentDate("EEE");
                cfv.monthName = LauncherUtils.formatCurrentDate("MMMM");
                cfv.yearShort = LauncherUtils.getCurrentDayNumber();
                cfv.invalidate();
                break;
            }
            case 7: {
                DialogPanel editor =(DialogPanel) view;
                editor.day=LauncherUtils.getCurrentDay();
                editor.weekday=LauncherUtils.formatCurrentDate("EEEE");
                editor.month=LauncherUtils.getCurrentMonthAbbrev();
                editor.year=LauncherUtils.getCurrentYear();
                editor.invalidate();
                break;
            }
            case 8: {
                CalendarWidget2 editor =(CalendarWidget2) view;
                // EEE gives the short weekday, kept in dayOfWeekText beside a two-digit day and
                // the full month name.
                editor.dayText=LauncherUtils.formatCurrentDate("dd");
                editor.dayOfWeekText=LauncherUtils.formatCurrentDate("EEE");
                editor.monthText=LauncherUtils.formatCurrentDate("MMMM");
                editor.invalidate();
                break;
            }
            case 9: {
                DateTextWidget editor =(DateTextWidget) view;
                // Day, month and year come from the same helpers as kinds 4 and 7, and the weekday
                // is the full EEEE name.
                editor.dayText=LauncherUtils.getCurrentDay();
                editor.weekdayText=LauncherUtils.formatCurrentDate("EEEE");
                editor.monthText=LauncherUtils.getCurrentMonthAbbrev();
                editor.yearText=LauncherUtils.getCurrentYear();
                editor.invalidate();
                break;
            }
            case 10:
                // When the mount check fails, only percent is set to 50; percentText and the
                // stored byte fields keep their earlier values.
                if (LauncherUtils.isExternalStorageMounted()) {
                    MemoryBarView mb = (MemoryBarView) view;
                    mb.startTime = LauncherUtils.getTotalStorageBytes();
                    mb.endTime = LauncherUtils.getAvailableStorageBytes();
                    mb.progress = LauncherUtils.parseFileSizeFloat(mb.startTime);
                    float remain = LauncherUtils.parseFileSizeFloat(mb.endTime);
                    // Gives the used share in whole percent. With a parsed total of 64 and a
                    // parsed free value of 16, 100 / 64 = 1.5625, and times 48 that gives 75. The
                    // cast truncates toward zero, so 74.9 would become 74.
                    mb.percent = (int) (100 / mb.progress * (mb.progress - remain));
                    mb.percentText = mb.percent + "%";
                    mb.percentText = Math.round(mb.percent) + "%";
                } else {
                    ((MemoryBarView) view).percent = 50;
                }
                ((MemoryBarView) view).invalidate();
                break;
            case 11:
                if (LauncherUtils.isExternalStorageMounted()) {
                    StorageWidget usedMb = (StorageWidget) view;
                    // The total and available byte counts are kept in fields named lastUpdateTime
                    // and startTime. The used size is their difference, formatted like the other
                    // two.
                    usedMb.lastUpdateTime = LauncherUtils.getTotalStorageBytes();
                    usedMb.startTime = LauncherUtils.getAvailableStorageBytes();
                    long total = usedMb.lastUpdateTime;
                    long remain = usedMb.startTime;
                    usedMb.totalValue = LauncherUtils.formatFileSize(usedMb.lastUpdateTime);
                    usedMb.freeValue = LauncherUtils.formatFileSize(usedMb.startTime);
                    usedMb.usedValue = LauncherUtils.formatFileSize(total - remain);
                }
                ((StorageWidget) view).invalidate();
                break;
            case 12:
                if (LauncherUtils.isExternalStorageMounted()) {
                    BatteryWidget pv = (BatteryWidget) view;
                    pv.startTime = LauncherUtils.getTotalStorageBytes();
                    pv.lastTime = LauncherUtils.getAvailableStorageBytes();
                    pv.ratio = LauncherUtils.parseFileSizeFloat(pv.startTime);
                    float remaining = LauncherUtils.parseFileSizeFloat(pv.lastTime);
                    // Uses the same used-percent formula as kind 10, but only percent is derived
                    // here, with no text.
                    pv.percent = (int) (100 / pv.ratio * (pv.ratio - remaining));
                } else {
                    ((BatteryWidget) view).percent = 50;
                }
                ((BatteryWidget) view).invalidate();
                break;
            case 13: {
                MemoryWidget consoleWidget = (MemoryWidget) view;
                // Unlike most storage kinds, this one reads the byte counts without a mount check,
                // so every run rewrites all three texts.
                consoleWidget.totalBytes = LauncherUtils.getTotalStorageBytes();
                consoleWidget.freeBytes = LauncherUtils.getAvailableStorageBytes();
                consoleWidget.usedBytes =
                        consoleWidget.totalBytes - consoleWidget.freeBytes;
                // Each text is the view's own label, then " : ", then the size appended by
                // appendFileSize. Kind 24 builds the same texts without the labels.
                consoleWidget.freeText = LayoutHelpers.appendFileSize(consoleWidget.freeBytes, new StringBuilder().append(consoleWidget.freeLabel).append(" : "));
                consoleWidget.usedText = LayoutHelpers.appendFileSize(consoleWidget.usedBytes, new StringBuilder().append(consoleWidget.usedLabel).append(" : "));
                consoleWidget.totalText = LayoutHelpers.appendFileSize(consoleWidget.totalBytes, new StringBuilder().append(consoleWidget.totalLabel).append(" : "));

                consoleWidget.invalidate();
                break;
            }
            case 14:
                // The unmounted branch also rewrites percentText, so the gauge text becomes 50%
                // instead of keeping an older value.
                if (LauncherUtils.isExternalStorageMounted()) {
                    GaugeView fancyMb = (GaugeView) view;
                    fancyMb.lastUpdate = LauncherUtils.getTotalStorageBytes();
                    fancyMb.lastSample = LauncherUtils.getAvailableStorageBytes();
                    fancyMb.sweepRatio = LauncherUtils.parseFileSizeFloat(fancyMb.lastUpdate);
                    float remain = LauncherUtils.parseFileSizeFloat(fancyMb.lastSample);
                    fancyMb.percentValue = (int) (100 / fancyMb.sweepRatio * (fancyMb.sweepRatio - remain));
                    fancyMb.percentText = fancyMb.percentValue + "%";
                } else {
                    ((GaugeView) view).percentValue = 50;
                    ((GaugeView) view).percentText = ((GaugeView) view).percentValue + "%";
                }
                ((GaugeView) view).invalidate();
                break;
            case 15:
            {
                BadgeView mfv = (BadgeView) view;
                if (LauncherUtils.isExternalStorageMounted()) {
                    mfv.startTime = LauncherUtils.getTotalStorageBytes();
                    mfv.lastFrame = LauncherUtils.getAvailableStorageBytes();
                    mfv.progress = LauncherUtils.parseFileSizeFloat(mfv.startTime);
                    float remaining = LauncherUtils.parseFileSizeFloat(mfv.lastFrame);
                    mfv.percent = (int) (100 / mfv.progress * (mfv.progress - remaining));

                    // The factor 1.8 maps 0 to 100 onto 0 to 180, so 75 passes 135. In the
                    // unmounted branch mfv and view are the same object, so mfv.percent is the 50
                    // just assigned and the path is built for 90.
                    mfv.buildPath(mfv.percent * 1.8f);
                } else {
                    ((BadgeView) view).percent = 50;
                    ((BadgeView) view).buildPath(mfv.percent * 1.8f);
                }

                // Every run replaces the animator with a new one running from 0 to the percentage
                // over the view's duration. The listener gets the view with code 4 on each
                // animation frame. This case makes no invalidate call.
                mfv.animator =
                        ValueAnimator.ofFloat(0, mfv.percent);
                mfv.animator.setDuration(mfv.duration);
                mfv.animator.addUpdateListener(new ProgressUpdateListener(mfv, 4));
                mfv.animator.start();}
                break;
            case 16:
                if (LauncherUtils.isExternalStorageMounted()) {
                    // Works like kind 11 but for StorageView, with total and available kept in
                    // lastUpdate and lastFrame.
                    StorageView cc = (StorageView) view;
                    cc.lastUpdate = LauncherUtils.getTotalStorageBytes();
                    cc.lastFrame = LauncherUtils.getAvailableStorageBytes();
                    long total = cc.lastUpdate;
                    long remain = cc.lastFrame;
                    cc.totalValue = LauncherUtils.formatFileSize(cc.lastUpdate);
                    cc.freeValue = LauncherUtils.formatFileSize(cc.lastFrame);
                    cc.usedValue = LauncherUtils.formatFileSize(total - remain);
                }
                ((StorageView) view).invalidate();
                break;
            case 17: {
                StorageSummaryView editor = (StorageSummaryView) view;
                // The icon is loaded from resources on every run, before the mount check, so it is
                // set even when storage is unmounted.
                editor.icon = editor.context.getResources().getDrawable(R.drawable.sd_storage);
                if (LauncherUtils.isExternalStorageMounted()) {
                    editor.startTime = LauncherUtils.getTotalStorageBytes();
                    editor.endTime = LauncherUtils.getAvailableStorageBytes();
                    long total = editor.startTime;
                    long remain = editor.endTime;
                    editor.totalValue = LauncherUtils.formatFileSize(editor.startTime);
                    editor.availableValue = LauncherUtils.formatFileSize(editor.endTime);
                    editor.usedValue = LauncherUtils.formatFileSize(total - remain);
                }
                editor.invalidate();
                break;
            }
            case 18: {
                RamInfographicView editor = (RamInfographicView) view;
                editor.startTime = LauncherUtils.getTotalStorageBytes();
                long availableBytes = LauncherUtils.getAvailableStorageBytes();
                long totalBytes = editor.startTime;

                // Computed in long arithmetic, so the result is truncated: 48000 used of a 64000
                // total gives 4800000 / 64000 = 75. This case skips the mount check, and a total
                // of 0 makes the division throw ArithmeticException.
                editor.percent = ((totalBytes - availableBytes) * 100L) / totalBytes;
                editor.invalidate();
                break;
            }
            case 19: {
                FreeMemoryWaveView editor = (FreeMemoryWaveView) view;
                // These reads happen before the mount check, so both byte fields are refreshed
                // even in the unmounted branch; the mounted branch reads them a second time.
                editor.startTime = LauncherUtils.getTotalStorageBytes();
                editor.endTime = LauncherUtils.getAvailableStorageBytes();
                if (LauncherUtils.isExternalStorageMounted()) {
                    editor.startTime = LauncherUtils.getTotalStorageBytes();
                    editor.endTime = LauncherUtils.getAvailableStorageBytes();
                    editor.progress = LauncherUtils.parseFileSizeFloat(editor.startTime);
                    float remain = LauncherUtils.parseFileSizeFloat(editor.endTime);
                    editor.percent = (int) (100 / editor.progress * (editor.progress - remain));
                    StringBuilder StringBuilder = new StringBuilder();
                    // The builder goes first to appendResourceString with R.string.free and " : ",
                    // then to appendFileSize with the free bytes, whose result becomes freeText.
                    LayoutHelpers.appendResourceString(editor.context, R.string.free, StringBuilder, " : ");
                    editor.freeText = LayoutHelpers.appendFileSize(editor.endTime, StringBuilder);
                    // A negative result, which the formula gives when the parsed free value
                    // exceeds the parsed total, is shown as 50 instead.
                    if (editor.percent < 0) {
                        editor.percent = 50;
                    }
                    editor.percentText = editor.percent + "%";
                } else {
                    // For unmounted storage only percent is set; freeText and percentText keep
                    // their previous values.
                    editor.percent = 50;
                }
                editor.invalidate();
                break;
            }
            case 20: {
                StorageLegendView editor = (StorageLegendView) view;
                editor.icon = editor.context.getResources().getDrawable(R.drawable.sd_storage);
                if (LauncherUtils.isExternalStorageMounted()) {
                    editor.startTime = LauncherUtils.getTotalStorageBytes();
                    editor.endTime = LauncherUtils.getAvailableStorageBytes();
                    long total = editor.startTime;
                    long remain = editor.endTime;
                    editor.totalValue = LauncherUtils.formatFileSize(editor.startTime);
                    editor.freeValue = LauncherUtils.formatFileSize(editor.endTime);
                    editor.usedValue = LauncherUtils.formatFileSize(total - remain);
                }
                editor.invalidate();
                break;
            }
            case 21:
                if (LauncherUtils.isExternalStorageMounted()) {
                    StorageWidget usedMb = (StorageWidget) view;
                    usedMb.lastUpdateTime = LauncherUtils.getTotalStorageBytes();
                    usedMb.startTime = LauncherUtils.getAvailableStorageBytes();
                    long total = usedMb.lastUpdateTime;
                    long remain = usedMb.startTime;
                    // Unlike kind 11, this case writes the formatted sizes into the label fields:
                    // totalLabel gets the total, usedLabel the available size and freeLabel the
                    // total minus available.
                    usedMb.totalLabel = LauncherUtils.formatFileSize(usedMb.lastUpdateTime);
                    usedMb.usedLabel = LauncherUtils.formatFileSize(usedMb.startTime);
                    usedMb.freeLabel = LauncherUtils.formatFileSize(total - remain);
                }
                ((StorageWidget) view).invalidate();
                break;
            case 22: {
                StorageInfographicView editor = (StorageInfographicView) view;
                editor.storageIcon = editor.context.getResources().getDrawable(R.drawable.sd_storage);
                // The white SRC_ATOP filter is applied on every run to the newly loaded drawable,
                // tinting its drawn pixels white while keeping its alpha.
                editor.storageIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                if (LauncherUtils.isExternalStorageMounted()) {
                    editor.startTime = LauncherUtils.getTotalStorageBytes();
                    editor.lastUpdateTime = LauncherUtils.getAvailableStorageBytes();
                    // usedText holds the formatted total and availableValue the formatted free
                    // size.
                    editor.usedText = LauncherUtils.formatFileSize(editor.startTime);
                    editor.availableValue = LauncherUtils.formatFileSize(editor.lastUpdateTime);
                    float total = LauncherUtils.parseFileSizeFloat(editor.startTime);
                    float remain = LauncherUtils.parseFileSizeFloat(editor.lastUpdateTime);
                    // The field named padding carries the used percentage, computed as in kind 10,
                    // and feeds both percentText and the animator below.
                    editor.padding = (int) (100 / total * (total - remain));
                    editor.percentText = editor.padding + "%";
                } else {
                    editor.padding = 50;
                }
                // Animates from 0 to that percentage over animationDuration with listener code 5.
                // Like kind 15, it makes no invalidate call.
                editor.animator =
                        ValueAnimator.ofFloat(0, editor.padding);
                editor.animator.setDuration(editor.animationDuration);
                editor.animator.addUpdateListener(new ProgressUpdateListener(editor, 5));
                editor.animator.start();
                break;
            }
            case 23: {
                ArcGaugeView editor = (ArcGaugeView) view;
                if (LauncherUtils.isExternalStorageMounted()) {
                    editor.startTime = LauncherUtils.getTotalStorageBytes();
                    editor.endTime = LauncherUtils.getAvailableStorageBytes();
                    editor.spareFloat = LauncherUtils.parseFileSizeFloat(editor.startTime);
                    float remaining = LauncherUtils.parseFileSizeFloat(editor.endTime);
                    editor.spare = (int) (100 / editor.spareFloat * (editor.spareFloat - remaining));
                    // Negative results fall back to 50, as in kind 19, before the text in
                    // usedValue is built.
                    if (editor.spare < 0) {
                        editor.spare = 50;
                    }
                    editor.usedValue = editor.spare + "%";
                } else {
                    ((ArcGaugeView) view).spare = 50;
                }

                editor.animator =
                        ValueAnimator.ofFloat(0, editor.spare);
                // The duration is fixed at 1000 ms here, while kinds 15, 22 and 25 read theirs
                // from a field of the view.
                editor.animator.setDuration(1000);
                editor.animator.addUpdateListener(new ProgressUpdateListener(editor, 6));
                editor.animator.start();
                break;
            }
            case 24: {
                MemoryWidget consoleWidget = (MemoryWidget) view;
                consoleWidget.totalBytes = LauncherUtils.getTotalStorageBytes();
                consoleWidget.freeBytes = LauncherUtils.getAvailableStorageBytes();
                consoleWidget.usedBytes =
                        consoleWidget.totalBytes - consoleWidget.freeBytes;
                // Works like kind 13, but each text starts with " : " alone, with no label in
                // front.
                consoleWidget.freeText = LayoutHelpers.appendFileSize(consoleWidget.freeBytes, new StringBuilder(" : "));
                consoleWidget.usedText = LayoutHelpers.appendFileSize(consoleWidget.usedBytes, new StringBuilder(" : "));
                consoleWidget.totalText = LayoutHelpers.appendFileSize(consoleWidget.totalBytes, new StringBuilder(" : "));

                consoleWidget.invalidate();
                break;
            }
            case 25: {
                MemoryDialView ramDial = (MemoryDialView) view;
                // Runs before the mount check on every pass. colorHex must be digits that
                // parseColor accepts after the "#", such as FF8800, or parseColor throws
                // IllegalArgumentException.
                ramDial.icon.setColorFilter(Color.parseColor("#" + ramDial.colorHex), ramDial.filterMode);

                if (LauncherUtils.isExternalStorageMounted()) {
                    ramDial.totalBytes = LauncherUtils.getTotalStorageBytes();
                    ramDial.availableBytes = LauncherUtils.getAvailableStorageBytes();
                    long total = ramDial.totalBytes;
                    long remain = ramDial.availableBytes;
                    ramDial.totalText = LauncherUtils.formatFileSize(ramDial.totalBytes);
                    ramDial.availableText = LauncherUtils.formatFileSize(ramDial.availableBytes);
                    ramDial.usedText = LauncherUtils.formatFileSize(total - remain);

                    // The percentage comes from the parsed sizes with the kind 10 formula, while
                    // the three texts use the raw byte counts.
                    float total2 = LauncherUtils.parseFileSizeFloat(ramDial.totalBytes);
                    float remaining = LauncherUtils.parseFileSizeFloat(ramDial.availableBytes);
                    ramDial.percent = (int) (100 / total2 * (total2 - remaining));

                    // The arc is built from percent times 1.8, mapping 0 to 100 onto 0 to 180, so
                    // 40 gives 72; the unmounted branch builds it for 90.
                    ramDial.buildArc(ramDial.percent * 1.8f);
                    ramDial.percentText = ramDial.percent + "%";
                } else {
                    ramDial.percent = 50;
                    ramDial.buildArc(ramDial.percent * 1.8f);
                }

                ramDial.animator =
                        ValueAnimator.ofFloat(0, ramDial.percent);
                // The field named scale supplies the animation duration, and the listener gets
                // code 7.
                ramDial.animator.setDuration(ramDial.scale);
                ramDial.animator.addUpdateListener(new ProgressUpdateListener(ramDial, 7));
                ramDial.animator.start();
                break;
            }
            case 26: {
                MemoryInfoView ramInfo = (MemoryInfoView) view;
                ramInfo.icon.setColorFilter(Color.parseColor("#" + ramInfo.colorHex), ramInfo.filterMode);

                if (LauncherUtils.isExternalStorageMounted()) {
                    ramInfo.totalBytes = LauncherUtils.getTotalStorageBytes();
                    ramInfo.availableBytes = LauncherUtils.getAvailableStorageBytes();
                    // total2 is the used byte count, formatted directly into usedText. The free
                    // and total texts go through appendFileSize with fixed Free and Total prefixes
                    // plus memoryLabel.
                    long total2 = ramInfo.totalBytes - ramInfo.availableBytes;
                    ramInfo.freeText = LayoutHelpers.appendFileSize(ramInfo.availableBytes, new StringBuilder("Free ").append(ramInfo.memoryLabel).append("  : "));
                    ramInfo.usedText = "Used " + ramInfo.memoryLabel + "  : " + LauncherUtils.formatFileSize(total2);
                    ramInfo.totalText = LayoutHelpers.appendFileSize(ramInfo.totalBytes, new StringBuilder("Total ").append(ramInfo.memoryLabel).append("  : "));
                } else {

                    // When unmounted, only the arc is rebuilt, for 50 × 1.8 = 90, and the texts
                    // are left as they were.
                    ramInfo.buildArc(50 * 1.8f);
                }

                ramInfo.invalidate();

                break;
            }
            case 27: {
                StorageView2 storageView2 = (StorageView2) view;
                // The tint uses the view's own tintMode and is reapplied on each run, even when
                // storage is unmounted.
                storageView2.icon.setColorFilter(Color.WHITE, storageView2.tintMode);

                if (LauncherUtils.isExternalStorageMounted()) {
                    storageView2.totalBytes = LauncherUtils.getTotalStorageBytes();
                    storageView2.freeBytes = LauncherUtils.getAvailableStorageBytes();
                    long total2 = storageView2.totalBytes;
                    long remain = storageView2.freeBytes;
                    long used = total2 - remain;
                    // Each text is the view's label, a space, memoryLabel and "  : ", then the
                    // size; used is total minus free bytes.
                    storageView2.freeText = LayoutHelpers.appendFileSize(storageView2.freeBytes, new StringBuilder().append(storageView2.freeLabel).append(" ").append(storageView2.memoryLabel).append("  : "));
                    storageView2.usedText = storageView2.usedLabel + " " + storageView2.memoryLabel + "  : " + LauncherUtils.formatFileSize(used);
                    storageView2.totalText = LayoutHelpers.appendFileSize(storageView2.totalBytes, new StringBuilder().append(storageView2.totalLabel).append(" ").append(storageView2.memoryLabel).append("  : "));
                }

                storageView2.invalidate();

                break;
            }
            case 28: {
                MemoryRingView ramView = (MemoryRingView) view;
                if (LauncherUtils.isExternalStorageMounted()) {
                    ramView.startTime = LauncherUtils.getTotalStorageBytes();
                    ramView.endTime = LauncherUtils.getAvailableStorageBytes();
                    ramView.totalGb = LauncherUtils.parseFileSizeFloat(ramView.startTime);
                    // 107374182.4 is 1073741824 / 10, so rounding the quotient and dividing by 10
                    // gives the free bytes in units of 1073741824 to one decimal: 3221225472 bytes
                    // gives 30, then 3.0.
                    ramView.freeGb = Math.round(ramView.endTime / 107374182.4f) / 10f;
                    // The percentage is computed in double from the raw byte counts, not from the
                    // parsed floats: 48 used of a 64 total gives 75, and the cast truncates toward
                    // zero.
                    ramView.frame = (int) (100.0 * (ramView.startTime - ramView.endTime) / ramView.startTime);

                    // Builds the arc for frame times 1.8, as kinds 15 and 25 do; the unmounted
                    // branch builds it for 90.
                    ramView.buildArcPath(ramView.frame * 1.8f);
                    ramView.usedValue = ramView.frame + "%";
                } else {
                    ((MemoryRingView) view).frame = 50;
                    ((MemoryRingView) view).buildArcPath(ramView.frame * 1.8f);
                }

                ramView.animator =
                        ValueAnimator.ofFloat(0, ramView.frame);
                // The duration is fixed at 1000 ms, and the listener gets code 8.
                ramView.animator.setDuration(1000);
                ramView.animator.addUpdateListener(new ProgressUpdateListener(ramView, 8));
                ramView.animator.start();
                break;
            }
            // Any kind without its own case arrives here and must come with a MemoryGaugeView. The
            // unmounted branch sets only fixCount, leaving percentageText and angle unchanged.
            default:
                if (LauncherUtils.isExternalStorageMounted()) {
                    MemoryGaugeView mc = (MemoryGaugeView) view;
                    mc.startTime = LauncherUtils.getTotalStorageBytes();
                    mc.endTime = LauncherUtils.getAvailableStorageBytes();
                    mc.progress = LauncherUtils.parseFileSizeFloat(mc.startTime);
                    float remaining = LauncherUtils.parseFileSizeFloat(mc.endTime);
                    // fixCount is the used percentage from the kind 10 formula. percentageText is
                    // written twice, and the later write from Math.round is the one that remains.
                    mc.fixCount = (int) (100 / mc.progress * (mc.progress - remaining));
                    mc.percentageText = mc.fixCount + "%";
                    // Multiplying by 3.6 maps 0 to 100 onto a full 0 to 360 sweep, so 75 gives
                    // 270. The unmounted path leaves angle unchanged.
                    mc.angle = mc.fixCount * 3.6f;
                    mc.percentageText = Math.round(mc.fixCount) + "%";
                } else {
                    ((MemoryGaugeView) view).fixCount = 50;
                }
                ((MemoryGaugeView) view).invalidate();
                break;
        }
    }
}
