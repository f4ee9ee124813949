/*
 * Refreshes the time and date text of one of many clock and date widgets, chosen by the int kind
 * given at construction. run() casts the stored view to the class that kind expects and reads the
 * current time, and for most time widgets the system 12/24-hour setting. It writes the formatted
 * strings into that view's public fields, then calls invalidate() so the view's own onDraw
 * repaints with them. The task draws nothing and does not repost itself; ClockView, for example,
 * posts it on a Handler. If the kind and the view's class disagree, run() fails with a
 * ClassCastException.
 */
package app.clock;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherUtils;
import app.hiddenapps.NameComparator;
import app.widget3.CalendarIconView;
import app.widget3.CalendarWidget;
import app.widget3.DateLabelView;
import app.widget3.DayNumberView;
import app.widget3.DialogPanel;
import app.widget3.GreetingWidget;
import app.widget3.InfoTextView;
import app.widget3.MonthWidget;
import app.widget3.SummaryCardView;
import app.widget3.TodayDateView;
import app.widget3.TodayWidget;
import app.widget3.WeekdayStripWidget;
import app.widget3.WelcomeCardView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ClockUpdateTask2 implements Runnable {
    // INSTANCE FIELDS

    public final RelativeLayout view;
    /**
     * Selects the branch of run(): values 0 to 28 each name one widget class, and any other value,
     * negative ones included, falls to the default branch, which expects a SummaryCardView. Kinds
     * 1 and 12 do identical work on ArcLabelView, and kinds 16, 26 and 28 all expect a DialogPanel
     * but fill different fields.
     */
    public final int kind;

    /**
     * Stores the pair as given, without checking that view is of the class the kind expects; a
     * mismatch shows up only as a ClassCastException when run() executes.
     */
    public ClockUpdateTask2(RelativeLayout view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // Each branch returns right after invalidate(), so no branch falls through into the next.
        // Branches that keep a Calendar on the view reset it to System.currentTimeMillis() on
        // every run, reusing one object instead of allocating one per tick. Many of them create it
        // lazily first because the view may still hold null.
        switch (this.kind) {
            case 0:
                // ClockView creates its calendar in its constructor and the field is final, so
                // unlike several later branches no null check is needed here.
                final ClockView clockView = (ClockView) this.view;
                final long currentTimeMillis = System.currentTimeMillis();
                final Calendar calendar = clockView.calendar;
                calendar.setTimeInMillis(currentTimeMillis);
                // The system 12/24-hour preference is read on every run, so a settings change
                // appears on the next refresh without rebuilding the view.
                if (DateFormat.is24HourFormat(clockView.context)) {
                    clockView.format = "HH";
                    clockView.amPmSuffix = "";
                } else {
                    clockView.format = "hh";
                    // The marker gets a leading space because ClockView.onDraw appends amPmSuffix
                    // directly after the minutes.
                    clockView.amPmSuffix = " " + (String) DateFormat.format("aa", calendar);
                }
                // Formatting follows the pattern choice because it reads the format field just
                // set. For example, 14:05 in 12-hour mode gives hours 02 and minutes 05, and
                // onDraw shows 02 : 05 followed by the space and the locale's PM marker.
                clockView.hours = (String) DateFormat.format(clockView.format, calendar);
                clockView.minutes = (String) DateFormat.format("mm", calendar);
                clockView.invalidate();
                return;
            case 1:
                ArcLabelView arcLabelView = (ArcLabelView) this.view;
                // The calendar may not exist yet on the first run, so it is created here and
                // reused on later runs.
                if (arcLabelView.calendar == null) {
                    arcLabelView.calendar = Calendar.getInstance();
                }
                arcLabelView.calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(arcLabelView.context)) {
                    // Only hours and minutes are produced and no AM/PM text is set, so in 12-hour
                    // mode both 02:05 and 14:05 give 02 and 05.
                    arcLabelView.leftText = (String) DateFormat.format("HH", arcLabelView.calendar);
                } else {
                    arcLabelView.leftText = (String) DateFormat.format("hh", arcLabelView.calendar);
                }
                arcLabelView.rightText = (String) DateFormat.format("mm", arcLabelView.calendar);
                arcLabelView.invalidate();
                return;
            case 2:
                DateBannerView dateBannerView = (DateBannerView) this.view;
                if (dateBannerView.calendar == null) {
                    dateBannerView.calendar = Calendar.getInstance();
                }
                dateBannerView.calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(dateBannerView.context)) {
                    dateBannerView.timePattern = "HH:mm";
                    dateBannerView.amPmText = "";
                } else {
                    dateBannerView.timePattern = "hh:mm";
                    // The marker is kept in its own field with a leading space, while topText
                    // holds only hours and minutes. For example, 14:05 gives topText 02:05 and an
                    // amPmText of a space plus the PM marker.
                    dateBannerView.amPmText = " " + (String) DateFormat.format("aa", dateBannerView.calendar);
                }
                // Formatting must follow the pattern choice above, because topText reads the
                // timePattern field that was just set.
                dateBannerView.topText = (String) DateFormat.format(dateBannerView.timePattern, dateBannerView.calendar);
                dateBannerView.invalidate();
                return;
            case 3:
                TilePanel weekView = (TilePanel) this.view;
                if (weekView.calendar == null) {
                    weekView.calendar = Calendar.getInstance();
                }
                weekView.calendar.setTimeInMillis(System.currentTimeMillis());
                // Always 24-hour: this branch does not read the user's setting, so 14:05 gives 14
                // and 05 in either mode.
                weekView.hourText = (String) DateFormat.format("HH", weekView.calendar);
                weekView.minuteText = (String) DateFormat.format("mm", weekView.calendar);
                weekView.invalidate();
                return;
            case 4:
                DateInfoView infoView = (DateInfoView) this.view;
                if (infoView.calendar == null) {
                    infoView.calendar = Calendar.getInstance();
                }
                infoView.calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(infoView.context)) {
                    infoView.timeFormat = "HH:mm";
                } else {
                    // In 12-hour mode the marker is part of the pattern itself, so timeText
                    // already holds it, for example 02:05 followed by the PM marker; no separate
                    // AM/PM field is filled.
                    infoView.timeFormat = "hh:mm aa";
                }
                // The date parts come from LauncherUtils.formatCurrentDate with their own
                // patterns, not from the calendar set above; dd gives a two-digit, zero-padded
                // day.
                infoView.day = LauncherUtils.formatCurrentDate("dd");
                infoView.month = LauncherUtils.formatCurrentDate("MMMM");
                infoView.year = LauncherUtils.formatCurrentDate("yyyy");
                // toUpperCase() without an argument applies the default locale's case rules to the
                // weekday name.
                infoView.weekday = LauncherUtils.formatCurrentDate("EEEE").toUpperCase();
                infoView.timeText = (String) DateFormat.format(infoView.timeFormat, infoView.calendar);
                infoView.invalidate();
                return;
            case 5:
                CardPreviewView cardPreviewView = (CardPreviewView) this.view;
                final long currentTimeMillis2 = System.currentTimeMillis();
                // The view's calendar is used without a null check, so the view must already hold
                // one when this branch runs.
                final Calendar calendar2 = cardPreviewView.calendar;
                calendar2.setTimeInMillis(currentTimeMillis2);
                if (DateFormat.is24HourFormat(cardPreviewView.context)) {
                    cardPreviewView.timePattern = "HH:mm";
                } else {
                    cardPreviewView.timePattern = "hh:mm aa";
                }
                // previewTime is the only text produced; with the hh:mm aa pattern the AM/PM
                // marker is already inside it.
                cardPreviewView.previewTime = (String) DateFormat.format(cardPreviewView.timePattern, calendar2);
                cardPreviewView.invalidate();
                return;
            case 6:
                DigitalClockView view = (DigitalClockView) this.view;
                // Like kind 5, this branch relies on the view already holding a calendar.
                view.calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(view.context)) {
                    view.hourPattern = "HH";
                    view.amPmText = "";
                } else {
                    view.hourPattern = "hh";
                    // No leading space is added to the marker here, unlike kinds 0 and 2.
                    view.amPmText = (String) DateFormat.format("aa", view.calendar);
                }
                view.hourText = (String) DateFormat.format(view.hourPattern, view.calendar);
                view.minuteText = (String) DateFormat.format("mm", view.calendar);
                // hour24 is always parsed from the 24-hour pattern, so it stays in the range 0 to
                // 23 whatever the display mode. At 14:05 in 12-hour mode, hourText is 02 but
                // hour24 is 14.
                view.hour24 = Integer.parseInt((String) DateFormat.format("HH", view.calendar));
                view.invalidate();
                return;
            case 7:
                PathTimeView pathTimeView = (PathTimeView) this.view;
                pathTimeView.calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(pathTimeView.context)) {
                    pathTimeView.hourPattern = "HH";
                    pathTimeView.amPm = "";
                } else {
                    pathTimeView.hourPattern = "hh";
                    // Same scheme as kind 6, but without the numeric hour: amPm is empty in
                    // 24-hour mode and holds the bare locale marker otherwise.
                    pathTimeView.amPm = (String) DateFormat.format("aa", pathTimeView.calendar);
                }
                pathTimeView.hours = (String) DateFormat.format(pathTimeView.hourPattern, pathTimeView.calendar);
                pathTimeView.minutes = (String) DateFormat.format("mm", pathTimeView.calendar);
                pathTimeView.invalidate();
                return;
            case 8:
                BarTimeView barTimeView = (BarTimeView) this.view;
                barTimeView.calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(barTimeView.context)) {
                    // Only the hour pattern depends on the setting and no AM/PM text is produced,
                    // so 12-hour mode shows 02 and 05 for both 02:05 and 14:05.
                    barTimeView.hourPattern = "HH";
                } else {
                    barTimeView.hourPattern = "hh";
                }
                barTimeView.hours = (String) DateFormat.format(barTimeView.hourPattern, barTimeView.calendar);
                barTimeView.minutes = (String) DateFormat.format("mm", barTimeView.calendar);
                barTimeView.invalidate();
                return;
            case 9:
                // The package is written out because the import of app.widget3.MonthWidget makes
                // the simple name MonthWidget mean that other class in this file, as kind 21 uses
                // it.
                app.clock.MonthWidget clockMonthWidget = (app.clock.MonthWidget) this.view;
                if (clockMonthWidget.calendar == null) {
                    clockMonthWidget.calendar = Calendar.getInstance();
                }
                clockMonthWidget.calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(clockMonthWidget.context)) {
                    clockMonthWidget.timeText = (String) DateFormat.format("HH:mm", clockMonthWidget.calendar);
                } else {
                    // As with kind 4, the marker sits inside timeText in 12-hour mode.
                    clockMonthWidget.timeText = (String) DateFormat.format("hh:mm aa", clockMonthWidget.calendar);
                }
                // dayNumber, monthName and year come from separate helper calls, not from the
                // view's calendar set above.
                clockMonthWidget.dayNumber = LauncherUtils.getCurrentDayNumber();
                final Calendar instance = Calendar.getInstance();
                instance.add(Calendar.DATE, 0);
                // The full weekday name in the default locale, formatted from a fresh Calendar
                // rather than from the view's own calendar.
                clockMonthWidget.weekday = new SimpleDateFormat("EEEE", Locale.getDefault()).format(instance.getTime());
                // This is the static getMonth of app.clock.MonthWidget, not of the imported
                // app.widget3 class.
                clockMonthWidget.monthName = app.clock.MonthWidget.getMonth();
                clockMonthWidget.year = LauncherUtils.getCurrentYear();
                clockMonthWidget.invalidate();
                return;
            case 10:
                BoxWidget boxWidget = (BoxWidget) this.view;
                if (boxWidget.calendar == null) {
                    boxWidget.calendar = Calendar.getInstance();
                }
                boxWidget.calendar.setTimeInMillis(System.currentTimeMillis());
                // timeText holds hours and minutes only. The marker goes to amPmText: empty in
                // 24-hour mode, and otherwise the bare locale marker without a leading space.
                if (DateFormat.is24HourFormat(boxWidget.context)) {
                    boxWidget.timeText = (String) DateFormat.format("HH:mm", boxWidget.calendar);
                    final String s = (String) DateFormat.format("ss", boxWidget.calendar);
                    boxWidget.amPmText = "";
                } else {
                    boxWidget.timeText = (String) DateFormat.format("hh:mm", boxWidget.calendar);
                    final String s2 = (String) DateFormat.format("ss", boxWidget.calendar);
                    boxWidget.amPmText = (String) DateFormat.format("aa", boxWidget.calendar);
                }
                boxWidget.invalidate();
                return;
            case 11:
                // Same steps as kind 9, applied to StyledMonthWidget, which stores the month name
                // in month instead of monthName.
                StyledMonthWidget styledMonthWidget = (StyledMonthWidget) this.view;
                if (styledMonthWidget.calendar == null) {
                    styledMonthWidget.calendar = Calendar.getInstance();
                }
                styledMonthWidget.calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(styledMonthWidget.context)) {
                    styledMonthWidget.timeText = (String) DateFormat.format("HH:mm", styledMonthWidget.calendar);
                } else {
                    styledMonthWidget.timeText = (String) DateFormat.format("hh:mm aa", styledMonthWidget.calendar);
                }
                styledMonthWidget.dayNumber = LauncherUtils.getCurrentDayNumber();
                final Calendar instance2 = Calendar.getInstance();
                instance2.add(Calendar.DATE, 0);
                styledMonthWidget.weekday = new SimpleDateFormat("EEEE", Locale.getDefault()).format(instance2.getTime());
                styledMonthWidget.month = StyledMonthWidget.getMonth();
                styledMonthWidget.year = LauncherUtils.getCurrentYear();
                styledMonthWidget.invalidate();
                return;
            case 12:
                // Identical to kind 1, so either kind gives the same result for an ArcLabelView.
                ArcLabelView arcLabelView2 = (ArcLabelView) this.view;
                if (arcLabelView2.calendar == null) {
                    arcLabelView2.calendar = Calendar.getInstance();
                }
                arcLabelView2.calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(arcLabelView2.context)) {
                    arcLabelView2.leftText = (String) DateFormat.format("HH", arcLabelView2.calendar);
                } else {
                    arcLabelView2.leftText = (String) DateFormat.format("hh", arcLabelView2.calendar);
                }
                arcLabelView2.rightText = (String) DateFormat.format("mm", arcLabelView2.calendar);
                arcLabelView2.invalidate();
                return;
            case 13:
                final DigitalClockView2 digitalClockView2 = (DigitalClockView2) this.view;
                // This view formats its own fields in updateTime(); this branch only adds the
                // invalidate() that repaints it.
                digitalClockView2.updateTime();
                digitalClockView2.invalidate();
                return;
            case 14:
                GreetingClockView view2 = (GreetingClockView) this.view;
                if (view2.calendar == null) {
                    view2.calendar = Calendar.getInstance();
                }
                view2.calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(view2.context)) {
                    view2.hourPattern = "HH";
                    view2.amPmText = "";
                } else {
                    view2.hourPattern = "hh";
                    view2.amPmText = (String) DateFormat.format("aa", view2.calendar);
                }
                view2.hours = (String) DateFormat.format(view2.hourPattern, view2.calendar);
                view2.minutes = (String) DateFormat.format("mm", view2.calendar);
                // hourOfDay always comes from the 24-hour pattern, so the greeting bands below do
                // not depend on the display mode.
                view2.hourOfDay = Integer.parseInt((String) DateFormat.format("HH", view2.calendar));
                // Greeting bands by hour: 5 to 11 is morning, 12 to 17 afternoon, and 0 to 4 and
                // 18 to 23 evening. For example, 4 enters this block through hourOfDay < 5, is not
                // >= 12, and so gets evening. 13 gives afternoon, and 7 skips the block and gives
                // morning.
                if (view2.hourOfDay < 5 || view2.hourOfDay >= 12) {
                    if (view2.hourOfDay >= 12 && view2.hourOfDay < 18) {
                        view2.greeting = view2.goodAfternoonText;
                    } else {
                        view2.greeting = view2.goodEveningText;
                    }
                } else {
                    view2.greeting = view2.goodMorningText;
                }
                // The text is cut to 95% of the view width with a trailing ellipsis. For example,
                // width 400 gives 380 px. The greeting is reselected from the full text before
                // this on every run, so cutting never builds on an earlier cut. It is measured at
                // margin*4, the size onDraw draws it at.
                view2.textPaint.setTextSize(view2.margin * 4);
                view2.greeting = (String) TextUtils.ellipsize(view2.greeting, view2.textPaint, view2.width * 95 / 100.0f, TextUtils.TruncateAt.END);
                view2.invalidate();
                return;
            case 15:
                // Only title and dayName are assigned in this branch.
                WeekdayStripWidget weekdayStripWidget = (WeekdayStripWidget) this.view;
                weekdayStripWidget.title = LauncherUtils.getCurrentDay();
                weekdayStripWidget.dayName = LauncherUtils.getDayOfWeekName();
                LauncherUtils.getCurrentMonthAbbrev();
                weekdayStripWidget.invalidate();
                return;
            case 16:
                // Kinds 16, 26 and 28 all target DialogPanel, but each fills a different set of
                // fields; a field that a branch does not set keeps its previous value.
                DialogPanel dialogPanel = (DialogPanel) this.view;
                dialogPanel.dayText = LauncherUtils.getCurrentDay();
                dialogPanel.monthText = LauncherUtils.getCurrentMonthAbbrev();
                dialogPanel.yearText = LauncherUtils.getCurrentYear();
                dialogPanel.invalidate();
                return;
            case 17:
                DayNumberView dayNumberView = (DayNumberView) this.view;
                // The date fields use formatCurrentDate, while hour24 comes from the view's
                // calendar set just below and is 0 to 23 regardless of the 12/24-hour setting.
                dayNumberView.dayNumber = LauncherUtils.formatCurrentDate("dd");
                dayNumberView.weekday = LauncherUtils.formatCurrentDate("EEEE");
                dayNumberView.monthText = LauncherUtils.formatCurrentDate("MMM");
                dayNumberView.year = LauncherUtils.formatCurrentDate("yyyy");
                if (dayNumberView.calendar == null) {
                    dayNumberView.calendar = Calendar.getInstance();
                }
                dayNumberView.calendar.setTimeInMillis(System.currentTimeMillis());
                dayNumberView.hour24 = Integer.parseInt((String) DateFormat.format("HH", dayNumberView.calendar));
                dayNumberView.invalidate();
                return;
            case 18:
                CalendarWidget calendarWidget = (CalendarWidget) this.view;
                calendarWidget.dayOfMonth = LauncherUtils.getCurrentDay();
                calendarWidget.weekday = LauncherUtils.getDayOfWeekName();
                calendarWidget.year = LauncherUtils.getCurrentYear();
                calendarWidget.month = LauncherUtils.getCurrentMonthAbbrev();
                // The drawable is looked up from resources again on every run and replaces the
                // previous one.
                calendarWidget.icon = calendarWidget.context.getResources().getDrawable(R.drawable.ic_calendar);
                calendarWidget.invalidate();
                return;
            case 19:
                // When dateLine is built, the two labels and the month name are upper-cased while
                // yearText is used as is. The result reads: today's label, the day with TH
                // appended, the of label, the month, a comma and the year.
                TodayDateView todayDateView = (TodayDateView) this.view;
                todayDateView.dayNumber = LauncherUtils.formatCurrentDate("dd");
                // dayName comes from a static helper on TodayDateView that is passed the view
                // itself.
                todayDateView.dayName = TodayDateView.formatDayName(todayDateView);
                todayDateView.monthName = TodayDateView.getMonth();
                todayDateView.yearText = LauncherUtils.getCurrentYear();
                // dayNumber, monthName and yearText must be set before this line, because dateLine
                // is built from them.
                todayDateView.dateLine = todayDateView.todaysLabel.toUpperCase() + " " + todayDateView.dayNumber + "TH " + todayDateView.ofLabel.toUpperCase() + " " + todayDateView.monthName.toUpperCase() + ", " + todayDateView.yearText;
                todayDateView.invalidate();
                return;
            case 20:
                GreetingWidget greetingWidget = (GreetingWidget) this.view;
                // Only date strings and the numeric hour are stored here; this branch does not
                // read the 12/24-hour setting.
                greetingWidget.dayOfMonth = LauncherUtils.formatCurrentDate("dd");
                greetingWidget.month = LauncherUtils.formatCurrentDate("MMM");
                greetingWidget.year = LauncherUtils.formatCurrentDate("yyyy");
                if (greetingWidget.calendar == null) {
                    greetingWidget.calendar = Calendar.getInstance();
                }
                greetingWidget.calendar.setTimeInMillis(System.currentTimeMillis());
                greetingWidget.hourOfDay = Integer.parseInt((String) DateFormat.format("HH", greetingWidget.calendar));
                greetingWidget.invalidate();
                return;
            case 21:
                MonthWidget monthWidget = (MonthWidget) this.view;
                // weekday and label are upper-cased before spacing, so topLine and secondLine are
                // in capitals.
                monthWidget.dayText = LauncherUtils.formatCurrentDate("dd");
                monthWidget.weekday = MonthWidget.getTodayDay().toUpperCase();
                // topLine is built by appending, so it is cleared first; without this, each run
                // would add another spaced copy after the text of the previous run.
                monthWidget.topLine = "";
                for (int i = 0; i < monthWidget.weekday.length(); ++i) {
                    // Each letter is followed by two spaces. For example, "MON" becomes "M  O  N
                    // ", with the spaces also after the last letter. topLine receives the spaced
                    // weekday.
                    monthWidget.topLine += monthWidget.weekday.charAt(i) + "  ";
                }
                monthWidget.label = MonthWidget.getMonth().toUpperCase();
                // secondLine receives the spaced month label, so it is reset first for the same
                // reason as above.
                monthWidget.secondLine = "";
                // For example, a month label JUNE gives a secondLine of J, O, N and E, each
                // followed by two spaces.
                for (int j = 0; j < monthWidget.label.length(); ++j) {
                    monthWidget.secondLine += monthWidget.label.charAt(j) + "  ";
                }
                monthWidget.invalidate();
                return;
            case 22:
                TodayWidget todayWidget = (TodayWidget) this.view;
                final NameComparator primary_ORDER = LauncherUtils.PRIMARY_ORDER;
                final Date time = Calendar.getInstance().getTime();
                // Format.format accepts a Number as epoch milliseconds, so the boxed time formats
                // like a Date. The pattern gives the day, a comma, the full month name in the
                // default locale, a space and comma, and the year.
                todayWidget.dateLabel = new SimpleDateFormat("dd, MMMM ,yyyy", Locale.getDefault()).format(Long.valueOf(time.getTime()));
                todayWidget.weekday = LauncherUtils.getDayOfWeekName();
                todayWidget.invalidate();
                return;
            case 23:
                // Kinds 23, 24 and the default branch fill the same four fields. Kind 23 formats
                // the month with MMM, while 24 and the default take getCurrentMonthAbbrev.
                WelcomeCardView welcomeCardView = (WelcomeCardView) this.view;
                welcomeCardView.dayNumber = LauncherUtils.getCurrentDay();
                welcomeCardView.weekday = LauncherUtils.formatCurrentDate("EEEE");
                welcomeCardView.monthText = LauncherUtils.formatCurrentDate("MMM");
                welcomeCardView.yearText = LauncherUtils.getCurrentYear();
                welcomeCardView.invalidate();
                return;
            case 24:
                DateLabelView dateLabelView = (DateLabelView) this.view;
                dateLabelView.dayNumber = LauncherUtils.getCurrentDay();
                dateLabelView.weekday = LauncherUtils.formatCurrentDate("EEEE");
                dateLabelView.monthText = LauncherUtils.getCurrentMonthAbbrev();
                dateLabelView.yearText = LauncherUtils.getCurrentYear();
                dateLabelView.invalidate();
                return;
            case 25:
                InfoTextView infoTextView = (InfoTextView) this.view;
                infoTextView.dayNumber = LauncherUtils.getCurrentDay();
                infoTextView.weekday = LauncherUtils.formatCurrentDate("EEEE");
                // monthNumber uses MM, the zero-padded month number such as 03, rather than a
                // name.
                infoTextView.monthNumber = LauncherUtils.formatCurrentDate("MM");
                infoTextView.invalidate();
                return;
            case 26:
                DialogPanel dialogPanel2 = (DialogPanel) this.view;
                // The single dayText field gets the day and full month together, for example 12,
                // June in the default locale; the other DialogPanel fields are left as they were.
                dialogPanel2.dayText = LauncherUtils.formatCurrentDate("dd, MMMM");
                dialogPanel2.invalidate();
                return;
            case 27:
                CalendarIconView calendarIconView = (CalendarIconView) this.view;
                // The same values as CalendarIconView.reloadDate sets.
                calendarIconView.dayName = LauncherUtils.getDayNameOffset(0);
                calendarIconView.dayNumber = LauncherUtils.getCurrentDayNumber();
                calendarIconView.monthYear = LauncherUtils.formatCurrentDate("MMM yyyy");
                calendarIconView.invalidate();
                return;
            case 28:
                DialogPanel dialogPanel3 = (DialogPanel) this.view;
                // Unlike kind 16, dayText here comes from getCurrentDayNumber, and weekdayText is
                // filled as well.
                dialogPanel3.dayText = LauncherUtils.getCurrentDayNumber();
                dialogPanel3.weekdayText = LauncherUtils.formatCurrentDate("EEEE");
                dialogPanel3.monthText = LauncherUtils.formatCurrentDate("MMM");
                dialogPanel3.yearText = LauncherUtils.getCurrentYear();
                dialogPanel3.invalidate();
                return;
            default:
                // Reached for every kind not listed above, including negative values.
                SummaryCardView summaryCardView = (SummaryCardView) this.view;
                summaryCardView.dayNumber = LauncherUtils.getCurrentDay();
                summaryCardView.weekday = LauncherUtils.formatCurrentDate("EEEE");
                summaryCardView.monthText = LauncherUtils.getCurrentMonthAbbrev();
                summaryCardView.yearText = LauncherUtils.getCurrentYear();
                summaryCardView.invalidate();
        }
    }
}
