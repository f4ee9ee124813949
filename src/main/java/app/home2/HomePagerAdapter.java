/*
 * Supplies a five-page ViewPager whose pages are all built up front: the constructor calls
 * createPage five times and stores the results in the static LauncherUi.pendingItems list, which
 * instantiateItem then reads by position. createPage chooses which page to build from the counter
 * on the shared LauncherUi, then advances that counter. As a result, list positions hold the
 * music, quotes, memory-boost, notes and voice-assistant pages in that order only when the counter
 * is 0 at construction. The music and quotes pages size and place views owned by
 * themeSettings.listener and themeSettings.renderer, detaching or emptying them first so each
 * build starts from a known state.
 */
package app.home2;

import static app.home2.LauncherUi.appContext;
import static app.home2.LauncherUi.createHomeButton;
import static app.home2.LauncherUi.createWhiteBar;
import static app.home2.LauncherUi.launcherPrefs;
import static app.home2.LauncherUi.themeSettings;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;
import java.util.LinkedList;

import app.database.LauncherDatabase;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.launcher.ui.AppEntry;
import app.quotes.Quote;
import app.ui.clip.MaskedIconView;
import app.ui.tile.ShortcutTileView;
import app.future.LayoutHelpers;
import cropper.task.NotesLayoutBuilder;

/**
 * The adapter never rebuilds a page after construction; pages are attached and detached but stay
 * in pendingItems for reuse.
 */
public final class HomePagerAdapter extends PagerAdapter {

    /**
     * The LauncherUi whose counter createPage reads to choose a page and then advances.
     */
    public final LauncherUi state;

    public HomePagerAdapter(LauncherUi ui) {

        this.state = ui;

        // The list is static on LauncherUi, so it is cleared first. Without this, a second adapter
        // would append five more pages, and positions 0 to 4 would still return the earlier
        // adapter's views.
        ArrayList<RelativeLayout> pendingItems = LauncherUi.pendingItems;

        pendingItems.clear();

        // Five calls, each advancing the counter by one, fill positions 0 through 4. This count
        // must stay equal to getCount, or instantiateItem will read past the end of the list.
        pendingItems.add(createPage());
        pendingItems.add(createPage());
        pendingItems.add(createPage());
        pendingItems.add(createPage());
        pendingItems.add(createPage());
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. The page stays in pendingItems, so a later instantiateItem for
        // the same position re-adds the same instance instead of building a new one.
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // Fixed at five to match the number of pages the constructor builds.
        return 5;
    }

