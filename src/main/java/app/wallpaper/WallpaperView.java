/*
 * Draws an animated glowing wallpaper on black in a single base color chosen at construction. The
 * constructor picks colors from either a fixed color or an index into getPossibleColorList, and
 * prepares glowPaint and blurPaint. Each onDraw clears to black and calls setWallPaper19. That
 * method scatters random dots, steps five pulsing particles whose phase, growing and position
 * fields persist between frames, draws them with drawBlob, and then traces glowing lines ending in
 * blurred discs through the shared wavePath. Colors are stored as bare hex digits and get a '#' or
 * an alpha prefix such as '#26' before parsing.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.future.LayoutHelpers;

public final class WallpaperView extends BaseView {

    /**
     * Fixed at construction; every coordinate derives from these, including unit_width = width/40.
     */
    public final int width;
    public final int height;

    public final Paint glowPaint;
    public final Paint blurPaint;
    /**
     * Reused by every trace in setWallPaper19, so anything not cleared by reset stays in it for
     * the next drawPath.
     */
    public final Path wavePath;

    /**
     * The five particle positions start at 0,0 and get random values each time a particle reaches
     * its shrink floor.
     */
    public int blobX0;
    public int blobY0;
    public int blobX1;
    public int blobY1;
    public int blobX2;
    public int blobY2;
    public int blobX3;
    public int blobY3;
    public int blobX4;
    public int blobY4;

    // particle sizes, started at different offsets so they pulse out of step
    public int phase0 = 0;
    /**
     * Each starting offset pairs with a floor in setWallPaper19 (0, -2, -5, -6, -8), so particles
     * 1 to 4 also spend frames below zero.
     */
    public int phase1 = -4;
    public int phase2 = -2;
    public int phase3 = -6;
    public int phase4 = -8;

    /**
     * When true the matching phase counts down, otherwise up; being boxed, they must be non-null
     * before the first unboxing in setWallPaper19.
     */
    public Boolean growing0;
    public Boolean growing1;
    public Boolean growing2;
    public Boolean growing3;
    public Boolean growing4;

    /**
     * Bare hex digits without '#'; only index 0 is ever read.
     */
    public final String[] colors;

    /**
     * One generator serves both the dot scatter and the particle respawns, so positions differ on
     * each frame.
     */
    public final Random random;

    public WallpaperView(final int width, final int height, final int colorScheme, final Context context, final String fixedColor) {

        super( context );

        // All flags start FALSE, so each particle first counts up from its phase offset.
        growing0 = Boolean.FALSE;
        growing1 = Boolean.FALSE;
        growing2 = Boolean.FALSE;
        growing3 = Boolean.FALSE;
        growing4 = Boolean.FALSE;

        // -1 with a non-null fixedColor uses fixedColor alone; any other out-of-range index falls
        // back to the first scheme, e.g. 25 against the 20 entries here gives entry 0.
        if ( (colorScheme == -1 && fixedColor != null) ) {
            this.colors = new String[] { fixedColor };
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if ( possibleColorList == null || colorScheme < 0 || colorScheme >= possibleColorList.size() ) {
                this.colors = possibleColorList.get( 0 );
            } else {
                this.colors = possibleColorList.get( colorScheme );
            }
        }

        this.width = width;
        this.height = height;

        // Wallpaper design tools:
        wavePath = new Path();
        new Path();
        final Paint shadP =     new Paint( Paint.ANTI_ALIAS_FLAG );
        final Paint gridP =     new Paint( Paint.ANTI_ALIAS_FLAG );
        final Paint textP =     new Paint( Paint.ANTI_ALIAS_FLAG );
        final Paint beeP =      new Paint( Paint.ANTI_ALIAS_FLAG );
        final Paint beeLegP =   new Paint( Paint.ANTI_ALIAS_FLAG );
        final Paint beeWingP =  new Paint( Paint.ANTI_ALIAS_FLAG );

        //glow
        glowPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
        // The width/150 stroke (7 pixels at 1080 wide) and the '#33' prefix go through
        // strokeAndBuilder, and its result is passed to setBuiltColor together with colors[0].
        LayoutHelpers.setBuiltColor( LayoutHelpers.strokeAndBuilder( glowPaint, width/150, "#33" ), colors[0], glowPaint );
        blurPaint = LayoutHelpers.styleAndNewPaint( glowPaint, Paint.Style.STROKE, 1 );
        LayoutHelpers.setBuiltColor( LayoutHelpers.strokeAndBuilder( blurPaint, width/100, "#33" ), colors[0], blurPaint );
        // After the helper calls, the blur paint becomes FILL, so the terminal circles drawn with
        // it are discs; SOLID blur keeps the disc opaque and adds an 8-pixel soft halo outside it.
        blurPaint.setStyle(Paint.Style.FILL);
        blurPaint.setDither(true);
        blurPaint.setStrokeJoin(Paint.Join.ROUND);
        blurPaint.setStrokeCap(Paint.Cap.ROUND);
        blurPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID));

        random = new Random();

        // other
        final int quarter_width = width/4;
        // One fortieth of width, 27 at 1080 wide; the glow widths below are fractions of it.
        final int unit_width = width/40;
        final int quarter_height = height/4;
        final int half_width = width/2;

        gridP.setStrokeWidth(3);
        // '#26' plus six hex digits makes an eight-digit ARGB string with alpha 0x26, so colors[0]
        // must be exactly six digits for parseColor to accept it.
        gridP.setColor(Color.parseColor("#26"+colors[0]));
        gridP.setStyle(Paint.Style.STROKE);
        gridP.setPathEffect( new CornerPathEffect(30) );
        // A bare '#' prefix gives six-digit colors, which parseColor treats as fully opaque.
        applyGlow( shadP, unit_width/2, "#"+colors[0] );
        applyGlow( textP, unit_width/4, "#"+colors[0] );
        applyGlow( beeP, unit_width/3, "#"+colors[0] );
        applyGlow( beeLegP, unit_width/3, "#"+colors[0] );
        applyGlow( beeWingP, unit_width/4, "#"+colors[0] );
    }

    /**
     * Turns paint into a rounded, blurred stroke 1.5 times the given width, with integer division:
     * width 9 gives 9 + 4 = 13. A color that parseColor rejects raises IllegalArgumentException.
     */
    public static void applyGlow( final Paint paint, final int width, final String color ){
        paint.setStrokeWidth(width + width/2);
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Renders one animation frame and changes the particle fields and wavePath as it goes, so each
     * call advances the animation by one step.
     */
    private void setWallPaper19( final Canvas c ) {
        //DRAW PROPS
        int unit_width = width/40;
        int half_unit_width = unit_width/2;
        Paint chalkboardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        chalkboardPaint.setStyle(Paint.Style.FILL);
        chalkboardPaint.setDither(true);
        chalkboardPaint.setStrokeJoin(Paint.Join.ROUND);
        chalkboardPaint.setStrokeCap(Paint.Cap.ROUND);
        chalkboardPaint.setStrokeWidth(3);
        // The '#73' prefix gives the dots partial alpha 0x73.
        chalkboardPaint.setColor(Color.parseColor("#73"+colors[0]));
        // At width 1080 the radius is 5 pixels, and width/3 gives 360 dots at fresh random
        // positions each frame.
        final int radius = width / 200;
        for (int i = 0; i < (width/3); i++){
            c.drawCircle(random.nextInt(width), random.nextInt(height), radius, chalkboardPaint);
        }
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[0], chalkboardPaint);
        chalkboardPaint.setStrokeWidth(unit_width/2f);

        // UPDATE PARTICEL POSITIONS
        if (!growing0){
            phase0++;
            if (phase0 >= half_unit_width) growing0 = true;
        } else {
            phase0--;
            if (phase0 <= 0){
                growing0 = false;
                blobX0 = random.nextInt(width);
                blobY0 = random.nextInt(height);
            }
        }
        // With a floor of -2, this cycle runs from -2 to 13 and back, 30 frames, so the particles
        // drift out of step with one another.
        if (!growing1){
            phase1++;
            if (phase1 >= half_unit_width) growing1 = true;
        } else {
            phase1--;
            if (phase1 <= -2){
                growing1 = false;
                blobX1 = random.nextInt(width);
                blobY1 = random.nextInt(height);
            }
        }
        if (!growing2){
            phase2++;
            if (phase2 >= half_unit_width) growing2 = true;
        } else {
            phase2--;
            if (phase2 <= -5){
                growing2 = false;
                blobX2 = random.nextInt(width);
                blobY2 = random.nextInt(height);
            }
        }
        if (!growing3){
            phase3++;
            if (phase3 >= half_unit_width) growing3 = true;
        } else {
            phase3--;
            if (phase3 <= -6){
                growing3 = false;
                blobX3 = random.nextInt(width);
                blobY3 = random.nextInt(height);
            }
        }
        if (!growing4){
            phase4++;
            if (phase4 >= half_unit_width) growing4 = true;
        } else {
            phase4--;
            if (phase4 <= -8){
                growing4 = false;
                blobX4 = random.nextInt(width);
                blobY4 = random.nextInt(height);
            }
        }

        // DRAW PARTICLES
        drawBlob(c, chalkboardPaint, blobX0, blobY0, phase0, unit_width);
        drawBlob(c, chalkboardPaint, blobX1, blobY1, phase1, unit_width);
        drawBlob(c, chalkboardPaint, blobX2, blobY2, phase2, unit_width);
        drawBlob(c, chalkboardPaint, blobX3, blobY3, phase3, unit_width);
        drawBlob(c, chalkboardPaint, blobX4, blobY4, phase4, unit_width);

        // DRAW WAVES # 1
        wavePath.lineTo(LayoutHelpers.lineToRatio(wavePath, LayoutHelpers.lineToRatio(wavePath, LayoutHelpers.lineToRatio(wavePath, LayoutHelpers.lineToRatio(wavePath, LayoutHelpers.moveToRatio(wavePath, (width*3)/4, height, width, 3, 4), height-height/6, width, 65, 100), height-height/6, width, 65, 100), height-height/3, width, 3, 4), height-height/3, width, 3, 4), height/2);
        // Half a unit, 13 pixels at 1080 wide; each trace ends in a blurred disc of this radius or
        // radiusSmall.
        final float radiusLarge = half_unit_width;
        // The x returned by drawPathRatio also positions the terminal disc.
        c.drawCircle(LayoutHelpers.drawPathRatio(c, wavePath, glowPaint, width, 3, 4), height/2, radiusLarge, blurPaint);
        // resetToRatio's return value, shifted four units right, becomes the bottom-edge start of
        // the next trace.
        wavePath.moveTo(LayoutHelpers.resetToRatio(wavePath, width, 3, 4) + unit_width*4, height);
        wavePath.lineTo(LayoutHelpers.lineToReturnQuotientPlus(wavePath, LayoutHelpers.lineToReturnQuotientPlus(wavePath, LayoutHelpers.lineToReturnQuotientPlus(wavePath, (width*3)/4 + unit_width*4, height-height/7, width, 2, unit_width*4), height-height/7, width, 2, unit_width*4), (height*3)/5, width, 2, unit_width*4), (height*3)/5);
        c.drawPath(wavePath, glowPaint);
        c.drawCircle(width/2 + unit_width*4, (height*3)/5, radiusLarge, blurPaint);
        wavePath.moveTo(LayoutHelpers.resetToRatio(wavePath, width, 3, 4) + unit_width*2, height);
        wavePath.lineTo(LayoutHelpers.lineToReturnQuotientPlus(wavePath, LayoutHelpers.lineToReturnQuotientPlus(wavePath, LayoutHelpers.lineToReturnQuotientPlus(wavePath, (width*3)/4 + unit_width*2, height-height/9, width, 2, unit_width*2), height-height/9, width, 2, unit_width*2), (height*57)/100, width, 2, unit_width*2), (height*57)/100);
        c.drawPath(wavePath, glowPaint);
        c.drawCircle(width/2 + unit_width*2, (height*57)/100, radiusLarge, blurPaint);
        wavePath.reset();
        wavePath.moveTo((width*3)/4 - unit_width*4, height);
        // lastX carries the x reached by the first segment, so the next call can start three units
        // to its right.
        int lastX = LayoutHelpers.lineToRatio(wavePath, (width*3)/4 - unit_width*4, height-height/8, width, 3, 4);
        wavePath.lineTo(LayoutHelpers.lineToScaledOffset(wavePath, LayoutHelpers.lineToScaledOffset(wavePath, lastX + unit_width*3, height-height/8, width, 3, 4, unit_width*3), (height*55)/100, width, 3, 4, unit_width*3), (height*55)/100);
        c.drawPath(wavePath, glowPaint);
        // A third of a unit, 9 pixels at 1080 wide, used for the two shorter traces.
        final float radiusSmall = unit_width/3;
        c.drawCircle((width*3)/4 + unit_width*3, (height*55)/100, radiusSmall, blurPaint);
        wavePath.reset();
        wavePath.moveTo(width/2 - unit_width, height);
        lastX = LayoutHelpers.lineToRatio(wavePath, width/2 - unit_width, height-height/4, width, 3, 4);
        final int halfStep = (unit_width*3)/2;
        wavePath.lineTo(LayoutHelpers.lineToScaledOffset(wavePath, LayoutHelpers.lineToScaledOffset(wavePath, lastX + halfStep, height-height/4, width, 3, 4, halfStep), (height*52)/100, width, 3, 4, halfStep), (height*52)/100);
        c.drawPath(wavePath, glowPaint);
        c.drawCircle((width*3)/4 + halfStep, (height*52)/100, radiusSmall, blurPaint);
        wavePath.reset();

        // DRAW WAVES # 2
        wavePath.moveTo( (width / 2) - 2*unit_width, height );
        wavePath.lineTo( (width / 2) - 2*unit_width, height-height/5 );
        wavePath.lineTo(LayoutHelpers.lineToReturnQuotientMinus(wavePath, LayoutHelpers.lineToReturnQuotientMinus(wavePath, LayoutHelpers.lineToReturnQuotientMinus(wavePath, (width/2) - 5*unit_width, height-height/5, width, 2, 5*unit_width), height-height/3, width, 2, 3*unit_width), height-height/3, width, 2, 3*unit_width), (height*48)/100);
        c.drawPath(wavePath, glowPaint);
        c.drawCircle((width/2) - 3*unit_width, (height*48)/100, radiusLarge, blurPaint);
        wavePath.reset();
        wavePath.moveTo( (width / 2) - 2*unit_width, height );
        wavePath.lineTo(LayoutHelpers.lineToReturnQuotientMinus(wavePath, LayoutHelpers.lineToReturnQuotientMinus(wavePath, LayoutHelpers.lineToReturnQuotientMinus(wavePath, LayoutHelpers.lineToReturnQuotientMinus(wavePath, (width / 2) - 2*unit_width, height-height/5, width, 2, 5*unit_width), height-height/5, width, 2, 5*unit_width), height-height/3, width, 2, 3*unit_width), height-height/3, width, 2, 3*unit_width), (height*48)/100);
        c.drawPath(wavePath, glowPaint);
        c.drawCircle((width/2) - 3*unit_width, (height*48)/100, radiusLarge, blurPaint);
        wavePath.reset();
        wavePath.moveTo( (width / 2) + 2*unit_width, height );
        wavePath.lineTo(LayoutHelpers.lineToReturnQuotientMinus(wavePath, LayoutHelpers.lineToReturnQuotientMinus(wavePath, LayoutHelpers.lineToReturnQuotientMinus(wavePath, LayoutHelpers.lineToReturnQuotientMinus(wavePath, (width / 2) + 2*unit_width, height-height/10, width, 3, 5*unit_width), height-height/10, width, 3, 5*unit_width), height-height/3, width, 3, 3*unit_width), height-height/3, width, 3, 3*unit_width), (height*58)/100);
        c.drawPath(wavePath, glowPaint);
        c.drawCircle((width/3) - 3*unit_width, (height*58)/100, radiusLarge, blurPaint);
        wavePath.reset();
        // Spelled out with plain calls: up from one unit inside the right edge to height minus a
        // tenth, left four units, up to two thirds, right two units, then up to 58%.
        wavePath.moveTo( width - unit_width, height );
        wavePath.lineTo( width - unit_width, height-height/10 );
        wavePath.lineTo( width - 5*unit_width, height-height/10 );
        wavePath.lineTo( width - 5*unit_width, height-height/3 );
        wavePath.lineTo( width - 3*unit_width, height-height/3 );
        wavePath.lineTo( width - 3*unit_width, (height*58)/100 );
        c.drawPath(wavePath, glowPaint);
        c.drawCircle(width - 3*unit_width, (height*58)/100, radiusLarge, blurPaint);
        // No reset comes before this moveTo, so the next drawPath strokes this branch and also
        // strokes the previous trace a second time.
        wavePath.moveTo( width - 3*unit_width, height );
        wavePath.lineTo( width - 3*unit_width, height-height/4 );
        wavePath.lineTo( width - unit_width, height-height/4 );
        wavePath.lineTo( width - unit_width, (height*54)/100 );
        c.drawPath(wavePath, glowPaint);
        c.drawCircle(width - unit_width, (height*54)/100, radiusLarge, blurPaint);
        wavePath.reset();
        wavePath.moveTo( (width / 2) - unit_width, height );
        wavePath.lineTo( (width / 2) - unit_width, height-height/6 );
        wavePath.lineTo(LayoutHelpers.lineToReturnQuotientMinus(wavePath, (width/3) - 10*unit_width, height-height/6, width, 3, 10*unit_width), height-height/3);
        wavePath.lineTo(LayoutHelpers.lineToReturnQuotientMinus(wavePath, (width/3) - 7*unit_width, height-height/3, width, 3, 7*unit_width), (height*50)/100);
        c.drawPath(wavePath, glowPaint);
        c.drawCircle((width/3) - 7*unit_width, (height*50)/100, radiusLarge, blurPaint);
        wavePath.reset();
        wavePath.moveTo( (width/3) - unit_width, height );
        wavePath.lineTo(LayoutHelpers.lineToReturnQuotientPlus(wavePath, LayoutHelpers.lineToReturnQuotientPlus(wavePath, (width/3) - unit_width, (height*65)/100, width, 3, unit_width), (height*65)/100, width, 3, unit_width), (height*52)/100);
        c.drawPath(wavePath, glowPaint);
        c.drawCircle((width/3) + unit_width, (height*52)/100, radiusLarge, blurPaint);
        wavePath.reset();
        wavePath.moveTo( width/5, height );
        wavePath.lineTo(LayoutHelpers.lineToReturnQuotientMinus(wavePath, LayoutHelpers.lineToReturnQuotientMinus(wavePath, width/5, (height*65)/100, width, 3, unit_width), (height*65)/100, width, 3, unit_width), (height*55)/100);
        c.drawPath(wavePath, glowPaint);
        c.drawCircle((width/3) - unit_width, (height*55)/100, radiusLarge, blurPaint);
    }

    /**
     * Declared opaque because onDraw paints the whole canvas black before drawing.
     */
    @Override
    public final boolean isOpaque() {
        return true;
    }

    // A dot of the given size with a soft glowing cross over it
    public final void drawBlob( final Canvas c, final Paint paint, final int x, final int y, final int size, final int unit_width ){
        // The cross reaches size+2 each way with a stroke eight times that: size 13 gives 15-pixel
        // arms and a 120-pixel blurred stroke.
        int glowSize = size + 2;
        // The mask filter is cleared first so the core dot stays sharp, even though the previous
        // call left a 30-pixel NORMAL blur on the shared paint.
        paint.setMaskFilter(null);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colors[0], paint);
        float cx = x;
        float cy = y;
        c.drawCircle(cx, cy, size, paint);
        // '#26' gives the cross a low alpha, so it reads as a halo around the full-color dot.
        paint.setColor(Color.parseColor("#26"+colors[0]));
        paint.setStrokeWidth(glowSize*8);
        paint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));
        c.drawLine(x - glowSize, cy, x + glowSize, cy, paint);
        c.drawLine(cx, y - glowSize, cx, y + glowSize, paint);
        // Leaves the stroke at unit_width/3 on return; the next drawBlob sets the filter, color
        // and stroke width again before drawing.
        paint.setStrokeWidth(unit_width/3f);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<String[]>();
        colorList.add( new String[] { "87CEFA" } );
        colorList.add( new String[] { "FFCD02" } );
        colorList.add( new String[] { "0BD318" } );
        colorList.add( new String[] { "FF0000" } );
        colorList.add( new String[] { "01FDD7" } );
        colorList.add( new String[] { "FF2D55" } );
        colorList.add( new String[] { "C86EDF" } );
        colorList.add( new String[] { "808000" } );
        colorList.add( new String[] { "F0A30A" } );
        colorList.add( new String[] { "A04000" } );
        colorList.add( new String[] { "CCCCCC" } );
        colorList.add( new String[] { "76608A" } );
        colorList.add( new String[] { "87794E" } );
        colorList.add( new String[] { "D80073" } );
        colorList.add( new String[] { "6D8764" } );
        colorList.add( new String[] { "825A2C" } );
        colorList.add( new String[] { "4d79ff" } );
        colorList.add( new String[] { "ff6600" } );
        colorList.add( new String[] { "6A00FF" } );
        colorList.add( new String[] { "1BA1E2" } );
        return colorList;
    }

    @Override
    public final void onDraw( final Canvas canvas ) {
        super.onDraw( canvas );
        System.currentTimeMillis();
        // Painting black first erases the previous frame and covers the whole canvas, which the
        // isOpaque result relies on.
        canvas.drawColor(Color.BLACK);
        // One animation step per redraw, so particle speed follows how often the view is redrawn.
        setWallPaper19( canvas );
    }

}
