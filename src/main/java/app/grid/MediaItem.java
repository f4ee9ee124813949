package app.grid;

import android.net.Uri;

import java.io.Serializable;

/**
 * Row data for music mode: a song of the device, its content uri and its length in ms, which
 * feeds the time column text.
 */
public final class MediaItem implements Serializable{
	public String title;
	public String artist;
	public long albumId;
	public int duration;
	public Uri uri;
}
