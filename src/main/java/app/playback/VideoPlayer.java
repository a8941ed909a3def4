/*
 * Declares a playlist-based video player: loading a titled data source, setting speed, repeat mode
 * and autoplay, play, pause and skip, seeking by item index and position, mute, and queries of
 * position, duration, index, count and state.
 */
package app.playback;

import androidx.media3.ui.PlayerView;

import renmero.items.Media;

/**
 * Playback over a list of Media; attachView attaches the view the player renders into.
 */
public interface VideoPlayer {
    int indexOf(Media media);
    void destroy();
    long getCurrentPosition();
    long getDuration();
    int getCurrentIndex();
    int getItemCount();
    boolean isPrepared();
    boolean isPlaying();
    void next();
    void pause();
    void play();
    void previous();
    void release();
    void seek(long position);
    void seekTo(int index, long position);
    void setDataSource(String dataSource, String playlistTitle);
    void setMuted(boolean mute);
    void setup(float speed, int repeatMode, boolean autoPlay);
    void attachView(PlayerView playerView);
    void setRepeatMode(int repeatMode);
    void setSpeed(float speed);
}
