/*
 * Draws a weather forecast panel: a header with the current temperature, a date line and the
 * location, six forecast columns with an icon and three text rows each, and a filled band whose
 * upper and lower edges come from the fourteen offsets y0 to y13, with a dot and a temperature
 * label at twelve of its vertices. Every shown value comes from public fields that onDraw reads on
 * each pass. The constructor only records the size, typeface and Prefs, and for a non-zero size it
 * creates the shared Path and Paint and posts a WidgetUpdater 350 ms later, which scheduleRefresh
 * repeats. All drawing reuses one Path and one Paint, so each block resets the path and sets size,
 * color or alignment before drawing, and anything it does not set carries over from the block
 * before.
 */
package app.ui.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;
import app.gesture.Prefs;
import app.weather.widget.WeatherWidget;
import app.weather.widget.WidgetUpdater;
import com.alvaria.infographic.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class WeatherGraphView extends RelativeLayout implements WeatherWidget {
    public final Context context;
    public final Typeface typeface;
    /**
     * Set only by the constructor, and only for a non-zero size. onDraw lays out everything from
     * these two fields, not from the view's measured size, so a later layout change does not
     * rescale the drawing.
     */
    public float width;
    public float height;
    /**
     * One sixtieth of the width, used for margins, label offsets and dot radius; for a width of
     * 600 it is 10, so each dot has a radius of about 3.33 px.
     */
    public float unitWidth;
    /**
     * Path and paint stay null when either size is zero, and onDraw's first check returns before
     * drawing anything in that case.
     */
    public Path path;
    public Paint paint;
    /**
     * Holds whichever drawable was loaded last; onDraw reloads each drawable from resources on
     * every pass instead of keeping one.
     */
    public Drawable icon;
    public final Prefs dataSource;
    public String summaryText = "";
    /**
     * temp1 to temp6 are drawn with a degree sign above the upper dots of columns one to six, and
     * temp7 to temp12 below the lower dots in the same column order.
     */
    public int temp1;
    public int temp2;
    public int temp3;
    public int temp4;
    public int temp5;
    public int temp6;
    public int temp7;
    public int temp8;
    public int temp9;
    public int temp10;
    public int temp11;
    public int temp12;
    public int temp1Offset;
    public int temp2Offset;
    public int temp3Offset;
    /**
     * Offsets in thousandths of the height, measured from the baseline at 56% of the height. y0 to
     * y5 lift the upper edge at columns one to six, y6 sets it at the right border, y7 to y12
     * lower the lower edge at columns one to six, and y13 sets it at the right border. With a
     * height of 800, y0 = 50 puts the first upper dot 40 px above the baseline of 448, at 408.
     */
    public int y0;
    public int y1;
    public int y2;
    public int y3;
    public int y4;
    public int y5;
    public int y6;
    public int y7;
    public int y8;
    public int y9;
    public int y10;
    public int y11;
    public int y12;
    public int y13;
    /**
     * currentTemp is drawn in the largest text; dayOfWeek, monthLabel and dayNumber are joined as
     * day, space, month, slash, number on the line below.
     */
    public String currentTemp = "";
    public String locationName = "";
    public String dayOfWeek = "";
    public String dayNumber = "";
    public String monthLabel = "";

    /**
     * One name, detail and value per forecast column, drawn in that order from top to bottom under
     * each column's icon.
     */
    public String dayName1 = "";
    public String dayName2 = "";
    public String dayName3 = "";
    public String dayName4 = "";
    public String dayName5 = "";
    public String dayName6 = "";

    public String dayDetail1 = "";
    public String dayDetail2 = "";
    public String dayDetail3 = "";
    public String dayDetail4 = "";
    public String dayDetail5 = "";
    public String dayDetail6 = "";

    public String dayValue1 = "";
    public String dayValue2 = "";
    public String dayValue3 = "";
    public String dayValue4 = "";
    public String dayValue5 = "";
    public String dayValue6 = "";

    /**
     * The Handler built here is tied to the calling thread's Looper, so the view has to be created
     * on a thread that has one, normally the UI thread.
     */
    public WeatherGraphView(Context context, int width, int height, Typeface typeface, Prefs dataSource) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        this.dataSource = dataSource;
        // Only a non-zero size creates path and paint and posts the first refresh. With a zero
        // width or height, both stay null, and onDraw draws nothing.
        if (width != 0f && height != 0f) {
            this.width = (float) width;
            this.height = (float) height;
            // For a width of 600, unitWidth is 10.
            unitWidth = this.width / 60f;
            path = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.CENTER);
            final Handler handler = new Handler();
            // This is the same delayed post that scheduleRefresh makes, with this view and 28
            // passed to WidgetUpdater.
            final WidgetUpdater widgetUpdater = new WidgetUpdater(this, 28);
            handler.postDelayed(widgetUpdater, 350L);
        }
    }

    /**
     * Adds the given number of days to the current date and time, then formats the result as
     * abbreviated month and two-digit day in the default locale; a negative count moves backward
     * and zero gives today.
     */
    public static String getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        Date time = calendar.getTime();
        return new SimpleDateFormat("MMM dd", Locale.getDefault()).format(Long.valueOf(time.getTime()));
    }

    @Override
    public final void scheduleRefresh() {
        final Handler handler = new Handler();
        final WidgetUpdater widgetUpdater = new WidgetUpdater(this, 28);
        handler.postDelayed(widgetUpdater, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.path == null || this.paint == null) {
            return;
        }
        final int color = Color.WHITE;
        // The background is filled first so that everything after it draws on top, and the band
        // colour below is a lighter shade of the same dark blue.
        canvas.drawColor(Color.parseColor("#051324"));
        float width = this.width;
        float height = this.height;

        // The location icon is centred at width/14 across and height/20 down, with half-size
        // width/20. For a width of 700 that is a centre of 50 and a half-size of 35, so it spans
        // 15 to 85.
        float cx = (width / 7f) - (width / 14f);
        float cy = height / 20.0F;
        float size = width / 20f;

        this.icon = this.context.getResources().getDrawable(R.drawable.location);
        this.icon.setBounds(((int) (cx - size)), ((int) (cy - size)), ((int) (cx + size)), ((int) (cy + size)));
        this.icon.draw(canvas);

        width = this.width;
        height = this.height;
        cx = width - (width / 6.0F) + (width / 12.0F);
        cy = height / 20.0F;
        size = width / 30.0F;
        // Bounds are set but this icon is not drawn
        this.icon = this.context.getResources().getDrawable(R.drawable.settings);
        this.icon.setBounds(((int) (cx - size)), ((int) (cy - size)), ((int) (cx + size)), ((int) (cy + size)));

        // cx is reused as the content width, the full width less four units of margin (two on each
        // side). For a width of 600 it is 560, which makes spacing about 93.3 and xOffset half of
        // that, about 46.7.
        cx = this.width - this.unitWidth * 4.0F;
        float spacing = cx / 6.0f;
        float xOffset = cx / 12.0f;
        // The centre of the first of six columns is the left margin plus half a column; for a
        // width of 600 it is 20 + 46.7 = 66.7.
        float startX = this.unitWidth * 2.0F + spacing - xOffset;
        float y = this.height * 38.0F / 100.0F;
        // Half the icon's side, so each icon is width/12.5 wide; for a width of 600 each icon is
        // 48 px.
        float iconSize = this.width / 25.0F;

        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(color);
        // The current temperature uses a text size of width/6 and left alignment; the later blocks
        // rely on this paint being switched back to centre alignment before the column text.
        float gap = this.width / 6.0F;
        this.paint.setTextSize(gap);
        this.paint.setTextAlign(Paint.Align.LEFT);
        this.paint.setTypeface(this.typeface);

        // Main Temp Text (Current Temp)
        this.path.reset();
        // The path runs across the full width at a height derived from 20 and 100, and the text
        // starts three units (unitWidth * 3) in from its start.
        LayoutHelpers.moveToFraction(this.height, 20.0F, 100.0F, this.path, 0.0F);
        LayoutHelpers.lineToFraction(this.height, 20.0F, 100.0F, this.path, this.width);
        canvas.drawTextOnPath(this.currentTemp, this.path, this.unitWidth * 3.0F, 0.0F, this.paint);

        gap = this.width / 20.0f;
        this.paint.setTextSize(gap);
        // The date line reuses the same path, moved down by height/25 through the vertical offset,
        // in a smaller size of width/20.
        canvas.drawTextOnPath(this.dayOfWeek + " " + this.monthLabel + "/" + this.dayNumber, this.path, this.unitWidth * 3.0F, this.height / 25.0F, this.paint);

        // Location Text
        gap = this.width / 30.0f;
        this.paint.setTextSize(gap);
        // The location name is sized from the content width; for cx = 560 that gives 28.
        gap = cx / 20.0F;
        this.paint.setTextSize(gap);

        this.path.reset();
        float arcStart = this.width / 8.0F;
        // Starting the path at width/8 keeps the name clear of the location icon, whose right edge
        // sits at width/14 + width/20; for a width of 700 the icon ends at 85 and the text starts
        // at 87.5.
        LayoutHelpers.moveToFraction(this.height, 5.0F, 100.0F, this.path, arcStart);
        LayoutHelpers.lineToFraction(this.height, 5.0F, 100.0F, this.path, this.width);
        canvas.drawTextOnPath(this.locationName, this.path, 0.0F, 0.0F, this.paint);

        this.paint.setTextSize(this.width / 30.0F);
        // The fixed status line reuses the location path, dropped by height/50 and drawn in a
        // smaller size.
        canvas.drawTextOnPath("Just Update", this.path, 0.0F, this.height / 50.0F, this.paint);

        // One icon per forecast column
        this.icon = this.context.getResources().getDrawable(R.drawable.com_microsoft_skydrive);
        // The top and bottom computed here are reused for all six icons, because every icon sits
        // on the same row at 38% of the height.
        int left = (int) (startX - iconSize);
        int top = (int) (y - iconSize);
        int right = (int) (startX + iconSize);
        int bottom = (int) (y + iconSize);
        this.icon.setBounds(left, top, right, bottom);
        this.icon.draw(canvas);

        // Each later icon moves right by one spacing; column k is centred at 2u + k * spacing -
        // xOffset, where u is unitWidth.
        startX = this.unitWidth * 2.0F + spacing * 2.0F - xOffset;
        this.icon = this.context.getResources().getDrawable(R.drawable.com_microsoft_skydrive);
        this.icon.setBounds((int)(startX - iconSize), top, (int)(startX + iconSize), bottom);
        this.icon.draw(canvas);

        startX = this.unitWidth * 2.0F + spacing * 3.0F - xOffset;
        this.icon = this.context.getResources().getDrawable(R.drawable.com_microsoft_skydrive);
        this.icon.setBounds((int)(startX - iconSize), top, (int)(startX + iconSize), bottom);
        this.icon.draw(canvas);

        startX = this.unitWidth * 2.0F + spacing * 4.0F - xOffset;
        this.icon = this.context.getResources().getDrawable(R.drawable.com_microsoft_skydrive);
        this.icon.setBounds((int)(startX - iconSize), top, (int)(startX + iconSize), bottom);
        this.icon.draw(canvas);

        startX = this.unitWidth * 2.0F + spacing * 5.0F - xOffset;
        this.icon = this.context.getResources().getDrawable(R.drawable.com_microsoft_skydrive);
        this.icon.setBounds((int)(startX - iconSize), top, (int)(startX + iconSize), bottom);
        this.icon.draw(canvas);

        startX = this.unitWidth * 2.0F + spacing * 6.0F - xOffset;
        this.icon = this.context.getResources().getDrawable(R.drawable.com_microsoft_skydrive);
        this.icon.setBounds((int)(startX - iconSize), top, (int)(startX + iconSize), bottom);
        this.icon.draw(canvas);

        // The column text block sits at 33% of the height, above the icon row at 38%, and is drawn
        // centred, sized at cx/30.
        y = this.height * 33.0F / 100.0F;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(color);
        gap = cx / 30.0F;
        this.paint.setTextSize(gap);
        this.paint.setTextAlign(Paint.Align.CENTER);

        this.path.reset();
        // Each column's text path spans exactly one column. With centre alignment the text lands
        // at the segment's midpoint, 2u + (k - 0.5) * spacing, which is the same x as icon k; for
        // a width of 600 the first midpoint is 66.7.
        this.path.moveTo(this.unitWidth * 2.0F, y);
        this.path.lineTo(this.unitWidth * 2.0F + spacing, y);
        canvas.drawTextOnPath(this.dayName1, this.path, 0.0F, 0.0F, this.paint);
        // The detail row is drawn height/45 below the name row and the value row height/10 below
        // it, both through the vertical offset on the same path.
        canvas.drawTextOnPath(this.dayDetail1, this.path, 0.0F, this.height / 45.0F, this.paint);
        canvas.drawTextOnPath(this.dayValue1, this.path, 0.0F, this.height / 10.0F, this.paint);

        this.path.reset();
        this.path.moveTo(this.unitWidth * 2.0F + spacing, y);
        this.path.lineTo(this.unitWidth * 2.0F + spacing * 2.0F, y);
        canvas.drawTextOnPath(this.dayName2, this.path, 0.0F, 0.0F, this.paint);
        canvas.drawTextOnPath(this.dayDetail2, this.path, 0.0F, this.height / 45.0F, this.paint);
        canvas.drawTextOnPath(this.dayValue2, this.path, 0.0F, this.height / 10.0F, this.paint);

        this.path.reset();
        this.path.moveTo(this.unitWidth * 2.0F + spacing * 2.0F, y);
        this.path.lineTo(this.unitWidth * 2.0F + spacing * 3.0F, y);
        canvas.drawTextOnPath(this.dayName3, this.path, 0.0F, 0.0F, this.paint);
        canvas.drawTextOnPath(this.dayDetail3, this.path, 0.0F, this.height / 45.0F, this.paint);
        canvas.drawTextOnPath(this.dayValue3, this.path, 0.0F, this.height / 10.0F, this.paint);

        this.path.reset();
        this.path.moveTo(this.unitWidth * 2.0F + spacing * 3.0F, y);
        this.path.lineTo(this.unitWidth * 2.0F + spacing * 4.0F, y);
        canvas.drawTextOnPath(this.dayName4, this.path, 0.0F, 0.0F, this.paint);
        canvas.drawTextOnPath(this.dayDetail4, this.path, 0.0F, this.height / 45.0F, this.paint);
        canvas.drawTextOnPath(this.dayValue4, this.path, 0.0F, this.height / 10.0F, this.paint);

        this.path.reset();
        this.path.moveTo(this.unitWidth * 2.0F + spacing * 4.0F, y);
        this.path.lineTo(this.unitWidth * 2.0F + spacing * 5.0F, y);
        canvas.drawTextOnPath(this.dayName5, this.path, 0.0F, 0.0F, this.paint);
        canvas.drawTextOnPath(this.dayDetail5, this.path, 0.0F, this.height / 45.0F, this.paint);
        canvas.drawTextOnPath(this.dayValue5, this.path, 0.0F, this.height / 10.0F, this.paint);

        this.path.reset();
        this.path.moveTo(this.unitWidth * 2.0F + spacing * 5.0F, y);
        this.path.lineTo(this.unitWidth * 2.0F + spacing * 6.0F, y);
        canvas.drawTextOnPath(this.dayName6, this.path, 0.0F, 0.0F, this.paint);
        canvas.drawTextOnPath(this.dayDetail6, this.path, 0.0F, this.height / 45.0F, this.paint);
        canvas.drawTextOnPath(this.dayValue6, this.path, 0.0F, this.height / 10.0F, this.paint);

        // Filled band between the upper and lower graph points
        float baseY = this.height / 1000.0F;
        // The band and all twelve dots are placed relative to this line at 56% of the height.
        float baseline = (this.height * 56.f / 100.f);
        this.paint.setColor(Color.parseColor("#202D3D"));
        this.path.reset();
        this.path.moveTo(0.0F, baseline);
        // y0 is given twice, at x 0 and at the first column, and y6 is used at the right border,
        // so the upper edge reaches both sides of the view. The band's columns sit at width/6 * k
        // - width/14, a grid separate from the icon columns.
        LayoutHelpers.lineToLessProduct(baseY, y0, baseline, this.path, 0.0F);
        LayoutHelpers.lineToLessProduct(baseY, y0, baseline, this.path, this.width / 6.0F - this.width / 14.0F);
        LayoutHelpers.lineToLessProduct(baseY, y1, baseline, this.path, this.width / 6.0F * 2.0F - this.width / 14.0F);
        LayoutHelpers.lineToLessProduct(baseY, y2, baseline, this.path, this.width / 6.0F * 3.0F - this.width / 14.0F);
        LayoutHelpers.lineToLessProduct(baseY, y3, baseline, this.path, this.width / 6.0F * 4.0F - this.width / 14.0F);
        LayoutHelpers.lineToLessProduct(baseY, y4, baseline, this.path, this.width / 6.0F * 5.0F - this.width / 14.0F);
        LayoutHelpers.lineToLessProduct(baseY, y5, baseline, this.path, this.width / 6.0F * 6.0F - this.width / 14.0F);
        LayoutHelpers.lineToLessProduct(baseY, y6, baseline, this.path, this.width);
        // The lower edge is traced from right to left with y13 and then y12 to y7, so the outline
        // does not cross itself before the fill.
        LayoutHelpers.lineTo(baseY, y13, baseline, this.path, this.width);
        LayoutHelpers.lineTo(baseY, y13, baseline, this.path, this.width - this.width / 14.0F);
        LayoutHelpers.lineTo(baseY, y12, baseline, this.path, this.width / 6.0F * 6.0F - this.width / 14.0F);
        LayoutHelpers.lineTo(baseY, y11, baseline, this.path, this.width / 6.0F * 5.0F - this.width / 14.0F);
        LayoutHelpers.lineTo(baseY, y10, baseline, this.path, this.width / 6.0F * 4.0F - this.width / 14.0F);
        LayoutHelpers.lineTo(baseY, y9, baseline, this.path, this.width / 6.0F * 3.0F - this.width / 14.0F);
        LayoutHelpers.lineTo(baseY, y8, baseline, this.path, this.width / 6.0F * 2.0F - this.width / 14.0F);
        LayoutHelpers.lineTo(baseY, y7, baseline, this.path, this.width / 6.0F - this.width / 14.0F);
        LayoutHelpers.lineTo(baseY, y7, baseline, this.path, 0.0F);
        // The path ends at the bottom-left corner, and filling closes it back to the starting
        // point at (0, baseline).
        this.path.lineTo(0.0F, (float) this.height);
        canvas.drawPath(this.path, this.paint);

        this.paint.setColor(color);
        // Each upper dot sits at baseline - yN * baseY, at the same x as the matching upper vertex
        // of the band, with radius unitWidth/3.
        canvas.drawCircle(this.width / 6.0F - this.width / 14.0F, baseline - (float) y0 * baseY, this.unitWidth / 3.0F, this.paint);
        canvas.drawCircle(this.width / 6.0F * 2.0F - this.width / 14.0F, baseline - (float) y1 * baseY, this.unitWidth / 3.0F, this.paint);
        canvas.drawCircle(this.width / 6.0F * 3.0F - this.width / 14.0F, baseline - (float) y2 * baseY, this.unitWidth / 3.0F, this.paint);
        canvas.drawCircle(this.width / 6.0F * 4.0F - this.width / 14.0F, baseline - (float) y3 * baseY, this.unitWidth / 3.0F, this.paint);
        canvas.drawCircle(this.width / 6.0F * 5.0F - this.width / 14.0F, baseline - (float) y4 * baseY, this.unitWidth / 3.0F, this.paint);
        canvas.drawCircle(this.width / 6.0F * 6.0F - this.width / 14.0F, baseline - (float) y5 * baseY, this.unitWidth / 3.0F, this.paint);
        // Lower dots add the offset instead of subtracting it, so a larger y7 to y12 pushes the
        // dot further below the baseline.
        canvas.drawCircle(this.width / 6.0F * 6.0F - this.width / 14.0F, baseline + (float) y12 * baseY, this.unitWidth / 3.0F, this.paint);
        canvas.drawCircle(this.width / 6.0F * 5.0F - this.width / 14.0F, baseline + (float) y11 * baseY, this.unitWidth / 3.0F, this.paint);
        canvas.drawCircle(this.width / 6.0F * 4.0F - this.width / 14.0F, baseline + (float) y10 * baseY, this.unitWidth / 3.0F, this.paint);
        canvas.drawCircle(this.width / 6.0F * 3.0F - this.width / 14.0F, baseline + (float) y9 * baseY, this.unitWidth / 3.0F, this.paint);
        canvas.drawCircle(this.width / 6.0F * 2.0F - this.width / 14.0F, baseline + (float) y8 * baseY, this.unitWidth / 3.0F, this.paint);
        canvas.drawCircle(this.width / 6.0F - this.width / 14.0F, baseline + (float) y7 * baseY, this.unitWidth / 3.0F, this.paint);
        this.path.reset();
        // Each upper label path starts at a height derived from the dot's y, height and 80, and
        // ends at height/80 above the dot. With centre alignment the label is placed at that
        // segment's midpoint.
        LayoutHelpers.moveToLessQuotient(this.height, 80.0F, baseline - (float) y0 * baseY, this.path, this.unitWidth * 2.0F);
        // The first label segment ends at width/7, while the others end at width/6 * k.
        this.path.lineTo(this.width / 7.0F, baseline - (float) y0 * baseY - (float) this.height / 80.0F);
        canvas.drawTextOnPath(this.temp1 + "°", this.path, 0.0F, 0.0F, this.paint);
        this.path.reset();
        LayoutHelpers.moveToLessQuotient(this.height, 80.0F, baseline - (float) y1 * baseY, this.path, LayoutHelpers.scaleAndOffset(this.unitWidth, 3.0F, 2.0F, this.width / 6.0F));
        this.path.lineTo(this.width / 6.0F * 2.0F, baseline - (float) y1 * baseY - (float) this.height / 80.0F);
        canvas.drawTextOnPath(this.temp2 + "°", this.path, 0.0F, 0.0F, this.paint);
        this.path.reset();
        LayoutHelpers.moveToLessQuotient(this.height, 80.0F, baseline - (float) y2 * baseY, this.path, LayoutHelpers.scaleAndOffset(this.unitWidth, 3.0F, 2.0F, this.width / 6.0F * 2.0F));
        this.path.lineTo(this.width / 6.0F * 3.0F, baseline - (float) y2 * baseY - (float) this.height / 80.0F);
        canvas.drawTextOnPath(this.temp3 + "°", this.path, 0.0F, 0.0F, this.paint);
        this.path.reset();
        LayoutHelpers.moveToLessQuotient(this.height, 80.0F, baseline - (float) y3 * baseY, this.path, LayoutHelpers.scaleAndOffset(this.unitWidth, 3.0F, 2.0F, this.width / 6.0F * 3.0F));
        this.path.lineTo(this.width / 6.0F * 4.0F, baseline - (float) y3 * baseY - (float) this.height / 80.0F);
        canvas.drawTextOnPath(this.temp4 + "°", this.path, 0.0F, 0.0F, this.paint);
        this.path.reset();
        LayoutHelpers.moveToLessQuotient(this.height, 80.0F, baseline - (float) y4 * baseY, this.path, LayoutHelpers.scaleAndOffset(this.unitWidth, 3.0F, 2.0F, this.width / 6.0F * 4.0F));
        this.path.lineTo(this.width / 6.0F * 5.0F, baseline - (float) y4 * baseY - (float) this.height / 80.0F);
        canvas.drawTextOnPath(this.temp5 + "°", this.path, 0.0F, 0.0F, this.paint);
        this.path.reset();
        LayoutHelpers.moveToLessQuotient(this.height, 80.0F, baseline - (float) y5 * baseY, this.path, LayoutHelpers.scaleAndOffset(this.unitWidth, 3.0F, 2.0F, this.width / 6.0F * 5.0F));
        this.path.lineTo(this.width / 6.0F * 6.0F, baseline - (float) y5 * baseY - (float) this.height / 80.0F);
        canvas.drawTextOnPath(this.temp6 + "°", this.path, 0.0F, 0.0F, this.paint);
        this.path.reset();
        // Lower labels use a height/40 based placement below the dot, in the same column order as
        // the lower dots.
        LayoutHelpers.moveToQuotient(this.height, 40.0F, baseline + (float) y7 * baseY, this.path, this.unitWidth * 3.0F / 2.0F);
        // The helper receives the path and returns the StringBuilder the label is appended to.
        // Because it runs as an argument, anything it does to the path happens before
        // drawTextOnPath draws, and it is the only step that extends this path after the move.
        canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(this.height, 40.0F, baseline + (float) y7 * baseY, this.path, this.width / 6.0F).append(this.temp7).append("°").toString(), this.path, 0.0F, 0.0F, this.paint);
        this.path.reset();
        LayoutHelpers.moveToQuotient(this.height, 40.0F, baseline + (float) y8 * baseY, this.path, LayoutHelpers.scaleAndOffset(this.unitWidth, 3.0F, 2.0F, this.width / 6.0F));
        canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(this.height, 40.0F, baseline + (float) y8 * baseY, this.path, this.width / 6.0F * 2.0F).append(this.temp8).append("°").toString(), this.path, 0.0F, 0.0F, this.paint);
        this.path.reset();
        LayoutHelpers.moveToQuotient(this.height, 40.0F, baseline + (float) y9 * baseY, this.path, LayoutHelpers.scaleAndOffset(this.unitWidth, 3.0F, 2.0F, this.width / 6.0F * 2.0F));
        canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(this.height, 40.0F, baseline + (float) y9 * baseY, this.path, this.width / 6.0F * 3.0F).append(this.temp9).append("°").toString(), this.path, 0.0F, 0.0F, this.paint);
        this.path.reset();
        LayoutHelpers.moveToQuotient(this.height, 40.0F, baseline + (float) y10 * baseY, this.path, LayoutHelpers.scaleAndOffset(this.unitWidth, 3.0F, 2.0F, this.width / 6.0F * 3.0F));
        canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(this.height, 40.0F, baseline + (float) y10 * baseY, this.path, this.width / 6.0F * 4.0F).append(this.temp10).append("°").toString(), this.path, 0.0F, 0.0F, this.paint);
        this.path.reset();
        LayoutHelpers.moveToQuotient(this.height, 40.0F, baseline + (float) y11 * baseY, this.path, LayoutHelpers.scaleAndOffset(this.unitWidth, 3.0F, 2.0F, this.width / 6.0F * 4.0F));
        canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(this.height, 40.0F, baseline + (float) y11 * baseY, this.path, this.width / 6.0F * 5.0F).append(this.temp11).append("°").toString(), this.path, 0.0F, 0.0F, this.paint);
        this.path.reset();
        LayoutHelpers.moveToQuotient(this.height, 40.0F, baseline + (float) y12 * baseY, this.path, LayoutHelpers.scaleAndOffset(this.unitWidth, 3.0F, 2.0F, this.width / 6.0F * 5.0F));
        canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(this.height, 40.0F, baseline + (float) y12 * baseY, this.path, this.width / 6.0F * 6.0F).append(this.temp12).append("°").toString(), this.path, 0.0F, 0.0F, this.paint);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void onLanguageChanged() {
    }
}