    /**
     * Left empty, so no extra work is done when the pager finishes a round of adds and removes.
     */
    @Override
    public final void finishUpdate(ViewGroup container) {
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {

        // Position maps straight to the list index, and the cast holds because createPage returns
        // RelativeLayout. Android's addView throws if the page already has a parent, so the page
        // must have been removed by destroyItem before it is added again.
        RelativeLayout child = (RelativeLayout) LauncherUi.pendingItems.get(position);
        container.addView(child);
        return child;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    // Builds the next page in turn; the counter cycles through the pages and wraps back to 0.
    public final RelativeLayout createPage() {

        // Each branch below builds one page, bumps the counter and returns. A counter outside 0 to
        // 4 falls through to the fallback at the end.
        LauncherUi ui = state;

        if (ui.counter == 0) {

            // --- MUSIC PAGE ---
            RelativeLayout.LayoutParams p;
            RelativeLayout page = new RelativeLayout(appContext);

            int tabIndex = themeSettings.tabIndex;
            int itemCount = themeSettings.itemCount;
            int pageIndex = themeSettings.pageIndex;
            // Every vertical size and position on this page is a percentage of this value. With
            // pageIndex 2000 it is 1800, giving whiteLineHeight 162, songNamey 144 and seekbarY
            // 1476.
            int statusbarHeight = pageIndex * 90 / 100;
            String themeColor = themeSettings.themeColor;
            // With itemCount 10, buttonPad is 20. It pads the shuffle and repeat icons and is
            // halved to 10 for the text padding.
            int buttonPad = itemCount * 2;

            RelativeLayout musicMainLay = new RelativeLayout(appContext);
            p = new RelativeLayout.LayoutParams(tabIndex, ViewGroup.LayoutParams.MATCH_PARENT);
            musicMainLay.setLayoutParams(p);
            // The rule is added after setLayoutParams, but to the same params object, so it still
            // applies when the view is first laid out. The same order recurs throughout this
            // method.
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), themeColor, musicMainLay);
            // With itemCount 10 and statusbarHeight 1800, the home button receives 25 and 36.
            musicMainLay.addView(createHomeButton(appContext,
                    themeSettings.itemCount * 5 / 2, statusbarHeight * 2 / 100));

            int whiteLineHeight = (statusbarHeight * 9) / 100;

            // introText
            ShortcutTileView introText = new ShortcutTileView(appContext,
                    themeSettings.tabIndex,
                    whiteLineHeight,
                    themeSettings.typeface,
                    "MUSIC");

            // With a width of 1080 the title tile gets 18 px padding on every side. It is pushed
            // down by statusbarHeight / 100, which is 18.
            int pad = themeSettings.tabIndex / 60;
            p = new RelativeLayout.LayoutParams(themeSettings.tabIndex,
                    whiteLineHeight);
            introText.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            introText.setGravity(Gravity.CENTER);
            introText.setY(statusbarHeight / 100.0F);
            introText.setPadding(pad, pad, pad, pad);
            introText.setBackgroundColor(Color.TRANSPARENT);
            // Registers the title tile with the widget holder's load listeners; the quotes and
            // boost titles are registered the same way.
            Launcher.widgetHolder.addLoadListener(introText);

            musicMainLay.addView(introText);

            // line
            musicMainLay.addView(createWhiteBar(whiteLineHeight));

            // music listener
            View musicListenerLayout = themeSettings.listener;
            p = new RelativeLayout.LayoutParams(themeSettings.tabIndex, statusbarHeight);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicListenerLayout.setLayoutParams(p);

            musicListenerLayout.setBackgroundColor(Color.TRANSPARENT);
            // The listener view is shared across builds, and addView throws if the child already
            // has a parent. It is therefore detached from any earlier page before being added
            // here.
            if (musicListenerLayout.getParent() != null) {
                ((ViewGroup) musicListenerLayout.getParent()).removeView(musicListenerLayout);
            }

            musicMainLay.addView(musicListenerLayout);

            // The base and song-list back views only receive full-size centred params here; this
            // method does not add them to musicMainLay.
            View musicBaseView = themeSettings.listener.getMusicBaseView();
            p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicBaseView.setLayoutParams(p);

            musicBaseView.setBackgroundColor(Color.TRANSPARENT);

            View songListBackView = themeSettings.listener.getMusicSongListBackView();
            p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            songListBackView.setLayoutParams(p);

            // songs list button
            int songslitx = -tabIndex * 4 / 100;
            // The negative X shifts the right-aligned playlist button left. With width 1080, -4320
            // / 100 truncates toward zero to -43. The button is 108 square and sits 10 px down
            // through its top margin (1800 / 180).
            int songslity = (statusbarHeight * 6) / 100;
            pad = themeSettings.itemCount;

            // Old children are removed before new ones are added, so a rebuild does not stack a
            // second playlist icon on the first. The same clear precedes each listener button
            // below.
            themeSettings.listener.getSongsListButtonView().removeAllViews();
            RelativeLayout songsListButtonView = themeSettings.listener.getSongsListButtonView();
            p = new RelativeLayout.LayoutParams(songslity, songslity);
            songsListButtonView.setLayoutParams(p);
            p.setMargins(0, statusbarHeight / 180, 0, 0);
            p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            songsListButtonView.setX(songslitx);

            songsListButtonView.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.setGroupBackground(songsListButtonView, themeColor, "00ffffff", 0, themeSettings.itemCount);

            // play list
            RelativeLayout songslistLayout = new RelativeLayout(appContext);
            LayoutHelpers.applyLayoutParams(songslity, songslity, songslistLayout, 0);
            songsListButtonView.addView(songslistLayout);

            ImageView imageView = new ImageView(appContext);
            p = new RelativeLayout.LayoutParams(songslity, songslity);
            imageView.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setPadding(pad, pad, pad, pad);
            imageView.setImageResource(R.drawable.playlist);
            songslistLayout.addView(imageView);

            // album
            int albumback = (statusbarHeight * 33) / 100;
            int albumy = (statusbarHeight * 25) / 100;

            themeSettings.listener.getAlbumButtonView().removeAllViews();
            RelativeLayout albumButtonView = themeSettings.listener.getAlbumButtonView();
            LayoutHelpers.setLayoutSizeWithRule(albumback,
                    albumback, albumButtonView, RelativeLayout.CENTER_HORIZONTAL);
            albumButtonView.setY(albumy);

            RelativeLayout albumMainLay = new RelativeLayout(appContext);
            p = new RelativeLayout.LayoutParams(albumback, albumback);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumMainLay.setLayoutParams(p);
            albumMainLay.setBackgroundColor(Color.TRANSPARENT);
            albumButtonView.addView(albumMainLay);
            LauncherUtils.setRoundedBackground(albumMainLay, themeColor, "00000000", themeSettings.itemCount / 10);

            ImageView albumImage = new ImageView(appContext);
            int albumImageLay = (albumback * 95) / 100;
            p = new RelativeLayout.LayoutParams(albumImageLay, albumImageLay);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumImage.setLayoutParams(p);
            albumImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            albumImage.setAdjustViewBounds(true);
            albumImage.setImageResource(R.drawable.music_node);
            albumMainLay.addView(albumImage);

            // song name
            int songNamey = (statusbarHeight * 8) / 100;
            TextView songNameView = themeSettings.listener.getSongNameView();
            int songNameWidth = (tabIndex * 90) / 100;
            p = new RelativeLayout.LayoutParams(songNameWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            songNameView.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            int textPad = buttonPad / 2;
            songNameView.setPadding(textPad, textPad, textPad, textPad);
            songNameView.setY(songNamey);
            // The text is the last saved song name from preferences, or the Unknown string when
            // none is stored. The singer line below does the same with the artist key.
            songNameView.setText(launcherPrefs.getString2(R.string.pref_key__temp_song_name, appContext.getString(R.string.Unknown)));
            // A marquee only scrolls while its view is selected, which is why setSelected(true)
            // follows. The repeat limit of 5000 keeps it cycling.
            songNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            songNameView.setMarqueeRepeatLimit(5000);
            songNameView.setSelected(true);
            songNameView.setGravity(Gravity.CENTER);
            // 1080 / 50 gives 21, which is passed to styleTextView as the text size for both name
            // lines.
            int textSize = tabIndex / 50;
            LauncherUtils.styleTextView(songNameView, textSize,
                    themeSettings.maxLength,
                    themeSettings.fontColor,
                    themeSettings.typeface, 0);

            // singer name
            int singerNamey = (statusbarHeight * 12) / 100;
            TextView singerNameView = themeSettings.listener.getSingerNameView();
            p = new RelativeLayout.LayoutParams(songNameWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            singerNameView.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            singerNameView.setPadding(textPad, textPad, textPad, textPad);
            singerNameView.setY(singerNamey);
            singerNameView.setText(launcherPrefs.getString2(R.string.pref_key__temp_artist_name, appContext.getResources().getString(R.string.Unknown)));
            singerNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            singerNameView.setMarqueeRepeatLimit(5000);
            singerNameView.setSingleLine(true);
            singerNameView.setSelected(true);
            singerNameView.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(singerNameView, textSize,
                    themeSettings.maxLength,
                    themeSettings.fontColor,
                    themeSettings.typeface, 0);

            // seek bar
            int seekbarY = (statusbarHeight * 82) / 100;
            int seekbarheight = themeSettings.itemCount * 4;
            int seekbarwidth = (tabIndex * 60) / 100;

            p = new RelativeLayout.LayoutParams(seekbarwidth, seekbarheight);
            themeSettings.listener.getSeekBarView().setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            themeSettings.listener.getSeekBarView().setBackgroundColor(Color.TRANSPARENT);
            themeSettings.listener.getSeekBarView().setY(seekbarY);

            int seekbartstx = tabIndex / 6;

            TextView songStartTimeView = themeSettings.listener.getSongStartTimeView();
            p = new RelativeLayout.LayoutParams(seekbartstx, seekbarheight);
            songStartTimeView.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            songStartTimeView.setGravity(Gravity.CENTER);
            songStartTimeView.setText(R.string.start_time);
            // Both time labels are centred, then shifted by half their own width plus half the bar
            // width: 90 + 324 = 414. The start label therefore ends where the bar begins on the
            // left, and the end label begins where the bar ends on the right.
            float timeOffsetX = seekbartstx / 2.0F + seekbarwidth / 2.0F;
            songStartTimeView.setX(-timeOffsetX);
            songStartTimeView.setY(seekbarY);
            // Text size 14 is fixed for the time labels rather than derived from the width.
            LauncherUtils.styleTextView(songStartTimeView, 14,
                    themeSettings.maxLength,
                    themeSettings.fontColor,
                    themeSettings.typeface, 0);

            TextView songEndTimeView = themeSettings.listener.getSongEndTimeView();
            p = new RelativeLayout.LayoutParams(seekbartstx, seekbarheight);
            songEndTimeView.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            songEndTimeView.setGravity(Gravity.CENTER);
            songEndTimeView.setText(R.string.start_time);
            songEndTimeView.setX(timeOffsetX);
            songEndTimeView.setY(seekbarY);
            LauncherUtils.styleTextView(songEndTimeView, 14,
                    themeSettings.maxLength,
                    themeSettings.fontColor,
                    themeSettings.typeface, 0);

            // shuffle
            int shufReapetBack = themeSettings.tabIndex / 8;

            themeSettings.listener.getShuffleButtonView().removeAllViews();
            RelativeLayout shuffleButtonView = themeSettings.listener.getShuffleButtonView();
            p = new RelativeLayout.LayoutParams(shufReapetBack, shufReapetBack);
            shuffleButtonView.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The integer product is computed first, then divided as a float: 1080 × 28 = 30240,
            // and 30240 / 100.0F = 302.4. Repeat uses the negated value. Next and previous reuse
            // these two offsets, so each pair lines up vertically.
            float shuffeleX = tabIndex * 28 / 100.0F;
            shuffleButtonView.setX(shuffeleX);
            shuffleButtonView.setY(singerNamey);
            shuffleButtonView.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.setRoundedBackground(shuffleButtonView, themeColor, "00000000", themeSettings.itemCount / 3);

            ImageView shuffleImage = new ImageView(appContext);
            p = new RelativeLayout.LayoutParams(shufReapetBack, shufReapetBack);
            shuffleImage.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            shuffleImage.setPadding(buttonPad, buttonPad, buttonPad, buttonPad);
            shuffleImage.setImageResource(R.drawable.shuffel_image);
            shuffleButtonView.addView(shuffleImage);

            // The shuffle icon takes the theme color from LauncherState.layoutConfig when the
            // saved flag is on, and is tinted white otherwise. A missing preference counts as off.
            // The repeat icon below follows the same rule with its own key.
            if (launcherPrefs.getBoolean2(R.string.pref_key__is_shuffle_on, false)) {

                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), LauncherState.layoutConfig.themeColor, shuffleImage);

            } else {

                shuffleImage.setColorFilter(Color.WHITE);
            }

            // repeat
            themeSettings.listener.getRepeatButtonView().removeAllViews();
            RelativeLayout repeatButtonView = themeSettings.listener.getRepeatButtonView();
            p = new RelativeLayout.LayoutParams(shufReapetBack, shufReapetBack);
            repeatButtonView.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            float repeateX = -tabIndex * 28 / 100.0F;
            repeatButtonView.setX(repeateX);
            repeatButtonView.setY(singerNamey);
            repeatButtonView.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.setRoundedBackground(repeatButtonView, themeColor, "00000000", themeSettings.itemCount / 3);

            ImageView repeatImage = new ImageView(appContext);
            p = new RelativeLayout.LayoutParams(shufReapetBack, shufReapetBack);
            repeatImage.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            repeatImage.setPadding(buttonPad, buttonPad, buttonPad, buttonPad);
            repeatImage.setImageResource(R.drawable.repeate_image);
            repeatButtonView.addView(repeatImage);

            if (launcherPrefs.getBoolean2(R.string.pref_key__is_repeat_on, false)) {

                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), LauncherState.layoutConfig.themeColor, repeatImage);

            } else {

                repeatImage.setColorFilter(Color.WHITE);
            }

