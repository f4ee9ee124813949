package app.grid;

import android.net.Uri;

import java.io.Serializable;

/**
 * Row data for music mode; trackNumber feeds the time column text.
 */
public final class MediaItem implements Serializable{
	public String title;
	public String artist;
	public long durationMs;
	public int trackNumber;
	public Uri albumArt;
}