            // play pause
            int playStatusY = (statusbarHeight * 87) / 100;

            themeSettings.listener.getPlayButtonView().removeAllViews();
            RelativeLayout playButtonView = themeSettings.listener.getPlayButtonView();
            LayoutHelpers.setLayoutSizeWithRule(seekbartstx,
                    seekbartstx, playButtonView, RelativeLayout.CENTER_HORIZONTAL);
            playButtonView.setY(playStatusY);

            playButtonView.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout playPauselay = new RelativeLayout(appContext);
            // The play background is width / 7 (154) with a width / 11 (98) icon inside it. With
            // itemCount 10, the corner values become 1 and 20.
            int sbSizePlay = tabIndex / 7;
            p = new RelativeLayout.LayoutParams(sbSizePlay, sbSizePlay);
            playPauselay.setLayoutParams(p);
            playPauselay.setBackgroundColor(Color.TRANSPARENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            int playCorner = themeSettings.itemCount;
            LauncherUtils.setGroupBackground(playPauselay, themeColor, "00ffffff", playCorner / 8,
                    playCorner * 2);
            playButtonView.addView(playPauselay);

            ImageView playImage = new ImageView(appContext);
            int playIconSize = tabIndex / 11;
            p = new RelativeLayout.LayoutParams(playIconSize, playIconSize);
            playImage.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            playImage.setImageResource(R.drawable.play);
            // Index 0 puts the icon first in the child list, so any children added later are drawn
            // over it.
            playPauselay.addView(playImage, 0);

            // previous
            themeSettings.listener.getPreviousButtonView().removeAllViews();
            RelativeLayout previousButtonView = themeSettings.listener.getPreviousButtonView();
            p = new RelativeLayout.LayoutParams(seekbartstx, seekbartstx);
            previousButtonView.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            previousButtonView.setX(repeateX);
            previousButtonView.setY(playStatusY);
            previousButtonView.setBackgroundColor(Color.TRANSPARENT);

            RelativeLayout previousLay = new RelativeLayout(appContext);
            // The previous and next backgrounds are width / 10 (108) inside 180-wide buttons.
            // Icons are width / 22 (49) square, except the next icon, which is width / 20 (54)
            // wide and 49 tall.
            int sbSizePause = tabIndex / 10;
            p = new RelativeLayout.LayoutParams(sbSizePause, sbSizePause);
            previousLay.setLayoutParams(p);
            previousLay.setBackgroundColor(Color.TRANSPARENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            LauncherUtils.setRoundedBackground(previousLay, themeColor, "00000000", 0);

            previousButtonView.addView(previousLay, 0);

            ImageView previousImage = new ImageView(appContext);
            int sideIconSize = tabIndex / 22;
            p = new RelativeLayout.LayoutParams(sideIconSize, sideIconSize);
            previousImage.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            previousImage.setImageResource(R.drawable.previous);
            previousLay.addView(previousImage, 0);

            // next
            themeSettings.listener.getNextButtonView().removeAllViews();
            RelativeLayout nextButtonView = themeSettings.listener.getNextButtonView();
            p = new RelativeLayout.LayoutParams(seekbartstx, seekbartstx);
            nextButtonView.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nextButtonView.setX(shuffeleX);
            nextButtonView.setY(playStatusY);

            RelativeLayout nextLay = new RelativeLayout(appContext);
            p = new RelativeLayout.LayoutParams(sbSizePause, sbSizePause);
            nextLay.setLayoutParams(p);
            nextLay.setBackgroundColor(Color.TRANSPARENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            LauncherUtils.setRoundedBackground(nextLay, themeColor, "00000000", 0);

            nextButtonView.addView(nextLay, 0);

            ImageView nextImage = new ImageView(appContext);
            p = new RelativeLayout.LayoutParams(tabIndex / 20, sideIconSize);
            nextImage.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            nextImage.setImageResource(R.drawable.next);
            nextLay.addView(nextImage, 0);

            // equalizer
            int equalizerY = (statusbarHeight * 65) / 100;
            View equalizerView = themeSettings.listener.getEqualizerView();
            int equalizerwidth = (tabIndex / 2) - (itemCount * 3);
            int equalizerheight = statusbarHeight / 8;

            p = new RelativeLayout.LayoutParams(equalizerwidth, equalizerheight);
            equalizerView.setLayoutParams(p);
            equalizerView.setBackgroundColor(Color.TRANSPARENT);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            equalizerView.setX(0.0F);
            equalizerView.setY(equalizerY);

            // Only musicMainLay is placed on the page. The listener subviews configured above are
            // given sizes and positions here but are not added by this method.
            page.addView(musicMainLay);
            // Advancing to 1 makes the next call build the quotes page.
            ui.counter += 1;
            return page;

        }

        if (ui.counter == 1) {

            // --- QUOTES PAGE ---
            RelativeLayout.LayoutParams p;
            RelativeLayout page = new RelativeLayout(appContext);

            int itemCount = themeSettings.itemCount;
            String themeColor = themeSettings.themeColor;
            int pageIndex = themeSettings.pageIndex;
            // Here the height share is one tenth of pageIndex, 200 for 2000. newHeight is the
            // remainder, 1800, and drives the header and bottom-row offsets.
            int statusbarHeight = (pageIndex / 10);

            int newHeight = (pageIndex - statusbarHeight);

            // The saved index of the current quote, or 0 if none is stored. It indexes
            // LauncherState.pendingIcons three times below, so that list must already hold a Quote
            // at this index, or get throws.
            int quotePosition = launcherPrefs.getInt2(R.string.pref_key__quotes_seq_no, 0);

            // Quotes Layout
            RelativeLayout quoteMainLay = new RelativeLayout(appContext);
            quoteMainLay.setLayoutParams(new RelativeLayout.LayoutParams(themeSettings.tabIndex,
                    themeSettings.pageIndex));
            // Same arguments as on the music page: 25 and 36 with itemCount 10 and newHeight 1800.
            quoteMainLay.addView(createHomeButton(appContext,
                    itemCount * 5 / 2, newHeight * 2 / 100));

            int whiteLineHeight = (newHeight * 9) / 100;

            quoteMainLay.addView(createWhiteBar(whiteLineHeight));

            // quote full screen view
            View quotesFullScreenView = themeSettings.renderer.getQuotesFullScreenBV();
            quotesFullScreenView.setLayoutParams(new RelativeLayout.LayoutParams(themeSettings.tabIndex,
                    themeSettings.pageIndex));
            quotesFullScreenView.setBackgroundColor(Color.TRANSPARENT);
            // The full-screen view is shared from the renderer. It is detached from a previous
            // parent before being added, for the same addView reason as the music listener.
            if (themeSettings.renderer.getQuotesFullScreenBV().getParent() != null) {
                ((ViewGroup) themeSettings.renderer.getQuotesFullScreenBV().getParent())
                        .removeView(themeSettings.renderer.getQuotesFullScreenBV());
            }
            quoteMainLay.addView(quotesFullScreenView);

            // HeadingView
            RelativeLayout tabTitleeeLay = themeSettings.renderer.getQuoteHeadingBV();
            p = new RelativeLayout.LayoutParams(themeSettings.tabIndex, whiteLineHeight);
            tabTitleeeLay.setLayoutParams(p);
            p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);

            ShortcutTileView headingText = new ShortcutTileView(appContext,
                    themeSettings.tabIndex,
                    whiteLineHeight,
                    themeSettings.typeface,
                    "QUOTES");
            p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            headingText.setLayoutParams(p);
            headingText.setGravity(Gravity.CENTER);
            headingText.setBackgroundColor(Color.TRANSPARENT);
            Launcher.widgetHolder.addLoadListener(headingText);
            tabTitleeeLay.addView(headingText);

            // author image
            themeSettings.renderer.getAuthorImageBV().removeAllViews();
            RelativeLayout authorImageView = themeSettings.renderer.getAuthorImageBV();
            // The author image is twice the height share, 400 in the example, centred and lifted
            // by 200, which is half its size.
            int authorImageSize = statusbarHeight * 2;
            p = new RelativeLayout.LayoutParams(authorImageSize,
                    authorImageSize);
            authorImageView.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            authorImageView.setBackgroundColor(Color.TRANSPARENT);
            authorImageView.setY(-statusbarHeight);

            RelativeLayout quoteAppImage = new RelativeLayout(appContext);
            quoteAppImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            authorImageView.addView(quoteAppImage);

            ImageView authorImg = new ImageView(appContext);
            p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            authorImg.setLayoutParams(p);
            // 10 / 2 gives 5 px padding around the author picture.
            int pad = themeSettings.itemCount / 2;
            authorImg.setPadding(pad, pad, pad, pad);
            quoteAppImage.addView(authorImg);
            // The author is matched case-insensitively against a fixed set of names. Any other
            // author falls back to the contacts drawable, including null, since equalsIgnoreCase
            // returns false for null.
            String authorName = ((Quote) LauncherState.pendingIcons.get(quotePosition)).author;

            if ("A. P. J. Abdul Kalam".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_apj);
            } else if ("William Shakespeare".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_william_shakespeare);
            } else if ("Swami Vivekananda".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_swami_vivekanand);
            } else if ("Abraham Lincoln".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_abraham_lincoln);
            } else if ("Buddha".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_buddha);
            } else if ("Nelson Mandela".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_nelson_mandela);
            } else if ("Albert Einstein".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_albert_einstein);
            } else if ("Aristotle".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_aristotle);
            } else if ("Henry Ford".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_henry_ford);
            } else if ("Plato".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_plato);
            } else if ("Thomas Edison".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_thomas_edison);
            } else if ("Oscar Wilde".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_oscar_wilde);
            } else if ("Martin Luther King Jr".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_martin_luther);
            } else if ("Mahatma Gandhi".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_gandhi);
            } else if ("Mother Teresa".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_mother_teresa);
            } else if ("Walt Whitman".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_walt_whitman);
            } else if ("Stephen King".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_stephen_king);
            } else if ("Napoleon Hill".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_napoleon_hill);
            } else if ("Jim Rohn".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_jim_rohn);
            } else if ("Robert Frost".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_robert_frost);
            } else if ("Steve Jobs".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_steve_jobs);
            } else if ("Benjamin Franklin".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_benjamin_franklin);
            } else if ("Bruce Lee".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_bruce_lee);
            } else if ("Elon Musk".equalsIgnoreCase(authorName)) {
                authorImg.setImageResource(R.drawable.quote_elon_musk);
            } else {
                authorImg.setImageResource(R.drawable.contacts);
            }

            // Gives the picture a corner background whose radius comes from itemCount.
            LauncherUtils.setCornerBackground(authorImg, "00000000", "ffffff", itemCount, 0);

            // quote text
            themeSettings.renderer.getQuoteDataBV().removeAllViews();
            RelativeLayout quoteDataView = themeSettings.renderer.getQuoteDataBV();
            p = new RelativeLayout.LayoutParams(themeSettings.tabIndex,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            quoteDataView.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_VERTICAL);
            // The quote block is vertically centred, then pushed down by pageIndex / 15, about
            // 133.3 for 2000.
            quoteDataView.setY(themeSettings.pageIndex / 15.0F);

            RelativeLayout quoteBodyView = new RelativeLayout(appContext);
            quoteBodyView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            quoteDataView.addView(quoteBodyView);

            TextView quoteDesc = new TextView(appContext);
            p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            quoteDesc.setGravity(Gravity.CENTER);
            quoteDesc.setLayoutParams(p);
            quoteDesc.setText(((Quote) LauncherState.pendingIcons.get(quotePosition)).text);
            // Horizontal padding of 4 × itemCount (40) keeps the text in from the sides. The text
            // is capped at four lines.
            pad = themeSettings.itemCount * 4;
            quoteDesc.setPadding(pad,
                    0,
                    pad,
                    0);

            LauncherUtils.styleTextView(quoteDesc, 15,
                    themeSettings.maxLength,
                    themeSettings.fontColor,
                    themeSettings.typeface, 0);
            quoteDesc.setMaxLines(4);
            quoteBodyView.addView(quoteDesc);

            // author name
            themeSettings.renderer.getAuthorNameBV().removeAllViews();
            RelativeLayout authorNameView = themeSettings.renderer.getAuthorNameBV();
            p = new RelativeLayout.LayoutParams(themeSettings.tabIndex,
                    statusbarHeight);
            authorNameView.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_VERTICAL);
            // The author line is as tall as the height share (200) and moved down by the author
            // image size (400). It is right-aligned with 5 × itemCount (50) end padding.
            authorNameView.setY(authorImageSize);
            authorNameView.setBackgroundColor(Color.TRANSPARENT);

            RelativeLayout quoteAuthorNameView = new RelativeLayout(appContext);
            quoteAuthorNameView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            authorNameView.addView(quoteAuthorNameView);

            TextView quoteAuthor = new TextView(appContext);
            p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            quoteAuthor.setGravity(Gravity.END);
            quoteAuthor.setPadding(0, 0, themeSettings.itemCount * 5, 0);

            quoteAuthor.setLayoutParams(p);
            quoteAuthor.setText(((Quote) LauncherState.pendingIcons.get(quotePosition)).author);
            LauncherUtils.styleTextView(quoteAuthor, 16,
                    themeSettings.maxLength,
                    themeSettings.fontColor,
                    themeSettings.typeface, 1);
            quoteAuthorNameView.addView(quoteAuthor);

            // share
            int topMarginAraableTextView = -newHeight * 4 / 100;
            // The previous and next quote buttons are pageIndex / 18 square; for 2000, integer
            // division gives 111.
            int pgtabButSize = themeSettings.pageIndex / 18;
            int quoteBarSizeArc = (themeSettings.pageIndex * 6) / 100;

            RelativeLayout shareButtonView = themeSettings.renderer.getShareButtonBV();
            LayoutHelpers.setLayoutSizeWithRule(quoteBarSizeArc,
                    quoteBarSizeArc, shareButtonView, RelativeLayout.ALIGN_PARENT_BOTTOM);
            shareButtonView.setX(themeSettings.itemCount * 5);
            shareButtonView.setY(topMarginAraableTextView);
            LauncherUtils.setRoundedBackground(shareButtonView, themeColor, themeSettings.themeColor,
                    themeSettings.itemCount / 3);

            ImageView quoteShrImg = new ImageView(appContext);
            p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            quoteShrImg.setLayoutParams(p);
            quoteShrImg.setImageResource(R.drawable.set_share);
            // (10 × 3) / 2 gives 15 px padding for the share icon, against 10 for the copy icon.
            pad = (themeSettings.itemCount * 3) / 2;
            quoteShrImg.setPadding(pad, pad, pad, pad);
            shareButtonView.addView(quoteShrImg);

            // copy
            int quoteCpyTxtSize = (themeSettings.pageIndex * 6) / 100;
            RelativeLayout copyButtonView = themeSettings.renderer.getCopyButtonBV();
            p = new RelativeLayout.LayoutParams(quoteCpyTxtSize,
                    quoteCpyTxtSize);
            copyButtonView.setLayoutParams(p);
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            copyButtonView.setX(-themeSettings.itemCount * 5);
            copyButtonView.setY(topMarginAraableTextView);
            LauncherUtils.setRoundedBackground(copyButtonView, themeColor, themeSettings.themeColor,
                    themeSettings.itemCount / 3);

            ImageView quoteCopyImg = new ImageView(appContext);
            p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            quoteCopyImg.setLayoutParams(p);
            quoteCopyImg.setImageResource(R.drawable.copy);
            pad = themeSettings.itemCount;
            quoteCopyImg.setPadding(pad, pad, pad, pad);
            copyButtonView.addView(quoteCopyImg);

            // previous quote
            int tabbarheight = -newHeight * 13 / 100;

            RelativeLayout previousButtonView = themeSettings.renderer.getPreviousButtonBV();
            LayoutHelpers.setLayoutSizeWithRule(pgtabButSize,
                    pgtabButSize, previousButtonView, RelativeLayout.ALIGN_PARENT_BOTTOM);
            // The previous button is left-aligned by default and moves right by 30% of the width
            // (324). The next button is right-aligned and moves left by a quarter of the width
            // (270).
            previousButtonView.setX(themeSettings.tabIndex * 3 / 10.0F);
            previousButtonView.setY(tabbarheight);
            LauncherUtils.setRoundedBackground(previousButtonView, themeColor, themeSettings.themeColor,
                    themeSettings.itemCount / 3);

            // Each triangle is half the button size, 55 for 111, and uses the theme color. The one
            // on the previous button is rotated 180°, while the one on the next button is not.
            int triangleSize = (pgtabButSize / 2);

            MaskedIconView quoteTriangleView = new MaskedIconView(triangleSize,
                    triangleSize, appContext, themeSettings.themeColor);
            quoteTriangleView.setLayoutParams(new RelativeLayout.LayoutParams(triangleSize,
                    triangleSize));
            quoteTriangleView.setRotation(180.0F);
            quoteTriangleView.setGravity(Gravity.START);
            previousButtonView.addView(quoteTriangleView);

            ImageView previousImage = new ImageView(appContext);
            p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            previousImage.setLayoutParams(p);
            previousImage.setImageResource(R.drawable.arrow_back);
            pad = themeSettings.itemCount;
            previousImage.setPadding(pad, pad, pad, pad);
            previousButtonView.addView(previousImage);

            // next quote
            RelativeLayout nextButtonView = themeSettings.renderer.getNextButtonBV();
            p = new RelativeLayout.LayoutParams(pgtabButSize,
                    pgtabButSize);
            nextButtonView.setLayoutParams(p);
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            nextButtonView.setX(-themeSettings.tabIndex / 4.0F);
            nextButtonView.setY(tabbarheight);
            LauncherUtils.setRoundedBackground(nextButtonView, themeColor, themeSettings.themeColor,
                    themeSettings.itemCount / 3);

            quoteTriangleView = new MaskedIconView(triangleSize,
                    triangleSize, appContext, themeSettings.themeColor);
            quoteTriangleView.setLayoutParams(new RelativeLayout.LayoutParams(triangleSize,
                    triangleSize));
            quoteTriangleView.setGravity(Gravity.START);
            nextButtonView.addView(quoteTriangleView);

            ImageView nextImage = new ImageView(appContext);
            p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            nextImage.setLayoutParams(p);
            nextImage.setImageResource(R.drawable.arrow_back);
            // Both arrows use arrow_back; rotating this one 180° turns it to face the other way.
            nextImage.setRotation(180.0F);
            pad = themeSettings.itemCount;
            nextImage.setPadding(pad, pad, pad, pad);
            nextButtonView.addView(nextImage);

            // quote body frame
            int quoteBodyWidth = themeSettings.tabIndex - (themeSettings.itemCount * 4);
            int quoteBodyHeight = (themeSettings.pageIndex * 50) / 100;

            RelativeLayout quoteFrame = new RelativeLayout(appContext);
            p = new RelativeLayout.LayoutParams(quoteBodyWidth,
                    quoteBodyHeight);
            quoteFrame.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            quoteFrame.setGravity(Gravity.CENTER);
            quoteFrame.setBackgroundColor(Color.TRANSPARENT);
            quoteMainLay.addView(quoteFrame);
            LauncherUtils.setGroupBackground(quoteFrame, "00000000", LauncherState.layoutConfig.fontColor,
                    itemCount / 3, itemCount * 3);

            page.addView(quoteMainLay);
            // Advancing to 2 makes the next call build the memory-boost page.
            ui.counter += 1;
            return page;

        }

        if (ui.counter == 2) {

            // --- MEMORY BOOST PAGE ---
            RelativeLayout.LayoutParams layoutParams;
            RelativeLayout page = new RelativeLayout(appContext);

            // BoostScreen takes its font style from themeSettings.maxLength and its app list from
            // the database query below.
            BoostScreen boostView = new BoostScreen();
            boostView.apps = new ArrayList<>();
            boostView.fontStyle = themeSettings.maxLength;

            // With pageIndex 2000 this is 1800. The header row is 10% of it (180), and the white
            // bar and title tile are 9% (162).
            int headerHeight = themeSettings.pageIndex * 90 / 100;

            RelativeLayout rootLayout = new RelativeLayout(appContext);
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootLayout.setLayoutParams(layoutParams);
            rootLayout.setBackgroundColor(Color.TRANSPARENT);

            boostView.apps = new ArrayList<>();
            LauncherDatabase db = LauncherDatabase.getInstance();
            Context context = appContext;
            // Reads at most eight rows of label, package and activity name from RECENT_USED. The
            // column order in the select must match the getString indexes 0 to 2 used below.
            Cursor cur1 = db.writableDb.rawQuery("select APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME from RECENT_USED limit 8", null);
            LinkedList<AppEntry> appList = new LinkedList<>();

            // On an empty result moveToFirst finds no row and isAfterLast is true, so the loop is
            // skipped and the list stays empty.
            cur1.moveToFirst();
            while (!cur1.isAfterLast()) {
                String label = cur1.getString(0);
                String packageName = cur1.getString(1);
                String activityName = cur1.getString(2);

                AppEntry app = new AppEntry();

                app.label = label;
                app.packageName = packageName;
                app.activityName = activityName;

                // Each icon is resolved from the activity and package names through the package
                // manager, with null passed as the last argument.
                app.icon = LauncherUtils.loadAppIcon(context, activityName, packageName, context.getPackageManager(), null);
                appList.add(app);

                cur1.moveToNext();
            }
            cur1.close();

            // Replaces the earlier empty lists with the rows just read, in query order.
            boostView.apps = appList;

            LinearLayout boostLayout = new LinearLayout(appContext);
            boostLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            boostLayout.setOrientation(LinearLayout.VERTICAL);
            boostLayout.setBackgroundColor(Color.TRANSPARENT);

            rootLayout.addView(boostLayout);

            // header
            RelativeLayout boostHeader = new RelativeLayout(appContext);
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (headerHeight * 10) / 100);
            boostHeader.setLayoutParams(layoutParams);
            boostLayout.addView(boostHeader);

            boostHeader.addView(createHomeButton(appContext, themeSettings.itemCount * 5 / 2, headerHeight * 2 / 100));

            int headerBarWidth = (headerHeight * 9) / 100;

            boostHeader.addView(createWhiteBar(headerBarWidth));

            ShortcutTileView tv = new ShortcutTileView(appContext, themeSettings.tabIndex, headerBarWidth, themeSettings.typeface, "BOOST_MEMORY");

            layoutParams = new RelativeLayout.LayoutParams(themeSettings.tabIndex, headerBarWidth);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            tv.setLayoutParams(layoutParams);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundColor(Color.TRANSPARENT);

            Launcher.widgetHolder.addLoadListener(tv);

            boostHeader.addView(tv);

            // content
            boostView.contentLayout = new RelativeLayout(appContext);

            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            boostView.contentLayout.setLayoutParams(layoutParams);
            boostLayout.addView(boostView.contentLayout);

            // The clean button goes in at index 0 and the loading view at index 1, so the loading
            // view is drawn above the button.
            boostView.contentLayout.addView(boostView.buildCleanButton(), 0);

            if (boostView.apps != null)
                boostView.contentLayout.addView(boostView.buildLoadingView(), 1);

            page.addView(rootLayout);
            // Advancing to 3 makes the next call build the notes page.
            ui.counter += 1;
            return page;

        }

        if (ui.counter == 3) {

            RelativeLayout page = new RelativeLayout(appContext);

            NotesLayoutBuilder notesLay = new NotesLayoutBuilder();
            // The builder receives the shared LauncherUi before buildLayout runs.
            notesLay.cachedValue = ui;

            page.addView(notesLay.buildLayout());
            // Advancing to 4 makes the next call build the voice-assistant page.
            ui.counter += 1;
            return page;

        }

        if (ui.counter == 4) {

            RelativeLayout page = new RelativeLayout(appContext);

            page.addView(new VoiceAssistantScreen().buildLayout());
            // The counter becomes 5, which no branch handles, so the next call reaches the
            // fallback below.
            ui.counter += 1;
            return page;

        }

        // Reached for any counter outside 0 to 4, including 5 after the voice page. It builds
        // another voice-assistant page and resets the counter to 0 instead of incrementing it, so
        // the following call starts again with the music page.
        RelativeLayout page = new RelativeLayout(appContext);

        page.addView(new VoiceAssistantScreen().buildLayout());

        ui.counter = 0;

        return page;

    }

}
